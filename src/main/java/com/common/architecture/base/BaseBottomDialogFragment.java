/*
 * Gives subclasses a bottom sheet bound through data binding. onCreateView inflates getResId() and
 * keeps the binding in mBinding, and onViewCreated hands it the view lifecycle before calling
 * bindData. A single dismiss listener can be attached and runs after the sheet closes, and the
 * sheet is unregistered from the bus along with its view.
 */
package com.common.architecture.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.EventBus;

/**
 * A bottom sheet whose content is the binding of getResId(); bindData runs once the view and the
 * dialog exist, before the sheet shows.
 */
public abstract class BaseBottomDialogFragment<B extends ViewDataBinding> extends BottomSheetDialogFragment {

    public B mBinding;
    public String pageNode;
    private DialogInterface.OnDismissListener onDismissListener;

    public BaseBottomDialogFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public abstract int getResId();

    public abstract void bindData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getResId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before bindData, so LiveData bound in the layout is observed from the first value
        // and stops with the view.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        bindData();
    }

    /**
     * The sheet spans the screen width.
     */
    public void setDialogSize(Dialog dialog) {
        // Both width and height are set to MATCH_PARENT.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setOnDisMissListener(DialogInterface.OnDismissListener listener) {
        // Only one listener is kept; a later call replaces it.
        onDismissListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the listener sees the sheet already dismissed.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
