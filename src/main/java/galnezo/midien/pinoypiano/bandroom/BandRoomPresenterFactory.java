/*
 * Dagger factory that builds BandRoomPresenterImpl from two providers, one for score storage and
 * one for song storage. create stores the providers, and get passes them to the static
 * newInstance. newInstance makes the presenter with its no-arg constructor and hands each
 * repository to BandroomWiring. Every get call makes a new presenter, so no instance is shared
 * between callers.
 */
package galnezo.midien.pinoypiano.bandroom;

import dagger.internal.Factory;
import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;
import javax.inject.Provider;

public final class BandRoomPresenterFactory implements Factory<BandRoomPresenterImpl> {
    private final Provider<ScoreLocalDataSource> scoreRepositoryProvider;
    private final Provider<SongLocalDataSource> songRepositoryProvider;

    public BandRoomPresenterFactory(Provider<ScoreLocalDataSource> scoreRepositoryProvider, Provider<SongLocalDataSource> songRepositoryProvider) {
        this.scoreRepositoryProvider = scoreRepositoryProvider;
        this.songRepositoryProvider = songRepositoryProvider;
    }

    @Override
    public BandRoomPresenterImpl get() {
        // The providers themselves are passed, not their values, so each call reads them again.
        return newInstance(this.scoreRepositoryProvider, this.songRepositoryProvider);
    }

    public static BandRoomPresenterFactory create(Provider<ScoreLocalDataSource> scoreRepositoryProvider, Provider<SongLocalDataSource> songRepositoryProvider) {
        return new BandRoomPresenterFactory(scoreRepositoryProvider, songRepositoryProvider);
    }

    public static BandRoomPresenterImpl newInstance(Provider<ScoreLocalDataSource> scoreRepositoryProvider, Provider<SongLocalDataSource> songRepositoryProvider) {
        BandRoomPresenterImpl bandRoomPresenterImpl = new BandRoomPresenterImpl();
        // Each provider is read once per presenter. The view is not set here, so attachView must run
        // before use.
        BandroomWiring.injectScoreRepository(bandRoomPresenterImpl, scoreRepositoryProvider.get());
        BandroomWiring.injectSongRepository(bandRoomPresenterImpl, songRepositoryProvider.get());
        return bandRoomPresenterImpl;
    }
}
