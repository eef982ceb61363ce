/*
 * Drives a running game through TestGame's static helpers to check the board's rules: starting
 * over, laying a dragged piece, toggling a selection, clearing full lines and ending the game.
 * Tests that need a particular layout first write every cell's placed flag with prefill, then drag
 * the piece's cells and advance frames so that laying and clearing can finish before the asserts.
 */
package com.obvitor.studio.dont.pileup.ui;

import static com.obvitor.studio.dont.pileup.screens.TestGame.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.audio.Sound;
import com.obvitor.studio.dont.pileup.common.Assets;

import java.util.Arrays;

import org.junit.Test;

public class BoardTest {
	/** Places exactly the given cells, as earlier pieces would have. */
	private static void prefill(final boolean[][] placed) throws Exception {
		final Board board = board();
		run(new Runnable() {
			public void run() {
				for (int x = 0; x < 7; x++)
					for (int y = 0; y < 7; y++)
						board.cells[x][y].placed = placed[x][y];
			}
		});
	}

	/** Fills column x and, when y is not -1, row y, less the cells the piece will take. */
	private static int clearLinesThrough(int x, int y, int[][] piece) throws Exception {
		boolean[][] placed = new boolean[7][7];
		for (int i = 0; i < 7; i++) {
			placed[x][i] = true;
			if (y >= 0) placed[i][y] = true;
		}
		// The piece's own cells are left open, so laying it is what completes each line.
		for (int[] cell : piece) placed[cell[0]][cell[1]] = false;
		prefill(placed);
		drag(piece);
		frames(45);
		// The expected score is one point per laid cell plus one per cleared cell; a 3-cell piece
		// completing one column gives 3 + 7 = 10.
		return Board.score;
	}

	@Test
	public void newGameHidesResultPanelAndEmptiesBoard() throws Exception {
		newGame(1);
		drag(pieceCells(0, 0));
		frames(30);
		assertTrue(Board.score > 0);
		newGame(1);
		assertFalse(resultPanelShown());
		assertEquals(0, Board.score);
		for (Cell[] column : board().cells)
			for (Cell cell : column) assertFalse(cell.placed);
	}

	@Test
	public void dragOverThePieceLaysItScoresItsCellsAndAdvancesTheQueue() throws Exception {
		newGame(1);
		TextStyleData piece = deck().getNextPiece();
		TextStyleData next = deck().lanes[1].getShape();
		int[][] cells = pieceCells(1, 1);
		drag(cells);
		assertSame(piece.color, board().cells[cells[0][0]][cells[0][1]].color);
		frames(40);
		for (int[] cell : cells) assertTrue(board().cells[cell[0]][cell[1]].placed);
		assertEquals(piece.stepCount, Board.score);
		assertSame(next, deck().getNextPiece());
	}

	@Test
	public void tapOnSelectedCellDeselectsIt() throws Exception {
		newGame(2);
		// A piece of more than one cell keeps a single tap from completing it and laying it.
		assertTrue(deck().getNextPiece().stepCount > 1);
		drag(new int[] {3, 3});
		assertTrue(board().cells[3][3].selected);
		drag(new int[] {3, 3});
		assertFalse(board().cells[3][3].selected);
	}

	@Test
	public void fullColumnEmptiesCellByCellWithSoundsAndScoresSeven() throws Exception {
		newGame(1);
		int[] clear = {0}, point = {0};
		Sound clearSound = Assets.clearSound, pointSound = Assets.pointSound;
		// The sound fields are static and shared by every test, so counting sounds are swapped in
		// here and the originals are put back in the finally block.
		Assets.clearSound = countingSound(clear);
		Assets.pointSound = countingSound(point);
		try {
			int[][] piece = pieceCells(2, 2);
			int x = piece[0][0];
			assertEquals(piece.length + 7, clearLinesThrough(x, -1, piece));
			for (int y = 0; y < 7; y++) assertFalse(board().cells[x][y].placed);
			// One clear sound for the line, and one point sound for each of its seven cells.
			assertEquals(1, clear[0]);
			assertEquals(7, point[0]);
		} finally {
			Assets.clearSound = clearSound;
			Assets.pointSound = pointSound;
		}
	}

	@Test
	public void crossingRowAndColumnScoreFourteen() throws Exception {
		newGame(1);
		int[][] piece = pieceCells(2, 2);
		// Row and column share a cell, yet the expected bonus is 7 + 7.
		assertEquals(piece.length + 14, clearLinesThrough(piece[0][0], piece[0][1], piece));
	}

	@Test
	public void fullSelectionMatchingNoOrientationStaysAndOneMoreDropsIt() throws Exception {
		newGame(2);
		int steps = deck().getNextPiece().stepCount;
		int[][] scattered = new int[steps + 1][];
		// Cells lie two apart on both axes, so no two share a side; i = 5 gives (2, 2). The grid
		// holds at most 16 such cells, so this needs stepCount of 15 or less.
		for (int i = 0; i <= steps; i++) scattered[i] = new int[] {i % 4 * 2, i / 4 * 2};
		drag(Arrays.copyOf(scattered, steps));
		frames(30);
		for (int i = 0; i < steps; i++) {
			Cell cell = board().cells[scattered[i][0]][scattered[i][1]];
			assertTrue(cell.selected && !cell.clearing && !cell.placed);
		}
		assertEquals(0, Board.score);
		drag(scattered[steps]);
		for (int[] at : scattered) assertFalse(board().cells[at[0]][at[1]].selected);
	}

	@Test
	public void gameOverWhenNextPieceFitsNowhere() throws Exception {
		newGame(3);
		assertTrue(deck().lanes[1].getShape().stepCount > 1);
		int[][] piece = pieceCells(4, 0);
		boolean[][] placed = new boolean[7][7];
		for (int x = 0; x < 7; x++)
			for (int y = 0; y < 7; y++) placed[x][y] = x != y;
		for (int[] cell : piece) placed[cell[0]][cell[1]] = false;
		prefill(placed);
		int[] lose = {0};
		Sound loseSound = Assets.loseSound;
		Assets.loseSound = countingSound(lose);
		printed.reset();
		try {
			drag(piece);
			frames(30);
		} finally {
			Assets.loseSound = loseSound;
		}
		assertTrue(resultPanelShown());
		assertEquals(String.valueOf(BestScoreActor.bestScore), saved("best_score"));
		assertEquals(1, lose[0]);
		// Checks that a platform request with index 1 and num 0 was printed when the game ended.
		assertTrue(printed.toString().contains("platform request 1, num 0"));
	}
}
