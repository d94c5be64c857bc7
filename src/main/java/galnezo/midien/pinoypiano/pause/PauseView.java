/*
 * Builds a pause overlay from the pause_view layout. It shows a message and three buttons whose
 * clicks go to a PauseListener as exit, resume or next. State lives in the show and message
 * fields. Each setter stores its value and calls invalidate, which copies that state onto the
 * inflated views. The constructor reads the message attribute and then inflates and wires the
 * views in initViews, so invalidate runs both before and after the child views exist and must
 * tolerate null children.
 */
package galnezo.midien.pinoypiano.pause;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.common.RoundedImageButton;

@SuppressLint({"SetTextI18n"})
public final class PauseView extends LinearLayout {
    // Map from view id to view, filled lazily by getCachedView; null until the first lookup.
    private HashMap childViews;
    private RoundedImageButton exitButton;
    private String message;
    private RoundedImageButton nextButton;
    private RoundedImageButton resumeButton;
    // Controls only the visibility of the fl_pause_container frame; it starts false, so a new
    // pause view is hidden until setShow(true).
    private boolean show;
    private TextView messageView;
    // May stay null; every click handler checks for null and then does nothing.
    private PauseListener listener;

    public interface PauseListener {
        void onExit();

        void onNext();

        void onResume();
    }

    public final boolean getShow() {
        return this.show;
    }

    public final void setShow(boolean show) {
        this.show = show;
        invalidate();
    }

    public final PauseListener getListener() {
        return this.listener;
    }

    public final void setListener(PauseListener pauseListener) {
        this.listener = pauseListener;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        // A null message is rejected here, so once constructed the message field holds a non-null
        // string.
        Intrinsics.checkParameterIsNotNull(message, "value");
        this.message = message;
        invalidate();
    }

    public PauseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.message = "";
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PauseView);
        String string;
        // The message attribute is required: if the styled array is null or the layout gives no
        // message, string stays null and the constructor ends in throwNpe instead of inflating.
        if (obtainStyledAttributes != null) {
            string = obtainStyledAttributes.getString(R.styleable.PauseView_message);
        } else {
            string = null;
        }
        if (string != null) {
            // setMessage runs before initViews, so its invalidate finds no message view yet; the
            // text is applied again once the views exist.
            setMessage(string);
            // The TypedArray is recycled only after the attribute has been read.
            obtainStyledAttributes.recycle();
            initViews();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    private final void initViews() {
        // Attaches the inflated layout directly to this view (attachToRoot true), so the ids below
        // are found among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.pause_view, this, true);
        this.messageView = (TextView) findViewById(R.id.tv_pause_message);
        this.exitButton = (RoundedImageButton) findViewById(R.id.rib_exit);
        this.resumeButton = (RoundedImageButton) findViewById(R.id.rib_resume);
        this.nextButton = (RoundedImageButton) findViewById(R.id.rib_next_song);
        findViewById(R.id.fl_pause_container);
        TextView view = this.messageView;
        if (view != null) {
            view.setText(this.message);
        }
        RoundedImageButton roundedImageButton = this.exitButton;
        if (roundedImageButton != null) {
            roundedImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener is read when the click happens, not when the handler is set, so
                    // a listener set after construction still receives the callback.
                    PauseListener pauseListener = PauseView.this.getListener();
                    if (pauseListener != null) {
                        pauseListener.onExit();
                    }
                }
            });
        }
        RoundedImageButton roundedImageButton2 = this.resumeButton;
        if (roundedImageButton2 != null) {
            roundedImageButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PauseListener pauseListener = PauseView.this.getListener();
                    if (pauseListener != null) {
                        pauseListener.onResume();
                    }
                }
            });
        }
        RoundedImageButton roundedImageButton3 = this.nextButton;
        if (roundedImageButton3 != null) {
            roundedImageButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PauseListener pauseListener = PauseView.this.getListener();
                    if (pauseListener != null) {
                        pauseListener.onNext();
                    }
                }
            });
        }
        // Applies the current show state to the container, which the code above does not touch.
        invalidate();
    }

    // Finds a child view by id, caching the result.
    public View getCachedView(int id) {
        // The map is created on first use, which can happen during the constructor's first
        // invalidate, before initViews.
        if (this.childViews == null) {
            this.childViews = new HashMap();
        }
        HashMap hashMap = this.childViews;
        View view = (View) hashMap.get(Integer.valueOf(id));
        // A miss and a cached null look alike here. An id that was not found, such as
        // fl_pause_container looked up before inflation, is therefore searched again on the next
        // call rather than staying null.
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        hashMap.put(Integer.valueOf(id), view);
        return view;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Child views are null until initViews has inflated the layout, hence the null checks.
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setText(this.message);
        }
        // Looked up through the cache rather than a field; the cast assumes the id names a
        // FrameLayout in the layout.
        FrameLayout frameLayout = (FrameLayout) getCachedView(R.id.fl_pause_container);
        if (frameLayout != null) {
            int visibility;
            // GONE rather than INVISIBLE, so a hidden pause view takes no layout space.
            if (this.show) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            frameLayout.setVisibility(visibility);
        }
    }
}
