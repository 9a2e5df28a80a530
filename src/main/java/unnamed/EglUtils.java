/*
 * Finds the largest texture size the device's OpenGL ES driver accepts by creating a throwaway EGL
 * context and asking it. getMaxTextureSize picks the EGL14 path on API 17 and above and the EGL10
 * path below that. Each query method initialises the default display, chooses an RGB pbuffer
 * config, creates a 64 by 64 pbuffer surface and a context, makes them current, reads
 * GL_MAX_TEXTURE_SIZE, then unbinds, destroys and terminates everything. A result of 0 means no
 * config matched or the query threw.
 */
package unnamed;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * 查询当前设备支持的最大纹理尺寸
 * <p>
 */

public class EglUtils {

    @TargetApi(14)
    public static int queryMaxTextureSizeEgl10() {
        //get the EGL10
        EGL10 egl = (EGL10) EGLContext.getEGL();

        //get the display
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        //initialize the display
        int version[] = new int[2];
        egl.eglInitialize(display, version);

        //get the configuration
        int configurationAttributes[] =
                {
                        EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                        EGL10.EGL_LEVEL, 0,
                        EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                        EGL10.EGL_NONE
                };
        EGLConfig[] configurations = new EGLConfig[1];
        int configurationsNumber[] = new int[1];
        // Asks for at most one matching config; configurationsNumber[0] holds how many were found,
        // so 0 means no RGB pbuffer config exists and the method returns before creating anything.
        egl.eglChooseConfig(display, configurationAttributes, configurations, 1, configurationsNumber);
        if (configurationsNumber[0] == 0)
            return 0;
        EGLConfig configuration = configurations[0];


        //create a PBuffer surface
        int surfaceAttributes[] = {
                EGL10.EGL_WIDTH, 64,
                EGL10.EGL_HEIGHT, 64,
                EGL10.EGL_NONE
        };
        // A small offscreen pbuffer is enough because the query only needs some current surface
        // and context, not a visible window.
        EGLSurface surface = egl.eglCreatePbufferSurface(display, configuration, surfaceAttributes);


        //create the OpenGL context
        int contextAttributes[] = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 1,
                EGL10.EGL_NONE
        };
        EGLContext eglContext = egl.eglCreateContext(display, configuration, EGL10.EGL_NO_CONTEXT, contextAttributes);

        // glGetIntegerv reads from the context current on this thread, so this binding has to come
        // before the query.
        egl.eglMakeCurrent(display, surface, surface, eglContext);

        //run the query
        int maxTextureSize[] = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

        //destory the context
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        // The context was unbound just above, before the surface and context are destroyed and the
        // display terminated, so no EGL state is left on this thread.
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, eglContext);
        egl.eglTerminate(display);

        return maxTextureSize[0];
    }

    @TargetApi(17)
    public static int queryMaxTextureSizeEgl14() {
        // get the display
        android.opengl.EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        // initialise the display
        int version[] = new int[2];
        // EGL14 writes the major version into version[0] and the minor into version[1] through the
        // two offsets.
        EGL14.eglInitialize(display, version, 0, version, 1);

        // get the confguration
        int configurationAttributes[] = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        android.opengl.EGLConfig configurations[] = new android.opengl.EGLConfig[1];
        int configurationsNumber[] = new int[1];
        // Unlike the EGL10 path, this config also requires OpenGL ES 2 rendering, matching the
        // version 2 context created below.
        EGL14.eglChooseConfig(display, configurationAttributes, 0, configurations, 0, configurations.length, configurationsNumber, 0);
        if (configurationsNumber[0] == 0) {
            return 0;
        }
        android.opengl.EGLConfig configuration = configurations[0];

        // create a PBuffer surface
        int surfaceAttributes[] = {
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };
        android.opengl.EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configuration, surfaceAttributes, 0);

        // create the context
        int contextAttributes[] = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        android.opengl.EGLContext eglContext = EGL14.eglCreateContext(display, configuration, EGL14.EGL_NO_CONTEXT, contextAttributes, 0);

        EGL14.eglMakeCurrent(display, surface, surface, eglContext);

        // run the query
        int maxTextureSize[] = new int[1];
        // GLES20 is queried because the context was created with client version 2.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

        //destroy the context
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, eglContext);
        EGL14.eglTerminate(display);

        return maxTextureSize[0];
    }

    public static int getMaxTextureSize() {
        try {
            // JELLY_BEAN_MR1 is API 17, the level EGL14 needs, so older devices fall back to the
            // javax EGL10 bindings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return queryMaxTextureSizeEgl14();
            } else {
                return queryMaxTextureSizeEgl10();
            }
        } catch (Exception ex) {
            // Failures are only logged at debug level, and the method then returns 0 as in the
            // no-config case.
            Log.d("EglUtils", "getMaxTextureSize: ", ex);
        }
        return 0;
    }

}
