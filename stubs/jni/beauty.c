/* Stand-in for the native skin-smoothing library behind com.cy.library_opengl.BeautyUtils (the
 * maker's, not to be had). It keeps the stored picture as a handle (a direct ByteBuffer over
 * {width, height, pixels}) and smooths it by blending each pixel with its 3x3 mean, degree/10 of
 * the way; the picture comes back as a new ARGB_8888 Bitmap. */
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

JNIEXPORT void JNICALL Java_com_cy_library_1opengl_BeautyUtils_startSkinSmooth(JNIEnv *env, jobject self, jfloat degree) {
    if (!current) return;
    jint w = current->w, h = current->h;
    uint32_t *src = malloc((size_t) w * h * 4);
    memcpy(src, current->px, (size_t) w * h * 4);
    float k = degree / 10.0f;
    for (jint y = 0; y < h; y++) {
        for (jint x = 0; x < w; x++) {
            uint32_t p = src[y * w + x];
            float out[3];
            for (int c = 0; c < 3; c++) {
                int shift = 16 - c * 8, sum = 0, n = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        jint xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        sum += (src[yy * w + xx] >> shift) & 0xff;
                        n++;
                    }
                }
                float v = (p >> shift) & 0xff;
                out[c] = v + (sum / (float) n - v) * k;
            }
            current->px[y * w + x] = (p & 0xff000000u) | ((uint32_t) (out[0] + 0.5f) << 16)
                    | ((uint32_t) (out[1] + 0.5f) << 8) | (uint32_t) (out[2] + 0.5f);
        }
    }
    free(src);
}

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
