package com.a2.bomb;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;

/**
 * The game's libGDX listener: touches go to the on-screen keys first, keys to Bomb.
 */
public class Bomberman extends ApplicationAdapter {
	private static Bomberman instance;

	private final Analytics analytics;
	private final AdController adController;
	private Preferences preferences;
	Bomb bomb;
	GameStage stage;

	public Bomberman(Analytics analytics, AdController adController) {
		this.analytics = analytics;
		this.adController = adController;
		instance = this;
	}

	public static Bomberman getInstance() {
		return instance;
	}

	/**
	 * One object for the whole app, since libGDX keeps pending edits per Preferences object.
	 */
	public static Preferences getPreferences() {
		if (instance.preferences == null) {
			instance.preferences = Gdx.app.getPreferences("bomb");
		}
		return instance.preferences;
	}

	public Analytics getAnalytics() {
		return analytics;
	}

	public AdController getAdController() {
		return adController;
	}

	@Override
	public void create() {
		bomb = new Bomb();
		bomb.B_GameInit();
		stage = new GameStage(bomb);
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				return bomb.keyDown(keycode);
			}

			@Override
			public boolean keyUp(int keycode) {
				return bomb.keyUp(keycode);
			}
		}));
	}

	@Override
	public void resize(int width, int height) {
		bomb.B_WindowResize(width, height);
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		bomb.render(delta);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resume() {
		// No frame ran while the app was away, so the game's clocks restart from now.
		if (bomb._screen instanceof SGameScreen)
			((SGameScreen) bomb._screen).B_UpdateTime();
	}

	@Override
	public void dispose() {
		bomb.dispose();
		stage.dispose();
	}
}
