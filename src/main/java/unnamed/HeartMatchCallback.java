/*
 * Turns the server reply to a heart-mode match request into state on a HeartMatchViewModel. A
 * reply with the success flag, code 0 and data publishes the match, first marking the daily limit
 * when the match is locked. Code 40004 marks the daily limit, stamps the server time and resets
 * the view state. Any other reply goes to onError, which sets FAILURE and hands over to
 * HeartMatchViewModel.handleError.
 */
package unnamed;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.zalnotix.android.constants.LoadStatus;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.HeartMatchEntity;
import com.zalnotix.android.module.live.heart.HeartMatchViewModel;

/**
 * 心动模式匹配回调
 *
 */
public class HeartMatchCallback extends HttpCallback<BaseResponse<HeartMatchEntity>> {
    public final HeartMatchViewModel viewModel;

    public HeartMatchCallback(HeartMatchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart(HttpCall<BaseResponse<HeartMatchEntity>> call) {
        LogUtils.i(HeartMatchViewModel.getTag(), "heatMatch,onStart");
    }

    @Override
    public void onSuccess(HttpCall<BaseResponse<HeartMatchEntity>> call, BaseResponse<HeartMatchEntity> response) {
        // Success needs the success flag, code 0 and a match; anything else falls through to the
        // 40004 check or to onError.
        if (response.isSuccess() && response.getCode() == 0 && response.getData() != null) {
            LogUtils.i(HeartMatchViewModel.getTag(), "heatMatch,onSuccess:" + response.toString());
            HeartMatchEntity data = response.getData();
            if (data.isLock()) {
                // The limit is written to the repository before loadStatus changes, so the flag is
                // already stored when SUCCESS is published.
                HeartMatchViewModel.getRepository(viewModel).setHeartDailyLimit(true);
            }
            viewModel.loadStatus.setValue(LoadStatus.SUCCESS);
            viewModel.heartMatchEntity.setValue(data);
        } else if (response.getCode() == 40004) {
            HeartMatchViewModel.getRepository(viewModel).setHeartDailyLimit(true);
            // The open time comes from ServerTimeManager's real time rather than the device clock.
            HeartMatchViewModel.getRepository(viewModel).setHeartDailyOpenTime(ServerTimeManager.get().getRealTime());
            // Sets matchStatus to 1 and loadStatus to IDLE, not FAILURE, so this reply never
            // reaches onError.
            viewModel.matchStatus.setValue(1);
            viewModel.loadStatus.setValue(LoadStatus.IDLE);
        } else {
            // Covers every other reply, for example the success flag and code 0 with null data, so
            // it shares the single failure path in onError.
            onError(call, new HttpError("success response,but empty data"));
        }
    }

    @Override
    public void onError(HttpCall<BaseResponse<HeartMatchEntity>> call, HttpError e) {
        LogUtils.i(HeartMatchViewModel.getTag(), "heatMatch,onError:" + e);
        viewModel.loadStatus.setValue(LoadStatus.FAILURE);
        HeartMatchViewModel.handleError(viewModel);
    }
}
