/*
 * View model for the match history screen: each time it resumes, it clears history guide 1 in the
 * repository and posts TOKEN_SHOW_HISTORY_MATCH, with no payload, on the default message bus.
 */
package com.zalnotix.android.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import unnamed.MessageBus;

public class QuickMatchHistoryViewModel extends CommonViewModel<DataRepository> {

    public QuickMatchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onResume() {
        super.onResume();
        mModel.removeHistoryGuide(1);
        MessageBus.getDefault().sendNoMsg("TOKEN_SHOW_HISTORY_MATCH");
    }

    public QuickMatchHistoryViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
