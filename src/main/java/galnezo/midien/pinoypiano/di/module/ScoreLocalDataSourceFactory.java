package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;
import galnezo.midien.pinoypiano.data.source.local.ScoreRepositoryImpl;

/**
 * Each get() resolves the repository through its provider and returns it unchanged.
 */
public final class ScoreLocalDataSourceFactory implements c.b.c_2<ScoreLocalDataSource> {
  private final DatabaseModule module;

  private final e.a.a_2<ScoreRepositoryImpl> dataSourceProvider;

  public ScoreLocalDataSourceFactory(DatabaseModule module,
      e.a.a_2<ScoreRepositoryImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ScoreLocalDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static ScoreLocalDataSourceFactory create(DatabaseModule module,
      e.a.a_2<ScoreRepositoryImpl> dataSourceProvider) {
    return new ScoreLocalDataSourceFactory(module, dataSourceProvider);
  }

  public static ScoreLocalDataSource provideInstance(DatabaseModule module,
      e.a.a_2<ScoreRepositoryImpl> dataSourceProvider) {
    return proxyBindScoreLocalDataSource(module, dataSourceProvider.get());
  }

  /**
   * Static so a caller that already has the repository can skip the provider.
   */
  public static ScoreLocalDataSource proxyBindScoreLocalDataSource(DatabaseModule instance,
      ScoreRepositoryImpl dataSource) {
    ScoreLocalDataSource source = instance.bindScoreLocalDataSource(dataSource);
    c.b.f_2.a(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
