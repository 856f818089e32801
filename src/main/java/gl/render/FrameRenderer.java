/*
 * Base GLSurfaceView renderer that shows video frames through an external OES texture.
 * onSurfaceCreated builds the shader program, creates the texture and the SurfaceTexture, and
 * hands a Surface to frameListener for the player to draw into. The decoder thread marks new
 * frames through onFrameAvailable, and onDrawFrame latches them into the texture and uploads both
 * matrices. Size, zoom and pan state flows through setPanOffset and updateScale into
 * updateVertices, which the subclass overrides to rebuild the quad geometry. onDrawFrame here
 * never issues a draw call, so the subclass also does the drawing.
 */
package gl.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 视频渲染器 - 处理视频的缩放和平移
 */
public class FrameRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    public Context context; // 用于读取着色器资源的context
    public SurfaceTexture surfaceTexture;
    public int textureId; // 视频数据的唯一id（用于绑定到shader）
    /**
     * Written by onFrameAvailable and read and cleared by onDrawFrame and onSurfaceCreated, always
     * under this object's lock.
     */
    public boolean frameAvailable = false;
    public int videoWidth = -1; // 视频的宽度
    public int videoHeight = -1; // 视频的高度
    public int viewWidth = -1; // 视口的宽度
    public int viewHeight = -1; // 视口的高度
    /**
     * Despite the name this holds a pixel height, filled by updateScale.
     */
    public float videoScale = 0; // 视频按视口宽度缩放后的像素高度
    public float offsetX; // x方向平移偏移（按照gl坐标）
    public float offsetY; // y方向平移偏移（按照gl坐标）

    public ExternalTextureProgram program; // 着色器程序（封装了创建shader的通用流程）

    // 传给 u_MVPMatrix 的矩阵，尺寸变化时重置为单位矩阵
    public float[] mvpMatrix = new float[16];
    // SurfaceTexture 的纹理变换矩阵
    public float[] stMatrix = new float[16];

    // 每个顶点：x, y, z, s, t
    public float quadVertices[] = new float[]{
            -1.0f, -0.5f, 0.0f, 0f, 0f,
            1.0f, -0.5f, 0.0f, 1f, 0f,
            -1.0f, 0.5f, 0.0f, 0f, 1f,
            1.0f, 0.5f, 0.0f, 1f, 1f,
    };

    public float zoom = 1.0f; // 缩放倍数，默认1.0

    /**
     * 平移的偏移量
     * @param offsetX 像素值
     * @param offsetY 像素值
     */
    public void setPanOffset(float offsetX, float offsetY) {
        // 计算偏移比例（gl坐标系下 [-1,1] 范围内的偏移）
        this.offsetX = offsetX * 2 / viewWidth;
        this.offsetY = offsetY * 2 / viewHeight;
        updateVertices();
    }

    // 由子类根据缩放和平移重新生成顶点
    public void updateVertices() {
        throw new NullPointerException();
    }

    public void updateScale() {
        if (viewHeight > 0 && videoHeight > 0) {
            // 视频按视口宽度缩放后的高度（整数运算）
            videoScale = videoHeight * viewWidth / videoWidth;
            updateVertices();
        }
    }

    /**
     * surface 创建后通知播放器
     */
    public interface OnFrameListener {
        void frameAvailable(SurfaceTexture surfaceTexture, Surface surface);
    }

    public OnFrameListener frameListener;

    public FrameRenderer(Context context) {
        this.context = context;
    }

    /**
     * 渲染回调，视图显示/渲染尺寸变化（setfixed）的时候 只调用一次
     *
     * @param gl     gl引擎
     * @param width  视图宽
     * @param height 视图高
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // The MVP matrix is reset to identity here, so sizing and panning come only from the
        // vertex positions.
        Matrix.setIdentityM(mvpMatrix, 0);
        updateScale();
    }

    /**
     * 渲染创建回调
     * 在从一个页面回到视图显示页面的时候，系统自动调用
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ////////////////////////////////////////////////////////////////////////
        //////////////     Create a new program for rendering the video.
        /////////////////////////////////////////////////////////////////////////
        // 创建渲染器程序（顶点————片元着色器等）
        program = new ExternalTextureProgram(context, ExternalTextureProgram.vertexShaderRes, ExternalTextureProgram.fragmentShaderRes);
        ////////////////////////////////////////////////////////////////////////
        //////////////     通过renderer程序，为视频纹理获取一个id，并处理一些参数
        /////////////////////////////////////////////////////////////////////////
        // 为纹理绑定一个id，为渲染器指定一个textureId
        int[] curTex = new int[1];
        // Runs in onSurfaceCreated because a GL texture can only be created while the GL context
        // is current.
        GLES30.glGenTextures(1, curTex, 0);
        textureId = curTex[0];
        // 操作纹理--因为Android使用SurfaceTexture对象将Media Framework中产生的影像转换为OpenGL的图像来绘制
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // Nearest filtering when the frame is shrunk, linear filtering when it is enlarged.
        GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        ////////////////////////////////////////////////////////////////////////
        //////////////     使用一个渲染器id，来生成一个视频解码的surface纹理对象
        /////////////////////////////////////////////////////////////////////////
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        ////////////////////////////////////////////////////////////////////////
        //////////////     使用该视频解码的surface，来生成一个视频解码surface对象，传递给播放器
        /////////////////////////////////////////////////////////////////////////
        // 返回一个播放器用的surface
        if (frameListener != null) {
            Surface surface = new Surface(surfaceTexture);
            frameListener.frameAvailable(surfaceTexture, surface);
        }

        ////////////////////////////////////////////////////////////////////////
        //////////////     修改标记，此时渲染器相关已经准备好
        /////////////////////////////////////////////////////////////////////////
        synchronized (this) {
            // A recreated SurfaceTexture has no frame yet, so any old flag is cleared to avoid
            // latching from it.
            frameAvailable = false;
        }
    }

    /**
     * 每帧回调，每次界面更新都回调
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        ////////////////////////////////////////////////////////////////////////
        //////////////     更新纹理中存储的图像，ANativeWindow 的图像
        /////////////////////////////////////////////////////////////////////////
        synchronized (this) {
            if (frameAvailable) {
                // updateTexImage must run on the GL thread; the transform matrix is read right
                // after it because it belongs to the frame just latched.
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(stMatrix);
                frameAvailable = false;
            }
        }
        ////////////////////////////////////////////////////////////////////////
        //////////////     清屏等操作
        /////////////////////////////////////////////////////////////////////////
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);
        ////////////////////////////////////////////////////////////////////////
        //////////////     使用渲染器程序
        /////////////////////////////////////////////////////////////////////////
        // 使用顶点和片元着色器，在片元着色器中执行视频纹理的渲染
        GLES30.glUseProgram(program.programId);
        ////////////////////////////////////////////////////////////////////////
        //////////////     对st矩阵和显示矩阵赋值（传入shader）
        /////////////////////////////////////////////////////////////////////////
        // 将矩阵数据传递给shader
        GLES30.glUniformMatrix4fv(program.mvpMatrixLocation, 1, false, mvpMatrix, 0);
        GLES30.glUniformMatrix4fv(program.stMatrixLocation, 1, false, stMatrix, 0);
    }


    /**
     * 一旦 SurfaceTexture 中有新帧可用，就会调用此函数。
     */
    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable = true;
    }
}
