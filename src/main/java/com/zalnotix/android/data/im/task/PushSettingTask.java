/*
 * Background task that sends the given push-setting request to the server. When the response is
 * both successful and carries code 0, it saves the returned settings through the repository. It
 * returns nothing and has no onPostExecute override, so callers get no completion signal from it.
 * Errors are only logged.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.request.PushSettingRequest;
import com.zalnotix.android.data.source.http.response.PushSettingResponse;

import unnamed.LogUtils;

/**
 * Description:推送设置
 */
public class PushSettingTask extends AsyncTask<DataRepository, Void, Void> {
    public final String TAG = PushSettingTask.class.getSimpleName();
    public PushSettingRequest pushSettingRequest;

    public PushSettingTask(PushSettingRequest pushSettingRequest) {
        this.pushSettingRequest = pushSettingRequest;
    }

    @Override
    public Void doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            BaseResponse<PushSettingResponse> baseResponse = dataRepository.sendPushSetting("V1", pushSettingRequest).execute();
            // Both isSuccess() and code 0 must hold before the server's returned settings are
            // saved. Any other response leaves the saved settings as they were.
            if (baseResponse.isSuccess() && baseResponse.getCode() == 0) {
                dataRepository.savePushSetting(baseResponse.getData());
            }
        } catch (Throwable e) {
            LogUtils.w(TAG, "save push setting error:" + e);
        }
        return null;
    }
}
