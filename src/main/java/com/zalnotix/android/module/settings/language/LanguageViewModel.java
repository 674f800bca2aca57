/*
 * View model for the language settings hub that passes user info, the auto-translate flag and the
 * daily translate limit through to the data repository.
 */
package com.zalnotix.android.module.settings.language;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

public class LanguageViewModel extends CommonViewModel<DataRepository> {
    public LanguageViewModel(@NonNull Application application) {
        super(application);
    }

    public LanguageViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public UserInfoEntity getUserInfo() {
        return mModel.getUserInfo();
    }

    public String getSpeakLanguage() {
        UserInfoEntity userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getSpeakLanguage();
        }
        // With no user info the speak language defaults to "en", so the hub then never shows "not
        // set".
        return "en";
    }

    public boolean isAutoTranslate() {
        return mModel.isAutoTranslate();
    }

    public void setAutoTranslate(boolean autoTranslate) {
        // Written straight to the repository; the hub calls this on every switch change.
        mModel.setAutoTranslate(autoTranslate);
    }

    public int getTranslateMaxCount(){
        return mModel.getTranslateMaxCount();
    }
}
