/*
 * Drives one heart-match card. setUserInfo shows a matched user either as playing video or, when
 * the match is locked, as a blurred avatar behind an unlock prompt. A countdown animation and a
 * posted timeout then move to the next card by sending a HeartMatchEvent on the EventBus. The
 * resumed, prepared, loaded, locked and timerActive flags are shared by the lifecycle calls, the
 * player and image-load callbacks and the timer methods, and together decide when the countdown
 * may run. A like of level 3 or higher stops the countdown and, a second later, opens the success
 * page with the matched user's online state, which an online-status subscription keeps current.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.R;
import com.zalnotix.android.constants.LoadStatus;
import com.zalnotix.android.data.eventbus.HeartMatchEvent;
import com.zalnotix.android.data.source.http.response.HeartMatchEntity;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;
import com.zalnotix.android.databinding.LayoutHeartMatchingBinding;
import com.zalnotix.android.manager.UserOnlineStatusManager;
import com.zalnotix.android.module.match.heart.HeartConnectFragment;
import com.zalnotix.android.module.member.MemberActivity;
import com.zego.helper.ZGBaseHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class HeartMatchView implements VideoPlayer.OnPreparedListener, VideoPlayer.OnPauseListener, VideoPlayer.OnPlayStartListener, OnlineStatusHandler {

    public Context context;
    /**
     * Bound to the looper of the thread that constructs the view. It carries the fallback timeout,
     * the 50 ms advance after the countdown ends, the delayed success page and posted avatar work.
     */
    public Handler handler = new Handler();
    public HeartConnectFragment fragment;
    public LayoutHeartMatchingBinding binding;
    public HeartMatchEntity matchEntity;
    public BlurHelper blurHelper;
    /**
     * prepared is set when the video reports ready, loaded when the locked-card avatar load
     * finishes (success or failure), and resumed follows onResume and onPause; isTimerEnable
     * combines them.
     */
    public boolean prepared, loaded, resumed;
    /**
     * Countdown length in ms. setUserInfo sets 20000 for locked cards and 15000 otherwise, and
     * onPrepared replaces it with a value derived from the video duration and the configured play
     * range.
     */
    public long timerDuration = 15000;
    public ObjectAnimator scaleAnimator;
    public ValueAnimator timerAnimator;
    public VideoPlayerHelper videoPlayer;
    /**
     * Starts true, so a card that becomes ready before any pauseTimer call can start its
     * countdown.
     */
    public boolean timerActive = true;
    public boolean locked;
    /**
     * Server-clock times of the playback request and of player readiness; -1 means not recorded
     * yet.
     */
    public long playStartTime = -1, playReadyTime = -1;

    /**
     * initView runs here, so the heart animation, click listeners and EventBus registration are
     * live before any card data is set.
     */
    public HeartMatchView(HeartConnectFragment fragment, LayoutHeartMatchingBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        initView();
    }

    public void showView() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Time from startPlayVideo to onPrepared; for example, start 1000 and ready 1800 give 800. It
     * returns -1 while either time is missing, which next reports as a failed load.
     */
    public long getLoadTime() {
        if (playReadyTime != -1 && playStartTime != -1) {
            return playReadyTime - playStartTime;
        } else {
            return -1;
        }
    }

    /**
     * Being visible is not enough: a card under a paused fragment counts as not shown, so onPause,
     * onResume and setLike act only while both conditions hold.
     */
    public boolean isShow() {
        return binding.getRoot().getVisibility() == View.VISIBLE && resumed;
    }

    /**
     * Listeners are removed before cancel because cancel also fires onAnimationEnd, whose listener
     * would post a BY_TIME_OUT advance. Nulling the field lets startTimerAnim build a fresh
     * countdown.
     */
    private void cancelTimerAnim() {
        if (timerAnimator != null) {
            timerAnimator.removeAllListeners();
            timerAnimator.removeAllUpdateListeners();
            timerAnimator.cancel();
            timerAnimator = null;
        }
    }

    /**
     * Hiding first makes isShow false, so onPause skips pausing the animation and video, which
     * onDestroy cancels and releases anyway; pauseTimer still runs.
     */
    public void hideAndStop() {
        binding.getRoot().setVisibility(View.GONE);
        onPause();
        onDestroy();
    }

    /**
     * Tears down what initView and setUserInfo started: the looping heart pulse, the countdown,
     * the player (releaseMediaPlayer also clears keep-screen-on), the EventBus registration, the
     * blur helper, the status subscription and the pending timeout.
     */
    public void onDestroy() {
        scaleAnimator.cancel();
        cancelTimerAnim();
        releaseMediaPlayer();
        EventBus.getDefault().unregister(this);
        if (blurHelper != null) {
            blurHelper.release();
        }

        UserOnlineStatusManager.get().unSubscribeByScene(this);
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Acts only on an unlocked card. Both like controls are disabled so repeated taps cannot
     * record the like again, and the like guides are hidden and marked complete in local data.
     */
    private void clickLike() {
        if (matchEntity != null && !matchEntity.isLock()) {
            // 喜欢
            fragment.setLike(1);
            fragment.sendTGALikeEvent();
            binding.lottieLike.setVisibility(View.VISIBLE);
            binding.lottieLike.playAnimation();
            binding.btnLike.setEnabled(false);
            binding.ivLikeArea.setEnabled(false);
            if (binding.lottieLikeGuide.getVisibility() == View.VISIBLE) {
                binding.lottieLikeGuide.setVisibility(View.GONE);
            }
            LocalDataSourceImpl.getInstance().completeHeartLikeGuide();
            binding.tvLikeGuide.setVisibility(View.GONE);
        }
    }

    private void initView() {
        blurHelper = new BlurHelper(binding.getRoot().getContext());
        videoPlayer = new VideoPlayerHelper();
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnPauseListener(this);
        videoPlayer.setOnPlayStartListener(this);
        videoPlayer.setLooping(false);
        // Any playback error advances to the next card with the video-error reason.
        videoPlayer.setOnErrorListener((mp, what, extra) -> {
            next(HeartMatchEvent.BY_VIDEO_ERROR);
            return false;
        });
        // The heart's scale goes 1.2 to 1.1 to 1.2 every 1.5 s, repeating until onDestroy cancels
        // it.
        float[] values = {1.2f, 1.1f, 1.2f};
        PropertyValuesHolder valuesHolderX = PropertyValuesHolder.ofFloat(View.SCALE_X, values);
        PropertyValuesHolder valuesHolderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, values);
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.ivHeart, valuesHolderX, valuesHolderY);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setDuration(1500);
        scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimator.start();
        binding.btnLike.setOnClickListener(v -> {
            clickLike();
        });
        binding.ivLikeArea.setOnClickListener(v -> {
            clickLike();
        });
        binding.lottieLike.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE rather than GONE keeps the like animation's layout space.
                binding.lottieLike.setVisibility(View.INVISIBLE);
            }
        });
        binding.btnSkip.setOnClickListener(v -> {
            // 跳过
            next(HeartMatchEvent.BY_USER);
        });
        // When the heart-match limit event arrives, the card switches to the lock state and a tap
        // on the action area opens the membership page.
        EventBus.getDefault().register(this, "token_heart_match_limit", () -> {
            binding.layoutLock.setVisibility(View.VISIBLE);
            binding.btnUnlock.setVisibility(View.VISIBLE);
            binding.ivHeart.setVisibility(View.GONE);
            binding.layoutAction.setOnClickListener(v -> {
                MemberActivity.start(fragment.getActivity(), true, 0, TGAConstant.PayVipFrom.DEFAULT);
            });
        });
    }

    /**
     * The fallback timeout is cancelled first so one card cannot advance twice. The event's second
     * argument is true when the video never became ready.
     */
    private void next(int nextConnectType) {
        handler.removeCallbacks(timeoutTask);
        EventBus.getDefault().send(new HeartMatchEvent(nextConnectType, getLoadTime() < 0), HeartMatchEvent.class);
    }

    /**
     * Fallback advance if playback never completes; posted in onPrepared with the countdown
     * length, unless the timer is paused then.
     */
    public Runnable timeoutTask = () -> next(HeartMatchEvent.BY_VIDEO_ERROR);

    /**
     * Both screen-on helpers do nothing when there is no fragment or the fragment has no activity.
     */
    private void keepScreenOn() {
        if (fragment == null) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void clearScreenOn() {
        if (fragment == null) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * resumed is cleared only after the isShow check, so a shown card still gets its video and
     * countdown paused. pauseTimer then runs in every case, so even a hidden card drops its
     * timeout.
     */
    public void onPause() {
        if (isShow()) {
            pauseTimerAnim();
            pauseVideo();
        }
        resumed = false;
        pauseTimer();
    }

    /**
     * resumed is set first because isShow and isTimerEnable both read it; the camera preview and
     * timer restart only for a shown card.
     */
    public void onResume() {
        resumed = true;
        if (isShow()) {
            resumeTimerAnim();
            resumeVideo();
            ZGBaseHelper.sharedInstance().startPreview(binding.previewView);
            resumeTimer();
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    @Override
    public void onPlayPause() {
        fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPlayStart() {
        fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        // prepared must be set before startTimerAnim, which reads it through isTimerEnable.
        prepared = true;
        videoPlayer.resume();
        // Recomputed before the timeout is posted and the countdown is built, so both use the
        // video-based length instead of the setUserInfo default.
        timerDuration = DurationUtils.getEndDuration(videoPlayer.getDuration(), LocalDataSourceImpl.getInstance().getUserConfig().getHeartPlayRange());
        // Not while the timer is paused: a card prepared in the background does not advance there.
        if (timerActive) {
            handler.postDelayed(timeoutTask, timerDuration);
        }
        binding.loadingView.setVisibility(View.GONE);
        keepScreenOn();
        // Does nothing while the view is not resumed or the timer is paused; resumeTimer creates
        // the countdown later in that case.
        startTimerAnim();
        fragment.calculateLike();

        if (locked) {
            binding.layoutAction.setVisibility(View.VISIBLE);
        }
        // From here on getLoadTime returns a real duration, so a later advance is not reported as
        // a failed load.
        playReadyTime = ServerTimeManager.get().getRealTime();

        if (LocalDataSourceImpl.getInstance().isShowHeartLikeGuide()) {
            binding.lottieLikeGuide.setVisibility(View.VISIBLE);
            binding.lottieLikeGuide.playAnimation();
            binding.lottieLikeGuide.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.lottieLikeGuide.animate().alpha(0).start();
                }
            });
        }
        int guideDuration;
        // The text guide appears only when its configured delay is positive and fits in the video.
        // For example, 3000 for a 10000 ms video fades the text in, then fades it out 3000 ms
        // after the fade-in ends.
        if ((guideDuration = LocalDataSourceImpl.getInstance().getHeartLikeGuideDuration()) > 0 &&
                guideDuration <= videoPlayer.getDuration()) {
            binding.tvLikeGuide.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.tvLikeGuide.animate().alpha(0).setStartDelay(guideDuration).start();
                }
            }).start();
        }
    }

    private void startPlayVideo(String url) {
        videoPlayer.startPlayVideo(binding.videoView, url);
        // Taken after playback is requested; it pairs with playReadyTime in getLoadTime.
        playStartTime = ServerTimeManager.get().getRealTime();
    }

    private void pauseTimerAnim() {
        if (timerAnimator != null) {
            timerAnimator.pause();
        }
    }

    private void resumeTimerAnim() {
        if (timerAnimator != null) {
            // Only a paused animator is resumed; one that has ended or was never paused is left
            // alone.
            if (timerAnimator.isPaused()) {
                timerAnimator.resume();
            }
        }
    }

    private void pauseVideo() {
        videoPlayer.activityPause();
    }

    private void resumeVideo() {
        videoPlayer.activityResume();
    }

    private void releaseMediaPlayer() {
        videoPlayer.release();
        clearScreenOn();
    }

    /**
     * The guards keep at most one countdown, started only when isTimerEnable holds. Progress falls
     * linearly from 100 to 0 over timerDuration; for example, 7500 ms into a 15000 ms countdown
     * both bars show 50.
     */
    private void startTimerAnim() {
        if (!isTimerEnable()) {
            return;
        }
        if (timerAnimator != null) {
            return;
        }
        timerAnimator = ValueAnimator.ofInt(100, 0).setDuration(timerDuration);
        timerAnimator.setInterpolator(new LinearInterpolator());
        timerAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            binding.progressRight.setProgress(value);
            binding.progressLeft.setProgress(value);
        });
        timerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Fires only on a natural end, since cancelTimerAnim strips this listener before
                // cancelling. The advance runs 50 ms later through the handler.
                handler.postDelayed(() -> next(HeartMatchEvent.BY_TIME_OUT), 50);
            }
        });
        timerAnimator.start();
    }

    /**
     * type is used as the heart image level, and levels 3 and up count as a like. Such a like
     * cancels the timeout and countdown, hides both bars, and after 1 s opens the success page and
     * pauses the video.
     */
    public void setLike(int type) {
        if (!isShow()) {
            return;
        }
        binding.ivHeart.setImageLevel(type);
        binding.lottieLike.setVisibility(View.VISIBLE);
        binding.lottieLike.playAnimation();
        boolean isLike = type >= 3;
        if (isLike) {
            handler.removeCallbacks(timeoutTask);
            cancelTimerAnim();
            binding.progressRight.setVisibility(View.INVISIBLE);
            binding.progressLeft.setVisibility(View.INVISIBLE);
            handler.postDelayed(() -> {
                // A fresh status lookup replaces the flag kept by onlineStatusChanged; status 1
                // counts as online in both places.
                online = UserOnlineStatusManager.get().getUserStatus(matchEntity.getMatchedUid()) == 1;
                LogUtils.d("HeartMatching, onlineState =  " + online);
                fragment.startSuccessPage(online);
                pauseVideo();
            }, 1000);
        }
    }

    /**
     * Reset by setUserInfo, then updated by onlineStatusChanged and by the delayed success-page
     * step.
     */
    public boolean online;

    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> data) {
        if (matchEntity == null) {
            return;
        }
        for (SubOnlineStatusInfo datum : data) {
            if (datum.uid == matchEntity.getMatchedUid()) {
                online = datum.getType() == 1;
                break;
            }
        }

    }

    /**
     * timerActive gates isTimerEnable, so a paused timer is not restarted by load callbacks. The
     * pending timeout is dropped with it, so a paused card does not advance.
     */
    public void pauseTimer() {
        timerActive = false;
        handler.removeCallbacks(timeoutTask);
        if (timerAnimator != null) {
            timerAnimator.pause();
        }

    }

    /**
     * Resumes an existing countdown or creates one if content became ready while paused. A
     * playing video's timeout is posted again for the rest of its countdown.
     */
    public void resumeTimer() {
        timerActive = true;
        if (isTimerEnable()) {
            if (timerAnimator != null) {
                timerAnimator.resume();
                if (!locked && timerAnimator.isRunning()) {
                    // Posts the timeout for the remaining share of the countdown: with
                    // timerDuration 15000 and progress at 40, it fires after 15000 * 40 / 100 =
                    // 6000 ms. Locked cards skip it and advance only when their countdown ends.
                    handler.postDelayed(timeoutTask, timerDuration * (int) timerAnimator.getAnimatedValue() / 100);
                }
            } else {
                startTimerAnim();
            }
        }
    }

    // The countdown needs the view resumed, its content ready (avatar when locked, video otherwise) and the timer not paused.
    private boolean isTimerEnable() {
        return resumed && (locked ? loaded : prepared) && timerActive;
    }

    /**
     * Reacts only while the lock overlay is shown. On SUCCESS the card switches to video, and the
     * avatar countdown is dropped with the bars reset to full, so a new countdown starts when the
     * video is prepared. FAILURE shows the unlock button again, and any status other than RUNNING
     * hides the spinner.
     */
    public void setUnLockStatus(LoadStatus status, HeartMatchEntity matchEntity) {
        if (binding.layoutLock.getVisibility() == View.VISIBLE) {
            if (status == LoadStatus.SUCCESS) {
                binding.layoutLock.setVisibility(View.GONE);
                binding.btnUnlock.setVisibility(View.GONE);
                binding.ivHeart.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.VISIBLE);
                startPlayVideo(matchEntity.getVideo());
                binding.progressLeft.setProgress(100);
                binding.progressRight.setProgress(100);
                cancelTimerAnim();
                // Clearing locked makes isTimerEnable wait for prepared instead of loaded.
                this.matchEntity.setLock(false);
                locked = false;
            } else if (status == LoadStatus.FAILURE) {
                binding.btnUnlock.setVisibility(View.VISIBLE);
            }

            if (status == LoadStatus.RUNNING) {
                binding.unlockLoading.setVisibility(View.VISIBLE);
                binding.tvUnlock.setVisibility(View.GONE);
            } else {
                binding.unlockLoading.setVisibility(View.GONE);
                binding.tvUnlock.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds a new match: it resets online, subscribes to the user's status and picks the locked or
     * video path by isLock.
     */
    public void setUserInfo(HeartMatchEntity matchEntity) {
        this.matchEntity = matchEntity;
        online = false;
        UserOnlineStatusManager.get().subscribe(matchEntity.getMatchedUid(), this);
        locked = matchEntity.isLock();
        timerDuration = locked ? 20000 : 15000;
        binding.tvName.setText(matchEntity.getName());
        String country = matchEntity.getCountry();
        binding.tvCountry.setText(CountryUtils.getCountryNameSafety(binding.getRoot().getContext(), country));
        binding.ivFlag.setImageBitmap(CountryUtils.getCountryBitmapSafety(binding.getRoot().getContext(), country));
        // The resource is formatted with the literal text R.drawable.ic_shop_toolbar_diamond as a
        // marker. A diamond drawable span is laid over that text where it is found; if it is not
        // found, the text is shown without an icon.
        String content = context.getString(R.string.heartbeat_unlock_btn, "R.drawable.ic_shop_toolbar_diamond", LocalDataSourceImpl.getInstance().getHeartUserUnlockPrice());
        String iconFormat = "R.drawable.ic_shop_toolbar_diamond";
        int iconIndex = content.indexOf(iconFormat);
        SpannableString spannable = new SpannableString(content);
        if (iconIndex >= 0) {
            DrawableSpan drawableSpan = new DrawableSpan(context, R.drawable.ic_shop_toolbar_diamond, 1);
            spannable.setSpan(drawableSpan, iconIndex, iconIndex + iconFormat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }
            };
            spannable.setSpan(clickableSpan, iconIndex, iconIndex + iconFormat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvUnlock.setText(spannable);
        if (locked) {
            // The unlock button stays hidden when auto-unlock is on. Its click asks the fragment
            // to unlock this entity, and setUnLockStatus then shows the result.
            if (!LocalDataSourceImpl.getInstance().isAutoUnlockHeartbeatUser()) {
                binding.btnUnlock.setVisibility(View.VISIBLE);
            }
            binding.layoutAction.setVisibility(View.GONE);
            binding.layoutLock.setVisibility(View.VISIBLE);
            binding.ivHeart.setVisibility(View.GONE);
            binding.btnUnlock.setOnClickListener(v -> {
                fragment.unLockUser(matchEntity);
            });
            // Both load outcomes set loaded, so the countdown can start even when the avatar
            // fails; the countdown is started through the handler.
            ImageLoader.with(binding.ivAvatarBlur)
                    .asBitmap()
                    .load(matchEntity.getAvatar())
                    .listener(new ImageLoadListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<Bitmap> target, boolean isFirstResource) {
                            loaded = true;
                            handler.post(() -> startTimerAnim());
                            binding.loadingView.setVisibility(View.GONE);
                            binding.layoutAction.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, ImageTarget<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            loaded = true;
                            handler.post(() -> {
                                if (resource != null) {
                                    // Shown blurred at scale 0.4; the loading view is hidden here
                                    // only when a bitmap arrived.
                                    binding.ivAvatarBlur.setImageBitmap(blurHelper.scaleAndBlur(resource, 0.4f));
                                    binding.loadingView.setVisibility(View.GONE);
                                }
                                startTimerAnim();
                                binding.layoutAction.setVisibility(View.VISIBLE);
                            });
                            return false;
                        }
                    })
                    .submit();
        } else {
            startPlayVideo(matchEntity.getVideo());
        }


        // Analytics for the received card; a failure while building or sending it is only logged
        // and leaves the card untouched.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("diamond", LocalDataSourceImpl.getInstance().getUserAsset());
            jsonObject.put("status", locked ? "1" : "0");
            jsonObject.put("auto_unlock_status", LocalDataSourceImpl.getInstance().isAutoUnlockHeartbeatUser() ? "1" : "0");
            jsonObject.put("match_index", LocalDataSourceImpl.getInstance().getHeartMatchIndex());

            jsonObject.put("online_status", String.valueOf(UserOnlineStatusManager.get().getUserStatus(matchEntity.getMatchedUid())));
            jsonObject.put("to_uid", String.valueOf(matchEntity.getMatchedUid()));
            AnalyticsManager.getInstance().sendEvent("heartbeat_receive", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

}
