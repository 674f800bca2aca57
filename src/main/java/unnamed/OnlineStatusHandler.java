/*
 * Callback that receives a list of SubOnlineStatusInfo entries.
 */
package unnamed;

import com.android.im.model.imstatus.SubOnlineStatusInfo;

import java.util.ArrayList;

public interface OnlineStatusHandler {
    void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> data);
}
