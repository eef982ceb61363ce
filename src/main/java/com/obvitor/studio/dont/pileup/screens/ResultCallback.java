/*
 * Game-over handler given to the Board. When the check reports true, it reopens the HUD, saves the
 * best score, plays the lose sound and sends event code 1 through showAd; false does nothing.
 */
package com.obvitor.studio.dont.pileup.screens;

import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.common.MuteListener;
import com.obvitor.studio.dont.pileup.ui.BestScoreActor;

	final class ResultCallback
		implements MuteListener
	{

		public final void onGameOverChecked(boolean flag)
		{
			if(flag)
			{
				screen.showHud();
				BestScoreActor.saveBestScore();
				Assets.playSound(Assets.loseSound);
				screen.game.showAd();
			}
		}

		final GameScreen screen;

		ResultCallback(GameScreen gamescreen)
		{
			screen = gamescreen;
		}
	}
