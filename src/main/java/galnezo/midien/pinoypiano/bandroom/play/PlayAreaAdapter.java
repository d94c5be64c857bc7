/*
 * Turns the track engine's melodies into one tile per melody. The tiles are built lazily on the
 * first getRecords call and kept for reuse, and play-area events find their tile by index into
 * that list. A tap or the start of a hold plays the tile's stored sound ids on the io scheduler,
 * and a tap then reports its accuracy to the view on the main thread. Tile start and end events go
 * straight to the view; tile 0 also starts the round and the last tile in the list completes it.
 * The view may be null or replaced through setView, and every callback checks it first.
 */
package galnezo.midien.pinoypiano.bandroom.play;

import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.engine.TrackEngine;
import galnezo.midien.pinoypiano.engine.tile.Melody;
import galnezo.midien.pinoypiano.engine.tile.Note;
import galnezo.midien.pinoypiano.engine.tile.Playable;
import galnezo.midien.pinoypiano.engine.tile.type.NoteDuration;
import galnezo.midien.pinoypiano.engine.tile.type.PitchName;
import galnezo.midien.pinoypiano.view.PlayAreaView;
import galnezo.midien.pinoypiano.view.rx.scheduler.SchedulerProvider;
import galnezo.midien.pinoypiano.view.tile.TileData;

/**
 *  Builds the tile data for the play area, plays the tile sounds through
 *  the track engine and forwards tile events to the view.
 */
public final class PlayAreaAdapter implements PlayAreaView.Adapter {
  private static final String TAG;
  private final TrackEngine trackEngine;
  /**
   * Filled by getRecords; a tile's position in this list is the tile id that the event methods
   * take.
   */
  private final ArrayList<TileData> tileData;
  private final SchedulerProvider schedulers;
  private final CompositeDisposable disposables;
  /**
   * May be null; every use checks it before calling.
   */
  private BandRoomView view;

  @Override
  public List<TileData> getRecords() {
    // Tiles are built only while the list is empty, so a null engine or an empty track list leaves
    // it empty and the scan runs again on the next call.
    if (this.tileData.isEmpty()) {
      Log.d(TAG, "Generating tile data");
      Iterable tracks = this.trackEngine != null ? this.trackEngine.getTrackList() : null;
      if (tracks != null) {
        for (Object element : tracks) {
          Melody melody = (Melody) element;
          // Only the melody's first note sets the tile's show time, column and long-tile flag; a
          // melody with no notes makes get(0) throw.
          Note note = melody.getNotes().get(0);
          long showTime = note.getStartTime();
          NoteDuration measureLength = note.getLength();
          int column = note.getIndex();
          PitchName pitch = note.getPitch();
          float duration = note.getVolume();
          boolean isLongTile = note.isTied();

          Log.d(TAG,
            "note: " + pitch + ", showTime: " + showTime + ", column: " + column + ", duration: " + duration +
              ", isLongTile: " + isLongTile + ", measureLength: " + measureLength);
          TileData tile = new TileData(showTime, duration, column, isLongTile, null, 16, null);
          Iterator notes = CollectionsKt.toList(melody.getNotes()).iterator();

          while (notes.hasNext()) {
            Playable playable = (Note) notes.next();
            // The size is checked before each add, so adding stops at four ids: sizes 0 to 3 pass
            // and size 4 fails. If the list starts empty, a six-note melody keeps the sound ids of
            // its first four notes.
            if (tile.getSoundRefIds().size() <= 3) {
              tile.getSoundRefIds().add(String.valueOf(playable.getSoundId()));
            }
          }

          this.tileData.add(tile);
        }
      }
    }

    return this.tileData;
  }

  @Override
  public int getColumnCount() {
    // Fixed at five columns, whatever tracks are loaded.
    return 5;
  }

  @Override
  public void onTileTapped(final int tileId, final int accuracy) {
    Log.d(TAG, "onTapTile tileId: " + tileId);
    // Sounds play off the main thread on the io scheduler; onTapResult runs on the main thread
    // only after every sound id of the tile has gone to playSound. tileId indexes getRecords,
    // which builds the list first if it is still empty.
    this.disposables.add(Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() {
        this.playSoundRefs();
        return Unit.INSTANCE;
      }

      private final void playSoundRefs() {
        Iterator refs = getRecords().get(tileId).getSoundRefIds().iterator();

        while (refs.hasNext()) {
          String item = (String) refs.next();
          TrackEngine engine = PlayAreaAdapter.this.trackEngine;
          if (engine != null) {
            // Sound ids were stored as strings of ints, so they are parsed back for playSound.
            engine.playSound(Integer.parseInt(item));
          }
        }

      }
    }).subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread()).subscribe(new Action() {
      @Override
      public void run() {
        BandRoomView bandRoomView = PlayAreaAdapter.this.view;
        if (bandRoomView != null) {
          bandRoomView.onTapResult(accuracy);
        }

      }
    }));
  }

  @Override
  public void onTileHold(final int tileId, boolean ended, int accuracy, int steps) {
    Log.d(TAG, "onTileLongPress tileId: " + tileId);
    // When the hold begins, the tile's sounds are played as on a tap. When it ends, only the view
    // is told and no sound work runs.
    if (!ended) {
      this.disposables.add(Completable.fromCallable(new Callable<Object>() {
        @Override
        public Object call() {
          this.playSoundRefs();
          return Unit.INSTANCE;
        }

        private final void playSoundRefs() {
          Iterator refs = getRecords().get(tileId).getSoundRefIds().iterator();

          while (refs.hasNext()) {
            String item = (String) refs.next();
            TrackEngine engine = PlayAreaAdapter.this.trackEngine;
            if (engine != null) {
              engine.playSound(Integer.parseInt(item));
            }
          }

        }
      }).subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread()).subscribe());
    } else {
      // Accuracy and steps reach the view only on the end event; while the hold begins they are
      // not used.
      if (this.view != null) {
        this.view.onTileLongPressed(accuracy, steps);
      }

    }
  }

  @Override
  public void onTileStart(int tileId) {
    if (this.view != null) {
      this.view.onTileStart(tileId);
    }

    // Tile 0 marks the round start, reported after its own onTileStart.
    if (tileId == 0 && this.view != null) {
      this.view.onRoundStarted();
    }

  }

  @Override
  public void onTileEnd(int tileId, boolean missed) {
    if (this.view != null) {
      this.view.onTileEnd(tileId, missed);
    }

    // The last index comes from the tiles built so far; before getRecords has run the size is 0,
    // so no tile id equals -1 and onRoundComplete is not called.
    if (tileId == this.tileData.size() - 1 && this.view != null) {
      this.view.onRoundComplete();
    }

  }

  /**
   * Static accessors that read the private engine and view fields of the given adapter.
   */
  public static final TrackEngine getTrackEngine(PlayAreaAdapter adapter) {
    return adapter.trackEngine;
  }

  public static final BandRoomView getBandRoomView(PlayAreaAdapter adapter) {
    return adapter.view;
  }

  /**
   * Passing null stops all view callbacks, while tile sounds still play.
   */
  public final void setView(BandRoomView view) {
    this.view = view;
  }

  /**
   * tileData starts empty and is filled by the first getRecords call; the schedulers come from the
   * shared SchedulerProvider instance.
   */
  public PlayAreaAdapter(TrackEngine trackEngine, BandRoomView view) {
    super();
    this.trackEngine = trackEngine;
    this.view = view;
    this.tileData = new ArrayList<>(0);
    this.schedulers = SchedulerProvider.Companion.getInstance();
    this.disposables = new CompositeDisposable();
  }

  static {
    new Companion(null);
    TAG = PlayAreaAdapter.class.getSimpleName();
  }
}
