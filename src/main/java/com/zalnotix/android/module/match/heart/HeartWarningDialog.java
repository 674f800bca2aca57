/*
 * Shows the heartbeat warning layout as a dialog fragment whose single button reports confirmation
 * and then closes it.
 */
package com.zalnotix.android.module.match.heart;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.zalnotix.android.R;

public class HeartWarningDialog extends BaseDialogFragment {

    public HeartWarningDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_heartbeat_warning;
    }

    @Nullable
    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return HeartWarningDialog.class.getName();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The confirm listener is optional and runs before dismissal; dismissAllowingStateLoss
        // closes the dialog even after the fragment state was saved, where a plain dismiss would
        // throw.
        view.findViewById(R.id.tv_button).setOnClickListener(v -> {
            if(dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            dismissAllowingStateLoss();
        });
    }

}
