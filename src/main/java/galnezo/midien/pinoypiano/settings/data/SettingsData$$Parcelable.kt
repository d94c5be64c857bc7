/*
 * Writes SettingsData to a Parcel and rebuilds it, in the Parceler wrapper form. Writing puts an
 * identity id first, then speedLevel only the first time that instance is seen. Reading mirrors
 * that order and returns the already built instance when an id repeats, so reads must stay in step
 * with writes.
 */
package galnezo.midien.pinoypiano.settings.data

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SettingsData$$Parcelable`(private val settingsData: SettingsData) : Parcelable, ParcelWrapper<SettingsData> {
    override fun getParcel(): SettingsData = settingsData

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh identity map.
        `SettingsData$$Parcelable`.write(settingsData, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmStatic
        fun write(settingsData: SettingsData, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A result of -1 means this instance has not been written yet.
            val id = identityMap.getKey(settingsData)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // The new id goes out before the field, which is the order read expects.
                parcel.writeInt(identityMap.put(settingsData))
                parcel.writeInt(settingsData.speedLevel)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<`SettingsData$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `SettingsData$$Parcelable` {
                return `SettingsData$$Parcelable`(`SettingsData$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`SettingsData$$Parcelable`?> {
                return Array(size) { i -> null }
            }

        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): SettingsData {
            val id = parcel.readInt()
            // A known id means no field follows in the parcel.
            return if (identityMap.containsKey(id)) {
                // a reserved id means the instance is still being built
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                identityMap.get(id) as SettingsData
            } else {
                // Reserving a slot before building lets a nested read of the same id hit the loop
                // check above.
                val reservedId = identityMap.reserve()
                val settingsData = SettingsData()
                identityMap.put(reservedId, settingsData)
                settingsData.speedLevel = parcel.readInt()
                // Maps the id from the parcel to the instance so later repeats of it resolve to
                // this object.
                identityMap.put(id, settingsData)
                settingsData
            }
        }


    }
}
