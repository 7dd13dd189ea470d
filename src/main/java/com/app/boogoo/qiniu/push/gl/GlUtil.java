/*
 * Turns two raw resource ids into a linked GLES 2.0 program: readRaw loads each file as UTF-8
 * text, loadShader compiles it, and createProgramFromResources attaches and links both. A failure
 * at any stage is logged and returns 0 after the GL objects made so far are deleted, while a
 * pending GL error after a create call throws through checkGlError instead. Every call needs a
 * current GL context on the calling thread.
 */
package com.app.boogoo.qiniu.push.gl;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * GL helpers of the push filters: builds a shader program from two raw resources and checks for
 * GL errors.
 */
public class GlUtil {
    private static final String TAG = "GlUtil";

    /** Compiles and links the vertex and fragment shaders in the raw resources; 0 on failure. */
    public static int createProgramFromResources(Context context, int vertexRes, int fragmentRes) {
        String vertexSource = readRaw(context, vertexRes);
        String fragmentSource = readRaw(context, fragmentRes);
        // If either resource fails to read, the method stops before any GL object exists, so
        // nothing needs deleting.
        if (vertexSource == null || fragmentSource == null) {
            return 0;
        }
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        // A pending GL error throws here, before the zero check below gets a chance to return 0.
        checkGlError("glCreateProgram");
        if (program == 0) {
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return 0;
        }
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Could not link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return 0;
        }
        return program;
    }

    /** Throws when the last GL call left an error. */
    public static void checkGlError(String op) {
        // glGetError returns and clears one error flag per call, so a single check reports only
        // one of several pending errors.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            // For example, error 1282 gives "glError 0x502".
            String msg = op + ": glError 0x" + Integer.toHexString(error);
            Log.e(TAG, msg);
            throw new RuntimeException(msg);
        }
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        checkGlError("glCreateShader type=" + type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // Zero is GL_FALSE, meaning the compile failed; the log is read before the shader is
        // deleted.
        if (compiled[0] == 0) {
            Log.e(TAG, "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static String readRaw(Context context, int res) {
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(res);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // The loop runs until read returns -1 at end of stream, adding at most 1024 bytes to
            // out per pass.
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Could not read shader " + res, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
