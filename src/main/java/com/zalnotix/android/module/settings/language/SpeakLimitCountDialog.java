/*
 * A dialog fragment that tells the user the spoken-language limit was reached; its layout is
 * dialog_speak_limit_count and its submit button closes it.
 */
package com.zalnotix.android.module.settings.language;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.zalnotix.android.R;

public class SpeakLimitCountDialog extends BaseDialogFragment {

    public SpeakLimitCountDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public String getClassName() {
        return SpeakLimitCountDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_speak_limit_count;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismissing with state loss allowed avoids an exception if the tap lands after the host
        // has saved its state.
        view.findViewById(R.id.submit).setOnClickListener(v -> this.dismissAllowingStateLoss());
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }
}
