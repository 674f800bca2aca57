/*
 * Bottom sheet that lets the user report another user by picking one of five reasons. Callers
 * build it with create, which packs the reported user and an origin code into the fragment
 * arguments. initParam later unpacks them, together with an optional file under the "data" key,
 * and logs a report_reason_show analytics event. bindData maps each reason view to a numeric code
 * and an analytics label, and each tap runs sendReport. sendReport submits the request through the
 * application-level IMViewModel, notifies any dialogActionListener and closes the dialog.
 * Subclasses change the request body by overriding createRequest.
 */
package com.zalnotix.android.module.report;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.IMViewModel;
import com.zalnotix.android.data.source.http.request.ReportRequest;
import com.zalnotix.android.databinding.DialogUserReportBinding;
import com.zalnotix.android.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;

import java.io.File;

import org.json.JSONObject;

import unnamed.LogUtils;
import unnamed.AnalyticsManager;
import unnamed.ToastUtils;

public class UserReportDialog extends CommonMvvmBottomDialogFragment<DialogUserReportBinding, UserReportViewModel>
{
    public IMUser reportedUser; // 被举报的用户
    /**
     * Origin code from create, sent as the "from" field in both analytics events.
     */
    public int    reportFrom;
    /**
     * Optional attachment read from the "data" argument; this class's create never sets it, so it
     * stays null unless a subclass factory such as UserReportInLiveDialog puts one there.
     */
    public File   reportFile;

    public UserReportDialog(String pageId) {
        super(pageId);
    }

    /**
     * @param reportedUser 被举报的用户信息
     * @param from         举报点来自哪里
     */
    public static UserReportDialog create(IMUser reportedUser, int from, String pageId) {
        // Data travels in the arguments Bundle so the framework can restore it when it recreates
        // the fragment; the keys must match the ones read in initParam.
        UserReportDialog dialog = new UserReportDialog(pageId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", reportedUser);
        bundle.putInt("bundle_from", from);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }


    @Override
    public int getResId() {
        return R.layout.dialog_user_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindData() {

        mBinding.mcClose.setOnClickListener(v -> dismissAllowingStateLoss());

        // The numeric codes do not follow the on-screen order: porn 0, false personation 1, spam
        // 2, uncomfortable content 3, others 4. The server gets the number and analytics gets the
        // label.
        mBinding.tvPornographic.setOnClickListener(v -> sendReport(0, "porn"));

        mBinding.tvSpam.setOnClickListener(v -> sendReport(2, "spam"));

        mBinding.tvFalsePersonation.setOnClickListener(v -> sendReport(1, "false_sex"));

        mBinding.tvUncomfortableContent.setOnClickListener(v -> sendReport(3, "exposure_to_body"));

        mBinding.tvOthers.setOnClickListener(v -> sendReport(4, "other"));
    }


    @Override
    public Class<UserReportViewModel> onBindViewModel() {
        return UserReportViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initParam(Bundle arguments) {
        super.initParam(arguments);
        // A missing key yields null for the user and the file, and getInt returns 0 when
        // "bundle_from" is absent.
        reportedUser = (IMUser) arguments.getSerializable("bundle_data");
        reportFile = (File) arguments.getSerializable("data");
        reportFrom = arguments.getInt("bundle_from");
        // The show event is sent only when a user was supplied; JSON errors are logged and do not
        // stop the dialog.
        if (reportedUser != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", String.valueOf(reportedUser.getUid()));
                jsonObject.put("from", String.valueOf(reportFrom));
                AnalyticsManager.getInstance().sendEvent("report_reason_show", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * 不同举报界面用不同请求体
     */
    public ReportRequest createRequest(int reason) {
        // Requires reportedUser to be non-null; sendReport calls this only inside its null check.
        return new ReportRequest(reportedUser.getUid(), reason);
    }


    /**
     * reason is the numeric code sent to the server, reasonLabel the analytics label for the same
     * choice.
     */
    private void sendReport(int reason, String reasonLabel) {
        // With no reported user, nothing is sent and there is no nickname toast or click event.
        // The listener call, success toast and dismissal below still run.
        if (reportedUser != null) {
            // 通过IMViewModel发送举报信息
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).reportUser(createRequest(reason), reportFile);
            // Toasts the reported user's nickname right after queuing the request, before any
            // server reply; the generic success toast follows at the end.
            ToastUtils.showShort(VideoChatApp.get().getString(R.string.report_user_tips, reportedUser.getNickname()));

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", String.valueOf(reportedUser.getUid()));
                jsonObject.put("from", String.valueOf(reportFrom));
                jsonObject.put("reason_char", reasonLabel);
                AnalyticsManager.getInstance().sendEvent("report_reason_click", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }

        }
        if (dialogActionListener != null) {
            dialogActionListener.confirm();
        }

        ToastUtils.showShort(VideoChatApp.get(), R.string.report_success);

        dismissAllowingStateLoss();
    }
}
