/*
 * Dagger factory that builds a new SongRepository on every get and caches nothing. Each build
 * pulls one DAO from the provider and writes it into the repository's field through the members
 * injector, so the instance is usable before it is returned.
 */
package galnezo.midien.pinoypiano.data.source.local;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SongRepositoryFactory implements Factory<SongRepository> {
    private final Provider<SongDao> songDaoProvider;

    public SongRepositoryFactory(Provider<SongDao> songDaoProvider) {
        this.songDaoProvider = songDaoProvider;
    }

    public static SongRepositoryFactory create(Provider<SongDao> songDaoProvider) {
        return new SongRepositoryFactory(songDaoProvider);
    }

    public static SongRepository newInstance(Provider<SongDao> songDaoProvider) {
        SongRepository songRepository = new SongRepository();
        SongRepositoryMembersInjector.injectSongDao(songRepository, songDaoProvider.get());
        return songRepository;
    }

    @Override // javax.inject.Provider
    public SongRepository get() {
        return newInstance(this.songDaoProvider);
    }
}
