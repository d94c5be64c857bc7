package galnezo.midien.pinoypiano.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import galnezo.midien.pinoypiano.settings.data.SettingsData;

import static org.junit.Assert.assertEquals;

/**
 * A song and its settings go from the song list to the band room as Intent extras, wrapped by
 * Parcels.wrap and read back with Parcels.unwrap.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

    private static <T> T roundTrip(T value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(Parcels.wrap(value), 0);
            parcel.setDataPosition(0);
            Parcelable read = parcel.readParcelable(ParcelsTest.class.getClassLoader());
            return Parcels.unwrap(read);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void songAndSettingsComeBackFieldForField() {
        // every field differs, so a field read in another order than written shows
        Song song = new Song(7, "Bahay Kubo", "Traditional", "Tagalog folk song", 2,
                "bahay_kubo.json", "leron_btrack_90.raw", 90, 3);
        assertEquals(song, roundTrip(song));
        assertEquals(new SettingsData(6), roundTrip(new SettingsData(6)));
    }
}
