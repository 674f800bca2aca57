/*
 * Base for screens that bind a layout to a view model. Subclasses name the layout, the variable
 * id, the view model class and its factory, and fill in the init hooks. onCreate links the binding
 * to the view model and routes the view model's finish and show/hide events to finishActivity and
 * the three show methods, which do nothing until overridden. The activity joins AppManager in
 * onCreate and leaves it in onDestroy.
 */
package com.zalnotix.android.module.common.mvvm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import unnamed.AppManager;

/**
 * An activity with a data-binding layout and a view model. onCreate runs, in this order: initParam,
 * the binding and the view model, initViewObservable, initView, initListener, initData. The view
 * model's own onCreate follows when the activity reaches CREATED. The binding stays set after
 * onDestroy, for subclasses that read it there.
 */
public abstract class CommonMvvmActivity<V extends ViewDataBinding, VM extends CommonViewModel<?>> extends AppCompatActivity {

    public V mBinding;
    public VM mViewModel;
    /**
     * Holds the simple name of the concrete subclass, which startContainerActivity passes on as
     * the page node.
     */
    public String pageNode = getClass().getSimpleName();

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

    public void initData() {
    }

    /**
     * Called on destroy when the activity is finishing, not when it is recreated.
     */
    public void onNormalDestroy() {
    }

    public void showLoadingView(boolean show) {
    }

    public void showNetWorkErrView(boolean show) {
    }

    public void showNoDataView(boolean show) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Runs before the layout is set, so it can read the intent but not the views.
        initParam();
        mBinding = DataBindingUtil.setContentView(this, initContentView());
        // Lets LiveData used in layout expressions update while the activity is active.
        mBinding.setLifecycleOwner(this);
        // ViewModelProvider keeps the view model across recreation, so a rotated activity gets the
        // same instance back.
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        mBinding.setVariable(initVariableId(), mViewModel);
        getLifecycle().addObserver(mViewModel);
        // Registers these observers before initViewObservable, with the activity as owner, so they
        // stop on destroy.
        registerUIChangeEvents();
        initViewObservable();
        initView();
        initListener();
        initData();
    }

    private void registerUIChangeEvents() {
        // The base finish event closes the screen through finishActivity, which subclasses may
        // override.
        mViewModel.getUC().getFinishEvent().observe(this, v -> finishActivity());
        CommonViewModel.CommonUC uc = mViewModel.getCommonUC();
        uc.getShowLoadingViewEvent().observe(this, this::showLoadingView);
        uc.getShowNetWorkErrViewEvent().observe(this, this::showNetWorkErrView);
        uc.getShowNoDataViewEvent().observe(this, this::showNoDataView);
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false on a configuration change, so onNormalDestroy is skipped in that
        // case.
        if (isFinishing()) {
            onNormalDestroy();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public void initToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * Sends no arguments bundle, so the hosted fragment's arguments stay null.
     */
    public void startContainerActivity(String canonicalName) {
        Intent intent = new Intent(this, CommonContainerActivity.class);
        intent.putExtra(CommonContainerActivity.FRAGMENT, canonicalName);
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        startActivity(intent);
    }

    public void finishActivity() {
        finish();
    }
}
