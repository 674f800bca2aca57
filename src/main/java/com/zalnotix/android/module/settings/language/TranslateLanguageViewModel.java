/*
 * Builds, filters and saves the user's translation-language choice. loadLanguages turns the
 * language-code resource into sorted items and marks the stored language as selected. search
 * filters those items by name. setChangedLanguage records a pick, and isChooseChanged compares
 * that pick with the user's stored language. checkUpdateLanguage writes the pick locally, sends a
 * user-info update through IMViewModel and reports an analytics event.
 */
package com.zalnotix.android.module.settings.language;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.IMViewModel;
import com.zalnotix.android.data.source.http.request.UpdateUserInfoRequest;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.LanguageComparator;
import unnamed.LanguageItem;
import unnamed.LanguageSettings;
import unnamed.LogUtils;
import unnamed.SectionNameResolver;

public class TranslateLanguageViewModel extends CommonViewModel<DataRepository> {

    /**
     * The language picked on this screen. While it is null, isChooseChanged returns false and
     * checkUpdateLanguage does nothing.
     */
    public LanguageItem selectedLanguage;

    public TranslateLanguageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public TranslateLanguageViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public List<LanguageItem> loadLanguages(@NonNull Context context) {
        LanguageSettings.getAppLocale();
        String[] languages = context.getResources().getStringArray(R.array.language_code);
        SectionNameResolver sectionNameResolver = new SectionNameResolver(context);
        List<LanguageItem> languageItems = new ArrayList<>();
        String showLanguage = LanguageSettings.getTranslateLanguage();
        for (String language : languages) {
            // Each code is parsed as a language tag, and its display name uses the default locale.
            // For example, "fr" gives "French" on an English device.
            Locale locale = Locale.forLanguageTag(language);
            String name = locale.getDisplayName();
            LanguageItem languageItem = new LanguageItem(language, name,
                    sectionNameResolver.computeSectionName(name));
            // Marks the item whose code equals the stored translate language, so it opens already
            // highlighted.
            if (showLanguage.equals(language)) {
                languageItem.selected = true;
            }
            languageItems.add(languageItem);
        }
        Collections.sort(languageItems, new LanguageComparator());
        return languageItems;
    }

    /**
     * Matches a case-insensitive substring of the display name, lowering both sides with Chinese
     * locale rules. For example, "ENG" matches "English". The input order is kept. A null list or
     * items without a name add nothing, and the contains check skips entries already added.
     */
    public List<LanguageItem> search(List<LanguageItem> languages, String searchText) {
        List<LanguageItem> results = new ArrayList<>();
        if (languages != null) {
            for (int i = 0; i < languages.size(); i++) {
                LanguageItem lang = languages.get(i);
                if (lang.name != null) {
                    String langDesc = lang.name;
                    if (langDesc.toLowerCase(Locale.CHINESE).contains(searchText.toLowerCase(Locale.CHINESE))) {
                        if (!results.contains(lang)) {
                            results.add(lang);
                        }
                    }
                }
            }
        }
        return results;
    }

    public void setChangedLanguage(LanguageItem selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    /**
     * True when a pick exists and the stored language is missing or has a different code. For
     * example, a stored "en" and a picked "en" give false.
     */
    public boolean isChooseChanged() {
        if (selectedLanguage == null) {
            return false;
        }
        UserInfoEntity.Language original = mModel.getUserInfo().getTranslateLanguage();
        return original == null || !TextUtils.equals(selectedLanguage.code, original.getCode());
    }

    /**
     * Uses the same test as isChooseChanged. After a save the stored code equals the pick, so a
     * repeat call does nothing.
     */
    public void checkUpdateLanguage() {
        if (selectedLanguage == null) {
            return;
        }
        UserInfoEntity.Language original = mModel.getUserInfo().getTranslateLanguage();
        if (original == null || !TextUtils.equals(original.getCode(), selectedLanguage.code)) {
            // The request carries only the code and is built before the stored entity is changed.
            UpdateUserInfoRequest request = new UpdateUserInfoRequest.Builder().setTranslateLanguage(selectedLanguage.code)
                    .build();

            // Creates the stored language entry when it is absent, so the code and name can be
            // written and saved.
            if (original == null) {
                original = new UserInfoEntity.Language();
                mModel.getUserInfo().setTranslateLanguage(original);
            }
            original.setCode(selectedLanguage.code);
            original.setName(selectedLanguage.name);
            mModel.saveUserInfo(mModel.getUserInfo());

            // The server update goes through the app-scoped IMViewModel rather than this view
            // model.
            IMViewModel imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
            imViewModel.updateUserInfo(request);

            // Analytics failures are only logged, so they cannot undo the choice that was already
            // saved.
            try {
                JSONObject extra = new JSONObject();
                extra.put("language", original.getCode());
                AnalyticsManager.getInstance().sendEvent("translate_incoming_to", extra);
            } catch (Exception e1) {
                LogUtils.e(AnalyticsManager.TAG, e1);
            }
        }
    }
}
