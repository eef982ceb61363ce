/*
 * Slides the refresh sprite up from below the screen to a fixed resting height after each show(),
 * scaling it by the inherited fade alpha.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class HeaderPanel extends FadeActor {
	
	private float targetY;
	private float currentY;
	
	public HeaderPanel() {
		this.setPosition((PileupGame.screenWidth - 400f) / 2f,
				(PileupGame.screenHeight - 100f) / 2f - 254f);
		this.setSize(400f, 154f);
		targetY = (PileupGame.screenHeight - 100f) / 2f - 254f;
	}
	
	@Override
	public final void show() {
		super.show();
		currentY = -154f;
	}
	
	@Override
	public final void act(float delta) {
		super.act(delta);
		// Moves 20 per frame regardless of delta; a step that passes targetY is snapped back to it
		// on the following frame.
		if (currentY < targetY) {
			currentY += 20f;
		}else {
			currentY = targetY;
		}
	}
	
	@Override
	public final void draw(SpriteBatch sb, float parentAlpha) {
		super.draw(sb, parentAlpha);
		sb.setColor(Color.WHITE);
		// The origin (200, 77) is the sprite's centre, so alpha scaling shrinks and grows it about
		// the middle.
		sb.draw(Assets.refreshSprite, (PileupGame.screenWidth - 400f) / 2f, currentY, 200f, 77f, 400f, 154f, alpha, alpha, 0);
	}
}
