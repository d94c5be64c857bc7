/*
 * Assigns a DAO to a repository's public scoreDao field, the step that makes getScoreDao usable.
 */
package galnezo.midien.pinoypiano.data.source.local;

public abstract class ScoreRepositoryImpl_MembersInjector {
    public static void injectScoreDao(ScoreRepositoryImpl instance, ScoreDao scoreDao) {
        instance.scoreDao = scoreDao;
    }
}
