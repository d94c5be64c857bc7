package galnezo.midien.pinoypiano.data.source.local;

import galnezo.midien.pinoypiano.data.local.SettingsRepository;
import galnezo.midien.pinoypiano.settings.data.SettingsData;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Keeps the settings in the preferences behind SettingsStore; the speed level is the one value
 * stored, under one key.
 */
public final class SettingsRepositoryImpl implements SettingsRepository {
    private static final String KEY_SPEED_LEVEL = "speed_level";

    private final SettingsStore settingsStore;

    public SettingsRepositoryImpl(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }

    @Override
    public Single<SettingsData> getSettings() {
        // With nothing stored, SettingsData's own default speed level applies.
        return Single.fromCallable(() -> new SettingsData(
                settingsStore.getInt(KEY_SPEED_LEVEL, new SettingsData().getSpeedLevel())));
    }

    @Override
    public Completable saveSettings(SettingsData settings) {
        return Completable.fromAction(() -> settingsStore.putInt(KEY_SPEED_LEVEL, settings.getSpeedLevel()));
    }
}
