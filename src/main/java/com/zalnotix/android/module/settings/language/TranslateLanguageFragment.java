/*
 * Shows a searchable list of translation languages grouped into sections, with a letter slide bar
 * that stays in step with scrolling. initView builds the list from the view model's loadLanguages
 * and keeps the full result in mAllLanguagesList. Each search edit swaps the adapter's data for a
 * filtered copy, or back to the full list when the search is cleared. Tapping a row marks it
 * selected in the full list and passes it to the view model. The confirm button appears only while
 * that pick differs from the stored language; pressing it saves the pick and closes the activity,
 * and pressing back with an unsaved pick opens a confirm-exit dialog instead.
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

/**
 * 翻译语言
 */
public class TranslateLanguageFragment extends CommonMvvmFragment<FragmentTranslateLanguageBinding, TranslateLanguageViewModel>
        implements SlideBar.OnTouchingLetterChangedListener, TextWatcher, OnItemClickListener {

    /**
     * The unfiltered list, loaded once. Search results reuse its item objects, so selection flags
     * set here show up in filtered views too. It stays null when loading yields no items.
     */
    public List<LanguageItem> mAllLanguagesList;
    public TranslateLanguageAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;

    public TranslateLanguageFragment(String pageNode) {
        super(pageNode);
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
    public Class<TranslateLanguageViewModel> onBindViewModel() {
        return TranslateLanguageViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }


    @Override
    public void initView() {
        super.initView();
        mLayoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TranslateLanguageAdapter();
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);

        // Must run after the adapter is attached, because it fills mAdapter and reads item 0 for
        // the slide bar.
        loadLanguages();

        mBinding.tvTitle.setText(R.string.s_too_difficult_not_understand);
        // checkUpdateLanguage saves only when the pick differs from the stored language, but the
        // activity closes either way.
        mBinding.btnConfirm.setOnClickListener(v -> {
            mViewModel.checkUpdateLanguage();
            finishActivity();
        });
    }

    private void loadLanguages() {
        List<LanguageItem> languagesList = mViewModel.loadLanguages(getContext());
        // An empty result leaves the adapter empty and mAllLanguagesList unset.
        if (languagesList.size() > 0) {
            mAllLanguagesList = languagesList;
            mAdapter.setNewData(languagesList);
            mAdapter.notifyDataSetChanged();
            // Highlights the section of the first item, which is the top of the sorted list.
            setSlideBarChoose(0);
        }
    }

    /**
     * The slide bar shows the item's section; a missing item (empty list) clears the choice.
     */
    private void setSlideBarChoose(int position) {
        LanguageItem item = mAdapter.getItemOrNull(position);
        if (item == null) {
            mBinding.slideBar.setChooseIndex(null);
        } else {
            mBinding.slideBar.setChooseIndex(item.sectionName);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivClear.setOnClickListener(v -> mBinding.etSearch.setText(""));
        mBinding.etSearch.addTextChangedListener(this);
        mBinding.slideBar.setOnTouchingLetterChangedListener(this);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds the last top position so the slide bar is updated only when the first visible
            // row changes, not on every scrolled pixel. Its starting value of 0 matches the
            // setSlideBarChoose(0) call made when loading.
            public int lastFirstVisiblePosition;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                if (lastFirstVisiblePosition != firstVisiblePosition) {
                    lastFirstVisiblePosition = firstVisiblePosition;
                    setSlideBarChoose(firstVisiblePosition);
                }
            }
        });
        mBinding.ivBack.setOnClickListener(v -> mActivity.onBackPressed());

    }

    @Override
    public boolean handleOnBackPressed() {
        // Returning true consumes the back press. The dialog's confirm only calls finishActivity,
        // so leaving that way discards the pick.
        if (mViewModel.isChooseChanged()) {
            LanguageConfirmExitDialog dialog = new LanguageConfirmExitDialog(pageNode);
            dialog.setTransparent(true);
            dialog.setAnimStyle(R.style.dialog2);
            // The dialog takes 82% of the screen width. For example, a 1080 px screen gives 885.6,
            // which the cast truncates to 885.
            dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            dialog.setDialogConfirmListener(dialog1 -> finishActivity());
            dialog.show(getFragmentManager(), "LanguageConfirmExitDialog");
            return true;
        } else {
            return super.handleOnBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(mBinding.statusBarView).init();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String searchText = mBinding.etSearch.getText().toString();
        if ("".equals(searchText)) {
            mBinding.ivClear.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivClear.setVisibility(View.VISIBLE);
        }
        // Both branches reset the scroll to the top and point the slide bar at the new first item.
        // An empty search result makes setSlideBarChoose clear the choice.
        if (searchText.length() > 0) {
            List<LanguageItem> result = mViewModel.search(mAllLanguagesList, searchText);
            mAdapter.setNewData(result);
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
    public void onTouchingLetterChanged(String section) {
        // Only the first character of the touched section is used to find that section's first
        // row. A result of -1 means no row is in that section, for example after filtering, and
        // the list stays where it is.
        int position = mAdapter.getPositionForSection(section.charAt(0));
        if (position != -1) {
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the current, possibly filtered, adapter data. The selection is
        // therefore applied by name across the whole list, and every other item is cleared.
        LanguageItem item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        for (int i = 0; i < mAllLanguagesList.size(); i++) {
            LanguageItem language = mAllLanguagesList.get(i);
            language.selected = item.name.equals(language.name);
        }
        mAdapter.notifyDataSetChanged();
        mViewModel.setChangedLanguage(item);
        // The button shows only while the pick differs from the stored language, so picking the
        // stored language again hides it.
        mBinding.btnConfirm.setVisibility(mViewModel.isChooseChanged() ? View.VISIBLE : View.GONE);
    }
}
