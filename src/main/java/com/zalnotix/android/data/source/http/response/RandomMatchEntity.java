/*
 * Holds a matched user's fields, which are public and also behind getters; HeartMatchEntity builds
 * on it with ratio, time and lock.
 */
package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * A matched user. Its fields are public: HeartMatch keeps them as columns.
 */
public class RandomMatchEntity implements Serializable {
    public long matchedUid;
    public int userType;
    /**
     * friend has a setter but no getter, so reading it goes through the public field.
     */
    public boolean friend;
    public String name;
    public String country;
    public String avatar;
    public String video;
    public String birthday;
    public int gender;

    public long getMatchedUid() {
        return matchedUid;
    }

    public int getUserType() {
        return userType;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVideo() {
        return video;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }
}
