/*
 * Shows the style-1 limited-time discount offer as a dialog fragment. It reads the product from
 * its arguments, fills the gold, discount and price texts, runs a countdown from the shared
 * discount timer and starts payment from the pay button. Prices are redrawn whenever the app-wide
 * pay view model publishes store SKU details, and the dialog closes itself when the timer ends or
 * a "token_pay_success" event arrives. Opening is refused when the timer is not running or a shop
 * dialog is already showing, and teardown unregisters the timer callback and sends close
 * analytics.
 */
package com.zalnotix.android.module.shop.discount.style1;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalnotix.android.databinding.DialogLimitedDiscountBinding;
import com.zalnotix.android.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.zalnotix.android.module.pay.PayDialog;
import com.zalnotix.android.module.shop.discount.LimitedDiscountViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;
import unnamed.DialogQueueManager;
import unnamed.CountTimeFormatter;
import unnamed.ProductSku;
import unnamed.RatingHelper;
import unnamed.DiscountTimerManager;
import unnamed.PriceFormatter;

public class LimitedDiscountDialog extends CommonMvvmDialogFragment<DialogLimitedDiscountBinding, LimitedDiscountViewModel> {

    public ImageView closeButton;
    public TextView payButton;
    public TextView countdownText;
    public TextView goldText;
    public TextView discountText;
    public TextView originalPriceText;
    public TextView priceText;
    /**
     * App-scoped pay view model shared with the rest of the shop; it must be assigned in initData
     * before updateView or the pay button use it.
     */
    public ShopPayViewModel payViewModel;
    /**
     * Null when the dialog has no arguments; view updates, analytics and payment are skipped in
     * that case.
     */
    public ShopProductInfo productInfo;
    public LinearLayout countdownLayout;

    public LimitedDiscountDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_limited_discount;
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
        return LimitedDiscountDialog.class.getName();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        closeButton = view.findViewById(R.id.iv_close);
        payButton = view.findViewById(R.id.tv_pay);
        countdownText = view.findViewById(R.id.tv_countdown);
        goldText = view.findViewById(R.id.tv_gold);
        discountText = view.findViewById(R.id.tv_discount);
        originalPriceText = view.findViewById(R.id.tv_original_price);
        priceText = view.findViewById(R.id.tv_price);
        countdownLayout = view.findViewById(R.id.ll_countdown);
        // Posted so the status bar styling runs after the view is attached, and skipped if the
        // fragment has lost its activity by then.
        mBinding.getRoot().post(() -> {
            if (getActivity() != null) {
                ImmersionBar.with(this).statusBarDarkFont(true).init();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            productInfo = (ShopProductInfo) bundle.getSerializable("key");
        }

        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Redraws once store SKU details arrive, so a store-only product can switch from the
        // server prices to the store's price.
        payViewModel.getSkuProductsAndPurchasesList().observe(this, skuDetails -> {
            if (productInfo != null && payViewModel.getShopProductInfo() != null) {
                updateView();
            }
        });
        // Runs after payViewModel is set, since updateView reads it.
        init();

        // Only the first product channel is checked; reading it assumes the channel list is not
        // empty.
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
        closeButton.setOnClickListener(view -> {
            if (productInfo != null && productInfo.getProductChannels().get(0) != null) {
                RatingHelper.diamondLimitedTimeCloseEvent(productInfo.getProductChannels().get(0).getPlatformProductId());
            }
            dismissAllowingStateLoss();
        });
        payButton.setOnClickListener(view -> {
            // With one channel the purchase starts at once; with several, a PayDialog lets the
            // user choose, and the close button stays hidden until that sheet is dismissed, so the
            // offer cannot be closed beneath it.
            if (productInfo != null && payViewModel.isGooglePlayAvailable(getContext(), productInfo)) {
                if (productInfo.getProductChannels().size() == 1) {
                    payViewModel.payForDiamond(getActivity(), productInfo.getProductChannels().get(0), true, TGAConstant.PayDiamondFrom.valueOf(productInfo.getPayFrom()), 6, "-1", pageNode);
                } else {
                    BaseBottomDialogFragment payDialog = PayDialog.create(productInfo, true, productInfo.getPayFrom(), 6, 0, productInfo.getIsHot(), "-1", pageNode);
                    payDialog.setOnDisMissListener(dialog ->
                            closeButton.setVisibility(View.VISIBLE));
                    payDialog.show(getFragmentManager());
                    closeButton.setVisibility(View.INVISIBLE);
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
            // Without a running timer the countdown row is hidden and no tick callback is
            // registered.
            if (DiscountTimerManager.get().isStart()) {
                countdownLayout.setVisibility(View.VISIBLE);
                // Registered under the same tag that onDestroyView unregisters; the style-2 dialog
                // uses this tag too.
                DiscountTimerManager.get().registerTickTimer("LimitedDiscountDialog", new DiscountTimerManager.TimerCallback() {
                    @Override
                    public void onTick(long time) {
                        String countTime = CountTimeFormatter.getCountTimeFromLong(time);
                        getCountdownView(LimitedDiscountDialog.this).setText(countTime);
                    }

                    @Override
                    public void onFinish() {
                        // The offer has expired, so the dialog closes itself.
                        dismissAllowingStateLoss();
                    }
                });
            } else {
                countdownLayout.setVisibility(View.GONE);
            }
        }

        // A successful purchase closes the offer; a finishing or destroyed activity is left alone,
        // while a detached fragment still dismisses.
        EventBus.getDefault().register(this, "token_pay_success", () -> {
            if (getActivity() != null) {
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
            }
            dismissAllowingStateLoss();
        });
    }

    /**
     * Shows "+" followed by the gold amount, the percent label from the view model, and a price
     * pair whose source depends on the item.
     */
    private void updateView() {
        String gold = "+" + String.valueOf(productInfo.getGold());
        goldText.setText(gold);

        String discountStr = mViewModel.getDiscount(getContext(), productInfo);
        discountText.setText(discountStr);

        // Store-only items take the live SKU price and an original price computed by the pay view
        // model. If SKU details are not loaded yet, or for other items, both prices come from the
        // product, rounded half-up and prefixed with its currency symbol.
        if (payViewModel.isItemShowGpOnly(productInfo)) {
            ProductSku productSku = payViewModel.getItemProductSku(productInfo.getProductChannels().get(0));
            if (productSku != null) {
                priceText.setText(productSku.getPrice());
                originalPriceText.setText(payViewModel.getDiscountPrice(productSku, productInfo));
            } else {
                priceText.setText(String.format("%s%s", productInfo.getCurrencySymbol(), PriceFormatter.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice()))));
                originalPriceText.setText(String.format("%s%s", productInfo.getCurrencySymbol(), PriceFormatter.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getOriginalPrice()))));
            }
        } else {
            priceText.setText(String.format("%s%s", productInfo.getCurrencySymbol(), PriceFormatter.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice()))));
            originalPriceText.setText(String.format("%s%s", productInfo.getCurrencySymbol(), PriceFormatter.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getOriginalPrice()))));
        }
    }

    private void analytics() {
        // Reports the show event with the single product wrapped in a one-item list.
        List<ShopProductInfo> productInfoList = new ArrayList<>();
        productInfoList.add(productInfo);
        RatingHelper.diamondShowEvent(productInfoList, 1, String.valueOf(productInfo.getPayFrom()), 6);
    }

    @Override
    public void onDestroyView() {
        // Unregistered first so no tick reaches the views while they are torn down.
        DiscountTimerManager.get().unRegisterTickTimer("LimitedDiscountDialog");
        if (productInfo != null) {
            List<ShopProductInfo> productInfoList = new ArrayList<>();
            productInfoList.add(productInfo);
            RatingHelper.diamondWindowCloseEvent(productInfoList, 12, 6);
            RatingHelper.diamondLimitedCloseEvent(productInfoList, "12", "6");
        }
        super.onDestroyView();
    }

    @Override
    public void showDialog(Activity activity, FragmentManager manager) {
        // Refused when the discount timer is not running or a shop dialog is flagged as showing;
        // in that case the window is disabled in DialogQueueManager instead of shown.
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
     * Static accessor used by the anonymous timer callback to reach the countdown text of the
     * given dialog.
     */
    public static TextView getCountdownView(LimitedDiscountDialog dialog) {
        return dialog.countdownText;
    }
}
