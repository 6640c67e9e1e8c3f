/*
 * Stand-in for the app's "native-lib", which the first commit loads but does not hold. It lets
 * BaseApplication load and answers every getter with an empty value: no key, no URL, no token.
 */
#include <jni.h>

#define CLASS(name) Java_androidx_core_base_BaseApplication_##name

static jbyteArray empty_bytes(JNIEnv *env) { return (*env)->NewByteArray(env, 0); }
static jstring empty_string(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jbyteArray JNICALL CLASS(getPlistUrl)(JNIEnv *env, jclass cls, jobject ctx) { return empty_bytes(env); }
JNIEXPORT jbyteArray JNICALL CLASS(getJSUrl)(JNIEnv *env, jclass cls, jobject ctx) { return empty_bytes(env); }
JNIEXPORT jstring JNICALL CLASS(getToken_12)(JNIEnv *env, jclass cls, jobject ctx) { return empty_string(env); }
JNIEXPORT jstring JNICALL CLASS(getDecryptKey)(JNIEnv *env, jclass cls) { return empty_string(env); }
JNIEXPORT jbyteArray JNICALL CLASS(getDecryptKeyBytes)(JNIEnv *env, jclass cls) { return empty_bytes(env); }
JNIEXPORT jstring JNICALL CLASS(getEncryptKey)(JNIEnv *env, jclass cls) { return empty_string(env); }
