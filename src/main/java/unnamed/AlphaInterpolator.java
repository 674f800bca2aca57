package unnamed;

import android.view.animation.Interpolator;

/**
 * A pulse: goes to the end value and back within one run, so a repeating alpha animation breathes.
 */
public class AlphaInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // 0 at the start and end, 1 at the middle: input 0.5 gives 1.
        return (float) Math.sin(Math.PI * input);
    }
}
