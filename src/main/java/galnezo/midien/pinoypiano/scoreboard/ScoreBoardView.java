/*
 * Shows an end-of-song scoreboard inflated from score_frag. It displays song name, score, best
 * score, a speed label and a rating bar, plus back-to-menu, repeat and next-song buttons that
 * report to a ScoreBoardListener. Each setter stores its value and calls invalidate, which
 * rewrites every child view from the fields and sets the container's visibility from show. The
 * constructor sets defaults, applies the show attribute, then inflates in initViews; until then
 * the child fields are null and invalidate skips them.
 */
package galnezo.midien.pinoypiano.scoreboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.bandroom.speed.SpeedFormatter;
import galnezo.midien.pinoypiano.common.CustomRatingBar;
import galnezo.midien.pinoypiano.common.RoundedBoxedTextView;
import galnezo.midien.pinoypiano.common.RoundedImageButton;

@SuppressLint({"SetTextI18n"})
public final class ScoreBoardView extends LinearLayout {
    // Root of the inflated layout; its visibility, not this view's, follows show.
    private View container;
    private RoundedImageButton backToMenuButton;
    private TextView bestScoreView;
    // Nullable; a null value is written out as the text "null", giving "Best: null".
    private Integer bestScore;
    private RoundedBoxedTextView scoreView;
    // Nullable; setScore(null) makes the score box show "null", since String.valueOf of a null
    // Integer gives that text.
    private Integer score;
    private TextView songNameView;
    private String songName;
    private boolean show;
    private RoundedImageButton nextSongButton;
    // Value for the rating bar; starts at 0 and is passed through with no range check here.
    private float rating;
    private RoundedImageButton repeatButton;
    private CustomRatingBar ratingBar;
    private TextView speedView;
    // Passed to SpeedFormatter for the speed label; starts at 1.
    private int speedLevel;
    // Only set through setListener, which rejects null, but it is null until then and clicks
    // before that do nothing.
    private ScoreBoardListener listener;

    public interface ScoreBoardListener {
        void onRepeat();

        void onNextSong();

        void onBackToMenu();
    }

    public final boolean getShow() {
        return this.show;
    }

    public final void setShow(boolean show) {
        this.show = show;
        invalidate();
    }

    public final String getSongName() {
        return this.songName;
    }

    public final void setSongName(String songName) {
        this.songName = songName;
        invalidate();
    }

    public final Integer getScore() {
        return this.score;
    }

    public final void setScore(Integer score) {
        this.score = score;
        invalidate();
    }

    public final Integer getBestScore() {
        return this.bestScore;
    }

    public final void setBestScore(Integer bestScore) {
        this.bestScore = bestScore;
        invalidate();
    }

    public final float getRating() {
        return this.rating;
    }

    public final void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    public final int getSpeedLevel() {
        return this.speedLevel;
    }

    public final void setSpeedLevel(int speedLevel) {
        this.speedLevel = speedLevel;
        invalidate();
    }

    public ScoreBoardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.songName = "";
        this.score = Integer.valueOf(0);
        this.bestScore = Integer.valueOf(0);
        // With these defaults a fresh scoreboard shows an empty song name, score 0, "Best: 0" and
        // speed level 1.
        this.speedLevel = 1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ScoreBoardView);
        Boolean valueOf;
        // getBoolean falls back to true when the show attribute is absent, so a scoreboard without
        // it starts visible; only a null TypedArray leads to throwNpe below.
        if (obtainStyledAttributes != null) {
            valueOf = Boolean.valueOf(obtainStyledAttributes.getBoolean(R.styleable.ScoreBoardView_show, true));
        } else {
            valueOf = null;
        }
        if (valueOf != null) {
            // setShow runs before initViews, so its invalidate updates nothing; the show state
            // reaches the container through the invalidate at the end of initViews.
            setShow(valueOf.booleanValue());
            obtainStyledAttributes.recycle();
            initViews();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void setListener(ScoreBoardListener scoreBoardListener) {
        Intrinsics.checkParameterIsNotNull(scoreBoardListener, "listener");
        this.listener = scoreBoardListener;
    }

    private final void initViews() {
        // Inflates score_frag into this view itself; an id missing from that layout leaves its
        // field null, and invalidate skips it from then on.
        LayoutInflater.from(getContext()).inflate(R.layout.score_frag, this, true);
        this.container = findViewById(R.id.cl_score_container);
        this.songNameView = (TextView) findViewById(R.id.tv_song_name);
        this.scoreView = (RoundedBoxedTextView) findViewById(R.id.bv_score);
        this.bestScoreView = (TextView) findViewById(R.id.tv_best_score);
        this.speedView = (TextView) findViewById(R.id.tv_speed_difficulty);
        this.backToMenuButton = (RoundedImageButton) findViewById(R.id.rib_back_to_menu);
        this.repeatButton = (RoundedImageButton) findViewById(R.id.rib_repeat);
        this.nextSongButton = (RoundedImageButton) findViewById(R.id.rib_next_song);
        this.ratingBar = (CustomRatingBar) findViewById(R.id.rb_song_rating);
        // These setText calls repeat what the closing invalidate also does, and leave the speed
        // label to it.
        TextView textView = this.songNameView;
        if (textView != null) {
            textView.setText(this.songName);
        }
        RoundedBoxedTextView roundedBoxedTextView = this.scoreView;
        if (roundedBoxedTextView != null) {
            roundedBoxedTextView.setText(String.valueOf(this.score));
        }
        TextView textView2 = this.bestScoreView;
        if (textView2 != null) {
            textView2.setText("Best: " + this.bestScore);
        }
        RatingBar ratingBar = this.ratingBar;
        if (ratingBar != null) {
            ratingBar.setRating(this.rating);
        }
        ImageButton imageButton = this.backToMenuButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Reads the field at click time, so replacing the listener later redirects the
                    // buttons without rewiring them.
                    ScoreBoardListener scoreBoardListener = ScoreBoardView.this.listener;
                    if (scoreBoardListener != null) {
                        scoreBoardListener.onBackToMenu();
                    }
                }
            });
        }
        ImageButton imageButton2 = this.repeatButton;
        if (imageButton2 != null) {
            imageButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ScoreBoardListener scoreBoardListener = ScoreBoardView.this.listener;
                    if (scoreBoardListener != null) {
                        scoreBoardListener.onRepeat();
                    }
                }
            });
        }
        ImageButton imageButton3 = this.nextSongButton;
        if (imageButton3 != null) {
            imageButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ScoreBoardListener scoreBoardListener = ScoreBoardView.this.listener;
                    if (scoreBoardListener != null) {
                        scoreBoardListener.onNextSong();
                    }
                }
            });
        }
        // Also applies show and the speed label, which the lines above do not set.
        invalidate();
    }

    @Override
    public void invalidate() {
        // Every setter ends here, so each change rewrites all children, not just the one it
        // touched.
        super.invalidate();
        View view = this.container;
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden scoreboard takes no layout space.
            view.setVisibility(this.show ? View.VISIBLE : View.GONE);
        }
        TextView textView = this.songNameView;
        if (textView != null) {
            textView.setText(this.songName);
        }
        RoundedBoxedTextView roundedBoxedTextView = this.scoreView;
        if (roundedBoxedTextView != null) {
            roundedBoxedTextView.setText(String.valueOf(this.score));
        }
        TextView textView2 = this.bestScoreView;
        if (textView2 != null) {
            textView2.setText("Best: " + this.bestScore);
        }
        TextView textView3 = this.speedView;
        if (textView3 != null) {
            // The label is "Speed: " followed by whatever SpeedFormatter makes of the level for
            // this context.
            SpeedFormatter speedFormatter = SpeedFormatter.instance;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            textView3.setText("Speed: " + speedFormatter.format(context, this.speedLevel));
        }
        // The float rating is passed without rounding, so 2.5 reaches the bar as 2.5.
        RatingBar ratingBar = this.ratingBar;
        if (ratingBar != null) {
            ratingBar.setRating(this.rating);
        }
    }
}
