/*
 * Runs one stage of a grid bomb-laying game. A 31 by 13 map of 32-pixel cells holds hard blocks,
 * soft blocks and bombs, and a fixed array of slots holds the player in slot 0 along with enemies,
 * fire, bonuses and floating score text. On each frame with no pause and no delay, render animates
 * the objects on their own timers, steps their logic using each object's elapsed time, draws the
 * screen, and runs a one-second tick for the stage clock and bonus-stage refills. Objects affect
 * each other through map cell types and object states; for example, fire marks a bomb's cell so
 * that bomb explodes on its next step. A stage starts in B_GamePlay, which may request an ad, then
 * builds the map and restarts the clocks in B_ScreenSwitched, and a set level_end leads after
 * three seconds to B_GameOver or B_NextLevel.
 */
package com.a2.bomb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

public class SGameScreen extends BombScreen {

	/**
	 * Reference to the Bomb's game state, taken in the constructor; score, lives, bonuses, timers
	 * and the level file offset all live there.
	 */
	private GameState game_state;

	
	/**
	 * The level record being played. B_NextLevel reads its bonus flag before replacing it, and
	 * B_GameOver replays it without reading the file again.
	 */
	GameLevel game_level; 
	
	/**
	 * Indexed [x][y] in cells; B_CreateMap rewrites every cell's type and hidden object at the
	 * start of each stage.
	 */
	MapCell map[][];
	GameObject player;
	/**
	 * Slot 0 holds the player and is never cleared by B_FreeObj or B_FreeAllObj; other slots are
	 * handed out by B_AllocObj and set back to null when an object ends.
	 */
	GameObject obj[];
	
	public SGameScreen(Bomb bomb) {
		super(bomb);
		
		// The cells are allocated once here and reused by every stage, so later code only rewrites
		// their fields.
		map = new MapCell[MAP_W][MAP_H];
		for (int i=0; i<MAP_W; i++)
			for (int j=0; j<MAP_H; j++)
				map[i][j] = new MapCell();
		game_level = new GameLevel();
		obj = new GameObject[Constants.B_MAX_OBJECTS];
		
		game_state = bomb.game_state;
		
		// Starts true so the first stage asks for an interstitial ad.
		ad_show = true;
	}

	/**
	 * Frame time shared by the animation step and by the sound and one-second checks of one render
	 * call.
	 */
	long now;

	/**
	 * A pending delay takes over the whole frame: B_UpdateTime freezes the objects, they are still
	 * drawn, and the delay is dropped once its update returns true. Level end is handled only when
	 * no delay is pending, so one level end creates one delay; B_GameOver and B_NextLevel clear
	 * level_end afterwards.
	 */
	@Override
	public void render (float delta) {
		if (runnable != null) {
			if (runnable.update(delta))
				runnable = null;
			else {
				B_UpdateTime();
				B_GameDraw();
			}
		} else {
		
		now = System.currentTimeMillis();
		// While paused, the clocks are pulled forward every frame, so nothing moves, the stage
		// clock does not count, and nothing jumps forward on resume.
		if (game_state.pause) {
			B_UpdateTime();
			B_GameDraw();
		} else {
			B_GameAnim(now);
			B_GameEngine();
			B_GameDraw();
			// A movement sound starts at most every 350 ms and only while the player has a
			// direction; a stopped player (mv 0) matches no case.
			if (now - lastSoundTime > 350) {
				lastSoundTime = now;
				switch(player.mv) {
				case LEFT:
				case RIGHT:
					B_SoundPlay(bomb.move_hz);
					break;
				case DOWN:
				case UP:
					B_SoundPlay(bomb.move_vt);
				}
			}

			// o_time marks the last tick. B_UpdateTime and B_ScreenSwitched also reset it, so a
			// pause or delay restarts the one-second wait.
			if (now - game_state.o_time >= Constants.CLOCKS_PER_SEC) {
				game_state.o_time = now;
				
				// In a bonus stage, killed enemies are topped up each second: with the cap at M
				// and 3 alive, M - 3 of the bonus type are added away from the player.
				if (game_level.b_bonus_level && game_state.frags < Constants.B_MAX_FRAGS_IN_BONUS_STAGE) {
					this.B_AddFrags_RandomPos(game_level.fg_bonus_level, Constants.B_MAX_FRAGS_IN_BONUS_STAGE - game_state.frags);
				} 
				
				// The clock counts down to 0. On the tick after it shows 0, a bonus stage ends,
				// while a normal stage gets one extra wave of eight LV8 enemies and then keeps
				// running at 0.
				if (game_state.time > 0) {
					--game_state.time;
				} else {
					if (game_level.b_bonus_level)					
						game_state.level_end = true;
					else if (bonusFragsPending) {
						this.B_AddFrags_RandomPos(GameObjectType.B_OBJ_TYPE_FRAG_LV8, 8);
						bonusFragsPending = false;
					}
				}
			}
			
			// Records a new top score before the outcome is chosen; both outcomes go through a
			// three-second delay.
			if (game_state.level_end) {
				
				B_SoundStop(bomb.bg_music);
				
				if (game_state.score > game_state.top_score)
					game_state.top_score = game_state.score;
				
				// A death ends only a normal stage this way. In a bonus stage the dead player's
				// animation does not set level_end, so the stage ends by the clock and moves to
				// the next level.
				if (player.state == GameObjectState.B_OBJ_STATE_DEAD && !game_level.b_bonus_level) {
					B_SoundPlay(bomb.epic_fail);
					runnable = new DelayRunnable(3f) {
						@Override
						public void run() {
							B_GameOver();
						}
					};
				} else {
					B_SoundPlay(bomb.level_done);
					runnable = new DelayRunnable(3f) {
						@Override
						public void run() {
							B_NextLevel();
						}
					};
				}
			}
		}

		}

	}
	
	/**
	 * Direction keys replace the current direction instead of queueing it and are ignored while
	 * paused; Enter works in both states.
	 */
	@Override
	public void keyDown(int keycode) {
		switch (keycode) {
		case Keys.LEFT:
			if (!game_state.pause) {
				previousMove = player.mv;
				player.mv = LEFT;
			}
			break;
		case Keys.RIGHT:
			if (!game_state.pause) {
				previousMove = player.mv;
				player.mv = RIGHT;
			}
			break;
		case Keys.UP:
			if (!game_state.pause) {
				previousMove = player.mv;
				player.mv = UP;
			}
			break;
		case Keys.DOWN:
			if (!game_state.pause) {
				previousMove = player.mv;
				player.mv = DOWN;
			}
			break;
		case Keys.SPACE:
			if (!game_state.pause) {
				// The same bomb-count guard appears in isNeedsKey; B_SetBomb can still refuse a
				// cell that is not empty.
				if (game_state.bombs < game_state.bombs_max)
					B_SetBomb();
			}
			break;
		case Keys.ALT_LEFT:
			// Only sets a flag; the next B_GameEngine pass acts on it and clears it.
			if (game_state.b_remote_control) {
				game_state.c_detonate_bomb = true;
			}
			break;
		case Keys.ENTER:
			// Pausing also pauses the background music, and the pause sound plays both when
			// entering and when leaving the pause.
			game_state.pause = !game_state.pause;
			if (game_state.pause)
				B_SoundPause(bomb.bg_music);
			else
				B_SoundResume(bomb.bg_music);
			
			B_SoundPlay(bomb.pause);
			break;
		}		
	}

	/**
	 * A released key stops the player only when it is the direction in use, so releasing an older
	 * key while a newer one is held keeps the player moving the newer way.
	 */
	@Override
	public void keyUp(int keycode) {
		switch (keycode) {
		case Keys.LEFT:
			if (player.mv == LEFT)
				player.mv = 0;
			break;
			
		case Keys.RIGHT:
			if (player.mv == RIGHT)
				player.mv = 0;
			break;
			
		case Keys.UP:
			if (player.mv == UP)
				player.mv = 0;
			break;
			
		case Keys.DOWN:
			if (player.mv == DOWN)
				player.mv = 0;
			break;
		}
	}
	
	/**
	 * Reports which keys this screen wants in the current state, matching the guards in keyDown,
	 * and passes every other key to BombScreen.
	 */
	@Override
	public boolean isNeedsKey(int keycode) {
		switch (keycode) {
		case Keys.ENTER:
			return true;
		case Keys.LEFT:
			return !game_state.pause;
		case Keys.RIGHT:
			return !game_state.pause;
		case Keys.UP:
			return !game_state.pause;
		case Keys.DOWN:
			return !game_state.pause;
		case Keys.SPACE:
			return !game_state.pause && game_state.bombs < game_state.bombs_max;
		case Keys.ALT_LEFT:
			return game_state.b_remote_control;
		}
		return super.isNeedsKey(keycode);
	}
	
	
	/**
	 * Removes at most one upgrade per lost life, in this order: walk through bombs, remote
	 * control, walk through blocks, then one point of fire power or bomb count. Speed and fire
	 * immunity are not touched. Counts are lowered only when above 1: bombs_max 3 with fair_powr 1
	 * becomes bombs_max 2.
	 */
	void B_TakeAwayBonus() {
		if (game_state.b_once_bomb)
			game_state.b_once_bomb = false;
		else if (game_state.b_remote_control)
			game_state.b_remote_control = false;
		else if (game_state.b_once)
			game_state.b_once = false;
		else if (game_state.bombs_max > 1 && game_state.fair_powr > 1) {
			// With both counts above 1 the choice is a coin flip, since B_genrand can return
			// either bound.
			if (B_genrand(1, 2) == 1)
				--game_state.fair_powr;
			else
				--game_state.bombs_max;
		} else if (game_state.bombs_max > 1)
			--game_state.bombs_max;
		else if (game_state.fair_powr > 1)
			--game_state.fair_powr;
	}
	
	/**
	 * Reads one level record starting offset bytes into the level file. A missing file is reported
	 * through B_Error and an I/O failure is printed; in both cases a GameLevel object is still
	 * returned.
	 */
	GameLevel B_LoadLevel(int offset) {
		GameLevel gl = new GameLevel();
		
		FileHandle path = Gdx.files.internal("data/level.dat");
		if (path.exists()) {
			DataInputStream stream = new DataInputStream(path.read());
			try {
				stream.skip(offset);
				gl.readFromStream(stream);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				StreamUtils.closeQuietly(stream);
			}
		} else {
			bomb.B_Error(0, "Error load level!", true);
		}
		
		return gl;
	}
	

	/**
	 * Starts a session from a fresh or a saved state, then clears the flags a save could carry and
	 * loads the level at the saved offset.
	 */
	public void B_GameRun(boolean new_game) {
		if (new_game)
			bomb.B_ResetGameState();
		else
			bomb.B_LoadState(false);

		bomb.game_state.level_end = false;
		bomb.game_state.pause = false;
		bomb.game_state.c_detonate_bomb = false;
		// Lives are set to 2 on both paths, overriding any loaded value.
		bomb.game_state.lives = 2;
			
		game_level = B_LoadLevel(bomb.game_state.offset_f);
		B_GamePlay(game_level);
	}

	/**
	 * Creates the player, logs the level start, then runs the stage setup either through the ad
	 * controller or at once. The map is built only when the stage title message reports it was
	 * shown; until then the earlier objects stay in their slots.
	 */
	void B_GamePlay(final GameLevel lv) {		
		// 32,32 is the top-left of cell (1,1), the first open cell inside the border; B_CreateMap
		// keeps the cells around it free of soft blocks and enemies.
		player = GameObject.B_CreateObj(GameObjectType.B_OBJ_TYPE_PLAYER, MAP_CELL_SIZE, MAP_CELL_SIZE); 
		previousMove = 0;
		// The player goes into slot 0 before B_CreateMap runs, and B_FreeAllObj clears from slot 1
		// up, so the new player survives the map rebuild.
		obj[0] = player;
		camera = obj[0];

		game_state.bombs = 0;
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("is_bonus", String.valueOf(lv.b_bonus_level));
		map.put("level", String.valueOf(lv.level));
		Bomberman.getInstance().getAnalytics().logEvent("Play_Level", map, false);

		AdResultRunnable action = new AdResultRunnable() {
			
			@Override
			public void postShowRun() {
				// The ad result decides the next stage: a true result skips the ad request next
				// time, and a false one, including the no-ad path below, asks again.
				ad_show = !getResult();
				B_SoundPlay(bomb.level_start);
				if (lv.b_bonus_level) {
					bomb.bg_music = bomb.game_play_bonus_stage;
					// Bonus stages run on a 30-second clock and normal stages on a 200-second one.
					game_state.time = 30;
					bomb.B_ShowMessage(SGameScreen.this, "BONUS STAGE", 3000 , 200, 220, new SShowMessage.SShowMessageListener() {
						
						@Override
						public void showned() {
							// The map must exist before random enemies are placed, since
							// B_AddFrags_RandomPos picks only cells that B_CreateMap left empty.
							B_CreateMap(lv);
							B_AddFrags_RandomPos(lv.fg_bonus_level, Constants.B_MAX_FRAGS_IN_BONUS_STAGE);
							B_ScreenSwitched();
						}
					});
				} else {
					bomb.bg_music = bomb.game_play;
					game_state.time = 200;
					bomb.B_ShowMessage(SGameScreen.this, String.format("STAGE %2d", lv.level), 3000 , 200, 220, new SShowMessage.SShowMessageListener() {
						
						@Override
						public void showned() {
							B_CreateMap(lv);
							B_ScreenSwitched();
						} 
					});
				}
			}
		};

		// With no ad wanted, the action runs at once with a false result, which sets ad_show back
		// to true.
		if (ad_show) {
			Bomberman.getInstance().getAdController().showInterstitialAd(action);
		} else {
			action.setResult(false);
			action.run();
		}
	}

	void B_ScreenSwitched() {
		B_SoundLoop(bomb.bg_music);
		// Restarts the objects' own clocks, the one-second tick, the sound spacing and the penalty
		// cooldown from now, so the first step counts only from the start of the stage.
		B_UpdateTime();
		game_state.o_time = game_state.o_time_penal = lastSoundTime = System.currentTimeMillis(); 
		game_state.o_time_pause = false;
		// Arms the single late wave of LV8 enemies that render releases when a normal stage's
		// clock reaches 0.
		bonusFragsPending = true;
	}
	
	/**
	 * Moves to the next fixed-size record in the level file. The bonus flag checked here still
	 * belongs to the finished level, because the next record is loaded just after, so only
	 * clearing a normal stage grants a life. The state is saved after the next stage or end screen
	 * starts, with the offset already advanced or reset.
	 */
	void B_NextLevel() {
		game_state.offset_f += GameLevel.TYPE_SIZE;
		if (!game_level.b_bonus_level)
			++game_state.lives;
		game_level = B_LoadLevel(game_state.offset_f);
		game_state.score += 500;
		game_state.level_end = false;
		// A record flagged as the end leads to the end screen and rewinds the offset to 0, so the
		// saved state points at the first level again.
		if (game_level.b_the_end) {			
			game_state.offset_f = 0;
			bomb.B_SetScreen(new STheEndScreen(bomb));
		} else {
			B_GamePlay(game_level);
		}
		bomb.B_SaveState();
	}
	
	// Movement directions
	public static final int LEFT = 1;
	/**
	 * mv holds one of these four values, or 0 for no movement; the player's texture row is also
	 * found by multiplying mv by the row height.
	 */
	public static final int RIGHT = 2;
	public static final int DOWN = 3;
	public static final int UP = 4;

	public static float B_pwr2(float val) {
		return val * val;
	}

	/**
	 * Both ends of the range are inclusive.
	 */
	public static boolean B_accept(int a, int b, int p) {
		return (p >= a) && (p <= b);
	}

	public static boolean B_accept(float a, float b, float p) {
		return (p >= a) && (p <= b);
	}

	/**
	 * True when two cell-sized squares at these top-left corners overlap by more than sens pixels
	 * on both axes. With sens 8 the gap must be under 24 px each way; with sens 28 it must be
	 * under 4, so the squares are almost aligned.
	 */
	public static boolean B_intrsquar(int x1, int y1, int x2, int y2, int sens) {
		return (Math.abs(x2 - x1) < MAP_CELL_SIZE - sens && Math.abs(y2 - y1) < MAP_CELL_SIZE
				- sens);
	}

	public static boolean B_intrsquarf(float x1, float y1, float x2, float y2, float sens) {
		return (Math.abs(x2 - x1) < MAP_CELL_SIZE - sens && Math.abs(y2 - y1) < MAP_CELL_SIZE-sens);
	}

	/**
	 * Snaps a coordinate to a cell boundary when it lies within 1 px of one, and otherwise returns
	 * it unchanged. For 65.5, 65 % 32 is 1, so it returns 64; for 95, 95 % 32 is 31, so it returns
	 * (95 + 32) / 32 * 32 = 96.
	 */
	float B_normlzpoint(float p) {
		return (int) p % MAP_CELL_SIZE <= 1 ? (int) p / MAP_CELL_SIZE * MAP_CELL_SIZE
				: (int) p % MAP_CELL_SIZE >= MAP_CELL_SIZE - 1 ? ((int) p + MAP_CELL_SIZE)
						/ MAP_CELL_SIZE * MAP_CELL_SIZE : p;
	}

	/**
	 * Both bounds can be returned, as with libGDX MathUtils.random(int, int).
	 */
	public static int B_genrand(int a, int b) {
		return MathUtils.random(a, b);
	}

	boolean B_validcoordX(int x) {
		return x >= 0 && x < MAP_W;
	}

	boolean B_validcoordY(int y) {
		return y >= 0 && y < MAP_H;
	}

	/**
	 * Checks the up to four cells an object at (x, y) would cover. With once set, only hard blocks
	 * and bombs stop it, so soft blocks can be crossed; otherwise every covered cell must have a
	 * type of 0 or less.
	 */
	boolean B_validnewpos(float x, float y, boolean once) {
		int x1 = (int) x / MAP_CELL_SIZE;
		int y1 = (int) y / MAP_CELL_SIZE;
		// A coordinate on a cell boundary covers one cell and any other covers two: x 40 covers
		// cells 1 and 2, while x 64 covers only cell 2.
		int x2 = x % MAP_CELL_SIZE == 0 ? x1 : x1 + 1;
		int y2 = y % MAP_CELL_SIZE == 0 ? y1 : y1 + 1;
		return (B_validcoordX(x1) && B_validcoordX(x2) && B_validcoordY(y1) && B_validcoordY(y2))
				&& (once ? (map[x1][y1].type != GameObjectType.B_OBJ_TYPE_BLOCK && map[x1][y1].type != GameObjectType.B_OBJ_TYPE_BOMB)
						&& (map[x1][y2].type != GameObjectType.B_OBJ_TYPE_BLOCK && map[x1][y2].type != GameObjectType.B_OBJ_TYPE_BOMB)
						&& (map[x2][y1].type != GameObjectType.B_OBJ_TYPE_BLOCK && map[x2][y1].type != GameObjectType.B_OBJ_TYPE_BOMB)
						&& (map[x2][y2].type != GameObjectType.B_OBJ_TYPE_BLOCK && map[x2][y2].type != GameObjectType.B_OBJ_TYPE_BOMB)
						: map[x1][y1].type <= 0 && map[x1][y2].type <= 0
								&& map[x2][y1].type <= 0 && map[x2][y2].type <= 0);
	}

	/**
	 * The map is 992 by 416 pixels. B_CreateMap always fills the outer ring of cells with hard
	 * blocks, and B_ExistenceOfPath relies on that.
	 */
	final static int MAP_W = 31;
	final static int MAP_H = 13;
	final static int MAP_CELL_SIZE = 32;


	/**
	 * The direction held before the latest direction key; B_GamePlay resets it to 0.
	 */
	int previousMove;

	/**
	 * Time of the last movement sound, reset at stage start.
	 */
	long lastSoundTime;

	/**
	 * Delay in progress after a level end; while it is set, render only freezes and draws.
	 */
	private DelayRunnable runnable;

	/**
	 * Object the view follows. B_GamePlay points it at the new player, and B_GameDraw falls back
	 * to slot 0 when it is null.
	 */
	GameObject camera;
	boolean bonusFragsPending;
	
	
	/**
	 * Whether the next stage start should request an interstitial ad.
	 */
	boolean ad_show;
	
	/**
	 * Each cell image is 1/16 of the texture in both directions, so atlas columns and rows step by
	 * 0.0625.
	 */
	public static final float MAP_CELL_TEX_COORD_W = 0.0625f;
	public static final float MAP_CELL_TEX_COORD_H = 0.0625f;
	
	/**
	 * Start columns in the atlas: 0.5 is column 8 for bombs and fire, 0.5625 is column 9 for soft
	 * blocks, and 0.25 is column 4 for the player and dying enemies.
	 */
	public static final float TA_BOMB	= 0.5f;
	public static final float TA_USOK	= 0.5625f;
	public static final float TA_PLAYER = 0.25f;

	/**
	 * Used while paused or delayed, and when the app comes back. It keeps ot_mv and ot_a current,
	 * so movement and animation do not catch up in one jump on resume.
	 */
	void B_UpdateTime() {
		game_state.o_time = System.currentTimeMillis();
		for (int i = 0; i < Constants.B_MAX_OBJECTS; i++) {
			long currentTime = System.currentTimeMillis();
			if (obj[i] != null) {
				obj[i].ot_mv = currentTime;
				// ot_a is moved only when a frame was already due. A partly elapsed animation wait
				// is kept, while an overdue one starts over instead of firing at once.
				if (currentTime - obj[i].ot_a > obj[i].speed_a) {
					obj[i].ot_a = currentTime;
				}
			}
		}
	}

	/**
	 * Places up to counts enemies of a type on empty cells at least 4 cells from the player on
	 * both axes. The map is not marked, so two enemies may land on one cell.
	 */
	void B_AddFrags_RandomPos(int type, int counts) {
		int px = (int)player.x / MAP_CELL_SIZE;
		int py = (int)player.y / MAP_CELL_SIZE;
		int empt_counts = 0;
		int _min;
		for (int i = 0; i<MAP_H; i++) {
			for (int j = 0; j<MAP_W; j++) {
				if (map[j][i].type == GameObjectType.B_OBJ_TYPE_EMPTY && Math.abs(px - j)>=4 && Math.abs(py - i)>=4) ++empt_counts;
			}
		}
		// Counting eligible cells first means the search loop below always finds one for each
		// enemy, since placing enemies does not change cell types; with no eligible cell, nothing
		// is added.
		_min = Math.min(empt_counts, counts);
		for (int i = 0; i < _min; ++i) {
			int x;
			int y;
			// Starts at a random linear cell index and walks forward, wrapping at the end; index j
			// is cell (j % 31, j / 31).
			int j = this.B_genrand(0, MAP_W*MAP_H - 1);
			while (true) {
				x = j % MAP_W;
				y = j / MAP_W;
				if (map[x][y].type != GameObjectType.B_OBJ_TYPE_EMPTY || Math.abs(px - x) < 4 || Math.abs(py - y) < 4) {
					j++;
					j = j % (MAP_W*MAP_H);
				} else
					break;
			}
			// When every slot is taken, the enemy is skipped and frags is not raised.
			GameObject o = this.B_AllocObj();
			if (o != null) {
				GameObject.B_CreateObj(o, type, x * MAP_CELL_SIZE, y * MAP_CELL_SIZE);
				game_state.frags++;
			}
		}
	}

	/**
	 * Spawns counts penalty enemies stacked at one pixel position; each is counted in frags and in
	 * frags_penal, and a count of 0 or less adds none.
	 */
	void B_AddFrags(int type, int counts, int x, int y) {
		for (int i = 0; i < counts; i++) {
			GameObject o = this.B_AllocObj();
			if (o != null) {
				GameObject.B_CreateObj(o, type, x, y);
				o.state = GameObjectState.B_OBJ_STATE_PENAL_FRAG;
				game_state.frags++;
				game_state.frags_penal++;
			}
		}
	}

	/**
	 * Runs one object's logic for dt seconds; n is its slot, used when the object frees itself.
	 */
	void B_GameEngineObj(GameObject o, int n, float dt) {
		// A clock change can make the elapsed time negative, so its size is used instead.
		if (dt<0) dt = -dt;
		
		switch (o.type) {
		case GameObjectType.B_OBJ_TYPE_BOMB: {
				// state is a bomb's fuse, burned at speed_mv per second. With remote control the
				// fuse does not burn, and the bomb waits for detonation or a chain.
				if (!game_state.b_remote_control)
					o.state -= (int) (o.speed_mv*dt);
				// A DBOMB cell means fire reached this bomb during an earlier step.
				if (o.state <= 0 || map[(int)o.x / MAP_CELL_SIZE][(int)o.y / MAP_CELL_SIZE].type==GameObjectType.B_OBJ_TYPE_DBOMB || game_state.c_detonate_bomb) {
					map[(int)o.x / MAP_CELL_SIZE][(int)o.y / MAP_CELL_SIZE].type = GameObjectType.B_OBJ_TYPE_EMPTY;
					GameObject no = this.B_AllocObj();
					GameObject.B_CreateObj(no, GameObjectType.B_OBJ_TYPE_EXPLOSION_CENTER, (int)o.x, (int)o.y);
					// State 0 makes the first fire step use power 1, so fire reaches fair_powr
					// cells in each direction.
					no.state = 0;
					this.B_FreeObj(n);
					game_state.bombs--;
				}
				// Cleared after each bomb, so one detonate press sets off only the lowest-slot
				// bomb directly; the others follow only if its fire reaches them.
				game_state.c_detonate_bomb = false;
			}
			break;
		case GameObjectType.B_OBJ_TYPE_DOOR: {
			// The door ends the stage only when every enemy is dead and the player is within 4 px
			// of it on both axes.
			if (game_state.frags == 0 && B_intrsquarf(o.x, o.y, player.x, player.y, MAP_CELL_SIZE-4))
				game_state.level_end = true;
			} break;
		case GameObjectType.B_OBJ_TYPE_PLAYER: {
				if (o.state == GameObjectState.B_OBJ_STATE_DEAD)
					o.mv = 0;
				else
					B_MovePlayer(o, dt);
			}
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV1:
		case GameObjectType.B_OBJ_TYPE_FRAG_LV3: {
				if (o.state != GameObjectState.B_OBJ_STATE_DEAD) {
					B_ModelOfMovement_Random(o, dt, false);
					B_FragDamage(o);
				}
		}
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV2:
		{
				if (o.state != GameObjectState.B_OBJ_STATE_DEAD) {
					// LV2 chases the player within 96 px (3 cells) and wanders otherwise.
					if (Math.sqrt(B_pwr2(player.x - o.x)
							+ B_pwr2(player.y - o.y)) < 96)
						B_ModelOfMovement_Pursuer(o, dt, false);
					else
						B_ModelOfMovement_Random(o, dt, false);
					B_FragDamage(o);
				}
		}
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV4:
		{
				if (o.state != GameObjectState.B_OBJ_STATE_DEAD) {
					// LV4 chases within 256 px (8 cells).
					if (Math.sqrt(B_pwr2(player.x - o.x)
							+ B_pwr2(player.y - o.y)) < 256)
						B_ModelOfMovement_Pursuer(o, dt, false);
					else
						B_ModelOfMovement_Random(o, dt, false);
					B_FragDamage(o);
				}
		}
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV5:
		case GameObjectType.B_OBJ_TYPE_FRAG_LV6:
		{
				if (o.state != GameObjectState.B_OBJ_STATE_DEAD) {
					// LV5 and LV6 pass through soft blocks and chase within 192 px (6 cells).
					if (Math.sqrt(B_pwr2(player.x - o.x)
							+ B_pwr2(player.y - o.y)) < 192)
						B_ModelOfMovement_Pursuer(o, dt, true);
					else
						B_ModelOfMovement_Random(o, dt, true);
					B_FragDamage(o);
				}
			}
			break;
		// LV7 always chases, and LV8 always chases through soft blocks.
		case GameObjectType.B_OBJ_TYPE_FRAG_LV7: {
				if (o.state != GameObjectState.B_OBJ_STATE_DEAD) {
					B_ModelOfMovement_Pursuer(o, dt, false);
					B_FragDamage(o);
				}
			}
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV8: {
				if (o.state != GameObjectState.B_OBJ_STATE_DEAD) {
					B_ModelOfMovement_Pursuer(o, dt, true);
					B_FragDamage(o);
				}
			}
			break;

		case GameObjectType.B_OBJ_TYPE_EXPLOSION_CENTER: 
				// The centre spreads only once: its first step starts four arms, then state -1
				// stops further spreading while it keeps hurting for the rest of its life.
				if (o.state != -1) {
					B_SoundPlay(bomb.bomb_expl);
					B_ExplosionFair((int)o.x, (int)o.y, o.state + 1, RIGHT);
					B_ExplosionFair((int)o.x, (int)o.y, o.state + 1, LEFT);
					B_ExplosionFair((int)o.x, (int)o.y, o.state + 1, DOWN);
					B_ExplosionFair((int)o.x, (int)o.y, o.state + 1, UP);
					o.state = -1;
				}
				B_FairDamage(o);
				break;
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_VERT: 
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_HORIZ: 
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_DOWN: 
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_RIGHT: 
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_LEFT: 
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_UP: 
			// A segment with state p spreads one cell further in its own direction with power p +
			// 1; end caps are created with state -1 and do not spread.
			if (o.state != -1) {
				B_ExplosionFair((int)o.x, (int)o.y, o.state + 1, o.mv);
				o.state = -1;
			}
			B_FairDamage(o);
			break;
		case GameObjectType.B_OBJ_TYPE_BONUS_FAIR:
		case GameObjectType.B_OBJ_TYPE_BONUS_BOMB:
		case GameObjectType.B_OBJ_TYPE_BONUS_SPEED:
		case GameObjectType.B_OBJ_TYPE_BONUS_ONCE:
		case GameObjectType.B_OBJ_TYPE_BONUS_REMOTE_CONTROL:
		case GameObjectType.B_OBJ_TYPE_BONUS_ONCE_BOMB:
		case GameObjectType.B_OBJ_TYPE_BONUS_ONCE_FAIR:
		case GameObjectType.B_OBJ_TYPE_BONUS_UNKNWN:
				// Bonuses only wait for the player to touch them.
				B_GetBonus(o, n);
			break;
		default: ;
		}
	}

	/**
	 * Each object steps by the seconds since its own last step, ot_mv, which B_UpdateTime keeps
	 * current while paused or delayed.
	 */
	void B_GameEngine() {
		int i;

		long now = System.currentTimeMillis();

		for (i = 0; i < Constants.B_MAX_OBJECTS; i++) {
			if (obj[i] != null) {
				B_GameEngineObj(obj[i], i, (now - obj[i].ot_mv) / 1000f);
				// The object may have freed its own slot during the step, as an exploding bomb
				// does.
				if (obj[i] != null)
					obj[i].ot_mv = now;
			}
		}

		// Clears a detonate press even when no bomb was out, so the press does not set off a bomb
		// placed later.
		game_state.c_detonate_bomb = false;
	}

	/**
	 * Slot 0 and out-of-range numbers are ignored, so the player is never removed here.
	 */
	void B_FreeObj(int num) {
		if (num > 0 && num < Constants.B_MAX_OBJECTS)
			obj[num] = null;
	}

	void B_FreeAllObj() {
		for (int i = 1; i < Constants.B_MAX_OBJECTS; i++)
			obj[i] = null;
	}

	/**
	 * Takes the lowest empty slot from 1 up, and returns null when all slots are in use.
	 */
	GameObject B_AllocObj() {
		for (int i = 1; i < Constants.B_MAX_OBJECTS; i++) {
			if (obj[i] == null) {
				obj[i] = new GameObject();
				return obj[i];
			}
		}
		return null;
	}

	/**
	 * Rebuilds the map for a stage: hard blocks on the border and on every cell whose two
	 * coordinates are both even, then, for normal stages, soft blocks (one hiding the bonus, one
	 * the door) and the level's enemies on distinct open cells. Bonus stages keep only the hard
	 * blocks, and their enemies are added by the caller.
	 */
	void B_CreateMap(GameLevel lv) {
		int i, j;
		int x, y;
		int dens_block, dens_frag, t, j1;

		B_FreeAllObj();
		game_state.frags = 0;
		game_state.frags_penal = 0;

		t = 0;
		for (j = 0; j < MAP_H; j++)
			for (i = 0; i < MAP_W; i++) {
				map[i][j].hide_obj = 0;
				if (((i == 0) || (j == 0) || (i == MAP_W - 1) || (j == MAP_H - 1))
						|| ((j % 2) == 0 && (i % 2) == 0)) {
					map[i][j].type = GameObjectType.B_OBJ_TYPE_BLOCK;
				} else {
					map[i][j].type = GameObjectType.B_OBJ_TYPE_EMPTY;
					// t counts open cells: 29 by 11 inner cells minus 14 by 5 even pillars gives
					// 249.
					++t;
				}
			}

		if (!lv.b_bonus_level) {

			// With t at 249 this gives 41 soft blocks below level 3, 49 from level 3, 62 from
			// level 6, and 83 from level 9 and also at level 0.
			dens_block = t/6;
			
			if (lv.level>=3)
				dens_block = t/5;
			if (lv.level>=6)
				dens_block = t/4;
			if (lv.level>=9)
				dens_block = t/3;
			if (lv.level==0)
				dens_block = t/3;
			
			// Picks two different soft-block indices; dens_block is at least 41 here, so the loop
			// ends.
			int bonus_n = B_genrand(0, dens_block - 1);
			int door_n = bonus_n;
			do
			{
				door_n = B_genrand(0, dens_block - 1);
				
			}while(door_n==bonus_n);

			for (i = 0; i < dens_block; i++) {
				j1 = this.B_genrand(0, MAP_W*MAP_H - 2);
				while (true) {
					x = j1 % MAP_W;
					y = j1 / MAP_W;
					// Cells whose x and y are both 2 or less are skipped, keeping the player's
					// start (1,1) and its open neighbours (2,1) and (1,2) clear.
					if (!((x > 2 || y > 2) && map[x][y].type == GameObjectType.B_OBJ_TYPE_EMPTY)) {
						j1++;
						j1 = j1 % (MAP_W * MAP_H);
					} else
						break;
				}

				map[x][y].type = GameObjectType.B_OBJ_TYPE_CBLOCK;
				
				if (i == bonus_n)
					map[x][y].hide_obj = lv.bonus_in_level;
				if (i == door_n)
					map[x][y].hide_obj = 6; // door
				
				t--;
			}
			

			// Sums the counts of the level's eight enemy entries, then flattens them into one type
			// per enemy.
			dens_frag = 0;
			for (i = 0; i < 8; i++)
				dens_frag += lv.objs[i].counts;

			int[] frg = new int[dens_frag];

			int l = 0;
			for (i = 0; i < 8; i++)
				for (j = 0; j < lv.objs[i].counts; j++)
					frg[l++] = lv.objs[i].type;
				
			game_state.frags = dens_frag;
			game_state.frags_penal = 0;

			for (i = 0; i < dens_frag; i++) {
				j1 = B_genrand(0, MAP_W*MAP_H - 2);

				while (true) {
					x = j1 % MAP_W;
					y = j1 / MAP_W;
					if (!((x > 2 || y > 2) && map[x][y].type == GameObjectType.B_OBJ_TYPE_EMPTY)) {
						j1++;
						j1 = j1 % (MAP_W * MAP_H);
					} else
						break;
				}

				GameObject o = this.B_AllocObj();
				if (o != null) {
					GameObject.B_CreateObj(o, frg[i], x * MAP_CELL_SIZE, y
							* MAP_CELL_SIZE);
					// Each enemy starts with a random direction from 1 to 4.
					o.mv = B_genrand(1, 4);
				}
				// A temporary mark keeps the next enemy off this cell; all marks are turned back
				// to empty after placement.
				map[x][y].type = GameObjectType.B_OBJ_TYPE_TMP;
				t--;
			}

			for (j = 0; j < MAP_H; j++)
				for (i = 0; i < MAP_W; i++)
					if (map[i][j].type == GameObjectType.B_OBJ_TYPE_TMP)
						map[i][j].type = GameObjectType.B_OBJ_TYPE_EMPTY;
		}

	}

	/**
	 * Adds points for a dead enemy by its level, from 100 for LV1 up to 8000 for LV8, and shows
	 * the matching score text at its position if a slot was free.
	 */
	void B_Score(GameObject f) {
		GameObject o = B_AllocObj();

		switch (f.type) {
		case GameObjectType.B_OBJ_TYPE_FRAG_LV1:
			game_state.score += 100; // 100
			if (o != null)
				GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_TXT_SCORE_100, (int)f.x, (int)f.y);
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV2:
			game_state.score += 200; // 200
			if (o != null)
				GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_TXT_SCORE_200, (int)f.x, (int)f.y);
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV3:
			game_state.score += 400; // 400
			if (o != null)
				GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_TXT_SCORE_400, (int)f.x, (int)f.y);
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV4:
			game_state.score += 800; // 800
			if (o != null)
				GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_TXT_SCORE_800, (int)f.x, (int)f.y);
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV5:
			game_state.score += 1000; // 1000
			if (o != null)
				GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_TXT_SCORE_1000, (int)f.x, (int)f.y);
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV6:
			game_state.score += 2000; // 2000
			if (o != null)
				GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_TXT_SCORE_2000, (int)f.x, (int)f.y);
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV7:
			game_state.score += 4000; // 4000
			if (o != null)
				GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_TXT_SCORE_4000, (int)f.x, (int)f.y);
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV8:
			game_state.score += 8000; // 8000
			if (o != null)
				GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_TXT_SCORE_8000, (int)f.x, (int)f.y);
			break;
		default:
			break;
		}
	}

	/**
	 * Each object advances a frame once more than speed_a ms have passed since its last frame.
	 */
	void B_GameAnim(long now) {
		for (int i = 0; i < Constants.B_MAX_OBJECTS; i++)
			if (obj[i] != null) {
				if (now - obj[i].ot_a > obj[i].speed_a) {
					obj[i].ot_a = now;
					B_GameAnimObj(obj[i], i);
				}
			}
	}

	void B_GameAnimObj(GameObject o, int n) {

		int _x, _y;

		switch (o.type) {
		// A burning soft block advances one frame per tick from column 8. On frame 6 its cell
		// becomes empty and the object is freed, so the cell stays INVISIBLE while it burns.
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_BLOCK: 
			o.frame = o.frame + 1;
			if (o.frame == 6) {
				_x = (int)o.x / MAP_CELL_SIZE;
				_y = (int)o.y / MAP_CELL_SIZE;
				map[_x][_y].type = GameObjectType.B_OBJ_TYPE_EMPTY;
				B_FreeObj(n);
			} else {
				o.txX = o.frame * MAP_CELL_TEX_COORD_W + TA_BOMB;
				o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
			}
			break;
		case GameObjectType.B_OBJ_TYPE_BOMB:
			o.frame = ++o.frame % 3;
			o.txX = o.frame * MAP_CELL_TEX_COORD_W + TA_BOMB;
			o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
			break;
		case GameObjectType.B_OBJ_TYPE_PLAYER:
			if (o.state == GameObjectState.B_OBJ_STATE_DEAD) {
				// The death animation runs every 380 ms up to frame 7. Reaching it ends a normal
				// stage, and the frame stays at 7 afterwards.
				player.speed_a = 380;
				o.frame++;
				if (o.frame == 8) {
					o.frame = 7;
					if (!game_level.b_bonus_level)
						game_state.level_end = true;
				}
			} else {
				if (o.mv > 0) 
					o.frame = ++o.frame % 3;
			}
			// PLAYER
			o.txX = o.frame * MAP_CELL_TEX_COORD_W + TA_PLAYER;
			o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
			if (o.state == GameObjectState.B_OBJ_STATE_DEAD) {
				o.txY = 0.3125f;
				o.txY2 = o.txY + MAP_CELL_TEX_COORD_H;
			} else  if (o.mv > 0) {
				// Rows follow mv: LEFT is row 1, RIGHT 2, DOWN 3 and UP 4. When the player is
				// stopped, the last row and frame are kept.
				o.txY = o.mv * MAP_CELL_TEX_COORD_H;
				o.txY2 = o.txY + MAP_CELL_TEX_COORD_H;
			}
			break;
		// Plays frames 0 to 4 at 380 ms each, then frees the slot.
		case GameObjectType.B_OBJ_TYPE_FRAG_DEAD:
			o.speed_a = 380;
			o.txX = o.frame * MAP_CELL_TEX_COORD_W + TA_PLAYER;
			o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
			o.txY = 0;
			o.txY2 = o.txY + MAP_CELL_TEX_COORD_H;
			o.frame++;
			if (o.frame == 5) {
				B_FreeObj(n);
			}
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV1:
		case GameObjectType.B_OBJ_TYPE_FRAG_LV2:
		case GameObjectType.B_OBJ_TYPE_FRAG_LV3:
		case GameObjectType.B_OBJ_TYPE_FRAG_LV4:
		case GameObjectType.B_OBJ_TYPE_FRAG_LV5:
		case GameObjectType.B_OBJ_TYPE_FRAG_LV6:
		case GameObjectType.B_OBJ_TYPE_FRAG_LV7:
			if (o.state != GameObjectState.B_OBJ_STATE_DEAD) {
				if (o.mv==LEFT || o.mv==UP) {
					// The row is twice the type's offset from LV1, plus one for LEFT and UP.
					o.txY = ((o.type - GameObjectType.B_OBJ_TYPE_FRAG_LV1)*2+1)*MAP_CELL_TEX_COORD_H;
					o.txY2 = o.txY + MAP_CELL_TEX_COORD_H;
				} else {
					o.txY = (o.type - GameObjectType.B_OBJ_TYPE_FRAG_LV1) * 2 * MAP_CELL_TEX_COORD_H;
					o.txY2 = o.txY + MAP_CELL_TEX_COORD_H;
				}
				o.frame = ++o.frame % 3;
				o.txX = o.frame * MAP_CELL_TEX_COORD_W;
				o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
			} else {
				// Death is handled here rather than where the enemy was hit: the score is awarded
				// on the next animation frame, and the object becomes FRAG_DEAD.
				B_Score(o);
				o.type = GameObjectType.B_OBJ_TYPE_FRAG_DEAD;
				o.txX = 0.1875f; 
				o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
				o.frame = 0;
			}
			break;
		case GameObjectType.B_OBJ_TYPE_FRAG_LV8:
			if (o.state != GameObjectState.B_OBJ_STATE_DEAD) {
				if (o.mv==LEFT || o.mv==UP) {
					o.txY = MAP_CELL_TEX_COORD_H*15;
					o.txY2 = o.txY + MAP_CELL_TEX_COORD_H;
				} else {
					o.txY = MAP_CELL_TEX_COORD_H*14;
					o.txY2 = o.txY + MAP_CELL_TEX_COORD_H;	
				}
				o.frame = ++o.frame % 4;
				o.txX = o.frame*MAP_CELL_TEX_COORD_W;
				o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
			} else {
				B_Score(o);
				o.type = GameObjectType.B_OBJ_TYPE_FRAG_DEAD;
				o.txX = 0.25f;
				o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
				// The first dying frame waits 1300 ms; the FRAG_DEAD case then sets 380 ms for the
				// rest.
				o.speed_a = 1300;
				o.frame = 0;
			}
			break;
		// Score text shows for two animation ticks of 1000 ms and is freed on the second; its
		// column is its offset from the 100 text plus 0.5.
		case GameObjectType.B_OBJ_TYPE_TXT_SCORE_100: {
				o.frame += 1;
				o.speed_a = 1000;
				o.txX = (o.type - GameObjectType.B_OBJ_TYPE_TXT_SCORE_100) * MAP_CELL_TEX_COORD_W + 0.5f;
				o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
				o.txY = MAP_CELL_TEX_COORD_H*3;
				o.txY2 = o.txY + MAP_CELL_TEX_COORD_H;
				if (o.frame == 2)
					B_FreeObj(n);
			}
			break;
		case GameObjectType.B_OBJ_TYPE_TXT_SCORE_200:
		case GameObjectType.B_OBJ_TYPE_TXT_SCORE_400:
		case GameObjectType.B_OBJ_TYPE_TXT_SCORE_800:
		case GameObjectType.B_OBJ_TYPE_TXT_SCORE_1000:
		case GameObjectType.B_OBJ_TYPE_TXT_SCORE_2000:
		case GameObjectType.B_OBJ_TYPE_TXT_SCORE_4000:
		case GameObjectType.B_OBJ_TYPE_TXT_SCORE_8000: {
				o.frame += 1;
				o.speed_a = 1000;
				o.txX = (o.type - GameObjectType.B_OBJ_TYPE_TXT_SCORE_100) * MAP_CELL_TEX_COORD_W + 0.5f;
				o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
				o.txY = MAP_CELL_TEX_COORD_H*3;
				o.txY2 = o.txY + MAP_CELL_TEX_COORD_H;
				if (o.frame == 2)
					B_FreeObj(n);
			}
			break;
		// ------- FAIR
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_CENTER: 
			// Fire frames count down, and below 0 the column uses -frame so the images play back
			// up; at -4 the slot is freed. B_FairDamage hurts only while the frame is above 0.
			o.frame--;
			if (o.frame < 0) {
				if (o.frame == -4)
					B_FreeObj(n);
				else {
					o.txX = -o.frame*MAP_CELL_TEX_COORD_W + TA_BOMB;
					o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
				}
			} else {
				o.txX = o.frame*MAP_CELL_TEX_COORD_W + TA_BOMB;
				o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
			}
			break;

		case GameObjectType.B_OBJ_TYPE_EXPLOSION_VERT: 
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_HORIZ: 
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_DOWN: 
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_RIGHT: 
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_LEFT: 
		case GameObjectType.B_OBJ_TYPE_EXPLOSION_UP: 
			o.frame = o.frame - 1;
			if (o.frame < 0) {
				if (o.frame == -4)
					B_FreeObj(n);
				else {
					o.txX = -o.frame*MAP_CELL_TEX_COORD_W + TA_BOMB;
					o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
				}
			} else {
				o.txX = o.frame*MAP_CELL_TEX_COORD_W + TA_BOMB;
				o.txX2 = o.txX + MAP_CELL_TEX_COORD_W;
			}
			break;
		default:;
		}
	}

	/**
	 * Moves a non-player object one step along mv and reports whether it moved; with mv 0 or a
	 * blocked target it stays put and returns false.
	 */
	boolean B_MoveObj(GameObject o, float dt, boolean once) {
		float xn, yn;
		int ox = (int)o.x;
		int oy = (int)o.y;
		switch (o.mv) {
		case LEFT: {
				// Horizontal moves need y within 1 px of a row: oy 70 gives 70 % 32 = 6 and no
				// move, while oy 65 gives 1 and y is snapped to 64.
				if (oy % MAP_CELL_SIZE>1 && oy % MAP_CELL_SIZE<MAP_CELL_SIZE-1) break;
				xn = o.x - o.speed_mv*dt;
				yn = B_normlzpoint(o.y);
				if (B_validnewpos(xn, yn, once)) {
					o.x = xn;
					o.y = yn;
					return true;
				}
			}
			break;
		case RIGHT: {
				if (oy % MAP_CELL_SIZE>1 && oy % MAP_CELL_SIZE<MAP_CELL_SIZE-1) break;
				xn = o.x + o.speed_mv*dt;
				yn = B_normlzpoint(o.y);
				if (B_validnewpos(xn, yn, once)) {
					o.x = xn;
					o.y = yn;
					return true;
				}
			}
			break;
		case DOWN: {
				if (ox % MAP_CELL_SIZE>1 && ox % MAP_CELL_SIZE<MAP_CELL_SIZE-1) break;
				xn = B_normlzpoint(o.x);
				yn = o.y + o.speed_mv*dt;
				if (B_validnewpos(xn, yn, once)) {
					o.x = xn;
					o.y = yn;
					return true;
				}
			}
			break;
		case UP: {
				if (ox % MAP_CELL_SIZE>1 && ox % MAP_CELL_SIZE<MAP_CELL_SIZE-1) break;
				xn = B_normlzpoint(o.x);
				yn = o.y - o.speed_mv*dt;
				if (B_validnewpos(xn, yn, once)) {
					o.x = xn;
					o.y = yn;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The direction is set even when the move fails, so the object's mv and sprite row change
	 * either way.
	 */
	boolean B_MoveObjDirect(GameObject o, int mv, float dt, boolean once) {
		o.mv = mv;
		return B_MoveObj(o, dt, once);
	}

	/**
	 * Repeated calls play the death sound only once.
	 */
	void B_PlayerKill() {
		if (player.state != GameObjectState.B_OBJ_STATE_DEAD) {
			player.state = GameObjectState.B_OBJ_STATE_DEAD;
			B_SoundPlay(bomb.dead);
		}
	}

	/**
	 * Kills the player when an enemy overlaps it by more than 8 px on both axes.
	 */
	void B_FragDamage(GameObject o) {
		if (B_intrsquar((int) player.x, (int) player.y, (int) o.x, (int) o.y,
				MAP_CELL_SIZE/4)) // 8
			if (player.state != GameObjectState.B_OBJ_STATE_DEAD) {
				B_PlayerKill();
			}
	}

	/**
	 * Fire at frame 0 or below does nothing. Otherwise it kills the player unless fire immunity is
	 * set, and marks dead any living enemy it overlaps, lowering frags (and frags_penal for
	 * penalty enemies); the pause sound plays when the last enemy dies.
	 */
	void B_FairDamage(GameObject o) {
		if (o.frame <= 0)
			return;
		if (player.state != GameObjectState.B_OBJ_STATE_DEAD && !game_state.b_once_fair
				&& B_intrsquar((int) o.x, (int) o.y, (int) player.x, (int) player.y,
						MAP_CELL_SIZE/4))
			B_PlayerKill();
		for (int i=1; i<Constants.B_MAX_OBJECTS; i++)
			if (obj[i] != null && obj[i].type>=GameObjectType.B_OBJ_TYPE_FRAG_LV1 && obj[i].type<=GameObjectType.B_OBJ_TYPE_FRAG_LV8) {
				if (obj[i].state!=GameObjectState.B_OBJ_STATE_DEAD && B_intrsquar((int) o.x, (int) o.y, (int) obj[i].x, (int) obj[i].y, MAP_CELL_SIZE/4)) {
					if (obj[i].state==GameObjectState.B_OBJ_STATE_PENAL_FRAG) game_state.frags_penal--;
					obj[i].state=GameObjectState.B_OBJ_STATE_DEAD;
					game_state.frags--;
					if (game_state.frags==0) B_SoundPlay(bomb.pause);
				}
			}	}

	/**
	 * Spreads fire one cell from (_x, _y) in direction mv with power powr, and stops once powr
	 * exceeds fair_powr. With fair_powr 2, the centre makes power-1 middle segments, which on
	 * their next step make power-2 end caps, so fire reaches two cells. Hitting the door or a
	 * bonus stops the arm and may spawn penalty LV2 enemies, up to B_MAX_PANAL_FRAGS of them alive
	 * at once.
	 */
	void B_ExplosionFair(int _x, int _y, int powr, int mv) {
		int x, y;
		x = _x;
		y = _y;
		if (powr <= game_state.fair_powr) {
			switch (mv) {
			case LEFT:
				x = _x - MAP_CELL_SIZE;
				break;
			case RIGHT:
				x = _x + MAP_CELL_SIZE;
				break;
			case DOWN:
				y = _y + MAP_CELL_SIZE;
				break;
			case UP:
				y = _y - MAP_CELL_SIZE;
				break;
			}

			for (int i = 0; i < Constants.B_MAX_OBJECTS; i++) {
				if (obj[i] != null) {

					if (obj[i].type == GameObjectType.B_OBJ_TYPE_DOOR) {
						if (B_intrsquar(x, y, (int) obj[i].x, (int) obj[i].y,
								MAP_CELL_SIZE/4)) {
							
							// After the first door hit of a stage, door hits spawn only when 10
							// seconds have passed since o_time_penal, which bonus hits also set.
							// Within that window the arm still stops but nothing spawns.
							if (game_state.o_time_pause && (System.currentTimeMillis() - game_state.o_time_penal) <= 10000) return;
							
							game_state.o_time_penal = System.currentTimeMillis();
							game_state.o_time_pause = true;
							B_AddFrags(GameObjectType.B_OBJ_TYPE_FRAG_LV2, Constants.B_MAX_PANAL_FRAGS-game_state.frags_penal, (int)obj[i].x, (int)obj[i].y);
							return;
						}
					}
					
					if (obj[i].type >= GameObjectType.B_OBJ_TYPE_BONUS_FAIR && obj[i].type <= GameObjectType.B_OBJ_TYPE_BONUS_UNKNWN) {
						if (B_intrsquar(x, y, (int) obj[i].x,
								(int) obj[i].y, MAP_CELL_SIZE/4)) {
							
							// o_time_pause is not checked here, and B_ScreenSwitched sets
							// o_time_penal to the stage start, so a bonus burnt in the first 10
							// seconds is destroyed without penalty.
							if ((System.currentTimeMillis() - game_state.o_time_penal) > 10000)
							{
								game_state.o_time_penal = System.currentTimeMillis();
								B_AddFrags(GameObjectType.B_OBJ_TYPE_FRAG_LV2, Constants.B_MAX_PANAL_FRAGS-game_state.frags_penal, (int)obj[i].x, (int)obj[i].y);
							}
							
							B_FreeObj(i);
							return;
						}
					}
					
				}
			}

			// Only an empty cell continues the fire: a soft block is destroyed or uncovered, a
			// bomb is chained, and anything else stops it.
			switch (map[x / MAP_CELL_SIZE][y / MAP_CELL_SIZE].type) {
			case GameObjectType.B_OBJ_TYPE_EMPTY: {
				GameObject o = B_AllocObj();
				
				switch (mv) {
				case LEFT:
					if (powr == game_state.fair_powr)
						GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_EXPLOSION_LEFT, x, y);
					else
						GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_EXPLOSION_HORIZ, x, y);
					break;
				case RIGHT:
					if (powr == game_state.fair_powr)
						GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_EXPLOSION_RIGHT, x, y);
					else
						GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_EXPLOSION_HORIZ, x, y);
					break;
				case DOWN:
					if (powr == game_state.fair_powr)
						GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_EXPLOSION_DOWN, x, y);
					else
						GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_EXPLOSION_VERT, x, y);
					break;
				case UP:
					if (powr == game_state.fair_powr)
						GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_EXPLOSION_UP, x, y);
					else
						GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_EXPLOSION_VERT, x, y);
					break;
				}
				// The last cell gets state -1 so it will not spread; the others keep powr for
				// their next engine step.
				o.state = (powr == game_state.fair_powr) ? -1 : powr;
				o.mv = mv;
				// Farther segments animate slightly slower, by 3 ms per power step.
				o.speed_a += powr * 3;
				B_FairDamage(o);
			}
				break;
			case GameObjectType.B_OBJ_TYPE_CBLOCK:
				{
					GameObject o = B_AllocObj();

					// A soft block hiding the door or a bonus turns empty at once and reveals the
					// object without a burning animation.
					if (map[x / MAP_CELL_SIZE][y / MAP_CELL_SIZE].hide_obj != 0) {
						
						if (o != null)
							GameObject.B_CreateObj(o, map[x / MAP_CELL_SIZE][y / MAP_CELL_SIZE].hide_obj, x, y);
						map[x / MAP_CELL_SIZE][y / MAP_CELL_SIZE].type = GameObjectType.B_OBJ_TYPE_EMPTY;
						map[x / MAP_CELL_SIZE][y / MAP_CELL_SIZE].hide_obj=0;
						
					} else {
						map[x / MAP_CELL_SIZE][y / MAP_CELL_SIZE].type = GameObjectType.B_OBJ_TYPE_INVISIBLE;
						if (o != null)
							GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_EXPLOSION_BLOCK, x, y);
					}
				}
				break;
			case GameObjectType.B_OBJ_TYPE_BOMB:
				map[x / MAP_CELL_SIZE][y / MAP_CELL_SIZE].type = GameObjectType.B_OBJ_TYPE_DBOMB; // chain detonation of the bomb
				break;
			}
		}

	}

	// Flood fill from o1 looking for o2
	boolean B_ExistenceOfPath(GameObject o1, GameObject o2, boolean once) {
		int _map[][] = new int[MAP_W][MAP_H];

		for (int i = 0; i < MAP_W; i++)
			for (int j = 0; j < MAP_H; j++)
				_map[i][j] = 0; 

		// Positions are rounded to the nearest cell using each object's centre.
		int x1 = (int) (o1.x + MAP_CELL_SIZE/2) / MAP_CELL_SIZE;
		int y1 = (int) (o1.y + MAP_CELL_SIZE/2) / MAP_CELL_SIZE;
		int x2 = (int) (o2.x + MAP_CELL_SIZE/2) / MAP_CELL_SIZE;
		int y2 = (int) (o2.y + MAP_CELL_SIZE/2) / MAP_CELL_SIZE;

		// Two marker values, distinct from 0 (open) and 1 (wall or visited), stand for the
		// frontier and the target.
		final int o1_star = 0x71;
		final int o2_star = 0x72;

		_map[x1][y1] = o1_star;
		_map[x2][y2] = o2_star;

		// Cells with a type above 0 are walls; with once set, soft blocks stay open.
		for (int i = 0; i < MAP_H; i++)
			for (int j = 0; j < MAP_W; j++)
				if (once) {
					if (map[j][i].type > 0 && map[j][i].type!=GameObjectType.B_OBJ_TYPE_CBLOCK)
						_map[j][i] = 1;
				} else {
					if (map[j][i].type > 0)
						_map[j][i] = 1;
				}

		boolean isRestart;
		// Each scan turns every frontier cell into visited and marks its open neighbours as
		// frontier. It returns true when a neighbour is the target, and false once a scan finds no
		// frontier.
		do {
			isRestart = false;
			for (int i = 0; i < MAP_H; i++)
				for (int j = 0; j < MAP_W; j++) {
					if (_map[j][i] == o1_star) {
						isRestart = true;
						_map[j][i] = 1;
						// Neighbours are read without bounds checks; the hard-block border is
						// marked as wall, so the frontier never reaches the edge.
						if (_map[j + 1][i] == 0)
							_map[j + 1][i] = o1_star;//position 'o1_star' fill
						if (_map[j + 1][i] == o2_star)
							return true;// it on the way
						if (_map[j - 1][i] == 0)
							_map[j - 1][i] = o1_star;//position 'o1_star' fill
						if (_map[j - 1][i] == o2_star)
							return true;// it on the way
						if (_map[j][i + 1] == 0)
							_map[j][i + 1] = o1_star;//position 'o1_star' fill
						if (_map[j][i + 1] == o2_star)
							return true;// it on the way
						if (_map[j][i - 1] == 0)
							_map[j][i - 1] = o1_star;//position 'o1_star' fill
						if (_map[j][i - 1] == o2_star)
							return true;// it on the way
					}
				}
		} while (isRestart);

		return false;
	}
	
	/**
	 * When the move fails, a new random direction is drawn; on an exact cell corner there is also
	 * a 1 in 7 chance to turn, and the position is cut to whole pixels.
	 */
	void B_ModelOfMovement_Random(GameObject o, float dt, boolean once) {
		if (!B_MoveObj(o, dt, once))
			o.mv = B_genrand(1, 4);
		if (((int) o.x % MAP_CELL_SIZE) == 0
				&& ((int) o.y % MAP_CELL_SIZE) == 0) {
			if (B_genrand(0, 6) == 3) {
				o.mv = B_genrand(1, 4);
				o.x = (int)o.x;
				o.y = (int)o.y;
			}
		}
	}

	/**
	 * Chases only while the player lives, a path exists and the enemy is in PURPOSE state, trying
	 * the axis with the larger gap first and then the other. If both fail it drops to RANDOM
	 * state, from which each later step has a 1 in 601 chance to return.
	 */
	void B_ModelOfMovement_Pursuer(GameObject o, float dt, boolean once) {
		int mvx=0, mvy=0;
		float xp, yp, xo, yo, vx, vy;
		
		if (player.state != GameObjectState.B_OBJ_STATE_DEAD && B_ExistenceOfPath(o, player, once) && o.state==GameObjectState.B_OBJ_STATE_FRAG_PURPOSE) {
			
			xp = player.x + MAP_CELL_SIZE/2;
			yp = player.y + MAP_CELL_SIZE/2;
			xo = o.x + MAP_CELL_SIZE/2;
			yo = o.y + MAP_CELL_SIZE/2;
			vx = Math.abs(xp - xo);
			vy = Math.abs(yp - yo); 
			
			if (xp>xo) mvx=RIGHT;
			if (xp<xo) mvx=LEFT;
			if (yp>yo) mvy=DOWN;
			if (yp<yo) mvy=UP;
			if (vx<=1.0f) mvx=0; 
			if (vy<=1.0f) mvy=0; 

			// With player centre (200,100) and enemy centre (100,90), the gaps are 100 and 10, so
			// RIGHT is tried before DOWN. A gap of 1 px or less sets that axis to 0, which does
			// not move.
			if ( vx > vy ) {
				if ( !B_MoveObjDirect(o, mvx, dt, once) && !B_MoveObjDirect(o, mvy, dt, once))
					o.state = GameObjectState.B_OBJ_STATE_FRAG_RANDOM;
					
			} else {
				if ( !B_MoveObjDirect(o, mvy, dt, once) && !B_MoveObjDirect(o, mvx, dt, once))
					o.state = GameObjectState.B_OBJ_STATE_FRAG_RANDOM;
			}
		} else {
			if (o.state==GameObjectState.B_OBJ_STATE_FRAG_RANDOM && B_genrand(0,600)==300) o.state = GameObjectState.B_OBJ_STATE_FRAG_PURPOSE;
			B_ModelOfMovement_Random(o, dt, once);
		}
	}

	/**
	 * Moves the player by speed_mv per second, times B_B_SPEED_K with the speed bonus, and steers
	 * the other axis toward the nearest row or column so corners can be turned.
	 */
	void B_MovePlayer(GameObject o, float dt) {
		float xo, yo, xn, yn, x2, y2;
		int _x, _y;

		xo = o.x;
		yo = o.y;
		
		switch (o.mv) {
		case LEFT:
			xn = o.x - (game_state.b_speed ? Constants.B_B_SPEED_K : 1)*o.speed_mv*dt;
			y2 = (int) (o.y + MAP_CELL_SIZE/2) / MAP_CELL_SIZE * MAP_CELL_SIZE;
			_x = (int) xn / MAP_CELL_SIZE;
			_y = (int) (o.y + MAP_CELL_SIZE/2) / MAP_CELL_SIZE;
			// Allowed when the leading edge's cell is empty, when the leading edge stays in the
			// same cell as before (so the player can walk off a bomb just placed under it), or
			// when walk-through-blocks or walk-through-bombs covers that cell.
			if (map[_x][_y].type == GameObjectType.B_OBJ_TYPE_EMPTY || (int) xo / MAP_CELL_SIZE == (int) xn / MAP_CELL_SIZE
							|| (game_state.b_once && map[_x][_y].type == GameObjectType.B_OBJ_TYPE_CBLOCK) 
							|| (game_state.b_once_bomb && map[_x][_y].type == GameObjectType.B_OBJ_TYPE_BOMB)) {
				o.x = xn;
				// The cross axis moves at normal speed toward the row and snaps into place once
				// within 2 px.
				if (Math.abs(y2 - o.y) >= 2)
					o.y += Math.signum(y2 - o.y) * o.speed_mv * dt;
				else
					o.y = y2;
			}
			break;
		case RIGHT:
			xn = o.x + (game_state.b_speed ? Constants.B_B_SPEED_K : 1)*o.speed_mv*dt;
			y2 = (int) (o.y + MAP_CELL_SIZE/2) / MAP_CELL_SIZE * MAP_CELL_SIZE;
			// RIGHT and DOWN use the far edge: at x 64 the right edge is in cell (64 + 31) / 32 =
			// 2, and at x 65 in cell 3, so only that step checks the next cell.
			_x = ((int) xn + MAP_CELL_SIZE-1) / MAP_CELL_SIZE;
			_y = (int) (o.y + MAP_CELL_SIZE/2) / MAP_CELL_SIZE;
			if (map[_x][_y].type == GameObjectType.B_OBJ_TYPE_EMPTY 
							|| (int) (MAP_CELL_SIZE + xo - 1) / MAP_CELL_SIZE == (int) (MAP_CELL_SIZE + xn - 1) / MAP_CELL_SIZE
							|| (game_state.b_once && map[_x][_y].type == GameObjectType.B_OBJ_TYPE_CBLOCK) 
							|| (game_state.b_once_bomb && map[_x][_y].type == GameObjectType.B_OBJ_TYPE_BOMB)) {
				o.x = xn;
				if (Math.abs(y2 - o.y) >= 2)
					o.y += Math.signum(y2 - o.y) * o.speed_mv * dt;
				else
					o.y = y2;
			}
			break;
		case DOWN:
			yn = o.y + (game_state.b_speed ? Constants.B_B_SPEED_K : 1)*o.speed_mv*dt;
			x2 = (int) (o.x + MAP_CELL_SIZE/2) / MAP_CELL_SIZE * MAP_CELL_SIZE;
			_x = (int) (o.x + MAP_CELL_SIZE/2) / MAP_CELL_SIZE;
			_y = ((int) yn + MAP_CELL_SIZE-1) / MAP_CELL_SIZE;
			if (map[_x][_y].type == GameObjectType.B_OBJ_TYPE_EMPTY 
							|| (int) (MAP_CELL_SIZE + yo - 1) / MAP_CELL_SIZE == (int) (MAP_CELL_SIZE + yn - 1) / MAP_CELL_SIZE 
							|| (game_state.b_once && map[_x][_y].type == GameObjectType.B_OBJ_TYPE_CBLOCK) 
							|| (game_state.b_once_bomb && map[_x][_y].type == GameObjectType.B_OBJ_TYPE_BOMB)) {
				o.y = yn;
				if (Math.abs(x2 - o.x) >= 2)
					o.x += Math.signum(x2 - o.x) * o.speed_mv * dt;
				else
					o.x = x2;
			}
			break;
		case UP:
			yn = o.y - (game_state.b_speed ? Constants.B_B_SPEED_K : 1)*o.speed_mv*dt;
			x2 = (int) (o.x + MAP_CELL_SIZE/2) / MAP_CELL_SIZE * MAP_CELL_SIZE;
			_x = (int) (o.x + MAP_CELL_SIZE/2) / MAP_CELL_SIZE;
			// UP and LEFT use the near edge, cell (int) yn / 32.
			_y = (int) yn / MAP_CELL_SIZE;
			if (map[_x][_y].type == GameObjectType.B_OBJ_TYPE_EMPTY 
							|| (int) yo / MAP_CELL_SIZE == (int) yn / MAP_CELL_SIZE 
							|| (game_state.b_once && map[_x][_y].type == GameObjectType.B_OBJ_TYPE_CBLOCK) 
							|| (game_state.b_once_bomb && map[_x][_y].type == GameObjectType.B_OBJ_TYPE_BOMB)) {
				o.y = yn;
				if (Math.abs(x2 - o.x) >= 2)
					o.x += Math.signum(x2 - o.x) * o.speed_mv * dt;
				else
					o.x = x2;
			}
			break;
		}
	}
	
	/**
	 * Picked up when the player is within 4 px on both axes. Every pickup gives 500 points and
	 * switches the music to the bonus theme; fire power and bomb count are capped at their
	 * maximums, and UNKNWN gives only the points and music.
	 */
	void B_GetBonus(GameObject o, int n)
	{
		if (B_intrsquarf(o.x, o.y, player.x, player.y, MAP_CELL_SIZE-4)) {
			B_SoundPlay(bomb.get_bonus);
			B_SoundStop(bomb.bg_music);
			bomb.bg_music = bomb.game_play_get_bonus;
			B_SoundLoop(bomb.bg_music);
			game_state.score += 500; 
			switch(o.type) {
			case GameObjectType.B_OBJ_TYPE_BONUS_FAIR:// fair++
				game_state.fair_powr++;
				if (game_state.fair_powr>Constants.B_MAX_FAIR_POWER)
					game_state.fair_powr=Constants.B_MAX_FAIR_POWER;
				break;
			case GameObjectType.B_OBJ_TYPE_BONUS_BOMB:// bomb++
				game_state.bombs_max++;
				if (game_state.bombs_max>Constants.B_MAX_BOMB)
					game_state.bombs_max=Constants.B_MAX_BOMB;
				break;
			case GameObjectType.B_OBJ_TYPE_BONUS_SPEED:// speed player
				game_state.b_speed = true;
				break;
			case GameObjectType.B_OBJ_TYPE_BONUS_ONCE:// walk through blocks
				game_state.b_once = true;
				break;
			case GameObjectType.B_OBJ_TYPE_BONUS_REMOTE_CONTROL:// remote control bombs
				game_state.b_remote_control = true;
				break;
			case GameObjectType.B_OBJ_TYPE_BONUS_ONCE_BOMB:// walk through bombs
				game_state.b_once_bomb = true;
				break;
			case GameObjectType.B_OBJ_TYPE_BONUS_ONCE_FAIR:// fire immunity
				game_state.b_once_fair = true;
				break;
			}
			B_FreeObj(n);
		}
	}

	/**
	 * Runs after a death in a normal stage and costs one upgrade and one life. With lives below 0
	 * it saves and shows GAME OVER with the main screen as its target; otherwise the same level
	 * record is replayed with a fresh map.
	 */
	void B_GameOver() {
		B_TakeAwayBonus();
		game_state.lives--;
		game_state.level_end = false;
		if (game_state.lives < 0) {
			B_SoundPlay(bomb.game_over);
			bomb.B_SaveState();
			bomb.B_ShowMessage(new SMainScreen(bomb), "GAME OVER", 6500, 200, 220);
		} else {
			B_GamePlay(game_level);
		}
	}
	
	/**
	 * Drops a bomb on the cell under the player's centre when that cell is empty and a slot is
	 * free; the cell is marked BOMB so movement and fire see it.
	 */
	void B_SetBomb() {
		int x, y;
		if (player.state != GameObjectState.B_OBJ_STATE_DEAD) {
			x = (int) (player.x + MAP_CELL_SIZE/2);
			y = (int) (player.y + MAP_CELL_SIZE/2);
			if (map[x / MAP_CELL_SIZE][y / MAP_CELL_SIZE].type != GameObjectType.B_OBJ_TYPE_EMPTY) return;
			B_SoundPlay(bomb.set_bomb);
			GameObject o = B_AllocObj();
			if (o != null) {
				map[x / MAP_CELL_SIZE][y / MAP_CELL_SIZE].type = GameObjectType.B_OBJ_TYPE_BOMB;
				GameObject.B_CreateObj(o, GameObjectType.B_OBJ_TYPE_BOMB, x / MAP_CELL_SIZE * MAP_CELL_SIZE, y
						/ MAP_CELL_SIZE * MAP_CELL_SIZE);
				game_state.bombs++;
			}
		}
	}
	
	/**
	 * Accepts objects whose top-left lies from one cell before the view to its far edge, so partly
	 * visible objects are drawn.
	 */
	boolean B_ObjInFrame(int cx, int cy, int ox, int oy) {
		return B_accept(cx-MAP_CELL_SIZE, cx+bomb.viewport_w, ox) && B_accept(cy-MAP_CELL_SIZE, cy+bomb.viewport_h-Constants.B_STATE_PANEL_SIZE, oy);
	}

	/**
	 * Draws the backgrounds, the visible hard and soft blocks, then the objects in two passes,
	 * then the HUD.
	 */
	void B_GameDraw() {
		int x1, y1, x2, y2, i, j, cx, cy;
		Rectangle sr = new Rectangle();
		float offset_x = this.B_GetOffsetX();
		
		if (camera == null) camera = obj[0];
		cx = (int)camera.x;
		cy = (int)camera.y;

		cx = cx-304;
		cy = cy-208;

		// cx is clamped to the range 0 to 992 minus the view width; the two cy checks leave cy at
		// 0, so the view does not scroll vertically.
		if (cx<0) cx=0;
		if (cy<0) cy=0;
		if (cx>MAP_W*MAP_CELL_SIZE - (int)bomb.viewport_w) cx=MAP_W*MAP_CELL_SIZE - (int)bomb.viewport_w;
		if (cy>0) cy=0;

		// Draw BACKGROUND
		
		B_GL_Draw(bomb.texture_objects, 0, 0, bomb.viewport_w, Constants.B_STATE_PANEL_SIZE, 0.75f, 0.0f, 0.8125f, 0.0625f);
		B_GL_Draw(bomb.texture_objects, 0, Constants.B_STATE_PANEL_SIZE, bomb.viewport_w, MAP_H*MAP_CELL_SIZE, 0.8125f, 0.0f, 0.875f, 0.0625f);
		
		// ------- MAP
		sr.height = MAP_CELL_SIZE;
		sr.width = MAP_CELL_SIZE;

		// Only cells in view, plus one extra, are drawn. Only BLOCK and CBLOCK have map images;
		// other positive types are drawn as objects or not at all.
		x1 = cx/MAP_CELL_SIZE;
		y1 = cy/MAP_CELL_SIZE;
		x2 = x1+(int)(bomb.viewport_w/MAP_CELL_SIZE)+1;
		y2 = y1+(int)((bomb.viewport_h-Constants.B_STATE_PANEL_SIZE)/MAP_CELL_SIZE)+1;
		if (x1<0) x1=0;
		if (y1<0) y1=0;

		for (j=y1; j<y2 && j<MAP_H; j++)
		{
			for (i=x1; i<x2 && i<MAP_W; i++)
			{
				if (map[i][j].type > 0)
				{
					sr.x = i*MAP_CELL_SIZE-cx;
					sr.y = j*MAP_CELL_SIZE+Constants.B_STATE_PANEL_SIZE-cy;
					switch (map[i][j].type)
					{	
					case GameObjectType.B_OBJ_TYPE_BLOCK:
						B_GL_Draw(bomb.texture_objects, sr, 0.5f, 0.0f, 0.5f+0.0625f, MAP_CELL_TEX_COORD_H);
						break;
					case GameObjectType.B_OBJ_TYPE_CBLOCK:
						B_GL_Draw(bomb.texture_objects, sr, TA_USOK, 0.0f, TA_USOK+0.0625f, MAP_CELL_TEX_COORD_H);
						break;
					}
				}
			}
		}
		

		// ------- OBJ
		sr.width = MAP_CELL_SIZE;
		sr.height = MAP_CELL_SIZE;

		// The first pass draws everything except enemies and the player, so fire, bombs and
		// bonuses stay beneath them. Reverse slot order puts lower slots on top, and the player in
		// slot 0 comes last.
		for (i = Constants.B_MAX_OBJECTS - 1; i >= 0; i--)
		{
			if (obj[i] != null && ((obj[i].type < GameObjectType.B_OBJ_TYPE_FRAG_DEAD) || (obj[i].type > GameObjectType.B_OBJ_TYPE_FRAG_LV8)) && obj[i].type!=GameObjectType.B_OBJ_TYPE_PLAYER && B_ObjInFrame(cx, cy, (int)obj[i].x, (int)obj[i].y))
			{
				sr.x = (int)obj[i].x - cx;
				sr.y = (int)obj[i].y - cy + Constants.B_STATE_PANEL_SIZE;
				B_GL_Draw(bomb.texture_objects, sr.x, sr.y, sr.width, sr.height, obj[i].txX, obj[i].txY, obj[i].txX2, obj[i].txY2);
			}
		}
		
		for (i = Constants.B_MAX_OBJECTS - 1; i >= 0; i--)
		{
			if (obj[i] != null && ((obj[i].type >= GameObjectType.B_OBJ_TYPE_FRAG_DEAD && obj[i].type <=GameObjectType.B_OBJ_TYPE_FRAG_LV8) || obj[i].type == GameObjectType.B_OBJ_TYPE_PLAYER) && B_ObjInFrame(cx, cy, (int)obj[i].x, (int)obj[i].y))
			{
				sr.x = (int)obj[i].x - cx;
				sr.y = (int)obj[i].y - cy + Constants.B_STATE_PANEL_SIZE;
				B_GL_Draw(bomb.texture_objects, sr.x, sr.y, sr.width, sr.height, obj[i].txX, obj[i].txY, obj[i].txX2, obj[i].txY2);
			}
		}
			
		// ------- SCORE
		B_GL_DrawText(String.format("TIME %2d", game_state.time), 16, 16);

		// The HUD columns shift with B_GetOffsetX.
		B_GL_DrawText(String.format("%10d", game_state.score), 192+offset_x, 16);

		B_GL_DrawText(String.format("LEFT %2d", game_state.lives), 2*offset_x+480, 16);
	}

}
