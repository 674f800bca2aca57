package com.common.architecture.base.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;

/**
 * A fragment with a data-binding layout and a view model. Order: initParam in onCreate; once the view
 * exists, the view model, initViewObservable, initView and initListener; then the view model joins
 * the fragment's lifecycle, so its onCreate runs after the views are set up.
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends Fragment {

    public V mBinding;
    public VM mViewModel;
    /**
     * Set in onAttach and null before it, so finishActivity works only once the fragment is
     * attached.
     */
    public FragmentActivity mActivity;
    public String pageNode;

    public BaseMvvmFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public abstract int initContentView();

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public void initParam() {
    }

    public void initViewObservable() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    /**
     * True when the fragment consumed the back press.
     */
    public boolean handleOnBackPressed() {
        return false;
    }

    public void finishActivity() {
        mActivity.finish();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment re-created by the system gets its page node back from its saved state.
        if (savedInstanceState != null) {
            pageNode = savedInstanceState.getString(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        }
        initParam();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the page-node extra key so onCreate can restore it.
        outState.putString(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to the fragment, so a new view or a configuration change gets the same view model
        // back.
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        // initVariableId must be the layout's variable id for the view model.
        mBinding.setVariable(initVariableId(), mViewModel);
        registerUIChangeEvents();
        initViewObservable();
        initView();
        initListener();
        // Added last, so the catch-up ON_CREATE reaches the view model's onCreate with the views
        // ready. Adding an observer that is already present on a later view does nothing.
        getLifecycle().addObserver(mViewModel);
    }

    protected void registerUIChangeEvents() {
        // Bound to the view lifecycle so each new view does not pile up observers.
        mViewModel.getUC().getFinishEvent().observe(getViewLifecycleOwner(), v -> finishActivity());
    }
}
