/*
 * Checks the app as a whole after launch: what start-up loads and logs, the intro-then-menu order
 * across restarts, state saved as JSON in the preferences, ads and analytics handed to their
 * services, and the app finishing when the level file is missing. Each test starts from the
 * freshly launched app that Launched builds, drives it with Device keys and frames, and reads
 * Bomb's fields directly.
 */
package com.a2.bomb;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AndroidLauncherTest extends Launched {

    @Test
    public void startOpensAnalyticsLoadsAnAdAndTheGame() {
        assertEquals("[init local-analytics-key, session start local-analytics-key]", analytics().toString());
        assertTrue(device.app.mInterstitialAd.isLoaded());
        assertNotNull(bomb.texture_font);
        assertNotNull(bomb.texture_objects);
        assertNotNull(bomb.texture_main_o);
        assertNotNull(bomb.the_end);
        assertNotNull(bomb.screen_main);
        assertTrue(bomb._screen instanceof SFirstScreen);
    }

    @Test
    public void firstRunShowsTheIntroThenTheMenuLaterRunsTheMenuAtOnce() throws Exception {
        assertTrue(bomb._screen instanceof SFirstScreen);
        // LEFT is ignored on the intro; ENTER is what leaves it for the menu.
        device.key(LEFT);
        assertTrue(bomb._screen instanceof SFirstScreen);
        device.key(ENTER);
        assertTrue(bomb._screen instanceof SMainScreen);
        // The second launch opens on the menu directly, with no intro.
        restart();
        assertTrue(bomb._screen instanceof SMainScreen);
    }

    @Test
    public void stateIsSavedAsJsonInThePreferencesAndSurvivesARestart() throws Exception {
        bomb.game_state.top_score = 4321;
        // Level records sit 84 bytes apart, so 168 is 2 * 84 and CONTINUE after the restart
        // resumes at level 2.
        bomb.game_state.offset_f = 168;
        bomb.B_SaveState();
        assertEquals(4321, saved().top_score);
        restart();
        assertEquals(4321, bomb.game_state.top_score);
        assertEquals(2, play(1).game_level.level);
    }

    @Test
    public void adsAndAnalyticsAreHandedToTheirServices() throws Exception {
        Bomberman game = Bomberman.getInstance();
        boolean[] ran = new boolean[2];
        AdResultRunnable shown = new AdResultRunnable() {
            @Override
            public void postShowRun() {
                ran[0] = getResult();
            }
        };
        // The launcher loaded an ad at start, so this show reports true.
        game.getAdController().showInterstitialAd(shown);
        // postShowRun has not run yet because AdResultRunnable.run only posts it to the render
        // thread, which the next frame drains.
        assertFalse(ran[0]);
        device.frame();
        assertTrue(ran[0]);

        // A new InterstitialAd that was never loaded replaces the loaded one, so the next show
        // reports false.
        device.app.mInterstitialAd = new InterstitialAd(device.app);
        game.getAdController().showInterstitialAd(new AdResultRunnable() {
            @Override
            public void postShowRun() {
                ran[1] = !getResult();
            }
        });
        device.frame();
        assertTrue(ran[1]);

        ShadowLog.clear();
        game.getAnalytics().logEvent("Boss", Collections.singletonMap("level", "3"), true);
        game.getAnalytics().endTimedEvent("Boss");
        // Pausing and stopping, then starting and resuming the activity, ends the analytics
        // session and opens a new one.
        device.controller.pause().stop();
        device.controller.start().resume();
        assertEquals("[event Boss {level=3} timed, end timed event Boss {}, session end local-analytics-key,"
                + " session start local-analytics-key]", analytics().toString());
    }

    @Test
    public void aMissingLevelFileIsACriticalError() {
        Files files = Gdx.files;
        // Only the call for the level file is sent to a file that does not exist; every other
        // Files call goes through to the real one.
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[]{Files.class},
                (proxy, method, args) -> method.getName().equals("internal") && "data/level.dat".equals(args[0])
                        ? files.internal("data/missing.dat") : method.invoke(files, args));
        // Intro, then START on the menu.
        device.key(ENTER);
        device.key(ENTER);
        // This frame loads the level; the failure finishes the activity and logs under the tag
        // Bomb.
        device.frame();
        assertTrue(device.app.isFinishing());
        assertEquals("[0] : Error load level!\n", ShadowLog.getLogsForTag("Bomb").get(0).msg);
    }
}
