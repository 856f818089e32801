package buffer;

import android.opengl.GLES30;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Vertex data in native memory, handed to GL attribute by attribute.
 */
public class VertexBuffer {
    public final FloatBuffer floatBuffer;
    public final int componentCount;
    /**
     * The buffer the current vertices stand in; replaced whenever they change.
     */
    public Object vertexArray;

    public VertexBuffer(float[] data, int componentCount) {
        this.componentCount = componentCount;
        floatBuffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        floatBuffer.put(data);
        floatBuffer.position(0);
    }

    /**
     * offset in floats, stride in bytes.
     */
    public void setVertexAttribPointer(int offset, int location, int count, int stride) {
        floatBuffer.position(offset);
        GLES30.glVertexAttribPointer(location, count, GLES30.GL_FLOAT, false, stride, floatBuffer);
        GLES30.glEnableVertexAttribArray(location);
        floatBuffer.position(0);
    }
}
