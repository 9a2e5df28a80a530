/*
 * Draws a fixed five-row keyboard and turns touches into calls on a KeyboardListener. The
 * constructor flattens ROWS into keys, onSizeChanged sets each key's bounds, onDraw paints them,
 * and onTouchEvent maps each pointer to the key under it and calls press and release. Modifier
 * keys are toggled by press and kept in stickyDown. Releasing any other key sends that key's up
 * event and then lets every held modifier go. Listener calls are skipped while no listener is set.
 */
package com.tencent.tcgui.internal.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.tcgui.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeyboardListener;

/**
 * The on-screen PC keyboard: a grid of keys drawn in rows, each sending its Windows virtual-key
 * code. A press reports onKeyDown, the release onKeyUp. Shift, Ctrl and Alt are sticky: a tap
 * holds them down until the next ordinary key is released (onKeyEvent tells their state).
 */
public class KeyboardViewImpl extends View {
    /** Label and virtual-key code of every key, row by row; width in key units after the code. */
    private static final Object[][][] ROWS = {
            {{"Esc", 27, 1f}, {"1", 49, 1f}, {"2", 50, 1f}, {"3", 51, 1f}, {"4", 52, 1f}, {"5", 53, 1f}, {"6", 54, 1f},
                    {"7", 55, 1f}, {"8", 56, 1f}, {"9", 57, 1f}, {"0", 48, 1f}, {"-", 189, 1f}, {"=", 187, 1f}, {"Back", 8, 1.5f}},
            {{"Tab", 9, 1.5f}, {"Q", 81, 1f}, {"W", 87, 1f}, {"E", 69, 1f}, {"R", 82, 1f}, {"T", 84, 1f}, {"Y", 89, 1f},
                    {"U", 85, 1f}, {"I", 73, 1f}, {"O", 79, 1f}, {"P", 80, 1f}, {"[", 219, 1f}, {"]", 221, 1f}, {"\\", 220, 1f}},
            {{"Caps", 20, 1.75f}, {"A", 65, 1f}, {"S", 83, 1f}, {"D", 68, 1f}, {"F", 70, 1f}, {"G", 71, 1f}, {"H", 72, 1f},
                    {"J", 74, 1f}, {"K", 75, 1f}, {"L", 76, 1f}, {";", 186, 1f}, {"'", 222, 1f}, {"Enter", 13, 1.75f}},
            {{"Shift", 16, 2.25f}, {"Z", 90, 1f}, {"X", 88, 1f}, {"C", 67, 1f}, {"V", 86, 1f}, {"B", 66, 1f}, {"N", 78, 1f},
                    {"M", 77, 1f}, {",", 188, 1f}, {".", 190, 1f}, {"/", 191, 1f}, {"Up", 38, 1f}, {"Del", 46, 1.25f}},
            {{"Ctrl", 17, 1.5f}, {"Win", 91, 1f}, {"Alt", 18, 1.25f}, {"Space", 32, 4f}, {"Left", 37, 1.5f}, {"Down", 40, 1.5f},
                    {"Right", 39, 1.5f}, {"F1", 112, 1f}, {"F5", 116, 1f}}
    };
    /**
     * The codes of the Shift, Ctrl and Alt keys in ROWS; keys with these codes toggle on each tap
     * instead of following the finger.
     */
    private static final int[] STICKY = {16, 17, 18};

    /**
     * Bounds stay empty until the first onSizeChanged, so keyAt finds no key before layout. The
     * pressed flag only selects the fill color.
     */
    private static final class Key {
        final String label;
        final int code;
        final RectF bounds = new RectF();
        boolean pressed;

        Key(String label, int code) {
            this.label = label;
            this.code = code;
        }
    }

    /**
     * Holds the keys flat in ROWS order. onSizeChanged walks ROWS with a running index into this
     * list, so both must keep the same order.
     */
    private final List<Key> keys = new ArrayList<>();
    /**
     * Keyed by pointer id, so with several fingers down each lift releases the key that finger
     * pressed, even after it slid onto another key.
     */
    private final SparseArray<Key> touching = new SparseArray<>();
    /**
     * Holds the modifiers that are currently down, in tap order. Only press adds to it;
     * releaseSticky empties it.
     */
    private final List<Key> stickyDown = new ArrayList<>();
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private KeyboardListener listener;
    private int keyTextColor = Color.WHITE;
    private int keyColor = 0x99333333;
    private int pressedColor = 0xCC1E90FF;
    private float textSize;

    public KeyboardViewImpl(Context context) {
        this(context, null);
    }

    public KeyboardViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default of 14 sp applies unless the layout sets tcg_keyTextSize.
        textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardViewImpl, defStyleAttr, 0);
            keyTextColor = a.getColor(R.styleable.KeyboardViewImpl_tcg_keyTextColor, keyTextColor);
            textSize = a.getDimension(R.styleable.KeyboardViewImpl_tcg_keyTextSize, textSize);
            a.recycle();
        }
        textPaint.setColor(keyTextColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (Object[][] row : ROWS) {
            for (Object[] k : row) {
                keys.add(new Key((String) k[0], (Integer) k[1]));
            }
        }
    }

    public void setOnKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /** Releases every key still held, sticky ones included. */
    public void reset() {
        for (int i = 0; i < touching.size(); i++) {
            release(touching.valueAt(i));
        }
        touching.clear();
        releaseSticky();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the gap is taken off each side of a key, so neighbouring keys sit one full gap
        // apart.
        float gap = 4 * getResources().getDisplayMetrics().density;
        float rowHeight = (float) h / ROWS.length;
        int index = 0;
        for (int r = 0; r < ROWS.length; r++) {
            float units = 0;
            for (Object[] k : ROWS[r]) {
                units += (Float) k[2];
            }
            // Each row is stretched to the full width. Row 0 has 13 one-unit keys plus a 1.5-unit
            // Back key, 14.5 units in all, so at w=1450 a unit is 100 px and Back is 150 px wide.
            float unit = w / units;
            float left = 0;
            for (Object[] k : ROWS[r]) {
                float width = unit * (Float) k[2];
                keys.get(index++).bounds.set(left + gap / 2, r * rowHeight + gap / 2, left + width - gap / 2, (r + 1) * rowHeight - gap / 2);
                left += width;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 4 * getResources().getDisplayMetrics().density;
        for (Key key : keys) {
            keyPaint.setColor(key.pressed ? pressedColor : keyColor);
            canvas.drawRoundRect(key.bounds, radius, radius, keyPaint);
            // a long word gets a smaller size, so that it fits its key with 2 dp either side
            textPaint.setTextSize(textSize);
            // For example, a 40 px key with an 8 px radius leaves 32 px; a label 48 px wide at
            // full size gets 32/48, or two thirds, of the size. Labels that already fit keep the
            // full size.
            textPaint.setTextSize(Math.min(textSize, textSize * (key.bounds.width() - radius) / textPaint.measureText(key.label)));
            // The ascent is negative, so this moves the baseline down until the glyphs are centred
            // on the key.
            float y = key.bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(key.label, key.bounds.centerX(), y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A touch in a gap or outside every key is ignored, and its later lift finds
                // nothing in touching.
                Key key = keyAt(event.getX(index), event.getY(index));
                if (key != null) {
                    touching.put(pointerId, key);
                    press(key);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                // A finger that went down off every key has no entry here and sends no event.
                Key key = touching.get(pointerId);
                touching.remove(pointerId);
                if (key != null) {
                    release(key);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture lets go of every held key, so the listener is not left with
                // keys stuck down.
                reset();
                break;
            default:
                break;
        }
        invalidate();
        // Moves and every other action are consumed but change nothing.
        return true;
    }

    private Key keyAt(float x, float y) {
        for (Key key : keys) {
            if (key.bounds.contains(x, y)) {
                return key;
            }
        }
        return null;
    }

    private static boolean isSticky(int code) {
        for (int c : STICKY) {
            if (c == code) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a key-down for ordinary keys. Modifiers flip between held and free on each tap and
     * also report onKeyEvent, so a modifier's state follows taps rather than the finger.
     */
    private void press(Key key) {
        if (isSticky(key.code)) {
            // A second tap on a held modifier lets it go.
            if (stickyDown.contains(key)) {
                stickyDown.remove(key);
                key.pressed = false;
                if (listener != null) {
                    listener.onKeyUp(key.code, false);
                    listener.onKeyEvent(key.code, false);
                }
            } else {
                stickyDown.add(key);
                key.pressed = true;
                if (listener != null) {
                    listener.onKeyDown(key.code, true);
                    listener.onKeyEvent(key.code, true);
                }
            }
            // The modifier stays held after the finger lifts, because release ignores sticky
            // codes.
            return;
        }
        key.pressed = true;
        if (listener != null) {
            listener.onKeyDown(key.code, true);
        }
    }

    /**
     * Lifting a finger from a modifier does nothing, which keeps it held until another key's
     * release or a second tap.
     */
    private void release(Key key) {
        if (isSticky(key.code)) {
            return;
        }
        key.pressed = false;
        if (listener != null) {
            listener.onKeyUp(key.code, false);
        }
        // The modifiers are released only after the ordinary key's up event, so the listener sees,
        // for example, Ctrl down, C down, C up, Ctrl up.
        releaseSticky();
    }

    /**
     * Sends an up event and onKeyEvent false for each held modifier in the order they were tapped,
     * then empties the list.
     */
    private void releaseSticky() {
        for (Key key : stickyDown) {
            key.pressed = false;
            if (listener != null) {
                listener.onKeyUp(key.code, false);
                listener.onKeyEvent(key.code, false);
            }
        }
        stickyDown.clear();
    }
}
