/*
 * Supplies ShopActivity with the user's diamond balance as LiveData from the repository, and with
 * derived product values. These are a discount percentage against the original price, a discount
 * against the product with the least gold per unit of price, and six placeholder rows for the
 * loading state. The least-rate product is cached in a public field on first use.
 */
package com.zalnotix.android.module.shop;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalnotix.android.R;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShopViewModel extends CommonViewModel<DataRepository> {
    /**
     * Cached on the first getDiscountPrice call and never recomputed in this class, so later
     * changes to the list do not change the baseline.
     */
    public ShopProductInfo leastRateInfo;
    public LiveData<Integer> userAsset;
    public ShopViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        userAsset = repository.getLiveUserAsset();
    }

    /**
     * Returns null for an empty list; otherwise it returns the first product with the lowest
     * gold/price ratio. For example, with (100 gold, price 1) and (600, 5), the ratios are 100 and
     * 120, so the first product is picked.
     */
    private ShopProductInfo getLeastRateInfo(ObservableArrayList<ShopProductInfo> observableArrayList) {
        ShopProductInfo leastRateInfo = null;
        if (observableArrayList.size() > 0) {
            leastRateInfo = observableArrayList.get(0);
            for (ShopProductInfo shopProductInfo : observableArrayList) {
                if (leastRateInfo.getGold() / leastRateInfo.getPrice() > shopProductInfo.getGold() / shopProductInfo.getPrice()) {
                    leastRateInfo = shopProductInfo;
                }
            }
        }
        return leastRateInfo;
    }

    public String getDiscount(Context context, ShopProductInfo info) {
        // The percentage off the original price, rounded: original 10 and price 7 give
        // round(3/10*100) = 30, formatted with a literal "%".
        long discount = Math.round((info.getOriginalPrice() - info.getPrice()) / (float) info.getOriginalPrice() * 100);
        return context.getResources().getString(R.string.format_shop_discount, String.valueOf(discount), "%");
    }


    /**
     * 计算折扣.
     */
    public String getDiscountPrice(Context context, ObservableArrayList<ShopProductInfo> observableArrayList, ShopProductInfo shopProductInfo) {
        if (leastRateInfo == null) {
            leastRateInfo = getLeastRateInfo(observableArrayList);
        }
        // Only products priced above the baseline and with non-zero prices get a value. The result
        // is how much more gold per unit of price they give: a baseline of 100 and a rate of 120
        // give round(20/100*100) = 20. A result of 0 or below returns null.
        if (observableArrayList.size() > 0 && leastRateInfo != null && shopProductInfo.getPrice() > leastRateInfo.getPrice() && leastRateInfo.getPrice() != 0 && shopProductInfo.getPrice() != 0) {
            double discountRate = leastRateInfo.getGold() / leastRateInfo.getPrice();
            double rate = shopProductInfo.getGold() / shopProductInfo.getPrice();
            if (discountRate != 0) {
                long discount = Math.round((rate - discountRate) / discountRate * 100);
                if (discount <= 0) {
                    return null;
                }
                return context.getResources().getString(R.string.format_shop_discount, String.valueOf(discount), "%");
            }
        }
        return null;
    }

    public List<ShopProductInfo> getLoadingData() {
        List<ShopProductInfo> list = new ArrayList<>();
        // Six items with the anim flag set, which the adapters draw as loading placeholders.
        for (int i = 0; i < 6; i++) {
            ShopProductInfo shopProductInfo = new ShopProductInfo();
            shopProductInfo.setAnim(true);
            list.add(shopProductInfo);
        }
        return list;
    }
    public boolean isHot(ShopProductInfo shopProductInfo){
        return shopProductInfo.getIsHot() ==1;
    }

    public @NonNull
    LiveData<Integer> getUserAsset() {
        // If the repository returned no LiveData, an empty MutableLiveData is created, so callers
        // can always observe without a null check.
        if (userAsset == null) {
            userAsset = new MutableLiveData<>();
        }
        return userAsset;
    }

}
