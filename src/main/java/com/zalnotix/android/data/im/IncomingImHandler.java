/*
 * Reacts to the IM events that need no screen of their own. register builds one handler on the
 * application context and adds it to the IM dispatcher as both its media-call and its
 * system-notice handler. An incoming call starts CommonContainerActivity hosting CallFragment,
 * with a bundle built from the call's info, and system notices are joined into one toast. Every
 * other callback of both interfaces is left empty, so this handler ignores those events.
 */
package com.zalnotix.android.data.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;
import com.android.im.model.newmsg.IMMessage;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.match.connect.CallFragment;

import java.util.List;

import unnamed.IMDispatcher;
import unnamed.IMManager;
import unnamed.MediaCallHandler;
import unnamed.NotifyListener;
import unnamed.ToastUtils;

/**
 * What IM brings to the user wherever they are, registered at each IM sign-in: a call coming in
 * opens the call screen, and a system notice shows its content over the screen in front.
 */
public class IncomingImHandler implements MediaCallHandler, NotifyListener {
    /**
     * The dispatcher keeps the handler, so register passes the application context rather than an
     * activity that could be destroyed.
     */
    private final Context context;

    private IncomingImHandler(Context context) {
        this.context = context;
    }

    /**
     * The constructor is private, so this method is the only way to create a handler, and every
     * handler it makes is registered.
     */
    public static void register(Context context) {
        IncomingImHandler handler = new IncomingImHandler(context.getApplicationContext());
        IMDispatcher dispatcher = IMManager.getInstance().getMessageDispatcher();
        dispatcher.addMediaCallHandler(handler);
        dispatcher.addSysNotifyHandler(handler);
    }

    @Override
    public void onComingIn(IMMediaCallConnectInfo info) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a non-activity context,
        // and Android throws without it. The page node marks the opened screen as "incoming_call".
        context.startActivity(new Intent(context, CommonContainerActivity.class)
                .putExtra(CommonContainerActivity.FRAGMENT, CallFragment.class.getCanonicalName())
                .putExtra(CommonContainerActivity.BUNDLE, CallFragment.createIncomingBundle(info))
                .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "incoming_call")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onSysMessagesNotified(List<String> contents) {
        // Each notice becomes one line of a single short toast; an empty list joins to an empty
        // string.
        ToastUtils.showShort(context, TextUtils.join("\n", contents));
    }

    /**
     * The remaining overrides are required by the two interfaces but do nothing here.
     */
    @Override
    public void onPrepared(IMMediaCallPreparedInfo info) {
    }

    @Override
    public void onConnected(IMMediaCallConnectInfo info) {
    }

    @Override
    public void onAccepted(IMMediaCallAcceptedInfo info) {
    }

    @Override
    public void onPermission(IMMediaCallPermissionInfo info) {
    }

    @Override
    public void onError(IMMediaCallErrorInfo info) {
    }

    @Override
    public void onFinished(IMMediaCallFinishInfo info) {
    }

    @Override
    public void onMessagesNotified(List<IMMessage> messages) {
    }

    @Override
    public void onMediaCallNotified(List<IMMessage> messages) {
    }

    @Override
    public void onLiveReport(List<String> contents) {
    }

    @Override
    public void onInstructionNotified(List<String> contents) {
    }

    @Override
    public void onPayNotified(List<String> contents) {
    }

    @Override
    public void onAdultPicNotified(List<String> contents) {
    }

    @Override
    public void onSimulationNotified(List<String> contents) {
    }
}
