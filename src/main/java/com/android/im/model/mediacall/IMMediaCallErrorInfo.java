/*
 * Pairs a call error with its description, built directly or from a reply head.
 */
package com.android.im.model.mediacall;

import com.cloud.im.proto.PbCommon;

public class IMMediaCallErrorInfo {
    public IMMediaCallError error;
    public String desc;

    public static IMMediaCallErrorInfo newError(IMMediaCallError error, String desc) {
        IMMediaCallErrorInfo info = new IMMediaCallErrorInfo();
        info.error = error;
        info.desc = desc;
        return info;
    }

    public static IMMediaCallErrorInfo parseFromPb(PbCommon.RspHead head) {
        // Code 7 becomes BUSY; an unlisted code becomes FAILED, and desc is kept as it came.
        return newError(IMMediaCallError.valueOf(head.getCode()), head.getDesc());
    }
}
