package com.zalnotix.android.ui.base.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A row holder over a data binding; convert fills the row from its item, and the attach and detach
 * hooks let a holder react to its view entering or leaving the window.
 */
public class BaseQuickHolder<T, B extends ViewDataBinding> extends BaseViewHolder {

    protected B binding;
    protected Context context;

    /**
     * The row view is the binding's root, and context is taken from it.
     */
    public BaseQuickHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    /**
     * Empty by default; subclasses fill the row here.
     */
    public void convert(T data) {
    }

    @Override
    public B getBinding() {
        return binding;
    }

    /**
     * Empty hooks for subclasses to override.
     */
    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }
}
