/*
 * Base for the app's data-bound MVVM fragments whose view model is a CommonViewModel: it hands the
 * page node up to BaseMvvmFragment and opens other fragments, by canonical class name, inside
 * CommonContainerActivity with that node attached.
 */
package com.zalnotix.android.module.common.mvvm.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.common.architecture.base.mvvm.BaseMvvmFragment;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

public abstract class CommonMvvmFragment<V extends ViewDataBinding, VM extends CommonViewModel<?>> extends BaseMvvmFragment<V, VM> {

    /**
     * The node is kept by the base class; startContainerActivity reads it back through the
     * inherited pageNode field.
     */
    public CommonMvvmFragment(String pageNode) {
        super(pageNode);
    }

    public void startContainerActivity(String canonicalName) {
        // With a null bundle the intent carries no BUNDLE extra at all.
        startContainerActivity(canonicalName, null);
    }

    /**
     * Opens the fragment in a CommonContainerActivity with the bundle as its arguments and this
     * page's node.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(mActivity, CommonContainerActivity.class);
        intent.putExtra(CommonContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(CommonContainerActivity.BUNDLE, bundle);
        }
        // The node is added whether or not a bundle was given.
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        startActivity(intent);
    }
}
