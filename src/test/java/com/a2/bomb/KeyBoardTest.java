/*
 * Checks the on-screen keys and the view around the play area: that the keys show only while
 * needed, that taps, drags and mouse hovers press or leave their keys as they should, and how a
 * resize sizes and centres the view. Keys are found by hit-testing the stage at their centres,
 * with the screen's downward y flipped against Device.HEIGHT into the stage's upward y.
 */
package com.a2.bomb;

import android.view.MotionEvent;

import com.a2.bomb.device.Device;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The on-screen keys and the view around the play area. */
public class KeyBoardTest extends Launched {
    // Centres of the keys on the 800x480 screen
    static final int[] KEY_ENTER = {56, 56}, KEY_ALT = {56, 344}, KEY_SPACE = {56, 424},
            KEY_UP = {664, 264}, KEY_LEFT = {584, 344};

    boolean shown(int[] key) {
        // The hit lands on a child of the key, so its parent is what gets checked.
        return Bomberman.getInstance().stage.hit(key[0], Device.HEIGHT - key[1], true).getParent() instanceof KeyButton;
    }

    void tap(int[] key) {
        device.touch(MotionEvent.ACTION_DOWN, key[0], key[1]);
        device.touch(MotionEvent.ACTION_UP, key[0], key[1]);
    }

    /** What a desktop stage fires at a key as the mouse moves over or off it with no button held. */
    void hover(int[] key, InputEvent.Type type) {
        Actor button = Bomberman.getInstance().stage.hit(key[0], Device.HEIGHT - key[1], true).getParent();
        InputEvent event = new InputEvent();
        event.setType(type);
        // Pointer -1 is what a Stage uses for mouse-move enter and exit events.
        event.setPointer(-1);
        button.fire(event);
    }

    @Test
    public void touchKeysPressTheirKeysAndShowOnlyWhileNeeded() {
        assertFalse(shown(KEY_LEFT));
        // With the keys hidden on the intro, a tap on LEFT's spot presses nothing.
        tap(KEY_LEFT);
        assertTrue(bomb._screen instanceof SFirstScreen);
        tap(KEY_ENTER);
        assertTrue(bomb._screen instanceof SMainScreen);

        SGameScreen game = play(0);
        openMap(game);
        device.frame();
        assertTrue(shown(KEY_LEFT) && shown(KEY_SPACE));
        assertFalse(shown(KEY_ALT));
        // Moving over or off a key must neither press nor release: mv stays 0 over the key, and
        // after a real LEFT press it stays 1 when the mouse leaves.
        hover(KEY_LEFT, InputEvent.Type.enter);
        assertEquals(0, game.player.mv);
        device.press(LEFT);
        hover(KEY_LEFT, InputEvent.Type.exit);
        assertEquals(1, game.player.mv);
        device.release(LEFT);
        device.touch(MotionEvent.ACTION_DOWN, KEY_LEFT[0], KEY_LEFT[1]);
        assertEquals(1, game.player.mv);
        // Dragging a held touch from LEFT onto UP switches the move from 1 to 4 without lifting.
        device.touch(MotionEvent.ACTION_MOVE, KEY_UP[0], KEY_UP[1]);
        assertEquals(4, game.player.mv);
        device.touch(MotionEvent.ACTION_UP, KEY_UP[0], KEY_UP[1]);
        // Lifting on UP, then a frame, leaves the player still.
        device.frame();
        assertEquals(0, game.player.mv);

        // With bombs_max still 1 from START, one bomb uses it up, so the SPACE key hides.
        tap(KEY_SPACE);
        assertEquals(1, bomb.game_state.bombs);
        assertFalse(shown(KEY_SPACE));
    }

    @Test
    public void landscapeWidensTheViewPortraitKeepsItAndThePlayAreaIsCentred() {
        // Landscape keeps the height at 464 and widens the view by the aspect ratio, 1920 / 1080 *
        // 464 ≈ 824.9, so the 608-wide play area is offset by (824.9 - 608) / 2 ≈ 108.4.
        Bomberman.getInstance().resize(1920, 1080);
        assertEquals(464, bomb.viewport_h, 0);
        assertEquals(1920 / 1080f * 464, bomb.viewport_w, 0.01);
        assertEquals((bomb.viewport_w - 608) / 2, bomb._screen.B_GetOffsetX(), 0.01);
        // Portrait keeps the plain 608 x 464 view, leaving no offset.
        Bomberman.getInstance().resize(480, 800);
        assertEquals(608, bomb.viewport_w, 0);
        assertEquals(464, bomb.viewport_h, 0);
        assertEquals(0, bomb._screen.B_GetOffsetX(), 0);
    }
}
