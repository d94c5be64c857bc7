package galnezo.midien.pinoypiano.data.source.local;

class SongDeleteAllQuery extends a.n.q {
    SongDeleteAllQuery(SongDaoImpl dao, a.n.m database) {
        super(database);
    }

    @Override
    public String c() {
        // With foreign keys on, every score row is deleted along with the songs.
        final String query = "DELETE FROM song";
        return query;
    }
}
