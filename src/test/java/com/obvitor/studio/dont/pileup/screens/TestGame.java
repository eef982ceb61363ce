package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.desktop.DesktopLauncher;
import com.obvitor.studio.dont.pileup.ui.Board;
import com.obvitor.studio.dont.pileup.ui.CornerButton;
import com.obvitor.studio.dont.pileup.ui.PieceQueue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * One running game for the whole test JVM, started through the real launcher, and the steps a
 * player takes on it, each run on the render thread.
 */
public final class TestGame {
	private static GameScreen screen;
	/** Everything the game prints, the platform stand-in's requests among it. */
	public static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	/** Starts the game once (variant "1", fresh preferences) and waits for its GameScreen. */
	public static synchronized GameScreen screen() throws Exception {
		if (screen == null) {
			new File(System.getProperty("user.home"), ".prefs/new_tetris").delete();
			System.setOut(new PrintStream(printed, true));
			DesktopLauncher.main(new String[] {"1"});
			for (int i = 0; i < 600 && screen == null; i++) {
				Thread.sleep(100);
				if (Gdx.app.getApplicationListener() instanceof PileupGame) {
					Object shown = ((PileupGame) Gdx.app.getApplicationListener()).getScreen();
					if (shown instanceof GameScreen) screen = (GameScreen) shown;
				}
			}
			if (screen == null) throw new AssertionError("GameScreen never showed");
			frames(30);
		}
		return screen;
	}

	public static Board board() throws Exception {
		return screen().board;
	}

	public static PieceQueue deck() throws Exception {
		return screen().pieceQueue;
	}

	/** The corner button that opens the pause menu. */
	static Actor corner() throws Exception {
		for (Actor actor : board().getStage().getActors())
			if (actor instanceof CornerButton) return actor;
		throw new AssertionError("no corner button");
	}

	/** Lets the board settle, then brings the result panel up as show() does. */
	public static void showResultPanel() throws Exception {
		screen();
		frames(40);
		run(new Runnable() {
			public void run() {
				screen.hidePauseMenu();
				screen.showHud();
			}
		});
		frames(30);
	}

	public static boolean resultPanelShown() throws Exception {
		return run(new Callable<Boolean>() {
			public Boolean call() {
				return screen.infoPanel.isVisible() && screen.restartPanel.isVisible() && screen.pausePanel.isVisible();
			}
		});
	}

	/** Seeds the pieces and taps the refresh panel, then waits until the lanes have shifted. */
	public static void newGame(final long seed) throws Exception {
		showResultPanel();
		run(new Runnable() {
			public void run() {
				MathUtils.random.setSeed(seed);
			}
		});
		tap(screen.restartPanel);
		frames(40);
	}

	/** A value as the preferences file on disk holds it. */
	public static String saved(String key) throws Exception {
		Properties saved = new Properties();
		InputStream in = new FileInputStream(new File(System.getProperty("user.home"), ".prefs/new_tetris"));
		saved.loadFromXML(in);
		in.close();
		return saved.getProperty(key);
	}

	/** A sound that counts its plays in plays[0]. */
	public static Sound countingSound(final int[] plays) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("play")) plays[0]++;
						return method.getReturnType() == long.class ? Long.valueOf(0) : null;
					}
				});
	}

	/** Runs a step on the render thread between two frames and returns its result. */
	public static <T> T run(Callable<T> step) throws Exception {
		FutureTask<T> task = new FutureTask<T>(step);
		Gdx.app.postRunnable(task);
		return task.get(30, TimeUnit.SECONDS);
	}

	public static void run(final Runnable step) throws Exception {
		run(new Callable<Object>() {
			public Object call() {
				step.run();
				return null;
			}
		});
	}

	/** Lets the game render this many frames. */
	public static void frames(int count) throws Exception {
		for (int i = 0; i < count; i++) run(new Runnable() {
			public void run() {
			}
		});
	}

	/** Window coordinates of a point given in an actor's own coordinates. */
	static Vector2 window(Actor actor, float x, float y) {
		return actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
	}

	/** A press and release at an actor's centre, through the screen's input methods. */
	public static void tap(final Actor actor) throws Exception {
		run(new Runnable() {
			public void run() {
				Vector2 at = window(actor, actor.getWidth() / 2f, actor.getHeight() / 2f);
				screen.touchDown((int) at.x, (int) at.y, 0, 0);
				screen.touchUp((int) at.x, (int) at.y, 0, 0);
			}
		});
	}

	/** Presses the first board cell, drags over the others in order and lets go on the last. */
	public static void drag(final int[]... cells) throws Exception {
		final Board board = board();
		run(new Runnable() {
			public void run() {
				Vector2 at = null;
				for (int i = 0; i < cells.length; i++) {
					at = window(board, cells[i][0] * 94f + 45f, cells[i][1] * 94f + 45f);
					if (i == 0) screen.touchDown((int) at.x, (int) at.y, 0, 0);
					else screen.touchDragged((int) at.x, (int) at.y, 0);
				}
				screen.touchUp((int) at.x, (int) at.y, 0, 0);
			}
		});
	}

	/** The board cells of the piece in play, in its first orientation, anchored at (x, y). */
	public static int[][] pieceCells(int x, int y) throws Exception {
		boolean[][] grid = deck().getNextPiece().items.get(0);
		int[][] cells = new int[deck().getNextPiece().stepCount][];
		int n = 0;
		for (int i = 0; i < grid.length; i++)
			for (int j = 0; j < grid[0].length; j++)
				if (grid[i][j]) cells[n++] = new int[] {x + i, y + j};
		return cells;
	}
}
