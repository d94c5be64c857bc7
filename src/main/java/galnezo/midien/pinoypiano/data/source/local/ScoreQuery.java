package galnezo.midien.pinoypiano.data.source.local;

import android.database.Cursor;

import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.data.Score;

/**
 * Runs the query again on every call(). The statement is released only in finalize, so it stays
 * usable across calls.
 */
class ScoreQuery implements Callable<Score> {
    final a.n.p statement;
    final ScoreDao_Impl dao;

    ScoreQuery(ScoreDao_Impl dao, a.n.p statement) {
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    protected void finalize() {
        statement.f();
    }

    @Override
    public Score call() {
        // The finally block closes the cursor even when a column lookup or the empty-result check
        // throws.
        final Cursor cursor = dao.database.a(statement);
        try {
            // The scoreId column feeds the Score's level.
            final int _cursorIndexOfLevel = cursor.getColumnIndexOrThrow("scoreId");
            final int _cursorIndexOfScore = cursor.getColumnIndexOrThrow("score");
            final int _cursorIndexOfSongId = cursor.getColumnIndexOrThrow("songId");
            final Score _result;
            // Only the first row is read when several scores share a songId.
            if (cursor.moveToFirst()) {
                final int _tmpLevel = cursor.getInt(_cursorIndexOfLevel);
                final int _tmpScore = cursor.getInt(_cursorIndexOfScore);
                final int _tmpSongId = cursor.getInt(_cursorIndexOfSongId);
                _result = new Score(_tmpLevel, _tmpScore, _tmpSongId);
            } else {
                _result = null;
            }
            // An empty result throws with the SQL text instead of returning null.
            if(_result == null) {
                throw new a.n.b_2("Query returned empty result set: " + statement.a());
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}
