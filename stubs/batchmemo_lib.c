/* Stand-in for the app's native core (libbatchmemo_lib): logs each message the page posts. */
#include <jni.h>

JNIEXPORT void JNICALL Java_cn_zaldatra_batchmemo_Ipc_ipc(JNIEnv *env, jobject ipc, jstring url, jstring message) {
  jclass log = (*env)->FindClass(env, "android/util/Log");
  jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
  jmethodID concat = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, url), "concat", "(Ljava/lang/String;)Ljava/lang/String;");
  jobject text = (*env)->CallObjectMethod(env, url, concat, (*env)->NewStringUTF(env, " "));
  text = (*env)->CallObjectMethod(env, text, concat, message);
  (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "Tauri/Ipc"), text);
}
