/*
 * Checks that a push setting saved through PushSettingTask is kept locally and reaches the server,
 * by reading it back from the repository's stored copy and from the server.
 */
package com.zalnotix.android.data;

import static org.junit.Assert.assertEquals;

import com.zalnotix.android.data.im.task.PushSettingTask;
import com.zalnotix.android.data.source.http.request.PushSettingRequest;
import com.zalnotix.android.data.source.http.response.PushSettingResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushSettingTest extends ApiTestBase {

    @Test
    public void savedPushSettingReadsBack() throws Exception {
        signIn("ann");
        // get() waits for the task to finish before anything is read back.
        new PushSettingTask(new PushSettingRequest(0, 1, 1, 0)).execute(repository).get();

        PushSettingResponse stored = repository.getPushSetting();
        assertEquals(0, stored.getMessageNotice());
        assertEquals(1, stored.getFriendOnlineNotice());
        PushSettingResponse served = repository.getPushSetting("V1").execute().getData();
        assertEquals(1, served.getCallNotice());
        assertEquals(0, served.getLikeNotice());
    }
}
