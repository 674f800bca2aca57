/*
 * A bottom-sheet payment picker for one ShopProductInfo: it lists the product's payment channels,
 * tracks the selected one and starts a purchase through the app-wide ShopPayViewModel. create
 * packs every parameter into arguments and initParam unpacks them. initViewObservable fetches the
 * shared view model and registers for events, and onViewCreated builds the title and the list from
 * it. PayViewModel.showPayButton decides between a separate pay button and paying as soon as a row
 * is tapped. A shop-pay or pay-result event closes the sheet one second later.
 */
package com.zalnotix.android.module.pay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.ShopPayViewModel;
import com.zalnotix.android.data.source.http.response.ProductChannels;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.databinding.DialogPayBinding;
import com.zalnotix.android.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.zalnotix.android.module.pay.event.PayResultEvent;
import com.zalnotix.android.module.pay.event.ShopPayEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;
import unnamed.DensityUtils;
import unnamed.SkuRelatedPurchase;
import unnamed.LogUtils;
import unnamed.RatingHelper;
import unnamed.ThreadUtils;
import unnamed.TouchAreaUtils;
import unnamed.SkuProduct;
import unnamed.ListCallbackUtils;
import unnamed.NumberFormatUtils;
import unnamed.ClickUtils;

public class PayDialog extends CommonMvvmBottomDialogFragment<DialogPayBinding, PayViewModel> implements ClipboardManager.OnPrimaryClipChangedListener {

    //选中的
    public ProductChannels selectedChannel;
    /**
     * The row position that matches selectedChannel; it is 0 after preselection and updated on
     * each row tap.
     */
    public int selectedIndex;
    public ShopProductInfo productInfo;
    public ShopPayViewModel shopPayViewModel;
    public int payFrom;
    public int payKind;
    public int paySource;
    public int pageFrom;
    public String profileFrom;
    public boolean hasDiscount;
    public boolean fromVip;
    public boolean showPayButton; // 是否显示付款按钮
    /**
     * The whole list is replaced on each emission of the shared SKU/purchase list, so it only
     * mirrors the latest value.
     */
    public List<SkuRelatedPurchase> skuProducts = new ArrayList<>();
    /**
     * This is only obtained in setDebugView and stays null otherwise, which is why the clipboard
     * helpers check it.
     */
    public ClipboardManager clipboardManager;
    /**
     * It is kept so that onDestroyView can cancel the endlessly repeating pulse.
     */
    public AnimatorSet payButtonAnim;

    public PayDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * A convenience overload that passes fromVip as false, so payment goes down the diamond path.
     */
    public static PayDialog create(ShopProductInfo productInfo, boolean discount, int payFrom, int pageFrom, int payKind, int source, String profileFrom, String pageNode) {
        return create(productInfo, discount, payFrom, false, pageFrom, payKind, source, profileFrom, pageNode);
    }

    public static PayDialog create(ShopProductInfo productInfo, boolean discount, int payFrom, boolean fromVip, int pageFrom, int payKind, int source, String profileFrom, String pageNode) {
        PayDialog payFragment = new PayDialog(pageNode);
        Bundle bundle = new Bundle();
        // These keys must match the ones read in initParam; payFrom travels under the key "data".
        bundle.putSerializable("bundle_data", productInfo);
        bundle.putInt("data", payFrom);
        bundle.putInt("bundle_kind", payKind);
        bundle.putInt("source", source);
        bundle.putInt("bundle_page_from_int", pageFrom);
        bundle.putBoolean("bundle_discount", discount);
        bundle.putString("bundle_profile_from", profileFrom);
        bundle.putBoolean("bundle_from_vip", fromVip);
        payFragment.setArguments(bundle);
        return payFragment;
    }

    /**
     * Builds the header from the price wording plus a price. If the view model reports the item as
     * Google-Play-only and finds a SKU for the first channel, the store's formatted price is used.
     * In every other case the product's currency symbol is joined to its price, rounded half-up by
     * NumberFormatUtils. productInfo and shopPayViewModel must both be set first.
     */
    private String getTitle() {
        String title;
        if (shopPayViewModel.isItemShowGpOnly(productInfo)) {
            SkuProduct skuProduct = shopPayViewModel.getItemProductSku(productInfo.getProductChannels().get(0));
            if (skuProduct != null) {
                title = getResources().getString(R.string.pay_price_wording) + " " + skuProduct.getPrice();
            } else {
                title = getResources().getString(R.string.pay_price_wording)
                        + " " + productInfo.getCurrencySymbol() + NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice()));
            }
        } else {
            title = getResources().getString(R.string.pay_price_wording)
                    + " " + productInfo.getCurrencySymbol() + NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice()));
        }
        return title;
    }

    private void setDebugView() {
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        mBinding.debugLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.debugLayout.pageNodeText.setText(pageNode);
        mBinding.debugLayout.pageNodeText.setOnClickListener(v -> {
            if (clipboardManager != null && pageNode != null) {
                ClipData clipData = ClipData.newPlainText("share_code", pageNode);
                clipboardManager.setPrimaryClip(clipData);
            }
        });
        registerClipEvents();
    }

    private boolean isFromVip() {
        return fromVip;
    }

    /**
     * Starts payment for selectedChannel only when Google Play is reported available for this
     * product; otherwise nothing happens and no event is logged. VIP purchases go to pay with the
     * raw payFrom. Diamond purchases go to payForDiamond with payFrom converted through
     * PayDiamondFrom.valueOf. The matching analytics event is logged afterwards.
     */
    private void pay() {
        if (selectedChannel == null)
            return;
        if (shopPayViewModel.isGooglePlayAvailable(getContext(), productInfo)) {
            if (isFromVip()) {
                shopPayViewModel.pay(getActivity(), selectedChannel, hasDiscount, payFrom, pageFrom, profileFrom, pageNode);
            } else {
                shopPayViewModel.payForDiamond(getActivity(), selectedChannel, hasDiscount, TGAConstant.PayDiamondFrom.valueOf(payFrom), pageFrom, profileFrom, pageNode);
            }

            if (isFromVip()) {
                RatingHelper.vipPaymentChannelPayEvent(selectedChannel.getChannel(), productInfo.getPackageId(), payFrom);
            } else {
                RatingHelper.paymentChannelPayEvent(selectedChannel.getChannel(), productInfo.getPackageId(), payKind, paySource, payFrom, pageFrom, profileFrom);
            }
        }
    }

    @Override
    public int getResId() {
        return R.layout.dialog_pay;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initParam(Bundle arguments) {
        super.initParam(arguments);
        // Missing keys fall back to the Bundle defaults: null for objects, and 0 or false for
        // primitives.
        productInfo = (ShopProductInfo) arguments.getSerializable("bundle_data");
        payFrom = arguments.getInt("data");
        payKind = arguments.getInt("bundle_kind");
        paySource = arguments.getInt("source");
        pageFrom = arguments.getInt("bundle_page_from_int");
        profileFrom = arguments.getString("bundle_profile_from");
        hasDiscount = arguments.getBoolean("bundle_discount");
        fromVip = arguments.getBoolean("bundle_from_vip");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // It is obtained from the application-level provider, so the instance is shared with other
        // screens rather than scoped to this dialog.
        shopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        shopPayViewModel.getSkuProductsAndPurchasesList().observe(this, list -> {
            skuProducts.clear();
            skuProducts.addAll(list);
        });
        // Both events close the sheet after a 1000 ms delay on the UI thread. The activity check
        // skips the dismiss once the host is finishing or gone. dismissAllowingStateLoss avoids
        // the exception a plain dismiss throws after state has been saved.
        EventBus.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, shopPayEvent -> ThreadUtils.runOnUIThread(() -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dismissAllowingStateLoss();
            }
        }, 1000));
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, payResultEvent -> ThreadUtils.runOnUIThread(() -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dismissAllowingStateLoss();
            }
        }, 1000));
    }

    @Nullable
    @Override
    public Class<PayViewModel> onBindViewModel() {
        return PayViewModel.class;
    }

    @Nullable
    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void bindData() {
        setDialogSize(getDialog());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getTitle reads shopPayViewModel, which initViewObservable assigns.
        mBinding.titleText.setText(getTitle());
        // The product's channels are copied into an observable list, so later list changes reach
        // the adapter through the callback added below.
        final ObservableArrayList<ProductChannels> products = new ObservableArrayList<>();
        products.addAll(productInfo.getProductChannels());
        // The first channel is preselected, so the pay button pays even before a row is tapped.
        if (products.size() > 0) {
            selectedIndex = 0;
            selectedChannel = products.get(0);
            selectedChannel.setSelect(true);
            for (int i = 1; i < products.size(); i++) {
                products.get(i).setSelect(false);
            }
        }
        // True gives a separate pay button with a pulsing halo; false means a row tap pays at
        // once, and the list spinner is used instead.
        showPayButton = mViewModel.showPayButton();
        if (showPayButton) {
            mBinding.payButton.setVisibility(View.VISIBLE);
            mBinding.payButton.setOnClickListener(view1 -> {
                if (ClickUtils.isCanClick()) {
                    pay();
                }
            });
            mBinding.payButtonLoading.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            // 80dp of bottom padding keeps the last row clear of the pay button; 12dp is used when
            // there is no button.
            mBinding.channelList.setPadding(0, 0, 0, DensityUtils.dp2px(80));

            /**
             * 支付按钮也需要呼吸动画
             */
            startAnim();
        } else {
            mBinding.payButton.setVisibility(View.GONE);
            mBinding.channelList.setPadding(0, 0, 0, DensityUtils.dp2px(12));
            //loading动画涌现淡蓝色
            mBinding.listLoading.getIndeterminateDrawable().setColorFilter(Color.parseColor("#3BAFF0"), PorterDuff.Mode.SRC_IN);
        }
        final PayListAdapter adapter = new PayListAdapter(getContext(), shopPayViewModel, products);
        // A row tap sets the select flag on the tapped position only, redraws the whole list and
        // puts that row's displayed price into the title. Without a pay button the tap itself
        // pays, throttled by ClickUtils.
        adapter.setOnPayItemClickListener((data, pos, price) -> {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (i == pos) {
                    adapter.getItems().get(i).setSelect(true);
                } else {
                    adapter.getItems().get(i).setSelect(false);
                }
            }
            selectedChannel = data;
            selectedIndex = pos;
            adapter.notifyDataSetChanged();
            String title = getResources().getString(R.string.pay_price_wording) + " " + price;
            mBinding.titleText.setText(title);
            if (!showPayButton) {
                if (ClickUtils.isCanClick()) {
                    pay();
                }
            }

            if (isFromVip()) {
                RatingHelper.vipPaymentChannelClickEvent(selectedChannel.getChannel(), productInfo.getPackageId(), payFrom);
            } else {
                // The last argument is 0 when the pay button is shown and 1 when a tap pays
                // directly; the show event below sends the same flag.
                RatingHelper.diamondPaymentChannelClickEvent(payFrom, pageFrom, selectedChannel.getChannel(), payKind, paySource, productInfo.getPackageId(), profileFrom, showPayButton ? 0 : 1);
            }

        });
        products.addOnListChangedCallback(ListCallbackUtils.getListChangedCallback(adapter));
        mBinding.channelList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.channelList.setAdapter(adapter);
        mBinding.closeButton.setOnClickListener(view1 -> dismissAllowingStateLoss());
        TouchAreaUtils.expandTouchArea(mBinding.closeButton);

        // Logged once per view creation, with every channel of the product.
        RatingHelper.diamondPaymentChannelShowEvent(pageFrom, productInfo.getProductChannels(), payFrom, payKind, paySource, profileFrom, showPayButton ? 0 : 1);

        // When shown, the sheet is forced fully expanded rather than opening in the bottom-sheet
        // default state.
        getDialog().setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Design_Light_BottomSheetDialog);
    }

    @Override
    public void showLoadingView(boolean isShow) {
        super.showLoadingView(isShow);
        // Uses whichever spinner belongs to the current mode; INVISIBLE rather than GONE keeps its
        // space in the layout.
        if (isShow) {
            if (showPayButton)
                mBinding.payButtonLoading.setVisibility(View.VISIBLE);
            else mBinding.listLoading.setVisibility(View.VISIBLE);
        } else {
            if (showPayButton)
                mBinding.payButtonLoading.setVisibility(View.INVISIBLE);
            else mBinding.listLoading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showNetWorkErrView(boolean isShow) {
        super.showNetWorkErrView(isShow);
        if (isShow) {
            mBinding.stateLayout.showRetry();
        } else {
            mBinding.stateLayout.showContent();
        }
    }

    @Override
    public void showNoDataView(boolean isEmpty) {
        super.showNoDataView(isEmpty);
        if (isEmpty) {
            mBinding.stateLayout.showEmpty();
        } else {
            mBinding.stateLayout.showContent();
        }
    }

    /**
     * Infinite breathing pulse on the pay button. It grows slightly and fades over 1.5s, with Y
     * growing more than X; it is cancelled with the view.
     */
    private void startAnim() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mBinding.payButtonAnimView, "scaleX", 1f, 1.05f);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mBinding.payButtonAnimView, "scaleY", 1f, 1.34f);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mBinding.payButtonAnimView, "alpha", 1f, 0f);
        animatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
        payButtonAnim = new AnimatorSet();
        // All three animators start together and repeat forever. The set's 1500 ms duration
        // overrides each child's own duration.
        payButtonAnim.play(animatorX).with(animatorY).with(animatorAlpha);
        payButtonAnim.setDuration(1500);
        payButtonAnim.start();
    }

      /* clipboard events*/

    private void registerClipEvents() {
        if (clipboardManager == null)
            return;
        clipboardManager.addPrimaryClipChangedListener(this);
    }

    private void unRegisterClipEvents() {
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(this);
        }
    }

    /**
     * Shows a toast only when the new clip text equals pageNode, which the debug label's click
     * copies. Any failure while reading the clip is logged, not thrown.
     */
    @Override
    public void onPrimaryClipChanged() {
        try {
            if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                if (TextUtils.equals(text, pageNode)) {
                    Toast.makeText(VideoChatApp.get(), "已复制页面路径", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the clipboard listener and the endless animator refer to this dialog's views, so
        // both are released along with the view.
        unRegisterClipEvents();
        if (payButtonAnim != null) {
            payButtonAnim.cancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }
}
