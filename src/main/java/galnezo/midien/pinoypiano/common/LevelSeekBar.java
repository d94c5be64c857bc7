package galnezo.midien.pinoypiano.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar that uses 1-based levels over 0-based progress. Progress 0 is level 1, and max 3 gives
 * 4 levels.
 */
public final class LevelSeekBar extends AppCompatSeekBar {
    static {
        new Companion();
    }

    private int maxIndex = 3;
    private int levelIndex = 2;
    private OnLevelChangeListener listener;

    public LevelSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The bar's own max starts at the field's, so getMaxLevel holds before setMaxLevel.
        setMax(maxIndex);
        setOnSeekBarChangeListener(seekListener);
    }

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        /**
         * Called every time seek bar progress is changed
         *
         * @param seekBar seek bar that was interacted with
         * @param progress progress
         * @param userInput did user interact with seek bar?
         * @return void
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean userInput) {
            // Only user drags are reported. setLevel and setProgress calls never reach the
            // listener, and a null listener gets nothing.
            if (userInput && listener != null)
                listener.onLevelChanged(progress + 1);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
    };

    /**
     * Setter for listener
     *
     * @param listener instance of {@link OnLevelChangeListener}
     * @return void
     */
    public final void setListener(OnLevelChangeListener listener) {
        this.listener = listener;
        setOnSeekBarChangeListener(seekListener);
    }

    /**
     * Getter for level
     *
     * @return int
     */
    public final int getLevel() {
        // Reflects only the last setLevel call. A user drag changes progress but not levelIndex.
        return levelIndex + 1;
    }

    /**
     * Getter for max level
     *
     * @return int
     */
    public final int getMaxLevel() {
        return maxIndex + 1;
    }

    /**
     * Setter for level
     *
     * @param level level
     * @return void
     */
    public final void setLevel(int level) {
        setProgress((levelIndex = level - 1));
    }

    /**
     * Setter for max level
     *
     * @param level max level
     * @return void
     */
    public final void setMaxLevel(int level) {
        // For example, setMaxLevel(4) stores 3 and sets max to 3.
        setMax((maxIndex = level - 1));
        invalidate();
    }

    public static final class Companion {
        private Companion() { }
    }

    public interface OnLevelChangeListener {
        void onLevelChanged(int level);
    }
}
