/*
 * Shows one of two heartbeat history lists in a two-column grid, chosen by the type argument: 0 is
 * the like-me list and any other value is the my-like list. HeartbeatLikeViewModel supplies a
 * paged Room query that the adapter displays, and the fragment handles the clicks itself. A row
 * click opens the profile screen, and the ignore, like and report buttons delete the row, open
 * chat or open the report dialog. Every handled click also sends one history_item_click event
 * whose action code names the control.
 */
package com.zalnotix.android.module.match.history;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.db.entity.HeartMatch;
import com.zalnotix.android.data.im.IMUserFactory;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.RandomMatchEntity;
import com.zalnotix.android.databinding.FragmentHeartBeatLikeBinding;
import com.zalnotix.android.module.chat.IMChatActivity;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;
import com.zalnotix.android.module.profile.detail.OnlineProfileFragment;
import com.zalnotix.android.module.profile.detail.ProfileFragment;
import com.zalnotix.android.module.report.UserReportDialog;

import org.json.JSONObject;

import unnamed.OnItemChildClickListener;
import unnamed.OnItemClickListener;
import unnamed.LogUtils;
import unnamed.AnalyticsManager;

public class HeartbeatLikeFragment extends CommonMvvmFragment<FragmentHeartBeatLikeBinding, HeartbeatLikeViewModel> implements OnItemClickListener<HeartbeatHistoryAdapter>, OnItemChildClickListener<HeartbeatHistoryAdapter> {

    /**
     * 0 selects the like-me list. It is read from the arguments in initParam before the list is
     * loaded.
     */
    public int type = 0;

    /**
     * The type goes through the arguments bundle, so it survives the system recreating the
     * fragment through the no-argument constructor.
     */
    public static HeartbeatLikeFragment create(int type, String pageNode) {
        HeartbeatLikeFragment fragment = new HeartbeatLikeFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_data", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public HeartbeatHistoryAdapter adapter;

    public HeartbeatLikeFragment(String pageNode) {
        super(pageNode);
    }

    public HeartbeatLikeFragment() {
        this(null);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_heart_beat_like;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("bundle_data", 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new HeartbeatHistoryAdapter();
        // Stable ids come from the adapter's getItemId, which returns match ids.
        adapter.setHasStableIds(true);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each change to the Room table delivers a new paged list. The empty view uses the loaded
        // count rather than the total size, so it reflects only the rows already loaded.
        mViewModel.loadData(type).observe(this, pagedList -> {
            adapter.submitList(pagedList);
            final int size = pagedList.getLoadedCount();
            mBinding.emptyView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public Class<HeartbeatLikeViewModel> onBindViewModel() {
        return HeartbeatLikeViewModel.class;
    }

    @Override
    public void onItemChildClick(HeartbeatHistoryAdapter adapter, View view, int position) {
        // A position bound before the list shrank can point past the end; such clicks are dropped,
        // as are clicks on placeholder rows.
        if (this.adapter.getItemCount() - 1 < position) return;
        HeartMatch heartMatch = this.adapter.getItem(position);
        if (heartMatch == null) return;
        int id = view.getId();
        if (id == R.id.ignore) {
            // Deleting on the write executor is enough to remove the row, because the Room-backed
            // list reloads and the observer submits the new list.
            AppRoomDatabase.databaseWriteExecutor.execute(() -> AppRoomDatabase.getDatabase().heartMatchDao().deleteMatch(heartMatch));
            //Analytics 数据分析
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", String.valueOf(heartMatch.getMatchedUid()));
                jsonObject.put("to_userType", String.valueOf(heartMatch.getUserType()));
                // Action codes across the handlers: 1 is report, 2 is ignore, 3 is like and 4 is
                // open profile.
                jsonObject.put("item_type", type == 0 ? "heartbeat_likeme" : "heartbeat_mylike");
                jsonObject.put("action", "2");
                AnalyticsManager.getInstance().sendEvent("history_item_click", jsonObject);
            } catch (Exception e) {
              LogUtils.e(e);
            }

        } else if (id == R.id.like) {
            // The like button opens a chat with the match rather than recording a like.
            IMChatActivity.start(mActivity, heartMatch.getMatchedUid(), IMUserFactory.createIMUser(heartMatch), 9, pageNode);
            //Analytics 数据分析
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", String.valueOf(heartMatch.getMatchedUid()));
                jsonObject.put("to_userType", String.valueOf(heartMatch.getUserType()));
                jsonObject.put("item_type", type == 0 ? "heartbeat_likeme" : "heartbeat_mylike");
                jsonObject.put("action", "3");
                AnalyticsManager.getInstance().sendEvent("history_item_click", jsonObject);
            } catch (Exception e) {
               LogUtils.e(e);
            }

        } else if (id == R.id.icon_report) {
            UserReportDialog.create(IMUserFactory.createIMUser(heartMatch), 3, pageNode).show(getFragmentManager());
            //Analytics 数据分析
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", String.valueOf(heartMatch.getMatchedUid()));
                jsonObject.put("to_userType", String.valueOf(heartMatch.getUserType()));
                jsonObject.put("item_type", type == 0 ? "heartbeat_likeme" : "heartbeat_mylike");
                jsonObject.put("action", "1");
                AnalyticsManager.getInstance().sendEvent("history_item_click", jsonObject);
            } catch (Exception e) {
               LogUtils.e(e);
            }

        }
    }

    @Override
    public void onItemClick(HeartbeatHistoryAdapter adapter, View view, int position) {
        // Here a HeartMatch is used as a RandomMatchEntity; the profile is opened with 4 for the
        // like-me list and 5 for the my-like list.
        RandomMatchEntity item = this.adapter.getItem(position);
        if (item != null) {
            startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                    ProfileFragment.createBundle(IMUserFactory.createIMUser(item), type == 0 ? 4 : 5, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_HEART_BEAT));

            //Analytics 数据分析
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", String.valueOf(item.getMatchedUid()));
                jsonObject.put("to_userType", String.valueOf(item.getUserType()));
                jsonObject.put("item_type", type == 0 ? "heartbeat_likeme" : "heartbeat_mylike");
                jsonObject.put("action", "4");
                AnalyticsManager.getInstance().sendEvent("history_item_click", jsonObject);
            } catch (Exception e) {
              LogUtils.e(e);
            }

        }
    }
}
