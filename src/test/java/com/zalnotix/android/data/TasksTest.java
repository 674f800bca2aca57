/*
 * Runs several repository-backed tasks the way the app does, with execute(repository), waits on
 * each with get(), and then checks the test API server or the repository. Tests that expect bus
 * posts register for a token or an event class, idle the main looper so posted deliveries run, and
 * then unregister. Server-side effects are read from the lists the test server records, such as
 * reports and evaluations.
 */
package com.zalnotix.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalnotix.android.data.eventbus.CollectFriendEvent;
import com.android.im.model.IMUser;
import com.zalnotix.android.data.im.task.AddFriendTask;
import com.zalnotix.android.data.im.task.AutoSignInTask;
import com.zalnotix.android.data.im.task.CollectFriendTask;
import com.zalnotix.android.data.im.task.RateReportTask;
import com.zalnotix.android.data.im.task.ReportUserTask;
import com.zalnotix.android.data.im.task.UpdateCommodityPriceTask;
import com.zalnotix.android.data.im.task.UpdateLanguageTask;
import com.zalnotix.android.data.source.http.request.EvaluationRequest;
import com.zalnotix.android.data.source.http.request.ReportRequest;
import com.zalnotix.android.data.source.http.request.UpdateUserInfoRequest;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsManager;
import unnamed.ConversationInfo;
import unnamed.ConversationManager;
import unnamed.EventBus;

/**
 * The tasks that need no IM connection, each run as the app runs it: execute(repository).
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest extends ApiTestBase {

    @Test
    public void autoSignInKeepsTheUserAndTheirAttribution() throws Exception {
        // The extra JSON fields give the registered user a source code and a campaign, which the
        // auto sign-in is expected to keep.
        repository.saveUserInfo(register("ann", ",\"sourceCode\":\"ads\",\"campaign\":\"spring\""));
        new AutoSignInTask().execute(repository).get();

        assertEquals("spring", repository.getUserInfo().getCampaign());
        // The stored attribution is a JSON string in which the source code appears as
        // media_source.
        assertTrue(repository.getAfAttribute().contains("\"media_source\":\"ads\""));
    }

    @Test
    public void collectFriendTellsTheNewState() throws Exception {
        UserInfoEntity bob = register("bob", "");
        signIn("ann");
        List<CollectFriendEvent> events = new ArrayList<>();
        // Subscribes by event class with this test as owner, so unregister(this) below removes the
        // subscription.
        EventBus.getDefault().register(this, CollectFriendEvent.class, CollectFriendEvent.class, events::add);

        new CollectFriendTask(bob.getUid(), 1).execute(repository).get();
        // Idles the main looper so that deliveries posted to the main thread run before
        // unregistering.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);

        assertEquals(1, events.size());
        // 1 is the collect state the task was asked to set.
        assertEquals(1, repository.getFriend("V1", bob.getUid()).execute().getData().getCollect());
    }

    @Test
    public void friendRequestFromAConversationThatAskedBeforeSucceeds() throws Exception {
        UserInfoEntity bob = register("bob", "");
        signIn("ann");
        // A conversation with bob whose friend flag is 0 goes into the conversation manager for
        // the task to find.
        ConversationInfo conversation = new ConversationInfo();
        conversation.convId = bob.getUid();
        conversation.friend = 0;
        ConversationManager.getInstance().update(conversation);

        // The test expects the result's first value to be true.
        assertTrue(new AddFriendTask(new IMUser(bob.getUid(), "bob", "", 0), 1, 0).execute(repository).get().first);
    }

    @Test
    public void updateLanguageChangesTheUser() throws Exception {
        UserInfoEntity ann = signIn("ann");
        List<String> tokens = new ArrayList<>();
        // The task is expected to post the user-info token once, and this list counts the posts.
        EventBus.getDefault().register(this, "token_get_user_info", () -> tokens.add("user"));

        boolean updated = new UpdateLanguageTask(new UpdateUserInfoRequest.Builder().setTranslateLanguage("de").build()).execute(repository).get();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);

        assertTrue(updated);
        assertEquals(1, tokens.size());
        // The server now reports de as the user's translate language code.
        assertEquals("de", repository.getUserInfo("V1", ann.getUid()).execute().getData().getTranslateLanguage().getCode());
    }

    @Test
    public void reportUserSendsTheReportWithItsPicture() throws Exception {
        UserInfoEntity bob = register("bob", "");
        signIn("ann");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.png");
        // Three bytes in the cache directory give the task a picture file to upload.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        new ReportUserTask(new ReportRequest(bob.getUid(), 3), picture).execute(repository).get();

        assertEquals(1, server.reports.size());
        assertEquals(bob.getUid(), server.reports.get(0).get("uid").getAsLong());
        // The server records whether an image came with the report.
        assertTrue(server.reports.get(0).get("image").getAsBoolean());
    }

    @Test
    public void rateReportSendsTheEvaluation() throws Exception {
        signIn("ann");
        assertEquals(0, new RateReportTask(new EvaluationRequest()).execute(repository).get().getCode());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, server.evaluations.size());
        // The analytics manager keeps a list of event names, checked here after the looper has run
        // the posted work.
        assertTrue(AnalyticsManager.getInstance().events.contains("vip_app_rating_feedback"));
    }

    @Test
    public void commodityPricesAreStored() throws Exception {
        signIn("ann");
        new UpdateCommodityPriceTask().execute(repository).get();

        // The task fetches the prices and stores them, and these are the values expected back from
        // the repository.
        assertEquals(60, repository.getVideoCallPrice());
        assertEquals(30, repository.getDreamLoverPrice());
        assertEquals(20, repository.getHeartUserUnlockPrice());
        assertEquals(10, repository.getGenderPrice());
        assertEquals(5, repository.getChargeChatPrice());
    }
}
