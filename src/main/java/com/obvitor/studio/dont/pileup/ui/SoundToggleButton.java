/*
 * Slides the speaker icon in from the left so it ends just left of centre. Each draw picks the
 * muted or normal sprite from the current Assets mute state, and a static toggle flips that state.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class SoundToggleButton extends FadeActor {
	private float targetX;
	private float currentX;
	public SoundToggleButton() {
		this.setPosition((PileupGame.screenWidth / 2f) - 200f, (PileupGame.screenHeight - 200f - 100f) / 2f);
		this.setSize(200f, 200f);
		targetX = (PileupGame.screenWidth / 2f) - 200f;
	}
	
	@Override
	public final void show() {
		super.show();
		currentX = -200f;
	}
	
	@Override
	public final void act(float delta) {
		super.act(delta);
		// On a 720-wide screen targetX is 160, reached from -200 in 18 steps of 20.
		if (currentX < targetX) {
			currentX += 20f;
		}else {
			currentX = targetX;
		}
	}
	
	@Override
	public final void draw(SpriteBatch sb, float parentAlpha) {
		super.draw(sb, parentAlpha);
		sb.setColor(Color.WHITE);
		sb.draw(Assets.isMuted() ? Assets.voiceMuteSprite : Assets.voiceNormalSprite, currentX, (PileupGame.screenHeight - 200f - 100f) / 2f, 100f, 100f, 200f, 200f, alpha, alpha, 0);
	}
	
	public static void toggleSound() {
		// The click is issued before the state flips, so it goes out under the old mute setting.
		Assets.playSound(Assets.buttonSound);
		if (Assets.isMuted()) {
			Assets.unmute();
		}else {
			Assets.mute();
		}
	}
	
}
