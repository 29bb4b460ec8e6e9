/*
 * native-lib: the values that Constants reads through JNI. They are build settings (pom.xml,
 * app.base and app.* properties): BASE is the ticket server's address in Base64, the app decodes it.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_obveza_londonexpress_Utils_Constants_base(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, BASE);
}

JNIEXPORT jstring JNICALL Java_com_obveza_londonexpress_Utils_Constants_licence(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, LICENCE);
}

JNIEXPORT jstring JNICALL Java_com_obveza_londonexpress_Utils_Constants_storeId(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, STORE_ID);
}

JNIEXPORT jstring JNICALL Java_com_obveza_londonexpress_Utils_Constants_storePass(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, STORE_PASS);
}

JNIEXPORT jstring JNICALL Java_com_obveza_londonexpress_Utils_Constants_apiUsername(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, API_USERNAME);
}

JNIEXPORT jstring JNICALL Java_com_obveza_londonexpress_Utils_Constants_apiPassword(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, API_PASSWORD);
}
