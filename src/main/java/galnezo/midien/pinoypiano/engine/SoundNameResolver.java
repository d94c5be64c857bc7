package galnezo.midien.pinoypiano.engine;

import android.content.res.Resources;
import android.util.Log;

final class SoundNameResolver<T, R> implements d.a.v.d_2 {
    final MainGameEngine engine;

    SoundNameResolver(MainGameEngine mainGameEngine) {
        this.engine = mainGameEngine;
    }

    @Override
    public Object a(Object o) {
        // The input is a string resource id, and the output wraps the resolved name.
        return resolveSoundName((Integer) o);
    }

    public final d.a.h_2<String> resolveSoundName(Integer num) {
        String str = null;
        Resources resources = this.engine.getContext().getResources();
        if (resources != null) {
            f.s.d.k.a(num, "soundRefId");
            str = resources.getString(num.intValue());
        }
        // This branch is reached with null when the context has no Resources. The task then fails
        // instead of emitting.
        if (str == null) {
            f.s.d.k.a();
            throw null;
        } else {
            Log.d(MainGameEngine.getTag(), "playing: " + str);
            return d.a.h_2.b(str);
        }
    }
}
