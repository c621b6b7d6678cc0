/*
 * Shows a three-entry menu over a title image, with menu_pn as the cursor that UP and DOWN move
 * and wrap, and ENTER acts on. show resets the cursor and starts bomb.screen_main, and hide stops
 * it. Start and continue hand the new-game flag to a fresh SGameScreen, and the third entry opens
 * a web page via Gdx.net.
 */
package com.a2.bomb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;

public class SMainScreen extends BombScreen {
	
	/**
	 * Selected entry, kept in 0 to 2; the cursor is drawn at y = menu_pn * 32 + 340, so entry 2
	 * lands at 404, beside the third label.
	 */
	int menu_pn;
	
	public SMainScreen(Bomb new_bomb) { super(new_bomb); }

	public void show() {
		menu_pn = 0;
		
		bomb.screen_main.play();
	}

	public void hide() {
		
		bomb.screen_main.stop();
	}

	public void render(float delta) {
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
	
		float offset_x = B_GetOffsetX();
		B_GL_Draw(bomb.texture_main_o, 75 + offset_x, 20, 453, 326, 0, 0, 0.88476562f, 0.63671875f);
		B_GL_DrawText(">", 188 + offset_x, menu_pn * 32 + 340);
		B_GL_DrawText("START", 220 + offset_x, 340);
		B_GL_DrawText("CONTINUE", 220 + offset_x, 372);
		B_GL_DrawText("DEV BLOG", 220 + offset_x, 404);
		B_GL_DrawText(String.format("TOP %10d", bomb.game_state.top_score), 170 + offset_x, 440);	
	}
	
	public void keyDown(int keycode) {
		
		switch (keycode) {
		case Input.Keys.UP:
			menu_pn--;
			// UP from entry 0 gives -1, which wraps to the last entry, 2.
			if (menu_pn == -1) menu_pn = 2;
			break;
			
		case Input.Keys.DOWN:
			menu_pn++;
			if (menu_pn == 3) menu_pn = 0;
			break;
		
		case Input.Keys.ENTER:		
			switch (menu_pn) {
			case 0: B_GameRun(true); break;
			case 1: B_GameRun(false); break;
			case 2: Gdx.net.openURI("http://dev-blog.example"); break;
			}
			break;
		}
		
	}
	
	public void keyUp(int keycode) { }
	
	public boolean isNeedsKey(int keycode) {
		switch (keycode) {
		case Input.Keys.UP:
		case Input.Keys.DOWN:	
		case Input.Keys.ENTER:
		  return true;
		}
		return super.isNeedsKey(keycode);
	}
	
	/**
	 * The new screen is not passed to B_SetScreen here; its own B_GameRun receives the flag.
	 */
	void B_GameRun(boolean new_game) {
		SGameScreen screen = new SGameScreen(bomb);
		screen.B_GameRun(new_game);
	}

}
