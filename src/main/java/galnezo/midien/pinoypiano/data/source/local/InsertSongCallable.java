/*
 * Wraps a song insert for Completable.fromCallable. The DAO is fetched from the repository only
 * when call runs, and the Kotlin Unit result is ignored.
 */
package galnezo.midien.pinoypiano.data.source.local;

import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.data.Song;

import kotlin.Unit;

final class InsertSongCallable<V> implements Callable<Object> {
  final Song song;

  final SongRepository repository;

  InsertSongCallable(SongRepository songRepository, Song song) {
    this.repository = songRepository;
    this.song = song;
  }

  @Override
  public Object call() {
    execute();
    return Unit.INSTANCE;
  }

  public final void execute() {
    this.repository.getSongDao().insertSong(this.song);
  }
}
