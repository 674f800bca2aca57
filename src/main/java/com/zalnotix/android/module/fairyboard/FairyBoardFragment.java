/*
 * Drives a two-column grid from FairyBoardListViewModel: initView seeds the view model's page and
 * asks for the first load, and the records LiveData feeds each loaded batch into the adapter. The
 * scroll listener and the click handler share the adapter's data and the view model's nextPage, so
 * the list screen that opens starts from the grid's items and its next page.
 */
package com.zalnotix.android.module.fairyboard;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.source.http.response.FairyBoardResponseData;
import com.zalnotix.android.databinding.FragmentFairyBoardBinding;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * The fairy board grid: loading placeholders until the first page of hot videos comes, then one
 * cell per anchor, with the next page near the end; a tapped cell opens the video list there,
 * which goes on with the next page.
 */
public class FairyBoardFragment extends CommonMvvmFragment<FragmentFairyBoardBinding, FairyBoardListViewModel> {

    /**
     * Kept as a field so the observer can tell, by identity, whether the grid still shows the
     * placeholder adapter; each cell shows only the anchor's name.
     */
    public final BaseQuickAdapter<FairyBoardResponseData.FairyBoardResponse, BaseViewHolder> adapter =
            new BaseQuickAdapter<FairyBoardResponseData.FairyBoardResponse, BaseViewHolder>(R.layout.item_fairy_board_style_video) {
                @Override
                protected void convert(@NotNull BaseViewHolder holder, FairyBoardResponseData.FairyBoardResponse item) {
                    holder.setText(R.id.tv_name, item.getName());
                }
            };

    public FairyBoardFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fairy_board;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        // The grid starts with FairyBoardLoadingAdapter; the real adapter replaces it when the
        // first non-empty batch arrives.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mBinding.recyclerView.setAdapter(new FairyBoardLoadingAdapter());
        adapter.setOnItemClickListener((a, view, position) -> {
            FairyBoardPage page = mViewModel.getFairyBoardPage();
            // The list gets a copy of the loaded items, so later additions here don't change what
            // it was given; the tapped position and nextPage travel with it.
            startContainerActivity(FairyBoardListFragment.class.getCanonicalName(), FairyBoardListFragment.getOpenBundle(
                    new ArrayList<>(adapter.getData()),
                    new FairyBoardPage(position, mViewModel.nextPage, page.getStyle(), page.getLanguage(), page.getLanguages())));
        });
        mViewModel.setFairyBoardPage(new FairyBoardPage(0, 1, 1, "hot", null));
        mViewModel.loadMore();
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads when the last visible cell is within three of the end: with 20 items,
                // index 17 or later triggers. While placeholders show, the adapter's data is
                // empty, so the bound is -3 and any scroll asks for more; loadMore runs on every
                // qualifying scroll event.
                if (((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= adapter.getData().size() - 3) {
                    mViewModel.loadMore();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.records.observe(this, records -> {
            // Null or empty batches are skipped, so the placeholders stay until real data comes.
            if (records != null && records.size() > 0) {
                // The swap happens once, together with a new GridLayoutManager; later batches are
                // appended to the same adapter.
                if (mBinding.recyclerView.getAdapter() != adapter) {
                    mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
                    mBinding.recyclerView.setAdapter(adapter);
                }
                adapter.addData(records);
            }
        });
    }

    @Override
    public Class<FairyBoardListViewModel> onBindViewModel() {
        return FairyBoardListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }
}
