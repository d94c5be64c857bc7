/*
 * Field injection for SongRepository: assigns the given DAO directly, null included.
 */
package galnezo.midien.pinoypiano.data.source.local;

public abstract class SongRepositoryMembersInjector {
    public static void injectSongDao(SongRepository songRepository, SongDao songDao) {
        songRepository.songDao = songDao;
    }
}
