/*
 * Each public method sends one named analytics event through AnalyticsManager. send turns the
 * arguments into a JSON object with fixed property names. Lists of products or channels become
 * JSON arrays of their ids. vipAppRatingFeedback is the only method that sends an event without a
 * property object.
 */
package unnamed;

import com.zalnotix.android.data.source.http.response.ProductChannels;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Analytics of the app rating, the shop, the pay channels and the free diamonds.
 */
public class RatingHelper {

    /**
     * A VIP has sent the rating feedback.
     */
    public static void vipAppRatingFeedback() {
        AnalyticsManager.getInstance().sendEvent("vip_app_rating_feedback");
    }

    /**
     * Sends an event whose properties are given as name, value, name, value...
     */
    private static void send(String event, Object... properties) {
        JSONObject object = new JSONObject();
        try {
            // Names sit at even indexes and are cast to String. The value after each name goes in
            // as JSONObject.put accepts it. On Android, a null value leaves that name out.
            for (int i = 0; i < properties.length; i += 2) {
                object.put((String) properties[i], properties[i + 1]);
            }
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        AnalyticsManager.getInstance().sendEvent(event, object);
    }

    /**
     * Returns the package ids of the products in list order; an empty list gives an empty array.
     */
    private static JSONArray packages(List<ShopProductInfo> list) {
        JSONArray array = new JSONArray();
        for (ShopProductInfo info : list) {
            array.put(info.getPackageId());
        }
        return array;
    }

    public static void diamondShowEvent(List<ShopProductInfo> list, int isShowDiscount, String from, int page) {
        // Here from is a String, while diamondItemClickEvent and diamondWindowCloseEvent send an
        // int under the same name.
        send("diamond_show", "packages", packages(list), "discount", isShowDiscount, "from", from, "page", page);
    }

    public static void diamondItemClickEvent(int page, String packageId, int from, String profileFrom, String isMultiple) {
        // isMultiple is sent as a String under the name multiple, and packageId under package_id.
        send("diamond_item_click", "page", page, "package_id", packageId, "from", from, "profile_from", profileFrom, "multiple", isMultiple);
    }

    public static void diamondWindowCloseEvent(List<ShopProductInfo> list, int from, int page) {
        send("diamond_window_close", "packages", packages(list), "from", from, "page", page);
    }

    public static void diamondLimitedTimeShowEvent(String productId) {
        send("diamond_limited_time_show", "product_id", productId);
    }

    public static void diamondLimitedTimeCloseEvent(String productId) {
        send("diamond_limited_time_close", "product_id", productId);
    }

    /**
     * page is a String here, but an int in diamondShowEvent and diamondItemClickEvent.
     */
    public static void diamondLimitedPayEvent(String productId, String from, String page) {
        send("diamond_limited_pay", "product_id", productId, "from", from, "page", page);
    }

    public static void diamondLimitedCloseEvent(List<ShopProductInfo> list, String from, String page) {
        send("diamond_limited_close", "packages", packages(list), "from", from, "page", page);
    }

    /**
     * payKind goes out under the name kind, the same as in diamondPaymentChannelClickEvent, so
     * both events share that property.
     */
    public static void paymentChannelPayEvent(int channel, String packageId, int payKind, int source, int from, int page, String profileFrom) {
        send("payment_channel_pay", "channel", channel, "package_id", packageId, "kind", payKind, "source", source, "from", from, "page", page, "profile_from", profileFrom);
    }

    public static void vipPaymentChannelPayEvent(int channel, String packageId, int from) {
        send("vip_payment_channel_pay", "channel", channel, "package_id", packageId, "from", from);
    }

    public static void vipPaymentChannelClickEvent(int channel, String packageId, int from) {
        send("vip_payment_channel_click", "channel", channel, "package_id", packageId, "from", from);
    }

    public static void diamondPaymentChannelClickEvent(int from, int page, int channel, int payKind, int source, String packageId, String profileFrom, int oneStep) {
        // oneStep is sent as one_step, the same name diamondPaymentChannelShowEvent uses.
        send("diamond_payment_channel_click", "from", from, "page", page, "channel", channel, "kind", payKind, "source", source, "package_id", packageId, "profile_from", profileFrom, "one_step", oneStep);
    }

    public static void diamondPaymentChannelShowEvent(int page, List<ProductChannels> channels, int from, int payKind, int source, String profileFrom, int oneStep) {
        JSONArray array = new JSONArray();
        // Only the channel value of each entry is sent, in list order; an empty list sends an
        // empty array.
        for (ProductChannels channel : channels) {
            array.put(channel.getChannel());
        }
        send("diamond_payment_channel_show", "page", page, "channels", array, "from", from, "kind", payKind, "source", source, "profile_from", profileFrom, "one_step", oneStep);
    }

    /**
     * gold is a long, so large totals pass through without being cut to int.
     */
    public static void freeDiamondPopupShowEvent(long gold, String tag, int showCount) {
        send("free_diamond_popup_show", "gold", gold, "tag", tag, "show_count", showCount);
    }

    public static void freeDiamondPopupClickEvent(long gold, String button, String tag, int showCount) {
        send("free_diamond_popup_click", "gold", gold, "button", button, "tag", tag, "show_count", showCount);
    }

    public static void freeDiamondPopupResultEvent(long gold, String received, String already, String tag, int showCount) {
        send("free_diamond_popup_result", "gold", gold, "received", received, "already", already, "tag", tag, "show_count", showCount);
    }
}
