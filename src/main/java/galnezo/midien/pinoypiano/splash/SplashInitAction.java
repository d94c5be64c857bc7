/*
 * Runs when the startup chain completes, on the main-thread scheduler. It tells the attached view
 * that loading ended, then navigates to the song list, and throws if no view is attached.
 */
package galnezo.midien.pinoypiano.splash;

import io.reactivex.functions.Action;

final class SplashInitAction implements Action {
    @Override
    public void run() {
        SplashPresenterImpl.getView(SplashInitAction.this.presenter).onIdle();
        SplashPresenterImpl.getView(SplashInitAction.this.presenter).navigateToSongList();
    }

    final SplashPresenterImpl presenter;

    SplashInitAction(SplashPresenterImpl splashPresenterImpl) {
        this.presenter = splashPresenterImpl;
    }
}
