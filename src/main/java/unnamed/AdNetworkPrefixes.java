/*
 * Holds one package-name prefix per ad network as a constant and collects them in ALL.
 */
package unnamed;

/**
 * Class-name prefixes of the activities each ad network shows its ads in.
 */
public class AdNetworkPrefixes {

    public static final String ADMOB = "com.google.android.gms.ads";
    public static final String APPLOVIN = "com.applovin";
    public static final String ADCOLONY = "com.adcolony";
    public static final String VUNGLE = "com.vungle";
    public static final String IRONSOURCE = "com.ironsource";
    public static final String CHARTBOOST = "com.chartboost";
    public static final String FACEBOOK = "com.facebook.ads";
    public static final String HYPRMX = "com.hyprmx";
    public static final String MOPUB = "com.mopub";
    public static final String MINTEGRAL = "com.mintegral";
    public static final String FYBER = "com.fyber";

    /**
     * ALL holds each of the eleven constants once, so a class name can be checked against every
     * network by looping over it.
     */
    public static final String[] ALL = {ADMOB, APPLOVIN, ADCOLONY, VUNGLE, IRONSOURCE, CHARTBOOST,
            FACEBOOK, HYPRMX, MOPUB, MINTEGRAL, FYBER};
}
