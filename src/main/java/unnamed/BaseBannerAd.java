package unnamed;

import com.common.ads.core.LoadState;

/**
 * An ad of one ad unit that loads, then shows in a container; with autoShow it shows as soon as
 * it has loaded.
 */
public abstract class BaseBannerAd {

    public String adUnitId;
    public AdCallback callback;
    /**
     * Null until a subclass sets it.
     */
    public LoadState loadState;
    private boolean autoShow;

    /**
     * autoShow stays false with this constructor.
     */
    public BaseBannerAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public BaseBannerAd(String adUnitId, boolean autoShow) {
        this.adUnitId = adUnitId;
        this.autoShow = autoShow;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    /**
     * Subclasses decide when an ad counts as loaded; showAd is for after that.
     */
    public abstract boolean hasAd();

    public abstract void loadAd(AdCallback callback);

    public abstract void cacheAd(AdCallback callback);

    public abstract void showAd(AdCallback callback);

    public abstract void destroyAd();
}
