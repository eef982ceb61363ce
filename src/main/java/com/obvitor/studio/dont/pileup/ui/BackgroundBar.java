/*
 * Paints a plain white strip across the full screen width near the top each frame, with no state
 * or animation of its own.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class BackgroundBar extends Actor {	
	
	@Override
	public final void act(float delta) {
		super.act(delta);
	}
	
	@Override
	public final void draw(SpriteBatch sb, float parentAlpha) {
		super.draw(sb, parentAlpha);
		sb.setColor(Color.WHITE);
		// The strip runs 174 units upward from 240 above the vertical centre, at unit scale and no
		// rotation.
		sb.draw(Assets.whiteRegion, 0, PileupGame.screenHeight / 2f + 240f,
				0, 0, PileupGame.screenWidth, 174f, 1f, 1f, 0);
	}
}
