package unnamed;

import android.content.Context;

/**
 * Stands in for the Xiaomi push SDK's (not served) base of data-collection jobs.
 */
public abstract class CollectionJob {
    public final Context context;
    public final int channelType;

    public CollectionJob(Context context, int channelType) {
        this.context = context;
        this.channelType = channelType;
    }

    public abstract int getType();

    public abstract com.xiaomi.push.hq getPushScene();

    public abstract String getDescription();
}
