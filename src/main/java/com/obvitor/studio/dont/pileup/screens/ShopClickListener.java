/*
 * Listener on GameScreen's right-side panel. A press plays the button sound and passes the static
 * best score, as it stands at that moment, to PileupGame.share, which sends it as event code 3.
 */
package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.ui.BestScoreActor;

	final class ShopClickListener extends ClickListener
	{

		/**
		 * Asks the platform to share the current best score.
		 */
		public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			Assets.playSound(Assets.buttonSound);
			screen.game.share(BestScoreActor.bestScore);
			return true;
		}

		final GameScreen screen;

		ShopClickListener(GameScreen gamescreen)
		{
			screen = gamescreen;
		}
	}
