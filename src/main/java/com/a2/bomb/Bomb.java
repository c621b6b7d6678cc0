/*
 * Central game object: it owns the y-down camera, the sprite batch, the loaded textures and
 * sounds, the GameState and the single active BombScreen. B_GameInit must run first; it loads
 * sounds then textures, resets the state and installs the first screen, and dispose assumes it has
 * run. Each render clears the frame, loads the camera matrices into the batch and lets the active
 * screen draw between begin and end, while key events go to that same screen. Progress is stored
 * as JSON under the preference key "state" and read back by B_LoadState.
 */
package com.a2.bomb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

public class Bomb implements Disposable {
	private static final String TAG = Bomb.class.getSimpleName();

	GameState   game_state           = new GameState();  // Current game state
	OrthographicCamera orthographicCamera = new OrthographicCamera();
	float viewport_w			;
	float viewport_h       ;

	//--- Graphics vars ---

	Texture     texture_font       ;        // Font texture
	Texture     texture_objects    ;        // Common objects
	Texture     texture_main_o     ;

	//--- Sound vars  ----

	Sound level_start        ;
	Sound game_play          ;
	Sound set_bomb           ;
	Sound move_hz            ;
	Sound move_vt            ;
	Sound bomb_expl          ;
	Sound dead               ;
	Music screen_main        ;
	Sound pause              ;
	Sound epic_fail          ;
	Sound level_done         ;
	Sound game_over          ;
	Sound get_bonus          ;
	Sound game_play_get_bonus;
	Sound game_play_bonus_stage;
	Sound the_end             ;
	Sound bg_music            ;


	BombScreen _screen;

	SpriteBatch batch = new SpriteBatch();

	/**
	 * Logs the code in hex, e.g. code 255 with msg "no file" gives "[ff] : no file"; a critical
	 * error also ends the app.
	 */
	void B_Error(int code, String msg, boolean critical){
		Gdx.app.error(TAG, String.format("[%x] : %s\n", code, msg));
		if (critical) {
			Gdx.app.exit();
		}
	};

	/**
	 * Replaces the active screen with an SShowMessage built from these arguments, handing it the
	 * given screen and the optional listener.
	 */
	void B_ShowMessage(BombScreen screen, String str, int delay, float x, float y, SShowMessage.SShowMessageListener listener){
		B_SetScreen(new SShowMessage(this, screen, str, delay, x, y, listener));
	}

	void B_ShowMessage(BombScreen screen, String str, int delay, float x, float y){
		B_SetScreen(new SShowMessage(this, screen, str, delay, x, y, null));
	}

	Texture B_LoadTexture(String file_name) {
		return new Texture(Gdx.files.internal(file_name));
	}

	void B_LoadTextures(){

		texture_font            = B_LoadTexture("texture/afont.png" );
		texture_objects         = B_LoadTexture("texture/obj.png"   );
		texture_main_o          = B_LoadTexture("texture/main_o.png");

	}
	void B_GameInit(){
		B_LoadSounds();

		B_LoadTextures();

		// Must follow B_LoadSounds, which creates game_play; before that call game_play is null.
		bg_music = game_play;
		B_ResetGameState        ();
		B_SetScreen(new SMockScreen(this));
	}

    void B_WindowResize(int w, int h) {

        // Taller-than-wide windows use the fixed 608 x 464 world; otherwise the height stays 464
        // and the width follows the aspect ratio, e.g. 1920 x 1080 gives 1.778 x 464 = 824.9.
        // Ratios under 608/464 (about 1.31), square windows included, give a width below 608.
        if (w / (float)h < 1) {
            viewport_w = Constants.B_WM_WIDTH;
            viewport_h = Constants.B_WM_HEIGHT;
        } else {
            viewport_w = w / (float)h * Constants.B_WM_HEIGHT;
            viewport_h = Constants.B_WM_HEIGHT;
        }
        // With yDown true the origin is the top-left corner and y grows downward, which is why
        // BombScreen.B_GL_Draw swaps V.
        orthographicCamera.setToOrtho(true, viewport_w, viewport_h);
        orthographicCamera.update();
    }

	public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT|GL20.GL_DEPTH_BUFFER_BIT);

        // The matrices are reloaded every frame, so a camera change from a resize shows on the
        // next render.
        batch.setProjectionMatrix(orthographicCamera.projection);
        batch.setTransformMatrix(orthographicCamera.view);
        batch.begin();
        if(_screen!= null) {
            _screen.render(delta);
        }
        batch.end();
    }

    /**
     * Returns true whenever a screen is active, whether or not the screen used the key; keyUp
     * works the same way.
     */
    public boolean keyDown(int keycode) {
        boolean retval;
		if(_screen!= null) {
		    _screen.keyDown(keycode);
			retval = true;
		} else {
			retval = false;
		}
		return retval;
	}

    public boolean keyUp(int keycode) {
        boolean retval;
        if(_screen!= null) {
            _screen.keyUp(keycode);
            retval = true;
        } else {
            retval = false;
        }
        return retval;
    }

    public boolean isNeedsKey(int keycode) {
        if(_screen!= null) {
            return _screen.isNeedsKey(keycode);
        } else {
            return false;
        }
    }

	/**
	 * Music streams from its file and is used only for screen_main; every other effect loads fully
	 * as a Sound.
	 */
	Music B_LoadMusicFile(String file_name) {
		return Gdx.audio.newMusic(Gdx.files.internal(file_name));
	}

	Sound B_LoadSoundFile(String file_name) {
		return Gdx.audio.newSound(Gdx.files.internal(file_name));
	}

	void B_LoadSounds(){
		level_start         = B_LoadSoundFile("sound/level_start.wav");
		game_play           = B_LoadSoundFile("sound/game_play.wav");
		set_bomb            = B_LoadSoundFile("sound/set_bomb.wav");
		move_hz             = B_LoadSoundFile("sound/move_hz.wav");
		move_vt             = B_LoadSoundFile("sound/move_vt.wav");
		bomb_expl           = B_LoadSoundFile("sound/bomb_expl.wav");
		dead                = B_LoadSoundFile("sound/dead.wav");
		screen_main         = B_LoadMusicFile("sound/screen_main.wav");
		pause               = B_LoadSoundFile("sound/pause.wav");
		epic_fail           = B_LoadSoundFile("sound/epic_fail.wav");
		level_done          = B_LoadSoundFile("sound/level_done.wav");
		game_over           = B_LoadSoundFile("sound/game_over.wav");
		get_bonus           = B_LoadSoundFile("sound/get_bonus.wav");
		game_play_get_bonus = B_LoadSoundFile("sound/game_play_get_bonus.wav");
		game_play_bonus_stage= B_LoadSoundFile("sound/game_play_bonus_stage.wav");
		the_end             = B_LoadSoundFile("sound/the_end.wav");
	};

	/**
	 * Starts a fresh run with score 0, one bomb, fair_powr 1 and every b_ flag false; top_score is
	 * left untouched.
	 */
	void B_ResetGameState() {
			game_state.score                 = 0;
			game_state.bombs_max             = 1;
			game_state.b_remote_control      = game_state.b_once = game_state.b_once_bomb    = game_state.b_once_fair = false;
			game_state.b_speed               = false;
			game_state.fair_powr             = 1;
			game_state.offset_f              = GameLevel.TYPE_SIZE;
	};

	/**
	 * Writes the whole GameState as JSON under "state"; flush is what makes libGDX preferences
	 * reach storage.
	 */
	void B_SaveState(){
		Bomberman.getPreferences().putString("state", GameState.toJson(game_state));
		Bomberman.getPreferences().flush();
    };


	/**
	 * With a saved state, top_score is always restored, the rest only when top_score_only is
	 * false, and the result is true. Without one, the state is reset, top_score is set to 0 and
	 * written back so the next call finds it, and the result is false, even when top_score_only is
	 * true.
	 */
	boolean B_LoadState(boolean top_score_only){
		boolean loaded = false;
		Preferences prefs = Bomberman.getPreferences();
		if(prefs.contains("state")) {
			GameState gs = GameState.fromJson(prefs.getString("state"));
			game_state.top_score              = gs.top_score                ;
			if(!top_score_only) {
				game_state.score                  = gs.score                    ;
				game_state.bombs_max              = gs.bombs_max                ;
				game_state.b_once                 = gs.b_once                   ;
				game_state.b_once_bomb            = gs.b_once_bomb              ;
				game_state.b_once_fair            = gs.b_once_fair              ;
				game_state.b_remote_control       = gs.b_remote_control         ;
				game_state.b_speed                = gs.b_speed                  ;
				game_state.fair_powr              = gs.fair_powr                ;
				game_state.offset_f               = gs.offset_f                 ;
			}
			loaded = true;
		} else
        {
            B_ResetGameState        ();
            game_state.top_score    = 0;
            B_SaveState             ();
        }
		return loaded;
	};

	/**
	 * Hides the old screen before showing the new one, so at most one screen is shown at a time;
	 * passing null just hides the current screen.
	 */
	void B_SetScreen(BombScreen screen) {
			if(_screen!= null) {
				_screen.hide();
				_screen = null;
			}
			_screen = screen;
			if(_screen!= null) {
				_screen.show();
			}
	}

	/**
	 * Assumes B_GameInit has loaded every asset; a field that is still null here throws.
	 */
	@Override
	public void dispose() {
		level_start        .dispose();
		game_play          .dispose();
		set_bomb           .dispose();
		move_hz            .dispose();
		move_vt            .dispose();
		bomb_expl          .dispose();
		dead               .dispose();
		screen_main        .dispose();
		pause              .dispose();
		level_done         .dispose();
		epic_fail          .dispose();
		game_over          .dispose();
		get_bonus          .dispose();
		game_play_get_bonus.dispose();
		game_play_bonus_stage.dispose();
		the_end            .dispose();
		bg_music           .dispose();

		texture_font       .dispose();
		texture_objects    .dispose();
		texture_main_o     .dispose();
		batch              .dispose();
	}
}
