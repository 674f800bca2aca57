/*
 * Background task that sets the collect flag for a user on the server, sending a
 * CollectFriendRequest as a JSON body. It returns the collect value from the server's reply, or -1
 * on a non-zero code or any error. onPostExecute broadcasts a CollectFriendEvent only when that
 * value is not -1.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.eventbus.CollectFriendEvent;
import com.zalnotix.android.data.source.http.request.CollectFriendRequest;
import com.zalnotix.android.data.source.http.response.CollectFriendResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppEventBus;
import unnamed.LogUtils;

/**
 * Description:我的收藏
 */
public class CollectFriendTask extends AsyncTask<DataRepository, Void, Integer> {
    public final String TAG = CollectFriendTask.class.getSimpleName();
    public long uid;
    public int collect;

    public CollectFriendTask(long uid, int collect) {
        this.uid = uid;
        this.collect = collect;
    }

    @Override
    public Integer doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            BaseResponse<CollectFriendResponse> baseResponse = dataRepository.putCollectFriend("V1",
                    RequestBody.create(new CollectFriendRequest.Builder(uid).setCollect(collect).build().toString(), MediaType.parse("application/json"))).execute();
            if (baseResponse.getCode() == 0) {
                // The server's value is returned rather than the requested one, so the event
                // carries the reply. A null data object on code 0 throws, is caught, and gives -1.
                return baseResponse.getData().getCollect();
            }
        } catch (Throwable e) {
            LogUtils.w(TAG, "error:" + e);
        }
        return -1;
    }

    @Override
    public void onPostExecute(Integer collect) {
        super.onPostExecute(collect);
        // -1 marks failure, so a reply whose collect value is itself -1 would also send no event.
        if (collect != -1) {
            AppEventBus.getDefault().send(new CollectFriendEvent(uid, collect), CollectFriendEvent.class);
        }
    }
}
