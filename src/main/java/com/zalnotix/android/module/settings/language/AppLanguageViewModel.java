/*
 * Supplies the language list for the app language screen, filters it for search and applies a
 * chosen language. loadLanguages builds one item per supported tag, marks the current language as
 * selected and sorts the items. search filters that list by name. setChangedLanguage stores the
 * new code, applies it to the app locale, sends it to the server through the IM view model and
 * broadcasts a refresh event.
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
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.MessageBus;
import unnamed.LanguageComparator;
import unnamed.LanguageItem;
import unnamed.LanguageSettings;
import unnamed.LogHelper;
import unnamed.AnalyticsManager;
import unnamed.SectionNameResolver;

public class AppLanguageViewModel extends CommonViewModel<DataRepository> {
    public AppLanguageViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public AppLanguageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载支持的语言
     */
    public List<LanguageItem> loadLanguages(@NonNull Context context) {
        // The supported tags come from a string array resource.
        String[] supportLanguages = context.getResources().getStringArray(R.array.support_app_language);
        SectionNameResolver resolver = new SectionNameResolver(context);
        ArrayList<LanguageItem> tempLanguages = new ArrayList<>();
        String currentLanguage = LanguageSettings.getAppLanguage();
        for (String lang : supportLanguages) {
            Locale locale = Locale.forLanguageTag(lang);
            // Each language is named in its own language, e.g. the tag "fr" gives "français", and
            // that native name also decides its index section.
            String nativeName = locale.getDisplayName(locale);
            LanguageItem model = new LanguageItem(lang, nativeName,
                    resolver.computeSectionName(nativeName));
            // Selection needs an exact string match between the stored code and the resource tag.
            if (currentLanguage.equals(lang)) {
                model.selected = true;
            }
            tempLanguages.add(model);
        }
        // Sorted by LanguageComparator; the fragment's index bar and section lookup rely on
        // whatever order it gives.
        Collections.sort(tempLanguages, new LanguageComparator());
        return tempLanguages;
    }

    /**
     * 搜索对应语言
     */
    public List<LanguageItem> search(List<LanguageItem> allLanguagesList, String key) {
        List<LanguageItem> temp = new ArrayList<>();
        if (allLanguagesList != null) {
            for (LanguageItem m : allLanguagesList) {
                if (m.name != null) {
                    // Case-insensitive substring match on the native name, e.g. key "FR" matches
                    // "français"; items with a null name are skipped.
                    if (m.name.toLowerCase(Locale.CHINESE).contains(key.toLowerCase(Locale.CHINESE))) {
                        // Skips an item equal to one already added, as decided by LanguageItem's
                        // equals.
                        if (!temp.contains(m)) {
                            temp.add(m);
                        }
                    }
                }

            }
        }
        return temp;
    }

    public void setChangedLanguage(LanguageItem languageModel) {
        String currLanguage = LanguageSettings.getAppLanguage();
        // Does nothing when no language is given or it is already the current one, so repeated
        // calls send no request or event.
        if (languageModel != null && !TextUtils.equals(currLanguage, languageModel.code)) {
            LanguageSettings.setCurrentLanguage(languageModel.code);
            // The request carries only the language code.
            UpdateUserInfoRequest request = new UpdateUserInfoRequest.Builder()
                    .setLanguage(languageModel.code)
                    .build();

            // Saves the repository's current user info before the app locale is switched and the
            // language request is sent.
            mModel.saveUserInfo(mModel.getUserInfo());
            LanguageSettings.setAppLocale(VideoChatApp.get());
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).updateUserInfo(request);

            // Tells listeners of this event to refresh for the new language.
            MessageBus.getDefault().sendNoMsg("REFRESH_LANGUAGE_EVENT");
            // The analytics event is sent last; its failure is logged and does not undo the change
            // already applied.
            try {
                JSONObject params = new JSONObject();
                params.put("language", languageModel.code);
                AnalyticsManager.getInstance().sendEvent("app_language_select", params);
            } catch (Exception ex) {
                LogHelper.e(AnalyticsManager.TAG, ex);
            }
        }
    }
}
