/*
 * Fetches further pages of board records for the list fragment and publishes them through records,
 * with loadingState tracking each request. setFairyBoardPage has to be called first: it stores the
 * page state and seeds nextPage from its currentPage, and loadMore returns at once while page is
 * null. Each successful response moves nextPage forward. hasMore is cleared once the server's
 * current page reaches its page count. A request that fails leaves nextPage where it was, so the
 * next call asks for the same page again.
 */
package com.zalnotix.android.module.fairyboard;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.FairyBoardResponseData;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;

import unnamed.Call;
import unnamed.ResponseCallback;
import unnamed.LogUtils;

public class FairyBoardListViewModel extends CommonViewModel<DataRepository> {

    public static final String TAG = "FairyBoardListViewModel";

    /**
     * This is the page number sent with the next request. setFairyBoardPage seeds it, and it goes
     * up by one after each response whose isSuccess is true.
     */
    public int nextPage = 0;


    public SingleLiveEvent<Integer> loadingState = new SingleLiveEvent<>();//1启动获取,2获取完成,3获取失败
    /**
     * Set to false once a successful response has current >= pages. Nothing in this class sets it
     * back to true.
     */
    public boolean hasMore = true;
    public FairyBoardPage page;
    public FairyBoardListViewModel(@NonNull Application application) {
        super( application);
    }

    public FairyBoardListViewModel(@NonNull Application application, DataRepository repository) {
        super( application, repository);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The language "hot" selects the hot endpoint, which takes no language arguments. Any other
     * value, null included, goes to the list endpoint with both language and languages.
     */
    private Call<BaseResponse<FairyBoardResponseData>> createRequest(int page, String style){
        if(!"hot".equals(this.page.getLanguage())){
            return mModel.getFairyBoardList("V1",page,style,this.page.getLanguage(),this.page.getLanguages());
        }else{
            return mModel.getFairyBoardHot("V1",page,style);
        }
    }

    public SingleLiveEvent<ArrayList<FairyBoardResponseData.FairyBoardResponse>> records = new SingleLiveEvent<>();//刷新

    public FairyBoardPage getFairyBoardPage() {
        return page;
    }

    /**
     * 加载更多
     */
    public void loadMore() {



        if(page ==null){
            return;
        }

        if(!hasMore){
            return;
        }

        // Only state 1 blocks a call, so a call after a finished (2) or failed (3) request goes
        // ahead. This stops rapid page changes from sending overlapping requests.
        Integer state = loadingState.getValue();
        if(state!=null && state == 1 ){
            return;
        }

        loadingState.setValue(1);
        // Style 0 maps to "AVATAR" and any other value to "VIDEO".
        createRequest(nextPage,page.getStyle()==0?"AVATAR":"VIDEO")
                .bindUntilDestroy(this)
                .enqueue(new ResponseCallback<BaseResponse<FairyBoardResponseData>>() {

                    @Override
                    public void onError(Call<BaseResponse<FairyBoardResponseData>> call, HttpError httpError) {
                        LogUtils.i(TAG,"loadData,fetch:,onError:"+httpError);
                        // Setting 3 unblocks loadMore without moving nextPage, so the next call
                        // retries the same page.
                        loadingState.setValue(3);
                    }
                    @Override
                    public void onStart(Call<BaseResponse<FairyBoardResponseData>> call) {
                        LogUtils.i(TAG,"loadData,fetch:,onStart");
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<FairyBoardResponseData>> call, BaseResponse<FairyBoardResponseData> response) {
                        LogUtils.i(TAG,"loadData,fetch:,onSuccess:"+response.getData());
                        if(response.isSuccess()){

                            if(response.getData()!=null && response.getData().getRecords()!=null && response.getData().getRecords().size()>0){
                                // Page 1 counts as a fresh load, so null is emitted before the
                                // records.
                                if(response.getData().getCurrent()==1){
                                    //刷新
                                    records.setValue(null);
                                }
                                records.setValue(response.getData().getRecords());
                            }


                            // For example, current 3 with pages 3 clears hasMore, so no fourth
                            // request is sent.
                            if(response.getData()!=null && response.getData().getCurrent() >= response.getData().getPages() ){
                                hasMore = false;
                            }
                            // The page moves forward even when the records list came back empty,
                            // as long as isSuccess was true.
                            nextPage++;
                        }
                        // This is set for every reply that reaches onSuccess, including ones where
                        // isSuccess is false, so the in-flight state 1 is cleared after any reply.
                        loadingState.setValue(2);
                    }


                });
    }

    public void setFairyBoardPage(FairyBoardPage page) {
        this.page = page;
        // currentPage is sent unchanged as the page number of the first loadMore request.
        this.nextPage = page.getCurrentPage();
    }

}
