/*
 * Runs the spoken-language selection screen: a searchable, letter-indexed list whose choices are
 * compared against the user's saved languages and submitted on confirm. initView builds the
 * adapter, then loads languages from the view model, preselects the saved ones and records that
 * starting selection so later taps can be compared with it. Row taps toggle selection and show the
 * confirm button only while the selection differs; back with pending changes asks for
 * confirmation. Search text filters the full list, and the side letter bar and scroll position are
 * kept in step in both directions.
 */
package com.zalnotix.android.module.settings.language;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.databinding.FragmentTranslateLanguageBinding;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;
import com.zalnotix.android.ui.widget.SlideBar;

import java.util.List;

import unnamed.LanguageItem;
import unnamed.ScreenUtils;

public class SpeakLanguageFragment extends CommonMvvmFragment<FragmentTranslateLanguageBinding, SpeakLanguageViewModel> implements
        SlideBar.OnTouchingLetterChangedListener, TextWatcher, OnItemClickListener, SpeakLanguageAdapter.CountLimitCallback {

    public LinearLayoutManager mLayoutManager;
    public SpeakLanguageAdapter mAdapter;
    /**
     * Unfiltered list kept so clearing the search restores it; stays null if loading returned no
     * items.
     */
    public List<LanguageItem> mAllLanguagesList;

    public SpeakLanguageFragment(String pageNode) {
        super(pageNode);
    }

    private void loadLanguages() {
        List<LanguageItem> languageItems = mViewModel.loadLanguages(getContext());
        // An empty result leaves the adapter empty and the starting selection unrecorded, so
        // isChooseChanged keeps returning false.
        if (languageItems.size() > 0) {
            mAllLanguagesList = languageItems;
            mAdapter.setNewData(languageItems);
            // Preselection must come after setNewData because it matches against the adapter's
            // current items, and the recorded baseline must come after preselection.
            mAdapter.setUserSpeakList(mViewModel.getAdeptLanguages());
            //取已选语言做判断修改做处理
            mViewModel.setOldLanguage(mAdapter.getSelectedList());
            setSlideBarChoose(0);
        }
    }

    private void setSlideBarChoose(int position) {
        // A position with no item, such as on an empty list, clears the highlighted letter.
        LanguageItem item = mAdapter.getItemOrNull(position);
        if (item == null) {
            mBinding.slideBar.setChooseIndex(null);
        } else {
            mBinding.slideBar.setChooseIndex(item.sectionName);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_translate_language;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        final String val = mBinding.etSearch.getText().toString();
        // The clear icon stays laid out but hidden while the field is empty.
        if ("".equals(val)) {
            mBinding.ivClear.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivClear.setVisibility(View.VISIBLE);
        }
        // Every edit refilters from the full list rather than the current results, so deleting
        // characters widens the results again; both branches jump to the top and highlight the
        // first row's letter.
        if (val.length() > 0) {
            List<LanguageItem> list = mViewModel.search(mAllLanguagesList, val);
            mAdapter.setNewData(list);
            mAdapter.notifyDataSetChanged();
            mLayoutManager.scrollToPositionWithOffset(0, 0);
            setSlideBarChoose(0);
        } else {
            mAdapter.setNewData(mAllLanguagesList);
            mAdapter.notifyDataSetChanged();
            mLayoutManager.scrollToPositionWithOffset(0, 0);
            setSlideBarChoose(0);
        }
    }

    @Override
    public void countLimit() {
        // Shown when a tap would select a fourth language; the width is 82% of the screen, e.g.
        // 885 px on a 1080 px screen after truncation.
        SpeakLimitCountDialog dialog = new SpeakLimitCountDialog(pageNode);
        dialog.setTransparent(true);
        dialog.setAnimStyle(R.style.dialog2);
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        dialog.show(getFragmentManager(), "SpeakLimitCountDialog");
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivClear.setOnClickListener(v -> mBinding.etSearch.setText(""));
        mBinding.etSearch.addTextChangedListener(this);
        mBinding.slideBar.setOnTouchingLetterChangedListener(this);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0, so the first change is reported only when the top row moves away from
            // index 0.
            public int lastFirstVisible;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                // Updates the letter bar only when the first visible row changes, not on every
                // scroll step.
                if (lastFirstVisible != firstVisiblePosition) {
                    lastFirstVisible = firstVisiblePosition;
                    setSlideBarChoose(firstVisiblePosition);
                }
            }
        });

        mBinding.ivBack.setOnClickListener(v -> mActivity.onBackPressed());
    }

    @Override
    public boolean handleOnBackPressed() {
        // A visible confirm button means the selection differs from the starting one; the exit
        // dialog's confirm only closes the activity, without saving, and returning true consumes
        // the back press.
        if (mBinding.btnConfirm.getVisibility() == View.VISIBLE) {
            LanguageConfirmExitDialog dialog = new LanguageConfirmExitDialog(pageNode);
            dialog.setTransparent(true);
            dialog.setAnimStyle(R.style.dialog2);
            dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            dialog.setDialogConfirmListener(fragment -> finishActivity());
            dialog.show(getFragmentManager(), "LanguageConfirmExitDialog");
            return true;
        }
        return super.handleOnBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        mLayoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        // The adapter must exist before loadLanguages fills it, and the callback is set so
        // reaching the cap can open the limit dialog.
        mAdapter = new SpeakLanguageAdapter();
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setUiCallback(this);
        //加载
        loadLanguages();
        mBinding.tvTitle.setText(R.string.speak_language_title);
        mBinding.btnConfirm.setOnClickListener((v) -> {
            // Saves only when the code set differs from the baseline, then closes the screen in
            // either case.
            mViewModel.checkUpdateLanguage(mAdapter.getSelectedList());
            finishActivity();
        });
    }

    @Override
    public Class<SpeakLanguageViewModel> onBindViewModel() {
        return SpeakLanguageViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When the cap refuses an add, the selection is unchanged, so the refresh and button check
        // below leave the screen as it was.
        mAdapter.toggleChecked(position);

        // Rebinding just this row updates its check mark; the confirm button is then shown only
        // while the selected codes differ from the recorded baseline.
        mAdapter.notifyItemChanged(position);
        //判断是否修改
        mBinding.btnConfirm.setVisibility(mViewModel.isChooseChanged(mAdapter.getSelectedList()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .statusBarView(mBinding.statusBarView)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The bar's letter is matched by character code; -1 means no row starts with that letter,
        // so the list does not move.
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
