/*
 * A CollectionJob for the mipush channel: the constructor passes context and channel type up and
 * opens the "mipush_extra" preferences file, and the overrides report type 9, the TopApp scene and
 * no description.
 */
package unnamed;

import android.content.Context;

public class PushChannel extends CollectionJob {
    public PushChannel(Context context, int channelType) {
        super(context, channelType);
        // Opens the "mipush_extra" preferences file; the returned instance is not kept.
        context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public com.xiaomi.push.hq getPushScene() {
        return com.xiaomi.push.hq.TopApp;
    }

    @Override
    public String getDescription() {
        return null;
    }
}
