/*
 * Routes each push data message to a system notification when no activity is resumed, and
 * otherwise to a priority queue of float views drawn over the resumed activity's content. Queueing
 * happens in a runnable posted to the main looper, and at most one view is up at a time.
 * onDismiss, reached from the timeout, a tap or the view's own listener, removes that view and
 * calls showNext for the next notice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.module.main.MainActivity;
import com.zalnotix.android.push.huawei.AppHmsMessageService;
import com.zalnotix.android.push.huawei.HmsNotificationActivity;
import com.zalnotix.android.push.inapp.FloatNotificationView;
import com.zalnotix.android.push.inapp.Priority;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Push data messages (keys title, content, imgicon, priority 2/1/0, first_page). While a screen is
 * in front each is shown there as a float notice, one at a time, the highest priority first and
 * then in arrival order; a tap opens the home page it names. Otherwise it becomes a system
 * notification whose tap opens HmsNotificationActivity (this runs on the push service's thread).
 */
public class InAppNotificationHandler implements DismissListener {

    public static final long SHOW_MILLIS = 4000;

    private static final InAppNotificationHandler INSTANCE = new InAppNotificationHandler();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PriorityQueue<Notice> queue = new PriorityQueue<>();
    /**
     * A single shared Runnable, so removeCallbacks in onDismiss can cancel the pending timeout of
     * the notice in view.
     */
    private final Runnable timeout = () -> onDismiss(false);
    /**
     * Arrival counter; it orders notices of equal priority so the first to come is the first
     * shown.
     */
    private long arrivals;
    private FloatNotificationView showing;

    public static InAppNotificationHandler getInstance() {
        return INSTANCE;
    }

    public void parseInAppData(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (VideoChatApp.get().getResumedActivity() == null) {
            Intent intent = new Intent(context, HmsNotificationActivity.class).putExtra("content", data.get("content"))
                    .putExtra(MainActivity.FIRST_PAGE, data.get("first_page"));
            AppHmsMessageService.showNotificationNative(context, new HashMap<>(data), intent);
            return;
        }
        main.post(() -> {
            // Counting up here, on the main thread, gives each notice a unique, increasing arrival
            // number.
            queue.add(new Notice(data, arrivals++));
            showNext();
        });
    }

    private void showNext() {
        Activity activity = VideoChatApp.get().getResumedActivity();
        // Returns while a notice is up, when no screen is resumed, or when the queue is empty;
        // queued notices then wait for the next post or onDismiss.
        if (showing != null || activity == null || queue.isEmpty()) {
            return;
        }
        Map<String, String> data = queue.poll().data;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflated with content as parent only to get its layout params (attachToRoot is false);
        // addView below attaches it.
        FloatNotificationView view = (FloatNotificationView) LayoutInflater.from(activity)
                .inflate(R.layout.layout_float_notification, content, false);
        ((TextView) view.findViewById(R.id.tv_float_title)).setText(data.get("title"));
        ((TextView) view.findViewById(R.id.tv_float_content)).setText(data.get("content"));
        ImageLoader.with(view).load(data.get("imgicon")).into((ImageView) view.findViewById(R.id.iv_float_icon));
        view.setOnDismissListener(this);
        // A tap opens MainActivity at the page named by first_page, then dismisses the notice the
        // same way the timeout does.
        view.setOnNotificationClickListener(() -> {
            activity.startActivity(new Intent(activity, MainActivity.class).putExtra(MainActivity.FIRST_PAGE, data.get("first_page")));
            onDismiss(false);
        });
        content.addView(view);
        showing = view;
        main.postDelayed(timeout, SHOW_MILLIS);
    }

    /**
     * The notice in view goes (swiped, tapped or timed out) and the next one shows.
     */
    @Override
    public void onDismiss(boolean byUser) {
        // Removing the timer first stops an earlier notice's timeout from cutting short the next
        // notice shown.
        main.removeCallbacks(timeout);
        if (showing != null) {
            ((ViewGroup) showing.getParent()).removeView(showing);
            showing = null;
        }
        showNext();
    }

    private static final class Notice implements Comparable<Notice> {
        final Map<String, String> data;
        final int priority;
        final long arrival;

        Notice(Map<String, String> data, long arrival) {
            this.data = data;
            this.arrival = arrival;
            // Defaults to NORMAL; a priority string that matches no Priority's number, or a
            // missing one, keeps this default.
            int priority = Priority.NORMAL.priority;
            for (Priority p : Priority.values()) {
                if (String.valueOf(p.priority).equals(data.get("priority"))) {
                    priority = p.priority;
                }
            }
            this.priority = priority;
        }

        @Override
        public int compareTo(Notice other) {
            // Higher priority sorts first for poll: this at 2 against other at 1 gives 1 - 2 = -1;
            // ties go by arrival.
            return priority != other.priority ? other.priority - priority : Long.compare(arrival, other.arrival);
        }
    }
}
