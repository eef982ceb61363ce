package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.common.MuteListener;
import com.obvitor.studio.dont.pileup.ui.BackgroundBar;
import com.obvitor.studio.dont.pileup.ui.BannerPanel;
import com.obvitor.studio.dont.pileup.ui.BestScoreActor;
import com.obvitor.studio.dont.pileup.ui.Board;
import com.obvitor.studio.dont.pileup.ui.CornerButton;
import com.obvitor.studio.dont.pileup.ui.DimOverlay;
import com.obvitor.studio.dont.pileup.ui.HeaderPanel;
import com.obvitor.studio.dont.pileup.ui.PieceQueue;
import com.obvitor.studio.dont.pileup.ui.RightSlidePanel;
import com.obvitor.studio.dont.pileup.ui.ScorePanel;
import com.obvitor.studio.dont.pileup.ui.SlidingBanner;
import com.obvitor.studio.dont.pileup.ui.SlidingPanel;
import com.obvitor.studio.dont.pileup.ui.SoundToggleButton;

	/**
	 * Main play screen. All panels are built in show(), so hideHud, showHud and the listeners need
	 * show() to have run first.
	 */
	public final class GameScreen implements InputProcessor, Screen
	{

		public GameScreen(PileupGame game)
		{
			resultCallback = new ResultCallback(this);
			this.game = game;
		}

		/**
		 * Closes the pause menu: the overlay plus the shop, tutorial and settings panels.
		 */
		final void hideHud()
		{
			pausePanel.setVisible(false);
			shopPanel.hide();
			tutorialPanel.hide();
			settingsPanel.hide();
		}

		/**
		 * Opens the result HUD, including the pause overlay and the promo panel.
		 */
		final void showHud()
		{
			infoPanel.show();
			shopPanel.show();
			storePanel.show();
			levelPanel.show();
			pausePanel.setVisible(true);
			promoPanel.show();
		}

		public final void dispose()
		{
		}

		public final void hide()
		{
			// show() builds a fresh stage each time, so the one built last is released here.
			stage.dispose();
		}

		public final boolean keyDown(int i)
		{
			return false;
		}

		public final boolean keyTyped(char c)
		{
			return false;
		}

		public final boolean keyUp(int i)
		{
			return false;
		}

		public final boolean mouseMoved(int i, int j)
		{
			return false;
		}

		public final void pause()
		{
		}

		public final void render(float f)
		{
			Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
			// 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
			Gdx.gl.glClear(16384);
			stage.act();
			stage.draw();
			// Both effects are drawn after stage.draw() in their own batch passes, so they appear
			// above every actor.
			stage.getSpriteBatch().begin();
			Assets.circleEffect.draw(stage.getSpriteBatch(), f);
			stage.getSpriteBatch().end();
			stage.getSpriteBatch().begin();
			Assets.collisionEffect.draw(stage.getSpriteBatch(), f);
			stage.getSpriteBatch().end();
		}

		public final void resize(int i, int j)
		{
		}

		public final void resume()
		{
		}

		public final boolean scrolled(int i)
		{
			return false;
		}

		public final void show()
		{
			// Uses the width computed in PileupGame.create, so create must run before this screen
			// is shown.
			stage = new Stage(PileupGame.screenWidth, PileupGame.screenHeight, true);
			// Creates a new Color object that ColorToggleListener later changes in place.
			backgroundColor = Color.valueOf(Assets.dayNightMode ? "232323FF" : "cc8446FF");
			background = new Board(resultCallback);
			stage.addActor(background);
			stage.addActor(new BackgroundBar());
			mainMenu = new PieceQueue(stage);
			background.setDeck(mainMenu);
			scorePanel = new BestScoreActor();
			stage.addActor(scorePanel);
			CornerButton cornerButton = new CornerButton();
			cornerButton.addListener(new PlayClickListener(this));
			stage.addActor(cornerButton);
			pausePanel = new DimOverlay();
			pausePanel.setVisible(false);
			stage.addActor(pausePanel);
			infoPanel = new ScorePanel();
			stage.addActor(infoPanel);
			storePanel = new RightSlidePanel();
			storePanel.addListener(new ShopClickListener(this));
			stage.addActor(storePanel);
			shopPanel = new SoundToggleButton();
			shopPanel.addListener(new StoreClickListener(this));
			stage.addActor(shopPanel);
			levelPanel = new HeaderPanel();
			levelPanel.addListener(new RestartClickListener(this));
			stage.addActor(levelPanel);
			settingsPanel = new BannerPanel();
			settingsPanel.addListener(new BackClickListener(this));
			stage.addActor(settingsPanel);
			promoPanel = new SlidingPanel();
			// The promo panel is always built but only added to the stage when variant holds the
			// character code of '1'.
			if(PileupGame.variant == '1')
			{
				promoPanel.addListener(new ContinueClickListener(this));
				stage.addActor(promoPanel);
			}
			tutorialPanel = new SlidingBanner();
			tutorialPanel.addListener(new ColorToggleListener(this));
			stage.addActor(tutorialPanel);
			Gdx.input.setInputProcessor(this);
			// Hiding and then showing leaves the tutorial and settings panels hidden and
			// everything showHud lists visible.
			hideHud();
			showHud();
		}

		public final boolean touchDown(int i, int j, int k, int l)
		{
			// Only touchDown reports the event as handled. Drag and up return false.
			stage.touchDown(i, j, k, l);
			return true;
		}

		public final boolean touchDragged(int i, int j, int k)
		{
			stage.touchDragged(i, j, k);
			return false;
		}

		public final boolean touchUp(int i, int j, int k, int l)
		{
			stage.touchUp(i, j, k, l);
			return false;
		}

		public static Color backgroundColor;
		Board background;
		PieceQueue mainMenu;
		ScorePanel infoPanel;
		SoundToggleButton shopPanel;
		RightSlidePanel storePanel;
		HeaderPanel levelPanel;
		BannerPanel settingsPanel;
		SlidingPanel promoPanel;
		SlidingBanner tutorialPanel;
		BestScoreActor scorePanel;
		DimOverlay pausePanel;
		PileupGame game;
		private Stage stage;
		private MuteListener resultCallback;
	}
