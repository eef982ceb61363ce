/*
 * Listener on GameScreen's day/night panel that flips the global day/night flag and recolors the
 * shared background to match.
 */
package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.common.Assets;

	final class ColorToggleListener extends ClickListener
	{

		public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			Assets.toggleDayNight();
			Assets.playSound(Assets.buttonSound);
			// The flag is read after the toggle, so the color matches the new mode; set() changes
			// the static Color in place, and render() clears with that same object.
			GameScreen.backgroundColor.set(Color.valueOf(Assets.dayNightMode ? "232323FF" : "cc8446FF"));
			return true;
		}

		final GameScreen screen;

		ColorToggleListener(GameScreen gamescreen)
		{
			screen = gamescreen;
		}
	}
