/*
 * Tests the IM screens and the IM sign-in against an IM server started for each test on a free
 * loopback port, with ImSettings pointed at it before any sign-in happens. The app's own user
 * signs in through the splash or login screen. Other users are Peer connections registered through
 * the API, which send frames built with FrameFactory and hand back, through take, the frames the
 * app sent them. Assertions read views, toasts, started activities and services, and the call
 * room, and until waits for each step that finishes in the background. Every peer is kept in peers
 * so teardown can close it together with the IM manager and the server.
 */
package com.zalnotix.android.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatType;
import com.android.im.model.notify.SysNotifyType;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage.ChatMsg;
import com.cloud.im.proto.PbMessage.MsgTypeTypingReq;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.zalnotix.android.R;
import com.zalnotix.android.data.ApiTestBase;
import com.zalnotix.android.data.im.IMUserFactory;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.request.BlackFriendRequest;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.manager.UserOnlineStatusManager;
import com.zalnotix.android.module.chat.IMChatActivity;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.login.LoginActivity;
import com.zalnotix.android.module.main.MainActivity;
import com.zalnotix.android.module.match.connect.CallFragment;
import com.zalnotix.android.module.splash.SplashActivity;
import com.zalnotix.android.push.notification.BadgeIntentService;
import com.zego.helper.ZGBaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ImServer;
import unnamed.FrameFactory;
import unnamed.IMManager;
import unnamed.ImJobsTest.Peer;
import unnamed.ImSettings;
import unnamed.MessageBuilder;
import unnamed.MessageStore;
import unnamed.OnlineStatusHandler;

/**
 * The IM screens and the IM sign-in against the API and IM stand-ins; the other user is a bare
 * ImConnection that keeps what it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class ImScreensTest extends ApiTestBase {
    /**
     * Replaced in each test by startIm and stopped in stopIm.
     */
    private ImServer im;
    /**
     * Holds every peer a test creates, even ones the test already closed, so teardown closes each
     * of them.
     */
    private final List<Peer> peers = new ArrayList<>();

    @Before
    public void startIm() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The server is created fresh for each test, so no online state or queued frames carry
        // over between tests.
        im = new ImServer(20);
        // Port 0 lets the system pick a free port. start returns the bound address, which is set
        // before any screen signs in so the app's IM connection goes to this server.
        ImSettings.instance.setServerAddress(im.start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)));
    }

    @After
    public void stopIm() {
        // IMManager is reached through getInstance and so outlives the test. Closing it here stops
        // the next test from starting on this test's connection.
        IMManager.getInstance().close();
        for (Peer peer : peers) {
            peer.close();
        }
        im.stop();
    }

    @Test
    public void newUserIsSignedInToIm() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("ann");
        login.findViewById(R.id.btn_login).performClick();
        AppStartTest.await(login);
        long uid = repository.getUserInfo().getUid();
        // Both sides have to agree: the server sees the uid online and the client reports itself
        // active.
        until(() -> im.isOnline(uid) && IMManager.getInstance().isActive());
    }

    @Test
    public void returningUserIsSignedInToImWithTheBlackList() throws Exception {
        UserInfoEntity ann = signIn("device-1");
        UserInfoEntity bob = register("bob", "");
        // The black list is changed through the API before the app starts. The check below only
        // passes if the IM sign-in at start loaded that list.
        repository.postBlackUser("V1", new BlackFriendRequest(bob.getUid())).execute();

        AppStartTest.await(Robolectric.buildActivity(SplashActivity.class).setup().get());
        until(() -> im.isOnline(ann.getUid()) && IMManager.getInstance().checkBlack(bob.getUid()));
    }

    @Test
    public void chatListsTheConversationSendsTextAndShowsTypingBothWays() throws Exception {
        IMUser ann = signInToIm();
        Peer bob = peer();
        bob.sendMsg(FrameFactory.createMessageFrame(MessageBuilder.newBuilder(ann.uid).buildText("hello").build(), bob.getUser(), ann, false), null);
        // The message must be stored before the chat opens, so the list shows it at position 0.
        until(() -> MessageStore.getInstance().queryMessages(bob.getUser().uid).size() == 1);

        IMChatActivity chat = openChat(bob.getUser());
        ListView list = chat.findViewById(R.id.lv_messages);
        // Each list item is a string of the sender's name, or "Me", then the text.
        assertEquals("bob: hello", list.getAdapter().getItem(0));

        ((EditText) chat.findViewById(R.id.et_message)).setText("hi bob");
        // Setting the text alone sends a typing request, and bob receives it with ann's uid as the
        // sender.
        assertEquals(ann.uid, MsgTypeTypingReq.parseFrom(bob.take(Cmd.kTypingReq).getBody()).getFromUin());
        bob.sendMsg(FrameFactory.createTypingFrame(bob.getUser().uid, ann.uid), null);
        TextView typing = chat.findViewById(R.id.tv_typing);
        // Bob's typing frame arrives in the background, so the indicator is waited for.
        until(() -> typing.getVisibility() == View.VISIBLE);
        assertEquals("bob is typing…", typing.getText().toString());
        chat.findViewById(R.id.btn_send).performClick();
        // Send delivers the text to bob as a new-message notification, and the list grows from 1
        // item to 2.
        assertEquals("hi bob", ChatMsg.parseFrom(bob.take(Cmd.kNewMsgNotify).getBody()).getContent());
        until(() -> list.getAdapter().getCount() == 2);
        assertEquals("Me: hi bob", list.getAdapter().getItem(1));

        bob.sendMsg(FrameFactory.createMessageFrame(MessageBuilder.newBuilder(ann.uid).buildText("again").build(), bob.getUser(), ann, false), null);
        until(() -> list.getAdapter().getCount() == 3);
        assertEquals("bob: again", list.getAdapter().getItem(2));
        // Bob's next message hides the typing indicator.
        assertEquals(View.GONE, typing.getVisibility());
    }

    @Test
    public void sendWhileImIsDownShowsNotSent() throws Exception {
        signInToIm();
        IMChatActivity chat = openChat(IMUserFactory.createIMUser(register("bob", "")));
        // Once the server stops, the test waits until the client sees the connection is down, so
        // the send below takes the offline path.
        im.stop();
        until(() -> !IMManager.getInstance().isActive());
        ((EditText) chat.findViewById(R.id.et_message)).setText("lost");
        chat.findViewById(R.id.btn_send).performClick();
        ListView list = chat.findViewById(R.id.lv_messages);
        // The failed message stays in the list, marked "(not sent)".
        until(() -> list.getAdapter().getCount() == 1 && "Me: lost (not sent)".equals(list.getAdapter().getItem(0)));
    }

    @Test
    public void incomingCallIsAnswered() throws Exception {
        CommonContainerActivity call = incomingCall(peer());
        call.findViewById(R.id.btn_answer).performClick();
        TextView state = call.findViewById(R.id.tv_call_state);
        until(() -> state.getText().toString().equals("Connected"));
        // "room1" is the room id that incomingCall put in bob's call frame, so answering joins the
        // caller's room.
        assertEquals("room1", ZGBaseHelper.sharedInstance().getRoomId());
        call.findViewById(R.id.btn_hang_up).performClick();
    }

    @Test
    public void incomingCallIsDeclined() throws Exception {
        Peer bob = peer();
        CommonContainerActivity call = incomingCall(bob);
        call.findViewById(R.id.btn_hang_up).performClick();
        // Declining sends bob a chat message whose type is the ordinal of MEDIA_CALL_DECLINE, and
        // closes the screen.
        assertEquals(ChatType.MEDIA_CALL_DECLINE.ordinal(), ChatMsg.parseFrom(bob.take(Cmd.kNewMsgNotify).getBody()).getMsgType());
        assertTrue(call.isFinishing());
    }

    @Test
    public void systemNoticeShows() throws Exception {
        IMUser ann = signInToIm();
        // A notice of the SYS type is shown as a toast.
        im.sysNotify(ann.uid, SysNotifyType.SYS.value(), "Maintenance tonight");
        until(() -> "Maintenance tonight".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void conversationsPageListsUnreadThatOpeningTheChatClearsAndTheBadgeShows() throws Exception {
        UserInfoEntity ann = signIn("ann");
        Intent home = AppStartTest.await(Robolectric.buildActivity(SplashActivity.class).setup().get());
        until(() -> IMManager.getInstance().isActive());
        Peer bob = peer();
        for (String text : new String[]{"hello", "again"}) {
            bob.sendMsg(FrameFactory.createMessageFrame(MessageBuilder.newBuilder(ann.getUid()).buildText(text).build(), bob.getUser(), IMUserFactory.createIMUser(ann), false), null);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent[] badge = new Intent[1];
        // Each call empties the queue of started services and keeps the last intent in badge[0].
        // It returns true when that intent carries a badge count of 2, one for each message bob
        // sent.
        BooleanSupplier badgeTold = () -> {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                badge[0] = next;
            }
            return badge[0] != null && badge[0].getIntExtra("badgeCount", -1) == 2;
        };
        until(badgeTold);
        assertEquals("com.zalnotix.android.APPLY_BADGE_COUNT_ACTION", badge[0].getAction());
        assertEquals(BadgeIntentService.class.getName(), badge[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        main.findViewById(R.id.btn_messages).performClick();
        // The messages button starts the conversations page, which is built from that intent.
        ActivityController<CommonContainerActivity> page = Robolectric.buildActivity(CommonContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ListView list = page.get().findViewById(R.id.lv_conversations);
        // The row is built straight from the adapter, so its text can be read without a layout
        // pass.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("bob", ((TextView) row.findViewById(R.id.tv_conversation_name)).getText().toString());
        assertEquals("again", ((TextView) row.findViewById(R.id.tv_conversation_message)).getText().toString());
        // Both messages are from bob, so they share one row that shows the latest text and an
        // unread count of 2.
        assertEquals("2 unread", ((TextView) row.findViewById(R.id.tv_conversation_unread)).getText().toString());

        // Clicking the row starts the chat screen, and building that screen is what clears the
        // unread count.
        list.performItemClick(row, 0, 0);
        Robolectric.buildActivity(IMChatActivity.class, shadowOf(page.get()).getNextStartedActivity()).setup();
        badge[0] = null;
        // Clearing badge[0] first means only intents started after the chat opened count. The
        // condition runs badgeTold to empty the queue, then needs a new intent whose count is not
        // 2.
        until(() -> !badgeTold.getAsBoolean() && badge[0] != null);
        assertEquals("com.zalnotix.android.REMOVE_BADGE_COUNT_ACTION", badge[0].getAction());
        // Pausing and resuming the page makes it rebuild the list, and the unread label of the
        // rebuilt row is then checked.
        page.pause().resume();
        row = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.tv_conversation_unread).getVisibility());
    }

    @Test
    public void callScreenRingsConnectsAndHangsUp() throws Exception {
        IMUser ann = signInToIm();
        Peer bob = peer();
        // The intent names CallFragment for CommonContainerActivity to host, with a bundle holding
        // bob as the callee.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(CommonContainerActivity.FRAGMENT, CallFragment.class.getCanonicalName())
                .putExtra(CommonContainerActivity.BUNDLE, CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(bob.getUser(),
                        ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL), new VideoCallTrackerInfo(2, 30, 0)))
                .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "test");
        CommonContainerActivity call = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        // Opening the call screen sends bob a media-call notification. Its room id is used in
        // bob's answer and in the room check below.
        PbMediaCall.S2CMediaCallNotify ring = PbMediaCall.S2CMediaCallNotify.parseFrom(bob.take(Cmd.kMediaCallNotify).getBody());
        TextView state = call.findViewById(R.id.tv_call_state);
        until(() -> state.getText().toString().equals("Ringing…"));

        // Bob's ack with "answer" moves the screen from ringing to connected.
        bob.sendMsg(FrameFactory.createMediaCallNtyAck(bob.getUser().uid, ann.uid, "answer", ring.getRoomId(), IMMediaCallType.VIDEO, 0), null);
        until(() -> state.getText().toString().equals("Connected"));
        assertEquals(ring.getRoomId(), ZGBaseHelper.sharedInstance().getRoomId());

        call.findViewById(R.id.btn_hang_up).performClick();
        // Hanging up sends bob a MEDIA_CALL_END message, closes the screen and leaves the room, so
        // the room id is null.
        assertEquals(ChatType.MEDIA_CALL_END.ordinal(), ChatMsg.parseFrom(bob.take(Cmd.kNewMsgNotify).getBody()).getMsgType());
        assertTrue(call.isFinishing());
        assertNull(ZGBaseHelper.sharedInstance().getRoomId());
    }

    @Test
    public void onlineStatusReachesTheSubscribedSceneUntilItLeaves() throws Exception {
        signInToIm();
        Peer bob = peer();
        // The list is synchronized because the handler may add to it from another thread while
        // until reads its size.
        List<SubOnlineStatusInfo> seen = Collections.synchronizedList(new ArrayList<>());
        OnlineStatusHandler scene = seen::addAll;
        UserOnlineStatusManager.get().subscribe(bob.getUser().uid, scene);
        // After subscribing, the first batch reports bob online, with status 1.
        until(() -> UserOnlineStatusManager.get().getUserStatus(bob.getUser().uid) == 1 && seen.size() == 1);

        bob.close();
        // Bob's connection closing brings status 0 and a second batch.
        until(() -> UserOnlineStatusManager.get().getUserStatus(bob.getUser().uid) == 0 && seen.size() == 2);
        UserOnlineStatusManager.get().unSubscribeByScene(scene);
        // A new Peer for the same user goes online again after unsubscribing. It is added to peers
        // so teardown closes it.
        Peer again = new Peer(bob.getUser());
        peers.add(again);
        again.connect();
        until(again::isActive);
        // the user is no longer watched: the server tells nothing more
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
    }

    /**
     * A returning user starts the app: the launcher signs them in to IM.
     */
    private IMUser signInToIm() throws Exception {
        IMUser user = IMUserFactory.createIMUser(signIn("ann"));
        // ann is already saved by signIn, so the splash screen goes home and starts the IM
        // sign-in, which this waits on.
        AppStartTest.await(Robolectric.buildActivity(SplashActivity.class).setup().get());
        until(() -> IMManager.getInstance().isActive());
        return user;
    }

    private IMChatActivity openChat(IMUser peer) {
        Application app = RuntimeEnvironment.getApplication();
        // The chat is started from the application context, so the intent is read from the
        // application's shadow and not from an activity's.
        IMChatActivity.start(app, peer.uid, peer, 9, "test");
        return Robolectric.buildActivity(IMChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Signs ann in from the launcher; bob calls her and the call screen opens for it.
     */
    private CommonContainerActivity incomingCall(Peer bob) throws Exception {
        IMUser ann = signInToIm();
        // The call frame carries the call id "call1" and the room "room1" that the incoming-call
        // tests check.
        bob.sendMsg(FrameFactory.createMediaCallFrame(bob.getUser(), ann.uid, 0, "call1", "room1", IMMediaCallType.VIDEO, 0), null);
        Intent[] next = {null};
        // The incoming call screen is started from the application and not from an activity, so
        // the application's shadow is polled until it is.
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        CommonContainerActivity call = Robolectric.buildActivity(CommonContainerActivity.class, next[0]).setup().get();
        assertEquals("bob", ((TextView) call.findViewById(R.id.tv_call_name)).getText().toString());
        assertEquals("Incoming call", ((TextView) call.findViewById(R.id.tv_call_state)).getText().toString());
        return call;
    }

    private Peer peer() throws Exception {
        // Each peer registers a new API user named "bob", which is the name the screens show.
        Peer peer = new Peer(IMUserFactory.createIMUser(register("bob", "")));
        peers.add(peer);
        peer.connect();
        // Returns only after the peer is connected, so frames sent to it are not lost.
        until(peer::isActive);
        return peer;
    }
}
