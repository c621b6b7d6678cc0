package com.a2.bomb.device;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.a2.bomb.AndroidLauncher;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * Device stand-in under Robolectric: starts AndroidLauncher on a landscape 800x480 surface whose
 * frames are driven from here, since the GL thread never renders. Its GL answers only what libGDX
 * asks (shaders compile and link, nothing is drawn) and MediaPlayer gets media info for any file.
 */
public class Device {
    public static final int WIDTH = 800;
    public static final int HEIGHT = 480;

    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher app;
    public final AndroidGraphics graphics;

    public Device() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        app = controller.get();
        graphics = (AndroidGraphics) app.getGraphics();
        graphics.setGL20(new AndroidGL20() {
            @Override
            public void glGetShaderiv(int shader, int pname, IntBuffer params) {
                params.put(0, 1);
            }

            @Override
            public void glGetProgramiv(int program, int pname, IntBuffer params) {
                params.put(0, 1);
            }

            @Override
            public String glGetString(int name) {
                return "";
            }
        });
        graphics.onSurfaceCreated(GL, null);
        graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
        // The first frame picks the first screen.
        frame();
    }

    /** One frame: what the UI thread was handed runs, then input and render. */
    public void frame() {
        shadowOf(Looper.getMainLooper()).idle();
        graphics.onDrawFrame(GL);
    }

    /** Frames in real time for the given milliseconds. */
    public void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            frame();
            Thread.sleep(16);
        } while (System.currentTimeMillis() < end);
    }

    public void press(int keycode) {
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
        frame();
    }

    public void release(int keycode) {
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keycode));
        frame();
    }

    public void key(int keycode) {
        press(keycode);
        release(keycode);
    }

    /** A touch at screen coordinates, as a MotionEvent action. */
    public void touch(int action, float x, float y) {
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        frame();
    }

    /** Finishes the app. */
    public void close() throws InterruptedException {
        withFrames(() -> {
            app.finish();
            controller.pause().stop().destroy();
        });
    }

    /** The app goes to the background, stays there for the given milliseconds with no frames, and comes back. */
    public void away(long millis) throws InterruptedException {
        withFrames(() -> controller.pause().stop());
        Thread.sleep(millis);
        controller.restart().start().resume();
        frame();
    }

    /** Runs a lifecycle step while frames go on from another thread, as libGDX waits for them. */
    private void withFrames(Runnable step) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        Thread frames = new Thread(() -> {
            while (!done.get()) {
                try {
                    graphics.onDrawFrame(GL);
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                } catch (RuntimeException e) {
                    // A failing frame must not keep the app from closing.
                }
            }
        });
        frames.start();
        step.run();
        done.set(true);
        frames.join();
    }
}
