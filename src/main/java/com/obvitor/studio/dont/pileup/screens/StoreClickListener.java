/*
 * Listener on GameScreen's sound button. A press calls SoundToggleButton.toggleSound() and, unlike
 * the other listeners here, plays no button sound.
 */
package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.ui.SoundToggleButton;

	final class StoreClickListener extends ClickListener
	{

		public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			SoundToggleButton.toggleSound();
			return true;
		}

		final GameScreen screen;

		StoreClickListener(GameScreen gamescreen)
		{
			screen = gamescreen;
		}
	}
