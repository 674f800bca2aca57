/*
 * A shop product as the server sends it, with its price, originalPrice and the channels it can be
 * paid through, plus three client-side fields: payFrom and anim have setters, while select can
 * only be read. LocalDataSourceImpl caches lists of these as JSON, and the nested channels are
 * saved with them.
 */
package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * A product in the shop: gold diamonds for price; isHot 1 marks it; payFrom tells where the
 * purchase started.
 */
public class ShopProductInfo implements Serializable {
    private String animation;
    private String currencySymbol;
    private int gold;
    private String image;
    private int isHot;
    private double originalPrice;
    private double price;
    private String packageId;
    private int payFrom;
    private List<ProductChannels> productChannels;
    /**
     * Gson writes every non-transient field, so anim and payFrom values set before
     * saveGoldHttpResponse or its siblings are stored and come back on the next read.
     */
    private boolean anim;
    /**
     * select has no setter; it holds whatever the JSON gave, or false when the key is absent.
     */
    private boolean select;

    public String getAnimation() {
        return animation;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getGold() {
        return gold;
    }

    public String getImage() {
        return image;
    }

    public int getIsHot() {
        return isHot;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getPackageId() {
        return packageId;
    }

    public int getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(int payFrom) {
        this.payFrom = payFrom;
    }

    public List<ProductChannels> getProductChannels() {
        return productChannels;
    }

    public boolean isAnim() {
        return anim;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public boolean isSelect() {
        return select;
    }
}
