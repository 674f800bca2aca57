/*
 * View model for the language switching screen; it adds nothing beyond its base class and exists
 * so that screen can bind one.
 */
package com.zalnotix.android.module.settings.language;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.zalnotix.android.data.DataRepository;

public class LanguageSettingViewModel extends BaseViewModel<DataRepository> {
    public LanguageSettingViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public LanguageSettingViewModel(@NonNull Application application) {
        super(application);
    }
}
