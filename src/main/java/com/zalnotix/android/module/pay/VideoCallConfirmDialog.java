package com.zalnotix.android.module.pay;

import android.app.AlertDialog;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.ServerProtocol;

/**
 * Shows the price of a video call with one user; confirming places the call.
 */
public class VideoCallConfirmDialog extends BaseDialogFragment {
    public TGAConstant.PayDiamondFrom from;
    public ServerProtocol.LiveVideoType type;
    public IMUser imUser;
    public int callPrice;

    public VideoCallConfirmDialog(String pageNode) {
        super(pageNode);
    }

    public VideoCallConfirmDialog(String pageNode, TGAConstant.PayDiamondFrom from, ServerProtocol.LiveVideoType type, IMUser imUser, int callPrice) {
        super(pageNode);
        this.from = from;
        this.type = type;
        this.imUser = imUser;
        this.callPrice = callPrice;
    }

    public static VideoCallConfirmDialog create(String pageNode, TGAConstant.PayDiamondFrom from, ServerProtocol.LiveVideoType type, IMUser imUser, int callPrice) {
        return new VideoCallConfirmDialog(pageNode, from, type, imUser, callPrice);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_video_call_confirm;
    }

    @Override
    public String getClassName() {
        return VideoCallConfirmDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }
}
