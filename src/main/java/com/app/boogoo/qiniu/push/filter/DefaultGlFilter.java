/*
 * Draws one external OES texture as a triangle strip, using a shader program built from raw
 * resources. The constructor compiles the program and looks up its uniform and attribute
 * locations. draw then runs the GlFilter steps in a fixed order: use the program, bind the texture
 * to unit 0, set the matrix and vertex attributes, clear and draw, then undo each step in reverse.
 * Subclasses change the shader through createProgram and add uniforms by extending initLocations
 * and setupAttributes.
 */
package com.app.boogoo.qiniu.push.filter;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.app.boogoo.R;
import com.app.boogoo.qiniu.push.gl.GlUtil;

import java.nio.FloatBuffer;

public class DefaultGlFilter extends GlFilter implements GlRenderer {
    protected int program;

    private int textureLocation;
    private int mvpMatrixLocation;
    private int positionLocation;
    private int textureCoordLocation;
    protected int width;
    protected int height;

    public DefaultGlFilter(Context context) {
        // GL calls here need a current GL context on the calling thread. A program id of 0 means
        // creation failed and aborts construction.
        program = createProgram(context);
        if (program == 0) {
            throw new RuntimeException("Unable to create program");
        }
        initLocations();
    }

    /**
     * Binding and unbinding both use this target, so textureId must name an external OES texture.
     */
    public int getTextureTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    @Override
    public void setSize(int width, int height) {
        // Zero sizes and repeats of the current size are ignored. The stored size serves
        // subclasses; draw here does not read it.
        if (width == 0 || height == 0) {
            return;
        }
        if (width==this.width && height == this.height) {
            return;
        }
        this.width = width;
        this.height = height;
    }

    @Override
    protected int createProgram(Context context) {
        return GlUtil.createProgramFromResources(context, R.raw.vertex_shader, R.raw.fragment_shader_no_filter);
    }

    @Override
    protected void initLocations() {
        textureLocation = GLES20.glGetUniformLocation(program, "uTexture");
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        textureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
    }

    @Override
    public void draw(float[] mvpMatrix, FloatBuffer texVertices, int firstVertex, int vertexCount, int coordsPerVertex, int vertexStride,
                     FloatBuffer texCoords, int textureId, int texStride) {

        GlUtil.checkGlError("draw start");

        useProgram();

        bindTexture(textureId);

        setupAttributes(mvpMatrix, texVertices, coordsPerVertex, vertexStride, texCoords, texStride);
        drawArrays(firstVertex, vertexCount);

        disableAttributes();

        unbindTexture();

        unuseProgram();
    }

    @Override
    protected void useProgram() {
        GLES20.glUseProgram(program);
    }

    @Override
    protected void bindTexture(int textureId) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(getTextureTarget(), textureId);
        // Points the sampler at unit 0, matching the glActiveTexture call above.
        GLES20.glUniform1i(textureLocation, 0);
    }

    @Override
    protected void setupAttributes(float[] mvpMatrix, FloatBuffer texVertices, int coordsPerVertex, int vertexStride, FloatBuffer texCoords, int texStride) {
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);

        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, texVertices);

        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        // Texture coordinates are always two floats per vertex, while positions take
        // coordsPerVertex.
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texCoords);

    }

    @Override
    protected void drawArrays(int offset, int count) {
        // Each draw clears the target to opaque black first, so earlier contents are replaced.
        GLES20.glClearColor(0f,0f,0f,1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, offset, count);
    }

    @Override
    protected void disableAttributes() {
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordLocation);
    }

    @Override
    protected void unbindTexture() {
        GLES20.glBindTexture(getTextureTarget(), 0);
    }

    @Override
    protected void unuseProgram() {
        GLES20.glUseProgram(0);
    }

    @Override
    public void release() {
        GLES20.glDeleteProgram(program);
        // -1 marks the program as deleted.
        program = -1;
    }

}
