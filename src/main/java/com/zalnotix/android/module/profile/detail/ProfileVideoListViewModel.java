/*
 * View model for the video pager, with no state or logic of its own; it only passes the
 * application, and optionally a DataRepository, to CommonViewModel.
 */
package com.zalnotix.android.module.profile.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

public class ProfileVideoListViewModel extends CommonViewModel<DataRepository> {
    public ProfileVideoListViewModel(@NonNull Application application) {
        super(application);
    }

    public ProfileVideoListViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }
}
