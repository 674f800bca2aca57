/*
 * Callback types for IM queries, here the fetched black-list uids.
 */
package unnamed;

import java.util.List;

public class ImCallbacks {
    public interface BlackListCallback {
        void onBlackListFetched(List<Long> list);
    }
}
