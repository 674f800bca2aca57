/*
 * A dialog fragment that shows a call price and, on confirm, either hands off to the caller's
 * confirm listener or opens the shop dialog. The create factory fills the call fields; the
 * single-argument constructor leaves from, type and imUser null and callPrice 0. initView compares
 * the view model's gold with callPrice once. Both the button label and its action follow from that
 * one result.
 */
package com.zalnotix.android.module.pay;

import android.view.View;

import android.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.databinding.DialogVideoCallConfirmBinding;
import com.zalnotix.android.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.zalnotix.android.module.shop.ShopDialog;

/**
 * Shows a call's price before the call. With enough diamonds the confirm starts the call (the
 * caller's confirm listener); without, it opens the shop sheet instead and no call starts.
 */
public class VideoCallConfirmDialog extends CommonMvvmDialogFragment<DialogVideoCallConfirmBinding, VideoCallConfirmViewModel> {
    public boolean isVideoCallScene = true;
    public boolean isToVouch;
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
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public String getClassName() {
        return "VideoCallConfirmDialog";
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public Class<VideoCallConfirmViewModel> onBindViewModel() {
        return VideoCallConfirmViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // requireActivity throws if the dialog is not attached, so the factory can only be
        // obtained after attachment.
        return AppViewModelFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mBinding.tvPrice.setText(getString(R.string.call_price_confirm, callPrice));
        // Evaluated once, when the view is built, so a balance change while the dialog is open
        // changes neither the label nor the action. An equal balance counts as enough: gold 60
        // against price 60 confirms, while gold 50 against price 60 goes to the shop.
        boolean enough = mViewModel.getGold() >= callPrice;
        mBinding.tvConfirm.setText(enough ? R.string.call_confirm : R.string.call_recharge);
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (!enough) {
                // Shown on the parent's fragment manager, so it is not tied to this dialog, which
                // is dismissed right after.
                ShopDialog.create(from, 0, pageNode).show(getParentFragmentManager());
            } else if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            // Runs after either branch, so every tap on confirm closes the dialog, even when no
            // listener is set.
            dismissAllowingStateLoss();
        });
        mBinding.tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
