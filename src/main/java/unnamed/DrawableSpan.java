package unnamed;

import android.content.Context;
import android.text.style.ImageSpan;

/**
 * An icon in text, drawn from a drawable resource.
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Context context, int drawableRes, int verticalAlignment) {
        // verticalAlignment is one of ImageSpan's ALIGN_ constants, such as ALIGN_BOTTOM or
        // ALIGN_BASELINE.
        super(context, drawableRes, verticalAlignment);
    }
}
