/*
 * Runs the IM client against a local ImServer on loopback. The tests cover sign-in, relaying and
 * storing text, offline paging, blocking, offering, answering, declining and timing out calls,
 * presence and typing, and reconnecting. setUp shortens ImConfig's timings and starts a new
 * server, whose address goes into ImSettings, where IMManager and each Peer read it. signIn logs
 * in and attaches the test's handlers. Calls, received and unread collect callbacks for until to
 * poll. tearDown closes the app's link, then the peers, then the server.
 */
package unnamed;

import static com.zalnotix.android.data.ApiTestBase.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbFrame.Frame;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage.ChatMsg;
import com.cloud.im.proto.PbMessage.MsgTypeTypingReq;
import com.cloud.im.proto.PbOffline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.ImServer;

/**
 * The IM jobs through ChatManager, IMManager and IMDispatchManager against the IM stand-in. The app
 * signs in as A; other users are bare ImConnections that keep what they receive.
 */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {
    /**
     * Uids; signIn logs in with user(A), and peer(B) connects B as a separate link.
     */
    private static final long A = 1001, B = 1002, C = 1003;

    private ImServer server;
    private final List<Peer> peers = new ArrayList<>();
    private final Calls calls = new Calls();
    /**
     * Synchronized, because handler calls add to it while the test thread reads it.
     */
    private final List<IMMessage> received = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile, because the total-unread handler writes it and until conditions read it.
     */
    private volatile int unread;

    @Before
    public void setUp() throws Exception {
        // These settings are static, so every test runs with short heartbeat, idle and reconnect
        // times, which keeps lostHeartbeatReconnects short.
        ImConfig.heartbeatIntervalMs = 100;
        ImConfig.readerIdleMs = 2000;
        ImConfig.reconnectDelayMs = 100;
        // The calling flag belongs to a singleton, so clearing it stops a call left by an earlier
        // test from changing this one.
        ChatManager.getInstance().setCalling(false);
        // a device always has its id: the handshake update at sign-in carries it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The 2 matches the pages of two that offlineMessagesArriveInPagesOnce expects for its
        // five messages.
        server = new ImServer(2);
        // Port 0 asks for any free port; start returns the address that the app and the peers then
        // connect to.
        ImSettings.instance.setServerAddress(server.start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)));
    }

    @After
    public void tearDown() {
        IMManager.getInstance().close();
        for (Peer peer : peers) {
            peer.close();
        }
        server.stop();
    }

    @Test
    public void twoUsersConnectAndSignIn() throws Exception {
        signIn();
        peer(B);
        assertTrue(server.isOnline(A));
        assertTrue(server.isOnline(B));
    }

    @Test
    public void textIsRelayedStoredAndCounted() throws Exception {
        signIn();
        Peer b = peer(B);
        b.sendMsg(text(B, A, "hello"), null);
        // until waits for the total-unread handler to report one message.
        until(() -> unread == 1);
        IMMessage got = MessageStore.getInstance().queryMessages(B).get(0);
        assertEquals("hello", got.content);
        assertEquals(ChatDirection.RECEIVE, got.direction);
        assertEquals(1, received.size());
        // The conversation stored under B's uid counts the message as unread.
        assertEquals(1, ConversationManager.getInstance().queryConversationByConId(B).getUnreadCount());

        IMMessage reply = MessageBuilder.newBuilder(B).buildText("hi B").build();
        // The message is built for conversation B and sent as the signed-in user A.
        ChatManager.getInstance().sendMessage(reply, user(B));
        // take throws away other frames until a new-message notify reaches B.
        ChatMsg relayed = ChatMsg.parseFrom(b.take(Cmd.kNewMsgNotify).getBody());
        assertEquals("hi B", relayed.getContent());
        assertEquals(A, relayed.getFromUin());
        // Waits until the reply is marked sent and carries the same seq that B received.
        until(() -> reply.status == ChatStatus.SEND_SUCC && reply.seq == relayed.getSeq());
    }

    @Test
    public void offlineMessagesArriveInPagesOnce() throws Exception {
        Peer b = peer(B);
        // A is not signed in yet, so the server holds all five messages for A.
        for (int i = 1; i <= 5; i++) {
            b.sendMsg(text(B, A, "m" + i), null);
        }
        until(() -> server.offlineCount(A) == 5);
        signIn();
        // pages of 2, 2 and 1; only the next, empty page lets the server drop them all
        until(() -> MessageStore.getInstance().queryMessages(B).size() == 5 && server.offlineCount(A) == 0);
        List<IMMessage> got = MessageStore.getInstance().queryMessages(B);
        for (int i = 0; i < 5; i++) {
            assertEquals("m" + (i + 1), got.get(i).content);
        }
        // Once paging ends, the unread total covers all five messages.
        until(() -> unread == 5);

        // a page the server sends again is neither stored again nor counted, and asks for no more
        PbOffline.S2COfflineMsgRsp again = PbOffline.S2COfflineMsgRsp.newBuilder().setChatUin(B)
                .addMsgList(ChatMsg.parseFrom(FrameFactory.createMessageFrame(got.get(0), user(B), user(A), false).getBody()))
                .addMsgList(ChatMsg.parseFrom(FrameFactory.createMessageFrame(got.get(1), user(B), user(A), false).getBody()))
                .build();
        // Passes a page of m1 and m2, already stored, straight to the dispatcher as if the server
        // had sent it again.
        IMManager.getInstance().getMessageDispatcher().dispatchMessage(FrameFactory.create(Cmd.kQueryMyOfflineMsgRsp, again));
        // If the page sent again had been stored or counted, the totals after m6 would go past 6.
        b.sendMsg(text(B, A, "m6"), null);
        until(() -> MessageStore.getInstance().queryMessages(B).size() == 6 && unread == 6);
    }

    @Test
    public void blockedUsersMessagesAreDroppedAndSendingGivesTheTip() throws Exception {
        signIn();
        Peer b = peer(B);
        // The block is added on A's side only; B still receives its send ack, so the server
        // accepted and relayed the message.
        IMManager.getInstance().addBlock(B);
        b.sendMsg(text(B, A, "spam"), null);
        // The spam is sent before A's message to C, so the check after toC's ack is made only once
        // the spam has been handled.
        b.take(Cmd.kSendMsgRsp);
        // the ack of a later message of A's comes after the spam on A's link and worker
        IMMessage toC = MessageBuilder.newBuilder(C).buildText("x").build();
        ChatManager.getInstance().sendMessage(toC, user(C));
        until(() -> toC.status == ChatStatus.SEND_SUCC);
        // The blocked message was dropped on arrival: nothing was stored and nothing was counted.
        assertTrue(MessageStore.getInstance().queryMessages(B).isEmpty());
        assertEquals(0, unread);

        // Sending to a blocked user stores exactly one entry in B's conversation, and that entry
        // is a block tip.
        ChatManager.getInstance().sendMessage(MessageBuilder.newBuilder(B).buildText("hi").build(), user(B));
        until(() -> MessageStore.getInstance().queryMessages(B).size() == 1);
        assertEquals(ChatType.TIPS_BLOCK, MessageStore.getInstance().queryMessages(B).get(0).msgType);
    }

    @Test
    public void callIsOfferedAndAnswered() throws Exception {
        signIn();
        Peer b = peer(B);
        // A calls B; B is rung with isCaller false.
        ChatManager.getInstance().startMediaCall(B, user(B), "room1", IMMediaCallType.VIDEO, 0);
        PbMediaCall.S2CMediaCallNotify ring = PbMediaCall.S2CMediaCallNotify.parseFrom(b.take(Cmd.kMediaCallNotify).getBody());
        assertFalse(ring.getIsCaller());
        // The caller has received onPrepared and a call timer is running.
        until(() -> calls.prepared != null && ChatManager.getInstance().callingTimer != null);

        // B answers with a notify ack that carries its own call id and the same room; A then
        // reports connected.
        b.sendMsg(FrameFactory.createMediaCallNtyAck(B, A, "answer1", "room1", IMMediaCallType.VIDEO, 0), null);
        until(() -> calls.connected != null);
        assertEquals("room1", calls.connected.roomId);
        // Within 2 s of looper time after connecting, the call timer has been cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, ChatManager.getInstance().callingTimer);

        ChatManager.getInstance().endMediaCall(B, user(B), IMMediaCallType.VIDEO, 10, "room1", 0);
        // Ending the call sends B a chat message whose msgType is the ordinal of MEDIA_CALL_END.
        assertEquals(ChatType.MEDIA_CALL_END.ordinal(), ChatMsg.parseFrom(b.take(Cmd.kNewMsgNotify).getBody()).getMsgType());
        // The calling flag is already clear once endMediaCall has sent its message.
        assertFalse(ChatManager.getInstance().isCalling());
    }

    @Test
    public void incomingCallIsDeclined() throws Exception {
        signIn();
        Peer b = peer(B);
        // B offers A a voice call as a chat frame, without going through ChatManager.
        b.sendMsg(FrameFactory.createMediaCallFrame(user(B), A, 0, "call2", "room2", IMMediaCallType.VOICE, 0), null);
        until(() -> calls.comingIn != null);
        // An incoming call sets the calling flag before any answer is given.
        assertTrue(ChatManager.getInstance().isCalling());

        // Declining sends B a decline message that names the room and clears the calling flag.
        ChatManager.getInstance().declineMediaCall(B, user(B), IMMediaCallType.VOICE, "room2", 0);
        ChatMsg declined = ChatMsg.parseFrom(b.take(Cmd.kNewMsgNotify).getBody());
        assertEquals(ChatType.MEDIA_CALL_DECLINE.ordinal(), declined.getMsgType());
        assertEquals("room2", declined.getRoomId());
        assertFalse(ChatManager.getInstance().isCalling());
    }

    @Test
    public void unansweredCallTimesOutForTheCaller() throws Exception {
        signIn();
        Peer b = peer(B);
        ChatManager.getInstance().startMediaCall(B, user(B), "room3", IMMediaCallType.VIDEO, 0);
        until(() -> calls.prepared != null && ChatManager.getInstance().callingTimer != null);
        // Advances the looper past the call timeout by a second, so the caller's timer fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ImConfig.mediaCallTimeoutMs + 1000));
        // Both onFinished and onError arrive, the error is CONNECT_TIMEOUT, and B receives a
        // not-answered message.
        until(() -> calls.finished != null && calls.error != null);
        assertEquals(IMMediaCallError.CONNECT_TIMEOUT, calls.error.error);
        assertEquals(IMMediaCallMsgType.NOT_ANSWER, notAnswered(b));
        assertFalse(ChatManager.getInstance().isCalling());
    }

    @Test
    public void unansweredIncomingCallTimesOutForTheCallee() throws Exception {
        signIn();
        Peer b = peer(B);
        b.sendMsg(FrameFactory.createMediaCallFrame(user(B), A, 0, "call4", "room4", IMMediaCallType.VIDEO, 0), null);
        until(() -> calls.comingIn != null);
        // the callee's timer starts with the reply to the notify, 2 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(ChatManager.getInstance().callingTimer);
        // One full timeout after the callee's timer started, the timer fires and the call ends as
        // not answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ImConfig.mediaCallTimeoutMs));
        until(() -> calls.finished != null);
        assertEquals(IMMediaCallMsgType.NOT_ANSWER, notAnswered(b));
        assertFalse(ChatManager.getInstance().isCalling());
    }

    @Test
    public void callToAnOfflineUserFailsInThatUsersConversation() throws Exception {
        signIn();
        // C never connected, so the call cannot reach anyone.
        ChatManager.getInstance().startMediaCall(C, user(C), "room5", IMMediaCallType.VOICE, 0);
        // The failure is recorded as a FAILED call message in C's conversation, and A's own
        // conversation stays empty.
        until(() -> calls.error != null && !MessageStore.getInstance().queryMessages(C).isEmpty());
        IMMessage failed = MessageStore.getInstance().queryMessages(C).get(0);
        // The call details are held in the message's extensionData as a MsgMediaCallEntity.
        assertEquals(IMMediaCallMsgType.FAILED, ((MsgMediaCallEntity) failed.extensionData).msgType);
        assertTrue(MessageStore.getInstance().queryMessages(A).isEmpty());
        assertFalse(ChatManager.getInstance().isCalling());
    }

    @Test
    public void presenceAndTypingReachTheOtherSide() throws Exception {
        signIn();
        Peer b = peer(B);
        List<SubOnlineStatusInfo> seen = Collections.synchronizedList(new ArrayList<>());
        IMDispatcher dispatcher = IMManager.getInstance().getMessageDispatcher();
        // Each status notify may carry a list; addAll flattens the lists, so seen counts infos
        // rather than notifies.
        dispatcher.addOnlineStatusHandler(seen::addAll);
        // Subscribing to B returns B's current status, which has type 1 while B is online.
        ChatManager.getInstance().subUserOnlineStatusNewRequest(Collections.singletonList(B), 0);
        until(() -> seen.size() == 1);
        assertEquals(1, seen.get(0).getType());

        int[] typing = {0};
        dispatcher.addTypingHandler(() -> typing[0]++);
        // Marks B as the open conversation before B's typing frame arrives.
        dispatcher.setCurrentChattingId(B);
        b.sendMsg(FrameFactory.createTypingFrame(B, A), null);
        until(() -> typing[0] == 1);
        // A's typing reaches B as a kTypingReq with A as the sender.
        ChatManager.getInstance().sendTyping(B);
        assertEquals(A, MsgTypeTypingReq.parseFrom(b.take(Cmd.kTypingReq).getBody()).getFromUin());

        // Closing B's link makes the server send the subscriber A a second status for B, this time
        // with type 0.
        b.close();
        until(() -> seen.size() == 2);
        assertEquals(B, seen.get(1).uid);
        assertEquals(0, seen.get(1).getType());
    }

    @Test
    public void lostHeartbeatReconnects() throws Exception {
        signIn();
        server.loseHeartbeats(A);
        // The client detects the lost heartbeats, signs in a second time and becomes active again.
        until(() -> server.loginCount(A) == 2 && IMManager.getInstance().isActive());
    }

    private void signIn() throws InterruptedException {
        // login returns before the link is up; the handlers are attached to the dispatcher
        // afterwards, and until then waits for the link to be active.
        IMManager.getInstance().login(user(A));
        IMDispatcher dispatcher = IMManager.getInstance().getMessageDispatcher();
        dispatcher.addMediaCallHandler(calls);
        dispatcher.addTotalUnreadHandler(count -> unread = count);
        dispatcher.addMessageHandler(new MessageHandler() {
            @Override
            public void onMessagesReceived(List<IMMessage> messages) {
                received.addAll(messages);
            }

            @Override
            public void onMessageStatusChanged(String msgId, ChatStatus status, boolean notify) {
            }
        });
        until(() -> IMManager.getInstance().isActive());
    }

    private Peer peer(long uid) throws InterruptedException {
        Peer peer = new Peer(user(uid));
        peers.add(peer);
        peer.connect();
        // connect returns before the link is up, so this waits until the peer's link is active.
        until(peer::isActive);
        return peer;
    }

    private static IMUser user(long uid) {
        // The token is derived from the uid, so each user signs in with its own token.
        IMUser user = new IMUser(uid, "user" + uid, "", 0);
        user.token = "token" + uid;
        return user;
    }

    private static Frame text(long from, long to, String text) {
        // Builds the frame the sender would send: a text message addressed to "to" and sent from
        // "from".
        return FrameFactory.createMessageFrame(MessageBuilder.newBuilder(to).buildText(text).build(), user(from), user(to), false);
    }

    private static IMMediaCallMsgType notAnswered(Peer peer) throws Exception {
        ChatMsg msg = ChatMsg.parseFrom(peer.take(Cmd.kNewMsgNotify).getBody());
        // The ext field of the call message holds a MsgMediaCallEntity as JSON, and it is read
        // here with FrameFactory.GSON.
        return FrameFactory.GSON.fromJson(msg.getExt(), MsgMediaCallEntity.class).msgType;
    }

    /** Another user: a link of its own that keeps the frames it gets (ImScreensTest uses it too). */
    public static class Peer extends ImConnection {
        /**
         * Filled through onFrame as frames arrive on this link; take drains it.
         */
        final LinkedBlockingQueue<Frame> frames = new LinkedBlockingQueue<>();

        public Peer(IMUser user) {
            super(user, ImSettings.instance.getServerAddress());
        }

        @Override
        protected void onFrame(Frame frame) {
            frames.add(frame);
        }

        public Frame take(Cmd cmd) throws InterruptedException {
            // Uses a 10 s wall-clock deadline. Each round idles the main looper so that app work
            // posted there can go on, then waits up to 10 ms for a frame.
            long deadline = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Frame frame = frames.poll(10, TimeUnit.MILLISECONDS);
                // A frame with another command is dropped and never put back, so a later take
                // cannot see it.
                if (frame != null && frame.getCmd() == cmd.getNumber()) {
                    return frame;
                }
            }
            // No matching frame arrived within 10 s, so the test fails with the missing command.
            throw new AssertionError("no " + cmd);
        }
    }

    /**
     * Keeps only the latest info of each kind, in volatile fields so that until can read them;
     * onAccepted and onPermission are ignored.
     */
    private static class Calls implements MediaCallHandler {
        volatile IMMediaCallPreparedInfo prepared;
        volatile IMMediaCallConnectInfo connected;
        volatile IMMediaCallConnectInfo comingIn;
        volatile IMMediaCallErrorInfo error;
        volatile IMMediaCallFinishInfo finished;

        @Override
        public void onPrepared(IMMediaCallPreparedInfo info) {
            prepared = info;
        }

        @Override
        public void onConnected(IMMediaCallConnectInfo info) {
            connected = info;
        }

        @Override
        public void onComingIn(IMMediaCallConnectInfo info) {
            comingIn = info;
        }

        @Override
        public void onAccepted(IMMediaCallAcceptedInfo info) {
        }

        @Override
        public void onPermission(IMMediaCallPermissionInfo info) {
        }

        @Override
        public void onError(IMMediaCallErrorInfo info) {
            error = info;
        }

        @Override
        public void onFinished(IMMediaCallFinishInfo info) {
            finished = info;
        }
    }
}
