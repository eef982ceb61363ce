/*
 * Builds the play screen's stage in show(): a board linked to a piece queue, score actors, a
 * corner button, a dim overlay and several panels, each wired to a listener in this package that
 * keeps a reference to this screen. The screen is the input processor itself and forwards touches
 * to the stage. render() clears with the shared static backgroundColor, draws the stage, then
 * draws two effects from Assets on top. Game-over results come back through the ResultCallback
 * made in the constructor, which reopens the HUD.
 */
package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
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
	 * Main play screen. All panels are built in show(), so hidePauseMenu, showHud and the listeners
	 * need show() to have run first.
	 */
	public final class GameScreen implements InputProcessor, Screen
	{

		public GameScreen(PileupGame game)
		{
			// Created once per screen and handed to the Board built in each show() call.
			resultCallback = new ResultCallback(this);
			this.game = game;
		}

		/**
		 * Closes the pause menu: the overlay plus the sound, day/night and resume panels.
		 */
		final void hidePauseMenu()
		{
			pausePanel.setVisible(false);
			soundButton.hide();
			dayNightPanel.hide();
			resumePanel.hide();
		}

		/**
		 * ResultCallback calls this on game over, and show() calls it at start.
		 */
		final void showHud()
		{
			infoPanel.show();
			soundButton.show();
			sharePanel.show();
			restartPanel.show();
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

		/**
		 * Keys are ignored; returning false reports the event as unhandled.
		 */
		public final boolean keyDown(int keycode)
		{
			return false;
		}

		public final boolean keyTyped(char character)
		{
			return false;
		}

		public final boolean keyUp(int keycode)
		{
			return false;
		}

		public final boolean mouseMoved(int screenX, int screenY)
		{
			return false;
		}

		public final void pause()
		{
		}

		public final void render(float delta)
		{
			// The static color is read every frame, so an in-place change from ColorToggleListener
			// appears on the next clear.
			Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			// act() without an argument uses the library's own frame delta, not the delta passed
			// to render.
			stage.act();
			stage.draw();
			// Both effects use the stage's batch after stage.draw(), so they appear over every
			// actor, and each one gets its own begin/end pair.
			stage.getSpriteBatch().begin();
			Assets.circleEffect.draw(stage.getSpriteBatch(), delta);
			stage.getSpriteBatch().end();
			stage.getSpriteBatch().begin();
			Assets.collisionEffect.draw(stage.getSpriteBatch(), delta);
			stage.getSpriteBatch().end();
		}

		public final void resize(int width, int height)
		{
		}

		public final void resume()
		{
		}

		public final boolean scrolled(int amount)
		{
			return false;
		}

		public final void show()
		{
			// Everything is rebuilt on each call, sized to PileupGame's static virtual width and
			// height. The width was already fitted to the display in create().
			stage = new Stage(PileupGame.screenWidth, PileupGame.screenHeight, true);
			// This creates a new Color from the current flag, which replaces any color that
			// ColorToggleListener changed.
			backgroundColor = Color.valueOf(Assets.dayNightMode ? "232323FF" : "cc8446FF");
			board = new Board(resultCallback);
			stage.addActor(board);
			stage.addActor(new BackgroundBar());
			pieceQueue = new PieceQueue(stage);
			// Links the queue to the board. RestartClickListener later starts, stops and shows
			// lanes on this same queue.
			board.setDeck(pieceQueue);
			bestScoreActor = new BestScoreActor();
			stage.addActor(bestScoreActor);
			CornerButton cornerButton = new CornerButton();
			// The corner button opens the pause menu through PlayClickListener.
			cornerButton.addListener(new PlayClickListener(this));
			stage.addActor(cornerButton);
			// Added after the board, bar, best score and corner button, so when visible it draws
			// over them; panels added later draw above it.
			pausePanel = new DimOverlay();
			pausePanel.setVisible(false);
			stage.addActor(pausePanel);
			infoPanel = new ScorePanel();
			stage.addActor(infoPanel);
			sharePanel = new RightSlidePanel();
			// This listener sends the best score to the platform as a share request.
			sharePanel.addListener(new ShopClickListener(this));
			stage.addActor(sharePanel);
			soundButton = new SoundToggleButton();
			// This listener toggles sound through SoundToggleButton.
			soundButton.addListener(new StoreClickListener(this));
			stage.addActor(soundButton);
			restartPanel = new HeaderPanel();
			restartPanel.addListener(new RestartClickListener(this));
			stage.addActor(restartPanel);
			resumePanel = new BannerPanel();
			resumePanel.addListener(new BackClickListener(this));
			stage.addActor(resumePanel);
			promoPanel = new SlidingPanel();
			// promoPanel is always constructed, so showHud and RestartClickListener can call it.
			// It joins the stage and gets its listener only when variant holds 49, the char code
			// of '1'; the default 0 leaves it off the stage.
			if(PileupGame.variant == '1')
			{
				promoPanel.addListener(new ContinueClickListener(this));
				stage.addActor(promoPanel);
			}
			dayNightPanel = new SlidingBanner();
			dayNightPanel.addListener(new ColorToggleListener(this));
			stage.addActor(dayNightPanel);
			// From here on, this screen receives raw input and passes touches to the stage.
			Gdx.input.setInputProcessor(this);
			// Hiding and then showing leaves the day/night and resume panels hidden and
			// everything showHud lists visible.
			hidePauseMenu();
			showHud();
		}

		public final boolean touchDown(int screenX, int screenY, int pointer, int button)
		{
			// Touch down is always reported as handled; drag and up are forwarded but reported as
			// unhandled.
			stage.touchDown(screenX, screenY, pointer, button);
			return true;
		}

		public final boolean touchDragged(int screenX, int screenY, int pointer)
		{
			stage.touchDragged(screenX, screenY, pointer);
			return false;
		}

		public final boolean touchUp(int screenX, int screenY, int pointer, int button)
		{
			stage.touchUp(screenX, screenY, pointer, button);
			return false;
		}

		/**
		 * Static so ColorToggleListener can recolor it without a screen reference; each show()
		 * replaces it.
		 */
		public static Color backgroundColor;
		Board board;
		PieceQueue pieceQueue;
		ScorePanel infoPanel;
		SoundToggleButton soundButton;
		RightSlidePanel sharePanel;
		HeaderPanel restartPanel;
		BannerPanel resumePanel;
		SlidingPanel promoPanel;
		SlidingBanner dayNightPanel;
		BestScoreActor bestScoreActor;
		DimOverlay pausePanel;
		/**
		 * Listeners and ResultCallback use this to send platform events.
		 */
		PileupGame game;
		private Stage stage;
		private MuteListener resultCallback;
	}
