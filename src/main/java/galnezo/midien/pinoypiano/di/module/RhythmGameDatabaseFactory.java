/*
 * Dagger factory for the RhythmGameDatabase. get() pulls a Context from its provider and hands it
 * to DatabaseModule.provideDatabase through the static proxy method. That method throws a
 * NullPointerException with the given message if the module returns null. Other factories here
 * take a Provider of this database as their input.
 */
package galnezo.midien.pinoypiano.di.module;

import android.content.Context;

import galnezo.midien.pinoypiano.data.source.local.RhythmGameDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RhythmGameDatabaseFactory implements Factory<RhythmGameDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public RhythmGameDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RhythmGameDatabase get() {
    // Each get() goes back through the module, so any single shared database instance comes from
    // provideDatabase and not from this factory.
    return provideInstance(module, contextProvider);
  }

  public static RhythmGameDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new RhythmGameDatabaseFactory(module, contextProvider);
  }

  public static RhythmGameDatabase provideInstance(DatabaseModule module,
      Provider<Context> contextProvider) {
    return proxyProvideDatabase(module, contextProvider.get());
  }

  public static RhythmGameDatabase proxyProvideDatabase(DatabaseModule instance, Context context) {
    RhythmGameDatabase database = instance.provideDatabase(context);
    Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
