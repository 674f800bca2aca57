package com.zalnotix.android.module.match.connect;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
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
import com.zego.helper.ZGBaseHelper;

import unnamed.ChatManager;
import unnamed.IMManager;
import unnamed.MediaCallHandler;

/**
 * The outgoing video call screen: rings the user through IM, joins the media room once the call
 * is connected, and ends (or cancels) the call on hang-up. Opened in the container activity.
 */
public class CallFragment extends Fragment implements MediaCallHandler {
    public static final String BUNDLE_USER = "bundle_data";
    public static final String BUNDLE_TRACKER = "bundle_tracker";

    public String pageNode;
    private IMLiveUserWrapper liveUser;
    private TextView state;
    private boolean connected;

    public static Bundle createBundle(IMLiveUserWrapper liveUser, VideoCallTrackerInfo trackerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_USER, liveUser);
        bundle.putSerializable(BUNDLE_TRACKER, trackerInfo);
        return bundle;
    }

    public CallFragment(String pageNode) {
        super(R.layout.fragment_call_connect);
        this.pageNode = pageNode;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveUser = (IMLiveUserWrapper) requireArguments().getSerializable(BUNDLE_USER);
        IMUser peer = liveUser.getImUser();
        ((TextView) view.findViewById(R.id.tv_call_name)).setText(peer.getNickname());
        state = view.findViewById(R.id.tv_call_state);
        state.setText(R.string.call_calling);
        view.findViewById(R.id.btn_hang_up).setOnClickListener(v -> hangUp());

        IMManager.getInstance().getMessageDispatcher().addMediaCallHandler(this);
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
            int duration = (int) ((SystemClock.elapsedRealtime() - liveUser.getConnectTime()) / 1000);
            ChatManager.getInstance().endMediaCall(peer.getUid(), peer, IMMediaCallType.VIDEO, duration, liveUser.getRoomId(), 0);
        } else {
            ChatManager.getInstance().cancelMediaCall(peer.getUid(), peer, IMMediaCallType.VIDEO, liveUser.getRoomId(), 0);
        }
        leave();
    }

    private void leave() {
        connected = false;
        ZGBaseHelper.sharedInstance().logoutRoom();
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
        connected = true;
        liveUser.setConnectTime(SystemClock.elapsedRealtime());
        ZGBaseHelper.sharedInstance().loginRoom(liveUser.getRoomId());
        ZGBaseHelper.sharedInstance().startPreview(requireView().findViewById(R.id.call_preview));
        state.setText(R.string.call_connected);
    }

    @Override
    public void onComingIn(IMMediaCallConnectInfo info) {
    }

    @Override
    public void onAccepted(IMMediaCallAcceptedInfo info) {
    }

    @Override
    public void onPermission(IMMediaCallPermissionInfo info) {
    }

    @Override
    public void onError(IMMediaCallErrorInfo info) {
        state.setText(R.string.call_failed);
        leave();
    }

    @Override
    public void onFinished(IMMediaCallFinishInfo info) {
        leave();
    }
}
