package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.common.Assets;

	final class RestartClickListener extends ClickListener
	{

		/**
		 * Order matters: the queue calls run first, then the score refresh, then the lanes. Every
		 * panel from showHud is hidden and the board reset runs last.
		 */
		public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			Assets.playSound(Assets.buttonSound);
			screen.pieceQueue.start();
			screen.pieceQueue.stop();
			screen.bestScoreActor.notifyScoreChanged();
			screen.pieceQueue.showLanes();
			screen.infoPanel.hide();
			screen.soundButton.hide();
			screen.sharePanel.hide();
			screen.restartPanel.hide();
			screen.pausePanel.setVisible(false);
			screen.promoPanel.hide();
			screen.board.reset();
			return true;
		}

		final GameScreen screen;

		RestartClickListener(GameScreen gamescreen)
		{
			screen = gamescreen;
		}
	}
