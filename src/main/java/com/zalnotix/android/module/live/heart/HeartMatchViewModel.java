/*
 * LiveData for the heart page that HeartConnectFragment observes. onCreate subscribes loadMatch to
 * HeartMatchEvent, then requests the day's count and a first match; loadStatus keeps match
 * requests from overlapping. The static helpers give code outside the class the repository and the
 * network-error event.
 */
package com.zalnotix.android.module.live.heart;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.constants.LoadStatus;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.eventbus.HeartMatchEvent;
import com.zalnotix.android.data.source.http.response.HeartMatchCountResponse;
import com.zalnotix.android.data.source.http.response.HeartMatchEntity;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import java.util.HashMap;

import unnamed.EventBus;
import unnamed.HeartMatchCallback;
import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * The heart page: fetches one heart match at a time, the next one whenever a card ends, and the
 * day's match count.
 */
public class HeartMatchViewModel extends CommonViewModel<DataRepository> {
    public MutableLiveData<LoadStatus> loadStatus = new MutableLiveData<>(LoadStatus.IDLE);
    public MutableLiveData<HeartMatchEntity> heartMatchEntity = new MutableLiveData<>();
    /** 1 once the daily match limit is reached. */
    public MutableLiveData<Integer> matchStatus = new MutableLiveData<>(0);
    public MutableLiveData<HeartMatchCountResponse> matchCount = new MutableLiveData<>();

    public HeartMatchViewModel(@NonNull Application application) {
        super(application);
    }

    public HeartMatchViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public static String getTag() {
        return HeartMatchViewModel.class.getSimpleName();
    }

    /**
     * HeartConnectFragment reaches the repository through this to check the heart warning and to
     * count shown cards.
     */
    public static DataRepository getRepository(HeartMatchViewModel viewModel) {
        return viewModel.mModel;
    }

    public static void handleError(HeartMatchViewModel viewModel) {
        viewModel.postShowNetWorkErrViewEvent(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each HeartMatchEvent on the bus asks for another match, under the same RUNNING guard.
        EventBus.getDefault().register(this, HeartMatchEvent.class, HeartMatchEvent.class, event -> loadMatch());
        loadMatchCount();
        loadMatch();
    }

    public void loadMatch() {
        // A call while a request is RUNNING returns at once, so a burst of events sends one
        // request; setValue requires the main thread.
        if (loadStatus.getValue() == LoadStatus.RUNNING) {
            return;
        }
        loadStatus.setValue(LoadStatus.RUNNING);
        // HeartMatchCallback is handed this view model; the request parameters are an empty map.
        mModel.heatMatch("V1", new HashMap<>()).bindUntilDestroy(this).enqueue(new HeartMatchCallback(this));
    }

    public void loadMatchCount() {
        mModel.getHeartMatchCount("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<HeartMatchCountResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<HeartMatchCountResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<HeartMatchCountResponse>> call, BaseResponse<HeartMatchCountResponse> response) {
                if (response.isSuccess()) {
                    // A response that is not a success leaves matchCount at its previous value,
                    // which is null before the first.
                    matchCount.setValue(response.getData());
                }
            }
        });
    }
}
