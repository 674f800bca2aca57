/*
 * Bottom-sheet menu for another user, offering cancel, report, delete and block actions, plus
 * favorites and online-reminder switches once a friend relation is known and an auto-translate
 * switch when trackEvents is set. The factory methods pack the user, the trackEvents flag and an
 * optional friend relation into arguments, which onCreate unpacks. onViewCreated hands them to
 * ProfileMenuViewModel, whose friendRelationLiveData comes back through the observer into
 * setInFriendMode. Delete, block and switch changes are forwarded to the view model, while report
 * opens UserReportDialog. These send analytics events carrying the target uid, but the report,
 * delete and block events go out only when trackEvents is true.
 */
package com.zalnotix.android.module.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.source.http.response.FriendRelationResponse;
import com.zalnotix.android.databinding.DialogProfileMenuBinding;
import com.zalnotix.android.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.zalnotix.android.module.report.UserReportDialog;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.UserDataManager;
import unnamed.LogUtils;

/**
 * 菜单.
 */
public class ProfileMenuDialog extends CommonMvvmBottomDialogFragment<DialogProfileMenuBinding, ProfileMenuViewModel> {
    /**
     * Filled from the arguments in onCreate and read by most handlers for its uid, so it must be
     * set before any button or switch is used.
     */
    public IMUser imUser;
    /**
     * Stored under the "data" argument key; besides gating the report, delete and block analytics,
     * it is what makes the delete, block and auto-translate rows visible.
     */
    public boolean trackEvents;
    /**
     * Optional and replaced by each non-null value the view model publishes; because the view
     * model's event handlers patch that same object in place, the switch guards compare against
     * up-to-date values.
     */
    public FriendRelationResponse friendRelation;

    public ProfileMenuDialog(String pageNode) {
        super(pageNode);
    }

    public static ProfileMenuDialog create(IMUser imUser, boolean trackEvents, String pageNode) {
        return create(imUser, trackEvents, null, pageNode);
    }

    /**
     * Keys written here must match the ones onCreate reads back; the relation key is written only
     * when non-null, so it then reads back as null and the view model fetches the relation itself.
     */
    public static ProfileMenuDialog create(IMUser imUser, boolean trackEvents, FriendRelationResponse friendRelationResponse, String pageNode) {
        ProfileMenuDialog dialog = new ProfileMenuDialog(pageNode);
        Bundle b = new Bundle();
        b.putSerializable("bundle_data", imUser);
        b.putBoolean("data", trackEvents);
        if (friendRelationResponse != null) {
            b.putSerializable("key_friend", friendRelationResponse);
        }
        dialog.setArguments(b);
        return dialog;
    }

    /**
     * Runs from the relation observer, possibly more than once; a missing relation or a negative
     * type leaves both friend rows hidden.
     */
    private void setInFriendMode() {
        if (friendRelation == null) return;

        if (friendRelation.getType() < 0) return;

        mBinding.layoutFavorites.setVisibility(View.VISIBLE);
        // Comparing the new state with the relation's collect value (1 shown as checked) means
        // only a real change reaches the server and the analytics event.
        mBinding.switchFavorites.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if ((isChecked ? 1 : 0) != friendRelation.getCollect()) {
                mViewModel.collectFriend(imUser.getUid(), isChecked ? 1 : 0);
                try {
                    JSONObject object = new JSONObject();
                    object.put("to_uid", imUser.getUid());
                    object.put("action", isChecked ? "1" : "0");
                    AnalyticsManager.getInstance().sendEvent("im_more_favorites_switch", object);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsManager.TAG, e);
                }
            }

        });
        mBinding.layoutOnlineReminder.setVisibility(View.VISIBLE);
        // Only a change against the relation's reminder value is sent to the view model, while the
        // analytics event below is sent on every call of this listener.
        mBinding.switchOnlineReminder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if ((isChecked ? 1 : 0) != friendRelation.getOnlineNotification()) {
                mViewModel.reminderFriend(imUser.getUid(), isChecked ? 1 : 0);
            }

            try {
                JSONObject object = new JSONObject();
                object.put("to_uid", imUser.getUid());
                object.put("action", isChecked ? "1" : "0");
                AnalyticsManager.getInstance().sendEvent("im_more_online_reminder_switch", object);
            } catch (Exception e) {
                LogUtils.e(AnalyticsManager.TAG, e);
            }
        });
        // Listeners are attached before these calls, so any initial state change fires them; the
        // guards then see the state equal to the relation and skip the server calls.
        mBinding.switchFavorites.setChecked(friendRelation.getCollect() == 1);
        mBinding.switchOnlineReminder.setChecked(friendRelation.getOnlineNotification() == 1);

    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<ProfileMenuViewModel> onBindViewModel() {
        return ProfileMenuViewModel.class;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_profile_menu;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            Bundle bundle = getArguments();
            imUser = (IMUser) bundle.getSerializable("bundle_data");
            trackEvents = bundle.getBoolean("data");
            friendRelation = (FriendRelationResponse) bundle.getSerializable("key_friend");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null relation makes the view model request it from the server; either way the result
        // arrives through friendRelationLiveData.
        mViewModel.setImUser(imUser, friendRelation);
        if (trackEvents) updateAutoTranslate();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Null values are ignored, so the friend rows appear only once a relation exists.
        mViewModel.friendRelationLiveData.observe(this, friendRelationResponse -> {
            if (friendRelationResponse != null) {
                friendRelation = friendRelationResponse;
                setInFriendMode();
            }
        });
    }


    @Override
    public void bindData() {
        mBinding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        mBinding.btnDelete.setOnClickListener(v -> delete());
        mBinding.btnReport.setOnClickListener(v -> {
            // The report dialog is shown on the same fragment manager before this menu dismisses
            // itself.
            UserReportDialog.create(imUser, 5, pageNode).show(getFragmentManager());
            dismissAllowingStateLoss();
            if (trackEvents) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("to_uid", imUser.getUid());
                    AnalyticsManager.getInstance().sendEvent("im_more_report_click", object);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
        mBinding.btnBlock.setOnClickListener(v -> sendBlockUser());
        // Delete and block are only made visible here, in trackEvents mode.
        if (trackEvents) {
            mBinding.btnDelete.setVisibility(View.VISIBLE);
            mBinding.btnBlock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards the delete by uid and closes the menu without waiting for a result;
     * dismissAllowingStateLoss lets the dismissal go through even after the state has been saved.
     */
    private void delete() {
        mViewModel.deleteFriend(imUser.getUid());
        dismissAllowingStateLoss();
        if (trackEvents) {
            try {
                JSONObject object = new JSONObject();
                object.put("to_uid", imUser.getUid());
                AnalyticsManager.getInstance().sendEvent("im_more_delete", object);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * Fills the auto-translate row from the repository flag and shows how many translations are
     * left.
     */
    private void updateAutoTranslate() {
        mBinding.layoutAutoTranslate.setVisibility(View.VISIBLE);
        mBinding.switchAutoTranslate.setChecked(mViewModel.isAutoTranslate());
        // Tapping the row toggles the switch, so both paths go through the switch listener and its
        // guard.
        mBinding.layoutAutoTranslate.setOnClickListener(v -> mBinding.switchAutoTranslate.setChecked(!mBinding.switchAutoTranslate.isChecked()));
        mBinding.switchAutoTranslate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a toggle that differs from the stored flag writes it and logs an event.
            if (mViewModel.isAutoTranslate() != isChecked) {
                mViewModel.setAutoTranslate(isChecked);
                try {
                    JSONObject object = new JSONObject();
                    object.put("to_uid", imUser.getUid());
                    object.put("action", isChecked ? "1" : "0");
                    AnalyticsManager.getInstance().sendEvent("im_more_auto_translation_switch", object);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsManager.TAG, e);
                }
            }
        });
        if (mViewModel.isVipUser()) {
            mBinding.tvTranslateRemain.setText(getString(R.string.string_chat_vip_unlock));
        } else {
            // Remaining count is the maximum minus the translations used, e.g. a maximum of 10
            // with 3 used shows 7.
            mBinding.tvTranslateRemain.setText(getString(R.string.text_chat_translate_remain, (mViewModel.getTranslateMaxCount() - UserDataManager.get().getTranslateCount())));
        }
    }

    /**
     * Same flow as delete: forward the block to the view model, close the menu, then log only if
     * trackEvents is set.
     */
    private void sendBlockUser() {
        mViewModel.blockUser(imUser);
        dismissAllowingStateLoss();
        if (trackEvents) {
            try {
                JSONObject object = new JSONObject();
                object.put("to_uid", imUser.getUid());
                AnalyticsManager.getInstance().sendEvent("im_more_blocker", object);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
