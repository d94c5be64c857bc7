/*
 * Reads the first row of a bound score query into a Score, or throws EmptyResultSetException when
 * no row matches. It reaches the database through the dao's field and keeps the statement it is
 * given until finalize() releases it, so call() can run more than once.
 */
package galnezo.midien.pinoypiano.data.source.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.data.Score;

class ScoreQuery implements Callable<Score> {
    final RoomSQLiteQuery statement;
    final ScoreDao_Impl dao;

    ScoreQuery(ScoreDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public Score call() {
        final Cursor cursor = dao.database.query(statement);
        try {
            // Looked up by name, so column order in the SELECT does not matter; a missing column
            // throws before any row is read.
            final int _cursorIndexOfScoreId = cursor.getColumnIndexOrThrow("scoreId");
            final int _cursorIndexOfScore = cursor.getColumnIndexOrThrow("score");
            final int _cursorIndexOfSongId = cursor.getColumnIndexOrThrow("songId");
            final Score _result;
            // Only the first row is used, and further rows for the same songId are ignored.
            if (cursor.moveToFirst()) {
                final int _tmpScoreId = cursor.getInt(_cursorIndexOfScoreId);
                final int _tmpScore = cursor.getInt(_cursorIndexOfScore);
                final int _tmpSongId = cursor.getInt(_cursorIndexOfSongId);
                _result = new Score(_tmpScoreId, _tmpScore, _tmpSongId);
            } else {
                _result = null;
            }
            // An empty result becomes an error, so a Single built on this fails instead of
            // receiving null.
            if(_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            return _result;
        } finally {
            // Closes the cursor even when the empty-result exception is thrown; the statement
            // stays open for later calls.
            cursor.close();
        }
    }
}
