/*
 * A RecyclerView adapter that shows each payment channel as a row with an icon, name, price and
 * optional bonus badge. The badge compares the channel's gold-per-price rate with that of the
 * lowest-rate channel, which is found once and cached in leastValueChannel. Each row's highlight
 * comes from the item's isSelect flag. A tap reports the channel, its position and the price text
 * as displayed, and PayDialog puts that text in its title.
 */
package com.zalnotix.android.module.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.zalnotix.android.R;
import com.zalnotix.android.data.ShopPayViewModel;
import com.zalnotix.android.data.source.http.response.ProductChannels;
import com.zalnotix.android.databinding.AdapterItemPayListBinding;

import unnamed.ImageLoader;
import unnamed.SkuProduct;
import unnamed.NumberFormatUtils;

public class PayListAdapter extends BaseBindAdapter<ProductChannels, AdapterItemPayListBinding> {
    public ShopPayViewModel shopPayViewModel;
    /**
     * Filled lazily on the first getDiscountPrice call and then kept, even if the items change
     * afterwards.
     */
    public ProductChannels leastValueChannel;
    public Context appContext;

    public PayListAdapter(Context context, ShopPayViewModel viewModel, ObservableArrayList<ProductChannels> list) {
        super(context, list);
        shopPayViewModel = viewModel;
        appContext = context;
    }

    @Override
    public int getLayoutItemId(int viewType) {
        return R.layout.adapter_item_pay_list;
    }

    /**
     * Returns the channel with the lowest gold-per-price rate, or null when the list is empty.
     */
    private ProductChannels getLeastValue() {
        if (getItems().size() > 0) {
            ProductChannels minChannel = getItems().get(0);
            for (ProductChannels channel : getItems()) {
                // The strict comparison keeps the earliest channel when rates tie.
                if (minChannel.getGold() / minChannel.getPrice() > channel.getGold() / channel.getPrice()) {
                    minChannel = channel;
                }
            }
            return minChannel;
        } else return null;
    }

    private String getPrice(ProductChannels data) {
        return data.getCurrencySymbol() + NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getPrice()));
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, AdapterItemPayListBinding binding, final ProductChannels data, final int pos) {
        ImageLoader.with(context).load(data.getChannelIcon()).placeholder(R.drawable.payment_icon_unknown).error(R.drawable.payment_icon_unknown).into(binding.channelIcon);

        // Only a first row whose channel is 0 can show a store SKU price. It falls back to the
        // symbol plus the rounded price while no SKU is found.
        if (data.getChannel()==0&&pos==0){
            SkuProduct skuProduct = shopPayViewModel.getItemProductSku(data);
            if (skuProduct != null) {
                binding.priceText.setText(skuProduct.getPrice());
            }else {
                binding.priceText.setText(getPrice(data));
            }

        }else {
            binding.priceText.setText(getPrice(data));
        }

        String discountString = getDiscountPrice(appContext, data);
        if (TextUtils.isEmpty(discountString)) {
            binding.discountText.setVisibility(View.GONE);
        } else {
            binding.discountText.setVisibility(View.VISIBLE);
            binding.discountText.setText(discountString);
        }
        binding.channelName.setText(data.getChannelName());
        // The background follows isSelect, so the caller must update the flags and refresh the
        // list after a tap.
        binding.itemContainer.setBackgroundResource(data.isSelect() ? R.drawable.button_cta_normal_drawable : R.drawable.button_cta_unselect_drawable);
        viewHolder.itemView.setOnClickListener(v -> {
            if (onPayItemClickListener != null) {
                // Passes the price text as displayed, so the dialog title matches whichever price
                // source this row used.
                onPayItemClickListener.onItemClick(data, pos, binding.priceText.getText().toString());
            }
        });
    }

    /**
     * Returns bonus text for a channel that costs more than the lowest-rate channel and yields a
     * higher gold-per-price rate; otherwise it returns null. Example: the lowest-rate channel
     * gives 100 gold for 1, a rate of 100, and a channel giving 600 gold for 5 has a rate of 120.
     * Then (120 - 100) / 100 = 0.2, which rounds to 20, so the text is cash_more filled with "20"
     * and "%".
     */
    public String getDiscountPrice(Context context, ProductChannels channel) {
        if (leastValueChannel == null) {
            leastValueChannel = getLeastValue();
        }
        String discountString = null;
        if (getItems().size() > 0 && leastValueChannel != null) {
            // Zero prices are excluded here, before either price is used as a divisor.
            if (channel.getPrice() > leastValueChannel.getPrice()
                    && leastValueChannel.getPrice() != 0
                    && channel.getPrice() != 0) {

                double minCoinRate = leastValueChannel.getGold() / leastValueChannel.getPrice();
                double currentCoinRate = channel.getGold() / channel.getPrice();
                double compare = 0;
                if (minCoinRate != 0) {
                    compare = (currentCoinRate - minCoinRate) / minCoinRate;
                }
                // Rounded to a whole percent; a result of 0 or below gives no badge, and the row
                // hides its discount text.
                long rateNumber = Math.round(compare * 100);
                if (rateNumber > 0)
                    discountString = context.getResources().getString(R.string.cash_more, String.valueOf(rateNumber), "%");
            }
        }
        return discountString;
    }

    public interface PayItemClickListener {
        void onItemClick(ProductChannels data, int pos, String priceText);
    }

    public PayItemClickListener onPayItemClickListener;

    public void setOnPayItemClickListener(PayItemClickListener onPayItemClickListener) {
        this.onPayItemClickListener = onPayItemClickListener;
    }

}
