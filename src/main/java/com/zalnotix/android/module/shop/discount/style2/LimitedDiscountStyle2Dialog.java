/*
 * Shows the style-2 limited-time discount offer, which works like style 1 but takes its views from
 * the data binding and can play a video header. When the user config names an offer style test
 * whose video file is already stored locally, that file plays muted and looping in place of the
 * static image, and the player is released on teardown. Product loading, price refresh from store
 * SKU details, the countdown, payment and self-dismissal on timer end or "token_pay_success"
 * follow the same order as in style 1. Opening is refused when the timer is stopped or a shop
 * dialog is showing.
 */
package com.zalnotix.android.module.shop.discount.style2;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.ShopPayViewModel;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.data.source.http.response.UserConfigResponse;
import com.zalnotix.android.databinding.DialogLimitedDiscountStyle2Binding;
import com.zalnotix.android.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.zalnotix.android.module.pay.PayDialog;
import com.zalnotix.android.module.shop.discount.LimitedDiscountViewModel;
import com.zalnotix.android.player.ScaleType;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;
import unnamed.DialogQueueManager;
import unnamed.CountTimeFormatter;
import unnamed.ProductSku;
import unnamed.RatingHelper;
import unnamed.DiscountTimerManager;
import unnamed.PriceFormatter;
import unnamed.VideoFileManager;
import unnamed.VideoPlayer;

public class LimitedDiscountStyle2Dialog extends CommonMvvmDialogFragment<DialogLimitedDiscountStyle2Binding, LimitedDiscountViewModel> {

    /**
     * App-wide pay view model; set in initData before init runs updateView.
     */
    public ShopPayViewModel payViewModel;
    public ShopProductInfo productInfo;
    /**
     * Null unless a local video was found in initView; onDestroyView releases it only when set.
     */
    public VideoPlayer videoPlayer;

    /**
     * pageNode goes to the base class and is reused for direct payment and for the PayDialog.
     */
    public LimitedDiscountStyle2Dialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_limited_discount_style2;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<LimitedDiscountViewModel> onBindViewModel() {
        return LimitedDiscountViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return  AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public String getClassName() {
        return LimitedDiscountStyle2Dialog.class.getName();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Posted so the status bar styling runs after attachment, and skipped once the activity is
        // gone.
        mBinding.getRoot().post(() -> {
            if (getActivity() != null) {
                ImmersionBar.with(this).statusBarDarkFont(true).init();
            }
        });
        // Reads the user config through this dialog's own view model, not through the pay view
        // model that showOffer used to pick this style.
        UserConfigResponse userConfigResponse = mViewModel.getUserConfig();
        // Video needs both a non-empty style value and a stored file for it; a missing file falls
        // back to the image even though this dialog was chosen for that style.
        if (userConfigResponse != null && !TextUtils.isEmpty(userConfigResponse.getOfferStyleTest())
                && VideoFileManager.get().hasVideoFile(userConfigResponse.getOfferStyleTest())) {
            mBinding.vVideo.setVisibility(View.VISIBLE);
            mBinding.ivImage.setVisibility(View.GONE);
            videoPlayer = new VideoPlayer(getActivity());
            videoPlayer.setNeedVideoView(true);
            videoPlayer.setDisplay(mBinding.vVideo, true);
            videoPlayer.setScaleType(ScaleType.CENTER_CROP);
            videoPlayer.setLooping(true);
            // Muted and looping; playback starts from the prepared callback rather than right
            // after prepareAsync.
            videoPlayer.setVolume(0.0F, 0.0F);
            videoPlayer.setDataSource(VideoFileManager.get().getVideoFilePath(userConfigResponse.getOfferStyleTest()));
            videoPlayer.setOnPreparedListener(player -> videoPlayer.start());
            videoPlayer.prepareAsync();
        } else {
            mBinding.vVideo.setVisibility(View.GONE);
            mBinding.ivImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            productInfo = (ShopProductInfo) bundle.getSerializable("key");
        }

        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Redraws when store SKU details arrive, so store-only products can show the store price.
        payViewModel.getSkuProductsAndPurchasesList().observe(this, skuDetails -> {
            if (productInfo != null && payViewModel.getShopProductInfo() != null) {
                updateView();
            }
        });
        // Must follow the payViewModel assignment because updateView reads it.
        init();

        // Uses only the first channel, which assumes the list has at least one entry.
        if (productInfo != null && productInfo.getProductChannels().get(0) != null) {
            RatingHelper.diamondLimitedTimeShowEvent(productInfo.getProductChannels().get(0).getPlatformProductId());
        }
        if (productInfo != null) {
            analytics();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvClose.setOnClickListener(view -> {
            if (productInfo != null && productInfo.getProductChannels().get(0) != null) {
                RatingHelper.diamondLimitedTimeCloseEvent(productInfo.getProductChannels().get(0).getPlatformProductId());
            }
            dismissAllowingStateLoss();
        });
        mBinding.tvPay.setOnClickListener(view -> {
            // One channel pays directly; several open a PayDialog, and the close text stays hidden
            // until that sheet is dismissed.
            if (productInfo != null && payViewModel.isGooglePlayAvailable(getContext(), productInfo)) {
                if (productInfo.getProductChannels().size() == 1) {
                    payViewModel.payForDiamond(getActivity(), productInfo.getProductChannels().get(0), true, TGAConstant.PayDiamondFrom.valueOf(productInfo.getPayFrom()), 6, "-1", pageNode);
                } else {
                    BaseBottomDialogFragment payDialog = PayDialog.create(productInfo, true, productInfo.getPayFrom(), 6, 0, productInfo.getIsHot(), "-1", pageNode);
                    payDialog.setOnDisMissListener(dialog ->
                            mBinding.tvClose.setVisibility(View.VISIBLE));
                    payDialog.show(getFragmentManager());
                    mBinding.tvClose.setVisibility(View.INVISIBLE);
                }

                if (productInfo != null && productInfo.getProductChannels().get(0) != null) {
                    RatingHelper.diamondLimitedPayEvent(productInfo.getProductChannels().get(0).getPlatformProductId(), "12", "6");
                }
            }
        });
    }

    private void init() {
        if (productInfo != null) {
            updateView();
            // With no running timer the countdown row is hidden and nothing is registered.
            if (DiscountTimerManager.get().isStart()) {
                mBinding.llCountdown.setVisibility(View.VISIBLE);
                // Same tag as style 1 and as the unregister call in onDestroyView.
                DiscountTimerManager.get().registerTickTimer("LimitedDiscountDialog", new DiscountTimerManager.TimerCallback() {
                    @Override
                    public void onTick(long time) {
                        String countTime = CountTimeFormatter.getCountTimeFromLong(time);
                        mBinding.tvCountdown.setText(countTime);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the offer when the timer ends.
                        dismissAllowingStateLoss();
                    }
                });
            } else {
                mBinding.llCountdown.setVisibility(View.GONE);
            }
        }

        // Dismisses after a successful purchase unless the activity is finishing or destroyed;
        // with no activity attached it still dismisses.
        EventBus.getDefault().register(this, "token_pay_success", () -> {
            if (getActivity() != null) {
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
            }
            dismissAllowingStateLoss();
        });
    }

    private void updateView() {
        String gold = "+" + String.valueOf(productInfo.getGold());
        mBinding.tvGold.setText(gold);

        String discountStr = mViewModel.getDiscount(getContext(), productInfo);
        mBinding.tvDiscount.setText(discountStr);

        // Store-only items show the live SKU price and the pay view model's computed original
        // price. Otherwise, or before SKU details exist, both texts use the product's prices
        // rounded half-up behind its currency symbol.
        if (payViewModel.isItemShowGpOnly(productInfo)) {
            ProductSku productSku = payViewModel.getItemProductSku(productInfo.getProductChannels().get(0));
            if (productSku != null) {
                mBinding.tvPrice.setText(productSku.getPrice());
                mBinding.tvOriginalPrice.setText(payViewModel.getDiscountPrice(productSku, productInfo));
            } else {
                mBinding.tvPrice.setText(String.format("%s%s", productInfo.getCurrencySymbol(), PriceFormatter.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice()))));
                mBinding.tvOriginalPrice.setText(String.format("%s%s", productInfo.getCurrencySymbol(), PriceFormatter.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getOriginalPrice()))));
            }
        } else {
            mBinding.tvPrice.setText(String.format("%s%s", productInfo.getCurrencySymbol(), PriceFormatter.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice()))));
            mBinding.tvOriginalPrice.setText(String.format("%s%s", productInfo.getCurrencySymbol(), PriceFormatter.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getOriginalPrice()))));
        }
    }

    private void analytics() {
        // The show analytics take a list, so the single product is wrapped in one.
        List<ShopProductInfo> productInfoList = new ArrayList<>();
        productInfoList.add(productInfo);
        RatingHelper.diamondShowEvent(productInfoList, 1, String.valueOf(productInfo.getPayFrom()), 6);
    }

    @Override
    public void onDestroyView() {
        // Stops ticks before the binding's views are destroyed.
        DiscountTimerManager.get().unRegisterTickTimer("LimitedDiscountDialog");
        if (productInfo != null) {
            List<ShopProductInfo> productInfoList = new ArrayList<>();
            productInfoList.add(productInfo);
            RatingHelper.diamondWindowCloseEvent(productInfoList, 12, 6);
            RatingHelper.diamondLimitedCloseEvent(productInfoList, "12", "6");
        }
        // Frees the looping player created in initView.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroyView();
    }

    @Override
    public void showDialog(Activity activity, FragmentManager manager) {
        // Refused when the discount timer is stopped or a shop dialog is flagged as showing; the
        // window is then disabled in DialogQueueManager instead of shown.
        if (!DiscountTimerManager.get().isStart() || VideoChatApp.get().isShowShopDialog()) {
            DialogQueueManager.getInstance().disableWindow("LimitedDiscountDialog");
            return;
        }
        super.showDialog(activity, manager);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    /**
     * Static accessor returning the dialog's generated binding.
     */
    public static ViewDataBinding getDataBinding(LimitedDiscountStyle2Dialog dialog) {
        return dialog.mBinding;
    }
}
