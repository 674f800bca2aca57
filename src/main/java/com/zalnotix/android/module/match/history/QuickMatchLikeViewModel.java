/*
 * Builds the paged match-history list that QuickMatchHistoryLikeFragment observes, reading from
 * the Room history DAO for the logged-in user, and passes one setting check through to the
 * repository.
 */
package com.zalnotix.android.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.db.dao.QuickMatchHistoryDao;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import unnamed.MatchHistoryItem;

public class QuickMatchLikeViewModel extends CommonViewModel<DataRepository> {

    public QuickMatchLikeViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isDreamLoverCallConfirmPrice() {
        return mModel.isDreamLoverCallConfirmPrice();
    }

    /**
     * Type 0 pages through getMissed, and any other value pages through getPaired, both for the
     * current user's uid.
     */
    public LiveData<PagedList<MatchHistoryItem>> loadData(int type) {
        // With placeholders on, the list reports its full size and unloaded positions are null;
        // the first load asks for 20 rows, then pages of 10 follow.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(10)
                .setInitialLoadSizeHint(20)
                .build();
        QuickMatchHistoryDao historyDao = AppRoomDatabase.getDatabase().quickMatchHistoryDao();
        // The uid is read when loadData runs, so the list stays bound to the user who was logged
        // in at that moment.
        long uid = LocalDataSourceImpl.getInstance().getUserInfo().getUid();
        return new LivePagedListBuilder<>(type == 0 ? historyDao.getMissed(uid) : historyDao.getPaired(uid), config)
                .build();
    }

    public QuickMatchLikeViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
