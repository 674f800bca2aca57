/*
 * Shows the name, diamond count and VIP state held by ProfileViewModel, plus the VIP expiry text
 * for a VIP. It observes three LiveData values. The asset count sets its label directly, while
 * user and VIP changes both rerun showUser, which reads the current values of both.
 */
package com.zalnotix.android.module.profile;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.databinding.ActivityMineProfileBindingImpl;
import com.zalnotix.android.module.common.mvvm.activity.CommonMvvmActivity;

/**
 * The user's own profile: name, diamonds and VIP state, and for a VIP the time left.
 */
public class MineProfileActivity extends CommonMvvmActivity<ActivityMineProfileBindingImpl, ProfileViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_mine_profile;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public Class<ProfileViewModel> onBindViewModel() {
        return ProfileViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        TextView diamonds = findViewById(R.id.tv_diamonds);
        // The asset value is formatted into the mine_diamonds string each time it changes.
        mViewModel.getUserAsset().observe(this, asset -> diamonds.setText(getString(R.string.mine_diamonds, asset)));
        mViewModel.getUserInfoEntity().observe(this, user -> showUser());
        mViewModel.getVipLiveData().observe(this, vip -> showUser());
    }

    private void showUser() {
        // Until the user data first arrives, the name label keeps the text it has from the layout.
        if (mViewModel.getUserInfoEntity().getValue() != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(mViewModel.getUserInfoEntity().getValue().getName());
        }
        boolean vip = mViewModel.isVipUser();
        ((TextView) findViewById(R.id.tv_vip)).setText(vip ? R.string.mine_vip : R.string.mine_not_vip);
        // The expiry getters read the stored VIP period, which only a VIP has.
        TextView expire = findViewById(R.id.tv_vip_expire);
        // The expiry stays hidden while the VIP data is null, even when isVipUser is true, so
        // getVipExpireTime runs only when a value is present.
        boolean showExpire = vip && mViewModel.getVipLiveData().getValue() != null;
        expire.setVisibility(showExpire ? View.VISIBLE : View.GONE);
        if (showExpire) {
            expire.setText(mViewModel.getVipExpireTime(this));
        }
    }
}
