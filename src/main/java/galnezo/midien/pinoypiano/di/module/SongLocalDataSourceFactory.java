package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;
import galnezo.midien.pinoypiano.data.source.local.SongRepository;

/**
 * Each get() resolves the repository through its provider and returns it unchanged.
 */
public final class SongLocalDataSourceFactory implements c.b.c_2<SongLocalDataSource> {
  private final DatabaseModule module;

  private final e.a.a_2<SongRepository> dataSourceProvider;

  public SongLocalDataSourceFactory(DatabaseModule module,
      e.a.a_2<SongRepository> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SongLocalDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static SongLocalDataSourceFactory create(DatabaseModule module,
      e.a.a_2<SongRepository> dataSourceProvider) {
    return new SongLocalDataSourceFactory(module, dataSourceProvider);
  }

  public static SongLocalDataSource provideInstance(DatabaseModule module,
      e.a.a_2<SongRepository> dataSourceProvider) {
    return proxyBindSongLocalDataSource(module, dataSourceProvider.get());
  }

  /**
   * Static so a caller that already has the repository can skip the provider.
   */
  public static SongLocalDataSource proxyBindSongLocalDataSource(DatabaseModule instance,
      SongRepository dataSource) {
    SongLocalDataSource source = instance.bindSongLocalDataSource(dataSource);
    c.b.f_2.a(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
