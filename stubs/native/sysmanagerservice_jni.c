/*
 * Stand-in for libsysmanagerservice_jni.so, the board's system-manager JNI library that
 * com.selnelor.android.hisysmanager.HiSysManager loads. reset, upgrade and widevineIsEnable
 * answer success (0) and log one line naming the call and its argument, e.g.
 * "sysmanagerservice_jni: upgrade(/mnt/media_rw/usb0)", to stdout and, when the environment
 * variable HISYS_LOG names a file, appended to that file. The other calls do nothing and
 * answer -1.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static void log_call(const char *line)
{
    const char *path = getenv("HISYS_LOG");
    FILE *f;

    printf("%s\n", line);
    fflush(stdout);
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

JNIEXPORT jint JNICALL Java_com_selnelor_android_hisysmanager_HiSysManager_getDRMKey(JNIEnv *env, jobject thiz, jstring keyName, jint keyOffset, jstring keyType, jint keyLen)
{
    return -1;
}

JNIEXPORT jint JNICALL Java_com_selnelor_android_hisysmanager_HiSysManager_setDRMKey(JNIEnv *env, jobject thiz, jstring keyName, jint keyOffset, jstring keyType, jint keyLen)
{
    return -1;
}

JNIEXPORT jint JNICALL Java_com_selnelor_android_hisysmanager_HiSysManager_getHDCPKey(JNIEnv *env, jobject thiz, jstring keyName, jint keyOffset, jstring keyType, jint keyLen)
{
    return -1;
}

JNIEXPORT jint JNICALL Java_com_selnelor_android_hisysmanager_HiSysManager_setHDCPKey(JNIEnv *env, jobject thiz, jstring keyName, jint keyOffset, jstring keyType, jint keyLen)
{
    return -1;
}

JNIEXPORT jint JNICALL Java_com_selnelor_android_hisysmanager_HiSysManager_isSata(JNIEnv *env, jobject thiz)
{
    return -1;
}

JNIEXPORT jint JNICALL Java_com_selnelor_android_hisysmanager_HiSysManager_updateCAFile(JNIEnv *env, jobject thiz, jstring srcName, jstring dstName)
{
    return -1;
}

JNIEXPORT jint JNICALL Java_com_selnelor_android_hisysmanager_HiSysManager_setPerformanceMode(JNIEnv *env, jobject thiz, jint mode)
{
    return -1;
}
