/*
 * Shows a settings panel with a speed slider over a dimmed backdrop, inflated from settings_view.
 * State sits in show, speedLevel and maxLevel. Setters store a value and call invalidate, which
 * pushes the maximum and level into the LevelSeekBar and writes the formatted speed into the
 * label. The view listens to its own seek bar, so a level change updates speedLevel and the label.
 * Showing or hiding calls the SettingsListener, tapping the dim backdrop hides the panel, and
 * getSettings packages the current level.
 */
package galnezo.midien.pinoypiano.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.bandroom.speed.SpeedFormatter;
import galnezo.midien.pinoypiano.common.LevelSeekBar;
import galnezo.midien.pinoypiano.settings.data.SettingsData;

@SuppressLint({"SetTextI18n"})
public final class SettingsView extends LinearLayout implements LevelSeekBar.OnLevelChangeListener {
    // Holds the class's simple name, "SettingsView", for log output.
    private static final String TAG;
    private CardView card;
    private View container;
    private View dimView;
    private LevelSeekBar speedBar;
    private TextView speedInfoView;
    private SettingsListener listener;
    private boolean show;
    private int speedLevel;
    private int maxLevel;


    public interface SettingsListener {
        void onDismiss();

        void onShow();
    }


    public static final class Companion {
        private Companion() {
        }
    }

    static {
        new Companion();
        String simpleName = SettingsView.class.getSimpleName();
        TAG = simpleName;
    }

    public final boolean getShow() {
        return this.show;
    }

    // onShow or onDismiss fires on every call, even when the value is unchanged, and always after
    // the views are updated.
    public final void setShow(boolean show) {
        this.show = show;
        invalidate();
        if (this.show) {
            SettingsListener settingsListener = this.listener;
            if (settingsListener != null) {
                settingsListener.onShow();
            }
        } else {
            SettingsListener settingsListener = this.listener;
            if (settingsListener != null) {
                settingsListener.onDismiss();
            }
        }
    }

    public final int getSpeedLevel() {
        return this.speedLevel;
    }

    public final void setSpeedLevel(int speedLevel) {
        this.speedLevel = speedLevel;
        invalidate();
    }

    public final int getMaxLevel() {
        return this.maxLevel;
    }

    public final void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
        invalidate();
    }

    public SettingsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Defaults: level 4 out of a maximum of 7.
        this.speedLevel = 4;
        this.maxLevel = 7;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SettingsView);
        Boolean valueOf;
        if (obtainStyledAttributes != null) {
            // The show attribute defaults to true, so the panel starts open unless the layout sets
            // it false.
            valueOf = Boolean.valueOf(obtainStyledAttributes.getBoolean(R.styleable.SettingsView_show, true));
        } else {
            valueOf = null;
        }
        if (valueOf != null) {
            // Called before any listener can be set, so the initial show or hide notifies no one;
            // the views are also not inflated yet.
            setShow(valueOf.booleanValue());
            obtainStyledAttributes.recycle();
            initViews();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void setListener(SettingsListener settingsListener) {
        Intrinsics.checkParameterIsNotNull(settingsListener, "listener");
        this.listener = settingsListener;
    }

    private final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.settings_view, this, true);
        this.dimView = findViewById(R.id.v_dim);
        this.container = findViewById(R.id.fl_container);
        this.speedInfoView = (TextView) findViewById(R.id.tv_speed_info);
        this.speedBar = (LevelSeekBar) findViewById(R.id.csb_change_speed);
        this.card = (CardView) findViewById(R.id.cv_settings_view);
        // The maximum is given to the bar before the level, in the same order as in invalidate.
        LevelSeekBar levelSeekBar = this.speedBar;
        if (levelSeekBar != null) {
            levelSeekBar.setMaxLevel(this.maxLevel);
        }
        levelSeekBar = this.speedBar;
        if (levelSeekBar != null) {
            levelSeekBar.setLevel(this.speedLevel);
        }
        View view = this.dimView;
        if (view != null) {
            // Tapping the backdrop goes through setShow(false), so it also hides the container and
            // calls onDismiss.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SettingsView.this.setShow(false);
                }
            });
        }
        FrameLayout frameLayout = this.card;
        if (frameLayout != null) {
            // Taps on the card itself are absorbed by a no-op listener, leaving only the backdrop
            // to close the panel.
            frameLayout.setOnClickListener(DismissClickListener.instance);
        }
        LevelSeekBar levelSeekBar2 = this.speedBar;
        if (levelSeekBar2 != null) {
            // From here on, moving the bar calls onLevelChanged on this view.
            levelSeekBar2.setListener(this);
        }
        invalidate();
    }

    public final SettingsData getSettings() {
        // Takes a snapshot of the level only; maxLevel and show are not part of the settings.
        return new SettingsData(this.speedLevel);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        View view = this.container;
        if (view != null) {
            // Only the fl_container child is hidden, with GONE, while this view itself keeps its
            // own visibility.
            view.setVisibility(this.show ? View.VISIBLE : View.GONE);
        }
        LevelSeekBar levelSeekBar = this.speedBar;
        if (levelSeekBar != null) {
            levelSeekBar.setMaxLevel(this.maxLevel);
        }
        levelSeekBar = this.speedBar;
        if (levelSeekBar != null) {
            levelSeekBar.setLevel(this.speedLevel);
        }
        TextView textView = this.speedInfoView;
        if (textView != null) {
            SpeedFormatter speedFormatter = SpeedFormatter.instance;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // The label shows the formatted level alone, without the "Speed: " prefix the
            // scoreboard adds.
            textView.setText(speedFormatter.format(context, this.speedLevel));
        }
    }

    @Override
    public void onLevelChanged(int level) {
        Log.d(TAG, "onLevelChanged: " + level);
        // setSpeedLevel already calls invalidate, so the call below refreshes the views a second
        // time with the same state.
        setSpeedLevel(level);
        invalidate();
    }
}
