package galnezo.midien.pinoypiano.data.source.local;

import android.content.Context;

/**
 * Holds one database per process, reached through Companion.getDatabase. Subclasses supply the two
 * DAOs.
 */
public abstract class RhythmGameDatabase extends a.n.m {
    private static RhythmGameDatabase instance = null;

    public final static Companion Companion = new Companion(null);

    public abstract ScoreDao getScoreDao();

    public abstract SongDao getSongDao();

    public static final class Companion {

        /**
         * Builds "rhythmgame.db" when no instance is stored yet, and returns the stored one on
         * later calls. The application context is passed, not the caller's context.
         */
        public final RhythmGameDatabase getDatabase(Context context) {
            f.s.d.k.b(context, "context");
            if(RhythmGameDatabase.getInstance() == null) {
                synchronized (f.s.d.p.a(RhythmGameDatabase.class)) {
                    RhythmGameDatabase.setInstance(a.n.h_2.a(context.getApplicationContext(),
                            RhythmGameDatabase.class, "rhythmgame.db").a());
                    f.o unit = f.o.a;
                }
            }
            return RhythmGameDatabase.getInstance();
        }

        private Companion() {}

        public Companion(f.s.d.h_2 $constructor_marker) {
            this();
        }
    }

    public static final void setInstance(RhythmGameDatabase database) {
        instance = database;
    }

    public static final RhythmGameDatabase getInstance() {
        return instance;
    }
}
