/*
 * Shows the app's supported languages in a searchable list with a letter index bar and lets the
 * user pick and confirm a new app language. The view model supplies the full sorted list once in
 * initView; the fragment keeps it in mAllLanguagesList and shows either that list or a filtered
 * copy in the adapter. Scrolling, searching and loading all keep the slide bar's highlighted
 * section in step with the first visible row. Tapping a row only records the choice; the confirm
 * button applies it by opening the switching screen and setting the language a moment later. Back
 * with a pending change asks for confirmation before leaving.
 */
package com.zalnotix.android.module.settings.language;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.architecture.base.BaseDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.databinding.FragmentTranslateLanguageBinding;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;
import com.zalnotix.android.ui.widget.SlideBar;

import java.util.List;

import unnamed.LogHelper;
import unnamed.LanguageItem;
import unnamed.LanguageSettings;
import unnamed.ScreenHelper;

public class AppLanguageFragment
        extends CommonMvvmFragment<FragmentTranslateLanguageBinding, AppLanguageViewModel>
        implements SlideBar.OnTouchingLetterChangedListener, TextWatcher, OnItemClickListener {

    /**
     * Shared by the scroll listener, the letter bar and search so they all move the same list.
     */
    public LinearLayoutManager mLayoutManager;
    public TranslateLanguageAdapter mAdapter;
    /**
     * The last tapped language, or null if no row has been tapped; the confirm button uses it.
     */
    public LanguageItem languageModel;

    /**
     * The full sorted list from the view model; search always filters this list, never the one on
     * screen. Stays null when no languages load.
     */
    public List<LanguageItem> mAllLanguagesList;

    /**
     * Created with the fragment, so posted work runs on the thread that constructed it.
     */
    public Handler mHandler = new Handler();
    public AppLanguageFragment(String pageNode) {super(pageNode);}

    @Override
    public int initContentView() {
        return R.layout.fragment_translate_language;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public Class<AppLanguageViewModel> onBindViewModel() {
        return AppLanguageViewModel.class;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        super.initView();
        mLayoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TranslateLanguageAdapter();
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);
        loadLanguages();

        mBinding.tvTips.setText(R.string.app_language_tips);
        mBinding.btnConfirm.setOnClickListener(v -> {
            // With no row tapped there is nothing to apply, so confirm just closes the screen.
            if(languageModel == null ){
                finishActivity();
            } else {
                setLanguage(languageModel);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivClear.setOnClickListener(v -> {
            mBinding.etSearch.setText("");
        });
        mBinding.etSearch.addTextChangedListener(this);
        mBinding.slideBar.setOnTouchingLetterChangedListener(this);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0, so the bar is updated only once the first visible row moves off row 0.
            public int lastFirstVisiblePosition;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                // Updates the slide bar only when the top row changes, not on every pixel of
                // scroll; e.g. moving from row 0 to row 3 calls setSlideBarChoose(3) once.
                if (lastFirstVisiblePosition != firstVisiblePosition) {
                    lastFirstVisiblePosition = firstVisiblePosition;
                    setSlideBarChoose(firstVisiblePosition);
                }
            }
        });
        mBinding.ivBack.setOnClickListener(v -> {
            mActivity.onBackPressed();
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LanguageItem data = mAdapter.getItem(position);
        if (data == null) {
            return;
        }
        // Marks the match in the full list, not just the shown rows, so the selection survives
        // clearing a search; exactly the entries with the tapped code are selected.
        for (int i = 0; i < mAllLanguagesList.size(); i++) {
            LanguageItem model = mAllLanguagesList.get(i);
            model.selected = data.code.equals(model.code);
        }
        mAdapter.notifyDataSetChanged();
        languageModel = data;
        // The tap is remembered even when it matches the current app language; the button is then
        // hidden, which also turns off the exit prompt in handleOnBackPressed.
        mBinding.btnConfirm.setVisibility(TextUtils.equals(data.code, LanguageSettings.getAppLanguage())?
                View.GONE : View.VISIBLE);
    }


    @Override
    public void onTouchingLetterChanged(String c) {
        // Only the first character of the touched letter is used; the adapter returns -1 when no
        // row falls in that section, and then the list does not move.
        int firstPosition = mAdapter.getPositionForSection(c.charAt(0));
        if (firstPosition != -1) {
            // An offset of 0 puts the section's first row at the very top.
            mLayoutManager.scrollToPositionWithOffset(firstPosition, 0);

        }
    }

    @Override
    public boolean handleOnBackPressed() {
        // A visible confirm button means the chosen language differs from the current one, so
        // leaving would drop an unapplied change.
        if (mBinding.btnConfirm.getVisibility() == View.VISIBLE) {
            BaseDialogFragment dialogFragment = new LanguageConfirmExitDialog(pageNode);
            dialogFragment.setTransparent(true);
            dialogFragment.setAnimStyle(R.style.dialog2);
            // The dialog is 82% of the screen width; confirming it closes the screen without
            // applying the language.
            dialogFragment.setWidth((int) (ScreenHelper.getScreenWidth()*0.82));
            dialogFragment.setDialogConfirmListener(baseDialog -> finishActivity());
            dialogFragment.show(getFragmentManager(), "LanguageConfirmExitDialog");
            // Returning true consumes the back press so the screen stays until the dialog is
            // answered.
            return true;
        }
        return super.handleOnBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(mBinding.statusBarView)
                .init();
    }

    private void loadLanguages() {
        List<LanguageItem> list = mViewModel.loadLanguages(getContext());
        // On an empty result nothing is shown and mAllLanguagesList stays null; search then
        // receives null and returns an empty list.
        if (list.size() > 0) {
            mAllLanguagesList = list;
            mAdapter.setNewData(list);
            mAdapter.notifyDataSetChanged();
            // Highlights the section of the first row right after loading.
            setSlideBarChoose(0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = mBinding.etSearch.getText().toString();

        // INVISIBLE rather than GONE keeps the clear icon's space, so the search field does not
        // change width.
        if ("".equals(key)) {
            mBinding.ivClear.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivClear.setVisibility(View.VISIBLE);
        }

        if (key.length() > 0) {
            // Each keystroke searches the full list again, so deleting characters widens the
            // result.
            List<LanguageItem> list = mViewModel.search(mAllLanguagesList, key);
            mAdapter.setNewData(list);
            mAdapter.notifyDataSetChanged();
            // Both branches jump to the top and highlight row 0's section, because the old scroll
            // position refers to the previous list.
            mLayoutManager.scrollToPositionWithOffset(0, 0);
            setSlideBarChoose(0);
        } else {
            mAdapter.setNewData(mAllLanguagesList);
            mAdapter.notifyDataSetChanged();
            mLayoutManager.scrollToPositionWithOffset(0, 0);
            setSlideBarChoose(0);
        }
    }


    /**
     * A position past the end (e.g. an empty search result) yields no item, which clears the bar's
     * choice.
     */
    private void setSlideBarChoose(int currentItemPosition) {
        LanguageItem model = mAdapter.getItemOrNull(currentItemPosition);
        if (model == null) {
            mBinding.slideBar.setChooseIndex(null);
        } else {
            mBinding.slideBar.setChooseIndex(model.sectionName);
        }
    }

    private void setLanguage(LanguageItem languageModel) {
        // Opens the switching screen first; its countdown runs 2000 ms while the language change
        // below runs after 1500 ms.
        startContainerActivity(LanguageSettingFragment.class.getCanonicalName());
        mHandler.postDelayed(() -> {
            try {
                mViewModel.setChangedLanguage(languageModel);
            } catch (Exception e) {
                LogHelper.e(e);
                MobclickAgent.reportError(VideoChatApp.get(), e);
            }
        }, 1500L);
    }

}
