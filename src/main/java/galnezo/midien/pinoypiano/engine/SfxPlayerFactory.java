package galnezo.midien.pinoypiano.engine;

import android.content.Context;

public final class SfxPlayerFactory implements c.b.c_2<SfxPlayer> {
    private final e.a.a_2<Context> contextProvider;

    public SfxPlayerFactory(e.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SfxPlayerFactory create(e.a.a_2<Context> contextProvider) {
        return new SfxPlayerFactory(contextProvider);
    }

    /**
     * Returns a new SfxPlayer per call, so each one has its own empty effect map and needs its own
     * prepare.
     */
    public static SfxPlayer newInstance(e.a.a_2<Context> contextProvider) {
        return new SfxPlayer(contextProvider.get());
    }

    @Override // e.a.a_2
    public SfxPlayer get() {
        return newInstance(this.contextProvider);
    }
}
