/*
 * Listener on GameScreen's promo panel, attached only when PileupGame.variant matches '1'; a press
 * plays the button sound and sends event code 2 through PileupGame.hideAd.
 */
package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.common.Assets;

	final class ContinueClickListener extends ClickListener
	{

		public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			Assets.playSound(Assets.buttonSound);
			screen.game.hideAd();
			return true;
		}

		final GameScreen screen;

		ContinueClickListener(GameScreen gamescreen)
		{
			screen = gamescreen;
		}
	}
