/*
 * Two-button dialog drawn from its own layout: cancel just closes it, while confirm calls the
 * listener set on the base dialog and then closes it.
 */
package com.zalnotix.android.module.settings.language;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.zalnotix.android.R;

public class AppLanguageSettingDialog extends BaseDialogFragment {

    public AppLanguageSettingDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_app_language_setting;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismissAllowingStateLoss());
        // The listener runs before the dismiss, and only when one was set; cancel never calls it.
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            // Dismissing with state loss allowed lets the tap close the dialog even after the host
            // has saved its state.
            dismissAllowingStateLoss();
        });
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return AppLanguageSettingDialog.class.getName();
    }
}
