/*
 * On-screen control pad of seven KeyButtons, each mapped to a libGDX key code and forwarding its
 * presses to the Bomb. Each button's images come from atlas regions named button_<name>_up and
 * button_<name>_down. The arrow buttons sit in a 3x3 table with empty corners and an empty center,
 * alt sits above space in a second table, and enter stands alone. layout() places the arrows at
 * the bottom-right, the control table at the bottom-left and enter at the top-left, each inset 16
 * units from the edges.
 */
package com.a2.bomb;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class KeyBoard extends WidgetGroup {

	private final TextureAtlas atlas;

	private KeyButton buttonUp;

	private KeyButton buttonDown;

	private KeyButton buttonLeft;

	private KeyButton buttonRight;

	private KeyButton buttonSpace;

	private KeyButton buttonAlt;

	private KeyButton buttonEnter;

	private Table tableArrow;

	private Table tableControl;

	public KeyBoard(TextureAtlas atlas, Bomb bomb) {
		this.atlas = atlas;

		buttonUp = newButton("up", Input.Keys.UP, bomb);
		// Only the arrow buttons react to a finger sliding onto them, so the player can change
		// direction without lifting the finger.
		buttonUp.setEnterPress(true);

		buttonDown = newButton("down", Input.Keys.DOWN, bomb);
		buttonDown.setEnterPress(true);

		buttonLeft = newButton("left", Input.Keys.LEFT, bomb);
		buttonLeft.setEnterPress(true);

		buttonRight = newButton("right", Input.Keys.RIGHT, bomb);
		buttonRight.setEnterPress(true);

		buttonSpace = newButton("space", Input.Keys.SPACE, bomb);
		buttonAlt = newButton("alt", Input.Keys.ALT_LEFT, bomb);
		buttonEnter = newButton("enter", Input.Keys.ENTER, bomb);

		tableArrow = new Table();
		{
			Table t = tableArrow;
			// Set before the cells are added, so every cell of the arrow grid gets zero padding.
			t.defaults().pad(0);
			t.add();
			t.add(buttonUp);
			t.add().row();
			t.add(buttonLeft);
			t.add();
			t.add(buttonRight).row();
			t.add();
			t.add(buttonDown);
			t.add().row();
		}
		// pack() sizes the table to its cells, which layout() needs when it reads getWidth() to
		// place the table against the right edge.
		tableArrow.pack();

		tableControl = new Table();
		{
			Table t = tableControl;
			t.add(buttonAlt).row();
			t.add(buttonSpace);
			t.defaults().pad(0);
		}
		tableControl.pack();

		addActor(tableArrow);
		addActor(tableControl);
		addActor(buttonEnter);
	}

	@Override
	public void layout() {
		super.layout();
		float width = getWidth();
		float height = getHeight();
		// For example, a width of 800 and a table width of 192 put the arrows at x = 800 - 192 -
		// 16 = 592, with y = 16 from the bottom.
		tableArrow.setPosition(width - tableArrow.getWidth() - 16, 16);
		tableControl.setPosition(16, 16);
		// The y position subtracts the button's own height, so its top edge sits 16 units below
		// the top of the group.
		buttonEnter.setPosition(16, height - buttonEnter.getHeight() - 16);
	}

	/**
	 * Builds a button whose up and down images come from the atlas regions button_<name>_up and
	 * button_<name>_down.
	 */
	public KeyButton newButton(String name, int keycode, Bomb bomb) {
		Button.ButtonStyle style = new Button.ButtonStyle();
		style.up = new TextureRegionDrawable(atlas.findRegion("button_" + name + "_up"));
		style.down = new TextureRegionDrawable(atlas.findRegion("button_" + name + "_down"));
		KeyButton button = new KeyButton(style, keycode);
		// pack() sets the size from KeyButton's preferred size, which is the up image's size.
		button.pack();
		// The Bomb must be set before the first act or touch, because both call into it.
		button.setBomb(bomb);
		return button;
	}

}
