package unnamed;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The status bar setup is ImmersionBar: the chain after with() is ImmersionBar's.
 */
public final class StatusBarConfigurator {

    private StatusBarConfigurator() {
    }

    public static ImmersionBar with(Activity activity) {
        return ImmersionBar.with(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return ImmersionBar.with(fragment);
    }

    public static ImmersionBar with(DialogFragment dialogFragment) {
        return ImmersionBar.with(dialogFragment);
    }
}
