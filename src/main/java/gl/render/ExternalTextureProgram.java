/*
 * Reads the positions of the a_Position and a_TextureCoordinates attributes and of the u_MVPMatrix
 * and u_STMatrix uniforms from the linked program. The superclass builds the program, and the
 * renderer later uses these positions to feed vertices and matrices. Under GL rules a name that is
 * missing or unused in the shaders yields -1.
 */
package gl.render;

import android.content.Context;
import android.opengl.GLES30;

import com.cy.library_media.R;

/**
 * 创建一个通用的渲染器和纹理的绑定处理
 */
public class ExternalTextureProgram extends ShaderProgram {
    // 着色器中attribute与uniform变量的位置索引值
    // 流程数据，赋值后不变
    public int positionLocation;
    public int texCoordLocation;
    public int mvpMatrixLocation;
    public int stMatrixLocation;
    // 流程数据，固定不变数据直接传入（静态变量）
    public static final int vertexShaderRes = R.raw.default_vertex_shader;
    public static final int fragmentShaderRes = R.raw.default_fragment_shader;
    // 继承的时候就有了和渲染器关联的上下文
    public ExternalTextureProgram(Context context, int vertexShaderResourceId, int fragmentShaderResourceId) {
        super(context, vertexShaderResourceId, fragmentShaderResourceId);
        // 获取和顶点、片段着色器的变量存放数据位置值
        positionLocation = GLES30.glGetAttribLocation(programId, "a_Position");
        texCoordLocation = GLES30.glGetAttribLocation(programId, "a_TextureCoordinates");
        mvpMatrixLocation = GLES30.glGetUniformLocation(programId, "u_MVPMatrix");
        stMatrixLocation = GLES30.glGetUniformLocation(programId, "u_STMatrix");
    }
}
