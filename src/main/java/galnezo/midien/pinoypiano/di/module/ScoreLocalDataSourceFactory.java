/*
 * Dagger factory exposing a ScoreRepositoryImpl as ScoreLocalDataSource. get() resolves the
 * repository provider and passes the instance to DatabaseModule.bindScoreLocalDataSource, which
 * returns that same object under the interface type. The static proxy then throws a
 * NullPointerException with the given message if the result is null.
 */
package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;
import galnezo.midien.pinoypiano.data.source.local.ScoreRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScoreLocalDataSourceFactory implements Factory<ScoreLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<ScoreRepositoryImpl> dataSourceProvider;

  public ScoreLocalDataSourceFactory(DatabaseModule module,
      Provider<ScoreRepositoryImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ScoreLocalDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static ScoreLocalDataSourceFactory create(DatabaseModule module,
      Provider<ScoreRepositoryImpl> dataSourceProvider) {
    return new ScoreLocalDataSourceFactory(module, dataSourceProvider);
  }

  public static ScoreLocalDataSource provideInstance(DatabaseModule module,
      Provider<ScoreRepositoryImpl> dataSourceProvider) {
    // Whether successive calls yield the same repository depends on the provider passed to create;
    // this factory keeps no instance.
    return proxyBindScoreLocalDataSource(module, dataSourceProvider.get());
  }

  public static ScoreLocalDataSource proxyBindScoreLocalDataSource(DatabaseModule instance,
      ScoreRepositoryImpl dataSource) {
    ScoreLocalDataSource source = instance.bindScoreLocalDataSource(dataSource);
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
