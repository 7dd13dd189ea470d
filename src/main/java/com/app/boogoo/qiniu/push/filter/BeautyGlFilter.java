/*
 * Draws like DefaultGlFilter but uses the beauty fragment shader. It also sets one extra uniform,
 * singleStepOffset, to a fixed pair after the base attributes, while the program is in use.
 */
package com.app.boogoo.qiniu.push.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.app.boogoo.R;
import com.app.boogoo.qiniu.push.gl.GlUtil;

import java.nio.FloatBuffer;

public class BeautyGlFilter extends DefaultGlFilter {

    /**
     * Assigned by initLocations during the superclass constructor. An initializer here would run
     * after that constructor and reset it.
     */
    private int singleStepOffsetLocation;
    /**
     * Static, so it already exists when the superclass constructor calls the overridden methods.
     */
    private static final float[] texelOffset = new float[]
        {2f / 90, 2f / 160};

    public BeautyGlFilter(Context context) {
        super(context);
    }

    @Override
    protected int createProgram(Context context) {
        return GlUtil.createProgramFromResources(context,
                R.raw.vertex_shader, R.raw.fragment_shader_beauty);
    }

    @Override
    protected void initLocations() {
        super.initLocations();
        singleStepOffsetLocation = GLES20.glGetUniformLocation(program,
                "singleStepOffset");
    }

    @Override
    protected void setupAttributes(float[] mvpMatrix, FloatBuffer texVertices,
                                   int coordsPerVertex, int vertexStride,
                                   FloatBuffer texCoords, int texStride) {
        super.setupAttributes(mvpMatrix, texVertices, coordsPerVertex,
                vertexStride, texCoords, texStride);
        GLES20.glUniform2fv(singleStepOffsetLocation, 1, texelOffset, 0);
    }
}
