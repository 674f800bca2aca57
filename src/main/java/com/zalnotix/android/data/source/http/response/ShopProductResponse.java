package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The shop's products; with a limited offer, discount is its product and discountLeftTime the
 * milliseconds it still runs.
 */
public class ShopProductResponse implements Serializable {
    private List<ShopProductInfo> list;
    private ShopProductInfo discount;
    /**
     * A span, not an epoch time, so it is out of date once the reply has arrived. discount is null
     * when no offer runs.
     */
    private long discountLeftTime;

    public List<ShopProductInfo> getList() {
        return list;
    }

    public ShopProductInfo getDiscount() {
        return discount;
    }

    public long getDiscountLeftTime() {
        return discountLeftTime;
    }
}
