/*
 * Background task that removes a friend on the server. On response code 0 it clears the local
 * conversation, the friend record and the cached friend type for that uid. onPostExecute always
 * sends a DeleteFriendEvent carrying the uid and whether the deletion succeeded.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.eventbus.DeleteFriendEvent;

import unnamed.AppEventBus;
import unnamed.ConversationManager;
import unnamed.FriendManager;
import unnamed.FriendTypeCache;
import unnamed.LogUtils;

/**
 * Description:从好友列表中删除
 */
public class DeleteFriendTask extends AsyncTask<DataRepository, Void, Boolean> {
    public final String TAG = DeleteFriendTask.class.getSimpleName();
    public long uid;

    public DeleteFriendTask(long uid) {
        this.uid = uid;
    }

    @Override
    public Boolean doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            BaseResponse baseResponse = dataRepository.deleteFriend("V1", uid).execute();
            // Code 0 is the only success test, and the three local removals run only after it
            // passes. Unlike the block task, this one also clears FriendTypeCache.
            if (baseResponse.getCode() == 0) {
                ConversationManager.getInstance().delete(uid);
                FriendManager.getInstance().delete(uid);
                FriendTypeCache.get().remove(uid);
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
        // The event is sent for both outcomes. On failure, local data is unchanged.
        AppEventBus.getDefault().send(new DeleteFriendEvent(uid, result), DeleteFriendEvent.class);
    }
}
