package galnezo.midien.pinoypiano.songlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import f.o;
import app.jvm.internal.k;

import java.util.List;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.ViewIds;
import galnezo.midien.pinoypiano.common.CustomRatingBar;
import galnezo.midien.pinoypiano.data.Song;

/**
 * Binds the song list to rows; a play-button press and a row tap both go to one callback.
 */
public final class SongAdapter extends RecyclerView.g_2<SongAdapter.SongViewHolder> {

    public final class SongViewHolder extends RecyclerView.d0 {
        public SongViewHolder(View view) {
            super(view);
            this.adapter = SongAdapter.this;
        }

        /**
         * Listeners are replaced on every bind, so a recycled row never keeps the previous song's
         * listener.
         */
        public final void bind(Song song) {
            TextView songName;
            k.b(song, "song");
            View view = this.a_4;
            songName = (TextView)view.findViewById(ViewIds.tv_song_name);
            k.a(songName, "tv_song_name");

            songName.setText(song.getName());
            CustomRatingBar ratingBar = view.findViewById(ViewIds.rb_song_rating);
            k.a(ratingBar, "rb_song_rating");

            // Ratings are shown on a three-star scale.
            ratingBar.setNumStars(3);
            ((CustomRatingBar)view.findViewById(ViewIds.rb_song_rating)).setRating(song.getRating());
            ((ImageButton)view.findViewById(ViewIds.btn_play_song)).setOnClickListener(new PlayClickListener(this, song));

            this.a_4.setOnClickListener(new RowClickListener(this, song));
        }

        // Enclosing adapter, read by the click listeners
        final SongAdapter adapter;
    }

    private final f.s.c.b_2<Song, o> onSongClick;

    private List<Song> songs;

    private final Context context;

    /**
     * These static accessors let the package-level click listeners read the private fields.
     */
    public static f.s.c.b_2 getOnSongClick(SongAdapter songAdapter) {
        return ((f.s.c.b_2) (songAdapter.onSongClick));
    }

    public static List getSongs(SongAdapter songAdapter) {
        return ((List) (songAdapter.songs));
    }

    static {
        SongAdapterHelper songAdapterHelper = new SongAdapterHelper(null);
    }

    @Override
    public void b(SongViewHolder viewholder, int i) {
        k.b(viewholder, "holder");
        // The position must lie within the list; List.get throws IndexOutOfBoundsException
        // otherwise.
        viewholder.bind(this.songs.get(i));
    }

    @Override
    public int a() {
        return this.songs.size();
    }

    @Override
    public SongViewHolder b(ViewGroup viewGroup, int i) {
        k.b(viewGroup, "parent");
        // With attachToRoot false, RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.song_list_item, viewGroup, false);
        k.a(view, "LayoutInflater.from(cont\u2026list_item, parent, false)");
        return new SongViewHolder(view);
    }

    public SongAdapter(Context context, List<Song> songList, f.s.c.b_2<? super Song, o> listener) {
        k.b(context, "context");
        k.b(songList, "songList");
        k.b(listener, "listener");
        this.context = context;
        // The caller's list is stored by reference, not copied, so later changes to it show up
        // here.
        this.songs = songList;
        this.onSongClick = (f.s.c.b_2<Song, o>)listener;
    }

}
