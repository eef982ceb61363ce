package com.obvitor.studio.dont.pileup;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.desktop.DesktopLauncher;
import com.obvitor.studio.dont.pileup.screens.GameScreen;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * One running game for the whole test JVM, started through the real launcher, and the steps a
 * player takes on it, each run on the render thread.
 */
public final class TestGame {
	private static GameScreen screen;

	/** Starts the game once (variant "1", fresh preferences) and waits for its GameScreen. */
	public static synchronized GameScreen screen() throws Exception {
		if (screen == null) {
			new File(System.getProperty("user.home"), ".prefs/new_tetris").delete();
			DesktopLauncher.main(new String[] {"1"});
			long deadline = System.currentTimeMillis() + 60000;
			while (screen == null && System.currentTimeMillis() < deadline) {
				Thread.sleep(100);
				Object shown = run(new Callable<Object>() {
					public Object call() {
						return ((Game) Gdx.app.getApplicationListener()).getScreen();
					}
				});
				if (shown instanceof GameScreen) screen = (GameScreen) shown;
			}
			if (screen == null) throw new AssertionError("GameScreen never showed");
		}
		return screen;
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
	public static Vector2 window(Actor actor, float x, float y) {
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
}
