/*
 * Binds diamond shop products into rows of item_diamond_shop_style3, either as a loading
 * placeholder or as a product card. A placeholder item (isAnim true) shows ivLoading pulsing in
 * alpha and hides the gold, price and hot badge. A product shows its gold, price, hot badge,
 * discount and a background chosen by isSelect. The pulse is stored as ivLoading's tag, so every
 * rebind of a recycled row can end it before choosing a branch.
 */
package com.zalnotix.android.module.shop.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.zalnotix.android.R;
import com.zalnotix.android.data.ShopPayViewModel;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.databinding.ItemDiamondShopStyle3Binding;
import com.zalnotix.android.module.shop.ShopViewModel;

import unnamed.AlphaInterpolator;
import unnamed.NumberUtils;
import unnamed.ProductSku;

public class DiamondStyle3Adapter extends BaseBindAdapter<ShopProductInfo, ItemDiamondShopStyle3Binding> {

    /**
     * The context also given to the base adapter, passed on to getDiscountPrice; the view models
     * are used without null checks on every product bind.
     */
    public Context adapterContext;
    public ShopPayViewModel payViewModel;
    public ShopViewModel shopViewModel;

    public DiamondStyle3Adapter(Context context, ShopPayViewModel payViewModel, ShopViewModel shopViewModel, ObservableArrayList<ShopProductInfo> products) {
        super(context, products);
        this.adapterContext = context;
        this.payViewModel = payViewModel;
        this.shopViewModel = shopViewModel;
    }

    @Override
    public int getLayoutItemId(int viewType) {
        // All view types share one row layout.
        return R.layout.item_diamond_shop_style3;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemDiamondShopStyle3Binding binding, final ShopProductInfo productInfo, int position) {
        // A new animator is made per bind; a pulse started by an earlier bind on the same recycled
        // view is kept on ivLoading and ended first.
        if (binding.ivLoading.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) binding.ivLoading.getTag()).end();
        }
        // Alpha goes from 1 to 0.6 over 3000 ms and repeats without end; only the placeholder
        // branch starts it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "alpha", 1f, 0.6f);
        objectAnimator.setDuration(3000);
        objectAnimator.setInterpolator(new AlphaInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        if (productInfo.isAnim()) {
            // INVISIBLE keeps the space of gold, price and hot badge, and tvDiscount stays VISIBLE
            // with no text, so the placeholder row keeps its slots laid out.
            binding.ivLoading.setVisibility(View.VISIBLE);
            binding.tvGold.setVisibility(View.INVISIBLE);
            binding.tvPrice.setVisibility(View.INVISIBLE);
            binding.ivHot.setVisibility(View.INVISIBLE);
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(null);
            binding.layoutItem.setBackground(null);
            // 属性动画
            binding.ivLoading.setTag(objectAnimator);
            objectAnimator.start();
        } else {
            // 属性动画
            objectAnimator.cancel();
            // Reverses the visibility changes that a placeholder bind may have left on this
            // recycled view.
            binding.ivLoading.setVisibility(View.GONE);
            binding.tvGold.setVisibility(View.VISIBLE);
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.tvGold.setText(String.valueOf(productInfo.getGold()));

            // With isItemShowGpOnly, the SKU price of the first product channel wins, which needs
            // at least one channel; otherwise, or with no SKU, the currency symbol is joined to
            // the price rounded half-up.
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
            // A non-hot product drops the badge with GONE, unlike the placeholder, which keeps its
            // space.
            binding.ivHot.setVisibility(shopViewModel.isHot(productInfo) ? View.VISIBLE : View.GONE);
            // The discount is computed against all items; an empty result uses GONE here, so the
            // label takes no space.
            String discount = shopViewModel.getDiscountPrice(adapterContext, getItems(), productInfo);
            if (TextUtils.isEmpty(discount)) {
                binding.tvDiscount.setVisibility(View.GONE);
            } else {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText(discount);
            }
            // The selection background is set only for real products; a placeholder row clears it.
            binding.layoutItem.setBackgroundResource(productInfo.isSelect() ? R.drawable.bg_shop_item_selected : R.drawable.bg_shop_item_unselected);
        }
    }
}
