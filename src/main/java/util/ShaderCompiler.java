package util;

import android.opengl.GLES30;

/**
 * Compiles one GLSL shader.
 */
public class ShaderCompiler {

    /**
     * Returns the shader id, or 0 when it does not compile.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES30.glCreateShader(type);
        if (shader == 0) return 0;
        GLES30.glShaderSource(shader, source);
        GLES30.glCompileShader(shader);
        int[] status = new int[1];
        GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            GLES30.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
