/*
 * Carries one shop product as a serializable value for a discount-offer display, readable both
 * through its public field and through its getter.
 */
package com.zalnotix.android.module.shop.discount;

import com.zalnotix.android.data.source.http.response.ShopProductInfo;

import java.io.Serializable;

public class DiscountShowEvent implements Serializable {

    public ShopProductInfo shopProductInfo;

    public DiscountShowEvent(ShopProductInfo shopProductInfo) {
        this.shopProductInfo = shopProductInfo;
    }

    public ShopProductInfo getShopProductInfo() {
        return shopProductInfo;
    }
}
