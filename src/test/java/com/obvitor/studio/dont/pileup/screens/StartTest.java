package com.obvitor.studio.dont.pileup.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitor.studio.dont.pileup.TestGame;
import com.obvitor.studio.dont.pileup.ui.Board;

import org.junit.Test;

public class StartTest {
	@Test
	public void launcherShowsGameScreenWithResultPanelAndScoreZero() throws Exception {
		GameScreen screen = TestGame.screen();
		assertEquals(720f, PileupGame.screenWidth, 0.5f);
		assertTrue(screen.infoPanel.isVisible());
		assertTrue(screen.levelPanel.isVisible());
		assertEquals(0, Board.score);
	}
}
