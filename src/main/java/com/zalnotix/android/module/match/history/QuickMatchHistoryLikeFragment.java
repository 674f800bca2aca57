/*
 * Shows the quick-match history as a two-column paged grid, where the integer type from the
 * arguments picks missed entries (0) or paired entries (any other value) through
 * QuickMatchLikeViewModel. initParam must set type before initViewObservable asks the view model
 * for the list, because loadData uses it once to choose the query. Tapping a cell opens the
 * profile; tapping a cell's child views opens chat, deletes the entry, opens a report dialog or
 * starts a paid video call. The video call path first checks a VIP intercept, then requests a
 * price and compares it with the user's gold before confirming, calling directly or showing the
 * price dialog without a confirm action.
 */
package com.zalnotix.android.module.match.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.RequestCallPriceDialog;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.im.IMUserFactory;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.databinding.FragmentQuickMatchHistoryLikeBinding;
import com.zalnotix.android.module.chat.IMChatActivity;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;
import com.zalnotix.android.module.main.MainActivity;
import com.zalnotix.android.module.match.connect.CallFragment;
import com.zalnotix.android.module.member.MemberActivity;
import com.zalnotix.android.module.member.MemberData;
import com.zalnotix.android.module.pay.VideoCallConfirmDialog;
import com.zalnotix.android.module.profile.detail.OnlineProfileFragment;
import com.zalnotix.android.module.profile.detail.ProfileFragment;
import com.zalnotix.android.module.report.UserReportDialog;

import org.json.JSONObject;

import unnamed.AdapterItemChildClickListener;
import unnamed.AdapterItemClickListener;
import unnamed.AnalyticsManager;
import unnamed.LogHelper;
import unnamed.MatchHistoryItem;

public class QuickMatchHistoryLikeFragment extends CommonMvvmFragment<FragmentQuickMatchHistoryLikeBinding,
        QuickMatchLikeViewModel> implements AdapterItemClickListener<QuickMatchHistoryAdapter>,
        AdapterItemChildClickListener<QuickMatchHistoryAdapter> {
    /**
     * 0 selects missed history and any other value selects paired history; the same value also
     * picks the profile source (4 or 5) and the item_type sent with analytics events.
     */
    public int type = 0;
    public QuickMatchHistoryAdapter adapter;

    /**
     * Type travels in the arguments under "bundle_data", but node is passed only through the
     * constructor, so an instance made with the no-argument constructor gets a null node.
     */
    public static QuickMatchHistoryLikeFragment create(int type, String node) {
        QuickMatchHistoryLikeFragment fragment = new QuickMatchHistoryLikeFragment(node);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_data", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public QuickMatchHistoryLikeFragment(String node) {
        super(node);
    }

    public QuickMatchHistoryLikeFragment() {
        this(null);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to 0, so the fragment shows missed history.
            type = bundle.getInt("bundle_data", 0);
        }
    }

    @Override
    public void initView() {
        super.initView();

        adapter = new QuickMatchHistoryAdapter();
        // Stable ids let RecyclerView match item views to ids when a new paged list is submitted.
        adapter.setHasStableIds(true);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // Sends MainActivity to the live page with an action to start a random match, tagged as
        // coming from match_history; the host activity is finished even when launching fails.
        mBinding.startMatchButton.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.putExtra("first_page", "live_page");
                intent.putExtra("bundle_action", "token_start_random_match");
                intent.putExtra("bundle_event", "match_history");
                mActivity.startActivity(intent);
            } catch (Exception e) {
                LogHelper.e(e);
            }
            finishActivity();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The fragment is the lifecycle owner, so every new PagedList, for example after a delete,
        // is submitted while it is active. getLoadedCount counts only loaded rows, not
        // placeholders, so the empty view shows only when nothing has loaded.
        mViewModel.loadData(type).observe(this, matchHistoryItems -> {
            adapter.submitList(matchHistoryItems);
            int count = matchHistoryItems.getLoadedCount();
            mBinding.emptyView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_quick_match_history_like;
    }

    @Override
    public Class<QuickMatchLikeViewModel> onBindViewModel() {
        return QuickMatchLikeViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onItemClick(QuickMatchHistoryAdapter adapter, View view, int position) {
        // The field is used instead of the adapter parameter. With placeholders enabled, a
        // position that has not loaded yet gives null, and the tap is ignored.
        MatchHistoryItem item = this.adapter.getItem(position);
        if (item == null) return;

        // Profile source is 4 for missed and 5 for paired, with the heartbeat media call type.
        startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                ProfileFragment.createBundle(IMUserFactory.createIMUser(item), type == 0 ? 4 : 5, pageNode,
                        ServerProtocol.LiveVideoType.MEDIA_CALL_HEART_BEAT));
        try {
            JSONObject object = new JSONObject();
            object.put("item_type", type == 0 ? "miss" : "match");
            // Action "3" marks a tap on the whole cell; child taps send "1" for chat and report
            // and "2" for video call, and a dislike sends no event.
            object.put("action", "3");
            AnalyticsManager.getInstance().sendEvent("history_item_click", object);
        } catch (Exception e) {
            LogHelper.e(e);
        }
    }

    @Override
    public void onItemChildClick(QuickMatchHistoryAdapter adapter, View view, int position) {
        // Drops positions past the end, for example count 5 and position 5 gives 4 < 5.
        if (this.adapter.getItemCount() - 1 < position) return;

        MatchHistoryItem item = this.adapter.getItem(position);
        if (item == null) return;

        switch (view.getId()) {
            case R.id.iv_like:
                // Opens chat with the matched uid and source 9.
                IMChatActivity.start(mActivity, item.getMatchedUid(), IMUserFactory.createIMUser(item), 9, pageNode);
                try {
                    JSONObject object = new JSONObject();
                    object.put("item_type", type != 0 ? "match" : "miss");
                    object.put("action", "1");
                    AnalyticsManager.getInstance().sendEvent("history_item_click", object);
                } catch (Exception e) {
                    LogHelper.e(e);
                }
                break;
            case R.id.iv_dislike:
                // The delete runs on the database write executor, away from the main thread. The
                // adapter is not touched here, so the grid changes only when the observed paged
                // list emits again.
                AppRoomDatabase.databaseWriteExecutor.execute(() -> AppRoomDatabase
                        .getDatabase().quickMatchHistoryDao().deleteMatch(item));
                break;
            case R.id.iv_popup:
                // The report dialog is opened with source 3.
                UserReportDialog.create(IMUserFactory.createIMUser(item), 3, pageNode).show(getFragmentManager());
                try {
                    JSONObject object = new JSONObject();
                    object.put("item_type", type != 0 ? "match" : "miss");
                    object.put("action", "1");
                    AnalyticsManager.getInstance().sendEvent("history_item_click", object);
                } catch (Exception e) {
                    LogHelper.e(e);
                }
                break;
            case R.id.cl_video_call:
                startMediaCall(item);
                try {
                    JSONObject object = new JSONObject();
                    object.put("item_type", type != 0 ? "match" : "miss");
                    object.put("action", "2");
                    AnalyticsManager.getInstance().sendEvent("history_item_click", object);
                } catch (Exception e) {
                    LogHelper.e(e);
                }
                break;
        }
    }

    /**
     * Confirming reuses the same price and discount to start the call, so the confirmed price is
     * the one passed on.
     */
    private void showVideoCallConfirmPrice(IMUser imUser, int price, int discount) {
        BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode, TGAConstant
                        .PayDiamondFrom.HISTORY_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                imUser, price);
        dialog.setDialogConfirmListener(d -> {
            startMediaCallDirect(imUser, price, discount);
        });
        dialog.show(getFragmentManager(), "VideoCallConfirmDialog");
    }


    /**
     * Same dialog as the confirm path but with no confirm listener, so confirming here does not
     * start a call.
     */
    private void showVideoCallNotEnough(IMUser imUser, int price) {
        BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode, TGAConstant
                        .PayDiamondFrom.HISTORY_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                imUser, price);
        dialog.show(getFragmentManager(), "VideoCallConfirmDialog");
    }


    /**
     * A VIP intercept opens the member page for the video-call entry and skips the price request.
     * Otherwise imUser is built once for the price callbacks, while the dialog gets its own
     * instance.
     */
    private void startMediaCall(MatchHistoryItem item) {
        if (!mViewModel.isVipIntercept()) {
            IMUser imUser = IMUserFactory.createIMUser(item);
            RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode,
                    IMUserFactory.createIMUser(item), ServerProtocol.LiveVideoType.MEDIA_CALL_HISTORY, 6);
            dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
                @Override
                public void onPriceSuccess(int price, int discount) {
                    // Gold equal to the price is enough; for example, gold 100 with price 60 or
                    // 100 goes on to the call, and price 120 shows the price dialog.
                    if (mViewModel.getGold() >= price) {
                        if (mViewModel.isDreamLoverCallConfirmPrice()) {
                            showVideoCallConfirmPrice(imUser, price, discount);
                        } else {
                            startMediaCallDirect(imUser, price, discount);
                        }
                    } else {
                        showVideoCallNotEnough(imUser, price);
                    }
                }

                @Override
                public void onPriceFailure() {

                }
            });
            dialog.show(getFragmentManager(), "RequestCallPriceDialog");
        } else {
            MemberActivity.start(getActivity(), true, MemberData.VIDEO_CALL.ordinal(),
                    TGAConstant.PayVipFrom.HISTORY_CALL);
        }
    }

    /**
     * Wraps the user as a normal media call and pairs it with tracker info (2, price, discount
     * time), then opens CallFragment in a container activity.
     */
    public void startMediaCallDirect(IMUser imUser, int price, int discountTime) {
        VideoCallTrackerInfo videoCallTrackerInfo = new VideoCallTrackerInfo(2, price, discountTime);
        Bundle bundle = CallFragment.createBundle(IMUserFactory
                .createLiveWrapperUser(imUser, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL), videoCallTrackerInfo);
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }
}
