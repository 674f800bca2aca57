/*
 * Background task that asks the server to sign the current user in automatically and saves the
 * returned profile through the repository. When the profile carries a non-empty source code or
 * campaign, those values are saved as attribution attributes and passed to AnalyticsManager. They
 * are then written back into the stored attribute JSON. The Boolean result is false on every path,
 * and onPostExecute only calls the superclass.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsManager;
import unnamed.GsonHelper;
import unnamed.LogUtils;

/**
 * Description:自动登录
 */
public class AutoSignInTask extends AsyncTask<DataRepository, UserInfoEntity, Boolean> {
    public final String TAG = AutoSignInTask.class.getSimpleName();

    @Override
    public Boolean doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            BaseResponse<UserInfoEntity> baseResponse = dataRepository.userAutoSignIn("V1").execute();
            // Only a successful response with a non-null profile is handled. Otherwise nothing is
            // saved.
            if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                UserInfoEntity userInfoEntity = baseResponse.getData();
                dataRepository.saveUserInfo(userInfoEntity);
                // Only non-empty fields enter the map. When both the source code and the campaign
                // are empty, the map stays empty and all attribution work is skipped.
                Map<String, Object> eventValues = new HashMap<>();
                if (!TextUtils.isEmpty(userInfoEntity.getSourceCode())) {
                    eventValues.put("media_source", userInfoEntity.getSourceCode());
                }
                if (!TextUtils.isEmpty(userInfoEntity.getCampaign())) {
                    eventValues.put("campaign", userInfoEntity.getCampaign());
                }
                if (eventValues.size() > 0) {
                    dataRepository.setAfAttribute(eventValues);
                    AnalyticsManager.getInstance().checkSendAfProperty(eventValues);
                    // The stored JSON is read back right after being written and parsed to a
                    // generic Map. Each of the two keys already present is overwritten with the
                    // profile's value. A key absent from the JSON is not added, so with a campaign
                    // but no stored campaign key, the campaign is not written here.
                    String json = dataRepository.getAfAttribute();
                    if (!TextUtils.isEmpty(json)) {
                        GsonHelper gson = new GsonHelper();
                        Map<String, Object> map = gson.fromJson(json, Map.class);
                        if (map.containsKey("media_source")) {
                            map.put("media_source", userInfoEntity.getSourceCode());
                        }
                        if (map.containsKey("campaign")) {
                            map.put("campaign", userInfoEntity.getCampaign());
                        }
                        dataRepository.setAfAttribute(map);
                    }
                }
            }
        } catch (Throwable e) {
            // Failures from the request, storage or JSON parsing are logged and swallowed.
            LogUtils.w(TAG, "auto sign in task error:" + e);
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean success) {
        super.onPostExecute(success);
    }
}
