/*
 * Builds the paged Room query behind a history list and offers an action that starts heart
 * matching and closes the screen.
 */
package com.zalnotix.android.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.db.dao.HeartMatchDao;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.db.entity.HeartMatch;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import unnamed.EventBus;
import unnamed.StartHeartMatchAction;

public class HeartbeatLikeViewModel extends CommonViewModel<DataRepository> {

    public HeartbeatLikeViewModel(@NonNull Application application) {
        super(application);
    }

    public HeartbeatLikeViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Each call builds a new LiveData over a fresh query. Type 0 reads the rows that like the
     * current user, and any other value reads the current user's likes; the uid is read once,
     * here. Pages hold 10 rows after a first load of 20, with null placeholders for rows not yet
     * loaded.
     */
    public LiveData<PagedList<HeartMatch>> loadData(int type) {
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(10)
                .setInitialLoadSizeHint(20)
                .build();
        final HeartMatchDao heartMatchDao = AppRoomDatabase.getDatabase().heartMatchDao();
        DataSource.Factory<Integer, HeartMatch> dataFactory = type == 0 ?
                heartMatchDao.getAllLikeMe(LocalDataSourceImpl.getInstance().getUserInfo().getUid()) :
                heartMatchDao.getAllMyLike(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
        return new LivePagedListBuilder<>(dataFactory, config).build();
    }

    public StartHeartMatchAction startHeartMatch = new StartHeartMatchAction<>(()->{
        // Sends the start event with no payload, then asks the screen to finish.
        EventBus.getDefault().sendNoMsg("token_start_heart_match");
        postFinishActivityEvent();
    });

}
