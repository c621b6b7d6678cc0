/*
 * Base class for game screens: Bomb calls render between batch begin and end, and the show, hide
 * and key hooks do nothing unless a subclass overrides them. The helpers draw texture rectangles
 * and bitmap text through Bomb's shared batch and wrap the sound calls.
 */
package com.a2.bomb;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public abstract class BombScreen {
	protected final Bomb bomb;
    private TextureRegion region;

    public BombScreen(Bomb bomb) {
		this.bomb = bomb;
		region = new TextureRegion();
	};

	public abstract void render (float delta);

	public void show () {
	}

	public void hide () {
	}

    public boolean isNeedsKey(int keycode) {
        return false;
    }

    public void keyDown(int keycode) {
    }

    public void keyUp(int keycode) {
    }

    void B_GL_Draw(Texture texture, Rectangle rc, float u1, float v1, float u2, float v2){
		B_GL_Draw(texture, rc.x, rc.y, rc.width, rc.height, u1, v1, u2, v2);
	}

    /**
     * V and V2 are swapped so the image is flipped to suit Bomb's y-down camera.
     */
    void B_GL_Draw(Texture texture, float x, float y, float width, float height, float u1, float v1, float u2, float v2) {

        region.setTexture(texture);
        region.setU(u1);
        region.setU2(u2);
        region.setV2(v1);
        region.setV(v2);

        bomb.batch.draw(region, x, y, width, height);
    }

    /**
     * The font texture is a 32 x 32 glyph grid: 'A' (65) maps to column 1, row 2, that is u
     * 0.03125 and v 0.0625; each glyph is drawn 16 x 16 and x moves 16 per character.
     */
    void B_GL_DrawText(String str, float x, float y){
			float tx_step = 1.0f/32.0f;
			for(int i = 0; i < str.length(); ++i) {
				float tx_x  = str.charAt(i) % 32 *tx_step;
                float tx_y  = str.charAt(i) / 32 *tx_step;

				B_GL_Draw(bomb.texture_font, x, y, 16, 16, tx_x, tx_y, tx_x + tx_step, tx_y+tx_step);
				x+=16;
			}
		};


		void B_SoundLoop(Sound sound) {
			sound.loop();
		};

		void B_SoundPlay(Sound sound) {
			sound.play();
		};

		void B_SoundPause(Sound sound) {
			sound.pause();
		}

		void B_SoundResume(Sound sound) {
			sound.resume();
		}

		void B_SoundStop(Sound sound) {
			sound.stop();
		}

		/**
		 * Centers the 608-wide play area, e.g. a viewport 824.9 wide gives an offset of 108.4.
		 */
		float B_GetOffsetX(){
			return  (bomb.viewport_w-Constants.B_WM_WIDTH)*0.5f;
		}

};
