/*
 * Reduces the server's call-permission reply to its room id and a yes or no.
 */
package com.android.im.model.mediacall;

import com.cloud.im.proto.PbMediaCall;

public class IMMediaCallPermissionInfo {
    public String roomId;
    public boolean permitted;

    public static IMMediaCallPermissionInfo parseFromPb(PbMediaCall.S2CMediaCallPermissionRsp rsp) {
        IMMediaCallPermissionInfo info = new IMMediaCallPermissionInfo();
        info.roomId = rsp.getRoomId();
        // Only result code 0 permits; any nonzero code denies.
        info.permitted = rsp.getRspHead().getCode() == 0;
        return info;
    }
}
