/*
 * Shows board video previews in a ViewPager2 that starts from records passed in the fragment
 * arguments and grows with pages the view model fetches. getOpenBundle packs the first records and
 * a FairyBoardPage into arguments. initView reads them back, gives the page to the view model,
 * sets the adapter's language and jumps to the start position. On each page change the callback
 * queues a preload of size 1024*1024 for the neighbouring item's video. Near the end of the list
 * it also asks the view model for more, and new batches come back through the records observable
 * and are appended to the adapter.
 */
package com.zalnotix.android.module.fairyboard;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.source.http.response.FairyBoardResponseData;
import com.zalnotix.android.databinding.FragmentFairyBoardVideoListBinding;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.ArrayList;

import unnamed.PreloadManager;
import unnamed.LogUtils;

public class FairyBoardListFragment extends CommonMvvmFragment<FragmentFairyBoardVideoListBinding,FairyBoardListViewModel> {
    /**
     * The observer in initViewObservable appends to this adapter, so the adapter must exist before
     * any batch of records is emitted.
     */
    public FairyBoardVideoPreviewAdapter mAdapter;

    public FairyBoardListFragment(String pageName) {
        super(pageName);
    }

    /**
     * The keys must match the ones initView reads: "bundle_data" holds the first records and
     * "data" the page state. Both go in as Serializable, which is why the list is typed as
     * ArrayList.
     */
    public static Bundle getOpenBundle(ArrayList<FairyBoardResponseData.FairyBoardResponse> response, FairyBoardPage fairyBoardPage){
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", response);
        bundle.putSerializable("data", fairyBoardPage);
        return bundle;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is attached before the arguments are read, so that setCurrentItem below acts
        // on an adapter that already holds the items.
        mAdapter = new FairyBoardVideoPreviewAdapter(this,pageNode);
        mBinding.viewPager.setAdapter(mAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<FairyBoardResponseData.FairyBoardResponse> responses = (ArrayList<FairyBoardResponseData.FairyBoardResponse>) bundle.getSerializable("bundle_data");
            FairyBoardPage fairyBoardPage = (FairyBoardPage) bundle.getSerializable("data");
            if(responses!=null){
                mAdapter.addAll(responses);
                // The page state is applied only when records were passed. Without it the view
                // model keeps page null, and its loadMore returns without requesting anything.
                if (fairyBoardPage!=null){
                    mViewModel.setFairyBoardPage(fairyBoardPage);
                    mAdapter.setLanguage(fairyBoardPage.getLanguage());
                    // The position indexes the records just added, so startPosition 3 opens on the
                    // fourth item. Passing false skips the smooth-scroll animation.
                    mBinding.viewPager.setCurrentItem(fairyBoardPage.getStartPosition(),false);
                }
            }
        }

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            /**
             * 上一次翻页的下标
             */
            public int lastPosition;

            @Override
            public void onPageSelected(int position) {

                super.onPageSelected(position);
                try {
                    // lastPosition starts at 0, so the first selection above 0 counts as moving
                    // forward, and a repeat of the same position counts as moving back. Moving
                    // from 5 to 4 preloads item 3. Moving from 4 to 5 preloads item 6 only if the
                    // list holds at least 7 items.
                    if (lastPosition>=position){//向上翻
                        if(position>0){
                            FairyBoardResponseData.FairyBoardResponse fairyBoardResponse =  mAdapter.getData().get(position - 1);
                            PreloadManager.getInstance().addPreloadTask(fairyBoardResponse.getVideoUrl(),1024*1024,null);
                        }
                    }else{
                        if(mAdapter.getData().size()>position+1){
                            FairyBoardResponseData.FairyBoardResponse fairyBoardResponse =  mAdapter.getData().get(position + 1);
                            PreloadManager.getInstance().addPreloadTask(fairyBoardResponse.getVideoUrl(),1024*1024,null);
                        }
                    }
                    lastPosition = position;
                    // This fires inside the last three items: with 10 items, positions 7, 8 and 9
                    // call loadMore. The view model drops calls while a request is running or once
                    // no pages remain.
                    if(position>=mAdapter.getData().size()-3){
                        mViewModel.loadMore();
                    }
                }catch (Exception e){
                    // A failure here is logged and the page change still goes ahead.
                    LogUtils.e(e);
                }
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fairy_board_video_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each batch is appended to what is already shown, never swapped in. Null or empty
        // emissions are ignored.
        mViewModel.records.observe(this, responses -> {
            if (responses!=null && responses.size()>0){
                mAdapter.addAll(responses);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is reapplied on every resume, so the status bar shows light text whenever this page
        // comes back to the foreground.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public Class<FairyBoardListViewModel> onBindViewModel() {
        return FairyBoardListViewModel.class;
    }

    /**
     * 绑定viewmodel factory
     */
    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

}
