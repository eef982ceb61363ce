/*
 * Shows the settings icon in the top-right corner, matching the bounds set in the constructor, and
 * also paints the tips strip near the bottom in the same draw pass.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class CornerButton extends Actor {
	
	public CornerButton() {
		this.setPosition(PileupGame.screenWidth - 100f, PileupGame.screenHeight / 2f + 418f);
		this.setSize(100f, 100f);
	}
	
	@Override
	public final void draw(SpriteBatch sb, float parentAlpha) {
		super.draw(sb, parentAlpha);
		sb.setColor(Color.WHITE);
		sb.draw(Assets.settingSprite, PileupGame.screenWidth - 100f, PileupGame.screenHeight / 2f + 418f, 100f, 100f);
		// Drawn at fixed coordinates that lie outside the 100×100 bounds this actor sets.
		sb.draw(Assets.tipsSprite, (PileupGame.screenWidth - 720f) / 2f, 160, 720f, 32f);
	}
}
