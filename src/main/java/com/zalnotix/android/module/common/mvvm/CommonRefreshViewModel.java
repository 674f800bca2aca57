package com.zalnotix.android.module.common.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.zalnotix.android.data.DataRepository;
import com.common.architecture.livedata.SingleLiveEvent;

/**
 * A view model for a pull-to-refresh list: the screen's refresh layout calls refreshData and
 * loadMore, and the two stop events end its indicators.
 */
public class CommonRefreshViewModel<T, M extends DataRepository> extends CommonViewModel<M> {

    /**
     * Observable, so a list bound to it follows each change.
     */
    private final ObservableArrayList<T> list = new ObservableArrayList<>();
    private final SingleLiveEvent<Void> stopRefreshEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> stopLoadMoreEvent = new SingleLiveEvent<>();

    public CommonRefreshViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public ObservableArrayList<T> getList() {
        return list;
    }

    /**
     * Empty here; the refresh indicator ends only when postStopRefreshEvent is called.
     */
    public void refreshData() {
    }

    /**
     * Empty here; the load-more indicator ends only when postStopLoadMoreEvent is called.
     */
    public void loadMore() {
    }

    /**
     * Pull to refresh is off unless the view model turns it on.
     */
    public boolean enableRefresh() {
        return false;
    }

    public void postStopRefreshEvent() {
        // The null payload only signals; observers read no value.
        post(stopRefreshEvent, null);
    }

    public void postStopLoadMoreEvent() {
        post(stopLoadMoreEvent, null);
    }

    public SingleLiveEvent<Void> getStopRefreshEvent() {
        return stopRefreshEvent;
    }

    public SingleLiveEvent<Void> getStopLoadMoreEvent() {
        return stopLoadMoreEvent;
    }
}
