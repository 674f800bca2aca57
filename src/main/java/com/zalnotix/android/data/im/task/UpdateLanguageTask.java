/*
 * Sends a language change to the server on a worker thread. When the server accepts it, it asks,
 * on the main thread, for the user info to be reloaded. The request's toString() output becomes
 * the whole plain-text body. Any thrown error is logged and reported as false, just like a
 * rejected response.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.request.UpdateUserInfoRequest;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppMessenger;
import unnamed.LogUtils;

public class UpdateLanguageTask extends AsyncTask<DataRepository, UserInfoEntity, Boolean> {

    public final String TAG = UpdateLanguageTask.class.getSimpleName();
    /**
     * Set once in the constructor and read only in doInBackground.
     */
    public UpdateUserInfoRequest languageParams;

    public UpdateLanguageTask(UpdateUserInfoRequest languageParams) {
        this.languageParams = languageParams;
    }

    @Override
    public Boolean doInBackground(DataRepository... dataRepositories) {
        DataRepository repository = dataRepositories[0];
        try {
            BaseResponse<UserInfoEntity> response = repository.updateUserInfo("V1",
                            RequestBody.create(languageParams.toString(), MediaType.parse("text/plain")), null)
                    .execute();
            if (response.isSuccess() && response.getCode() == 0) {
                LogUtils.w(TAG, "update language success");
                return true;
            }
        } catch (Throwable e) {
            LogUtils.w(TAG, "update language error:" + e);
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean updated) {
        super.onPostExecute(updated);
        // The reload message goes out only on true, so a failed or thrown update requests nothing.
        if (updated) {
            AppMessenger.getDefault().sendNoMsg("token_get_user_info");
        }
    }
}
