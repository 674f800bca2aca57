/*
 * Draws 27 index entries, A to Z then "#", in equal cells down its height, and keeps one chosen
 * index. A touch that lands on a new entry highlights it and gives its letter to the listener.
 * setChooseIndex changes the highlight without calling the listener.
 */
package com.zalnotix.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The letter index beside a language list. Touching or dragging over it reports the letter under
 * the finger; setChooseIndex highlights the section the list shows.
 */
public class SlideBar extends View {
    private static final List<String> LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no entry is highlighted, which is also the state before any touch or section.
     */
    private int chooseIndex = -1;

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights the letter of a section; null, or a section that is not a letter of the bar,
     * clears the highlight.
     */
    public void setChooseIndex(String section) {
        // Case is ignored, so "b" highlights "B". A redraw happens only when the index actually
        // changes.
        int index = section == null ? -1 : LETTERS.indexOf(section.toUpperCase(Locale.ROOT));
        if (index != chooseIndex) {
            chooseIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.size();
        for (int i = 0; i < LETTERS.size(); i++) {
            paint.setColor(i == chooseIndex ? 0xFF3BAFF0 : 0xFF808080);
            // Each letter is centred across the width, with its baseline at 0.8 of its cell's
            // height.
            canvas.drawText(LETTERS.get(i), getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling the touch keeps the last highlight and reports nothing.
            return true;
        }
        // For example, a height of 540 and y of 105 give 105 / 540 * 27 = 5.25, cast to 5, which
        // is letter "F". A finger dragged below the view gives 27 or more.
        int index = (int) (event.getY() / getHeight() * LETTERS.size());
        // Indexes outside 0 to 26 are ignored. Moves within the cell already chosen report
        // nothing, so the listener hears a letter once each time the finger enters it.
        if (index >= 0 && index < LETTERS.size() && index != chooseIndex) {
            chooseIndex = index;
            invalidate();
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS.get(index));
            }
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
