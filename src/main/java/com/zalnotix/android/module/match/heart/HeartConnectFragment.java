/*
 * Each HeartMatchEntity posted by HeartMatchViewModel becomes a new card: showCard retires the
 * previous HeartMatchView and HeartPageViewModel, then builds fresh ones and wires the page
 * model's LiveData to the view. The public methods pass the view's actions to the current page
 * model, and the fragment's resume, pause and view teardown are forwarded to the current view.
 * Both matchStatus and a page's dailyLimitEvent post the same limit token on the event bus.
 */
package com.zalnotix.android.module.match.heart;

import androidx.lifecycle.ViewModelProvider;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.HeartMatchEntity;
import com.zalnotix.android.databinding.LayoutHeartMatchingBinding;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;
import com.zalnotix.android.module.live.heart.HeartMatchViewModel;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.EventBus;
import unnamed.HeartMatchView;
import unnamed.LogUtils;

/**
 * The heart page: shows each heart match as a card (one HeartMatchView and one
 * HeartPageViewModel per card) until the user leaves.
 */
public class HeartConnectFragment extends CommonMvvmFragment<LayoutHeartMatchingBinding, HeartMatchViewModel> {
    public HeartMatchView heartMatchView;
    public HeartPageViewModel pageViewModel;
    /**
     * Grows by one per card and never resets, giving each page model its own key.
     */
    private int cardCount;

    public HeartConnectFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.layout_heart_matching;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<HeartMatchViewModel> onBindViewModel() {
        return HeartMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        DataRepository repository = HeartMatchViewModel.getRepository(mViewModel);
        if (repository.isHeartWarning()) {
            // The dialog is placed in the child fragment manager; confirming it calls
            // completeHeartWarning on the repository.
            HeartWarningDialog dialog = new HeartWarningDialog(pageNode);
            dialog.setDialogConfirmListener(d -> repository.completeHeartWarning());
            dialog.show(getChildFragmentManager(), "HeartWarningDialog");
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observing with the view lifecycle stops delivery once the view is destroyed.
        mViewModel.heartMatchEntity.observe(getViewLifecycleOwner(), this::showCard);
        mViewModel.matchStatus.observe(getViewLifecycleOwner(), status -> {
            if (status == 1) {
                EventBus.getDefault().sendNoMsg("token_heart_match_limit");
            }
        });
    }

    private void showCard(HeartMatchEntity entity) {
        if (heartMatchView != null) {
            heartMatchView.hideAndStop();
        }
        if (pageViewModel != null) {
            // The old page is detached from the lifecycle and its onDestroy is called directly,
            // since the provider keeps it stored under its key.
            getLifecycle().removeObserver(pageViewModel);
            pageViewModel.onDestroy();
        }
        HeartPageViewModel page = new ViewModelProvider(this, onBindViewModelFactory())
                .get("card" + cardCount++, HeartPageViewModel.class);
        pageViewModel = page;
        page.setMatchUserInfoEntity(entity);
        heartMatchView = new HeartMatchView(this, mBinding);
        heartMatchView.showView();
        heartMatchView.setUserInfo(entity);
        // A card shown while the fragment is resumed needs its onResume here; otherwise the
        // fragment's onResume delivers it.
        if (isResumed()) {
            heartMatchView.onResume();
        }
        getLifecycle().addObserver(page);
        // Observers of earlier pages stay registered, and the page == pageViewModel check drops
        // their updates; likes of 0 or below are not shown.
        page.likeCount.observe(getViewLifecycleOwner(), like -> {
            if (page == pageViewModel && like > 0) {
                heartMatchView.setLike(like);
            }
        });
        page.unlockStatus.observe(getViewLifecycleOwner(), status -> {
            if (page == pageViewModel) {
                heartMatchView.setUnLockStatus(status, page.matchEntity.getValue());
            }
        });
        // There is no current-page check here, so a limit event from any card still posts the
        // token.
        page.dailyLimitEvent.observe(getViewLifecycleOwner(), limit -> EventBus.getDefault().sendNoMsg("token_heart_match_limit"));
        // Every card shown is counted in the repository.
        HeartMatchViewModel.getRepository(mViewModel).addHeartMatchIndex();

    }

    /**
     * These delegates need a card to have been shown first, because pageViewModel is null until
     * then.
     */
    public void setLike(int like) {
        pageViewModel.setLike(like);
    }

    public void calculateLike() {
        pageViewModel.calculateLike();
    }

    public void unLockUser(HeartMatchEntity entity) {
        pageViewModel.unLockUser(entity);
    }

    /**
     * Both sides liked: the match is asked to be a friend.
     */
    public void startSuccessPage(boolean online) {
        pageViewModel.postFriendRequest();
    }

    public void sendTGALikeEvent() {
        try {
            JSONObject jsonObject = new JSONObject();
            // A missing match entity throws here and, like a JSON error, is logged by the catch;
            // no event is sent then.
            jsonObject.put("to_uid", String.valueOf(pageViewModel.matchEntity.getValue().getMatchedUid()));
            AnalyticsManager.getInstance().sendEvent("heartbeat_like", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (heartMatchView != null) {
            heartMatchView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (heartMatchView != null) {
            heartMatchView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (heartMatchView != null) {
            // Stops the current card before the view goes away; the page models stay in the
            // fragment's store.
            heartMatchView.hideAndStop();
        }
        super.onDestroyView();
    }
}
