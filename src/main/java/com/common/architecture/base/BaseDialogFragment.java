/*
 * Lets a subclass show a dialog built either from its own AlertDialog builder or from the layout
 * that initContentView names, and in the layout case initView gets the inflated view. The setters
 * only store values in fields, and every onStart applies them to the window. A dismiss listener
 * hears about each close. getDialogBuilder is asked in both onCreateDialog and onCreateView, so
 * its null or non-null answer must stay the same.
 */
package com.common.architecture.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import unnamed.EventBus;

/**
 * A centre dialog built from a layout (or from an AlertDialog builder when the subclass gives one).
 * Width, transparency, animation and the cancel flags are set before it shows.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Stored for subclasses, which call it on their own confirm action; this base class never
     * fires it.
     */
    public interface DialogConfirmListener {
        void onConfirm(BaseDialogFragment dialog);
    }

    /**
     * Gets the fragment itself, not the DialogInterface, on every dismiss.
     */
    public interface DialogDismissListener {
        void onDismiss(BaseDialogFragment dialog);
    }

    public String pageNode;
    protected DialogConfirmListener dialogConfirmListener;
    private DialogDismissListener dialogDismissListener;
    private boolean transparent;
    private int animStyle;
    /**
     * In pixels; 0 or less leaves the window's own width.
     */
    private int width;
    private boolean canceledOnTouchOutside = true;

    public BaseDialogFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public abstract int initContentView();

    /**
     * The tag the dialog is shown under.
     */
    public abstract String getClassName();

    /**
     * Null means the dialog is built from initContentView.
     */
    public abstract AlertDialog.Builder getDialogBuilder();

    public void initView(View view) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = getDialogBuilder();
        // With no builder, DialogFragment makes its default Dialog, and the layout from
        // onCreateView fills it.
        return builder != null ? builder.create() : super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialogBuilder() != null) {
            // A builder dialog has no fragment view, so onViewCreated and initView are not called.
            return null;
        }
        return inflater.inflate(initContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so there is nothing to
        // style.
        if (dialog == null) {
            return;
        }
        // Applied on each start, so a setter called after show takes effect at the next onStart.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (transparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        if (width > 0) {
            // Height wraps content; for example, setWidth(600) gives a window 600px wide and as
            // tall as its content.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setIsCancelable(boolean cancelable) {
        // Goes straight to DialogFragment, which also decides whether the back key cancels.
        setCancelable(cancelable);
    }

    public void setIsCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setDialogConfirmListener(DialogConfirmListener listener) {
        dialogConfirmListener = listener;
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    /**
     * Shows the dialog unless its activity is already going away.
     */
    public void showDialog(Activity activity, FragmentManager manager) {
        // A null, finishing or destroyed activity means nothing is shown and no error is raised.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        show(manager, getClassName());
    }

    /**
     * Goes through dismiss(), so a subclass that overrides dismiss() decides whether to close.
     */
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first and the listener second, so the listener sees the dialog already
        // dismissed.
        super.onDismiss(dialog);
        if (dialogDismissListener != null) {
            dialogDismissListener.onDismiss(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Receivers this dialog registered on the bus must not fire after it is gone.
        EventBus.getDefault().unregister(this);
    }
}
