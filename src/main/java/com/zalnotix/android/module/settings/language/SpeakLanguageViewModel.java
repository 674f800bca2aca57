/*
 * Supplies data and persistence for the spoken-language picker. loadLanguages builds the sorted
 * list from a resource array, locking the app and translation languages; getAdeptLanguages and
 * setOldLanguage give the fragment the saved codes and a baseline string of the initial selection.
 * isChooseChanged and checkUpdateLanguage compare a selection's code set, as a string, with that
 * baseline. When it differs, checkUpdateLanguage rewrites the user's stored language list, saves
 * it, sends an update request and records an analytics event.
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.LanguageComparator;
import unnamed.LanguageItem;
import unnamed.LanguageSettings;
import unnamed.LogUtils;
import unnamed.SectionNameResolver;

public class SpeakLanguageViewModel extends CommonViewModel<DataRepository> {

    /**
     * String form of the HashSet of codes selected at load; null until setOldLanguage runs.
     */
    public String oldLanguage;

    public SpeakLanguageViewModel(@NonNull Application application) {
        super(application);
    }

    public SpeakLanguageViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 修改用户语言
     */
    public void checkUpdateLanguage(List<LanguageItem> selectedLanguages) {
        Set<String> selected = getCodes(selectedLanguages);
        //判断是否修改
        boolean isUpdate = !TextUtils.equals(selected.toString(), oldLanguage);
        if (isUpdate) {
            // 用户ADD 语言
            ArrayList<UserInfoEntity.Language> adeptLanguages = mModel.getUserInfo().getAdeptLanguages();
            // The stored list is cleared and refilled rather than replaced, so the user-info
            // object keeps the same list instance; a missing list is created and attached.
            if (adeptLanguages == null) {
                adeptLanguages = new ArrayList<>();
                mModel.getUserInfo().setAdeptLanguages(adeptLanguages);
            } else {
                adeptLanguages.clear();// 清空原来的语言集合
            }
            // 根据所选语言构建用户语言数据
            Locale appLocale = LanguageSettings.getAppLocale();
            Iterator<String> it = selected.iterator();
            while (it.hasNext()) {
                String languageCode = it.next();
                UserInfoEntity.Language language = new UserInfoEntity.Language();
                language.setCode(languageCode);
                // Display names use the app locale, e.g. code "fr" becomes "French" under an
                // English app locale.
                language.setName(Locale.forLanguageTag(languageCode).getDisplayName(appLocale));
                adeptLanguages.add(language);
            }
            //构建请求
            UpdateUserInfoRequest request = new UpdateUserInfoRequest.Builder().setAdeptLanguage(new ArrayList<>(selected)).build();

            // The cached user info is saved locally and the same change is sent through the shared
            // IMViewModel.
            mModel.saveUserInfo(mModel.getUserInfo());
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).updateUserInfo(request);

            // Analytics failures are logged and swallowed so they cannot block the save above.
            try {
                JSONObject object = new JSONObject();
                object.put("language_list", selected.toString());
                AnalyticsManager.getInstance().sendEvent("other_language_select", object);
            } catch (Exception e) {
                LogUtils.e(AnalyticsManager.TAG, e);
            }
        }

    }

    /**
     * 获取成员的语言
     */
    public Set<String> getAdeptLanguages() {
        ArrayList<UserInfoEntity.Language> adeptLanguages = mModel.getUserInfo().getAdeptLanguages();

        // Returns null rather than an empty set when nothing is saved; setUserSpeakList treats
        // both as no preselection.
        if (adeptLanguages == null || adeptLanguages.size() <= 0) {
            return null;
        }

        Set<String> oldLanguageList = new HashSet<>();
        for (UserInfoEntity.Language language : adeptLanguages) {
            oldLanguageList.add(language.getCode());
        }
        return oldLanguageList;
    }

    /**
     * 判断咋选语言是否被修改
     */
    public boolean isChooseChanged(List<LanguageItem> newSelected) {
        // Without a baseline, as when no languages loaded, nothing counts as changed, so the
        // confirm button stays hidden.
        if (oldLanguage == null) {
            return false;
        }
        return !TextUtils.equals(getCodes(newSelected).toString(), oldLanguage);
    }

    @NotNull
    private Set<String> getCodes(List<LanguageItem> list) {
        // Duplicate codes collapse, so selection order and repeats do not affect comparisons.
        Set<String> codes = new HashSet<>();
        for (LanguageItem item : list) {
            codes.add(item.code);
        }
        return codes;
    }

    /**
     * 加载国别语言列表
     */
    public List<LanguageItem> loadLanguages(@NonNull Context context) {
        // 准备数据源
        LanguageSettings.getAppLocale();
        String[] languages = context.getResources().getStringArray(R.array.speak_language_code);
        SectionNameResolver sectionNameResolver = new SectionNameResolver(context);
        List<LanguageItem> languageItems = new ArrayList<>();
        Locale translateLocale = LanguageSettings.getTranslateLanguageLocale();
        String translateLanguage = translateLocale.getLanguage();
        String appLanguage = LanguageSettings.getAppLanguage();
        // Each item gets a display name in the default locale and a section name computed from
        // that name; the list is then sorted with LanguageComparator.
        for (String language : languages) {
            Locale item = Locale.forLanguageTag(language);
            LanguageItem languageItem = new LanguageItem(language, item.getDisplayName(), sectionNameResolver.computeSectionName(item.getDisplayName()));
            // Only an array entry equal to the bare language subtag is locked here, e.g. "pt"
            // matches a translation locale of pt-BR but "pt-BR" does not; the app language is
            // compared as the full string returned.
            if (translateLanguage.equals(language)) {
                languageItem.locked = true;
            }
            if (appLanguage.equals(language)) {
                languageItem.locked = true;
            }
            languageItems.add(languageItem);
        }
        //排序
        Collections.sort(languageItems, new LanguageComparator());
        return languageItems;
    }

    public List<LanguageItem> search(List<LanguageItem> target, String key) {
        List<LanguageItem> temp = new ArrayList<>();
        if (target != null) {
            for (LanguageItem item : target) {
                // Case-insensitive substring match on the display name, e.g. key "SPA" matches
                // "Spanish"; items with no name or already collected are skipped, and results keep
                // the input order. A null target yields an empty list.
                if (item.name != null && item.name.toLowerCase(Locale.CHINESE).contains(key.toLowerCase(Locale.CHINESE))) {
                    if (!temp.contains(item)) {
                        temp.add(item);
                    }
                }
            }
        }
        return temp;
    }

    public void setOldLanguage(List<LanguageItem> newLanguage) {
        // Captures the baseline from whatever is selected at that moment, so it must be called
        // after preselection.
        this.oldLanguage = getCodes(newLanguage).toString();
    }
}
