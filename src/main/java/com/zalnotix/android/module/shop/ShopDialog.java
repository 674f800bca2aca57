/*
 * A bottom-sheet dialog that hosts a single shop fragment in a ViewPager, either style 1 or style
 * 2 depending on the user config's small-store setting. bindData sizes the dialog, builds the
 * fragment from the "data" argument, and subscribes to two payment events. Either event marks the
 * payment as successful and closes the sheet one second later. The subscriptions are dropped in
 * onDismiss, and isPaySuccess() lets the opener check the outcome.
 */
package com.zalnotix.android.module.shop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.google.android.material.R;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;
import com.zalnotix.android.databinding.DialogShopBinding;
import com.zalnotix.android.module.live.filter.FilterPagerAdapter;
import com.zalnotix.android.module.pay.event.PayResultEvent;
import com.zalnotix.android.module.pay.event.ShopPayEvent;
import com.zalnotix.android.module.shop.fragment.style1.ShopStyle1Fragment;
import com.zalnotix.android.module.shop.fragment.style2.ShopStyle2Fragment;
import com.zego.utils.DeviceInfoManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.TouchAreaUtils;
import unnamed.EventBus;
import unnamed.ThreadUtils;

public class ShopDialog extends BaseBottomDialogFragment<DialogShopBinding> {


    public List<Fragment> fragments = new ArrayList<>();
    public int payFrom;

    /**
     * Set to true by either payment event and never reset, so after dismissal it tells whether any
     * payment completed while the sheet was open.
     */
    public boolean isPaySuccess;

    @Override
    public int getResId() {
        return com.zalnotix.android.R.layout.dialog_shop;
    }

    public ShopDialog(String pageNode) {
        super(pageNode);
    }

    public static ShopDialog create(TGAConstant.PayDiamondFrom payDiamondFrom, int from, String pageNode) {
        ShopDialog dialog = new ShopDialog(pageNode);
        dialog.setArguments(getOpenBundle(payDiamondFrom.from, from));
        return dialog;
    }

    /**
     * "data" holds the pay-source code that initView reads back with getInt("data"), and
     * "bundle_data" holds the from value.
     */
    public static Bundle getOpenBundle(int payFrom, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("data", payFrom);
        bundle.putInt("bundle_data", from);
        return bundle;
    }

    private void initListener() {
        mBinding.closeView.setOnClickListener(v -> dismissAllowingStateLoss());
        // ShopPayEvent and PayResultEvent are handled the same way. Each marks success, then
        // dismisses after 1000 ms unless the host activity is gone or finishing. Using
        // dismissAllowingStateLoss avoids a state-loss exception if the state has already been
        // saved.
        EventBus.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, shopPayEvent -> {
            isPaySuccess = true;
            ThreadUtils.runOnUIThread(() -> {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissAllowingStateLoss();
                }
            }, 1000);
        });
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, payResultEvent -> {
            isPaySuccess = true;
            ThreadUtils.runOnUIThread(() -> {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissAllowingStateLoss();
                }
            }, 1000);
        });
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            payFrom = arguments.getInt("data");
        }
        // 2 selects ShopStyle2Fragment and any other value selects ShopStyle1Fragment. Either
        // fragment can close this dialog through its shop listener.
        int smallStorePageDisplayTest = LocalDataSourceImpl.getInstance().getUserConfig().getSmallStorePageDisplayTest();
        if (smallStorePageDisplayTest == 2) {
            ShopStyle2Fragment shopStyle2Fragment = ShopStyle2Fragment.create(TGAConstant.PayDiamondFrom.valueOf(payFrom), pageNode);
            shopStyle2Fragment.setShopListener(this::dismissAllowingStateLoss);
            fragments.add(shopStyle2Fragment);
        } else {
            ShopStyle1Fragment shopStyle1Fragment = ShopStyle1Fragment.create(TGAConstant.PayDiamondFrom.valueOf(payFrom), pageNode);
            shopStyle1Fragment.setShopListener(this::dismissAllowingStateLoss);
            fragments.add(shopStyle1Fragment);
        }
        FilterPagerAdapter filterPagerAdapter = new FilterPagerAdapter(getChildFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(filterPagerAdapter);
        TouchAreaUtils.expandTouchArea(mBinding.closeView);
    }

    @Override
    public void bindData() {
        // Order matters: initView reads the arguments and builds the pager before initListener
        // subscribes to events.
        setDialogSize(getDialog());
        initView();
        initListener();
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, com.zalnotix.android.R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet is opened expanded and capped at 80% of the screen height; a 2000 px screen
        // gives a peek height and ViewPager maximum of 1600 px.
        int screenHeight = (int) (DeviceInfoManager.getScreenHeight(getContext()) * 0.8f);
        // The material library's own design_bottom_sheet id, which is why R here is the material R
        // and layouts use the full app R.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(screenHeight);
        mBinding.viewPager.setMaxHeight(screenHeight);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().unregister(this);
    }
}
