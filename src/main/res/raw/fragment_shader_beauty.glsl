// "Beauty" filter: smooths skin by mixing each pixel with the average of its neighbours
// (singleStepOffset = one step in texture coordinates), weighted so that edges are kept,
// then brightens the result a little.
#extension GL_OES_EGL_image_external : require
precision mediump float;
varying vec2 vTextureCoord;
uniform samplerExternalOES uTexture;
uniform vec2 singleStepOffset;

void main() {
    vec4 centre = texture2D(uTexture, vTextureCoord);
    vec3 sum = centre.rgb;
    float total = 1.0;
    for (int x = -2; x <= 2; x++) {
        for (int y = -2; y <= 2; y++) {
            if (x == 0 && y == 0) {
                continue;
            }
            vec2 offset = vec2(float(x), float(y)) * singleStepOffset * 0.5;
            vec3 neighbour = texture2D(uTexture, vTextureCoord + offset).rgb;
            // Neighbours that differ a lot (edges, eyes, hair) count for less.
            float weight = 1.0 - clamp(distance(neighbour, centre.rgb) * 3.0, 0.0, 1.0);
            sum += neighbour * weight;
            total += weight;
        }
    }
    vec3 smoothed = sum / total;
    vec3 result = mix(centre.rgb, smoothed, 0.7);
    result = clamp(result * 1.05 + vec3(0.02), 0.0, 1.0);
    gl_FragColor = vec4(result, centre.a);
}
