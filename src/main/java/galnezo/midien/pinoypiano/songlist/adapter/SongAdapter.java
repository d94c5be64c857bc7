/*
 * Shows a list of songs in a RecyclerView, with one inflated row per song showing its name, a
 * three-star rating and a play button. The adapter holds the song list and a callback. Each row's
 * holder binds a song and installs two click listeners. Those listeners read the list and callback
 * back through the static getters and hand the tapped song to the callback. Rows are created in
 * onCreateViewHolder, filled in onBindViewHolder and counted from the list size.
 */
package galnezo.midien.pinoypiano.songlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.common.CustomRatingBar;
import galnezo.midien.pinoypiano.data.Song;

public final class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {

    /**
     * Row holder that keeps a reference to its adapter, so the listeners created in bind can reach
     * the songs and the callback.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public SongViewHolder(View view) {
            super(view);
            this.adapter = SongAdapter.this;
        }

        /**
         * Fills the row's views from the song and installs new click listeners on every bind,
         * since recycled rows are rebound to other songs. Throws if song is null, or if the name
         * view or rating bar is missing from the layout.
         */
        public final void bind(Song song) {
            TextView songName;
            Intrinsics.checkParameterIsNotNull(song, "song");
            View view = this.itemView;
            songName = (TextView)view.findViewById(R.id.tv_song_name);
            Intrinsics.checkExpressionValueIsNotNull(songName, "tv_song_name");

            songName.setText(song.getName());
            CustomRatingBar ratingBar = view.findViewById(R.id.rb_song_rating);
            Intrinsics.checkExpressionValueIsNotNull(ratingBar, "rb_song_rating");

            // Every row shows three stars, whatever the song.
            ratingBar.setNumStars(3);
            ((CustomRatingBar)view.findViewById(R.id.rb_song_rating)).setRating(song.getRating());
            ((ImageButton)view.findViewById(R.id.btn_play_song)).setOnClickListener(new PlayClickListener(this, song));

            // The row and its play button both end in the same callback with the same song.
            this.itemView.setOnClickListener(new RowClickListener(this, song));
        }

        // Enclosing adapter, read by the click listeners
        final SongAdapter adapter;
    }

    /**
     * Receives the tapped song and is read by both click listeners.
     */
    private final Function1<Song, Unit> onSongClick;

    /**
     * Holds the caller's list as given, with no copy.
     */
    private List<Song> songs;

    private final Context context;

    /**
     * Static accessors let the listeners in this package reach the adapter's private fields.
     */
    public static Function1 getOnSongClick(SongAdapter songAdapter) {
        return songAdapter.onSongClick;
    }

    public static List getSongs(SongAdapter songAdapter) {
        return songAdapter.songs;
    }

    static {
        // Creates a helper instance once, when the class is loaded, and does not keep it.
        new SongAdapterHelper(null);
    }

    @Override
    public void onBindViewHolder(SongViewHolder viewholder, int position) {
        Intrinsics.checkParameterIsNotNull(viewholder, "holder");
        // The position comes from the RecyclerView and lies between 0 and getItemCount() - 1.
        viewholder.bind(this.songs.get(position));
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Passes the parent so the layout params resolve, but with attachToRoot false, because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.song_list_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026list_item, parent, false)");
        return new SongViewHolder(view);
    }

    /**
     * Throws if any argument is null. The listener accepts any Song, so storing it with the
     * narrower type holds.
     */
    public SongAdapter(Context context, List<Song> songList, Function1<? super Song, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(songList, "songList");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.context = context;
        this.songs = songList;
        this.onSongClick = (Function1<Song, Unit>)listener;
    }

}
