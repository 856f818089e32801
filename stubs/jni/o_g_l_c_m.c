/*
 * Stand-in for the maker's native camera renderer library "o_g_l_c_m"
 * (com.cy.module_camera.O_g_l_c_m). Not the real effects engine: it keeps one handle per surface
 * with the sizes and the last image it was given, so the Java side runs. Off-screen draws
 * (onDrawFrame_p) hand back the image set by setImgData_p, unfiltered; read_c hands back an
 * opaque grey frame. Effects, models, recording and GIF calls are accepted and do nothing.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>

typedef struct {
    int width, height;        /* window / off-screen size */
    int texW, texH;           /* camera texture size */
    int imgW, imgH, imgCh;    /* image given to setImgData_p */
    unsigned char *img;
} Handle;

#define H(h) ((Handle *) (intptr_t) (h))
#define FN(name) JNICALL Java_com_cy_module_1camera_O_1g_1l_1c_1m_##name

static jlong newHandle(void) { return (jlong) (intptr_t) calloc(1, sizeof(Handle)); }

static void freeHandle(jlong h) {
    if (!h) return;
    free(H(h)->img);
    free(H(h));
}

JNIEXPORT jlong FN(onSurfaceCreated)(JNIEnv *env, jobject self, jint tex) { return newHandle(); }

JNIEXPORT void FN(onWindowSizeChanged)(JNIEnv *env, jobject self, jlong h, jint w, jint hh) {
    if (h) { H(h)->width = w; H(h)->height = hh; }
}

JNIEXPORT void FN(onTextureSizeChanged)(JNIEnv *env, jobject self, jlong h, jint w, jint hh, jboolean f) {
    if (h) { H(h)->texW = w; H(h)->texH = hh; }
}

JNIEXPORT void FN(onDrawFrame)(JNIEnv *env, jobject self, jlong h, jfloatArray m, jint o) {}

JNIEXPORT void FN(onSurfaceDestroyed)(JNIEnv *env, jobject self, jlong h) { freeHandle(h); }

JNIEXPORT void FN(createF)(JNIEnv *env, jobject self, jlong h, jobjectArray p, jboolean c) {}

JNIEXPORT void FN(setF)(JNIEnv *env, jobject self, jlong h, jintArray w, jintArray hh, jobjectArray d, jboolean c) {}

JNIEXPORT void FN(setFrame)(JNIEnv *env, jobject self, jlong h, jint w, jint hh, jbyteArray img,
                            jobjectArray grid, jobjectArray p5, jbooleanArray show, jboolean c) {}

JNIEXPORT void FN(setImgE)(JNIEnv *env, jobject self, jlong h, jint w, jint hh, jbyteArray img,
                           jobjectArray grid, jobjectArray p5, jbooleanArray show, jboolean c) {}

JNIEXPORT void FN(set_1t)(JNIEnv *env, jobject self, jlong h, jint w, jint hh, jbyteArray img) {}

JNIEXPORT void FN(changeParams)(JNIEnv *env, jobject self, jlong h, jstring json) {}

JNIEXPORT void FN(create_1f_1p)(JNIEnv *env, jobject self, jlong h, jobjectArray p, jboolean c) {}

JNIEXPORT void FN(setImgData_1p)(JNIEnv *env, jobject self, jlong h, jint a, jint b, jint c, jbyteArray data) {
    if (!h || !data) return;
    Handle *p = H(h);
    jsize n = (*env)->GetArrayLength(env, data);
    free(p->img);
    p->img = malloc(n > 0 ? n : 1);
    (*env)->GetByteArrayRegion(env, data, 0, n, (jbyte *) p->img);
    /* RGBA pixels; callers pass the sizes as (width, height, channels) or (channels, width, height) */
    p->imgCh = 4;
    if ((long) b * c * 4 == n) { p->imgW = b; p->imgH = c; }
    else { p->imgW = a; p->imgH = b; }
    if ((long) p->imgW * p->imgH * 4 > n) p->imgW = p->imgH = 0;
}

JNIEXPORT void FN(changeParams_1p)(JNIEnv *env, jobject self, jlong h, jstring json) {}

JNIEXPORT void FN(onSurfaceChanged_1p)(JNIEnv *env, jobject self, jlong h, jint w, jint hh) {
    if (h) { H(h)->width = w; H(h)->height = hh; }
}

JNIEXPORT jlong FN(onSurfaceCreated_1p)(JNIEnv *env, jobject self, jobject surface) { return newHandle(); }

/* The RGBA frame of the off-screen size: the image given, scaled to it by nearest pixel */
JNIEXPORT void FN(onDrawFrame_1p)(JNIEnv *env, jobject self, jlong h, jbyteArray out) {
    if (!h || !out) return;
    Handle *p = H(h);
    jsize n = (*env)->GetArrayLength(env, out);
    if (n <= 0) return;
    unsigned char *buf = malloc(n);
    int w = p->width, hh = p->height;
    if ((long) w * hh * 4 != n) { w = hh = 0; while ((long) (w + 1) * (w + 1) * 4 <= n) w++; hh = w; }
    memset(buf, 0x80, n);
    for (long i = 3; i < n; i += 4) buf[i] = 0xff;
    if (p->img && p->imgW > 0 && p->imgH > 0 && w > 0 && hh > 0) {
        for (int y = 0; y < hh; y++) {
            for (int x = 0; x < w; x++) {
                long s = ((long) (y * p->imgH / hh) * p->imgW + (x * p->imgW / w)) * p->imgCh;
                long d = ((long) y * w + x) * 4;
                buf[d] = p->img[s]; buf[d + 1] = p->img[s + 1]; buf[d + 2] = p->img[s + 2];
                buf[d + 3] = p->imgCh == 4 ? p->img[s + 3] : 0xff;
            }
        }
    }
    (*env)->SetByteArrayRegion(env, out, 0, n, (jbyte *) buf);
    free(buf);
}

JNIEXPORT void FN(onSurfaceDestroyed_1p)(JNIEnv *env, jobject self, jlong h) { freeHandle(h); }

JNIEXPORT void FN(startR)(JNIEnv *env, jobject self, jlong h, jobject surface, jint o) {}

JNIEXPORT void FN(stopR)(JNIEnv *env, jobject self, jlong h) {}

JNIEXPORT void FN(startG)(JNIEnv *env, jobject self, jlong h, jstring path, jint a, jint b, jint c, jint d) {}

JNIEXPORT void FN(stopG)(JNIEnv *env, jobject self, jlong h) {}

/* The preview pixels read back: an opaque grey frame */
JNIEXPORT void FN(read_1c)(JNIEnv *env, jobject self, jlong h, jbyteArray out) {
    if (!out) return;
    jsize n = (*env)->GetArrayLength(env, out);
    if (n <= 0) return;
    unsigned char *buf = malloc(n);
    memset(buf, 0x80, n);
    for (long i = 3; i < n; i += 4) buf[i] = 0xff;
    (*env)->SetByteArrayRegion(env, out, 0, n, (jbyte *) buf);
    free(buf);
}
