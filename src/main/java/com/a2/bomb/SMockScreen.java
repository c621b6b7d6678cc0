/*
 * On each frame, goes to the help screen if bomb.B_LoadState(true) returns false, else to the main
 * menu.
 */
package com.a2.bomb;

public class SMockScreen extends BombScreen {

	public SMockScreen(Bomb new_bomb) {
		super(new_bomb);
	}
	
	public void render(float delta) {
	
		if (!bomb.B_LoadState(true)) {
			bomb.B_SetScreen(new SFirstScreen(bomb));
		} else {
			bomb.B_SetScreen(new SMainScreen(bomb));
		}
		
	}

}
