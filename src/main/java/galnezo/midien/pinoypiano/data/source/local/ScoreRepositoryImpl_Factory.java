/*
 * Builds ScoreRepositoryImpl objects for Dagger, giving each one a scoreDao taken from the
 * provider.
 */
package galnezo.midien.pinoypiano.data.source.local;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScoreRepositoryImpl_Factory implements Factory<ScoreRepositoryImpl> {
    private final Provider<ScoreDao> scoreDaoProvider;

    public ScoreRepositoryImpl_Factory(Provider<ScoreDao> scoreDaoProvider) {
        this.scoreDaoProvider = scoreDaoProvider;
    }

    @Override
    public ScoreRepositoryImpl get() {
        // Each get() makes a new repository, and nothing is cached here.
        return newInstance(scoreDaoProvider);
    }

    public static ScoreRepositoryImpl_Factory create(Provider<ScoreDao> scoreDaoProvider) {
      return new ScoreRepositoryImpl_Factory(scoreDaoProvider);
    }

    public static ScoreRepositoryImpl newInstance(Provider<ScoreDao> scoreDaoProvider) {
      ScoreRepositoryImpl instance = new ScoreRepositoryImpl();
      // The provider is asked once per repository, so whether repositories share a DAO depends on
      // what the provider returns.
      ScoreRepositoryImpl_MembersInjector.injectScoreDao(instance, scoreDaoProvider.get());
      return instance;
    }
}
