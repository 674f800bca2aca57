/*
 * Base bottom sheet that pairs the inherited binding with a view model made by a factory the
 * subclass supplies. Arguments reach initParam in onCreate, and only when they are present. In
 * onViewCreated the view model is bound to the layout variable and its show/hide events are
 * observed with the view's lifecycle, all before the base onViewCreated runs.
 */
package com.zalnotix.android.module.common.mvvm.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

/**
 * A bottom sheet with a view model. initParam gets the arguments in onCreate; once the view exists,
 * the view model and initViewObservable come before bindData, all inside super.onViewCreated of the
 * subclass.
 */
public abstract class CommonMvvmBottomDialogFragment<V extends ViewDataBinding, VM extends CommonViewModel<?>> extends BaseBottomDialogFragment<V> {

    public interface DialogActionListener {
        void confirm();
    }

    public VM mViewModel;
    public FragmentActivity mActivity;
    public DialogActionListener dialogActionListener;

    public CommonMvvmBottomDialogFragment(String pageNode) {
        super(pageNode);
    }

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public void initParam(Bundle arguments) {
    }

    public void initViewObservable() {
    }

    public void showLoadingView(boolean show) {
    }

    public void showNetWorkErrView(boolean show) {
    }

    public void showNoDataView(boolean show) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored on attach, so subclasses can use the host activity before the view exists.
        mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initParam(getArguments());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Keyed to this fragment, so the same view model returns when the view is recreated while
        // the fragment lives.
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        // mBinding comes from the base class and must already be inflated at this point.
        mBinding.setVariable(initVariableId(), mViewModel);
        CommonViewModel.CommonUC uc = mViewModel.getCommonUC();
        // The view lifecycle owner drops these observers when the view goes, so a recreated view
        // does not register them twice.
        uc.getShowLoadingViewEvent().observe(getViewLifecycleOwner(), this::showLoadingView);
        uc.getShowNetWorkErrViewEvent().observe(getViewLifecycleOwner(), this::showNetWorkErrView);
        uc.getShowNoDataViewEvent().observe(getViewLifecycleOwner(), this::showNoDataView);
        initViewObservable();
        super.onViewCreated(view, savedInstanceState);
        // The view model follows the fragment's lifecycle, not the view's.
        getLifecycle().addObserver(mViewModel);
    }
}
