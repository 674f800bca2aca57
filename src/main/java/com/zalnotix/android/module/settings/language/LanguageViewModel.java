package com.zalnotix.android.module.settings.language;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * The names of the languages the user speaks, as the speak-language screen saves them. Falls
     * back to "en" only when there is no user info; a user with none returns an empty text.
     */
    public String getSpeakLanguage() {
        UserInfoEntity userInfo = getUserInfo();
        if (userInfo != null) {
            List<String> names = new ArrayList<>();
            if (userInfo.getAdeptLanguages() != null) {
                for (UserInfoEntity.Language language : userInfo.getAdeptLanguages()) {
                    names.add(language.getName());
                }
            }
            return TextUtils.join(", ", names);
        }
        return "en";
    }

    public boolean isAutoTranslate() {
        return mModel.isAutoTranslate();
    }

    public void setAutoTranslate(boolean autoTranslate) {
        mModel.setAutoTranslate(autoTranslate);
    }

    public int getTranslateMaxCount(){
        return mModel.getTranslateMaxCount();
    }
}
