/*
 * Draws a fixed help page of keyboard controls and, on ENTER, replaces itself with a new
 * SMainScreen through Bomb.B_SetScreen. isNeedsKey claims ENTER and defers other keys to
 * BombScreen.
 */
package com.a2.bomb;

import com.badlogic.gdx.Input;

public class SFirstScreen extends BombScreen {
	
	public SFirstScreen(Bomb new_bomb) { super(new_bomb); }	
	
	public void render(float delta) {
		// Every line adds B_GetOffsetX, so the page shifts as one block; control rows step 24
		// units down from y 64.
		float offset_x = B_GetOffsetX();
		B_GL_DrawText("BOMBERMAN V 0.50 BY DEV", offset_x + 32, 32);
		B_GL_DrawText("CONTROL", offset_x + 64, 64);
		B_GL_DrawText("LEFT      LEFT", offset_x + 64, 88);
		B_GL_DrawText("RIGHT     RIGHT", offset_x + 64, 112);
		B_GL_DrawText("UP        UP", offset_x + 64, 136);
		B_GL_DrawText("DOWN      DOWN", offset_x + 64, 160);
		B_GL_DrawText("ENTER     PAUSE", offset_x + 64, 184);		
		B_GL_DrawText("SPACE     SET BOMB", offset_x + 64, 208);		
		B_GL_DrawText("LEFT ALT  DETONATE BOMB", offset_x + 64, 232);	
		B_GL_DrawText("DEV-BLOG.EXAMPLE", offset_x + 40, 408);		
		B_GL_DrawText("PRESS ENTER TO CONTINUE", offset_x + 40, 440);		
	}
	
	public void keyDown(int keycode) {	
		if (keycode == Input.Keys.ENTER) {
			bomb.B_SetScreen(new SMainScreen(bomb));
		}
	}
	
	public boolean isNeedsKey(int keycode) {
		if (keycode == Input.Keys.ENTER) return true;
		return super.isNeedsKey(keycode);
	}

}
