/*
 * Listener on GameScreen's resume panel: a press plays the button sound and closes that screen's
 * pause menu.
 */
package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.common.Assets;

	final class BackClickListener extends ClickListener
	{

		/**
		 * Plays the click sound, then closes the pause menu through hidePauseMenu.
		 */
		public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			Assets.playSound(Assets.buttonSound);
			screen.hidePauseMenu();
			// Returning true claims the press, so the action runs on touch down rather than on
			// release.
			return true;
		}

		final GameScreen screen;

		BackClickListener(GameScreen gamescreen)
		{
			screen = gamescreen;
		}
	}
