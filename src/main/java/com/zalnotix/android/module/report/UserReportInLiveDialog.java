/*
 * Report dialog whose request body is supplied by the caller and whose factory can attach a file.
 * create stores the file under the "data" key, which the parent's initParam reads into reportFile.
 * createRequest only stamps the chosen reason onto the stored request.
 */
package com.zalnotix.android.module.report;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.zalnotix.android.data.source.http.request.ReportRequest;

import java.io.File;

public class UserReportInLiveDialog extends UserReportDialog
{

    public ReportRequest reportRequest;

    public UserReportInLiveDialog(String pageId) {
        super(pageId);
    }

    /**
     * @param reportedUser 被举报的用户信息
     * @param from         举报点来自哪里
     */
    public static UserReportInLiveDialog create(IMUser reportedUser, @Nullable File file, int from, String pageId) {
        UserReportInLiveDialog dialog = new UserReportInLiveDialog(pageId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", reportedUser);
        bundle.putSerializable("data", file);
        bundle.putInt("bundle_from", from);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public ReportRequest createRequest(int reason) {

        // setReportRequest must be called before a reason is tapped; the same object is mutated
        // and returned, so the caller's instance carries the reason too.
        reportRequest.setReason(reason);
        return reportRequest;
    }

    public void setReportRequest(ReportRequest reportRequest) {
        this.reportRequest = reportRequest;
    }
}
