/*
 * Splash screen that shows a shimmering logo and then asks its presenter to load startup data.
 * When the presenter reports back through SplashView, it opens the song list and finishes. The
 * presenter field must be set by the time onCreate reads it; onCreate attaches this view, and
 * onDestroy detaches it. onStart posts a check on a lazily created Handler that runs 50 ms later,
 * and the paused flag kept by the lifecycle methods decides whether loading begins.
 */
package galnezo.midien.pinoypiano.splash;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import galnezo.midien.pinoypiano.BaseActivity;
import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.songlist.SongListActivity;

public final class SplashActivity extends BaseActivity implements SplashView {
    /**
     * Holds one entry, which describes the handler property; it is filled in the static block.
     */
    static final KProperty[] delegatedProperties;

    public SplashPresenter presenter;

    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Sweeps last 1000 ms and repeat 100 times, reversing direction each time, with the logo at
     * full opacity and the highlight at 0.7 alpha.
     */
    private final Shimmer shimmerConfig = (new Shimmer.AlphaHighlightBuilder()).setDuration(1000L).setRepeatCount(100).setRepeatMode(ValueAnimator.REVERSE).setBaseAlpha(1.0F).setHighlightAlpha(0.7F).build();
    /**
     * Created on the first getHandler() call, made from onStart on the main thread, so the Handler
     * binds to the main Looper.
     */
    private final Lazy handler = LazyKt.lazy(HandlerFactory.INSTANCE);
    /**
     * True from onPause until the next onResume or onStart; the delayed start check reads it.
     */
    private boolean paused;
    /**
     * Map from view id to view, created on first use by findViewCached.
     */
    private HashMap viewCache;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "handler", "getHandler()Landroid/os/Handler;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
        new SplashActivityHelper(null);
    }

    /**
     * Looks each id up once and returns the cached view afterwards. A null result is stored as
     * well, but because a null from the map triggers a fresh lookup, a missing view is searched
     * again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Static accessor that lets the delayed Runnable read paused.
     */
    public static final boolean isPaused(SplashActivity splashActivity) {
        return splashActivity.paused;
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * The first call creates the Handler through HandlerFactory; later calls return the same one.
     */
    private final Handler getHandler() {
        KProperty property = delegatedProperties[0];
        return (Handler) handler.getValue();
    }

    public final SplashPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.splash_act);

        // Throws if the presenter was never set; otherwise it attaches this view so the presenter
        // can call back.
        SplashPresenter splashPresenter = presenter;
        if (splashPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        splashPresenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        // getPresenter() is not null-checked here, because onCreate already threw if the presenter
        // was missing.
        getPresenter().detachView();
        super.onDestroy();
    }

    @Override
    public void onIdle() {
        // Nothing to show when loading ends, because navigation follows at once in the same
        // action.
        ;
    }

    @Override
    public void navigateToSongList() {
        this.startActivity(new Intent(this, SongListActivity.class));
        // finish() removes the splash screen from the back stack, so Back from the song list does
        // not return here.
        this.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared before the check is posted, so a screen coming back to the foreground is not
        // left marked paused.
        paused = false;
        ((ShimmerFrameLayout)this.findViewCached(R.id.sfl_pinoy_piano)).setShimmer(shimmerConfig);
        ((ShimmerFrameLayout)this.findViewCached(R.id.sfl_pinoy_piano)).startShimmer();
        // The 50 ms delay gives an immediate onPause a chance to run first. If the screen is
        // paused when the check fires, start() is skipped.
        this.getHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Log.d(getTag(), "paused: " + isPaused(SplashActivity.this));
                if (!isPaused(SplashActivity.this)) {
                    getPresenter().start();
                }
            }
        }, 50L);
    }

    /**
     * Stateless helper, built once in the static block through its marker constructor.
     */
    public static final class SplashActivityHelper {
        private SplashActivityHelper() {
        }

        public SplashActivityHelper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
