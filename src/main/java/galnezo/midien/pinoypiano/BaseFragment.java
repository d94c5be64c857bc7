package galnezo.midien.pinoypiano;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.HasAndroidInjector;

/**
 * Injects the fragment's fields through the application's injector once it is attached, before
 * onViewCreated reads them.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().inject(this);
        super.onAttach(context);
    }

    public abstract void clearViewCache();
}
