/*
 * Checks that starting through the launcher reaches the game screen with the result panel up and
 * the score at zero.
 */
package com.obvitor.studio.dont.pileup.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitor.studio.dont.pileup.screens.PileupGame;
import com.obvitor.studio.dont.pileup.screens.TestGame;
import com.obvitor.studio.dont.pileup.ui.Board;

import org.junit.Test;

public class DesktopLauncherTest {
	@Test
	public void startShowsGameScreenWithResultPanelAndScoreZero() throws Exception {
		// The game starts once per JVM, so later tests reuse this screen.
		TestGame.screen();
		assertEquals(720f, PileupGame.screenWidth, 0.5f);
		assertTrue(TestGame.resultPanelShown());
		assertEquals(0, Board.score);
	}
}
