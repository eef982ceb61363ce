/*
 * Saves the mute flag under "is_mute" in the "new_tetris" preferences, flushing so it persists at
 * once.
 */
package com.obvitor.studio.dont.pileup.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class SettingsStore {
	public static void saveMute(boolean mute) {
		Preferences prefs = Gdx.app.getPreferences("new_tetris");
		prefs.putBoolean("is_mute", mute);
		prefs.flush();
	}
}
