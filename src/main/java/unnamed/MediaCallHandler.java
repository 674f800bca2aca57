/*
 * Callback contract for the stages of a media call, with one method per event, each taking the
 * matching IMMediaCall info object.
 */
package unnamed;

import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;

public interface MediaCallHandler {
    void onPrepared(IMMediaCallPreparedInfo info);

    void onConnected(IMMediaCallConnectInfo info);

    /**
     * onComingIn and onConnected take the same info type, so the method called is what tells the
     * two events apart.
     */
    void onComingIn(IMMediaCallConnectInfo info);

    void onAccepted(IMMediaCallAcceptedInfo info);

    void onPermission(IMMediaCallPermissionInfo info);

    void onError(IMMediaCallErrorInfo info);

    void onFinished(IMMediaCallFinishInfo info);
}
