/*
 * Wraps a Song so it can travel in an Android Parcel, copying its fields through Parceler's
 * identity scheme. writeToParcel and createFromParcel each start a fresh IdentityCollection and
 * hand off to write and read, which must visit the fields in exactly the same order and types.
 * Each Song instance is written once as a new identity followed by its fields. Another occurrence
 * of the same instance under the same collection writes only the identity, and read maps that
 * identity back to the instance it already built.
 */
package galnezo.midien.pinoypiano.data

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Song$$Parcelable`(
        private val song: Song
) : Parcelable, ParcelWrapper<Song> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(song, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): Song = song

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Song$$Parcelable`> = object : Parcelable.Creator<`Song$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Song$$Parcelable` {
                // A fresh IdentityCollection per parcel means identities are only matched within
                // this one parcel.
                return `Song$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Song$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Song {
            // The leading int is the identity that write stored, either for a new Song or as a
            // back reference.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved identity met again means a loop while building, so read stops rather
                // than return an unfinished object.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // A known identity returns the very instance built earlier, so shared references
                // stay shared after reading.
                return identityMap.get(identity) as Song
            }
            // Reserve an identity before reading so self references resolve to this instance
            val reservation = identityMap.reserve()
            val song = Song()
            identityMap.put(reservation, song)
            // Each readString must pair with the writeString at the same position in write; a null
            // read here makes the !! throw.
            song.midiDataUrl = parcel.readString()!!
            song.backingTrackUrl = parcel.readString()!!
            song.artist = parcel.readString()!!
            song.name = parcel.readString()!!
            song.rating = parcel.readInt()
            song.countdown = parcel.readInt()
            song.tempo = parcel.readInt()
            song.details = parcel.readString()!!
            song.sid = parcel.readInt()
            // Also registering the Song under the parcel's own identity lets later back references
            // in this parcel find it.
            identityMap.put(identity, song)
            return song
        }

        @JvmStatic
        fun write(song: Song, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(song)
            // getKey gives -1 when this Song has not yet been written under this collection.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // put assigns the identity that read will find first, ahead of the fields that
                // follow.
                parcel.writeInt(identityMap.put(song))
                parcel.writeString(song.midiDataUrl)
                parcel.writeString(song.backingTrackUrl)
                parcel.writeString(song.artist)
                parcel.writeString(song.name)
                parcel.writeInt(song.rating)
                parcel.writeInt(song.countdown)
                parcel.writeInt(song.tempo)
                parcel.writeString(song.details)
                parcel.writeInt(song.sid)
            }
        }
    }
}
