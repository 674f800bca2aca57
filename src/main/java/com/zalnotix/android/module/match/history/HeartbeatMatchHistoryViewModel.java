/*
 * Clears one history-guide flag and posts an event each time the heartbeat history page resumes.
 */
package com.zalnotix.android.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import unnamed.EventBus;

public class HeartbeatMatchHistoryViewModel extends CommonViewModel<DataRepository> {
    public HeartbeatMatchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes 2, the same bit MatchHistoryActivity tests to show the dot on its second tab, so
        // visiting this page drops that flag in the repository.
        mModel.removeHistoryGuide(2);
        EventBus.getDefault().sendNoMsg("TOKEN_SHOW_HISTORY_MATCH");
    }

    public HeartbeatMatchHistoryViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
