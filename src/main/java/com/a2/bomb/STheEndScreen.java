/*
 * Plays the ending sequence: it shows the score and a fixed message, plays the end sound, and
 * animates a 32-pixel sprite walking right across a row of ground tiles. Two objects share one x
 * position until the player sprite passes the view width; then the second object takes over, drawn
 * at its distance past that edge and clamped to the view centre minus 16. Once it reaches 1.5 view
 * widths, the final pose is held for delay seconds before the main screen replaces this one.
 */
package com.a2.bomb;

import com.badlogic.gdx.math.Rectangle;

public class STheEndScreen extends BombScreen {
	Rectangle sr = new Rectangle();
	boolean sc_end = false;
	long lastTime, lastSoundTime;
	long nowTime;
	float deltaSeconds;
	int tileIndex;
	float nextX;
	final GameObject o_player = GameObject.B_CreateObj(GameObjectType.B_OBJ_TYPE_PLAYER, 0, 0);
	final GameObject o_obj0 = GameObject.B_CreateObj(GameObjectType.B_OBJ_TYPE_OBJ0, 0, 0);
	GameObject currentObject = o_player;
	/**
	 * Seconds, decremented by render's delta, unlike the millisecond timestamps used elsewhere.
	 */
	private float delay;

	public STheEndScreen(Bomb game) {
		super(game);

		o_player.x = o_obj0.x = -32f;
		o_player.y = o_obj0.y = 373f;
		// All timers start at construction, so the first frame's step covers the time since
		// construction, not since show().
		lastSoundTime = lastTime = o_obj0.ot_a = o_player.ot_a = System.currentTimeMillis();
		delay = 3;
	}

	@Override
	public void show() {
		super.show();
		B_SoundPlay(bomb.the_end);
	}

	@Override
	public void render(float delta) {
		float offset_x = B_GetOffsetX();
		nowTime=System.currentTimeMillis();
		B_GL_DrawText(String.format("%10d", bomb.game_state.score), 192, 16);

		B_GL_DrawText("CONGRATULATIONS", 170 + offset_x, 50);
		B_GL_DrawText("YOU HAVE SUCCEEDED IN", offset_x + 100, 100);
		B_GL_DrawText("HELPING BOMBERMAN TO BECOME", offset_x + 100 - 32f, 132);
		B_GL_DrawText("A HUMAN BEING", offset_x + 100 - 32f, 164);
		B_GL_DrawText("MAYBE YOU CAN RECOGNIZE HIM", offset_x + 100, 196);
		B_GL_DrawText("IN ANOTHER HUDSON SOFT GAME", offset_x + 100 - 32f, 228);
		B_GL_DrawText("GOOD BYE", 220 + offset_x, 310);

		if (currentObject.x >= bomb.viewport_w * 1.5f - 16f) {
			// final pose reached: wait for the delay, then go back to the main screen
			sc_end = true;
			sr.x = (bomb.viewport_w * 0.5f) - 16f;
			sr.y = 373f;
			currentObject.txX = 0.3125f;
		} else if (currentObject.x >= bomb.viewport_w) {
			// second phase: the other object walks in, stopping at the centre of the view
			currentObject = o_obj0;
			currentObject.txX = 0.3125f;
			currentObject.txY = 0.375f;

			// Movement scales with elapsed wall time: 50 ms gives deltaSeconds 0.05, so x advances
			// by speed_mv times 0.05.
			deltaSeconds = (nowTime - lastTime) * 0.001f;

			currentObject.x = currentObject.x + (currentObject.speed_mv * deltaSeconds);
			// Subtracting viewport_w makes the sprite enter again from the left edge, e.g. x =
			// viewport_w + 40 is drawn at 40.
			sr.x = (currentObject.x - bomb.viewport_w);
			if (sr.x > (bomb.viewport_w * 0.5f) - 16f) {
				sr.x = (bomb.viewport_w * 0.5f) - 16f;
			}

			sr.y = 373f;

			if (nowTime - currentObject.ot_a > currentObject.speed_a) {
				currentObject.ot_a = nowTime;
				// Cycles frames 0, 1, 2, giving txX 0.25, 0.3125 and 0.375 below.
				currentObject.frame = (++currentObject.frame) % 3;
			}
			lastTime=nowTime;
			currentObject.txX = (0.0625f * currentObject.frame) + 0.25f;

			if ((nowTime - lastSoundTime) > 350) {
				lastSoundTime = nowTime;
				B_SoundPlay(bomb.move_vt);
			}
		} else {
			// first phase: the player walks across the screen
			if (!(currentObject.x >= (bomb.viewport_w * 0.5f) - 16f)){
				currentObject = o_player;
				currentObject.txY = 0.125f;
			}

			deltaSeconds = (nowTime - lastTime) * 0.001f;

			nextX = (currentObject.x + (currentObject.speed_mv * deltaSeconds));

			// Both objects advance together so the second one starts from where the player left
			// off.
			o_player.x = o_obj0.x = nextX;
			if (nowTime - currentObject.ot_a > currentObject.speed_a) {
				currentObject.ot_a = nowTime;
				currentObject.frame = (++currentObject.frame) % 3;
			}
			lastTime=nowTime;
			currentObject.txX = (0.0625f * currentObject.frame) + 0.25f;

			sr.x = (int) (currentObject.x);
			sr.y = (int) currentObject.y;

			if ((nowTime - lastSoundTime) > 350) {
				lastSoundTime = nowTime;
				B_SoundPlay(bomb.move_vt);
			}
		}
		currentObject.txX2 = currentObject.txX + 0.0625f;
		currentObject.txY2 = currentObject.txY + 0.0625f;
		sr.width = 32f;
		sr.height = 32f;

		// row of ground tiles under the walking figure
		for (tileIndex = 0; tileIndex < (bomb.viewport_w / 32f) + 1f; tileIndex++) {
			B_GL_Draw(bomb.texture_objects, tileIndex * 32f, 405f, 32f, 32f, 0.6875f, 0, 0.75f, 0.0625f);
		}
		B_GL_Draw(bomb.texture_objects, sr, currentObject.txX, currentObject.txY, currentObject.txX2, currentObject.txY2);

		if (sc_end) {
			if (delay > 0) {
				delay -= delta;
			} else {
				bomb.B_SetScreen(new SMainScreen(bomb));
			}
		}
	}
}
