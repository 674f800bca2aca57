package com.zalnotix.android.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatType;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage.ChatMsg;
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
import com.zalnotix.android.module.match.connect.CallFragment;
import com.zalnotix.android.module.splash.SplashActivity;
import com.zego.helper.ZGBaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
    private ImServer im;
    private final List<Peer> peers = new ArrayList<>();

    @Before
    public void startIm() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        im = new ImServer(20);
        ImSettings.instance.setServerAddress(im.start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)));
    }

    @After
    public void stopIm() {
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
        until(() -> im.isOnline(uid) && IMManager.getInstance().isActive());
    }

    @Test
    public void returningUserIsSignedInToImWithTheBlackList() throws Exception {
        UserInfoEntity ann = signIn("device-1");
        UserInfoEntity bob = register("bob", "");
        repository.postBlackUser("V1", new BlackFriendRequest(bob.getUid())).execute();

        AppStartTest.await(Robolectric.buildActivity(SplashActivity.class).setup().get());
        until(() -> im.isOnline(ann.getUid()) && IMManager.getInstance().checkBlack(bob.getUid()));
    }

    @Test
    public void chatListsTheConversationAndSendsText() throws Exception {
        IMUser ann = signInToIm();
        Peer bob = peer();
        bob.sendMsg(FrameFactory.createMessageFrame(MessageBuilder.newBuilder(ann.uid).buildText("hello").build(), bob.getUser(), ann, false), null);
        until(() -> MessageStore.getInstance().queryMessages(bob.getUser().uid).size() == 1);

        Application app = RuntimeEnvironment.getApplication();
        IMChatActivity.start(app, bob.getUser().uid, bob.getUser(), 9, "test");
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView list = chat.findViewById(R.id.lv_messages);
        assertEquals("bob: hello", list.getAdapter().getItem(0));

        ((EditText) chat.findViewById(R.id.et_message)).setText("hi bob");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("hi bob", ChatMsg.parseFrom(bob.take(Cmd.kNewMsgNotify).getBody()).getContent());
        until(() -> list.getAdapter().getCount() == 2);
        assertEquals("Me: hi bob", list.getAdapter().getItem(1));

        bob.sendMsg(FrameFactory.createMessageFrame(MessageBuilder.newBuilder(ann.uid).buildText("again").build(), bob.getUser(), ann, false), null);
        until(() -> list.getAdapter().getCount() == 3);
        assertEquals("bob: again", list.getAdapter().getItem(2));
    }

    @Test
    public void callScreenRingsConnectsAndHangsUp() throws Exception {
        IMUser ann = signInToIm();
        Peer bob = peer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(CommonContainerActivity.FRAGMENT, CallFragment.class.getCanonicalName())
                .putExtra(CommonContainerActivity.BUNDLE, CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(bob.getUser(),
                        ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL), new VideoCallTrackerInfo(2, 30, 0)))
                .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "test");
        CommonContainerActivity call = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        PbMediaCall.S2CMediaCallNotify ring = PbMediaCall.S2CMediaCallNotify.parseFrom(bob.take(Cmd.kMediaCallNotify).getBody());
        TextView state = call.findViewById(R.id.tv_call_state);
        until(() -> state.getText().toString().equals("Ringing…"));

        bob.sendMsg(FrameFactory.createMediaCallNtyAck(bob.getUser().uid, ann.uid, "answer", ring.getRoomId(), IMMediaCallType.VIDEO, 0), null);
        until(() -> state.getText().toString().equals("Connected"));
        assertEquals(ring.getRoomId(), ZGBaseHelper.sharedInstance().getRoomId());

        call.findViewById(R.id.btn_hang_up).performClick();
        assertEquals(ChatType.MEDIA_CALL_END.ordinal(), ChatMsg.parseFrom(bob.take(Cmd.kNewMsgNotify).getBody()).getMsgType());
        assertTrue(call.isFinishing());
        assertNull(ZGBaseHelper.sharedInstance().getRoomId());
    }

    @Test
    public void onlineStatusReachesTheSubscribedSceneUntilItLeaves() throws Exception {
        signInToIm();
        Peer bob = peer();
        List<SubOnlineStatusInfo> seen = Collections.synchronizedList(new ArrayList<>());
        OnlineStatusHandler scene = seen::addAll;
        UserOnlineStatusManager.get().subscribe(bob.getUser().uid, scene);
        until(() -> UserOnlineStatusManager.get().getUserStatus(bob.getUser().uid) == 1 && seen.size() == 1);

        bob.close();
        until(() -> UserOnlineStatusManager.get().getUserStatus(bob.getUser().uid) == 0 && seen.size() == 2);
        UserOnlineStatusManager.get().unSubscribeByScene(scene);
        Peer again = new Peer(bob.getUser());
        peers.add(again);
        again.connect();
        until(again::isActive);
        // the user is no longer watched: the server tells nothing more
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
    }

    private IMUser signInToIm() throws Exception {
        IMUser user = IMUserFactory.createIMUser(signIn("ann"));
        IMManager.getInstance().login(user);
        until(() -> IMManager.getInstance().isActive());
        return user;
    }

    private Peer peer() throws Exception {
        Peer peer = new Peer(IMUserFactory.createIMUser(register("bob", "")));
        peers.add(peer);
        peer.connect();
        until(peer::isActive);
        return peer;
    }
}
