/*
 * Binds diamond shop products into RecyclerView rows built from item_diamond_shop, choosing per
 * item between a loading placeholder and a full product card. For a placeholder item (isAnim
 * true), the icon and gold text pulse in alpha, and the gold text becomes a fixed-size pill.
 * Otherwise the row shows the gold amount, a price from ShopPayViewModel or from the product's own
 * fields, a Lottie or static icon, a hot badge and a discount label from ShopViewModel. Rows are
 * recycled, so each bind resets what an earlier bind may have left: the running pulse, layout
 * size, background, listeners and alpha.
 */
package com.zalnotix.android.module.shop.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.zalnotix.android.R;
import com.zalnotix.android.data.ShopPayViewModel;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.databinding.ItemDiamondShopBinding;
import com.zalnotix.android.module.shop.ShopViewModel;

import unnamed.AlphaInterpolator;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.NumberUtils;
import unnamed.ProductSku;

public class DiamondBindAdapter extends BaseBindAdapter<ShopProductInfo, ItemDiamondShopBinding> {
    /**
     * Kept alongside the base adapter's context and handed to getDiscountPrice; the two view
     * models are not null-checked, and every non-placeholder bind calls both.
     */
    public Context adapterContext;
    public ShopPayViewModel payViewModel;
    public ShopViewModel shopViewModel;

    public DiamondBindAdapter(Context context, ShopPayViewModel payViewModel, ShopViewModel shopViewModel, ObservableArrayList<ShopProductInfo> products) {
        super(context, products);
        this.adapterContext = context;
        this.payViewModel = payViewModel;
        this.shopViewModel = shopViewModel;
    }

    @Override
    public int getLayoutItemId(int viewType) {
        // Every view type inflates the same row layout.
        return R.layout.item_diamond_shop;
    }


    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemDiamondShopBinding binding, final ShopProductInfo productInfo, int position) {
        // A new AnimatorSet is built on every bind; the one an earlier bind of this recycled view
        // started is kept on tvGold and ended first, which leaves both views at full alpha.
        if (binding.tvGold.getTag() instanceof AnimatorSet) {
            ((AnimatorSet) binding.tvGold.getTag()).end();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators take alpha from 1 to 0.6 over 3000 ms and repeat without end, so the pair
        // keeps pulsing until something ends or cancels it.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(binding.ivIcon, "alpha", 1f, 0.6f);
        anim1.setDuration(3000);
        anim1.setInterpolator(new AlphaInterpolator());
        anim1.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(binding.tvGold, "alpha", 1f, 0.6f);
        anim2.setDuration(3000);
        anim2.setInterpolator(new AlphaInterpolator());
        anim2.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.playTogether(anim1, anim2);

        if (productInfo.isAnim()) {
            binding.tvDiscount.setVisibility(View.INVISIBLE);
            binding.ivIcon.setVisibility(View.VISIBLE);
            binding.lottieView.setVisibility(View.GONE);
            // The cast holds only while tvGold sits in a LinearLayout; the fixed 42 by 18 dp size
            // and pill background are undone in the other branch.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvGold.getLayoutParams();
            params.width = DensityUtils.dp2px(42f);
            params.height = DensityUtils.dp2px(18f);
            binding.tvGold.setLayoutParams(params);
            binding.tvGold.setBackgroundResource(R.drawable.bg_shop_loading_pill);
            // Stored as the tag so that the next bind of this same view can find and end the
            // running set.
            binding.tvGold.setTag(animatorSet);
            animatorSet.start();
        } else {
            animatorSet.cancel();
            // Restores the wrap-content size and the empty background that a placeholder bind may
            // have left on this recycled view.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvGold.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            binding.tvGold.setLayoutParams(params);
            binding.tvGold.setBackground(null);
            binding.tvGold.setText(String.valueOf(productInfo.getGold()));
            // When isItemShowGpOnly holds, the SKU price for the first product channel is
            // preferred, so the channel list must hold at least one entry; with no SKU, or when
            // the check fails, the text is the currency symbol followed by getPrice rounded
            // half-up by NumberUtils.
            if (payViewModel.isItemShowGpOnly(productInfo)) {
                ProductSku skuDetail = payViewModel.getItemProductSku(productInfo.getProductChannels().get(0));
                if (skuDetail != null) {
                    binding.tvPrice.setText(skuDetail.getPrice());
                } else {
                    binding.tvPrice.setText(String.format("%s%s", productInfo.getCurrencySymbol(),
                            NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice()))));
                }
            } else {
                binding.tvPrice.setText(String.format("%s%s", productInfo.getCurrencySymbol(),
                        NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice()))));
            }
            if (!TextUtils.isEmpty(productInfo.getAnimation())) {
                binding.lottieView.setVisibility(View.VISIBLE);
                binding.lottieView.setAnimationFromUrl(productInfo.getAnimation());
                binding.lottieView.setFailureListener(e -> {
                    LogUtils.i(e);
                });
                // Earlier composition listeners are removed before one is added, so a recycled
                // view never crossfades for an item it no longer shows; once the composition
                // loads, the Lottie view fades in over 350 ms while the static icon fades out.
                binding.lottieView.removeAllLottieOnCompositionLoadedListener();
                binding.lottieView.addLottieOnCompositionLoadedListener(composition -> {
                    binding.lottieView.animate().alpha(1f).setDuration(350L).start();
                    binding.ivIcon.animate().alpha(0.0f).setDuration(350L).start();
                });
                binding.lottieView.playAnimation();
            } else if (!TextUtils.isEmpty(productInfo.getImage())) {
                binding.ivIcon.animate().alpha(1f).setDuration(350L).start();
                binding.lottieView.animate().alpha(0f).setDuration(350L).start();
                ImageLoader.with(context).load(productInfo.getImage()).placeholder(R.drawable.ic_diamond_placeholder).into(binding.ivIcon);
            }
            // The hot animation is stopped before its view is hidden, so it does not keep running
            // on a gone view.
            if (shopViewModel.isHot(productInfo)) {
                binding.ivHot.setVisibility(View.VISIBLE);
                binding.hotAnimView.setVisibility(View.VISIBLE);
                binding.hotAnimView.startAnim();
            } else {
                binding.ivHot.setVisibility(View.GONE);
                binding.hotAnimView.stopAnim();
                binding.hotAnimView.setVisibility(View.GONE);
            }
            // The whole item list is passed, so the discount text can depend on the other
            // products; an empty result uses INVISIBLE, which keeps the label's space in the row.
            String discount = shopViewModel.getDiscountPrice(adapterContext, getItems(), productInfo);
            if (TextUtils.isEmpty(discount)) {
                binding.tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText(discount);
            }
        }
    }
}
