/*
 * Application entry point. It stores a platform callback and the app's package name, and it
 * forwards ad and share requests to that callback as numeric event codes. On create() it fits the
 * virtual width to the display's aspect ratio, then opens the splash screen.
 */
package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.obvitor.studio.dont.pileup.common.ObjectListener;

	public final class PileupGame extends Game
	{
		private ObjectListener platform;
		private String appPackage;

		public PileupGame(ObjectListener platform, String appPackage)
		{
			this.platform = platform;
			this.appPackage = appPackage;
		}

		public final void showAd()
		{
			platform.onEvent(1, 0, 0);
		}

		public final void share(int bestScore)
		{
			// Event code 3 carries the best score as its first argument.
			platform.onEvent(3, bestScore, 0);
		}

		public final void hideAd()
		{
			platform.onEvent(2, 0, 0);
		}

		public static float screenWidth = 720F;
		public static float screenHeight = 1280F;
        public static String packageName = "com.obvitor.studio.painter";
		public static byte variant = 0;

		public final void create()
		{
			// Only starts when running under the expected application package.
			if(packageName.equals(appPackage))
			{
				// Height stays 1280 and width follows the display ratio: a 1080x2340 display gives
				// 1280*1080/2340 ≈ 590.77.
				screenWidth = screenHeight * Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
				System.out.println("SCREEN_WIDTH:" + screenWidth);
				setScreen(new SplashScreen(this));
			}
		}
	}
