/*
 * Shows the band room play area layout and sends the back button to the fragment in fg_song_list
 * when it implements PlayViewListener, or to the default back handling otherwise.
 */
package galnezo.midien.pinoypiano.bandroom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import galnezo.midien.pinoypiano.BaseActivity;
import galnezo.midien.pinoypiano.PlayViewListener;
import galnezo.midien.pinoypiano.R;

public final class BandRoomActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_area_act);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fg_song_list);
        // When the fragment takes the back press, super.onBackPressed is not called, so the
        // fragment alone decides what back does.
        if (fragment instanceof PlayViewListener) {
            if (!(fragment instanceof PlayViewListener)) fragment = null;
            PlayViewListener callback = (PlayViewListener) fragment;
            if (callback != null)
                callback.onBackRequested();
        } else {
            super.onBackPressed();
        }
    }
}
