/*
 * Base centre dialog that inflates its own binding from initContentView and links it to a view
 * model made by a factory the subclass supplies. onCreateView returns the binding's root.
 * onViewCreated makes the view lifecycle the binding's owner before binding the view model, so
 * layout LiveData follows the view.
 */
package com.zalnotix.android.module.common.mvvm.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseDialogFragment;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

/**
 * A centre dialog with a data-binding layout and a view model. Once the view exists: the view model,
 * initViewObservable, initView(view), initData, initListener; then the view model joins the dialog's
 * lifecycle.
 */
public abstract class CommonMvvmDialogFragment<V extends ViewDataBinding, VM extends CommonViewModel<?>> extends BaseDialogFragment {

    public V mBinding;
    public VM mViewModel;
    public FragmentActivity mActivity;

    public CommonMvvmDialogFragment(String pageNode) {
        super(pageNode);
    }

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public void initViewObservable() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for subclasses that need the host activity.
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToParent false, adding the root to the container is left to the fragment
        // manager.
        mBinding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to this fragment, so a recreated view gets the same view model while the fragment
        // lives.
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        mBinding.setVariable(initVariableId(), mViewModel);
        initViewObservable();
        // initView(view) runs inside the base onViewCreated, so the views are set up before
        // initData and initListener.
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        getLifecycle().addObserver(mViewModel);
    }
}
