package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

/**
 * Slides down from above the screen to a resting y of (screenHeight + 100) / 2; for screenHeight
 * 1280 that is 690.
 */
public final class ScorePanel extends FadeActor {
	
	private float targetY;
	private float currentY;
	
	public ScorePanel() {
		targetY = (PileupGame.screenHeight + 200f - 100f) / 2f;
		this.setPosition((PileupGame.screenWidth - 400f) / 2f, targetY);
		this.setSize(400f, 200f);
	}
	
	@Override
	public final void show() {
		super.show();
		// slides down from the top edge of the screen
		currentY = PileupGame.screenHeight;
	}
	
	@Override
	public final void act(float delta) {
		super.act(delta);
		// The step is a fixed 20 per frame, not scaled by delta. When a step passes targetY, the
		// next frame snaps back to it.
		if (currentY > targetY) {
			currentY -= 20f;
		}else {
			currentY = targetY;
		}
	}
	
	@Override
	public final void draw(SpriteBatch sb, float parentAlpha) {
		super.draw(sb, parentAlpha);
		sb.setColor(Color.WHITE);
		// Origin (200, 100) is the sprite's centre, so scaling by alpha grows the panel outward as
		// it fades in.
		sb.draw(Assets.nowPointSprite, (PileupGame.screenWidth - 400f) / 2f, currentY, 200f, 100f, 400f, 200f, alpha, alpha, 0);
		Assets.font.setColor(Color.WHITE);
		// The font is shared through Assets, so the scale and colour set here persist until
		// another actor resets them.
		Assets.font.setScale(alpha);
		TextBounds tb = Assets.font.getBounds(String.valueOf(Board.score));
		Assets.font.draw(sb, String.valueOf(Board.score),
				(PileupGame.screenWidth - tb.width) / 2f,
				currentY + 100f + 20f);
	}
}
