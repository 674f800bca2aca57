/*
 * Background task that asks the server to unlock the given uid, then interprets the raw response
 * on the main thread. A success with code 0 increments DreamLoverManager's unlock count and sends
 * a positive UnLockedDreamLoverEvent. Code 30001 raises the stored count to at least 3, shows a
 * limit toast and sends UnlockDreamLoverLimitEvent. Any other failure sends a negative
 * UnLockedDreamLoverEvent.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.eventbus.UnLockedDreamLoverEvent;
import com.zalnotix.android.data.eventbus.UnlockDreamLoverLimitEvent;
import com.zalnotix.android.data.source.http.request.UnlockDreamLoverRequest;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import unnamed.AppEventBus;
import unnamed.DreamLoverManager;
import unnamed.LogUtils;
import unnamed.ToastUtils;

/**
 * Description:开启解锁功能
 */
public class UnlockDreamLoverTask extends AsyncTask<DataRepository, UserInfoEntity, BaseResponse<Void>> {
    public final String TAG = UnlockDreamLoverTask.class.getSimpleName();
    public long uid;

    public UnlockDreamLoverTask(long uid) {
        this.uid = uid;
    }

    @Override
    public BaseResponse<Void> doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            // The raw response is returned for onPostExecute to judge. An exception is logged and
            // yields null.
            return dataRepository.unlockDreamLover("V1", new UnlockDreamLoverRequest(uid)).execute();

        } catch (Throwable e) {
            LogUtils.w(TAG, "fetch friends gold error:" + e);
        }
        return null;
    }

    @Override
    public void onPostExecute(BaseResponse<Void> result) {
        super.onPostExecute(result);
        // A null result, from a request that threw, ends here, so no event of any kind is sent for
        // this uid.
        if (result == null) {
            return;
        }
        // Success needs both isSuccess() and code 0. Only then is the local unlock count
        // incremented.
        if (result.isSuccess() && result.getCode() == 0) {
            DreamLoverManager.get().addDreamLoverUnlockCount();
            AppEventBus.getDefault().send(new UnLockedDreamLoverEvent(uid, true), UnLockedDreamLoverEvent.class);
        } else {
            if (result.getCode() == 30001) {
                // The count is only ever raised here, never lowered: a count of 1 becomes 3, while
                // a count of 5 stays 5.
                if (DreamLoverManager.get().getDreamLoverUnlockCount() < 3) {
                    DreamLoverManager.get().setDreamLoverUnlockCount(3);
                }
                ToastUtils.showShort(VideoChatApp.get(), R.string.dreamlover_unlock_permission_limit_tips);
                AppEventBus.getDefault().send(new UnlockDreamLoverLimitEvent(uid), UnlockDreamLoverLimitEvent.class);
            } else {
                AppEventBus.getDefault().send(new UnLockedDreamLoverEvent(uid, false), UnLockedDreamLoverEvent.class);
            }
        }
    }
}
