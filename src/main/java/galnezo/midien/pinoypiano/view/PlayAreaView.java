/*
 * Hosts a keyboard view plus one child tile view per adapter record, lays the tiles out as columns
 * over the keys, and passes key and tile events between them and the adapter. setAdapter builds
 * the tiles from the adapter's records, giving each tile an id equal to its index in tiles; the
 * key handlers rely on this when they look up a tile from a cached TileRecord. Key presses reach
 * short tiles as taps, and key holds and releases reach long tiles, while tile callbacks are
 * forwarded to the adapter. Playback is driven by restartWithSpeed, restartWithSpeedAndRebuild,
 * startTiles and pauseAll; the last two work from resumeIndex, which onTileEnd moves forward. The
 * key count is a static shared by every instance.
 */
package galnezo.midien.pinoypiano.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import galnezo.midien.pinoypiano.tile.TileCache;
import galnezo.midien.pinoypiano.tile.TileRecord;
import galnezo.midien.pinoypiano.units.DisplayUnits;
import galnezo.midien.pinoypiano.view.keyboard.KeyListener;
import galnezo.midien.pinoypiano.view.keyboard.PianoKeyboardView;
import galnezo.midien.pinoypiano.view.keyboard.TileLayout;
import galnezo.midien.pinoypiano.view.tile.TileData;
import galnezo.midien.pinoypiano.view.tile2.DebugTile;
import galnezo.midien.pinoypiano.view.tile2.PlainTile;
import galnezo.midien.pinoypiano.view.tile2.PlayAreaListener;
import galnezo.midien.pinoypiano.view.tile2.TapTileListener;
import galnezo.midien.pinoypiano.view.tile2.Tile;
import galnezo.midien.pinoypiano.view.tile2.TileLongPressListener;
import galnezo.midien.pinoypiano.view.tile2.animation.RadialTileAnimator;
import galnezo.midien.pinoypiano.view.tile2.animation.SweepTileAnimator;

public final class PlayAreaView extends ViewGroup implements

        PlayAreaListener,
        KeyListener,
        TapTileListener,
        TileLongPressListener {

   private static final String TAG = PlayAreaView.class.getSimpleName();

   /**
    * Property references for the paint, rect, gradient and pianoKeyboard delegates, in that order;
    * each getter reads the entry whose index matches its delegate.
    */
   static final KProperty[] delegates;

   /**
    * Number of keys, and so of columns. setAdapter overwrites it from getColumnCount, and because
    * it is static it is shared by every PlayAreaView, so the last adapter set applies to all of
    * them.
    */
   private static int keyCount = 5;

   /**
    * Fixed at 5; layoutTiles uses it both to split the width into column widths and to split the
    * height into tile heights.
    */
   private static int columnDivisor = 5;

   /**
    * Records from the adapter; entry i describes tiles.get(i). This list can be longer than tiles
    * once onDetachedFromWindow empties that list.
    */
   private List<TileData> tileItems;

   /**
    * Child tile views in record order. rebuildTiles gives each tile the id of its index, so a
    * tileId from the cache or from a callback also works as an index here.
    */
   private final ArrayList<Tile> tiles;

   /**
    * Set by startTiles, the restart methods and pauseAll, and read back only through getPaused.
    */
   private boolean paused;

   private Adapter adapter;

   private final Lazy paint$delegate;

   private final Lazy rect$delegate;

   private final Lazy gradient$delegate;

   private final Lazy pianoKeyboard$delegate;

   /**
    * Passed to each tile by the restart methods; starts at 2000.
    */
   private long speed;

   /**
    * First tile index that startTiles and pauseAll touch. onTileEnd moves it to the tile that just
    * ended, and resetIndex puts it back to 0.
    */
   private int resumeIndex;

   // Each separator line is drawn twice: a dark stroke first, then a thin light stroke on top.
   private final void drawKeyLines(Canvas canvas) {
      // placement is raised before use, so it runs from 1 to keyCount and names the key whose
      // edges are drawn; the middle key is skipped. With keyCount 5, middle is ceil(2.5) = 3: keys
      // 1, 2 and 4 get a line at their start, keys 2 and 4 also get one at their end, key 5 gets
      // only an end line, and key 3 gets none.
      int count = keyCount;
      Integer zero = 0;
      int placement = 0;

      while (placement < count) {
         ++placement;
         Paint paint = new Paint();
         Path path = new Path();
         float outerWidth = DisplayUnits.instance.dpToPx(this.getContext(), 2);
         // A null key position from the keyboard is drawn at x = 0.
         Integer startX = (Integer) this.getPianoKeyboard().getKeyStartX().get(placement);
         if (startX == null) {
            startX = zero;
         }

         int keyStartX = startX + (int) DisplayUnits.instance.dpToPx(this.getContext(), 0);
         Integer endX = (Integer) this.getPianoKeyboard().getKeyEndX().get(placement);
         if (endX == null) {
            endX = zero;
         }

         int keyEndX = endX + (int) DisplayUnits.instance.dpToPx(this.getContext(), 0);
         int middle = (int) Math.ceil((double) ((float) keyCount / 2.0F));
         boolean even;
         if (placement % 2 == 0) {
            even = true;
         } else {
            even = false;
         }

         int last = keyCount;
         Log.d(TAG, "placement: " + placement + ", keyStartX: " + keyStartX);
         if (placement != middle) {
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(outerWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setAlpha(100);
            if (placement != last) {
               path.moveTo((float) keyStartX, (float) this.getHeight());
               path.lineTo((float) keyStartX, 0.0F);
               if (canvas != null) {
                  canvas.drawPath(path, paint);
               }

               if (even) {
                  path.moveTo((float) keyEndX, (float) this.getHeight());
                  path.lineTo((float) keyEndX, 0.0F);
                  if (canvas != null) {
                     canvas.drawPath(path, paint);
                  }
               }
            } else {
               path.moveTo((float) keyEndX, (float) this.getHeight());
               path.lineTo((float) keyEndX, 0.0F);
               if (canvas != null) {
                  canvas.drawPath(path, paint);
               }
            }

            float innerWidth = DisplayUnits.instance.dpToPx(this.getContext(), 1);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(innerWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setAlpha(30);
            if (placement != last) {
               path.moveTo((float) keyStartX, (float) this.getHeight());
               path.lineTo((float) keyStartX, 0.0F);
               if (canvas != null) {
                  canvas.drawPath(path, paint);
               }

               if (even) {
                  path.moveTo((float) keyEndX, (float) this.getHeight());
                  path.lineTo((float) keyEndX, 0.0F);
                  if (canvas != null) {
                     canvas.drawPath(path, paint);
                  }
               }
               // continue skips the last-key branch below, which only the final placement reaches.
               continue;
            }

            path.moveTo((float) keyEndX, (float) this.getHeight());
            path.lineTo((float) keyEndX, 0.0F);
            if (canvas != null) {
               canvas.drawPath(path, paint);
            }
         }
      }

   }

   /**
    * Each getter returns the value its lazy delegate built on first access and reuses it
    * afterwards, so every drawGradientRect call shares the same paint and rect.
    */
   private final Paint getPaint() {
      Lazy delegate = this.paint$delegate;
      KProperty property = delegates[0];
      return (Paint) delegate.getValue();
   }

   private final RectF getRect() {
      Lazy delegate = this.rect$delegate;
      KProperty property = delegates[1];
      return (RectF) delegate.getValue();
   }

   private final LinearGradient getGradient() {
      Lazy delegate = this.gradient$delegate;
      KProperty property = delegates[2];
      return (LinearGradient) delegate.getValue();
   }

   private final PianoKeyboardView getPianoKeyboard() {
      Lazy delegate = this.pianoKeyboard$delegate;
      KProperty property = delegates[3];
      return (PianoKeyboardView) delegate.getValue();
   }

   private final void drawGradientRect(Canvas canvas) {
      // Draws a 5 dp stroked rectangle around the whole view. Once the shader below is set it
      // takes over from the green colour, so the outline fades in toward the bottom.
      this.getPaint().setColor(Color.GREEN);
      Paint paint = this.getPaint();
      paint.setStrokeWidth(DisplayUnits.instance.dpToPx(this.getContext(), 5.0F));
      this.getPaint().setStyle(Paint.Style.STROKE);
      float left = DisplayUnits.instance.dpToPx(this.getContext(), 0);
      float right = (float) this.getWidth();
      right -= DisplayUnits.instance.dpToPx(this.getContext(), 0);
      float bottom = (float) this.getHeight();
      this.getRect().left = left;
      this.getRect().top = 0.0F;
      this.getRect().right = right;
      this.getRect().bottom = bottom;
      this.getPaint().setShader(this.getGradient());
      if (canvas != null) {
         canvas.drawRect(this.getRect(), this.getPaint());
      }

   }

   /**
    * Clears resumeIndex, the tile list and every child view, the keyboard included. Nothing here
    * adds the keyboard back; setAdapter and a rebuilding restart do that.
    */
   public final void reset() {
      this.resetIndex();
      this.tiles.clear();
      this.removeAllViews();
   }

   private final void resetIndex() {
      this.resumeIndex = 0;
   }

   private final void clearTiles() {
      this.tiles.clear();
   }

   /**
    * Clears a tile's click state and animation before reset, so a restart begins from a tile with
    * no animator; startTileAnimation then attaches a new one.
    */
   private final void resetTile(Tile tile) {
      tile.setClicked(false);
      tile.setTileAnimation(null);
      tile.reset();
   }

   /**
    * Used by pauseAll when asked to reset: it swaps in a radial animator at speed 200 and plays it
    * with a show time of 0.
    */
   private final void resetTileAnimation(Tile tile) {
      tile.setTileAnimation(new RadialTileAnimator());
      tile.setSpeed(200L);
      tile.play(0L);
   }

   /**
    * Discards all child views, the keyboard included, and the shared tile cache, then makes one
    * tile per record: a DebugTile for a long record and a PlainTile otherwise. Callers must add
    * the keyboard back afterwards.
    */
   private final void rebuildTiles() {
      this.tiles.clear();
      this.removeAllViews();
      ((TileCache) TileCache.Companion.get(this.getContext())).clear();
      int size = this.tileItems.size();

      for (int index = 0; index < size; ++index) {
         Tile tile;
         if (this.tileItems.get(index).isLongTile()) {
            tile = new DebugTile(this.getContext(), (AttributeSet) null, 2, (DefaultConstructorMarker) null);
         } else {
            tile = new PlainTile(this.getContext(), (AttributeSet) null, 2, (DefaultConstructorMarker) null);
         }

         // The id equals the index in tiles; the key handlers and onTileEnd depend on that when
         // they index tiles by tileId.
         tile.setId(index);
         int column = this.tileItems.get(index).getColumn();
         // Columns are 1-based; a record with column 0 or less is placed in column 1.
         if (column <= 0) {
            column = 1;
         }

         tile.setColumn(column);
         tile.setPlayAreaListener(this);
         tile.setOnTapTileListener(this);
         tile.setOnTileLongPressListener(this);
         this.tiles.add(tile);
         this.addView(tile);
      }

   }

   private final void addPianoKeyboard() {
      this.addView(this.getPianoKeyboard());
   }

   /**
    * Reads the keyboard's key positions and is called from onLayout before the keyboard itself is
    * laid out. It does nothing while no tile exists.
    */
   private final void layoutTiles() {
      if (this.tiles.size() == 0) {
         return;
      }

      int offset = (int) DisplayUnits.instance.dpToPx(this.getContext(), 0);
      int totalHeight = this.getHeight() + offset;
      int width = this.getWidth();
      int divisor = columnDivisor;
      // Example for a view 1000 px wide and 1500 px high, with an offset of 0: columnWidth = 200
      // and tileHeight = 300. Every tile's top is then -300, so it starts one tile height above
      // the view and reaches down to the view's bottom.
      int columnWidth = width / divisor;
      int tileHeight = totalHeight / divisor;
      int middle = (int) Math.ceil((double) ((float) keyCount / 2.0F));
      int last = keyCount;
      int size = this.tileItems.size();

      for (int count = 0; count < size; ++count) {
         int column = this.tiles.get(count).getColumn();
         // A null key centre or key start is taken as 0.
         Integer centerX = (Integer) this.getPianoKeyboard().getKeyCenterX().get(column);
         if (centerX == null) {
            centerX = 0;
         }

         int keyCenterX = centerX;
         Integer startX = (Integer) this.getPianoKeyboard().getKeyStartX().get(column);
         if (startX == null) {
            startX = 0;
         }

         // Horizontal bounds depend on the column. For the middle key, with columnWidth 200 and
         // keyCenterX 500, left = 500 - 66 = 434 and right = 66 + 500 = 566. Column 1 starts at 0.
         // The last column starts halfway from its key start to its key centre (start 800 and
         // centre 900 give 850) and ends at the view's right edge.
         int left = startX;
         if (column == 1) {
            left = 0;
         } else if (column == middle) {
            left = keyCenterX - columnWidth / 3;
         } else if (column == last) {
            left += Math.abs(keyCenterX - left) / 2;
         }

         int top = -(tileHeight + offset);
         int right;
         if (column == last) {
            right = this.getWidth();
         } else {
            right = columnWidth / 3 + keyCenterX;
         }

         Object tile = this.tiles.get(count);
         Intrinsics.checkExpressionValueIsNotNull(tile, "tiles[count]");
         ((Tile) tile).layout(left, top, right, this.getHeight());
      }
   }

   public final Adapter getAdapter() {
      return this.adapter;
   }

   public final boolean getPaused() {
      return this.paused;
   }

   public final void setPaused(boolean paused) {
      this.paused = paused;
   }

   public final long getSpeed() {
      return this.speed;
   }

   public final void setSpeed(long speed) {
      this.speed = speed;
   }

   /**
    * Constructor for creating the view in code; it passes a mask with bit 2 set, so the next
    * constructor replaces attrs with null.
    */
   public PlayAreaView(@NotNull Context context) {
      this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
   }

   public PlayAreaView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      // When bit 2 of mask is set, the given attrs are ignored and null is used instead.
      this(context, (mask & 2) != 0 ? null : attrs);
   }

   public PlayAreaView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.tiles = new ArrayList<>(0);
      this.tileItems = new ArrayList<>(0);
      // Each lazy delegate runs its factory once, on the first call to its getter.
      this.paint$delegate = LazyKt.lazy((Function0) PaintFactory.INSTANCE);
      this.rect$delegate = LazyKt.lazy((Function0) RectFactory.INSTANCE);
      // The gradient is made once, using the view's height at its first use in onDraw. It runs
      // from transparent at the top to green at the bottom and is mirrored beyond that; later
      // height changes do not rebuild it.
      this.gradient$delegate = LazyKt.lazy((Function0) (new Function0<LinearGradient>() {
         @NotNull
         @Override
         public final LinearGradient invoke() {
            return new LinearGradient(0.0F, 0.0F, 0.0F, (float) PlayAreaView.this.getHeight(), Color.TRANSPARENT, Color.GREEN, Shader.TileMode.MIRROR);
         }
      }));
      this.pianoKeyboard$delegate = LazyKt.lazy((Function0) (new PianoKeyboardFactory(context)));
      this.speed = 2000L;
      // A ViewGroup skips onDraw unless this flag is cleared, and onDraw is what draws the key
      // lines and the gradient frame.
      this.setWillNotDraw(false);
      // The keyboard is created here through its lazy delegate and becomes a child before any tile
      // exists.
      this.addPianoKeyboard();
   }

   @Override
   public void onHoldChanged(int key, boolean released, boolean natural) {
      // On release this stays -1 when the key has no cached layouts, so the record lookup below
      // finds nothing and the default record is used.
      int cachedTileId = -1;
      // On press, the first cached record for the key is used; only a long tile gets a hold,
      // with a fresh layout built from the tile's geometry and marked not pressed.
      if (!released) {
         SparseArray<TileRecord> records = (SparseArray) ((TileCache) TileCache.Companion.get(this.getContext())).getRecordCache().get(key);
         TileRecord tileRecord;
         // Falls back to an empty record when the key has no cached tile
         if (records == null || (tileRecord = records.get(records.keyAt(0))) == null) {
            tileRecord = new TileRecord(0, false, 0, 0L, false, false, 63, (DefaultConstructorMarker) null);
         }

         int tileId = tileRecord.getTileId();
         boolean longTile = tileRecord.isLongTile();
         if (tileId != -1 && longTile) {
            Log.d(TAG, "onKeyboardHoldPress tileId: " + tileId + ", released: " + released);
            Object item = this.tiles.get(tileRecord.getTileId());
            Intrinsics.checkExpressionValueIsNotNull(item, "tiles[tileRecord.tileId]");
            Tile tile = (Tile) item;
            int bigKeyCount = this.getPianoKeyboard().getBigKeyIndices().size();
            float height = (float) tile.getHeight();
            float width = (float) tile.getWidth();
            float top = ((Number) tile.getTileRectOrigStartBottom().getFirst()).floatValue();
            float bottom = ((Number) tile.getTileRectOrigStartBottom().getSecond()).floatValue();
            tile.hold(new TileLayout(key, bigKeyCount, height, width, top, bottom, longTile, false));
         }

         return;
      }

      // On release, cachedTileId is the first key of the key's cached layouts, or -1 when there
      // are none.
      SparseArray<TileLayout> layouts = (SparseArray) ((TileCache) TileCache.Companion.get(this.getContext())).getViewCache().get(key);
      if (layouts != null) {
         cachedTileId = layouts.keyAt(0);
      }

      SparseArray<TileRecord> records = (SparseArray) ((TileCache) TileCache.Companion.get(this.getContext())).getRecordCache().get(key);
      TileRecord tileRecord;
      if (records == null || (tileRecord = records.get(cachedTileId)) == null) {
         tileRecord = new TileRecord(0, false, 0, 0L, false, false, 63, (DefaultConstructorMarker) null);
      }

      SparseArray<TileLayout> viewLayouts = (SparseArray) ((TileCache) TileCache.Companion.get(this.getContext())).getViewCache().get(key);
      TileLayout tileLayout;
      if (viewLayouts != null) {
         tileLayout = viewLayouts.get(cachedTileId);
      } else {
         tileLayout = null;
      }

      // A release acts only on a long tile whose layout was cached. That layout is marked active
      // and handed back to the same tile's hold.
      if (!(tileRecord.isLongTile() && tileLayout != null)) {
         return;
      }

      Object item = this.tiles.get(tileRecord.getTileId());
      Intrinsics.checkExpressionValueIsNotNull(item, "tiles[tileRecord.tileId]");
      Tile tile = (Tile) item;
      tileLayout.setActive(true);
      tile.hold(tileLayout);
   }

   @Override
   public void onPressedChanged(int key, boolean pressed, boolean natural) {
      // Only presses matter here; for long tiles, releases are handled in onHoldChanged.
      if (!pressed) {
         return;
      }

      // Takes the first cached record for the key, or a default record when none is cached. Only a
      // short tile is tapped; long tiles are left to onHoldChanged.
      SparseArray<TileRecord> records = (SparseArray) ((TileCache) TileCache.Companion.get(this.getContext())).getRecordCache().get(key);
      TileRecord tileRecord;
      if (records == null || (tileRecord = records.get(records.keyAt(0))) == null) {
         tileRecord = new TileRecord(0, false, 0, 0L, false, false, 63, (DefaultConstructorMarker) null);
      }

      int tileId = tileRecord.getTileId();
      boolean longTile = tileRecord.isLongTile();
      if (tileId != -1 && !longTile) {
         Object item = this.tiles.get(tileRecord.getTileId());
         Intrinsics.checkExpressionValueIsNotNull(item, "tiles[tileRecord.tileId]");
         Tile tile = (Tile) item;
         int bigKeyCount = this.getPianoKeyboard().getBigKeyIndices().size();
         float height = (float) tile.getHeight();
         float width = (float) tile.getWidth();
         float top = ((Number) tile.getTileRectOrigStartBottom().getFirst()).floatValue();
         float bottom = ((Number) tile.getTileRectOrigStartBottom().getSecond()).floatValue();
         // Where the hold layout passes the tile's long flag and false, this tap layout is built
         // with false and true.
         tile.tap(new TileLayout(key, bigKeyCount, height, width, top, bottom, false, true, 64, (DefaultConstructorMarker) null));
      }

   }

   /**
    * Tile callbacks go straight to the adapter and are dropped when no adapter is set, as after
    * clearAdapter.
    */
   @Override
   public void onTileStart(int tileId) {
      Adapter adapter = this.adapter;
      if (adapter != null) {
         adapter.onTileStart(tileId);
      }

   }

   @Override
   public void onTileEnd(int tileId, boolean missed) {
      // Recorded before the adapter is told, so a later startTiles or pauseAll starts from this
      // ended tile, inclusive, and skips the tiles before it.
      this.resumeIndex = tileId;
      Adapter adapter = this.adapter;
      if (adapter != null) {
         adapter.onTileEnd(tileId, missed);
      }

   }

   @Override
   public void onTileTapped(int tileId, int accuracy) {
      Adapter adapter = this.adapter;
      if (adapter != null) {
         adapter.onTileTapped(tileId, accuracy);
      }

   }

   @Override
   public void onTileHeld(int tileId, boolean ended, int accuracy, int steps) {
      Adapter adapter = this.adapter;
      if (adapter != null) {
         // The adapter's method has a different name: onTileHeld arrives there as onTileHold.
         adapter.onTileHold(tileId, ended, accuracy, steps);
      }

   }

   public final void setAdapter(@NotNull Adapter adapter) {
      Intrinsics.checkParameterIsNotNull(adapter, "adapter");
      this.adapter = adapter;
      // keyCount must be set before the tiles are rebuilt and laid out, because layoutTiles and
      // drawKeyLines read it.
      keyCount = adapter.getColumnCount();
      this.tileItems = adapter.getRecords();
      // From here on this view receives the keyboard's key events.
      this.getPianoKeyboard().setListener((KeyListener) this);
      // rebuildTiles removes every child view, so the keyboard is added back last, after the
      // tiles.
      this.rebuildTiles();
      this.addPianoKeyboard();
   }

   public final void clearAdapter() {
      this.adapter = null;
      // Detaches each tile from this view and removes its animation before releasing it; the tiles
      // stay in the list and remain child views.
      if (!this.tiles.isEmpty()) {
         int size = this.tileItems.size();

         for (int count = 0; count < size; ++count) {
            Object item = this.tiles.get(count);
            Intrinsics.checkExpressionValueIsNotNull(item, "tiles[count]");
            Tile tile = (Tile) item;
            tile.setPlayAreaListener(null);
            tile.setOnTapTileListener(null);
            tile.setOnTileLongPressListener(null);
            tile.setTileAnimation(null);
            this.releaseTile(tile);
         }
      }

   }

   private final void releaseTile(Tile tile) {
      tile.release();
   }

   public final void startTiles() {
      this.paused = false;
      int size = this.tileItems.size();

      // Resumes tiles from resumeIndex up to the last record, skipping any index that has no tile,
      // as happens after onDetachedFromWindow empties the list.
      for (int count = this.resumeIndex; count < size; ++count) {
         boolean inRange;
         if (!this.tiles.isEmpty()) {
            int lastIndex = CollectionsKt.getLastIndex((List) this.tiles);
            inRange = 0 <= count && lastIndex >= count;
         } else {
            inRange = false;
         }

         if (inRange) {
            Object item = this.tiles.get(count);
            Intrinsics.checkExpressionValueIsNotNull(item, "tiles[count]");
            this.startTile((Tile) item);
         }
      }

   }

   private final void startTile(Tile tile) {
      tile.resume();
   }

   /**
    * The sweep has square corners and, for a long tile, a reverse pass of the note's duration in
    * seconds; showTime is passed on to play.
    */
   private final void startTileAnimation(Tile tile, long showTime, long speed, boolean longTile, float duration) {
      SweepTileAnimator animator = new SweepTileAnimator();
      animator.setCornerRadiusX(0.0F);
      animator.setCornerRadiusY(0.0F);
      animator.setRepeating(longTile);
      animator.setPeriod(duration);
      tile.setTileAnimation(animator);
      tile.setLongTile(longTile);
      tile.setSpeed(speed);
      tile.play(showTime);
   }

   public final void restartWithSpeed(long speed) {
      this.paused = false;
      ((TileCache) TileCache.Companion.get(this.getContext())).clear();
      // resumeIndex is cleared before it is read, so every tile from index 0 restarts. The loop
      // stops at the last tile, so records left without one (onDetachedFromWindow clears the
      // tiles) are skipped.
      this.resetIndex();
      Log.d(TAG, "speed: " + speed);
      this.speed = speed;
      int start = this.resumeIndex;
      int size = Math.min(this.tileItems.size(), this.tiles.size());

      for (int count = start; count < size; ++count) {
         Object item = this.tiles.get(count);
         Intrinsics.checkExpressionValueIsNotNull(item, "tiles[count]");
         Tile tile = (Tile) item;
         TileData data = this.tileItems.get(count);
         long showTime = data.getShowTime();
         boolean longTile = data.isLongTile();
         float duration = data.getDuration();
         this.resetTile(tile);
         this.startTileAnimation(tile, showTime, speed, longTile, duration);
      }

   }

   public final void restartWithSpeedAndRebuild(long speed, boolean rebuild) {
      this.paused = false;
      ((TileCache) TileCache.Companion.get(this.getContext())).clear();
      this.resetIndex();
      // With rebuild set, fresh tiles replace the old ones before they are restarted, and the
      // keyboard that rebuildTiles removes is added back over them; the loop below checks each
      // index against tiles.
      if (rebuild) {
         this.rebuildTiles();
         this.addPianoKeyboard();
      }

      Log.d(TAG, "speed: " + speed);
      this.speed = speed;
      int start = this.resumeIndex;
      int size = this.tileItems.size();

      for (int count = start; count < size; ++count) {
         TileData data = this.tileItems.get(count);
         long showTime = data.getShowTime();
         boolean longTile = data.isLongTile();
         float duration = data.getDuration();
         boolean inRange;
         if (!this.tiles.isEmpty()) {
            int lastIndex = CollectionsKt.getLastIndex((List) this.tiles);
            inRange = 0 <= count && lastIndex >= count;
         } else {
            inRange = false;
         }

         if (inRange) {
            Object item = this.tiles.get(count);
            Intrinsics.checkExpressionValueIsNotNull(item, "tiles[count]");
            Tile tile = (Tile) item;
            this.resetTile(tile);
            this.startTileAnimation(tile, showTime, speed, longTile, duration);
         }
      }

   }

   public final void pauseAll(boolean resetAnimation) {
      this.paused = true;
      // Pauses the same range that startTiles resumes, from resumeIndex on; with resetAnimation
      // set, each paused tile also gets the radial animation from resetTileAnimation.
      int start = this.resumeIndex;
      int size = this.tileItems.size();

      for (int count = start; count < size; ++count) {
         boolean inRange;
         if (!this.tiles.isEmpty()) {
            int lastIndex = CollectionsKt.getLastIndex((List) this.tiles);
            inRange = count >= 0 && lastIndex >= count;
         } else {
            inRange = false;
         }

         if (inRange) {
            Object item = this.tiles.get(count);
            Intrinsics.checkExpressionValueIsNotNull(item, "tiles[count]");
            Tile tile = (Tile) item;
            this.pauseTile(tile);
            if (resetAnimation) {
               this.resetTileAnimation(tile);
            }
         }
      }

   }

   private final void pauseTile(Tile tile) {
      tile.pause();
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      Log.d(TAG, "onLayoutChange");
      // Lays out the tiles first, then the keyboard; the bounds passed in are not used, only
      // getWidth and getHeight.
      this.layoutTiles();
      this.layoutPianoKeyboard();
   }

   @Override
   public boolean onInterceptTouchEvent(@Nullable MotionEvent event) {
      // Never intercepts, so touch events are passed on to the tiles and the keyboard.
      return false;
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Only the tile list is cleared; the child views and the records stay in place.
      this.clearTiles();
   }

   private final void layoutPianoKeyboard() {
      // The keyboard covers the full height of the view, between the 0 dp insets on each side.
      int left = (int) DisplayUnits.instance.dpToPx(this.getContext(), 0);
      int right = (int) ((float) this.getWidth() - DisplayUnits.instance.dpToPx(this.getContext(), 0));
      int height = this.getHeight();
      Log.d(TAG, "layoutPianoKeyboard left: " + left + ", top: 0, right: " + right + ", bottom: " + height);
      this.getPianoKeyboard().layout(left, 0, right, height);
   }

   @Override
   protected void onDraw(@Nullable Canvas canvas) {
      super.onDraw(canvas);
      Log.d(TAG, "Drawing play area view");
      // Key lines are drawn first, then the gradient frame. A ViewGroup draws its children after
      // onDraw, so both sit beneath the tiles and the keyboard.
      this.drawKeyLines(canvas);
      this.drawGradientRect(canvas);
   }

   static {
      KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayAreaView.class), "paint", "getPaint()Landroid/graphics/Paint;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayAreaView.class), "rect", "getRect()Landroid/graphics/RectF;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayAreaView.class), "gradient", "getGradient()Landroid/graphics/LinearGradient;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayAreaView.class), "pianoKeyboard", "getPianoKeyboard()Lkheldiente/midien/pinoypiano/view/keyboard/PianoKeyboardView;"))};
      delegates = properties;
      new Companion((DefaultConstructorMarker) null);
   }

   /**
    * Supplies the records and the column count that setAdapter reads, and receives the tile events
    * this view forwards.
    */
   public interface Adapter {
      List<TileData> getRecords();

      void onTileStart(int tileId);

      void onTileTapped(int tileId, int accuracy);

      void onTileEnd(int tileId, boolean missed);

      void onTileHold(int tileId, boolean ended, int accuracy, int steps);

      int getColumnCount();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
