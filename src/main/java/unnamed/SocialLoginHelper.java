package unnamed;

import android.app.Activity;

import com.facebook.login.widget.LoginButton;
import com.zalnotix.android.module.login.sdk.SocialResponse;

/**
 * Sets up the Facebook and Google sign-ins for a screen and reports their outcome to its listener.
 */
public class SocialLoginHelper {

    public interface SocialLoginListener {
        void socialLoginCancel(int type);

        void socialLoginFail();

        void socialLoginResponse(SocialResponse<?> response);
    }

    public final Activity activity;
    public final SocialLoginListener listener;
    /**
     * Null when facebookInit was given none or never called.
     */
    public LoginButton facebookButton;
    /**
     * Only googleInit sets this, and nothing here clears it.
     */
    public boolean googleReady;

    public SocialLoginHelper(Activity activity, SocialLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The button may be null on screens that only need the sessions, not a sign-in button.
     */
    public void facebookInit(LoginButton button) {
        facebookButton = button;
    }

    public void googleInit() {
        googleReady = true;
    }
}
