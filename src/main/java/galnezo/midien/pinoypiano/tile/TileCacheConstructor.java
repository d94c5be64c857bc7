package galnezo.midien.pinoypiano.tile;

import android.content.Context;

import app.jvm.internal.j;
import app.jvm.internal.k;
import app.jvm.internal.p;

// Function reference to the TileCache constructor, used by the companion's lazy holder.
final class TileCacheConstructor extends j implements f.s.c.b_2<Context, TileCache> {
    public static final TileCacheConstructor INSTANCE = new TileCacheConstructor();

    @Override
    public final f.u.c_2 f() {
        return p.a(TileCache.class);
    }

    @Override
    public final TileCache a(Context context) {
        k.b(context, "p1");
        // The marker argument is null, and it is never read by the two-argument constructor.
        return new TileCache(context, null);
    }

    TileCacheConstructor() {
        super(1);
    }

    @Override
    public final String e() {
        // "<init>" is the JVM name for a constructor.
        return "<init>";
    }

    @Override
    public final String h() {
        // This is the JVM descriptor of a constructor that takes one Context and returns void; it
        // must match TileCache's one-Context constructor.
        return "<init>(Landroid/content/Context;)V";
    }
}
