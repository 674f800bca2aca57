/*
 * A call-confirm dialog variant that reuses VideoCallConfirmDialog but changes two steps. After
 * the view is built it calls completeDreamLoverCallConfirmPrice on the view model, and during
 * creation it clears isVideoCallScene. Two create factories wrap the full constructor, and one of
 * them also presets isToVouch.
 */
package com.zalnotix.android.module.pay;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.data.source.http.ServerProtocol;

public class OtherSceneCallConfirmDialog extends VideoCallConfirmDialog {
    public OtherSceneCallConfirmDialog(String pageNode) {
        super(pageNode);
    }

    public OtherSceneCallConfirmDialog(String pageNode, TGAConstant.PayDiamondFrom from, ServerProtocol.LiveVideoType type, IMUser imUser, int callPrice) {
        super(pageNode, from, type, imUser, callPrice);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // This runs after super.initView, so the parent's view setup is finished before the price
        // completion is requested.
        mViewModel.completeDreamLoverCallConfirmPrice();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is set after super.onCreate, so this value wins over any value the parent assigns
        // during its own onCreate.
        isVideoCallScene = false;
    }

    public static OtherSceneCallConfirmDialog create(String pageNode, TGAConstant.PayDiamondFrom from, ServerProtocol.LiveVideoType type, IMUser imUser, int callPrice) {
        return new OtherSceneCallConfirmDialog(pageNode, from, type, imUser, callPrice);
    }

    public static OtherSceneCallConfirmDialog create(String pageNode, TGAConstant.PayDiamondFrom from, ServerProtocol.LiveVideoType type, IMUser imUser, boolean isToVouch, int callPrice) {
        OtherSceneCallConfirmDialog dialog = new OtherSceneCallConfirmDialog(pageNode, from, type, imUser, callPrice);
        // isToVouch is set on the instance before it is shown, because no constructor takes it.
        dialog.isToVouch = isToVouch;
        return dialog;
    }
}
