package galnezo.midien.pinoypiano.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row of keys along the bottom, one per column, each with an indicator above it that lights
 * while the key is down. Key ids and the keys of the x maps are the column numbers 1..KEY_COUNT.
 */
public final class PianoKeyboardView extends ViewGroup implements KeyListener {

    private static final int KEY_COUNT = 5;

    private final SparseArray<KeyView> keys = new SparseArray<>();
    private final SparseArray<IndicatorView> indicators = new SparseArray<>();
    private final HashMap<Integer, Integer> keyStartX = new HashMap<>(0);
    private final HashMap<Integer, Integer> keyEndX = new HashMap<>(0);
    private final HashMap<Integer, Integer> keyCenterX = new HashMap<>(0);
    private final ArrayList<Integer> bigKeyIndices = new ArrayList<>(0);
    private KeyListener listener;

    static {
        new LayoutDefaults(null);
    }

    /**
     * Uses the defaults for the arguments whose bits are set in {@code defStyleMask}.
     */
    public PianoKeyboardView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes, int defStyleMask, DefaultConstructorMarker defConstructorMarker) {
        this(context,
                (defStyleMask & 2) != 0 ? null : set,
                (defStyleMask & 4) != 0 ? 0 : defStyleAttr,
                (defStyleMask & 8) != 0 ? 0 : defStyleRes);
    }

    public PianoKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        for (int column = 1; column <= KEY_COUNT; ++column) {
            IndicatorView indicator = new IndicatorView(context, null, 0, 0, 14, null);
            KeyView key = new KeyView(context, null, 0, 0, 14, null);
            key.setId(column);
            key.setListener(this);
            // No key is made sharp, so every key is a big (natural) key.
            bigKeyIndices.add(column);
            keys.put(column, key);
            indicators.put(column, indicator);
            this.addView(indicator);
            this.addView(key);
        }
    }

    public final void setListener(KeyListener listener) {
        this.listener = listener;
    }

    public final HashMap<Integer, Integer> getKeyStartX() {
        return keyStartX;
    }

    public final HashMap<Integer, Integer> getKeyEndX() {
        return keyEndX;
    }

    public final HashMap<Integer, Integer> getKeyCenterX() {
        return keyCenterX;
    }

    public final ArrayList<Integer> getBigKeyIndices() {
        return bigKeyIndices;
    }

    /**
     * Equal keys across the width, a sixth of the height tall, each indicator as tall again
     * directly above its key.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int keyHeight = height / 6;
        for (int column = 1; column <= KEY_COUNT; ++column) {
            int start = width * (column - 1) / KEY_COUNT;
            int end = width * column / KEY_COUNT;
            keyStartX.put(column, start);
            keyEndX.put(column, end);
            keyCenterX.put(column, (start + end) / 2);
            indicators.get(column).layout(start, height - 2 * keyHeight, end, height - keyHeight);
            keys.get(column).layout(start, height - keyHeight, end, height);
        }
    }

    @Override
    public void onHoldChanged(int key, boolean released, boolean natural) {
        if (listener != null) {
            listener.onHoldChanged(key, released, natural);
        }
    }

    @Override
    public void onPressedChanged(int key, boolean pressed, boolean natural) {
        indicators.get(key).setOn(pressed);
        if (listener != null) {
            listener.onPressedChanged(key, pressed, natural);
        }
    }
}
