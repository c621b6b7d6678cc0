package com.a2.bomb.device;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Starts the app on the device stand-in and plays the keys named on standard input, one a line
 * (up, down, left, right, space, alt, enter); the end of input closes the app. The app's log is
 * written to standard output. Run by JUnitCore from the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    private static final String END = "\u0000";

    @Test
    public void play() throws Exception {
        Map<String, Integer> keys = new HashMap<>();
        keys.put("up", KeyEvent.KEYCODE_DPAD_UP);
        keys.put("down", KeyEvent.KEYCODE_DPAD_DOWN);
        keys.put("left", KeyEvent.KEYCODE_DPAD_LEFT);
        keys.put("right", KeyEvent.KEYCODE_DPAD_RIGHT);
        keys.put("space", KeyEvent.KEYCODE_SPACE);
        keys.put("alt", KeyEvent.KEYCODE_ALT_LEFT);
        keys.put("enter", KeyEvent.KEYCODE_ENTER);

        ShadowLog.stream = System.out;
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line.trim().toLowerCase());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();

        Device device = new Device();
        for (String line; !END.equals(line = lines.poll()); ) {
            if (line != null) {
                Integer keycode = keys.get(line);
                if (keycode == null) {
                    System.out.println("keys: " + keys.keySet());
                } else {
                    device.press(keycode);
                    device.run(150);
                    device.release(keycode);
                }
            }
            device.run(16);
        }
        device.close();
    }
}
