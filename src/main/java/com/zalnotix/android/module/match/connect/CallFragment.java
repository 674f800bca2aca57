/*
 * A MediaCallHandler fragment: onViewCreated picks the caller or callee role from its arguments,
 * registers with the IM message dispatcher and either starts the call or waits for the answer tap.
 * Dispatcher callbacks move it on: onConnected and onAccepted join the media room and record the
 * connect time, while onError, onFinished and the hang-up button all end in leave, which logs out
 * of the room and closes the host activity. The connected and incoming flags decide which IM
 * message a hang-up sends.
 */
package com.zalnotix.android.module.match.connect;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.zalnotix.android.R;
import com.zalnotix.android.data.im.IMLiveUserWrapper;
import com.zalnotix.android.data.im.IMUserFactory;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zego.helper.ZGBaseHelper;

import unnamed.ChatManager;
import unnamed.FriendManager;
import unnamed.IMManager;
import unnamed.MediaCallHandler;

/**
 * The video call screen: rings the user through IM, joins the media room once the call is
 * connected, and ends (or cancels) the call on hang-up. Opened in the container activity; for an
 * incoming call (createIncomingBundle) it offers answer and decline instead of ringing.
 */
public class CallFragment extends Fragment implements MediaCallHandler {
    /**
     * BUNDLE_USER and BUNDLE_TRACKER are filled for outgoing calls, the other three for incoming
     * ones.
     */
    public static final String BUNDLE_USER = "bundle_data";
    public static final String BUNDLE_TRACKER = "bundle_tracker";
    public static final String BUNDLE_CALLER = "bundle_caller";
    public static final String BUNDLE_ROOM = "bundle_room";
    public static final String BUNDLE_TYPE = "bundle_type";

    public String pageNode;
    private IMLiveUserWrapper liveUser;
    private TextView state;
    /**
     * True from join until leave; decides whether a hang-up ends, declines or cancels.
     */
    private boolean connected;
    private boolean incoming;
    /**
     * Outgoing calls keep VIDEO; an incoming call replaces it with the type from its bundle.
     */
    private IMMediaCallType type = IMMediaCallType.VIDEO;

    public static Bundle createBundle(IMLiveUserWrapper liveUser, VideoCallTrackerInfo trackerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_USER, liveUser);
        bundle.putSerializable(BUNDLE_TRACKER, trackerInfo);
        return bundle;
    }

    /**
     * The call coming in; the caller is the one the dispatcher stored with it.
     */
    public static Bundle createIncomingBundle(IMMediaCallConnectInfo info) {
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_CALLER, info.fromUin);
        bundle.putString(BUNDLE_ROOM, info.roomId);
        // The enum's name is stored so onViewCreated can restore it with valueOf.
        bundle.putString(BUNDLE_TYPE, info.type.name());
        return bundle;
    }

    public CallFragment(String pageNode) {
        super(R.layout.fragment_call_connect);
        this.pageNode = pageNode;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        // The room key alone marks an incoming call, since createIncomingBundle puts it and
        // createBundle does not.
        incoming = args.containsKey(BUNDLE_ROOM);
        liveUser = incoming ? IMUserFactory.createLiveWrapperUser(FriendManager.getInstance().query(args.getLong(BUNDLE_CALLER)),
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL) : (IMLiveUserWrapper) args.getSerializable(BUNDLE_USER);
        IMUser peer = liveUser.getImUser();
        ((TextView) view.findViewById(R.id.tv_call_name)).setText(peer.getNickname());
        state = view.findViewById(R.id.tv_call_state);
        // For an incoming call this text is overwritten a few lines down.
        state.setText(R.string.call_calling);
        Button hangUp = view.findViewById(R.id.btn_hang_up);
        hangUp.setOnClickListener(v -> hangUp());

        // Registered before the branch so both roles get dispatcher callbacks; removed again in
        // onDestroyView.
        IMManager.getInstance().getMessageDispatcher().addMediaCallHandler(this);
        if (incoming) {
            liveUser.setRoomId(args.getString(BUNDLE_ROOM));
            type = IMMediaCallType.valueOf(args.getString(BUNDLE_TYPE));
            state.setText(R.string.call_incoming);
            hangUp.setText(R.string.call_decline);
            View answer = view.findViewById(R.id.btn_answer);
            answer.setVisibility(View.VISIBLE);
            // Answering hides the button and relabels decline as hang-up; the room is joined only
            // when onAccepted or onConnected arrives.
            answer.setOnClickListener(v -> {
                answer.setVisibility(View.GONE);
                hangUp.setText(R.string.call_hang_up);
                ChatManager.getInstance().answerMediaCall(peer.getUid(), liveUser.getRoomId(), type, 0);
            });
            // The callee sends nothing until the answer tap.
            return;
        }
        // The room id joins the own user id, the peer uid and the wall-clock millis: user 7
        // calling 9 at time t gives 7_9_t, so repeated calls between the same pair get distinct
        // rooms.
        liveUser.setRoomId(IMManager.getInstance().getUserId() + "_" + peer.getUid() + "_" + System.currentTimeMillis());
        ChatManager.getInstance().startMediaCall(peer.getUid(), peer, liveUser.getRoomId(), IMMediaCallType.VIDEO, 0);
    }

    @Override
    public void onDestroyView() {
        IMManager.getInstance().getMessageDispatcher().removeMediaCallHandler(this);
        super.onDestroyView();
    }

    private void hangUp() {
        IMUser peer = liveUser.getImUser();
        if (connected) {
            // Whole seconds since join, truncated: 65,400 ms after connecting gives 65.
            int duration = (int) ((SystemClock.elapsedRealtime() - liveUser.getConnectTime()) / 1000);
            ChatManager.getInstance().endMediaCall(peer.getUid(), peer, type, duration, liveUser.getRoomId(), 0);
        } else if (incoming) {
            ChatManager.getInstance().declineMediaCall(peer.getUid(), peer, type, liveUser.getRoomId(), 0);
        } else {
            ChatManager.getInstance().cancelMediaCall(peer.getUid(), peer, IMMediaCallType.VIDEO, liveUser.getRoomId(), 0);
        }
        leave();
    }

    private void leave() {
        connected = false;
        ZGBaseHelper.sharedInstance().logoutRoom();
        // leave runs for every ending, including callbacks that may arrive after the fragment has
        // left its activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPrepared(IMMediaCallPreparedInfo info) {
        state.setText(R.string.call_ringing);
    }

    @Override
    public void onConnected(IMMediaCallConnectInfo info) {
        join();
    }

    private void join() {
        connected = true;
        // elapsedRealtime is monotonic, so the duration in hangUp is not skewed by wall-clock
        // changes.
        liveUser.setConnectTime(SystemClock.elapsedRealtime());
        ZGBaseHelper.sharedInstance().loginRoom(liveUser.getRoomId());
        // requireView throws if the view has already been destroyed.
        ZGBaseHelper.sharedInstance().startPreview(requireView().findViewById(R.id.call_preview));
        state.setText(R.string.call_connected);
    }

    @Override
    public void onComingIn(IMMediaCallConnectInfo info) {
    }

    @Override
    public void onAccepted(IMMediaCallAcceptedInfo info) {
        join();
    }

    @Override
    public void onPermission(IMMediaCallPermissionInfo info) {
    }

    @Override
    public void onError(IMMediaCallErrorInfo info) {
        // The failure text is set just before leave finishes the activity.
        state.setText(R.string.call_failed);
        leave();
    }

    @Override
    public void onFinished(IMMediaCallFinishInfo info) {
        // Unlike hangUp, no IM message is sent here; only the room and the screen close.
        leave();
    }
}
