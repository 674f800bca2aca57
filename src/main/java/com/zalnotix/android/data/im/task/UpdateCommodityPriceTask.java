/*
 * Runs on a worker thread. It refreshes the user config, then fetches commodity prices and stores
 * each one in the DataRepository given as the first argument. Last, it downloads the gift
 * animations this user may preload. The config has its own try block, so a failed config fetch is
 * only logged and the price fetch still runs. The gift gate later reads the stored config and
 * asset balance. Every error is logged and swallowed, and the task returns nothing.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.CommodityResponse;
import com.zalnotix.android.data.source.http.response.UserConfigResponse;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.GiftDownloader;
import unnamed.LogUtils;

public class UpdateCommodityPriceTask extends AsyncTask<DataRepository, Void, Void> {

    public static final String TAG = UpdateCommodityPriceTask.class.getSimpleName();

    @Override
    public Void doInBackground(DataRepository... dataRepositories) {
        // Only the first repository is used. execute must get at least one, because this index
        // sits outside both try blocks and would throw uncaught.
        DataRepository repository = dataRepositories[0];
        try {
            // The user config goes first: the gift check below reads it.
            BaseResponse<UserConfigResponse> config = repository.getUserConfig("V1").execute();
            if (config.isSuccess() && config.getData() != null) {
                repository.setUserConfig(config.getData());
            }
        } catch (Throwable e) {
            LogUtils.w(TAG, "fetch user config error:" + e);
        }
        try {
            // The argument lists the six types the loops below handle, joined by commas. Locale.US
            // keeps the %d digits ASCII whatever the device locale.
            BaseResponse<CommodityResponse> response = repository.getCommodityPrice(
                            "V1", String.format(Locale.US, "%d,%d,%d,%d,%d,%d",
                            1,
                            3,
                            4,
                            2,
                            0,
                            5))
                    .execute();

            LogUtils.w(TAG, "fetch commodity price start");

            // Only code 0 counts as success. The first loop maps types to setters: 1 video call, 3
            // dream lover, 4 heart-user unlock, 0 gender, 5 charge chat. It skips type 2 and any
            // unknown type.
            if (response.getCode() == 0) {
                ArrayList<CommodityResponse.Data> result = response.getData().getResult();
                for (CommodityResponse.Data item : result) {
                    if (item.getType() == 1) {
                        repository.setVideoCallPrice(item.getValue());
                    } else if (item.getType() == 3) {
                        repository.setDreamLoverPrice(item.getValue());
                    } else if (item.getType() == 4) {
                        repository.setHeartUserUnlockPrice(item.getValue());
                    } else if (item.getType() == 0) {
                        repository.setGenderPrice(item.getValue());
                    } else if (item.getType() == 5) {
                        repository.setChargeChatPrice(item.getValue());
                    }
                }

                //获取、更新礼物资源
                boolean loadGiftAllowed = false;
                SystemClock.sleep(3000);
                // 普通用户仅VIP并且资产满足
                if (repository.getUserInfo().getUserType() != 2) {
                    if (repository.isVipUser()) {
                        UserConfigResponse config = repository.getUserConfig();
                        if (!TextUtils.isEmpty(config.getStartAppToLoadGiftResource())) {
                            try {
                                if (repository.getUserAsset() >= Integer.parseInt(config.getStartAppToLoadGiftResource())) {
                                    loadGiftAllowed = true;
                                }
                            } catch (Exception e) {
                                LogUtils.w(TAG, e);
                            }
                        }
                    }
                } else {
                    loadGiftAllowed = true;
                }

                int userAssets = repository.getUserAsset();

                //礼物资源
                for (CommodityResponse.Data item : result) {
                    // Each type 2 item is downloaded only when the gate is open, it has an
                    // animation and its value fits the single balance read above. With 800 assets,
                    // a value of 1000 is skipped and 300 is fetched.
                    if (item.getType() == 2 &&
                            loadGiftAllowed && !TextUtils.isEmpty(item.getAnimation()) &&
                            userAssets >= item.getValue()) {
                        GiftDownloader.get().downloadGift(item.getAnimation());
                    }
                }

                LogUtils.w(TAG, "fetch commodity price success,data:" + result);
            } else {
                LogUtils.w(TAG, "fetch commodity price empty");
            }
        }
        catch (Throwable e) {
            LogUtils.w(TAG, "fetch commodity price error:" + e);
        }
        return null;
    }
}
