/*
 * Draws the video texture as one rectangle whose edges follow zoom, pan offset and the video's
 * aspect ratio. updateVertices rewrites the five-float vertices (x, y, z, s, t) in the shared
 * quadVertices array and wraps them in a new VertexBuffer. onDrawFrame lets the base class latch
 * the frame and set uniforms, binds both attributes and draws a triangle strip. The wrapper is
 * first created in onSurfaceCreated, so updateVertices relies on that having run.
 */
package gl.render;

import android.content.Context;
import android.opengl.GLES30;

import buffer.VertexBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 按照gl坐标系生成矩形窗体顶点
 */
public class QuadRenderer extends FrameRenderer {
    public VertexBuffer vertexBuffer;//顶点数据数组处理

    public QuadRenderer(Context context) {
        super(context);
    }

    @Override
    public void updateVertices() {
        // 四个顶点，每个为 x, y, z, s, t
        quadVertices[0]=(-1.0f * QuadRenderer.this.zoom + offsetX);
        // Half height in GL units is videoScale/viewHeight times zoom, e.g. 607/1920 ≈ 0.316 at
        // zoom 1; offsetY is subtracted because screen y grows downward while GL y grows upward.
        quadVertices[1]=(-videoScale * 1.0f / viewHeight * QuadRenderer.this.zoom-offsetY);
        quadVertices[2]=(0.0f);
        quadVertices[3]=(0f);
        quadVertices[4]=(0f);

        quadVertices[5]=(1.0f * QuadRenderer.this.zoom + offsetX);
        quadVertices[6]=(-videoScale * 1.0f / viewHeight * QuadRenderer.this.zoom-offsetY);
        quadVertices[7]=(0.0f);
        quadVertices[8]=(1f);
        quadVertices[9]=(0f);

        quadVertices[10]=(- 1.0f * QuadRenderer.this.zoom + offsetX);
        quadVertices[11]=(videoScale * 1.0f / viewHeight * QuadRenderer.this.zoom-offsetY);
        quadVertices[12]=(0.0f);
        quadVertices[13]=(0f);
        quadVertices[14]=(1f);

        quadVertices[15]=(1.0f * QuadRenderer.this.zoom + offsetX);
        quadVertices[16]=(videoScale * 1.0f / viewHeight * QuadRenderer.this.zoom-offsetY);
        quadVertices[17]=(0.0f);
        quadVertices[18]=(1f);
        quadVertices[19]=(1f);

        // 转成属性数据
        vertexBuffer.vertexArray = new VertexBuffer(quadVertices, 2);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        // 将顶点中的顶点坐标与纹理坐标传递给OpenGL ES
        ((VertexBuffer) vertexBuffer.vertexArray)
                .setVertexAttribPointer(0, program.positionLocation, 3, 20);
        ((VertexBuffer) vertexBuffer.vertexArray)
                .setVertexAttribPointer(3, program.texCoordLocation, 2, 20);
        // 绘制矩形
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * 初始化顶点数据。
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // 初始化顶点数据
        vertexBuffer = new VertexBuffer(quadVertices, 3);
    }
}
