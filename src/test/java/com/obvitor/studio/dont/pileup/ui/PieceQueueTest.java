/*
 * Checks the four-lane piece queue. Laying a piece shifts lanes 1–3 one place left and fills lane
 * 3 with a new shape. A seeded run of 300 refills then checks that the new shape never repeats one
 * in lanes 0–2, and that it stays at index 10 or lower whenever one of those lanes holds a large
 * piece.
 */
package com.obvitor.studio.dont.pileup.ui;

import static com.obvitor.studio.dont.pileup.screens.TestGame.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.math.MathUtils;

import org.junit.Test;

public class PieceQueueTest {
	@Test
	public void layingShiftsLanesLeftAndLaneThreeDrawsANewPiece() throws Exception {
		newGame(1);
		ShapePreview[] lanes = deck().lanes;
		TextStyleData[] before = {lanes[0].getShape(), lanes[1].getShape(), lanes[2].getShape(), lanes[3].getShape()};
		drag(pieceCells(0, 0));
		frames(40);
		for (int i = 0; i < 3; i++) assertSame(before[i + 1], lanes[i].getShape());
		assertNotSame(before[3], lanes[3].getShape());
	}

	@Test
	public void newLanePieceIsUnlikeTheThreeBeforeAndSmallWhileALargeIsQueued() throws Exception {
		final PieceQueue deck = deck();
		final boolean[] sawLarge = {false};
		run(new Runnable() {
			public void run() {
				// A fixed seed makes the 300 draws repeatable.
				MathUtils.random.setSeed(4);
				BoardUpdater updater = new BoardUpdater(deck);
				for (int n = 0; n < 300; n++) {
					updater.onTrigger();
					boolean largeQueued = false;
					for (int i = 0; i < 3; i++) {
						assertNotSame(deck.lanes[i].getShape(), deck.lanes[3].getShape());
						largeQueued |= deck.lanes[i].isLarge();
					}
					if (largeQueued) assertTrue(deck.lanes[3].getShape().index <= 10);
					sawLarge[0] |= largeQueued;
				}
			}
		});
		assertTrue(sawLarge[0]);
	}
}
