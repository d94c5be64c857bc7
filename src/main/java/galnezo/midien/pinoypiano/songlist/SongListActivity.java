/*
 * Hosts the song list screen by inflating the song_list_act layout and does no other setup.
 */
package galnezo.midien.pinoypiano.songlist;

import android.os.Bundle;

import galnezo.midien.pinoypiano.BaseActivity;
import galnezo.midien.pinoypiano.R;

public final class SongListActivity extends BaseActivity {


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.song_list_act);
  }

}
