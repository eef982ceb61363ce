/*
 * Listener on GameScreen's corner button that opens the pause menu: the dim overlay plus the sound
 * button, day/night panel and resume panel.
 */
package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.common.Assets;

	/**
	 * Opens the pause menu when neither the info panel nor the day/night panel is visible.
	 */
	final class PlayClickListener extends ClickListener
	{

		public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			Assets.playSound(Assets.buttonSound);
			// showHud shows the info panel and this menu shows the day/night panel, so while
			// either is visible the press only plays the sound.
			if(!screen.infoPanel.isVisible() && !screen.dayNightPanel.isVisible())
			{
				screen.pausePanel.setVisible(true);
				screen.soundButton.show();
				screen.dayNightPanel.show();
				screen.resumePanel.show();
			}
			return true;
		}

		final GameScreen screen;

		PlayClickListener(GameScreen gamescreen)
		{
			screen = gamescreen;
		}
	}
