package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * A free-diamond award on offer: gold diamonds, valid expireTime minutes; the actions tell the
 * dialog what to do on close, click and gender choice.
 */
public class GetAwardResponse implements Serializable {
    private String code;
    private long id;
    /**
     * Minutes, while VipStatusResponse holds epoch milliseconds; convert before comparing either
     * with clock time.
     */
    private int expireTime;
    private int gold;
    private int closeAction;
    private int clickAction;
    private int genderSelectAction;
    /**
     * Taken as the reply gives them; no bound is applied here.
     */
    private int showCount;
    private boolean showDiscount;

    public String getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public int getGold() {
        return gold;
    }

    public int getCloseAction() {
        return closeAction;
    }

    public int getClickAction() {
        return clickAction;
    }

    public int getGenderSelectAction() {
        return genderSelectAction;
    }

    public int getShowCount() {
        return showCount;
    }

    public boolean isShowDiscount() {
        return showDiscount;
    }
}
