/*
 * Checks the actions on another user's profile: the video call gate, friend requests, favourites,
 * deleting, reporting and blocking, each through the profile's buttons and its menu dialog.
 * Results are read back from the server through the repository, so relation and blackList wrap
 * those calls and turn any failure into an assertion error. Each menu action opens a new dialog,
 * so the shown and last helpers pick the newest live dialog of a type from the profile's child
 * fragments.
 */
package com.zalnotix.android.module.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.im.model.newmsg.IMMessage;
import com.google.gson.Gson;
import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.response.BaseUserInfoEntity;
import com.zalnotix.android.data.source.http.response.FriendRelationResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.chat.IMChatActivity;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.member.MemberActivity;
import com.zalnotix.android.module.profile.detail.ProfileFragment;
import com.zalnotix.android.module.report.UserReportDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConversationManager;

/**
 * What can be done to a user from their profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest extends ProfileTestBase {

    @Test
    public void menuFriendsCollectsReportsAndBlocksAndTheCallAsksForVip() throws Exception {
        UserInfoEntity bob = register("bob", "");
        UserInfoEntity ann = signIn("ann");
        // A conversation with bob is stored first so that blocking can be seen to remove it.
        IMMessage message = new IMMessage();
        message.convId = bob.getUid();
        ConversationManager.getInstance().insertOrUpdate(message, 1);
        CommonContainerActivity page = openProfile(bob);
        ProfileFragment profile = fragment(page);

        page.findViewById(R.id.btn_video_call).performClick();
        // As a user who is not a VIP, the video call button starts the membership page.
        assertEquals(MemberActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.btn_add_friend).performClick();
        // After the friend request, relation type 0 is the expected state.
        until(() -> relation(bob).getType() == 0);

        ProfileMenuDialog menu = openMenu(page, profile);
        // The favourites row appears only after the menu has loaded the relation.
        until(() -> menu.mBinding.layoutFavorites.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.profile_menu_favorites), menu.mBinding.switchFavorites.getText().toString());
        assertEquals(page.getString(R.string.profile_menu_delete), menu.mBinding.btnDelete.getText().toString());
        menu.mBinding.switchFavorites.performClick();
        until(() -> relation(bob).getCollect() == 1);
        menu.mBinding.btnDelete.performClick();
        // Deleting the friend brings the relation type to -1.
        until(() -> relation(bob).getType() == -1);

        openMenu(page, profile).mBinding.btnReport.performClick();
        UserReportDialog report = shown(profile, UserReportDialog.class);
        report.mBinding.tvSpam.performClick();
        until(() -> server.reports.size() == 1);
        // The report has to name ann as the sender and bob as the reported user.
        assertEquals(ann.getUid(), server.reports.get(0).get("from").getAsLong());
        assertEquals(bob.getUid(), server.reports.get(0).get("uid").getAsLong());

        openMenu(page, profile).mBinding.btnBlock.performClick();
        // Blocking has to do two things: add bob to the blacklist and remove his conversation.
        until(() -> !blackList().isEmpty() && ConversationManager.getInstance().queryConversationByConId(bob.getUid()) == null);
        assertEquals("bob", blackList().get(0).getName());
    }

    @Test
    public void aVipGoesOnToTheChatToCall() throws Exception {
        UserInfoEntity bob = register("bob", "");
        UserInfoEntity ann = signIn("ann");
        // The VIP flag is set by replacing the literal text "isVip":0 in the serialized user; if
        // Gson wrote that field any other way, nothing would change and the tap would start the
        // membership page.
        repository.saveUserInfo(new Gson().fromJson(new Gson().toJson(ann).replace("\"isVip\":0", "\"isVip\":1"), UserInfoEntity.class));

        CommonContainerActivity page = openProfile(bob);
        page.findViewById(R.id.btn_video_call).performClick();
        assertEquals(IMChatActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the relation from the server, so each check sees what was stored, not what the page
     * shows.
     */
    private FriendRelationResponse relation(UserInfoEntity user) {
        try {
            return repository.getFriend("V1", user.getUid()).execute().getData();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the first page of up to 10 blacklisted users.
     */
    private List<BaseUserInfoEntity> blackList() {
        try {
            return repository.getBlackListUser("V1", 10, 1).execute().getData().getList();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each call taps the menu button again and returns the dialog it opened.
     */
    private static ProfileMenuDialog openMenu(CommonContainerActivity page, ProfileFragment profile) throws Exception {
        page.findViewById(R.id.btn_menu).performClick();
        return shown(profile, ProfileMenuDialog.class);
    }

    /**
     * Waits for a dialog with a view, since its binding is read right after.
     */
    private static <T extends Fragment> T shown(ProfileFragment profile, Class<T> type) throws Exception {
        until(() -> last(profile, type) != null && last(profile, type).getView() != null);
        return last(profile, type);
    }

    /**
     * Goes through all the child fragments and keeps the last live one of the type, so a dialog
     * from an earlier tap that is still being removed is never returned.
     */
    private static <T extends Fragment> T last(ProfileFragment profile, Class<T> type) {
        T found = null;
        for (Fragment fragment : profile.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && !fragment.isRemoving()) found = type.cast(fragment);
        }
        return found;
    }
}
