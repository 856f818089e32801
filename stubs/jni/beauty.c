/* Stand-in for the native skin-smoothing library behind com.cy.library_opengl.BeautyUtils (the
 * maker's, not to be had). A renderer stand-in: it keeps the stored picture as a handle (a direct
 * ByteBuffer over {width, height, pixels}) and lets the code run; smoothing does nothing, so the
 * picture comes back unchanged as a new ARGB_8888 Bitmap. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>

typedef struct { jint w, h; uint32_t px[]; } Stored;
static Stored *current;

JNIEXPORT jobject JNICALL Java_com_cy_library_1opengl_BeautyUtils_storeBitmapData(JNIEnv *env, jobject self, jobject bitmap) {
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jint w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
    jint h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
    jintArray arr = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V"), arr, 0, w, 0, 0, w, h);
    size_t size = sizeof(Stored) + (size_t) w * h * 4;
    Stored *s = malloc(size);
    s->w = w;
    s->h = h;
    (*env)->GetIntArrayRegion(env, arr, 0, w * h, (jint *) s->px);
    return (*env)->NewDirectByteBuffer(env, s, size);
}

JNIEXPORT void JNICALL Java_com_cy_library_1opengl_BeautyUtils_initBeauty(JNIEnv *env, jobject self, jobject data) {
    current = (*env)->GetDirectBufferAddress(env, data);
}

JNIEXPORT void JNICALL Java_com_cy_library_1opengl_BeautyUtils_startSkinSmooth(JNIEnv *env, jobject self, jfloat degree) {}

JNIEXPORT jobject JNICALL Java_com_cy_library_1opengl_BeautyUtils_getBitmapFromStoredBitmapData(JNIEnv *env, jobject self, jobject data) {
    Stored *s = (*env)->GetDirectBufferAddress(env, data);
    jintArray arr = (*env)->NewIntArray(env, s->w * s->h);
    (*env)->SetIntArrayRegion(env, arr, 0, s->w * s->h, (const jint *) s->px);
    jclass cc = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    jobject argb = (*env)->GetStaticObjectField(env, cc, (*env)->GetStaticFieldID(env, cc, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
    jclass bc = (*env)->FindClass(env, "android/graphics/Bitmap");
    jmethodID create = (*env)->GetStaticMethodID(env, bc, "createBitmap", "([IIILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    return (*env)->CallStaticObjectMethod(env, bc, create, arr, s->w, s->h, argb);
}

JNIEXPORT void JNICALL Java_com_cy_library_1opengl_BeautyUtils_freeBitmapData(JNIEnv *env, jobject self, jobject data) {
    Stored *s = (*env)->GetDirectBufferAddress(env, data);
    if (s == current) current = NULL;
    free(s);
}

JNIEXPORT void JNICALL Java_com_cy_library_1opengl_BeautyUtils_uninitBeauty(JNIEnv *env, jobject self) {
    current = NULL;
}
