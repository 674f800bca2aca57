package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.ui.widget.SlideBar;

public abstract class FragmentTranslateLanguageBinding extends ViewsOnlyBinding {
    public final ImageView backButton;
    public final TextView btnConfirm;
    public final ImageView clearButton;
    public final TextView confirmButton;
    public final EditText etSearch;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final RecyclerView recyclerView;
    public final TextView saveButton;
    public final EditText searchEdit;
    public final EditText searchInput;
    public final SlideBar slideBar;
    public final View statusBar;
    public final View statusBarView;
    public final TextView tipsText;
    public final TextView titleText;
    public final TextView tvTitle;

    protected Object mVm;

    protected FragmentTranslateLanguageBinding(DataBindingComponent bindingComponent, View root,
            ImageView backButton,
            TextView btnConfirm,
            ImageView clearButton,
            TextView confirmButton,
            EditText etSearch,
            ImageView ivBack,
            ImageView ivClear,
            RecyclerView recyclerView,
            TextView saveButton,
            EditText searchEdit,
            EditText searchInput,
            SlideBar slideBar,
            View statusBar,
            View statusBarView,
            TextView tipsText,
            TextView titleText,
            TextView tvTitle) {
        super(bindingComponent, root);
        this.backButton = backButton;
        this.btnConfirm = btnConfirm;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.searchEdit = searchEdit;
        this.searchInput = searchInput;
        this.slideBar = slideBar;
        this.statusBar = statusBar;
        this.statusBarView = statusBarView;
        this.tipsText = tipsText;
        this.titleText = titleText;
        this.tvTitle = tvTitle;
    }
}
