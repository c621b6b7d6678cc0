/*
 * Plays levels through the real input and frame loop: a level's start with its log entry, stage
 * message and built map, player movement and bombs, enemies, bonuses, pause and background, and a
 * level's end by clearing it, by dying, or by running out of lives. Tests begin with play(0) and
 * usually openMap, then set GameState fields or map cells to stage a case and run frames, in real
 * time where a timer has to pass.
 */
package com.a2.bomb;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A level, from its start to its end. */
public class SGameScreenTest extends Launched {

    @Test
    public void levelStartLogsShowsAnAdAndTheStageThenBuildsTheMap() throws Exception {
        // Intro, then START; the level start is logged before any frame runs.
        device.key(ENTER);
        device.key(ENTER);
        assertTrue(analytics().contains("event Play_Level {level=1, is_bonus=false}"));
        device.frame();
        SShowMessage message = (SShowMessage) bomb._screen;
        assertEquals("STAGE  1", message.str);
        // The message lasts 3000 ms, so a wait of up to 4000 ms in real time reaches the game
        // screen.
        assertEquals(3000, message.delay);
        runUntil(() -> bomb._screen instanceof SGameScreen, 4000);
        SGameScreen game = (SGameScreen) bomb._screen;
        // A short UP tap barely moves the player from cell (1, 1).
        device.press(UP);
        device.release(UP);
        assertEquals(32, game.player.x, 0);
        assertEquals(32, game.player.y, 8);
        // No ad on the first level; ad_show turns true when the next level starts.
        assertFalse(game.ad_show);
        int blocks = 0, doors = 0, bonuses = 0;
        for (int i = 0; i < SGameScreen.MAP_W; i++) {
            for (int j = 0; j < SGameScreen.MAP_H; j++) {
                MapCell cell = game.map[i][j];
                // Walls are the border and every cell with both coordinates even.
                boolean wall = i == 0 || j == 0 || i == SGameScreen.MAP_W - 1 || j == SGameScreen.MAP_H - 1
                        || (i % 2 == 0 && j % 2 == 0);
                assertEquals(wall, cell.type == 1);
                blocks += cell.type == 2 ? 1 : 0;
                doors += cell.hide_obj == 6 ? 1 : 0;
                bonuses += cell.hide_obj == 41 ? 1 : 0;
            }
        }
        // The map holds 41 blocks, 249 / 6 in integer division, one hiding type 6 and one hiding
        // type 41, plus level 1's 4 type 21 enemies, which also set frags to 4.
        assertEquals(249 / 6, blocks);
        assertEquals(1, doors);
        assertEquals(1, bonuses);
        assertEquals(4, objects(game, 21).size());
        assertEquals(4, bomb.game_state.frags);

        game.B_NextLevel();
        device.frame();
        assertTrue(game.ad_show);
        assertEquals("STAGE  2", ((SShowMessage) bomb._screen).str);
    }

    @Test
    public void playerMovesAndBombsBreakBlocksChainAndKill() throws Exception {
        SGameScreen game = play(0);
        openMap(game);
        // Left from (1, 1) runs into the border wall, so x stays at 32.
        device.press(LEFT);
        device.run(200);
        device.release(LEFT);
        assertEquals(32, game.player.x, 0);
        // A block at (2, 1) stops the move right, keeping x below 33.
        game.map[2][1].type = 2;
        device.press(RIGHT);
        device.run(300);
        device.release(RIGHT);
        assertTrue(game.player.x < 33);
        game.map[2][1].type = 0;

        // With two bombs allowed, one goes at cell (2, 1) and two more are tried at (1, 1); the
        // third adds none.
        bomb.game_state.fair_powr = 2;
        bomb.game_state.bombs_max = 2;
        game.player.x = 64;
        device.key(SPACE);
        game.player.x = 32;
        device.key(SPACE);
        device.key(SPACE);
        assertEquals(2, bomb.game_state.bombs);
        assertEquals(4, game.map[1][1].type);
        game.map[1][3].type = 2;
        game.map[1][3].hide_obj = 41;
        put(game, 21, 3, 1);
        bomb.game_state.frags = 1;
        for (GameObject b : objects(game, 4)) {
            // The bomb on (1, 1) gets a short state and the one on (2, 1) a long one; both are
            // gone within the 2000 ms wait.
            b.state = b.x == 32 ? 100 : 5000;
        }
        runUntil(() -> objects(game, 61).size() == 1, 2000);
        assertEquals(0, bomb.game_state.bombs);
        // The player standing on (1, 1) dies; power 2 from (1, 1) breaks the block at (1, 3) and
        // shows its bonus, and power 2 from (2, 1) kills the enemy at (3, 1), bringing frags to 0
        // and the score to 100.
        assertEquals(1, game.player.state);
        assertEquals(0, game.map[1][3].type);
        assertEquals(1, objects(game, 41).size());
        assertEquals(0, bomb.game_state.frags);
        assertEquals(100, bomb.game_state.score);
    }

    @Test
    public void enemiesWanderChaseKillAndComeOutOfAHitDoor() throws Exception {
        SGameScreen game = play(0);
        openMap(game);
        // A walker at (1, 11) and a type 27 chaser at (6, 1), on the player's row.
        GameObject walker = put(game, 21, 1, 11);
        walker.mv = 2;
        GameObject chaser = put(game, 27, 6, 1);
        bomb.game_state.frags = 2;
        runUntil(() -> game.player.state == 1, 3000);
        assertEquals(1, game.player.state);
        assertTrue(chaser.x < 5 * 32);
        // x + 2y differs from its start value, 32 * 2 + 32 * 11 = 416, so the walker has left its
        // cell.
        assertNotEquals(32 * 2 + 32 * 11, (int) (walker.x + 2 * walker.y));

        put(game, 6, 3, 1);
        // Fire on the door releases 10 type 22 enemies, raising frags from 2 to 12.
        game.B_ExplosionFair(64, 32, 1, 2);
        assertEquals(10, objects(game, 22).size());
        assertEquals(12, bomb.game_state.frags);
    }

    @Test
    public void bonusesGiveTheirPowers() throws Exception {
        SGameScreen game = play(0);
        openMap(game);
        // Types 41 to 47 are picked up one per frame, at 500 points each, 3500 in all.
        for (int type = 41; type <= 47; type++) {
            put(game, type, 1, 1);
            device.frame();
        }
        GameState state = bomb.game_state;
        assertEquals(2, state.fair_powr);
        assertEquals(2, state.bombs_max);
        assertTrue(state.b_speed && state.b_once && state.b_remote_control && state.b_once_bomb && state.b_once_fair);
        assertEquals(7 * 500, state.score);
        assertSame(bomb.game_play_get_bonus, bomb.bg_music);

        // With remote control, the bomb stays armed until ALT sets it off, and the player on the
        // bomb's cell survives the blast.
        device.key(SPACE);
        GameObject placed = objects(game, 4).get(0);
        device.run(100);
        assertEquals(GameObjectState.B_OBJ_STATE_BOMB, placed.state);
        device.key(ALT);
        assertEquals(0, objects(game, 4).size());
        device.run(100);
        assertEquals(0, game.player.state);

        // With these bonuses the player walks through a block at (2, 1) and a bomb cell at (3, 1).
        game.map[2][1].type = 2;
        game.map[3][1].type = 4;
        device.press(RIGHT);
        device.run(800);
        device.release(RIGHT);
        assertTrue(game.player.x > 3 * 32);
    }

    @Test
    public void enterPausesAndPlayGoesOnFromTheResume() throws Exception {
        SGameScreen game = play(0);
        openMap(game);
        game.player.x = 10 * 32;
        device.press(LEFT);
        // ENTER pauses with LEFT still held from cell (10, 1).
        device.key(ENTER);
        assertTrue(bomb.game_state.pause);
        float x = game.player.x;
        // Nothing moves during a paused second, even with RIGHT tapped, and the held LEFT keeps mv
        // at 1.
        device.key(RIGHT);
        device.run(1000);
        assertEquals(x, game.player.x, 0);
        assertEquals(1, game.player.mv);
        device.key(ENTER);
        assertFalse(bomb.game_state.pause);
        // After the resume, less than 16 pixels of movement have passed.
        assertTrue(x - game.player.x < 16);
        // Nor does play jump on from the time that the app spent in the background.
        x = game.player.x;
        device.away(1000);
        assertTrue(x - game.player.x < 16);
        device.release(LEFT);
    }

    @Test
    public void aClearedLevelGivesPointsALifeAndTheNextLevelAndIsSaved() throws Exception {
        SGameScreen game = play(0);
        openMap(game);
        // The door on the player's cell with frags at 0 ends the level at once.
        put(game, 6, 1, 1);
        device.frame();
        assertTrue(bomb.game_state.level_end);
        runUntil(() -> bomb._screen instanceof SShowMessage, 4000);
        assertEquals("STAGE  2", ((SShowMessage) bomb._screen).str);
        // Clearing gives 500 points, lives go from 2 to 3, and offset 2 * 84 is saved for level 2.
        assertEquals(500, bomb.game_state.score);
        assertEquals(3, bomb.game_state.lives);
        assertEquals(2 * 84, saved().offset_f);
    }

    @Test
    public void deathCostsALifeAndABonusAndGameOverSavesAndGoesToTheMenu() throws Exception {
        SGameScreen game = play(0);
        openMap(game);
        bomb.game_state.score = 1234;
        bomb.game_state.b_remote_control = true;
        // The player is set dying, so the next frame ends the level.
        game.player.state = 1;
        game.player.frame = 7;
        game.player.ot_a = 0;
        device.frame();
        assertTrue(bomb.game_state.level_end);
        runUntil(() -> bomb._screen instanceof SShowMessage, 4000);
        // The level restarts with lives down from 2 to 1 and remote control taken, the second
        // bonus in the loss order.
        assertEquals("STAGE  1", ((SShowMessage) bomb._screen).str);
        assertEquals(1, bomb.game_state.lives);
        assertFalse(bomb.game_state.b_remote_control);

        bomb.game_state.lives = 0;
        // With no lives left, game over shows its message in front of the menu and saves 1234 as
        // the top score.
        game.B_GameOver();
        SShowMessage over = (SShowMessage) bomb._screen;
        assertEquals("GAME OVER", over.str);
        assertTrue(over.screen instanceof SMainScreen);
        assertEquals(1234, saved().top_score);
    }
}
