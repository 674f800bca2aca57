package com.zalnotix.android.module.settings;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.zalnotix.android.R;

/**
 * Confirmation dialog for logout. It only forwards button taps to the listener and does not
 * dismiss itself, unless the system re-created it without a listener.
 */
public class LogoutDialog extends BaseDialogFragment {

    public interface LogoutListener {
        /**
         * 退出登录
         */
        void logout();

        /**
         * 取消
         */
        void cancel();
    }

    public LogoutListener listener;

    /**
     * For re-creation by the system; the listener is not restored, so the dialog dismisses itself.
     */
    public LogoutDialog() {
        this(null, null);
    }

    /**
     * The listener is held as a field in the fragment, so it is not restored if the fragment is
     * recreated by the system.
     */
    public LogoutDialog(LogoutListener listener, String pageNode) {
        super(pageNode);

        this.listener = listener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_logout;
    }

    @Override
    public String getClassName() {
        return LogoutDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        if (listener == null) {
            dismissAllowingStateLoss();
        }
        view.findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes both buttons do nothing.
                if (listener != null) {
                    listener.logout();
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }
}
