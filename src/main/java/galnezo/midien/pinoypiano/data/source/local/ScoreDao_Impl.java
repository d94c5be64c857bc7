/*
 * Runs score queries against a RoomDatabase. countBySongId reads a count synchronously, saveScore
 * inserts through ScoreInsertionAdapter inside a transaction, and getScoreBySongId binds its
 * statement at once but leaves the read to a ScoreQuery that runs when the Single is subscribed.
 */
package galnezo.midien.pinoypiano.data.source.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Single;

import galnezo.midien.pinoypiano.data.Score;

public final class ScoreDao_Impl implements ScoreDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    public ScoreDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ScoreInsertionAdapter(this, database);
    }

    @Override
    public int countBySongId(long songId) {
        // Takes a pooled statement with one argument slot; the finally block returns it to the
        // pool.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM score WHERE songId = ?", 1);
        statement.bindLong(1, songId);
        final Cursor cursor = database.query(statement);
        try {
            final int _result;
            // count(*) with no GROUP BY yields a single row, so the else branch only guards
            // against an empty cursor.
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, on both success and failure.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void saveScore(Score score) {
        // beginTransaction sits before the try, so endTransaction is only reached for a
        // transaction that actually began.
        database.beginTransaction();
        try {
            insertionAdapter.insert(score);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction() runs whether or not the insert throws. setTransactionSuccessful() is skipped when it does.
            database.endTransaction();
        }
    }

    @Override
    public Single<Score> getScoreBySongId(long songId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM score WHERE songId = ?", 1);
        statement.bindLong(1, songId);
        // The statement passes to ScoreQuery, which keeps it for later runs; each subscription
        // runs the same bound query again.
        return Single.fromCallable(new ScoreQuery(this, statement));
    }
}
