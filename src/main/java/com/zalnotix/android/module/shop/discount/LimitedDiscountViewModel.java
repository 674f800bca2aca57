package com.zalnotix.android.module.shop.discount;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zalnotix.android.R;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

public class LimitedDiscountViewModel extends CommonViewModel<DataRepository> {

    public LimitedDiscountViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Percent off, rounded to nearest whole: original 10.00, price 7.49 gives 25.1 -> "25". The
     * float cast keeps integer division from truncating to 0; an original price of zero yields NaN
     * or infinity.
     */
    public String getDiscount(Context context, ShopProductInfo shopProductInfo) {
        long discount = Math.round(((shopProductInfo.getOriginalPrice() - shopProductInfo.getPrice()) / (float)shopProductInfo.getOriginalPrice()) * 100.0);
        String discountStr = context.getResources().getString(R.string.str_max_discount, String.valueOf(discount), "%");
        return discountStr;
    }
}
