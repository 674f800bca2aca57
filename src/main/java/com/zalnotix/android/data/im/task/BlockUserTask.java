/*
 * Background task that blocks a user on the server. When the response code is 0, it deletes that
 * user's local conversation and friend record. onPostExecute then sends a DeleteFriendEvent with
 * the outcome. On success it also registers the block with IMManager and shows a toast naming the
 * user.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.eventbus.DeleteFriendEvent;
import com.zalnotix.android.data.source.http.request.BlackFriendRequest;

import unnamed.AppEventBus;
import unnamed.ConversationManager;
import unnamed.FriendManager;
import unnamed.IMManager;
import unnamed.LogUtils;
import unnamed.ToastUtils;

/**
 * Description: 拉黑用户
 */
public class BlockUserTask extends AsyncTask<DataRepository, Void, Boolean> {
    public final String TAG = BlockUserTask.class.getSimpleName();
    public IMUser imUser;

    public BlockUserTask(IMUser imUser) {
        this.imUser = imUser;
    }

    @Override
    public Boolean doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            BaseResponse baseResponse = dataRepository.postBlackUser("V1", new BlackFriendRequest(imUser.getUid())).execute();
            // Success is judged by code 0 alone, not by isSuccess(). Any other code or an
            // exception leaves local data untouched and yields false.
            if (baseResponse.getCode() == 0) {
                ConversationManager.getInstance().delete(imUser.getUid());
                FriendManager.getInstance().delete(imUser.getUid());
                return true;
            }
        } catch (Throwable e) {
            LogUtils.w(TAG, "fetch friends gold error:" + e);
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The event goes out for both outcomes, with the result flag telling them apart.
        AppEventBus.getDefault().send(new DeleteFriendEvent(imUser.getUid(), result), DeleteFriendEvent.class);
        if (result) {
            // The block is added to IMManager on the main thread, and only after the local
            // deletion succeeded.
            IMManager.getInstance().addBlock(imUser.getUid());
            ToastUtils.showShort(VideoChatApp.get().getString(R.string.profile_more_pull_black_tips, imUser.getNickname()));
        }
    }
}
