/*
 * Shows the diamond shop screen: a product list in one of three layouts chosen by the user config,
 * a balance, and an optional time-limited discount banner. Product, loading and error state arrive
 * through observers on a shared ShopPayViewModel, which fills mShopProductList; the adapter built
 * in initView redraws through a list-changed callback registered on that list. Tapping a product
 * or the discount banner goes through pay(), which either buys the single channel directly or
 * opens a PayDialog to pick one. A discount tick timer is registered under the key "ShopActivity"
 * and removed with the same key in onNormalDestroy.
 */
package com.zalnotix.android.module.shop;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.zalnotix.android.databinding.ActivityShopBinding;
import com.zalnotix.android.module.common.mvvm.activity.CommonMvvmActivity;
import com.zalnotix.android.module.pay.PayDialog;
import com.zalnotix.android.module.shop.adapter.DiamondBindAdapter;
import com.zalnotix.android.module.shop.adapter.DiamondStyle2Adapter;
import com.zalnotix.android.module.shop.adapter.DiamondStyle3Adapter;

import unnamed.ImageLoader;
import unnamed.TimeUtils;
import unnamed.ProductSku;
import unnamed.LogUtils;
import unnamed.RatingHelper;
import unnamed.ObservableListCallbacks;
import unnamed.DiscountTimerManager;
import unnamed.PriceUtils;

public class ShopActivity extends CommonMvvmActivity<ActivityShopBinding, ShopViewModel> {

    /**
     * Single backing list for whichever adapter initView creates; it holds real products or the
     * six loading placeholders, and it is also what the show and close analytics events report.
     */
    public ObservableArrayList<ShopProductInfo> mShopProductList = new ObservableArrayList<>();

    public ShopPayViewModel mShopPayViewModel;

    /**
     * Layout style, 1 by default, so a missing user config falls through to the DiamondBindAdapter
     * grid; 3 is a vertical list, 2 and anything else use a two-column grid.
     */
    public int mStyle = 1;
    public int mFrom = 0;
    /**
     * Passed unchanged to payForDiamond, PayDialog and every analytics event; nothing shown here
     * changes it.
     */
    public int mType = 1;
    /**
     * True while a PayDialog opened by pay() is on screen, so that repeated taps cannot stack
     * dialogs; the dialog's dismiss listener sets it back to false.
     */
    public boolean isShowPayDialog;
    public boolean isShowDiscount;

    /**
     * Callers outside an Activity, such as a service or the application context, need
     * FLAG_ACTIVITY_NEW_TASK, or Android refuses to start the activity. Only the numeric code of
     * payDiamondFrom travels in the "data" extra.
     */
    public static void start(Context context, TGAConstant.PayDiamondFrom payDiamondFrom) {
        Intent intent = new Intent(context, ShopActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("data", payDiamondFrom.from);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_shop;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent; pay() maps this number back to a
            // PayDiamondFrom, and analytics receive it as a number or string.
            mFrom = intent.getIntExtra("data", 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar(mBinding.toolbar, getResources().getString(R.string.shop_title));
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        if (userConfig != null) {
            mStyle = userConfig.getBigStorePageDisplayTest();
        }
        // Each branch shows the balance view that the userAsset observer writes to for the same
        // mStyle, and wires its adapter to mShopProductList the same way; only the adapter class
        // and the layout manager differ.
        if (mStyle == 3) {
            mBinding.tvBalance.setVisibility(View.GONE);
            mBinding.tvBalanceStyle3.setVisibility(View.VISIBLE);
            DiamondStyle3Adapter diamondBindAdapter = new DiamondStyle3Adapter(this, mShopPayViewModel, mViewModel, mShopProductList);
            diamondBindAdapter.setItemClickListener((shopProductInfo, position) -> {
                // Products with no pay channels ignore the click, because pay()
                // reads channel 0.
                if (shopProductInfo.getProductChannels() == null || shopProductInfo.getProductChannels().size() <= 0) {
                    return;
                }
                pay(shopProductInfo, false);
            });
            mShopProductList.addOnListChangedCallback(ObservableListCallbacks.getListChangedCallback(diamondBindAdapter));
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // With the item animator removed, clearing the list and refilling it in
            // initViewObservable redraws at once instead of playing change animations.
            mBinding.recyclerView.setItemAnimator(null);
            mBinding.recyclerView.setAdapter(diamondBindAdapter);
        } else if (mStyle == 2) {
            mBinding.tvBalance.setVisibility(View.VISIBLE);
            mBinding.tvBalanceStyle3.setVisibility(View.GONE);
            DiamondStyle2Adapter diamondBindAdapter = new DiamondStyle2Adapter(this, mShopPayViewModel, mViewModel, mShopProductList);
            diamondBindAdapter.setItemClickListener((shopProductInfo, position) -> {
                if (shopProductInfo.getProductChannels() == null || shopProductInfo.getProductChannels().size() <= 0) {
                    return;
                }
                pay(shopProductInfo, false);
            });
            mShopProductList.addOnListChangedCallback(ObservableListCallbacks.getListChangedCallback(diamondBindAdapter));
            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            mBinding.recyclerView.setItemAnimator(null);
            mBinding.recyclerView.setAdapter(diamondBindAdapter);
        } else {
            mBinding.tvBalance.setVisibility(View.VISIBLE);
            mBinding.tvBalanceStyle3.setVisibility(View.GONE);
            DiamondBindAdapter diamondBindAdapter = new DiamondBindAdapter(this, mShopPayViewModel, mViewModel, mShopProductList);
            diamondBindAdapter.setItemClickListener((shopProductInfo, position) -> {
                if (shopProductInfo.getProductChannels() == null || shopProductInfo.getProductChannels().size() <= 0) {
                    return;
                }
                pay(shopProductInfo, false);
            });
            mShopProductList.addOnListChangedCallback(ObservableListCallbacks.getListChangedCallback(diamondBindAdapter));
            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            mBinding.recyclerView.setItemAnimator(null);

            mBinding.recyclerView.setAdapter(diamondBindAdapter);
        }


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // When the SKU data arrives, the shop list is reloaded with getShopList(0), and the result
        // comes back through getDiamondProductList below.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, productChannels -> mShopPayViewModel.getShopList(0));
        // A second observer on the same LiveData redraws the discount banner, because the banner's
        // price can come from the SKU that has just loaded.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, productChannels -> {
            ShopProductInfo shopProductInfo = mShopPayViewModel.getShopProductInfo();
            if (shopProductInfo != null) {
                setupDiscountView(shopProductInfo);
            }
        });
        mShopPayViewModel.getCommonUC().getShowLoadingViewEvent().observe(this, aBoolean -> {
            // While loading, the list is replaced with the view model's placeholder items, so the
            // adapter draws skeleton rows rather than an empty list.
            if (aBoolean) {
                mShopProductList.clear();
                mShopProductList.addAll(mViewModel.getLoadingData());
            } else {
                mBinding.stateLayout.showContent();
            }
        });
        mShopPayViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, aBoolean -> {
            if (aBoolean) {
                mBinding.stateLayout.showRetry();
            } else {
                mBinding.stateLayout.showContent();
            }
        });
        mShopPayViewModel.getCommonUC().getShowNoDataViewEvent().observe(this, aBoolean -> {
            if (aBoolean) {
                mBinding.stateLayout.showEmpty();
            } else {
                mBinding.stateLayout.showContent();
            }
        });
        mShopPayViewModel.getDiamondProductList().observe(this, shopProductInfos -> {
            mShopProductList.clear();
            mShopProductList.addAll(shopProductInfos);
            // The outer scroll view is moved back to the top 350 ms after the list is replaced.
            // The show event then reports 1 if a discount banner is currently visible and 0
            // otherwise.
            mBinding.scrollView.postDelayed(() -> {
                mBinding.scrollView.scrollTo(0, 0);
            }, 350);
            RatingHelper.diamondShowEvent(mShopProductList, isShowDiscount ? 1 : 0, String.valueOf(mFrom), 1);
        });
        mViewModel.getUserAsset().observe(this, integer -> {
            // The balance goes to the same TextView that initView made visible for this mStyle.
            if (mStyle == 3) {
                mBinding.tvBalanceStyle3.setText(String.valueOf(integer));
            } else {
                mBinding.tvBalance.setText(String.valueOf(integer));
            }
        });
        mShopPayViewModel.mDiscountProductData.observe(this, shopProductInfo -> setupDiscountView(shopProductInfo));
    }

    /**
     * Runs only when isGooglePlayAvailable accepts the product; otherwise the tap does nothing and
     * logs nothing. With one channel the purchase starts directly on channel 0 and isMultiple is
     * "0". With several channels the user picks one in PayDialog and isMultiple is "1". The click
     * event is logged in both cases, even when a dialog is already open and no new one is shown.
     */
    private void pay(ShopProductInfo shopProductInfo, boolean isFromDiscount) {
        if (mShopPayViewModel.isGooglePlayAvailable(this, shopProductInfo)) {
            String isMultiple;
            if (shopProductInfo.getProductChannels().size() == 1) {
                isMultiple = "0";
                mShopPayViewModel.payForDiamond(this, shopProductInfo.getProductChannels().get(0), isFromDiscount, TGAConstant.PayDiamondFrom.valueOf(mFrom), mType, "-1", pageNode);
            } else {
                isMultiple = "1";
                if (!isShowPayDialog) {
                    BaseBottomDialogFragment dialog = PayDialog.create(shopProductInfo, isFromDiscount, mFrom, mType, 0, shopProductInfo.getIsHot(), "-1", pageNode);
                    dialog.setOnDisMissListener(dialog1 -> isShowPayDialog = false);
                    dialog.show(getSupportFragmentManager());
                    isShowPayDialog = true;
                }
            }
            RatingHelper.diamondItemClickEvent(mType, String.valueOf(shopProductInfo.getPackageId()), mFrom, "-1", isMultiple);
        }
    }

    @Override
    public Class<ShopViewModel> onBindViewModel() {
        return ShopViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner animation that initDiscountView starts.
        mBinding.animView.stopAnim();
    }

    @Override
    public void onNormalDestroy() {
        super.onNormalDestroy();
        // Uses the same key as registerTickTimer in setupDiscountView, so this screen's countdown
        // listener no longer receives ticks.
        DiscountTimerManager.get().unRegisterTickTimer("ShopActivity");
        RatingHelper.diamondWindowCloseEvent(mShopProductList, mFrom, mType);
    }

    /**
     * The banner is hidden whenever the shared discount timer is not running, or when there is no
     * product. Otherwise it is filled, given a countdown, and made clickable, and clicking it
     * calls pay() with isFromDiscount set to true.
     */
    private void setupDiscountView(ShopProductInfo shopProductInfo) {
        if (!DiscountTimerManager.get().isStart() || shopProductInfo == null) {
            mBinding.discountLayout.setVisibility(View.GONE);
            return;
        }
        isShowDiscount = true;
        initDiscountView(shopProductInfo);
        DiscountTimerManager.get().registerTickTimer("ShopActivity", new DiscountTimerManager.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is formatted by TimeUtils into the countdown text on every
                // tick.
                String countTimeFromLong = TimeUtils.getCountTimeFromLong(millisUntilFinished);
                mBinding.tvCountdown.setText(countTimeFromLong);
            }

            @Override
            public void onFinish() {
                // Clearing the flag makes later show events report 0.
                isShowDiscount = false;
                mBinding.discountLayout.setVisibility(View.GONE);
            }

        });
        mBinding.discountLayout.setOnClickListener(v -> pay(shopProductInfo, true));
        // Posted, so it scrolls after the banner has become visible and has been laid out.
        mBinding.scrollView.post(() -> mBinding.scrollView.scrollTo(0, 0));
    }

    private void initDiscountView(ShopProductInfo shopProductInfo) {
        mBinding.discountLayout.setVisibility(View.VISIBLE);
        mBinding.tvGold.setText(String.valueOf(shopProductInfo.getGold()));
        // For a Google Play-only item that has a loaded SKU, the store's localized price is shown,
        // and the struck-through price comes from getDiscountPrice. Without a SKU, or for any
        // other item, both prices are built from the server's currency symbol and amounts rounded
        // half-up.
        if (mShopPayViewModel.isItemShowGpOnly(shopProductInfo)) {
            ProductSku productSku = mShopPayViewModel.getItemProductSku(shopProductInfo.getProductChannels().get(0));
            if (productSku != null) {
                mBinding.tvPrice.setText(productSku.getPrice());
                mBinding.tvOriginalPrice.setText(mShopPayViewModel.getDiscountPrice(productSku, shopProductInfo));
            } else {
                mBinding.tvPrice.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
                mBinding.tvOriginalPrice.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getOriginalPrice()))));
            }
        } else {
            mBinding.tvPrice.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
            mBinding.tvOriginalPrice.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getOriginalPrice()))));
        }
        // An animation URL takes priority over a static image. ivDiscount stays visible until the
        // Lottie composition loads, and then the two views swap. If the product has neither an
        // animation nor an image, neither view's visibility is changed here.
        if (!TextUtils.isEmpty(shopProductInfo.getAnimation())) {
            mBinding.lottieDiscount.setAnimationFromUrl(shopProductInfo.getAnimation());
            mBinding.lottieDiscount.setFailureListener(LogUtils::e);
            mBinding.ivDiscount.setVisibility(View.VISIBLE);
            mBinding.lottieDiscount
                    .addLottieOnCompositionLoadedListener(composition -> {
                        mBinding.lottieDiscount.setVisibility(View.VISIBLE);
                        mBinding.ivDiscount.setVisibility(View.GONE);
                    });
            mBinding.lottieDiscount.playAnimation();
        } else if (!TextUtils.isEmpty(shopProductInfo.getImage())) {
            mBinding.ivDiscount.setVisibility(View.VISIBLE);
            mBinding.lottieDiscount.setVisibility(View.GONE);
            ImageLoader.with(this).load(shopProductInfo.getImage()).placeholder(R.mipmap.icon_diamond).into(mBinding.ivDiscount);
        }
        mBinding.animView.startAnim();
        String discount = mViewModel.getDiscount(this, shopProductInfo);
        mBinding.tvDiscount.setText(discount);
        mBinding.discountLayout.post(() -> {
            //执行抖动动画
            ObjectAnimator m = ObjectAnimator.ofFloat(mBinding.discountLayout, View.ROTATION_Y, 0, 3.5f, 0, -3.5f, 0);
            m.setRepeatCount(2);
            m.setDuration(600);
            m.setStartDelay(500);
            m.start();
        });
    }

}
