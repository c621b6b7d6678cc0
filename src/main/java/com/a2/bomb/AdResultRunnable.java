package com.a2.bomb;

import com.badlogic.gdx.Gdx;

/**
 * Carries the result of an ad request; AdController runs it on the UI thread, so run() hands
 * postShowRun to the game's render thread.
 */
public abstract class AdResultRunnable implements Runnable {
	private boolean result;

	public void setResult(boolean result) {
		this.result = result;
	}

	public boolean getResult() {
		return result;
	}

	public abstract void postShowRun();

	@Override
	public void run() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				postShowRun();
			}
		});
	}
}
