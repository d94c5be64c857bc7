package galnezo.midien.pinoypiano.data.source.local;

public final class ScoreRepositoryImpl_Factory implements c.b.c_2<ScoreRepositoryImpl> {
    private final e.a.a_2<ScoreDao> scoreDaoProvider;

    public ScoreRepositoryImpl_Factory(e.a.a_2<ScoreDao> scoreDaoProvider) {
        this.scoreDaoProvider = scoreDaoProvider;
    }

    @Override
    public ScoreRepositoryImpl get() {
        // Every get() builds a new repository and asks the provider for a DAO again.
        return newInstance(scoreDaoProvider);
    }

    public static ScoreRepositoryImpl_Factory create(e.a.a_2<ScoreDao> scoreDaoProvider) {
      return new ScoreRepositoryImpl_Factory(scoreDaoProvider);
    }

    public static ScoreRepositoryImpl newInstance(e.a.a_2<ScoreDao> scoreDaoProvider) {
      ScoreRepositoryImpl instance = new ScoreRepositoryImpl();
      // The DAO goes in right after construction. scoreDao is null only if the provider returns
      // null.
      ScoreRepositoryImpl_MembersInjector.injectScoreDao(instance, scoreDaoProvider.get());
      return instance;
    }
}
