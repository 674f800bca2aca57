package com.zalnotix.android.module.profile.detail;

import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.module.chat.IMChatActivity;
import com.zalnotix.android.module.member.MemberActivity;
import com.zalnotix.android.module.member.MemberData;
import com.zalnotix.android.module.profile.ProfileMenuDialog;

/**
 * Another user's profile, with what can be done to them: the menu (block, report, delete,
 * favorites), a friend request, and a video call, which asks a user who is not VIP to become one.
 */
public class OnlineProfileFragment extends ProfileFragment {

    public OnlineProfileFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.btnMenu.setOnClickListener(v -> ProfileMenuDialog.create(imUser, true, pageNode).show(getChildFragmentManager()));
        mBinding.btnAddFriend.setOnClickListener(v -> mViewModel.addFriend(imUser, from));
        mBinding.btnVideoCall.setOnClickListener(v -> {
            // A gated user goes to the VIP screen, opened on the video-call benefit and flagged as
            // intercepted, instead of the chat.
            if (mViewModel.isVipIntercept()) {
                MemberActivity.start(mActivity, true, MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.PROFILE_CALL);
            } else {
                IMChatActivity.start(mActivity, imUser.getUid(), imUser, from, pageNode);
            }
        });
    }
}
