/*
 * Draws a fixed text each frame, shifted by the screen's horizontal offset, and after more than
 * delay milliseconds since show() switches to the stored follow-up screen; hide() then tells the
 * optional listener.
 */
package com.a2.bomb;

public class SShowMessage extends BombScreen {
	BombScreen screen;
	String str;
	/**
	 * Milliseconds; render() measures it against startTime, which show() sets, so a render()
	 * before show() switches at once.
	 */
	int delay;
	float x, y;
	long startTime, nowTime;
	private SShowMessageListener listener;

	public SShowMessage(Bomb game, BombScreen screen, String str, int delay, float x, float y,
			SShowMessageListener listener) {
		super(game);
		this.screen = screen;
		this.str = str;
		this.delay = delay;
		this.x = x;
		this.y = y;
		this.listener = listener;
	}

	@Override
	public void show() {
		startTime = System.currentTimeMillis();
	}

	@Override
	public void hide() {
		super.hide();
		if (this.listener != null) {
			listener.showned();
		}
	}

	@Override
	public void render(float delta) {
		float offset_x = B_GetOffsetX();
		B_GL_DrawText(str, x + offset_x, y);
		nowTime = System.currentTimeMillis();
		// switch to the follow-up screen once the message has been shown long enough
		if (nowTime - startTime > delay) {
			bomb.B_SetScreen(screen);
		}
	}

	public static interface SShowMessageListener {
		void showned();
	}
}
