package galnezo.midien.pinoypiano.data.source.local;

import galnezo.midien.pinoypiano.data.Score;

class ScoreInsertionAdapter extends a.n.c_2<Score> {
    ScoreInsertionAdapter(ScoreDao_Impl dao, a.n.m database) {
        super(database);
    }

    @Override
    public String c() {
        // nullif turns a level of 0 into NULL, so the row gets a new scoreId. A nonzero level
        // replaces the row with that scoreId.
        return "INSERT OR REPLACE INTO `score`(`scoreId`,`score`,`songId`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void a(a.o.a.f_2 stmt, Score value) {
        // Score's level is the value stored as scoreId.
        stmt.bindLong(1, value.getLevel());
        stmt.bindLong(2, value.getScore());
        stmt.bindLong(3, value.getSongId());
    }
}
