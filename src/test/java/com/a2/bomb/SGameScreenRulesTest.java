/*
 * Checks the rules that play on a level rests on, mostly by calling SGameScreen methods directly
 * on a map that openMap has cleared: level records, the bonus stage, how fire spreads and what it
 * breaks, bonus caps and the order they are lost in, path search, the timer, and enemies released
 * from a hit door. Cells are 32 pixels, so cell (x, y) sits at pixel (x * 32, y * 32), the
 * convention both put and at follow.
 */
package com.a2.bomb;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules that play on a level rests on. */
public class SGameScreenRulesTest extends Launched {

    /**
     * Matches exact pixel positions, so an object part way between cells is not found.
     */
    static boolean at(SGameScreen game, int type, int x, int y) {
        for (GameObject o : objects(game, type)) {
            if (o.x == x * 32 && o.y == y * 32) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void levelRecordsAndTheBonusStage() {
        SGameScreen game = play(0);
        // Offset 84 reads level 1, whose first object entry is 4 objects of type 21.
        GameLevel first = game.B_LoadLevel(84);
        assertEquals(1, first.level);
        assertEquals(41, first.bonus_in_level);
        assertEquals(4, first.objs[0].counts);
        assertEquals(21, first.objs[0].type);
        // The record at 9 * 84 marks the end; reading far past the file gives an empty record with
        // no end flag and zero counts instead of failing.
        assertTrue(game.B_LoadLevel(9 * 84).b_the_end);
        GameLevel pastTheFile = game.B_LoadLevel(20 * 84);
        assertFalse(pastTheFile.b_the_end);
        assertEquals(0, pastTheFile.objs[0].counts);

        // Record 4 is a bonus level: its message, a 30 timer and its own music.
        GameLevel bonus = game.B_LoadLevel(4 * 84);
        assertTrue(bonus.b_bonus_level);
        game.B_GamePlay(bonus);
        device.frame();
        assertEquals("BONUS STAGE", ((SShowMessage) bomb._screen).str);
        assertEquals(30, bomb.game_state.time);
        assertSame(bomb.game_play_bonus_stage, bomb.bg_music);
        pastMessage();
        // A bonus map is only empty cells and walls, with ten objects of the level's bonus type.
        for (MapCell[] column : game.map) {
            for (MapCell cell : column) {
                assertTrue(cell.type == 0 || cell.type == 1);
            }
        }
        assertEquals(10, objects(game, bonus.fg_bonus_level).size());
    }

    @Test
    public void fireStopsAtWallsAndBlocksBreaksBlocksAndRevealsTheDoor() throws Exception {
        SGameScreen game = play(0);
        openMap(game);
        // Bomb at cell (3, 1) with power 3; a plain block at (1, 1); a block hiding type 6 at (5,
        // 1); the player at (5, 5), out of reach.
        bomb.game_state.fair_powr = 3;
        game.player.x = game.player.y = 5 * 32;
        game.map[1][1].type = 2;
        game.map[5][1].type = 2;
        game.map[5][1].hide_obj = 6;
        put(game, 4, 3, 1).state = 0;
        game.map[3][1].type = 4;
        // Two frames are enough for the bomb put with state 0 to go off.
        device.frame();
        device.frame();
        assertTrue(at(game, 31, 3, 1));
        assertTrue(at(game, 33, 2, 1) && at(game, 33, 4, 1));
        assertTrue(at(game, 32, 3, 2) && at(game, 32, 3, 3) && at(game, 34, 3, 4));
        // Power 3 reaches up to 3 cells each way: left and right stop after one cell at the
        // blocks, up meets the border wall at once, and down runs all 3 ending in type 34, so 1 +
        // 1 + 3 = 5 pieces.
        assertEquals(5, objects(game, 33).size() + objects(game, 32).size() + objects(game, 34).size());
        // The plain block turns to type 3 under a type 38 object, while the block hiding type 6
        // becomes empty at once with that object on it.
        assertEquals(3, game.map[1][1].type);
        assertTrue(at(game, 38, 1, 1));
        assertEquals(0, game.map[5][1].type);
        assertTrue(at(game, 6, 5, 1));
        // The type 3 cell turns back to 0 as real time passes, within a second.
        runUntil(() -> game.map[1][1].type == 0, 1000);
        assertEquals(0, objects(game, 38).size());
    }

    @Test
    public void bonusesAreCappedAndLostOneALifeInTheirOrder() {
        SGameScreen game = play(0);
        openMap(game);
        GameState state = bomb.game_state;
        // Both already at 8, so picking up types 41 and 42 leaves them at 8.
        state.fair_powr = state.bombs_max = 8;
        put(game, 41, 1, 1);
        put(game, 42, 1, 1);
        device.frame();
        assertEquals(8, state.fair_powr);
        assertEquals(8, state.bombs_max);

        state.fair_powr = 1;
        state.bombs_max = 2;
        state.b_once_bomb = state.b_remote_control = state.b_once = state.b_speed = true;
        // Each call takes one bonus in turn: once_bomb, then remote control, then once, then one
        // from bombs_max (2 to 1).
        game.B_TakeAwayBonus();
        assertFalse(state.b_once_bomb);
        assertTrue(state.b_remote_control);
        game.B_TakeAwayBonus();
        assertFalse(state.b_remote_control);
        assertTrue(state.b_once);
        game.B_TakeAwayBonus();
        assertFalse(state.b_once);
        game.B_TakeAwayBonus();
        assertEquals(1, state.bombs_max);
        // A fifth call finds bombs_max and fair_powr at 1 and leaves them there, with speed still
        // kept.
        game.B_TakeAwayBonus();
        assertEquals(1, state.bombs_max);
        assertEquals(1, state.fair_powr);
        assertTrue(state.b_speed);
    }

    @Test
    public void pathSearchGoesRoundWallsAndThroughBlocksOnlyForTheOnes() {
        SGameScreen game = play(0);
        openMap(game);
        GameObject enemy = put(game, 27, 5, 3);
        // From cell (5, 3) the enemy reaches the player at (1, 1) over the open map.
        assertTrue(game.B_ExistenceOfPath(enemy, game.player, false));
        // Blocks on both cells next to (1, 1) cut the path unless the last argument lets the
        // search pass blocks.
        game.map[2][1].type = game.map[1][2].type = 2;
        assertFalse(game.B_ExistenceOfPath(enemy, game.player, false));
        assertTrue(game.B_ExistenceOfPath(enemy, game.player, true));
        // A wall and a type 4 cell, the type a placed bomb gives its cell, stop it even then.
        game.map[2][1].type = 1;
        game.map[1][2].type = 4;
        assertFalse(game.B_ExistenceOfPath(enemy, game.player, true));
    }

    @Test
    public void timerBringsTheHardEnemiesOnceAndEndsABonusStage() {
        SGameScreen game = play(0);
        openMap(game);
        GameState state = bomb.game_state;
        // With the time and o_time at 0, the next frame times out and brings 8 type 28 enemies,
        // each at least 4 cells from the player on both axes.
        state.time = 0;
        state.o_time = 0;
        device.frame();
        assertEquals(8, objects(game, 28).size());
        for (GameObject o : objects(game, 28)) {
            assertTrue(Math.abs(o.x - game.player.x) >= 4 * 32 && Math.abs(o.y - game.player.y) >= 4 * 32);
        }
        // A second timed-out frame adds none, and a normal level does not end on time.
        state.o_time = 0;
        device.frame();
        assertEquals(8, objects(game, 28).size());
        assertFalse(state.level_end);

        // On a bonus level the timeout ends the level, leaving frags at 10 and 2 objects of the
        // bonus type.
        game.game_level.b_bonus_level = true;
        game.game_level.fg_bonus_level = 21;
        state.o_time = 0;
        device.frame();
        assertEquals(2, objects(game, 21).size());
        assertEquals(10, state.frags);
        assertTrue(state.level_end);
    }

    @Test
    public void onlyANormalLevelGivesAnExtraLife() {
        SGameScreen game = play(0);
        // Lives start at 2; leaving level 3, a normal level, raises them to 3, and the bonus stage
        // opens next.
        bomb.game_state.offset_f = 3 * 84;
        game.game_level = game.B_LoadLevel(3 * 84);
        game.B_NextLevel();
        device.frame();
        assertTrue(game.game_level.b_bonus_level);
        assertEquals(3, bomb.game_state.lives);
        // Leaving the bonus stage for level 4 keeps lives at 3.
        game.B_NextLevel();
        device.frame();
        assertEquals(4, game.game_level.level);
        assertEquals(3, bomb.game_state.lives);
    }

    @Test
    public void fireOnTheDoorOrABonusReleasesEnemiesAtMostEveryTenSeconds() {
        SGameScreen game = play(0);
        openMap(game);
        GameState state = bomb.game_state;
        put(game, 43, 3, 1);
        // Fire on a bonus destroys it without releasing enemies.
        game.B_ExplosionFair(64, 32, 1, 2);
        assertEquals(0, objects(game, 43).size());
        assertEquals(0, state.frags);

        put(game, 6, 3, 1);
        // Fire on the door releases 10 enemies, counted in both frags and frags_penal.
        game.B_ExplosionFair(64, 32, 1, 2);
        assertEquals(10, state.frags_penal);
        assertEquals(10, state.frags);
        GameObject fire = put(game, 33, 3, 1);
        // Fire on the door cell kills those released, bringing both counts back to 0.
        game.B_FairDamage(fire);
        assertEquals(0, state.frags_penal);
        assertEquals(0, state.frags);
        // A new hit within ten seconds of the last release releases nothing.
        game.B_ExplosionFair(64, 32, 1, 2);
        assertEquals(0, state.frags);

        // Moving o_time_penal back past 10000 ms lets the next hit release 10 more; the type 22
        // count of 20 takes in both releases.
        state.o_time_penal -= 10001;
        game.B_ExplosionFair(64, 32, 1, 2);
        assertEquals(10, state.frags_penal);
        assertEquals(20, objects(game, 22).size());
    }
}
