/*
 * Contract for drawing a texture with given geometry and an MVP matrix, resizing the output, and
 * freeing GL resources.
 */
package com.app.boogoo.qiniu.push.filter;

import java.nio.FloatBuffer;

public interface GlRenderer {

    void draw(float[] mvpMatrix, FloatBuffer texVertices, int firstVertex, int vertexCount, int coordsPerVertex, int vertexStride,
              FloatBuffer texCoords, int textureId, int texStride);

    void setSize(int width, int height);

    void release();

}
