/*
 * Background task that sets the online-notification flag for a user through the same
 * putCollectFriend call used for collecting, building a CollectFriendRequest with only that field
 * set. It returns the online-notification value from the server's reply, or -1 on a non-zero code
 * or any error. onPostExecute broadcasts a ReminderFriendEvent only for values other than -1.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.eventbus.ReminderFriendEvent;
import com.zalnotix.android.data.source.http.request.CollectFriendRequest;
import com.zalnotix.android.data.source.http.response.CollectFriendResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppEventBus;
import unnamed.LogUtils;

/**
 * Description:好友上线提醒
 */

public class ReminderFriendTask extends AsyncTask<DataRepository, Void, Integer> {
    public final String TAG = ReminderFriendTask.class.getSimpleName();
    public long uid;
    public int reminder;

    public ReminderFriendTask(long uid, int reminder) {
        this.uid = uid;
        this.reminder = reminder;
    }

    @Override
    public Integer doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            BaseResponse<CollectFriendResponse> baseResponse = dataRepository.putCollectFriend("V1",
                    RequestBody.create(new CollectFriendRequest.Builder(uid).setOnlineNotification(reminder).build().toString(), MediaType.parse("application/json"))).execute();
            if (baseResponse.getCode() == 0) {
                // On code 0 the data object must be non-null. A null throws, is caught and gives
                // -1, so no event is sent.
                return baseResponse.getData().getOnlineNotification();
            }
        } catch (Throwable e) {
            LogUtils.w(TAG, "error:" + e);
        }
        return -1;
    }

    @Override
    public void onPostExecute(Integer reminder) {
        super.onPostExecute(reminder);
        // A reply value of -1 is indistinguishable from failure and also sends no event.
        if (reminder != -1) {
            AppEventBus.getDefault().send(new ReminderFriendEvent(uid, reminder), ReminderFriendEvent.class);
        }
    }
}
