package galnezo.midien.pinoypiano.data.source.local;

import android.database.Cursor;

import galnezo.midien.pinoypiano.data.Score;

public final class ScoreDao_Impl implements ScoreDao {
    final a.n.m database;
    private final a.n.c_2 insertionAdapter;

    public ScoreDao_Impl(a.n.m database) {
        this.database = database;
        this.insertionAdapter = new ScoreInsertionAdapter(this, database);
    }

    @Override
    public int countBySongId(long songId) {
        // The 1 is the number of bind arguments.
        final a.n.p statement = a.n.p.b("SELECT count(*) FROM score WHERE songId = ?", 1);
        statement.bindLong(1, songId);
        final Cursor cursor = database.a(statement);
        try {
            final int _result;
            // count(*) always returns one row. The else branch still yields 0 if none comes back.
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            cursor.close();
            // Released here because this statement runs only once.
            statement.f();
        }
    }

    @Override
    public void saveScore(Score score) {
        database.b();
        try {
            insertionAdapter.a(score);
            database.j();
        } finally {
            // d() runs whether or not the insert throws. j() is skipped when it does.
            database.d();
        }
    }

    @Override
    public d.a.p<Score> getScoreBySongId(long songId) {
        final a.n.p statement = a.n.p.b("SELECT * FROM score WHERE songId = ?", 1);
        statement.bindLong(1, songId);
        // Nothing is queried here; ScoreQuery runs the statement each time it is called.
        return d.a.p.a(new ScoreQuery(this, statement));
    }
}
