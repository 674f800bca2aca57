/*
 * Hosts a single fragment whose class name comes from the intent. A fragment factory builds it,
 * passing the intent's page node to a String constructor when the class has one. The fragment is
 * added only on first creation. Back is offered first to a BaseMvvmFragment, and the activity is
 * registered with AppManager from create to destroy.
 */
package com.zalnotix.android.module.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.common.architecture.base.mvvm.BaseMvvmFragment;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;

import unnamed.AppManager;

/**
 * Hosts one fragment, named by its canonical class name in the extra "fragment", with the extra
 * "bundle" as its arguments. The screens' fragments take the page node in their constructor. Back
 * goes to the fragment first.
 */
public class CommonContainerActivity extends AppCompatActivity {

    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        String pageNode = getIntent().getStringExtra(BaseViewModel.ParameterField.PAGE_NODE);
        // Also rebuilds the fragment when the activity is recreated.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                try {
                    return loadFragmentClass(classLoader, className).getConstructor(String.class).newInstance(pageNode);
                } catch (NoSuchMethodException e) {
                    // A class without a String constructor falls back to the default no-argument
                    // instantiation.
                    return super.instantiate(classLoader, className);
                } catch (ReflectiveOperationException e) {
                    // Any other reflection failure, such as a constructor that throws, aborts with
                    // an IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
        });
        // The factory has to be set before super.onCreate, which restores saved fragments.
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
            // If the Bundle extra is absent, the fragment's arguments stay null.
            fragment.setArguments(getIntent().getBundleExtra(BUNDLE));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // A true from handleOnBackPressed consumes the press; any other fragment gets the default
        // back handling.
        if (fragment instanceof BaseMvvmFragment && ((BaseMvvmFragment<?, ?>) fragment).handleOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
