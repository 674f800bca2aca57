/*
 * Extends BaseViewModel with user data read through the repository and three show/hide events for
 * the screen. Each post method pushes a boolean into the matching event of CommonUC.
 * CommonMvvmActivity and the dialog fragments observe those events and call showLoadingView,
 * showNetWorkErrView or showNoDataView with the value.
 */
package com.zalnotix.android.module.common.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.common.architecture.livedata.SingleLiveEvent;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.UserConfigResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

/**
 * The app's view model: adds the loading, network-error and no-data events that the base screens
 * turn into showLoadingView, showNetWorkErrView and showNoDataView.
 */
public class CommonViewModel<M extends DataRepository> extends BaseViewModel<M> {

    /**
     * Created with the view model and final, so observers registered once stay attached to the
     * same events.
     */
    private final CommonUC commonUC = new CommonUC();

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

    public CommonViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    /**
     * These getters read straight from the model on every call and cache nothing.
     */
    public UserInfoEntity getUserInfo() {
        return mModel.getUserInfo();
    }

    public UserConfigResponse getUserConfig() {
        return mModel.getUserConfig();
    }

    public boolean isVipUser() {
        return mModel.isVipUser();
    }

    public boolean isVipIntercept() {
        return mModel.isVipIntercept();
    }

    /**
     * The gold count is the model's user asset value.
     */
    public int getGold() {
        return mModel.getUserAsset();
    }

    public CommonUC getCommonUC() {
        return commonUC;
    }

    public void postShowLoadingViewEvent(boolean show) {
        post(commonUC.showLoadingViewEvent, show);
    }

    public void postShowNetWorkErrViewEvent(boolean show) {
        post(commonUC.showNetWorkErrViewEvent, show);
    }

    public void postShowNoDataViewEvent(boolean show) {
        post(commonUC.showNoDataViewEvent, show);
    }

    /**
     * Keeps the events private, so only the enclosing view model can post them, while screens use
     * the getters to observe them.
     */
    public static final class CommonUC {
        private final SingleLiveEvent<Boolean> showLoadingViewEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Boolean> showNetWorkErrViewEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Boolean> showNoDataViewEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> getShowLoadingViewEvent() {
            return showLoadingViewEvent;
        }

        public SingleLiveEvent<Boolean> getShowNetWorkErrViewEvent() {
            return showNetWorkErrViewEvent;
        }

        public SingleLiveEvent<Boolean> getShowNoDataViewEvent() {
            return showNoDataViewEvent;
        }
    }
}
