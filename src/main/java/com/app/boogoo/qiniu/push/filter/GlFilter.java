/*
 * Declares the steps of a shader filter: create the program and look up locations once, then use,
 * bind, set attributes, draw, disable, unbind and unuse for each frame. DefaultGlFilter calls them
 * in that order.
 */
package com.app.boogoo.qiniu.push.filter;

import android.content.Context;

import java.nio.FloatBuffer;

public abstract class GlFilter {
    protected abstract int createProgram(Context context);

    protected abstract void initLocations();

    protected abstract void bindTexture(int textureId);

    protected abstract void drawArrays(int offset, int count);

    protected abstract void setupAttributes(float[] mvpMatrix, FloatBuffer texVertices, int coordsPerVertex, int vertexStride,
                                            FloatBuffer texCoords, int texStride);

    protected abstract void useProgram();

    protected abstract void disableAttributes();

    protected abstract void unbindTexture();

    protected abstract void unuseProgram();
}
