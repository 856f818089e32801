/*
 * Builds a GL program from a vertex and a fragment shader stored as raw resources: it reads the
 * sources, compiles both through ShaderCompiler, then links them. Must run while a GL context is
 * current, which is why ExternalTextureProgram is created inside onSurfaceCreated. When creation
 * or linking fails, programId ends up 0.
 */
package gl.render;

import android.content.Context;
import android.opengl.GLES30;

import util.ShaderCompiler;

/**
 * 根据片元和顶点着色代码，生成一个完整渲染器程序
 * 其他渲染器作为子类，而且继承的时候就有了和渲染器关联的上下文
 */
public abstract class ShaderProgram {
    // 着色器程序id，链接失败时为0
    public final int programId;
    //基类构造函数处理流程，着色器资源id直接传入
    public ShaderProgram(Context context, int vertexShaderResourceId, int fragmentShaderResourceId) {
        // 编译着色器(片元与顶点着色器）读取代码 -------------
        String vertexShaderSource = ResourceReader.readRawResource(context, vertexShaderResourceId);
        String fragmentShaderSource = ResourceReader.readRawResource(context, fragmentShaderResourceId);
        // 编译顶点与片元着色器
        int vertexShader = ShaderCompiler.compileShader(GLES30.GL_VERTEX_SHADER, vertexShaderSource);
        int fragmentShader = ShaderCompiler.compileShader(GLES30.GL_FRAGMENT_SHADER, fragmentShaderSource);
        // 链接着色器程序，失败时删除并置0
        int program = GLES30.glCreateProgram();
        // glCreateProgram returns 0 when it cannot create a program, in which case attach and link
        // are skipped.
        if (program != 0) {
            GLES30.glAttachShader(program, vertexShader);
            GLES30.glAttachShader(program, fragmentShader);
            GLES30.glLinkProgram(program);
            final int[] linkStatus = new int[1];
            GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, linkStatus, 0);
            GLES30.glGetProgramInfoLog(program);
            // A failed link deletes the program and leaves 0.
            if (linkStatus[0] == 0) {
                GLES30.glDeleteProgram(program);
                program = 0;
            }
        }
        // Deleting shaders after linking only marks them; GL frees them once the program no longer
        // holds them, and the linked program keeps working.
        GLES30.glDeleteShader(vertexShader);
        GLES30.glDeleteShader(fragmentShader);
        GLES30.glValidateProgram(program);
        final int[] validateStatus = new int[1];
        GLES30.glGetProgramiv(program, GLES30.GL_VALIDATE_STATUS, validateStatus, 0);
        GLES30.glGetProgramInfoLog(program);
        programId = program;
    }
}
