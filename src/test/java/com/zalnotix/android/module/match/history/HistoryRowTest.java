/*
 * Checks what each history row offers, on the heart and quick match history pages opened from
 * home. The open helper seeds the local database before the activity starts: a chosen number of
 * heart matches taken from the server's heart match call, all marked as liked, plus one paired
 * quick match row. The tests tap a row's controls and read the started intent, the shown dialog,
 * the adapter count or the reports the test server received. The video call test also changes the
 * signed-in user's VIP flag between taps.
 */
package com.zalnotix.android.module.match.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalnotix.android.R;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.db.entity.HeartMatch;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.databinding.ItemHeartMatchHistoryBinding;
import com.zalnotix.android.databinding.ItemQuickMatchHistoryBinding;
import com.zalnotix.android.module.chat.IMChatActivity;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.match.MatchTestBase;
import com.zalnotix.android.module.member.MemberActivity;
import com.zalnotix.android.module.pay.VideoCallConfirmDialog;
import com.zalnotix.android.module.profile.detail.OnlineProfileFragment;
import com.zalnotix.android.module.report.UserReportDialog;
import com.zalnotix.android.module.report.UserReportInLiveDialog;
import com.zalnotix.android.data.source.http.request.ReportRequest;
import com.android.im.model.IMUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import unnamed.MatchHistoryItem;

/**
 * What a history row does: profile, chat, report, delete, and the gated video call.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryRowTest extends MatchTestBase {

    /**
     * The seeding runs on the database executor and get() blocks until it ends, so the rows are
     * stored before the activity's first query. button picks the history page to open, rows is the
     * number of heart matches, and ann and bob fill the quick match row's owner and partner uids.
     */
    private MatchHistoryActivity open(int button, int rows, UserInfoEntity ann, UserInfoEntity bob) throws Exception {
        AppRoomDatabase.databaseWriteExecutor.submit(() -> {
            for (int i = 0; i < rows; i++) {
                // Each call asks the server for a heart match and turns the reply into a local
                // record; with bob registered before cat, the first record is bob's.
                HeartMatch match = HeartMatch.createHeartMatch(repository.heatMatch("V1", new HashMap<>()).execute().getData());
                match.setLike(1);
                AppRoomDatabase.getDatabase().heartMatchDao().insert(match);
            }
            // Plain SQL inserts the quick match row straight into its table, paired set to 1, with
            // owner and partner taken from ann and bob.
            AppRoomDatabase.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO quick_match_history_table (appUserId, matchedUid, name, paired) VALUES (?, ?, ?, 1)", new Object[]{ann.getUid(), bob.getUid(), "bob"});
            // Returning null makes the lambda a Callable, which may throw the checked exceptions
            // of execute(); get() then passes a failure on to the test.
            return null;
        }).get();
        Intent intent = fromHome(button);
        return Robolectric.buildActivity(MatchHistoryActivity.class, intent).setup().get();
    }

    @Test
    public void heartRowOpensProfileChatReportAndDeletes() throws Exception {
        register("bob", "");
        register("cat", "");
        UserInfoEntity ann = signIn("ann");
        // ann is passed as both owner and partner of the quick match row, because this test only
        // reads the heart rows.
        MatchHistoryActivity activity = open(R.id.btn_heartbeat_history, 2, ann, ann);
        HeartbeatLikeFragment myLikes = find(activity.getSupportFragmentManager(), HeartbeatLikeFragment.class, f -> f.type == 1);
        // Waiting for position 1 means both seeded rows are bound before row 0 is read.
        until(() -> myLikes.mBinding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Row 0 holds the newer record, which is cat's, as the name assertion below shows.
        ItemHeartMatchHistoryBinding row = ((HeartbeatHistoryHolder) myLikes.mBinding.recyclerView.findViewHolderForAdapterPosition(0)).getBinding();
        // The row shows the matched user's name.
        assertEquals("cat", row.tvName.getText().toString());

        row.getRoot().performClick();
        // getNextStartedActivity pops the intents in order, so each tap below is checked against
        // the one intent it started.
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineProfileFragment.class.getCanonicalName(), profile.getStringExtra(CommonContainerActivity.FRAGMENT));

        row.like.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent has to carry the uid of the row's matched user as a long extra.
        assertEquals(myLikes.adapter.getItem(0).getMatchedUid(), chat.getLongExtra("uid", 0));

        row.iconReport.performClick();
        until(() -> find(activity.getSupportFragmentManager(), UserReportDialog.class, d -> true) != null);

        row.ignore.performClick();
        // Deleting the row leaves one item in the adapter.
        until(() -> myLikes.adapter.getItemCount() == 1);
    }

    @Test
    public void quickRowVideoCallAsksForVipThenDiamonds() throws Exception {
        UserInfoEntity bob = register("bob", "");
        UserInfoEntity ann = signIn("ann");
        // No heart rows are needed; only the paired quick match row with bob is seeded.
        MatchHistoryActivity activity = open(R.id.btn_quick_match_history, 0, ann, bob);
        QuickMatchHistoryLikeFragment liked = find(activity.getSupportFragmentManager(), QuickMatchHistoryLikeFragment.class, f -> f.type == 1);
        until(() -> liked.mBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ItemQuickMatchHistoryBinding row = ((QuickMatchHistoryHolder) liked.mBinding.recyclerView.findViewHolderForAdapterPosition(0)).getBinding();

        // Not a VIP: the membership page.
        row.clVideoCall.performClick();
        // A tap by a user who is not a VIP starts the membership page first.
        assertEquals(MemberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A VIP with no diamonds: the price from the server, then the not-enough dialog, no call.
        JsonObject vip = new Gson().toJsonTree(ann).getAsJsonObject();
        vip.addProperty("isVip", 1);
        repository.saveUserInfo(new Gson().fromJson(vip, UserInfoEntity.class));
        row.clVideoCall.performClick();
        until(() -> find(activity.getSupportFragmentManager(), VideoCallConfirmDialog.class, d -> true) != null);
        // Null means the second tap started no activity: the confirm dialog was shown and no call
        // began.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void quickRowKeepsItsIdWhenTheRowBeforeItIsDeleted() throws Exception {
        UserInfoEntity bob = register("bob", "");
        UserInfoEntity ann = signIn("ann");
        // This extra row, named cat but holding bob's uid, is stored before open adds the bob row,
        // so the list starts with two items.
        AppRoomDatabase.databaseWriteExecutor.submit(() -> AppRoomDatabase.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO quick_match_history_table (appUserId, matchedUid, name, paired) VALUES (?, ?, ?, 1)", new Object[]{ann.getUid(), bob.getUid(), "cat"})).get();
        MatchHistoryActivity activity = open(R.id.btn_quick_match_history, 0, ann, bob);
        RecyclerView list = find(activity.getSupportFragmentManager(), QuickMatchHistoryLikeFragment.class, f -> f.type == 1).mBinding.recyclerView;
        until(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The item at position 1 is taken before the delete so its match id can be looked up
        // afterwards.
        MatchHistoryItem kept = ((QuickMatchHistoryAdapter) list.getAdapter()).getItem(1);

        ((QuickMatchHistoryHolder) list.findViewHolderForAdapterPosition(0)).getBinding().ivDislike.performClick();
        // findViewHolderForItemId only finds a holder when the adapter has stable ids, so this
        // passes only if the kept row still has its id, and its holder, after the row before it is
        // removed.
        until(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForItemId(kept.getMatchId()) != null);
        assertEquals(kept.getName(), ((QuickMatchHistoryHolder) list.findViewHolderForItemId(kept.getMatchId())).getBinding().tvName.getText().toString());
    }

    @Test
    public void reportFromRowSendsTheReasonAndThanks() throws Exception {
        UserInfoEntity bob = register("bob", "");
        UserInfoEntity ann = signIn("ann");
        MatchHistoryActivity activity = open(R.id.btn_quick_match_history, 0, ann, bob);
        QuickMatchHistoryLikeFragment liked = find(activity.getSupportFragmentManager(), QuickMatchHistoryLikeFragment.class, f -> f.type == 1);
        until(() -> liked.mBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ((QuickMatchHistoryHolder) liked.mBinding.recyclerView.findViewHolderForAdapterPosition(0)).getBinding().ivPopup.performClick();
        // The dialog has to have its binding before its views can be read or tapped.
        until(() -> find(activity.getSupportFragmentManager(), UserReportDialog.class, d -> d.mBinding != null) != null);
        UserReportDialog dialog = find(activity.getSupportFragmentManager(), UserReportDialog.class, d -> true);
        assertEquals(activity.getString(R.string.report_reason_spam), dialog.mBinding.tvSpam.getText().toString());

        dialog.mBinding.tvSpam.performClick();
        // Tapping the spam reason sends a report that the server records with the row's uid and
        // reason 2, and a success toast follows.
        until(() -> !server.reports.isEmpty());
        assertEquals(bob.getUid(), server.reports.get(0).get("uid").getAsLong());
        assertEquals(2, server.reports.get(0).get("reason").getAsInt());
        assertEquals(activity.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inLiveReportSendsItsScreenshot() throws Exception {
        UserInfoEntity bob = register("bob", "");
        UserInfoEntity ann = signIn("ann");
        MatchHistoryActivity activity = open(R.id.btn_quick_match_history, 0, ann, bob);
        // The screenshot is a small temp file holding three bytes, so the dialog has a real file
        // to upload.
        File screenshot = File.createTempFile("live", ".png");
        Files.write(screenshot.toPath(), new byte[]{1, 2, 3});
        UserReportInLiveDialog dialog = UserReportInLiveDialog.create(new IMUser(bob.getUid(), "bob", null, 0), screenshot, 1, "live");
        // The dialog gets its report request before it is shown; tapping the others reason then
        // has to send reason 4 with an image.
        dialog.setReportRequest(new ReportRequest(bob.getUid(), 0));
        dialog.show(activity.getSupportFragmentManager());
        until(() -> dialog.mBinding != null);

        dialog.mBinding.tvOthers.performClick();
        until(() -> !server.reports.isEmpty());
        assertEquals(4, server.reports.get(0).get("reason").getAsInt());
        assertTrue(server.reports.get(0).get("image").getAsBoolean());
    }
}
