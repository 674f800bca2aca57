package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * A user as lists show one (the black list). birthday is yyyy-MM-dd; gender 1 is male.
 */
public class BaseUserInfoEntity implements Serializable {
    /**
     * uid is a long; keep it one when passing it on, or large ids lose digits in an int.
     */
    private long uid;
    private String name;
    private String avatar;
    private String country;
    private String birthday;
    /**
     * An int flag, 0 when absent; only the value 1 is described.
     */
    private int gender;

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }
}
