/*
 * Abstract holder for nine views (a confirm TextView, a search EditText, back and clear
 * ImageViews, a RecyclerView, a SlideBar, a plain View named statusBarView and two more TextViews)
 * plus an untyped vm slot. The subclass locates the views; this class only stores them in final
 * fields, so they cannot be swapped after construction.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.ui.widget.SlideBar;

public abstract class FragmentTranslateLanguageBinding extends ViewsOnlyBinding {
    public final TextView btnConfirm;
    public final EditText etSearch;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final RecyclerView recyclerView;
    public final SlideBar slideBar;
    public final View statusBarView;
    public final TextView tvTips;
    public final TextView tvTitle;

    /**
     * Untyped slot that the subclass's setVariable fills.
     */
    protected Object mVm;

    protected FragmentTranslateLanguageBinding(DataBindingComponent bindingComponent, View root,
            TextView btnConfirm,
            EditText etSearch,
            ImageView ivBack,
            ImageView ivClear,
            RecyclerView recyclerView,
            SlideBar slideBar,
            View statusBarView,
            TextView tvTips,
            TextView tvTitle) {
        // Each parameter lands in the field of the same name, so callers must pass them in this
        // declared order.
        super(bindingComponent, root);
        this.btnConfirm = btnConfirm;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
        this.slideBar = slideBar;
        this.statusBarView = statusBarView;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }
}
