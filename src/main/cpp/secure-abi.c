/* secure-abi: tells AbiLib which Android ABI this native library was built for. */
#include <jni.h>

#if defined(__aarch64__)
#define ABI "arm64-v8a"
#elif defined(__arm__)
#define ABI "armeabi-v7a"
#elif defined(__x86_64__)
#define ABI "x86_64"
#elif defined(__i386__)
#define ABI "x86"
#else
#define ABI "unknown"
#endif

JNIEXPORT jstring JNICALL Java_com_ellevan_secure_lib_abi_AbiLib_getAbiVersion(JNIEnv *env, jclass cls) {
    (void) cls;
    return (*env)->NewStringUTF(env, ABI);
}
