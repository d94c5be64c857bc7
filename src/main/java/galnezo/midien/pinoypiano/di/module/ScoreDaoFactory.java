/*
 * Dagger factory for ScoreDao. On each get() it asks its database provider for a
 * RhythmGameDatabase and passes it to DatabaseModule.provideScoreDao through the static proxy.
 * That proxy throws a NullPointerException with the given message when the DAO is null. The
 * database provider is resolved before the module is called.
 */
package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.data.source.local.RhythmGameDatabase;
import galnezo.midien.pinoypiano.data.source.local.ScoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScoreDaoFactory implements Factory<ScoreDao> {
  private final DatabaseModule module;

  private final Provider<RhythmGameDatabase> databaseProvider;

  public ScoreDaoFactory(DatabaseModule module, Provider<RhythmGameDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ScoreDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static ScoreDaoFactory create(DatabaseModule module,
      Provider<RhythmGameDatabase> databaseProvider) {
    return new ScoreDaoFactory(module, databaseProvider);
  }

  public static ScoreDao provideInstance(DatabaseModule module,
      Provider<RhythmGameDatabase> databaseProvider) {
    // The database provider is resolved first, so a failure while building the database surfaces
    // here, before provideScoreDao runs.
    return proxyProvideScoreDao(module, databaseProvider.get());
  }

  public static ScoreDao proxyProvideScoreDao(DatabaseModule instance, RhythmGameDatabase database) {
    ScoreDao dao = instance.provideScoreDao(database);
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
