package galnezo.midien.pinoypiano.splash;

final class SplashInitAction implements d.a.v.a_2 {
    @Override
    public void run() {
        // onIdle is called before navigateToSongList, because navigating finishes the splash
        // activity.
        SplashPresenterImpl.getView(SplashInitAction.this.presenter).onIdle();
        SplashPresenterImpl.getView(SplashInitAction.this.presenter).navigateToSongList();
    }

    final SplashPresenterImpl presenter;

    SplashInitAction(SplashPresenterImpl splashPresenterImpl) {
        this.presenter = splashPresenterImpl;
    }
}
