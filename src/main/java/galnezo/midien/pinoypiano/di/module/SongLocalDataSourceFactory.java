/*
 * Dagger factory exposing a SongRepository as SongLocalDataSource. Each get() resolves the
 * repository provider and passes the result to DatabaseModule.bindSongLocalDataSource, which
 * returns the same object typed as the interface. The static proxy throws a NullPointerException
 * with the given message if that result is null.
 */
package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;
import galnezo.midien.pinoypiano.data.source.local.SongRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SongLocalDataSourceFactory implements Factory<SongLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<SongRepository> dataSourceProvider;

  public SongLocalDataSourceFactory(DatabaseModule module,
      Provider<SongRepository> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SongLocalDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static SongLocalDataSourceFactory create(DatabaseModule module,
      Provider<SongRepository> dataSourceProvider) {
    return new SongLocalDataSourceFactory(module, dataSourceProvider);
  }

  public static SongLocalDataSource provideInstance(DatabaseModule module,
      Provider<SongRepository> dataSourceProvider) {
    // A new lookup runs on every call; whether it returns a shared repository is decided by the
    // provider, not here.
    return proxyBindSongLocalDataSource(module, dataSourceProvider.get());
  }

  public static SongLocalDataSource proxyBindSongLocalDataSource(DatabaseModule instance,
      SongRepository dataSource) {
    SongLocalDataSource source = instance.bindSongLocalDataSource(dataSource);
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
