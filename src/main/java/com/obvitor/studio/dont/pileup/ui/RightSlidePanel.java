/*
 * Slides the share sprite in from the right edge to the screen's vertical centre line after each
 * show(), scaling it by the fade alpha; it shares its height with the sound toggle on the left.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class RightSlidePanel extends FadeActor {
	private float targetX;
	private float currentX;
	
	public RightSlidePanel() {
		this.setPosition(PileupGame.screenWidth / 2f, (PileupGame.screenHeight - 200f - 100f) / 2f);
		this.setSize(200f, 200f);
		targetX = PileupGame.screenWidth / 2f;
	}
	
	@Override
	public final void show() {
		super.show();
		currentX = PileupGame.screenWidth;
	}
	
	@Override
	public final void act(float delta) {
		super.act(delta);
		// The step is 20 per frame and ignores delta; on a 720-wide screen it goes from 720 to 360
		// in exactly 18 steps.
		if (currentX > targetX) {
			currentX -= 20f;
		}else {
			currentX = targetX;
		}
	}
	
	@Override
	public final void draw(SpriteBatch sb, float parentAlpha) {
		super.draw(sb, parentAlpha);
		sb.setColor(Color.WHITE);
		sb.draw(Assets.shareSprite, currentX, (PileupGame.screenHeight - 200f - 100f) / 2f, 100f, 100f, 200f, 200f, alpha, alpha, 0);
	}
}
