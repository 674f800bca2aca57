/*
 * Robolectric tests of push handling. FCM and HMS tokens are posted on the EventBus, uploaded with
 * the signed-in uid and stored, and a token given before sign-in is uploaded after login. The IM
 * handshake carries the current FCM token. In-app float notices queue by priority and leave by
 * swipe, tap or timeout. Background messages become one system notification whose tap routes
 * through HmsNotificationActivity and splash to the named page. The badge service posts and
 * cancels its notification. Helpers build RemoteMessages, find the float view among the content
 * children and dispatch synthetic touches.
 */
package com.zalnotix.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.im.model.IMUser;
import com.google.firebase.messaging.RemoteMessage;
import com.zalnotix.android.R;
import com.zalnotix.android.data.ApiTestBase;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.db.entity.PushToken;
import com.zalnotix.android.module.AppStartTest;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.login.LoginActivity;
import com.zalnotix.android.module.main.MainActivity;
import com.zalnotix.android.module.splash.SplashActivity;
import com.zalnotix.android.push.firebase.AppFirebaseMessagingService;
import com.zalnotix.android.push.huawei.AppHmsMessageService;
import com.zalnotix.android.push.huawei.HmsNotificationActivity;
import com.zalnotix.android.push.inapp.FloatNotificationView;
import com.zalnotix.android.push.notification.BadgeIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.ImServer;
import unnamed.EventBus;
import unnamed.IMManager;
import unnamed.ImConfig;
import unnamed.ImSettings;
import unnamed.InAppNotificationHandler;

/**
 * The push jobs: token registration, the float notice in front, the system notification and its
 * tap, the launcher badge.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ApiTestBase {

    @Test
    public void newTokensAreStoredPostedAndSent() throws Exception {
        long uid = signIn("device-1").getUid();
        List<PushToken> posted = new CopyOnWriteArrayList<>();
        // Collects every PushToken posted on the bus; the receiver is registered under this test
        // instance and unregistered once the tokens have arrived.
        EventBus.getDefault().register(this, PushToken.class, PushToken.class, posted::add);

        // Each service reports its own token; the assertions expect type 0 for the FCM token and
        // type 3 for the HMS one.
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onNewToken("fcm-1");
        Robolectric.buildService(AppHmsMessageService.class).create().get().onNewToken("hms-1");
        // the bus delivers in order of registration: this test's receiver comes after the app's uploader
        until(() -> posted.size() >= 2);
        EventBus.getDefault().unregister(this);

        // The posted tokens are sorted first, because the test does not rely on the order in which
        // the two services' posts arrive.
        assertEquals("[0 fcm-1, 3 hms-1]", String.valueOf(posted.stream().map(t -> t.type + " " + t.token).sorted().toList()));
        // distinct drops repeated uploads of the same token; each upload must carry the signed-in
        // uid in from.
        assertEquals("[{\"type\":0,\"token\":\"fcm-1\",\"from\":" + uid + "}, {\"type\":3,\"token\":\"hms-1\",\"from\":" + uid + "}]",
                String.valueOf(server.pushTokens.stream().map(String::valueOf).distinct().sorted().toList()));
        assertEquals("hms-1", repository.getHuaWeiPushToken());
        // The FCM token is also kept where the IM device info reads it, and HMS in the repository.
        assertEquals("fcm-1", fcmToken());
    }

    /**
     * Reads the stored FCM token on the database write executor and blocks for the result; any
     * failure is rethrown as an AssertionError, so a polling caller fails instead of looping.
     */
    private static String fcmToken() {
        try {
            return AppRoomDatabase.databaseWriteExecutor.submit(() -> ImConfig.deviceInfoProvider.getFcmDeviceToken()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tokenGivenBeforeSignInIsSentAfterIt() throws Exception {
        // Sets the device id without signing in, so the token below arrives while no one is signed
        // in.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        List<PushToken> posted = new CopyOnWriteArrayList<>();
        EventBus.getDefault().register(this, PushToken.class, PushToken.class, posted::add);
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onNewToken("fcm-0");
        // this receiver comes after the app's uploader, which no one signed in has sent it through
        until(() -> !posted.isEmpty());
        EventBus.getDefault().unregister(this);
        // Signs in through the login screen with a name; await runs the login to completion.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("ann");
        login.findViewById(R.id.btn_login).performClick();
        AppStartTest.await(login);
        String sent = "[{\"type\":0,\"token\":\"fcm-0\",\"from\":" + repository.getUserInfo().getUid() + "}]";
        // Exactly one upload is expected, made after login and carrying the uid that login
        // produced.
        until(() -> sent.equals(String.valueOf(server.pushTokens)));
    }

    @Test
    public void handshakeAtImSignInAndAfterNewFcmTokenCarriesIt() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ImServer im = new ImServer(2);
        // Binding to port 0 on loopback lets the system pick a free port; start returns the bound
        // address, which the IM client is pointed at.
        ImSettings.instance.setServerAddress(im.start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)));
        IMUser user = new IMUser(1001, "ann", "", 0);
        user.token = "token1001";
        try {
            Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onNewToken("fcm-1");
            // The token must be stored before the IM login, because the handshake reads it from
            // the device info.
            until(() -> "fcm-1".equals(fcmToken()));
            IMManager.getInstance().login(user);
            until(() -> im.handshakes.containsKey(1001L));
            assertEquals("fcm-1", im.handshakes.get(1001L).getDeviceToken());
            Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onNewToken("fcm-2");
            // A new FCM token replaces the handshake recorded for uid 1001 with one carrying
            // fcm-2.
            until(() -> "fcm-2".equals(im.handshakes.get(1001L).getDeviceToken()));
        } finally {
            // Closing the IM client and stopping the server in finally keeps the connection and
            // port from outliving a failed test.
            IMManager.getInstance().close();
            im.stop();
        }
    }

    @Test
    public void inFrontNoticesShowOneAtATimeAndGoBySwipeTapOrTime() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        // Three notices arrive while home is in front: priority 0, no priority, and priority 2
        // with a page. Low shows first because nothing else was showing when it arrived.
        service.onMessageReceived(message("low", "0", null));
        service.onMessageReceived(message("normal", null, null));
        service.onMessageReceived(message("high", "2", "message_page"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("low", title(activity));

        FloatNotificationView notice = notice(activity);
        touch(notice, MotionEvent.ACTION_DOWN, 10);
        // A rightward move of 60 percent of the view width counts as a swipe; idling 300 ms lets
        // the dismissal finish.
        touch(notice, MotionEvent.ACTION_MOVE, 10 + notice.getWidth() * 0.6f);
        touch(notice, MotionEvent.ACTION_UP, 10 + notice.getWidth() * 0.6f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // High is shown before normal although normal arrived earlier, so the queue orders by
        // priority.
        assertEquals("high", title(activity));

        notice = notice(activity);
        touch(notice, MotionEvent.ACTION_DOWN, 10);
        // A down and up with no movement is a tap: it opens MainActivity with the message's
        // first_page extra, and the queue moves on to normal.
        touch(notice, MotionEvent.ACTION_UP, 10);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("message_page", opened.getStringExtra(MainActivity.FIRST_PAGE));
        assertEquals("normal", title(activity));

        // After SHOW_MILLIS the last notice goes by itself, leaving no float view behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InAppNotificationHandler.SHOW_MILLIS));
        assertNull(notice(activity));
    }

    @Test
    public void inBackgroundMessageIsNotificationWhoseTapOpensTheNamedPage() throws Exception {
        signIn("device-1");
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        File image = new File(app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 30 by 20 PNG in the cache dir, so a large icon 30 wide shows that the message
            // image was loaded.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();

        receiveOnOwnThread(service, "Ann", "hello", image.getPath());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Ann", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(30, notification.getLargeIcon().loadDrawable(app).getIntrinsicWidth());

        // an image that can't be had: the default icon; the one notification is replaced
        receiveOnOwnThread(service, "Bob", "hey", image.getPath() + ".gone");
        // The second message replaces the first notification instead of adding one.
        assertEquals(1, shadowOf(manager).size());
        notification = shadowOf(manager).getNotification(0);
        assertEquals("Bob", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // A missing image file falls back to the default icon, which measures 16 wide here.
        assertEquals(16, notification.getLargeIcon().loadDrawable(app).getIntrinsicWidth());

        // The tap's saved intent opens HmsNotificationActivity, which forwards to splash with the
        // content extra and finishes.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity tapped = Robolectric.buildActivity(HmsNotificationActivity.class, tap).setup().get();
        Intent next = shadowOf(tapped).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hey", next.getStringExtra("content"));
        assertTrue(tapped.isFinishing());
        // Splash is awaited until it yields its MainActivity intent, and home then starts the
        // conversations container named by first_page.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, AppStartTest.await(Robolectric.buildActivity(SplashActivity.class, next).setup().get())).setup().get();
        Activity page = Robolectric.buildActivity(CommonContainerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertNotNull(page.findViewById(R.id.lv_conversations));
    }

    /**
     * As the push service calls it, on its own thread: the image is loaded blocking. The tap names the
     * conversations page.
     */
    private static void receiveOnOwnThread(AppFirebaseMessagingService service, String title, String content, String image) throws InterruptedException {
        // Every message built here carries first_page set to message_page along with the given
        // title, content and image path.
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", title).addData("content", content).addData("imgicon", image).addData("first_page", "message_page").build();
        Thread thread = new Thread(() -> service.onMessageReceived(message));
        thread.start();
        // The join is bounded at 10 seconds, so a stuck handler lets the assertions that follow
        // fail instead of hanging the run.
        thread.join(10_000);
    }

    @Test
    public void badgeCountIsAppliedAndRemoved() {
        BadgeIntentService service = Robolectric.buildIntentService(BadgeIntentService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onHandleIntent(new Intent("com.zalnotix.android.APPLY_BADGE_COUNT_ACTION").putExtra("badgeCount", 5));
        // The badge is read back under the notification id the service posts it with; the same
        // notification is also the service's foreground one.
        Notification badge = shadowOf(manager).getNotification(262145);
        assertEquals("You've received 5 messages.", badge.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(badge, shadowOf(service).getLastForegroundNotification());

        service.onHandleIntent(new Intent("com.zalnotix.android.REMOVE_BADGE_COUNT_ACTION"));
        // The remove action cancels that notification, leaving nothing under the id.
        assertNull(shadowOf(manager).getNotification(262145));
    }

    private static RemoteMessage message(String title, String priority, String page) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", title).addData("content", "hi");
        // A null priority or page leaves its key out entirely, so the handler takes its no-value
        // path.
        if (priority != null) {
            builder.addData("priority", priority);
        }
        if (page != null) {
            builder.addData("first_page", page);
        }
        return builder.build();
    }

    /**
     * Returns the first FloatNotificationView among the content children, or null once the notice
     * has been removed.
     */
    private static FloatNotificationView notice(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FloatNotificationView) {
                return (FloatNotificationView) content.getChildAt(i);
            }
        }
        return null;
    }

    private static String title(Activity activity) {
        // Idles first so queued posts have run; throws if no notice is shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) notice(activity).findViewById(R.id.tv_float_title)).getText().toString();
    }

    private static void touch(FloatNotificationView view, int action, float x) {
        // Down time and event time are both now, and y is fixed at 10; each call obtains a new
        // event.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
    }
}
