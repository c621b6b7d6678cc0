package com.a2.bomb;

import android.view.KeyEvent;

import com.a2.bomb.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app on the device stand-in before each test, closes it after, and brings it to the
 * screens that the tests need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Launched {
    static final int ENTER = KeyEvent.KEYCODE_ENTER, SPACE = KeyEvent.KEYCODE_SPACE,
            ALT = KeyEvent.KEYCODE_ALT_LEFT, UP = KeyEvent.KEYCODE_DPAD_UP,
            DOWN = KeyEvent.KEYCODE_DPAD_DOWN, LEFT = KeyEvent.KEYCODE_DPAD_LEFT,
            RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT;

    Device device;
    Bomb bomb;

    @Before
    public void launch() {
        device = new Device();
        bomb = Bomberman.getInstance().bomb;
    }

    @After
    public void close() throws InterruptedException {
        if (!device.app.isDestroyed()) {
            device.close();
        }
    }

    /** Restarts the app, as a user would. */
    void restart() throws InterruptedException {
        close();
        launch();
    }

    /** From the intro or the main menu: the given menu item (0 START, 1 CONTINUE), through the stage message. */
    SGameScreen play(int item) {
        if (bomb._screen instanceof SFirstScreen) {
            device.key(ENTER);
        }
        for (int i = 0; i < item; i++) {
            device.key(DOWN);
        }
        device.key(ENTER);
        device.frame();
        return pastMessage();
    }

    /** Ends the message on screen as its time would, and returns the game screen behind it. */
    SGameScreen pastMessage() {
        SShowMessage message = (SShowMessage) bomb._screen;
        message.startTime -= message.delay + 1;
        device.frame();
        return (SGameScreen) bomb._screen;
    }

    /** Frames in real time until the condition holds, for at most the given milliseconds. */
    void runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            device.run(16);
        }
    }

    /** Leaves only the walls on the map and only the player, at cell (1, 1). */
    static void openMap(SGameScreen game) {
        game.B_FreeAllObj();
        for (int i = 0; i < SGameScreen.MAP_W; i++) {
            for (int j = 0; j < SGameScreen.MAP_H; j++) {
                if (game.map[i][j].type != 1) {
                    game.map[i][j].type = 0;
                }
                game.map[i][j].hide_obj = 0;
            }
        }
        game.game_level.b_bonus_level = false;
        game.bomb.game_state.frags = 0;
        game.player.x = game.player.y = 32;
    }

    /** Puts a new object of the given type on cell (x, y). */
    static GameObject put(SGameScreen game, int type, int x, int y) {
        return GameObject.B_CreateObj(game.B_AllocObj(), type, x * 32, y * 32);
    }

    static List<GameObject> objects(SGameScreen game, int type) {
        List<GameObject> found = new ArrayList<>();
        for (GameObject o : game.obj) {
            if (o != null && o.type == type) {
                found.add(o);
            }
        }
        return found;
    }

    /** The state as saved, JSON under "state" in the app's preferences. */
    static GameState saved() {
        return GameState.fromJson(RuntimeEnvironment.getApplication().getSharedPreferences("bomb", 0).getString("state", ""));
    }

    /** What the analytics stand-in wrote to the Android log. */
    static List<String> analytics() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
