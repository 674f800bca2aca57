/*
 * Background task that uploads a user report to the server, serializing the ReportRequest to JSON.
 * When a picture file is given, it attaches the file as a multipart image part. It picks between
 * the two reportUser overloads by whether the picture is null, logs the response, and returns
 * nothing. There is no onPostExecute, and errors are only logged.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.request.ReportRequest;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.GsonHelper;
import unnamed.LogUtils;

/**
 * 客户端请求上传举报，可能需要上传图片流
 */
public class ReportUserTask extends AsyncTask<DataRepository, Void, Void> {
    public static final String TAG = ReportUserTask.class.getSimpleName();

    public ReportRequest reportRequest;
    /**
     * Optional image. When null, the report is sent without an attachment.
     */
    public File picture;

    public ReportUserTask(@NonNull ReportRequest reportRequest, File pic) {
        this.reportRequest = reportRequest;
        this.picture = pic;
    }

    @Override
    public Void doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            //将举报对象转成json再转成RequestBody对象
            GsonHelper gson = new GsonHelper();
            String reportStr = gson.toJson(reportRequest);
            // The whole report travels as a single JSON string in a body typed
            // multipart/form-data.
            RequestBody reportBody = RequestBody.create(reportStr, MediaType.parse("multipart/form-data"));

            BaseResponse<Void> response;
            if (picture != null) {
                RequestBody picBody = RequestBody.create(MediaType.parse("image/png"), picture);
                // The form field is named image, uses the file's own name as the filename, and
                // declares its content as image/png.
                MultipartBody.Part part = MultipartBody.Part.createFormData("image", picture.getName(), picBody);
                response = dataRepository.reportUser("V1", reportBody, part).execute();
            } else {
                response = dataRepository.reportUser("V1", reportBody).execute();
            }
            // The response is logged whatever its code, and nothing checks for success.
            LogUtils.i(TAG, "reportUser,onSuccess:" + response);
        } catch (Throwable e) {
            LogUtils.w(TAG, "reportUser error:" + e);
        }
        return null;
    }
}
