/*
 * Scene2d stage that loads the Common texture atlas, builds the full-screen KeyBoard from it wired
 * to the given Bomb, and disposes the atlas together with the stage.
 */
package com.a2.bomb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class GameStage extends Stage {

	private final TextureAtlas atlas;

	private final KeyBoard keyBoard;

	public GameStage(Bomb bomb) {
		super();

		atlas = new TextureAtlas(Gdx.files.internal("atlas/Common.pack"));
		keyBoard = new KeyBoard(atlas, bomb);
		keyBoard.setFillParent(true);
		addActor(keyBoard);
	}

	@Override
	public void dispose() {
		super.dispose();
		atlas.dispose();
	}

}
