/*
 * Gives both limited-discount dialog styles their view model. A static entry point waits for the
 * next discount product from the app-wide pay view model, picks a dialog style from the user
 * config and shows that dialog with the product in its arguments. An instance method turns a
 * product's two prices into a localized discount label.
 */
package com.zalnotix.android.module.shop.discount;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.common.architecture.base.BaseDialogFragment;

import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.ShopPayViewModel;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.data.source.http.response.UserConfigResponse;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;
import com.zalnotix.android.module.shop.discount.style1.LimitedDiscountDialog;
import com.zalnotix.android.module.shop.discount.style2.LimitedDiscountStyle2Dialog;

public class LimitedDiscountViewModel extends CommonViewModel<DataRepository> {

    public LimitedDiscountViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Loads the limited offer and shows it, in style 2 when the user config names an offer style
     * test, else in style 1; an offer that has run out is not shown.
     */
    public static void showOffer(FragmentActivity activity, String pageNode) {
        ShopPayViewModel payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Bound to the activity's lifecycle, so the callback only runs while the activity is
        // started; a value the LiveData already holds is delivered on attach, not only one
        // produced by the request below.
        payViewModel.mDiscountProductData.observe(activity, new Observer<ShopProductInfo>() {
            @Override
            public void onChanged(ShopProductInfo info) {
                // Removed on the first delivery, so each call shows at most one dialog.
                payViewModel.mDiscountProductData.removeObserver(this);
                if (info == null) {
                    return;
                }
                UserConfigResponse config = payViewModel.getUserConfig();
                BaseDialogFragment dialog = config != null && !TextUtils.isEmpty(config.getOfferStyleTest())
                        ? new LimitedDiscountStyle2Dialog(pageNode) : new LimitedDiscountDialog(pageNode);
                Bundle bundle = new Bundle();
                // Both dialogs read the product back from this same "key" argument in initData.
                bundle.putSerializable("key", info);
                dialog.setArguments(bundle);
                dialog.showDialog(activity, activity.getSupportFragmentManager());
            }
        });
        payViewModel.getShopList(0);
    }

    public String getDiscount(Context context, ShopProductInfo shopProductInfo) {
        // Percent off, rounded: an original price of 10 and a price of 7 give (3 / 10.0) * 100 =
        // 30, so the label gets "30" plus a separate "%" argument.
        long discount = Math.round(((shopProductInfo.getOriginalPrice() - shopProductInfo.getPrice()) / (float)shopProductInfo.getOriginalPrice()) * 100.0);
        return context.getResources().getString(R.string.str_max_discount, String.valueOf(discount), "%");
    }
}
