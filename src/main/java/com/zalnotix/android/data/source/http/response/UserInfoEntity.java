package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user (or one fetched by uid). token is what the server gave at sign-in and goes
 * with every request; userType 2 gets gifts whatever its VIP state; isVip 1 is a VIP.
 */
public class UserInfoEntity extends BaseUserInfoEntity {
    /**
     * No serialVersionUID is declared, so Java works one out from the class shape, and adding or
     * removing a field makes older serialized copies unreadable. The token is kept in the user
     * store with the rest of the entity and goes only when that store or KEY_USER_INFO is cleared.
     */
    private String token;
    private int userType;
    private String sourceCode;
    private String campaign;
    /**
     * isVipUser compares this with 1 exactly; any other value counts as not VIP.
     */
    private int isVip;
    private String speakLanguage;
    private Language translateLanguage;
    private ArrayList<Language> adeptLanguages;
    /**
     * The lists are null when the reply omits them. The getters return the held list, not a copy,
     * so changes through them stay in the entity.
     */
    private ArrayList<String> images;
    private ArrayList<Video> videos;

    public String getToken() {
        return token;
    }

    public int getUserType() {
        return userType;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getCampaign() {
        return campaign;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getSpeakLanguage() {
        return speakLanguage;
    }

    public Language getTranslateLanguage() {
        return translateLanguage;
    }

    /**
     * Changes the instance that LocalDataSourceImpl keeps in memory; call saveUserInfo afterwards
     * to store them.
     */
    public void setTranslateLanguage(Language translateLanguage) {
        this.translateLanguage = translateLanguage;
    }

    public ArrayList<Language> getAdeptLanguages() {
        return adeptLanguages;
    }

    public void setAdeptLanguages(ArrayList<Language> adeptLanguages) {
        this.adeptLanguages = adeptLanguages;
    }

    /**
     * The photo urls on the user's profile.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    /**
     * A video on the user's profile.
     */
    public static class Video implements Serializable {
        private String videoUrl;
        private String previewImageUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getPreviewImageUrl() {
            return previewImageUrl;
        }
    }

    /**
     * A language by its code (e.g. "en") and name.
     */
    public static class Language implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
