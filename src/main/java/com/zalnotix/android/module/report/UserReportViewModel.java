/*
 * View model for the report dialog with no state of its own; its constructors only pass the
 * application and repository to CommonViewModel.
 */
package com.zalnotix.android.module.report;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

public class UserReportViewModel extends CommonViewModel<DataRepository>
{
    public UserReportViewModel(@NonNull Application application) {
        super(application);
    }

    public UserReportViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

}
