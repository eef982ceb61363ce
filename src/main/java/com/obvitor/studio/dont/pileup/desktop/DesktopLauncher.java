package com.obvitor.studio.dont.pileup.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.backends.openal.OpenALAudio;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

/**
 * Desktop start: a 360x640 window running the game. An optional first argument sets
 * PileupGame.variant; "1" puts the more-games panel on the stage.
 */
public final class DesktopLauncher {
	/**
	 * The application package the game is published under, which an Android start passes as
	 * getPackageName().
	 */
	public static final String APPLICATION_ID = "com.obvitor.studio.painter";

	public static void main(String[] args) {
		if (args.length > 0) {
			PileupGame.variant = (byte) args[0].charAt(0);
		}
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Pileup";
		config.width = 360;
		config.height = 640;
		new LwjglApplication(new PileupGame(new DesktopPlatform(), APPLICATION_ID), config);
		// The backend reads ogg, wav and mp3 only. Sounds load frames after the window opens, so
		// registering here comes first.
		((OpenALAudio) Gdx.audio).registerSound("m4a", M4aSound.class);
	}
}
