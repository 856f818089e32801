/*
 * Stand-in for the maker's native library "ffmpeg-cmd" (com.cy.ffmpeg_cmd.FFCMDUtils), which
 * links FFmpeg's command line into the app. Here it hands on to Debian's ffmpeg and ffprobe:
 * run_ffmpeg_cmd runs ffmpeg with the given argv and returns its exit code, reporting the time
 * reached ("time=" on ffmpeg's log) in seconds through FFCMDUtils.callback_progress_ffmpeg;
 * run_ffprobe_cmd returns ffprobe's output; cancel_ffmpeg_cmd stops the running one.
 * The player calls (destroy_play_native, onSurface*) have no player behind them and do nothing.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <signal.h>
#include <unistd.h>
#include <fcntl.h>
#include <sys/types.h>
#include <sys/wait.h>

#define FN(name) JNICALL Java_com_cy_ffmpeg_1cmd_FFCMDUtils_##name

static volatile pid_t running = 0;

/* argv of the Java array, with the program name in front; NULL-terminated */
static char **toArgv(JNIEnv *env, jobjectArray arr, const char *prog, int *count) {
    jsize n = arr ? (*env)->GetArrayLength(env, arr) : 0;
    char **argv = calloc(n + 3, sizeof(char *));
    int k = 0;
    argv[k++] = strdup(prog);
    if (strcmp(prog, "ffmpeg") == 0) argv[k++] = strdup("-nostdin");
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, arr, i);
        const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : "";
        /* the program name the caller put first is replaced by the installed one */
        if (!(i == 0 && strcmp(c, prog) == 0)) argv[k++] = strdup(c);
        if (s) (*env)->ReleaseStringUTFChars(env, s, c);
    }
    argv[k] = NULL;
    *count = k;
    return argv;
}

static void freeArgv(char **argv, int n) {
    for (int i = 0; i < n; i++) free(argv[i]);
    free(argv);
}

/* runs prog with argv; the chosen stream (1 stdout, 2 stderr) comes back through fd */
static pid_t spawn(char **argv, int stream, int *fd) {
    int p[2];
    if (pipe(p) != 0) return -1;
    pid_t pid = fork();
    if (pid == 0) {
        int nul = open("/dev/null", O_RDWR);
        dup2(nul, 0);
        dup2(p[1], stream);
        dup2(nul, stream == 1 ? 2 : 1);
        close(p[0]);
        close(p[1]);
        execvp(argv[0], argv);
        _exit(127);
    }
    close(p[1]);
    *fd = p[0];
    return pid;
}

static int waitExit(pid_t pid) {
    int status = 0;
    if (waitpid(pid, &status, 0) < 0) return -1;
    if (WIFEXITED(status)) return WEXITSTATUS(status);
    return 255;
}

static void progress(JNIEnv *env, double seconds) {
    jclass cls = (*env)->FindClass(env, "com/cy/ffmpeg_cmd/FFCMDUtils");
    if (!cls) { (*env)->ExceptionClear(env); return; }
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "callback_progress_ffmpeg",
                                            "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    if (!m) { (*env)->ExceptionClear(env); return; }
    char buf[64];
    snprintf(buf, sizeof buf, "%.2f", seconds);
    jstring type = (*env)->NewStringUTF(env, "progress");
    jstring secs = (*env)->NewStringUTF(env, buf);
    jstring path = (*env)->NewStringUTF(env, "");
    (*env)->CallStaticVoidMethod(env, cls, m, type, secs, path);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
}

JNIEXPORT jint FN(run_1ffmpeg_1cmd)(JNIEnv *env, jclass cls, jobjectArray arr) {
    int n;
    char **argv = toArgv(env, arr, "ffmpeg", &n);
    int fd;
    pid_t pid = spawn(argv, 2, &fd);
    freeArgv(argv, n);
    if (pid < 0) return -1;
    running = pid;
    /* ffmpeg's log lines end in \r or \n; "time=HH:MM:SS.ss" tells how far it is */
    FILE *in = fdopen(fd, "r");
    char line[4096];
    int len = 0, c;
    while ((c = fgetc(in)) != EOF) {
        if (c != '\r' && c != '\n' && len < (int) sizeof line - 1) { line[len++] = (char) c; continue; }
        line[len] = 0;
        len = 0;
        char *t = strstr(line, "time=");
        int hh, mm;
        double ss;
        if (t && sscanf(t + 5, "%d:%d:%lf", &hh, &mm, &ss) == 3) progress(env, hh * 3600 + mm * 60 + ss);
    }
    fclose(in);
    int rc = waitExit(pid);
    running = 0;
    return rc;
}

JNIEXPORT jstring FN(run_1ffprobe_1cmd)(JNIEnv *env, jclass cls, jobjectArray arr) {
    int n;
    char **argv = toArgv(env, arr, "ffprobe", &n);
    int fd;
    pid_t pid = spawn(argv, 1, &fd);
    freeArgv(argv, n);
    if (pid < 0) return (*env)->NewStringUTF(env, "");
    running = pid;
    size_t cap = 4096, len = 0;
    char *out = malloc(cap);
    ssize_t r;
    while ((r = read(fd, out + len, cap - len - 1)) > 0) {
        len += r;
        if (cap - len < 2) out = realloc(out, cap *= 2);
    }
    out[len] = 0;
    close(fd);
    waitExit(pid);
    running = 0;
    jstring s = (*env)->NewStringUTF(env, out);
    free(out);
    return s;
}

JNIEXPORT void FN(cancel_1ffmpeg_1cmd)(JNIEnv *env, jclass cls) {
    pid_t pid = running;
    if (pid > 0) kill(pid, SIGTERM);
}

JNIEXPORT void FN(destroy_1play_1native)(JNIEnv *env, jclass cls) {}

JNIEXPORT void FN(onSurfaceChanged_1native)(JNIEnv *env, jclass cls) {}

JNIEXPORT void FN(onSurfaceSizeChanged)(JNIEnv *env, jclass cls, jint w, jint h, jint f, jfloat fps) {}
