/*
 * Background task that submits a user evaluation and passes the raw response to onPostExecute, or
 * null if the request threw. onPostExecute logs the result and then calls
 * RatingHelper.vipAppRatingFeedback() whatever the outcome.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.request.EvaluationRequest;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import unnamed.LogUtils;
import unnamed.RatingHelper;

/**
 * Description:上报用户评价
 */
public class RateReportTask extends AsyncTask<DataRepository, UserInfoEntity, BaseResponse<Void>> {
    public final String TAG = RateReportTask.class.getSimpleName();
    public EvaluationRequest evaluationRequest;

    public RateReportTask(EvaluationRequest evaluation) {
        this.evaluationRequest = evaluation;
    }

    @Override
    public BaseResponse<Void> doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            // The response is returned whether or not it reports success. Nothing downstream
            // inspects its code.
            return dataRepository.userEvaluation(evaluationRequest).execute();
        } catch (Throwable e) {
            LogUtils.w(TAG, "error:" + e);
        }
        return null;
    }

    @Override
    public void onPostExecute(BaseResponse<Void> result) {
        super.onPostExecute(result);
        // The result may be null here after a failed request, and the feedback call below still
        // runs.
        LogUtils.i(TAG, "success:" + result);
        RatingHelper.vipAppRatingFeedback();
    }
}
