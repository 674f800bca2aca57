/*
 * Drives one heartbeat match page. It holds the matched user, records likes as a two-bit mask,
 * stores the result in the local Room table and sends it over IM once. setMatchUserInfoEntity must
 * run first: calculateLike, saveToDatabase and sendToServer all return early while matchEntity is
 * empty. calculateLike may schedule heartbeatLikedTask, which calls setLike(0); setLike ORs in a
 * bit, saves on the write executor and sends once both bits are set, and onDestroy cancels the
 * task and sends whatever was collected. Unlock responses and friend results update unlockStatus,
 * dailyLimitEvent and matchEntity for the page to observe.
 */
package com.zalnotix.android.module.match.heart;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.constants.LoadStatus;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.IMViewModel;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.db.entity.HeartMatch;
import com.zalnotix.android.data.eventbus.AddFriendResultEvent;
import com.zalnotix.android.data.im.IMUserFactory;
import com.zalnotix.android.data.source.http.request.HeartbeatUnlockRequest;
import com.zalnotix.android.data.source.http.response.HeartMatchEntity;
import com.zalnotix.android.data.source.http.response.RandomMatchEntity;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import java.util.Random;

import org.json.JSONObject;

import unnamed.EventBus;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.ImSettings;
import unnamed.LogUtils;
import unnamed.ServerTimeManager;
import unnamed.AnalyticsManager;

public class HeartPageViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = HeartPageViewModel.class.getSimpleName();
    /**
     * Row written by saveToDatabase. It is null until the first save inserts it; after that, later
     * saves update the same row by its match id.
     */
    public HeartMatch heartMatch;
    public MutableLiveData<HeartMatchEntity> matchEntity = new MutableLiveData<>();
    public MutableLiveData<LoadStatus> unlockStatus = new MutableLiveData<>(LoadStatus.IDLE);
    /**
     * Bit mask of likes: setLike(0) sets bit value 1 and setLike(1) sets bit value 2, so 3 means
     * both are set.
     */
    public MutableLiveData<Integer> likeCount = new MutableLiveData<>(0);
    public SingleLiveEvent<Boolean> dailyLimitEvent = new SingleLiveEvent<>();
    /**
     * Taken when the view model is built, so the liked event's duration counts in server time from
     * page creation.
     */
    public long startTime = ServerTimeManager.get().getRealTime();
    /**
     * Set after the first IM send, so reaching 3 in setLike and the call in onDestroy together
     * send at most once.
     */
    public boolean sentToServer = false;
    /**
     * Like value passed to the first setLike call made while the mask was still 0.
     */
    public int pendingLike;
    public Handler handler = new Handler();
    /**
     * Runs after the delay chosen in calculateLike. The like is recorded before the try block, so
     * a failure while building the analytics event is only logged and does not undo the like.
     */
    public Runnable heartbeatLikedTask = () -> {
        setLike(0);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("duration", ServerTimeManager.get().getRealTime() - startTime);
            jsonObject.put("to_uid", String.valueOf(matchEntity.getValue().getMatchedUid()));
            jsonObject.put("match_index", LocalDataSourceImpl.getInstance().getHeartMatchIndex());
            AnalyticsManager.getInstance().sendEvent("heartbeat_liked", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    };

    public HeartPageViewModel(@NonNull Application application) {
        super(application);
    }

    public HeartPageViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Results of postFriendRequest arrive here; events for any uid other than the current
        // match are ignored.
        EventBus.getDefault().register(this, AddFriendResultEvent.class,AddFriendResultEvent.class,event -> {
            RandomMatchEntity value = matchEntity.getValue();
            if(value!=null && value.getMatchedUid()==event.getUid()){
                if(event.isSuccess()){
                    matchEntity.getValue().setFriend(true);
                    // Setting the same object again is what makes observers see the changed friend
                    // flag.
                    matchEntity.setValue(matchEntity.getValue());
                    LogUtils.i(TAG,"postFriendRequest,onSuccess");
                }else{
                    LogUtils.i(TAG,"postFriendRequest,onError");
                }
            }

        });
    }

    /**
     * Decides whether to schedule an automatic like, with a chance of about ratio/101 and a delay
     * of time seconds. For example, with ratio 30, nextInt(101) gives 0..100 and the like goes
     * ahead only for 0..30, which is 31 of the 101 values; a ratio of 100 or more always goes
     * ahead.
     */
    public void calculateLike() {
        HeartMatchEntity currentEntity = matchEntity.getValue();
        if(currentEntity == null) {
            return;
        }
        int ratio = currentEntity.getRatio();
        int time = currentEntity.getTime();
        //如果ratio <= 0 不发送like
        if(ratio <= 0) {
            return;
        }
        //如果ratio >= random(100) 发送like
        if(ratio < new Random().nextInt(101)) {
            return;
        }

        // Converts seconds to milliseconds; the task stays queued on this handler until it runs or
        // onDestroy removes it.
        handler.postDelayed(heartbeatLikedTask, time * 1000);
    }

    public void setAutoUnlock(boolean check) {
        mModel.setAutoUnlockHeartbeatUser(check);
    }

    public boolean isAutoUnlock() {
        return mModel.isAutoUnlockHeartbeatUser();
    }

    public boolean isHeartDailyLimit(){
        return mModel.isHeartDailyLimit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels first so a queued task can't call setLike after the page is gone, then sends the
        // likes gathered so far; sendToServer skips this when the mask is 0 or it already sent.
        handler.removeCallbacks(heartbeatLikedTask);
        sendToServer();
    }

    /**
     * OR-ing makes repeated calls with the same value change nothing: setLike(0) twice leaves 1.
     * With mask 1, setLike(1) gives 1 | 2 = 3, which triggers the send. Every call also saves,
     * even when the mask is unchanged.
     */
    public void setLike(int like) {
        Integer pre = likeCount.getValue();
        if(pre == 0) {
            pendingLike = like;
        }
        int next = getLikeOffset(like);
        int nextLikeCount = pre | next;
        likeCount.setValue(nextLikeCount);
        if(nextLikeCount==3){
            sendToServer();
        }
        saveToDatabase();
    }
    private void saveToDatabase() {
        // Runs on Room's write executor and reads the LiveData values only when the task runs, so
        // it stores the state at run time rather than at the time it was queued.
        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            final HeartMatchEntity value = matchEntity.getValue();
            final Integer like = likeCount.getValue();
            if(value == null || like == null) {
                return;
            }
            // The stored like is the mask minus one, so 1 becomes 0, 2 becomes 1 and 3 becomes 2;
            // the history row shows it as image level like + 1.
            int likeType = like - 1;
            if(heartMatch == null) {
                 heartMatch = HeartMatch.createHeartMatch(value);
                 heartMatch.setLike(likeType);
                 long row = AppRoomDatabase.getDatabase().heartMatchDao().insert(heartMatch);
                 // Keeps the generated row id so the next save updates this row instead of
                 // inserting another.
                 heartMatch.setMatchId(row);
                 mModel.addHistoryGuide(2);//保存 心动历史 -> 新手引导标识
            } else {
                heartMatch.setLike(likeType);
                AppRoomDatabase.getDatabase().heartMatchDao().update(heartMatch);
            }
        });
    }

    /**
     * Maps a like value to its bit: 0 becomes 1 and 1 becomes 2.
     */
    private int getLikeOffset(int like) {
        return 1 + like;
    }

    public void setMatchUserInfoEntity(HeartMatchEntity entity) {
        matchEntity.setValue(entity);
        ImSettings.INSTANCE.setRandomLiveUid(entity.getMatchedUid());
    }

    /**
     * Ignores calls while a request is still running. Success needs both isSuccess and code 0, and
     * unlocks the given entity in place. Code 20000 also fires dailyLimitEvent. Every outcome
     * sends one consume event with its result.
     */
    public void unLockUser(HeartMatchEntity entity) {
        if (unlockStatus.getValue() != null && unlockStatus.getValue() == LoadStatus.RUNNING) {
            return;
        }

        unlockStatus.setValue(LoadStatus.RUNNING);
        // bindUntilDestroy ties the call to this view model's lifetime.
        mModel.heatMatchUnlock("V1", new HeartbeatUnlockRequest(entity.getMatchedUid()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<Void>> call) {

                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        if (response.isSuccess() && response.getCode() == 0) {
                            entity.setLock(false);
                            unlockStatus.setValue(LoadStatus.SUCCESS);
                            //Analytics 数据分析
                            sendUnlockEvent(true);
                        } else if (response.getCode() == 20000) {
                            dailyLimitEvent.setValue(true);
                            unlockStatus.setValue(LoadStatus.FAILURE);
                            //Analytics 数据分析
                            sendUnlockEvent(false);
                        } else {
                            unlockStatus.setValue(LoadStatus.FAILURE);
                            //Analytics 数据分析
                            sendUnlockEvent(false);
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
                        unlockStatus.setValue(LoadStatus.FAILURE);
                        //Analytics 数据分析
                        sendUnlockEvent(false);
                    }
                });
    }


    /**
     * Reports the asset balance, the result and the auto-unlock setting; a failure while building
     * the event is only logged.
     */
    private void sendUnlockEvent(boolean result) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("diamond", mModel.getUserAsset());
            jsonObject.put("status", result ? "1" : "0");
            jsonObject.put("auto_unlock_status", mModel.isAutoUnlockHeartbeatUser() ? "1" : "0");
            AnalyticsManager.getInstance().sendEvent("heartbeat_diamond_consume", jsonObject);
        } catch (Exception e) {
           LogUtils.e(e);
        }
    }

    /**
     * Sends the mask minus one, the same mapping saveToDatabase uses, through the app-wide
     * IMViewModel. With a mask of 0 or no match it sends nothing and leaves the flag clear, so a
     * later call can still send.
     */
    private void sendToServer() {
        if(sentToServer) {
            return;
        }
        final Integer like = likeCount.getValue();
        final HeartMatchEntity value = matchEntity.getValue();
        if(like == null || value == null || like == 0) {
            return;
        }
        VideoChatApp.get().getAppViewModelProvider()
                .get(IMViewModel.class)
                .sendHeartMatchLike(IMUserFactory.createIMUser(value), like - 1);
        sentToServer = true;
    }

    /**
     * The result comes back through the AddFriendResultEvent listener registered in onCreate, not
     * through this call.
     */
    public void postFriendRequest() {
        VideoChatApp.get().getAppViewModelProvider()
                .get(IMViewModel.class)
                .addFriend(IMUserFactory.createIMUser(matchEntity.getValue()),0,0);
        LogUtils.i(TAG,"postFriendRequest,onStart");
    }


}
