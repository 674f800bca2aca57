/*
 * Loads the block list from the server in pages of 10 and exposes it as the observable list the
 * screen binds to. refreshData reloads from page 1 and replaces the list, loadMore appends the
 * next page, and page holds the next page number to request. The first load drives a full loading
 * view, while later refreshes drive only the pull-to-refresh indicator. removeBlockUser unblocks
 * the user on the server, then in IM, and then drops the row.
 */
package com.zalnotix.android.module.settings.block;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.utils.NetworkUtils;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.BaseUserInfoEntity;
import com.zalnotix.android.data.source.http.response.BlackListResponse;
import com.zalnotix.android.module.common.mvvm.CommonRefreshViewModel;

import java.util.List;

import unnamed.Call;
import unnamed.ResponseCallback;
import unnamed.IMManager;

public class BlackListViewModel extends CommonRefreshViewModel<BaseUserInfoEntity, DataRepository> {
    /**
     * Stays true until the first refresh succeeds, and chooses between the loading view and the
     * refresh indicator.
     */
    public boolean firstLoad = true;
    /**
     * The next page to request: 1 before any data, and 2 after a refresh that returned rows.
     */
    public int page = 1;

    public BlackListViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void refreshData() {
        // When offline, the network error view is shown and no request is made, so page and the
        // list are left as they were.
        if (!NetworkUtils.isConnected()) {
            postShowNetWorkErrViewEvent(true);
            return;
        }
        // Resetting page before the request means a refresh asks for page 1.
        page = 1;
        postShowNoDataViewEvent(false);

        if (firstLoad) {
            postShowLoadingViewEvent(true);
        }

        mModel.getBlackListUser("V1", 10, this.page).bindUntilDestroy(this).enqueue(new ResponseCallback<BaseResponse<BlackListResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<BlackListResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<BlackListResponse>> call, BaseResponse<BlackListResponse> response) {
                BlackListResponse listResponse = response.getData();
                if (listResponse != null) {
                    List<BaseUserInfoEntity> list = listResponse.getList();

                    // For example, a refresh returning 10 users clears the old rows, adds the 10
                    // and moves page from 1 to 2. An empty or missing list leaves the existing
                    // rows in place and shows the no-data view.
                    if (list != null && list.size() > 0) {
                        getList().clear();
                        getList().addAll(list);
                        ++page;
                        postShowNoDataViewEvent(false);
                    } else {
                        postShowNoDataViewEvent(true);
                    }
                }
                // The loading view or refresh indicator is stopped even if getData() is null.
                if (firstLoad) {
                    firstLoad = false;
                    postShowLoadingViewEvent(false);
                } else {
                    postStopRefreshEvent();
                }
            }

            @Override
            public void onError(Call<BaseResponse<BlackListResponse>> call, HttpError error) {
                //网络请求异常,停止刷新数据
                postShowLoadingViewEvent(false);
                postStopRefreshEvent();
            }
        });
    }

    @Override
    public void loadMore() {
        // Requests the current page without resetting it. If rows come back, they are appended and
        // page advances, for example from 2 to 3; an empty page leaves page unchanged, so the same
        // page is requested next time.
        mModel.getBlackListUser("V1", 10, this.page).bindUntilDestroy(this).enqueue(new ResponseCallback<BaseResponse<BlackListResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<BlackListResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<BlackListResponse>> call, BaseResponse<BlackListResponse> response) {
                BlackListResponse listResponse = response.getData();
                if (listResponse != null) {
                    List<BaseUserInfoEntity> list = listResponse.getList();
                    if (list != null && list.size() > 0) {
                        getList().addAll(list);
                        ++page;
                    }
                    postStopLoadMoreEvent();
                }
            }

            @Override
            public void onError(Call<BaseResponse<BlackListResponse>> call, HttpError error) {
                postStopLoadMoreEvent();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first refresh runs on creation while firstLoad is still true, so it shows the full
        // loading view.
        refreshData();
    }

    public void removeBlockUser(BaseUserInfoEntity userInfoEntity) {
        // The block is removed from IM only once the server confirms, so a failed request leaves
        // both blocked and the row listed.
        mModel.removeBlackUser("V1", userInfoEntity.getUid()).bindUntilDestroy(this).enqueue(new ResponseCallback<BaseResponse<Void>>() {
            @Override
            public void onStart(Call<BaseResponse<Void>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                // Both the success flag and a code of 0 are required before the IM block is lifted
                // and the row is removed.
                if (response.isSuccess() && response.getCode() == 0) {
                    IMManager.getInstance().removeBlock(userInfoEntity.getUid());
                    // Removing the user from the observable list notifies the adapter, which
                    // animates the row out.
                    getList().remove(userInfoEntity);
                }
            }

            @Override
            public void onError(Call<BaseResponse<Void>> call, HttpError error) {

            }
        });
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }
}
