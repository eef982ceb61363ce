/*
 * Drives the one shared GameScreen through TestGame with taps, drags and seeded new games, then
 * reads state on the render thread and values from the preferences file. The tests share static
 * state such as scores, sounds, mute and day/night mode. Any test that swaps or flips one of these
 * restores it before it ends.
 */
package com.obvitor.studio.dont.pileup.screens;

import static com.obvitor.studio.dont.pileup.screens.TestGame.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.ui.BestScoreActor;
import com.obvitor.studio.dont.pileup.ui.Board;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

public class GameScreenTest {
	/**
	 * Each test gets the same instance, since screen() starts the game only on its first call.
	 */
	private static GameScreen screen;

	@Before
	public void start() throws Exception {
		screen = screen();
	}

	@Test
	public void bestScoreFollowsLiveScoreWithOneRecordSoundAndIsSavedAtGameOver() throws Exception {
		// Seeding with 1 makes the sequence of pieces the same on every run.
		newGame(1);
		final int[] plays = {0};
		final Sound newBest = Assets.newBestSound;
		// The reset and the sound swap run on the render thread, between frames.
		run(new Runnable() {
			public void run() {
				BestScoreActor.bestScore = 0;
				Assets.newBestSound = countingSound(plays);
			}
		});
		try {
			// The second piece is anchored at (4, 4), well away from the first at (0, 0).
			drag(pieceCells(0, 0));
			frames(30);
			assertEquals(Board.score, BestScoreActor.bestScore);
			drag(pieceCells(4, 4));
			frames(30);
			assertEquals(Board.score, BestScoreActor.bestScore);
			// Two placements each raise the best score, yet only one record sound is expected.
			assertEquals(1, plays[0]);
		} finally {
			// The real sound goes back even on failure, so later tests are not counting plays.
			Assets.newBestSound = newBest;
		}
		int read = run(new Callable<Integer>() {
			public Integer call() {
				// Zeroing bestScore before building a new BestScoreActor shows that the value it
				// ends with is read back from storage.
				screen.board.listener.onGameOverChecked(true);
				BestScoreActor.bestScore = 0;
				new BestScoreActor();
				return BestScoreActor.bestScore;
			}
		});
		assertEquals(String.valueOf(Board.score), saved("best_score"));
		assertEquals(Board.score, read);
	}

	/**
	 * The pause menu counts as shown only when all four actors are visible.
	 */
	private static boolean pauseMenuShown() throws Exception {
		return run(new Callable<Boolean>() {
			public Boolean call() {
				return screen.pausePanel.isVisible() && screen.soundButton.isVisible() && screen.dayNightPanel.isVisible()
						&& screen.resumePanel.isVisible();
			}
		});
	}

	@Test
	public void cornerOpensPauseMenuAndResumeClosesIt() throws Exception {
		newGame(1);
		tap(corner());
		assertTrue(pauseMenuShown());
		tap(screen.resumePanel);
		frames(30);
		assertFalse(screen.pausePanel.isVisible() || screen.soundButton.isVisible() || screen.dayNightPanel.isVisible()
				|| screen.resumePanel.isVisible());
	}

	@Test
	public void pauseMenuStaysShutWhileResultPanelIsUp() throws Exception {
		showResultPanel();
		tap(corner());
		assertFalse(screen.dayNightPanel.isVisible() || screen.resumePanel.isVisible());
	}

	@Test
	public void soundButtonFlipsAndSavesMute() throws Exception {
		newGame(1);
		tap(corner());
		// The first tap mutes and the second unmutes, which leaves sound on for later tests.
		for (boolean muted : new boolean[] {true, false}) {
			tap(screen.soundButton);
			assertEquals(muted, Assets.isMuted());
			assertEquals(String.valueOf(muted), saved("is_mute"));
		}
		tap(screen.resumePanel);
	}

	@Test
	public void mutedNoSoundPlays() throws Exception {
		newGame(1);
		int[] plays = {0};
		Sound button = Assets.buttonSound;
		Assets.buttonSound = countingSound(plays);
		try {
			tap(corner());
			tap(screen.soundButton);
			tap(screen.resumePanel);
			// Two plays are expected over the three taps that go from unmuted to muted.
			assertEquals(2, plays[0]);
			frames(30);
			tap(corner());
			tap(screen.soundButton);
			// With sound muted, neither the corner tap nor the unmuting tap is expected to play.
			assertEquals(2, plays[0]);
			tap(screen.resumePanel);
			assertEquals(3, plays[0]);
		} finally {
			Assets.buttonSound = button;
		}
	}

	@Test
	public void dayNightButtonFlipsAndSavesBackground() throws Exception {
		newGame(1);
		tap(corner());
		final boolean night = !Assets.dayNightMode;
		tap(screen.dayNightPanel);
		assertEquals(night, Assets.dayNightMode);
		assertEquals(String.valueOf(night), saved("day_night_mode"));
		assertEquals(Color.valueOf(night ? "232323FF" : "cc8446FF"), run(new Callable<Color>() {
			public Color call() {
				return new Color(GameScreen.backgroundColor);
			}
		}));
		run(new Runnable() {
			public void run() {
				// loadAssets is expected to replace the changed field with the saved mode.
				Assets.dayNightMode = !night;
				Assets.loadAssets();
			}
		});
		assertEquals(night, Assets.dayNightMode);
		// Flipping back and resuming leave the mode and menu as they were for later tests.
		tap(screen.dayNightPanel);
		tap(screen.resumePanel);
	}

	@Test
	public void shareAsksPlatformWithBestScore() throws Exception {
		showResultPanel();
		// Clearing printed leaves only this tap's output to search.
		printed.reset();
		tap(screen.sharePanel);
		assertTrue(printed.toString().contains("platform request 3, num " + BestScoreActor.bestScore));
	}

	@Test
	public void moreGamesAsksPlatformInVariantOne() throws Exception {
		showResultPanel();
		// Variant 1, set by the launcher argument, puts the more-games panel on the stage.
		assertNotNull(screen.promoPanel.getStage());
		printed.reset();
		tap(screen.promoPanel);
		assertTrue(printed.toString().contains("platform request 2, num 0"));
	}
}
