/*
 * Does its work only when the returned Completable is subscribed: with zero songs counted it saves
 * the catalog in array order, each save finished before the next starts.
 */
package galnezo.midien.pinoypiano.data;

import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;
import io.reactivex.Completable;
import io.reactivex.functions.Action;

/**
 * Seeds the song catalog into the song table when the table is empty; an existing catalog is
 * left alone.
 */
public final class InitialDataProvider implements TransactionProvider {
    private static final Song[] CATALOG = new Song[]{
            new Song(0, "Leron Leron Sinta", "Traditional", "Tagalog folk song", 1,
                    "leron_leron_sinta.json", "leron_btrack_100.raw", 100, 3),
            new Song(0, "Bahay Kubo", "Traditional", "Tagalog folk song", 2,
                    "bahay_kubo.json", "leron_btrack_90.raw", 90, 3),
            new Song(0, "Paru-parong Bukid", "Traditional", "Tagalog folk song", 3,
                    "paruparong_bukid.json", "leron_btrack_80.raw", 80, 3)};

    private final SongLocalDataSource songLocalDataSource;

    public InitialDataProvider(SongLocalDataSource songLocalDataSource) {
        this.songLocalDataSource = songLocalDataSource;
    }

    @Override
    public Completable beginTransaction() {
        // fromAction defers every read and write to subscription and runs them on the subscribing
        // thread, which the blocking saves hold until they are done.
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                if (songLocalDataSource.getSongCount() == 0) {
                    for (Song song : CATALOG) {
                        // An error from a save is thrown out of run, which fails the returned
                        // Completable and skips the rest of the catalog.
                        songLocalDataSource.saveSong(song).blockingAwait();
                    }
                }
            }
        });
    }
}
