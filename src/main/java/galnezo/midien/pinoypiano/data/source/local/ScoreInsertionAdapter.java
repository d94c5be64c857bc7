package galnezo.midien.pinoypiano.data.source.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import galnezo.midien.pinoypiano.data.Score;

class ScoreInsertionAdapter extends EntityInsertionAdapter<Score> {
    ScoreInsertionAdapter(ScoreDao_Impl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif turns a scoreId of 0 into NULL, so the row gets a new one. A nonzero scoreId
        // replaces the row with that scoreId.
        return "INSERT OR REPLACE INTO `score`(`scoreId`,`score`,`songId`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Score value) {
        stmt.bindLong(1, value.getScoreId());
        stmt.bindLong(2, value.getScore());
        stmt.bindLong(3, value.getSongId());
    }
}
