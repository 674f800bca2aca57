/*
 * Exposes the repository's history-guide flags to MatchHistoryActivity, which tests them bit by
 * bit to decide which tab shows a red dot.
 */
package com.zalnotix.android.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

public class MatchHistoryViewModel extends CommonViewModel<DataRepository> {
    public MatchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public int getHistoryGuide() {
        // Read from the repository on each call; the view model keeps no copy.
        return mModel.getHistoryGuide();
    }

    public MatchHistoryViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
