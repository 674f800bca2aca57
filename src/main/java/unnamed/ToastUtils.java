/*
 * Shows short toasts. The form without a context uses Utils' shared context, and the resource form
 * looks up the string first.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.common.architecture.utils.Utils;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String text) {
        showShort(Utils.getContext(), text);
    }

    public static void showShort(Context context, int resId) {
        showShort(context, context.getString(resId));
    }

    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
