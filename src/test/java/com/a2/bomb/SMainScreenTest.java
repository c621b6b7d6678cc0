/*
 * Checks the main menu: its three items wrap under the cursor while the menu music plays, START
 * and CONTINUE start from fresh or saved state, and the blog item opens a view intent. The items
 * are 0 START, 1 CONTINUE and 2 the blog, reached with UP, DOWN and ENTER.
 */
package com.a2.bomb;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SMainScreenTest extends Launched {

    @Test
    public void cursorWrapsOverTheItemsWhileTheMusicPlays() throws Exception {
        bomb.game_state.top_score = 900;
        bomb.B_SaveState();
        restart();
        SMainScreen menu = (SMainScreen) bomb._screen;
        assertEquals(900, bomb.game_state.top_score);
        assertTrue(bomb.screen_main.isPlaying());
        // UP from item 0 wraps to 2, and DOWN from 2 wraps back to 0.
        device.key(UP);
        assertEquals(2, menu.menu_pn);
        device.key(DOWN);
        assertEquals(0, menu.menu_pn);
        device.key(DOWN);
        assertEquals(1, menu.menu_pn);
        device.key(ENTER);
        // Choosing an item stops the menu music.
        assertFalse(bomb.screen_main.isPlaying());
    }

    @Test
    public void startBeginsAtTheFirstLevelContinueAtTheSavedOne() throws Exception {
        bomb.game_state.offset_f = 3 * 84;
        bomb.game_state.score = 700;
        bomb.game_state.bombs_max = 3;
        bomb.B_SaveState();
        bomb.game_state.score = 0;
        // CONTINUE reloads the saved state: level 3 from offset 3 * 84, score 700 and bombs_max 3.
        SGameScreen game = play(1);
        assertEquals(3, game.game_level.level);
        assertEquals(700, bomb.game_state.score);
        assertEquals(3, bomb.game_state.bombs_max);

        restart();
        // START resets it: offset 84, level 1, score 0 and one bomb.
        game = play(0);
        assertEquals(84, bomb.game_state.offset_f);
        assertEquals(1, game.game_level.level);
        assertEquals(0, bomb.game_state.score);
        assertEquals(1, bomb.game_state.bombs_max);
    }

    @Test
    public void devBlogOpensTheBlog() {
        device.key(ENTER);
        device.key(UP);
        device.key(ENTER);
        // The blog item starts an ACTION_VIEW activity.
        Intent intent = shadowOf(device.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://dev-blog.example", intent.getDataString());
    }
}
