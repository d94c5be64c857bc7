/*
 * Reads SettingsData as a Single and writes it as a Completable; SettingsRepositoryImpl keeps it
 * in preferences.
 */
package galnezo.midien.pinoypiano.data.local;

import galnezo.midien.pinoypiano.settings.data.SettingsData;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface SettingsRepository {
    Single<SettingsData> getSettings();

    Completable saveSettings(SettingsData settings);
}
