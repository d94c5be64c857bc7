package galnezo.midien.pinoypiano.view.tile2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import kotlin.Pair;

import java.util.HashMap;

import galnezo.midien.pinoypiano.tile.TileCache;
import galnezo.midien.pinoypiano.tile.TileRecord;
import galnezo.midien.pinoypiano.view.keyboard.TileLayout;
import galnezo.midien.pinoypiano.view.tile2.animation.TileAnimation;
import galnezo.midien.pinoypiano.view.tile2.animation.TileAnimationListener;

/**
 * One falling tile. Its view spans its column from a tile height above the play area to the area's
 * bottom; the animation moves the drawn rect down it over speed ms. While the rect crosses the hit
 * zone the tile is recorded in TileCache under its column, keyed by its id, so a key press can find
 * it.
 */
public abstract class Tile extends View implements TileAnimationListener {

    private TileAnimation tileAnimation;
    private PlayAreaListener playAreaListener;
    private TapTileListener onTapTileListener;
    private TileLongPressListener onTileLongPressListener;
    private long speed;
    private int column;
    private boolean longTile;
    /** Tapped, or held, since the last reset. */
    private boolean clicked;
    /** A hold has begun and not yet ended. */
    private boolean held;
    /** This tile's layout while it is in the hit zone. */
    private TileLayout tileLayout;
    /** The rect last drawn by the animation, in this view's coordinates. */
    private final RectF rect = new RectF();

    public Tile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /**
     * The previous animation is stopped without reporting to this tile.
     */
    public final void setTileAnimation(TileAnimation tileAnimation) {
        if (this.tileAnimation != null) {
            this.tileAnimation.setListener(null);
            this.tileAnimation.stop();
        }
        this.tileAnimation = tileAnimation;
        this.invalidate();
    }

    public final void setSpeed(long speed) {
        this.speed = speed;
    }

    public final void setColumn(int column) {
        this.column = column;
    }

    public final int getColumn() {
        return column;
    }

    public final void setLongTile(boolean longTile) {
        this.longTile = longTile;
    }

    public final void setPlayAreaListener(PlayAreaListener listener) {
        this.playAreaListener = listener;
    }

    public final void setOnTapTileListener(TapTileListener listener) {
        this.onTapTileListener = listener;
    }

    public final void setOnTileLongPressListener(TileLongPressListener listener) {
        this.onTileLongPressListener = listener;
    }

    /**
     * The top and bottom the animation first drew, zeros without an animation.
     */
    public final Pair<Float, Float> getTileRectOrigStartBottom() {
        if (tileAnimation == null) {
            return new Pair<>(0.0F, 0.0F);
        }
        return tileAnimation.getValues();
    }

    /**
     * Starts the animation showTime ms from now; it runs for speed ms.
     */
    public final void play(long showTime) {
        if (tileAnimation == null) {
            return;
        }
        tileAnimation.setListener(this);
        tileAnimation.configure();
        tileAnimation.setDuration(speed);
        tileAnimation.start(showTime);
    }

    public final void pause() {
        if (tileAnimation != null) {
            tileAnimation.pause();
        }
    }

    public final void resume() {
        if (tileAnimation != null) {
            tileAnimation.resume();
        }
    }

    /**
     * Ends any hold, leaves the cache and forgets the drawn rect, so the next run starts clean.
     */
    public final void reset() {
        held = false;
        leaveZone();
        rect.setEmpty();
        invalidate();
    }

    public final void release() {
        held = false;
        leaveZone();
    }

    /**
     * A press on a tile in the zone: graded by how far its bottom is into the zone.
     */
    public final void tap(TileLayout layout) {
        if (clicked) {
            return;
        }
        clicked = true;
        if (tileAnimation != null) {
            tileAnimation.setPressed(true);
        }
        leaveZone();
        invalidate();
        if (onTapTileListener != null) {
            onTapTileListener.onTileTapped(getId(), layout.getProgressPercent(rect));
        }
    }

    /**
     * An inactive layout begins a hold (the key went down); an active one ends it (the key went
     * up) and grades it.
     */
    public final void hold(TileLayout layout) {
        if (!layout.isActive()) {
            if (clicked) {
                return;
            }
            clicked = true;
            held = true;
            if (tileAnimation != null) {
                tileAnimation.setPressed(true);
            }
            if (onTileLongPressListener != null) {
                onTileLongPressListener.onTileHeld(getId(), false, 0, 0);
            }
        } else if (held) {
            endHold(layout);
        }
    }

    /**
     * Reports the share of the tile held so far and its length in steps.
     */
    private void endHold(TileLayout layout) {
        held = false;
        layout.isBottomInZone(rect);
        layout.hasPassedTop(rect);
        leaveZone();
        if (onTileLongPressListener != null) {
            onTileLongPressListener.onTileHeld(getId(), true, layout.getAccuracy(), layout.getSteps());
        }
    }

    private void drawAnimation(Canvas canvas) {
        tileAnimation.setWidth(getWidth());
        tileAnimation.setHeight(getHeight());
        tileAnimation.draw(getContext(), canvas, rect, null, null);
    }

    /**
     * Enters the zone when the rect's bottom reaches it, leaves it when the rect's top passes it. A
     * held tile stays in until the hold ends; a tapped tile or a finished hold stays out.
     */
    private void updateZone() {
        if (clicked) {
            return;
        }
        TileLayout layout = tileLayout;
        if (layout == null) {
            Pair<Float, Float> values = getTileRectOrigStartBottom();
            // In this view's own coordinates the tile's column is the only one.
            layout = new TileLayout(1, 1, getHeight(), getWidth(), values.getFirst(), values.getSecond(), longTile, false);
        }
        if (layout.isBottomInZone(rect) && layout.hasPassedTop(rect)) {
            tileLayout = layout;
            enterZone();
        } else {
            leaveZone();
        }
    }

    private void enterZone() {
        TileCache cache = TileCache.Companion.get(getContext());
        SparseArray<TileRecord> records = cache.getRecordCache().get(column);
        if (records == null) {
            records = new SparseArray<>();
            cache.getRecordCache().put(column, records);
        }
        if (records.get(getId()) == null) {
            records.put(getId(), new TileRecord(getId(), false, column, 0L, false, longTile));
        }
        SparseArray<TileLayout> layouts = cache.getViewCache().get(column);
        if (layouts == null) {
            layouts = new SparseArray<>();
            cache.getViewCache().put(column, layouts);
        }
        layouts.put(getId(), tileLayout);
    }

    /**
     * A column left without tiles is dropped, so readers find no entry rather than an empty one.
     */
    private void leaveZone() {
        tileLayout = null;
        TileCache cache = TileCache.Companion.get(getContext());
        remove(cache.getRecordCache(), column);
        remove(cache.getViewCache(), column);
    }

    private <T> void remove(HashMap<Integer, SparseArray<T>> map, int column) {
        SparseArray<T> items = map.get(column);
        if (items != null) {
            items.remove(getId());
            if (items.size() == 0) {
                map.remove(column);
            }
        }
    }

    @Override
    public void onUpdated() {
        if (tileAnimation != null) {
            drawAnimation(null);
            updateZone();
        }
        invalidate();
    }

    @Override
    public void onStarted() {
        if (playAreaListener != null) {
            playAreaListener.onTileStart(getId());
        }
    }

    /**
     * The fall is over: a hold still running ends here; missed tells whether the tile went unplayed.
     */
    @Override
    public void onFinished() {
        if (held) {
            endHold(tileLayout);
        }
        leaveZone();
        if (playAreaListener != null) {
            playAreaListener.onTileEnd(getId(), !clicked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tileAnimation != null) {
            drawAnimation(canvas);
        }
    }
}
