package galnezo.midien.pinoypiano.data.source.local;

public final class SongRepositoryFactory implements c.b.c_2<SongRepository> {
    private final e.a.a_2<SongDao> songDaoProvider;

    public SongRepositoryFactory(e.a.a_2<SongDao> songDaoProvider) {
        this.songDaoProvider = songDaoProvider;
    }

    public static SongRepositoryFactory create(e.a.a_2<SongDao> songDaoProvider) {
        return new SongRepositoryFactory(songDaoProvider);
    }

    /**
     * Each call builds a new SongRepository and pulls a DAO from the provider, so get() never
     * returns the same repository twice.
     */
    public static SongRepository newInstance(e.a.a_2<SongDao> songDaoProvider) {
        SongRepository songRepository = new SongRepository();
        SongRepositoryMembersInjector.injectSongDao(songRepository, songDaoProvider.get());
        return songRepository;
    }

    @Override // e.a.a_2
    public SongRepository get() {
        return newInstance(this.songDaoProvider);
    }
}
