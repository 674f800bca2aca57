/*
 * Runs the two award calls for the free-diamond dialog and publishes their outcomes as LiveData.
 * postReward sends the award's code and id when the dialog opens and raises rewardSuccess, after
 * which the dialog calls startDiscount to store an expiry window and start the diamond timer.
 * getFreeDiamond sends the same body to claim the gold, then saves the new balance and posts
 * awardResult, or posts an error code. Each call has its own busy flag, so duplicate requests are
 * dropped until a reply or error clears it.
 */
package com.zalnotix.android.module.reward;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.request.AwardRequest;
import com.zalnotix.android.data.source.http.response.AwardResponse;
import com.zalnotix.android.data.source.http.response.GetAwardResponse;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.IMDiamondTimerManager;
import unnamed.GsonHelper;

public class FreeDiamondViewModel extends CommonViewModel<DataRepository>
{
    /**
     * Busy flags, each set before its call and cleared in both its success and error callbacks.
     */
    public boolean                       isPostingReward;
    public boolean                       isRequesting;
    public MutableLiveData<AwardResponse> awardResult                        = new MutableLiveData<>();
    public MutableLiveData<Integer>       errorCode                          = new MutableLiveData<>();
    public MutableLiveData<Boolean>       loading                            = new MutableLiveData<>();
    public MutableLiveData<Boolean>       rewardSuccess                      = new MutableLiveData<>();
    public FreeDiamondViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // Starting at 0 means errorCode.getValue() is never null and matches neither error branch
        // the dialog handles.
        errorCode.setValue(0);
    }

    public void getFreeDiamond(GetAwardResponse award) {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        loading.setValue(true);
        AwardRequest request = new AwardRequest(award.getCode(), award.getId());
        // The body is the AwardRequest serialized to JSON but sent with a text/plain media type;
        // postReward builds an identical one.
        RequestBody body = RequestBody.create(new GsonHelper().toJson(request), MediaType.parse("text/plain"));
        // Unlike postReward, this call goes through bindUntilDestroy(this).
        mModel.putAward("V1", body).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<AwardResponse>>()
        {
            @Override
            public void onStart(HttpCall<BaseResponse<AwardResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<AwardResponse>> call, BaseResponse<AwardResponse> response) {
                loading.setValue(false);
                isRequesting = false;
                // An ok reply with null data only clears the spinner. A failed reply forwards only
                // codes 20006 and 20005; any other code leaves errorCode unchanged.
                if (response.isOk()) {
                    AwardResponse result = response.getData();
                    if (result != null) {
                        mModel.saveUserAsset(result.getGold());
                        awardResult.setValue(result);
                    }
                } else {
                    if (response.getCode() == 20006) {
                        errorCode.setValue(20006);
                    } else if (response.getCode() == 20005) {
                        errorCode.setValue(20005);
                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<AwardResponse>> call, HttpError error) {
                super.onError(call, error);
                // Transport errors are reported as 20005, so the dialog disables the button just
                // as it does for that server code.
                errorCode.setValue(20005);
                loading.setValue(false);
                isRequesting = false;
            }
        });
    }

    public void postReward(GetAwardResponse award) {
        if (isPostingReward) {
            return;
        }
        isPostingReward = true;
        AwardRequest request = new AwardRequest(award.getCode(), award.getId());
        RequestBody body = RequestBody.create(new GsonHelper().toJson(request), MediaType.parse("text/plain"));
        mModel.postAward("V1", body).enqueue(new HttpCallback<BaseResponse<Void>>()
        {
            @Override
            public void onStart(HttpCall<BaseResponse<Void>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                isPostingReward = false;
                rewardSuccess.setValue(true);
            }

            @Override
            public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
                super.onError(call, error);
                isPostingReward = false;
                errorCode.setValue(20005);
            }
        });
    }

    /**
     * Pass-throughs to the repository; startDiscount writes the same values directly.
     */
    public void setDiamondExpireTime(long diamondExpireTime) {
        mModel.setDiamondExpireTime(diamondExpireTime);
    }

    public void setDiamondShowTime(long diamondShowTime) {
        mModel.setDiamondShowTime(diamondShowTime);
    }

    public void startDiscount(GetAwardResponse award) {
        // Expiry arrives in minutes and is converted to milliseconds; for example, 30 becomes 30 *
        // 60 * 1000 = 1,800,000. Zero or negative values store nothing and start no timer.
        int minute = award.getExpireTime();
        if (minute > 0) {
            long time = minute * 60 * 1000;
            mModel.setDiamondExpireTime(time);
            // Stores the current wall-clock time alongside the duration before starting the timer
            // with that duration.
            mModel.setDiamondShowTime(System.currentTimeMillis());
            IMDiamondTimerManager.get().initTimer(time);
        }
    }
}
