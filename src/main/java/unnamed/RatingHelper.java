package unnamed;

/**
 * Analytics of the app rating.
 */
public class RatingHelper {

    /**
     * A VIP has sent the rating feedback.
     */
    public static void vipAppRatingFeedback() {
        AnalyticsManager.getInstance().sendEvent("vip_app_rating_feedback");
    }
}
