package unnamed;

/**
 * What an ad tells the one who asked for it.
 */
public interface AdCallback {

    void onLoaded();

    /**
     * onFailed and onError are separate reports, so a caller handling failure may need both.
     */
    void onFailed(boolean isPreload);

    void onError();

    void onShow();

    void onClosed();

    void onClick();
}
