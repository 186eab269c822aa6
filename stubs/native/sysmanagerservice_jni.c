/*
 * Stand-in for libsysmanagerservice_jni.so, the board's system-manager JNI library that
 * com.selnelor.android.hisysmanager.HiSysManager loads. It holds only the calls the project makes:
 * reset, upgrade and widevineIsEnable answer success (0) and, when the environment variable
 * HISYS_LOG names a file, append one line to it naming the call and its argument, e.g.
 * "sysmanagerservice_jni: upgrade(/mnt/media_rw/usb0)". Nothing is written to stdout.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static void log_call(const char *line)
{
    const char *path = getenv("HISYS_LOG");
    FILE *f;

    if (path != NULL && (f = fopen(path, "a")) != NULL) {
        fprintf(f, "%s\n", line);
        fclose(f);
    }
}

static jint answer(JNIEnv *env, const char *call, jstring arg)
{
    const char *s = arg != NULL ? (*env)->GetStringUTFChars(env, arg, NULL) : NULL;
    char line[1024];

    snprintf(line, sizeof(line), "sysmanagerservice_jni: %s(%s)", call, s != NULL ? s : "");
    if (s != NULL) {
        (*env)->ReleaseStringUTFChars(env, arg, s);
    }
    log_call(line);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_selnelor_android_hisysmanager_HiSysManager_reset(JNIEnv *env, jobject thiz)
{
    return answer(env, "reset", NULL);
}

JNIEXPORT jint JNICALL Java_com_selnelor_android_hisysmanager_HiSysManager_upgrade(JNIEnv *env, jobject thiz, jstring binName)
{
    return answer(env, "upgrade", binName);
}

JNIEXPORT jint JNICALL Java_com_selnelor_android_hisysmanager_HiSysManager_widevineIsEnable(JNIEnv *env, jobject thiz)
{
    return answer(env, "widevineIsEnable", NULL);
}
