package com.obvitor.studio.dont.pileup.common;

/**
 * Callback receiving the game-over test's result, where true means the next piece fits nowhere.
 */
public interface MuteListener {
	void onGameOverChecked(boolean gameOver);
}
