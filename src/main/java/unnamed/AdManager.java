package unnamed;

import com.common.ads.constant.AdUnitFormat;

/**
 * The ad module's core: holds the listener that reports each ad request, fill and click.
 */
public class AdManager {

    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    private static final AdManager instance = new AdManager();

    private final AdEventListener adEventListener = new AdEventListener();

    public static AdManager getInstance() {
        return instance;
    }

    public AdEventListener getAdEventListener() {
        return adEventListener;
    }

    /**
     * Turns ad request, fill and click events into info lines in the ad log, each naming the ad
     * format and the unit id.
     */
    public static class AdEventListener {

        public void sendRequestEvent(String adUnitId, AdUnitFormat format) {
            AdLogger.i("ad request " + format + " " + adUnitId);
        }

        public void sendFillEvent(String adUnitId, AdUnitFormat format) {
            AdLogger.i("ad fill " + format + " " + adUnitId);
        }

        public void sendClickEvent(String adUnitId, AdUnitFormat format) {
            AdLogger.i("ad click " + format + " " + adUnitId);
        }
    }
}
