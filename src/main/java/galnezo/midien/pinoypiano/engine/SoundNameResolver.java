/*
 * Rx step that turns a string resource id into its sound name using the context's Resources. It
 * logs the name and wraps it in Maybe.just, so the result is never empty.
 */
package galnezo.midien.pinoypiano.engine;

import android.content.res.Resources;
import android.util.Log;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class SoundNameResolver implements Function<Integer, Maybe<String>> {
    final MainGameEngine engine;

    SoundNameResolver(MainGameEngine mainGameEngine) {
        this.engine = mainGameEngine;
    }

    @Override
    public Maybe<String> apply(Integer soundRefId) {
        return resolveSoundName(soundRefId);
    }

    public final Maybe<String> resolveSoundName(Integer soundRefId) {
        String soundName = null;
        Resources resources = this.engine.getContext().getResources();
        if (resources != null) {
            // A null id fails this Kotlin check. An unknown id makes getString throw
            // Resources.NotFoundException.
            Intrinsics.checkExpressionValueIsNotNull(soundRefId, "soundRefId");
            soundName = resources.getString(soundRefId.intValue());
        }
        if (soundName == null) {
            // Reached only when the context has no Resources; it throws NullPointerException.
            Intrinsics.throwNpe();
            throw null;
        } else {
            Log.d(MainGameEngine.getTag(), "playing: " + soundName);
            return Maybe.just(soundName);
        }
    }
}
