/*
 * One way to pay for a product, as read from a reply: display data, the diamond amount and price
 * as doubles, and the payment platform's product id. Only select can be changed after the object
 * is read.
 */
package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * A way to pay for a product; channel 0 is Google Play.
 */
public class ProductChannels implements Serializable {
    private int channel;
    private String channelIcon;
    private String channelName;
    private String currencySymbol;
    private double gold;
    private double price;
    /**
     * Gson writes every non-transient field, so a select value set here is kept when a product
     * list holding this channel is saved through LocalDataSourceImpl.
     */
    private boolean select;
    private String platformProductId;

    public int getChannel() {
        return channel;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public double getGold() {
        return gold;
    }

    public double getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }
}
