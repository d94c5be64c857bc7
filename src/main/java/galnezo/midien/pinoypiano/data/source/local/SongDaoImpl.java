/*
 * Room DAO for the song table, built on the RoomDatabase it holds. Inserts run synchronously
 * inside a transaction. The list and random-song reads wrap callables in Single.fromCallable, so
 * each callable runs only on subscription, though its statement is acquired and bound when the
 * method is called. The row count runs at once on the calling thread.
 */
package galnezo.midien.pinoypiano.data.source.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Single;

import java.util.List;

import galnezo.midien.pinoypiano.data.Song;

public final class SongDaoImpl implements SongDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  public SongDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new SongInsertionAdapter(this, database);
    new SongDeleteAllQuery(this, database);
  }

  @Override
  public void insertSong(final Song song) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(song);
      // Success is marked only after insert returns. If insert throws, endTransaction in the
      // finally block rolls the insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<Song>> getAllSongs() {
    final String _sql = "SELECT * FROM song";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new SongListQuery(this, _statement));
  }

  @Override
  public Single<Song> getRandomSongExcept(final int sid) {
    // An empty table, or one holding only that sid, yields no row.
    final String _sql = "SELECT * FROM song WHERE sid != ? ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite arguments are 1-based, so sid binds to the single ? placeholder.
    _statement.bindLong(_argIndex, sid);
    return Single.fromCallable(new SongQuery(this, _statement));
  }

  @Override
  public int countSongs() {
    final String _sql = "SELECT count(*) FROM song";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _result;
      // count(*) without GROUP BY yields one row, so the 0 branch only covers a cursor that has no
      // row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
