/*
 * Extension data of a gift message: the gift and its scene.
 */
package com.android.im.model.newmsg;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.message.GiftScene;

public class MsgGiftEntity {
    public IMGiftBean gift;
    public GiftScene scene;
}
