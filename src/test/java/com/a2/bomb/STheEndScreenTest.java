/*
 * Checks the end screen: finishing from offset 8 * 84 saves offset 0, the figures walk right, and
 * once the last one passes the view's width the menu returns.
 */
package com.a2.bomb;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class STheEndScreenTest extends Launched {

    @Test
    public void afterTheLastLevelTheFiguresWalkAcrossThenTheMenu() throws Exception {
        SGameScreen game = play(0);
        bomb.game_state.offset_f = 8 * 84;
        game.B_NextLevel();
        STheEndScreen end = (STheEndScreen) bomb._screen;
        assertEquals(0, saved().offset_f);
        float x = end.o_player.x;
        device.run(200);
        assertTrue(end.o_player.x > x);
        // With the player and the first figure at the right edge, the next frame makes that figure
        // the current one.
        end.o_player.x = end.o_obj0.x = bomb.viewport_w;
        device.frame();
        assertSame(end.o_obj0, end.currentObject);
        end.o_obj0.x = bomb.viewport_w * 1.5f;
        runUntil(() -> bomb._screen instanceof SMainScreen, 4000);
        assertTrue(end.sc_end);
        assertTrue(bomb._screen instanceof SMainScreen);
    }
}
