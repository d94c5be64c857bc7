package galnezo.midien.pinoypiano.bandroom;

import galnezo.midien.pinoypiano.data.local.ScoreRepository;
import galnezo.midien.pinoypiano.data.local.SongRepository;

/**
 * Builds a new presenter on every get; nothing is cached.
 */
public final class BandRoomPresenterFactory implements c.b.c_2<BandRoomPresenterImpl> {
    private final e.a.a_2<ScoreRepository> scoreRepositoryProvider;
    private final e.a.a_2<SongRepository> songRepositoryProvider;

    public BandRoomPresenterFactory(e.a.a_2<ScoreRepository> scoreRepositoryProvider, e.a.a_2<SongRepository> songRepositoryProvider) {
        this.scoreRepositoryProvider = scoreRepositoryProvider;
        this.songRepositoryProvider = songRepositoryProvider;
    }

    @Override
    public BandRoomPresenterImpl get() {
        return newInstance(this.scoreRepositoryProvider, this.songRepositoryProvider);
    }

    public static BandRoomPresenterFactory create(e.a.a_2<ScoreRepository> scoreRepositoryProvider, e.a.a_2<SongRepository> songRepositoryProvider) {
        return new BandRoomPresenterFactory(scoreRepositoryProvider, songRepositoryProvider);
    }

    public static BandRoomPresenterImpl newInstance(e.a.a_2<ScoreRepository> scoreRepositoryProvider, e.a.a_2<SongRepository> songRepositoryProvider) {
        BandRoomPresenterImpl bandRoomPresenterImpl = new BandRoomPresenterImpl();
        // Each provider is read once per presenter; the song repository is passed through
        // setSettings as named. The view is not set here, so attachView must run before use.
        BandroomWiring.setStore(bandRoomPresenterImpl, scoreRepositoryProvider.get());
        BandroomWiring.setSettings(bandRoomPresenterImpl, songRepositoryProvider.get());
        return bandRoomPresenterImpl;
    }
}
