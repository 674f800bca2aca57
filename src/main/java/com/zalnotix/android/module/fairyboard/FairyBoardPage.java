/*
 * Serializable state that carries a board page's start position, page number, content style and
 * language settings. It travels from the opener through the fragment arguments into the list view
 * model.
 */
package com.zalnotix.android.module.fairyboard;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * 数据实体
 */
public class FairyBoardPage implements Serializable {
    
    /**
     * Index into the first record list that the pager opens on.
     */
    public int startPosition;
    
    /**
     * Page number the view model requests on its first loadMore.
     */
    public int currentPage;
    
    /**
     * 0 requests "AVATAR" records; any other value requests "VIDEO".
     */
    public int style;
    
    /**
     * "hot" switches requests to the hot endpoint; any other value is sent as the language
     * argument.
     */
    public String language;
    /**
     * 请求接口需要的语言参数
     */
    public String languages;

    public FairyBoardPage(int startPosition, int currentPage, int style, String language, String languages) {
        this.startPosition = startPosition;
        this.currentPage = currentPage;
        this.style = style;
        this.language = language;
        this.languages = languages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getLanguage() {
        return language;
    }

    @NonNull
    public String getLanguages() {
        // Null is replaced with an empty string and stored back, so the @NonNull return holds and
        // later reads skip this check.
        if(languages==null){
            languages="";
        }
        return languages;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getStyle() {
        return style;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
