/*
 * Dagger factory for SongDao. It mirrors the score DAO factory: get() resolves a
 * RhythmGameDatabase from its provider and passes it to DatabaseModule.provideSongDao through the
 * static proxy. That proxy throws a NullPointerException with the given message on a null DAO.
 * Nothing is stored between calls.
 */
package galnezo.midien.pinoypiano.di.module;

import galnezo.midien.pinoypiano.data.source.local.RhythmGameDatabase;
import galnezo.midien.pinoypiano.data.source.local.SongDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SongDaoFactory implements Factory<SongDao> {
  private final DatabaseModule module;

  private final Provider<RhythmGameDatabase> databaseProvider;

  public SongDaoFactory(DatabaseModule module, Provider<RhythmGameDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SongDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static SongDaoFactory create(DatabaseModule module,
      Provider<RhythmGameDatabase> databaseProvider) {
    return new SongDaoFactory(module, databaseProvider);
  }

  public static SongDao provideInstance(DatabaseModule module,
      Provider<RhythmGameDatabase> databaseProvider) {
    // The database comes from the provider each time, so the DAO is tied to whatever database that
    // provider returns.
    return proxyProvideSongDao(module, databaseProvider.get());
  }

  public static SongDao proxyProvideSongDao(DatabaseModule instance, RhythmGameDatabase database) {
    SongDao dao = instance.provideSongDao(database);
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
