/*
 * Builds SongListPresenterImpl instances for Dagger's Factory contract. get delegates to
 * newPresenter, which creates an empty presenter and then assigns the song source and the settings
 * repository taken from the two providers. Every call to get pulls from the providers again and
 * returns a new presenter, because this factory holds no instance of its own. create is the static
 * entry point that wraps the two providers.
 */
package galnezo.midien.pinoypiano.songlist;

import dagger.internal.Factory;
import javax.inject.Provider;

import galnezo.midien.pinoypiano.data.local.SettingsRepository;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;

public final class SongListPresenterFactory implements Factory<SongListPresenterImpl> {
  private final Provider<SongLocalDataSource> songRepositoryProvider;

  private final Provider<SettingsRepository> preferenceRepositoryProvider;

  public SongListPresenterFactory(Provider<SongLocalDataSource> songRepositoryProvider, Provider<SettingsRepository> preferenceRepositoryProvider) {
    this.songRepositoryProvider = songRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SongListPresenterImpl get() {
    return SongListPresenterFactory.newPresenter(songRepositoryProvider, preferenceRepositoryProvider);
  }

  public static SongListPresenterFactory create(
      Provider<SongLocalDataSource> songRepositoryProvider, Provider<SettingsRepository> preferenceRepositoryProvider) {
    return new SongListPresenterFactory(songRepositoryProvider, preferenceRepositoryProvider);
  }

  public static SongListPresenterImpl newPresenter(Provider<SongLocalDataSource> songRepositoryProvider, Provider<SettingsRepository> preferenceRepositoryProvider) {
    // The presenter's repository fields are null until these two assignments run, so the presenter
    // must not be used before newPresenter returns.
    SongListPresenterImpl instance = new SongListPresenterImpl();
    SongListPresenterInjector.injectSongRepository(instance, songRepositoryProvider.get());
    SongListPresenterInjector.injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    return instance;
  }
}
