/*
 * Handles a tap on a row's play button: when clicked, it looks up the song at the holder's current
 * adapter position and passes it to the adapter's song callback.
 */
package galnezo.midien.pinoypiano.songlist.adapter;

import android.view.View;

import galnezo.midien.pinoypiano.data.Song;

final class PlayClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SongAdapter.getOnSongClick(holder.adapter).invoke(SongAdapter.getSongs(holder.adapter).get(holder.getAdapterPosition()));
    }

    final SongAdapter.SongViewHolder holder;

    PlayClickListener(SongAdapter.SongViewHolder holder, Song song) {
        this.holder = holder;
    }


}
