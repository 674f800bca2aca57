/*
 * Binds diamond shop products into RecyclerView rows of item_diamond_shop_style2, showing either a
 * pulsing loading placeholder or a product card. A placeholder item (isAnim true) pulses the icon
 * and the gold text together, and turns the gold text into a fixed-size pill. A real product gets
 * its gold count, a price from the store SKU or from its own fields, a Lottie or static icon, a
 * hot badge and a discount label computed by ShopViewModel. Since views are recycled, each bind
 * first ends any pulse stored on tvGold, then resets size, background, listeners and alpha.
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
import com.zalnotix.android.databinding.ItemDiamondShopStyle2Binding;
import com.zalnotix.android.module.shop.ShopViewModel;

import unnamed.AlphaInterpolator;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.NumberUtils;
import unnamed.ProductSku;

public class DiamondStyle2Adapter extends BaseBindAdapter<ShopProductInfo, ItemDiamondShopStyle2Binding> {

    /**
     * Same context as the one given to the base adapter, used for getDiscountPrice; both view
     * models must be non-null, because every product bind queries them.
     */
    public Context adapterContext;
    public ShopPayViewModel payViewModel;
    public ShopViewModel shopViewModel;

    public DiamondStyle2Adapter(Context context, ShopPayViewModel payViewModel, ShopViewModel shopViewModel, ObservableArrayList<ShopProductInfo> products) {
        super(context, products);
        this.adapterContext = context;
        this.payViewModel = payViewModel;
        this.shopViewModel = shopViewModel;
    }

    @Override
    public int getLayoutItemId(int viewType) {
        // A single row layout serves every view type.
        return R.layout.item_diamond_shop_style2;
    }


    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemDiamondShopStyle2Binding binding, final ShopProductInfo productInfo, int position) {
        // A new AnimatorSet is made per bind; the one started on the recycled view before is kept
        // on tvGold and ended first, which leaves both views at full alpha.
        if (binding.tvGold.getTag() instanceof AnimatorSet) {
            ((AnimatorSet) binding.tvGold.getTag()).end();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Each animator moves alpha from 1 to 0.6 over 3000 ms with endless repeats, so the pulse
        // runs until it is ended or cancelled.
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
            // The cast needs tvGold's parent to be a LinearLayout; the placeholder pill is 42 by
            // 18 dp with a loading background, reverted in the product branch.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvGold.getLayoutParams();
            params.width = DensityUtils.dp2px(42f);
            params.height = DensityUtils.dp2px(18f);
            binding.tvGold.setLayoutParams(params);
            binding.tvGold.setBackgroundResource(R.drawable.bg_shop_loading_pill);
            // The tag keeps the set reachable, so a later bind of this view can end it before
            // starting a new one.
            binding.tvGold.setTag(animatorSet);
            animatorSet.start();
        } else {
            animatorSet.cancel();
            // Undoes the fixed pill size and background that a placeholder bind could have left on
            // this recycled view.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvGold.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            binding.tvGold.setLayoutParams(params);
            binding.tvGold.setBackground(null);
            binding.tvGold.setText(String.valueOf(productInfo.getGold()));
            // Under isItemShowGpOnly, the store SKU of the first product channel supplies the
            // price text, so at least one channel is needed; a missing SKU, like the other branch,
            // falls back to currency symbol plus the price rounded half-up.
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
                // Old composition listeners are cleared first, so only this item's load triggers
                // the fade; when it loads, the Lottie view goes to alpha 1 and the icon to 0 over
                // 350 ms.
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
            // The hot animation is started only while visible, and stopped before being hidden, so
            // no badge keeps animating off screen.
            if (shopViewModel.isHot(productInfo)) {
                binding.ivHot.setVisibility(View.VISIBLE);
                binding.hotAnimView.setVisibility(View.VISIBLE);
                binding.hotAnimView.startAnim();
            } else {
                binding.ivHot.setVisibility(View.GONE);
                binding.hotAnimView.stopAnim();
                binding.hotAnimView.setVisibility(View.GONE);
            }
            // The discount is worked out against the full item list; an empty string hides the
            // label with INVISIBLE, so its slot still takes space.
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
