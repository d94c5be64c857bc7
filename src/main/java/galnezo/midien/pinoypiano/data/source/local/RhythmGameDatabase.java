package galnezo.midien.pinoypiano.data.source.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one database per process, reached through Companion.getDatabase. Subclasses supply the two
 * DAOs.
 */
public abstract class RhythmGameDatabase extends RoomDatabase {
    private static volatile RhythmGameDatabase instance = null;

    public final static Companion Companion = new Companion(null);

    public abstract ScoreDao getScoreDao();

    public abstract SongDao getSongDao();

    public static final class Companion {

        /**
         * Builds "rhythmgame.db" when no instance is stored yet, and returns the stored one on
         * later calls. The application context is passed, not the caller's context. The check is
         * made again under the class lock, so threads that ask at once get the same instance.
         */
        public final RhythmGameDatabase getDatabase(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if(RhythmGameDatabase.getInstance() == null) {
                synchronized (RhythmGameDatabase.class) {
                    if (RhythmGameDatabase.getInstance() == null) {
                        RhythmGameDatabase.setInstance(Room.databaseBuilder(context.getApplicationContext(),
                                RhythmGameDatabase.class, "rhythmgame.db").build());
                    }
                }
            }
            return RhythmGameDatabase.getInstance();
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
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
