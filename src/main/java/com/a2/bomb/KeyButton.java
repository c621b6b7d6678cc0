/*
 * Semi-transparent virtual key: a stretched Image showing the style's up or down drawable, plus an
 * input listener that turns touches into bomb.keyDown and keyUp calls for one key code. The
 * listener records which pointer owns the press, so only the first finger presses and only that
 * finger releases. With enterPress set, sliding onto or off the button also presses or releases
 * it. Each frame, act() shows the button only while bomb.isNeedsKey reports the key as needed, and
 * draw() chooses the drawable from the pressed flag. setBomb must be called before the first act
 * or touch.
 */
package com.a2.bomb;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Scaling;

public class KeyButton extends WidgetGroup {

	public interface KeyButtonListener {

		/**
		 * Нажатие на кнопку
		 * @param keyButton
		 */
		void keyDown(KeyButton keyButton);

		/**
		 * Отпускание кнопки
		 * @param keyButton
		 */
		void keyUp(KeyButton keyButton);

	}

	private Button.ButtonStyle style;

	private Image image;

	private int keycode;

	private boolean enterPress;

	private boolean pressed;

	private Bomb bomb;

	public KeyButton(Button.ButtonStyle style, int keycode) {
		this.style = style;
		this.keycode = keycode;

		// Alpha 0.5 makes the button half transparent over the game view.
		setColor(1,1,1, 0.5f);

		image = new Image();
		image.setScaling(Scaling.stretch);
		image.setFillParent(true);
		image.setDrawable(style.up);
		addActor(image);

		enterPress = false;
		pressed = false;

		this.addListener(new InputListener() {
			// Pointer id that owns the current press, or -1 when the button is not held.
			private int pointer = -1;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true for the first finger makes the stage deliver that finger's later
				// touchUp to this listener.
				boolean result = true;
				if (this.pointer == -1) {
					this.pointer = pointer;
					pressed = true;
					bomb.keyDown(keycode);
				} else {
					// A second finger while one already owns the press falls through to the base
					// listener, which does not claim the touch, so that finger's touchUp is not
					// routed here.
					result = super.touchDown(event, x, y, pointer, button);
				}
				return result;
			}

			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				// A mouse hovering with no button held enters with pointer -1 and presses nothing.
				if (enterPress) {
					if (this.pointer == -1 && pointer != -1) {
						this.pointer = pointer;
						pressed = true;
						bomb.keyDown(keycode);
					}
					super.enter(event, x, y, pointer, fromActor);
				}
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
				if (enterPress) {
					// Sliding the owning finger off releases the key while the finger is still
					// down. The hovering mouse (pointer -1) owns no press.
					if (pointer != -1 && this.pointer == pointer) {
						this.pointer = -1;
						pressed = false;
						bomb.keyUp(keycode);
					}
					super.exit(event, x, y, pointer, toActor);
				}
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the owning finger releases the key. If exit() already released it after the
				// finger slid off, pointer is back at -1 and this does nothing.
				if (this.pointer == pointer) {
					this.pointer = -1;
					pressed = false;
					bomb.keyUp(keycode);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The button is shown or hidden every frame, so it appears as soon as Bomb reports the key
		// is needed.
		if (bomb.isNeedsKey(keycode))
			this.setVisible(true);
		else
			this.setVisible(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The drawable is chosen at draw time from the pressed flag that the listener sets.
		if (pressed)
			image.setDrawable(style.down);
		else
			image.setDrawable(style.up);
		super.draw(batch, parentAlpha);
	}

	public boolean isEnterPress() {
		return enterPress;
	}

	public void setEnterPress(boolean enterPress) {
		this.enterPress = enterPress;
	}

	@Override
	public float getPrefWidth() {
		// The preferred size comes from the image, which the constructor sets to the up drawable,
		// so packing sizes the button to that region.
		return image.getPrefWidth();
	}

	@Override
	public float getPrefHeight() {
		return image.getPrefHeight();
	}

	public void setBomb(Bomb bomb) {
		this.bomb = bomb;
	}

}
