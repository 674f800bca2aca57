/*
 * Callback that receives a user's uid and whether that user is a VIP.
 */
package unnamed;

public interface VipInfoListener {
    void onFetched(long uid, boolean isVip);
}
