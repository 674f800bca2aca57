/*
 * Declares a callback that receives an Android Intent with its Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    void onReceive(Context context, Intent intent);
}
