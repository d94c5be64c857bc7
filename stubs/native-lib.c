/*
 * STAND-IN for the native mixer "native-lib" (Mixer.cpp), an audio device that is not rebuilt here.
 * It plays no sound. It implements the nine native_* functions MainGameEngine.kt declares and keeps
 * the state the Java side observes:
 *   - native_setup / native_preload keep the sound names handed over;
 *   - native_start / native_resume make the backing track "playing"; native_pause, native_stop and
 *     native_close end it; native_isBackingtrackPlaying reports it;
 *   - native_playNote records the last note name.
 * Each call is logged through android.util.Log under the tag "Mixer" (as the real mixer logs to
 * logcat), e.g. "preload: c4w.ogg, e4w.ogg", "setup: leron_btrack_100.raw | c4w.ogg", "playNote: c4w.ogg".
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define MAX_SOUNDS 100
#define NAME_LEN 128

static char sound_names[MAX_SOUNDS][NAME_LEN];
static int sound_count = 0;
static char backing_track[NAME_LEN];
static char last_note[NAME_LEN];
static volatile int backing_track_playing = 0;

static void mixer_log(JNIEnv *env, const char *msg) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    if (log == NULL) {
        (*env)->ExceptionClear(env);
        fprintf(stderr, "Mixer: %s\n", msg);
        return;
    }
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "Mixer");
    jstring text = (*env)->NewStringUTF(env, msg);
    (*env)->CallStaticIntMethod(env, log, d, tag, text);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

static void copy_string(JNIEnv *env, jstring from, char *to) {
    const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
    snprintf(to, NAME_LEN, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, from, chars);
}

/* keeps the names and logs "<what>: [<backing track> | ]name, name, ..." */
static void keep_sound_names(JNIEnv *env, const char *what, jobjectArray names) {
    char msg[MAX_SOUNDS * (NAME_LEN + 2) + 2 * NAME_LEN];
    jsize count = (*env)->GetArrayLength(env, names);
    sound_count = count < MAX_SOUNDS ? count : MAX_SOUNDS;
    snprintf(msg, sizeof msg, "%s: ", what);
    if (strcmp(what, "setup") == 0) {
        strcat(msg, backing_track);
        strcat(msg, " | ");
    }
    for (int i = 0; i < sound_count; i++) {
        jstring name = (jstring) (*env)->GetObjectArrayElement(env, names, i);
        copy_string(env, name, sound_names[i]);
        (*env)->DeleteLocalRef(env, name);
        if (i > 0) strcat(msg, ", ");
        strcat(msg, sound_names[i]);
    }
    mixer_log(env, msg);
}

static void set_playing(JNIEnv *env, int playing, const char *what) {
    backing_track_playing = playing;
    mixer_log(env, what);
}

JNIEXPORT void JNICALL
Java_galnezo_midien_pinoypiano_engine_MainGameEngine_native_1setup(JNIEnv *env, jobject thiz,
        jobject assetManager, jstring backingTrackUrl, jobjectArray soundNames) {
    copy_string(env, backingTrackUrl, backing_track);
    keep_sound_names(env, "setup", soundNames);
}

JNIEXPORT void JNICALL
Java_galnezo_midien_pinoypiano_engine_MainGameEngine_native_1preload(JNIEnv *env, jobject thiz,
        jobject assetManager, jobjectArray soundNames) {
    keep_sound_names(env, "preload", soundNames);
}

JNIEXPORT void JNICALL
Java_galnezo_midien_pinoypiano_engine_MainGameEngine_native_1start(JNIEnv *env, jobject thiz) {
    set_playing(env, 1, "start");
}

JNIEXPORT void JNICALL
Java_galnezo_midien_pinoypiano_engine_MainGameEngine_native_1resume(JNIEnv *env, jobject thiz) {
    set_playing(env, 1, "resume");
}

JNIEXPORT void JNICALL
Java_galnezo_midien_pinoypiano_engine_MainGameEngine_native_1pause(JNIEnv *env, jobject thiz) {
    set_playing(env, 0, "pause");
}

JNIEXPORT void JNICALL
Java_galnezo_midien_pinoypiano_engine_MainGameEngine_native_1stop(JNIEnv *env, jobject thiz) {
    set_playing(env, 0, "stop");
}

JNIEXPORT void JNICALL
Java_galnezo_midien_pinoypiano_engine_MainGameEngine_native_1close(JNIEnv *env, jobject thiz) {
    set_playing(env, 0, "close");
}

JNIEXPORT void JNICALL
Java_galnezo_midien_pinoypiano_engine_MainGameEngine_native_1playNote(JNIEnv *env, jobject thiz,
        jstring soundName) {
    char msg[NAME_LEN + 16];
    copy_string(env, soundName, last_note);
    snprintf(msg, sizeof msg, "playNote: %s", last_note);
    mixer_log(env, msg);
}

JNIEXPORT jboolean JNICALL
Java_galnezo_midien_pinoypiano_engine_MainGameEngine_native_1isBackingtrackPlaying(JNIEnv *env,
        jobject thiz) {
    return backing_track_playing ? JNI_TRUE : JNI_FALSE;
}
