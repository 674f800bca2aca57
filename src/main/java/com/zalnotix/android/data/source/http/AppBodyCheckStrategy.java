/*
 * Watches decoded HTTP responses for the codes 10006 and 10007 and tears the session down at most
 * once per login. alreadyLogin opens the lock, and check closes it again right after it schedules
 * the teardown. The teardown runs as a Task. Its background step closes IM and the Zego SDK,
 * removes stored user data, empties the billing and server tables and the cached price responses,
 * logs out analytics and calls initRetrofit. Its success step shows a toast, broadcasts a logout
 * message, finishes every activity and opens LoginActivity.
 */
package com.zalnotix.android.data.source.http;

import android.app.Application;
import android.content.Intent;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;
import com.zalnotix.android.module.login.LoginActivity;
import com.zalnotix.android.module.pay.google.room.database.AppDatabase;
import com.zego.helper.ZGBaseHelper;

import unnamed.AppManager;
import unnamed.AnalyticsManager;
import unnamed.MessageBus;
import unnamed.IMManager;
import unnamed.LogUtils;
import unnamed.Task;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

/**
 * body code 检测  策略
 */
public class AppBodyCheckStrategy {

    public static final String TAG = AppBodyCheckStrategy.class.getSimpleName();

    /**
     * Starts true, so check ignores every code until alreadyLogin runs. It is set back to true
     * after each scheduled teardown, so the next teardown needs another alreadyLogin call.
     */
    public boolean lock = true;


    /**
     * 登录成功
     */
    public void alreadyLogin() {
        lock = false;
    }


    /**
     * Accepts any value. Anything that is not a BaseResponse, or a BaseResponse with any other
     * code, returns with no effect.
     */
    public <T> void check(T t) {

        if (t instanceof BaseResponse) {
            int code = ((BaseResponse) t).getCode();
            if (code == 10006 || code == 10007) {
                //token 过期
                try {
                    if (!lock) {
                        ThreadUtils.execute(new Task<Boolean>() {

                            @Override
                            public Boolean doInBackground() {
                                IMManager.getInstance().close();//退出im
                                ZGBaseHelper.sharedInstance().unInitZegoSDK();//释放即构 SDK
                                LocalDataSourceImpl.getInstance().removeUserData("mmkv_key_user_info");
                                LocalDataSourceImpl.getInstance().setLoggedIn(false);

                                // 清除随机匹配时间列表
                                LocalDataSourceImpl.getInstance().removeUserData("pref_key_random_match_time");

                                AppDatabase.getAppDatabase(VideoChatApp.get()).getBillingDao().deleteAllPurchase();
                                AppDatabase.getAppDatabase(VideoChatApp.get()).getBillingDao().deleteAllSku();
                                AppDatabase.getAppDatabase(VideoChatApp.get()).getServerDao().deleteAll();
                                // Passing null to each save call overwrites the cached discount,
                                // VIP and gold responses.
                                LocalDataSourceImpl.getInstance().saveDiscountHttpResponse(null);
                                LocalDataSourceImpl.getInstance().saveVipHttpResponse(null);
                                LocalDataSourceImpl.getInstance().saveGoldHttpResponse(null);

                                AnalyticsManager.getInstance().logout();
                                VideoChatApp.get().initRetrofit();


                                return true;
                            }

                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                Application app = VideoChatApp.get();
                                // code is the local captured from check. 10006 shows the
                                // expired-token text and 10007 the invalid-token text.
                                if (code == 10006) {
                                    ToastUtils.showShort(app, R.string.string_token_expired);
                                } else {
                                    ToastUtils.showShort(app, R.string.string_token_invalid);
                                }
                                MessageBus.getDefault().sendNoMsg("token_login_out");
                                AppManager.getAppManager().finishAllActivity();
                                Intent intent = new Intent(app, LoginActivity.class);// finish掉所有界面 ,跳转到登录界面
                                // The Application context is not an Activity, so Android requires
                                // FLAG_ACTIVITY_NEW_TASK to start one from it. SINGLE_TOP keeps a
                                // login screen already on top from being stacked a second time.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                app.startActivity(intent);
                            }
                        });
                        // Closing the lock here makes later 10006/10007 responses no-ops until the
                        // next alreadyLogin. For example, three failing responses checked one
                        // after another schedule one teardown, not three.
                        lock = true;
                    }
                } catch (Exception e) {
                    // Exceptions thrown while checking or scheduling are only logged, so the
                    // caller's response handling carries on.
                    LogUtils.e(TAG, e);
                }
            }
        }
    }
}
