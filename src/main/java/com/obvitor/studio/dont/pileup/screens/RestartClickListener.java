package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.common.Assets;

	final class RestartClickListener extends ClickListener
	{

		/**
		 * Order matters: the board calls run first, then the score refresh, then the lanes. Every
		 * panel from showHud is hidden and the background reset runs last.
		 */
		public final boolean touchDown(InputEvent inputevent, float f, float f1, int i, int j)
		{
			Assets.playSound(Assets.buttonSound);
			screen.mainMenu.start();
			screen.mainMenu.stop();
			screen.scorePanel.notifyScoreChanged();
			screen.mainMenu.showLanes();
			screen.infoPanel.hide();
			screen.shopPanel.hide();
			screen.storePanel.hide();
			screen.levelPanel.hide();
			screen.pausePanel.setVisible(false);
			screen.promoPanel.hide();
			screen.background.reset();
			return true;
		}

		final GameScreen screen;

		RestartClickListener(GameScreen gamescreen)
		{
			screen = gamescreen;
		}
	}
