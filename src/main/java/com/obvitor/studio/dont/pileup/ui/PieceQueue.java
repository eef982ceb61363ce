/*
 * Builds a shared table of 19 pieces, each a list of boolean grids for its orientations, and
 * drives four ShapePreview lanes added to a Stage. The constructor must run before pieces is read,
 * since it creates and numbers the table, then places lanes 0 to 3 one gap apart. start() makes
 * each lane pick a shape; only lane 0 holds the BoardUpdater, whose onTrigger copies lanes 1 to 3
 * down by one and has lane 3 pick again from the indexes now in lanes 0 to 2. stop() sets all
 * lanes moving, and getNextPiece reads the front of the queue.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.common.SimpleListener;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

import java.util.ArrayList;

public final class PieceQueue {
	/**
	 * Shared table of all 19 pieces. A piece's position in this array equals its index, so
	 * entries must not be reordered without keeping that match.
	 */
	public static TextStyleData[] pieces;
	
    /**
     * Handed only to lanes[0] in the constructor; the other lanes get null. It holds this queue
     * and reads lanes when triggered, so lanes must exist first.
     */
    private SimpleListener updater = new BoardUpdater(this);
    private TextStyleData[] slots = new TextStyleData[3];

    /**
     * Package-private so BoardUpdater can shift shapes across it; index 0 is the front and 3 the
     * newest entry.
     */
    ShapePreview[] lanes;

    /**
     * Pieces are filled and numbered before any lane is made; no lane picks a shape here, which
     * first happens in start().
     */
    public PieceQueue(Stage stage) {

        // pieces is static, so each new PieceQueue replaces the table every other reader sees; the
        // array length is the piece count and must grow with any added piece.
        pieces = new TextStyleData[19];
        // Every entry follows one pattern: title GRID, an items list whose initial capacity equals
        // the number of orientations added, and a stepCount equal to the true cells in each of its
        // grids, here 1.
        pieces[0] = new TextStyleData(); // 1x1
        pieces[0].title = "GRID";
        pieces[0].items = new ArrayList<boolean[][]>(1);
        pieces[0].stepCount = 1;
        // Grids are indexed [outer][inner]; Java zero-fills new boolean arrays, so only filled
        // cells are written.
        boolean[][] shape00 = new boolean[1][1];
        shape00[0][0] = true;
        pieces[0].items.add(shape00);
        pieces[1] = new TextStyleData(); // 1x2
        pieces[1].title = "GRID";
        pieces[1].items= new ArrayList<boolean[][]>(2);
        pieces[1].stepCount = 2;
        boolean[][] shape10 = new boolean[1][2];
        shape10[0][0] = true;
        shape10[0][1] = true;
        pieces[1].items.add(shape10);
        // The second orientation swaps the lengths: [1][2] above becomes [2][1], both cells in
        // inner index 0.
        boolean[][] shape11 = new boolean[2][1];
        shape11[0][0] = true;
        shape11[1][0] = true;
        pieces[1].items.add(shape11);
        // Same layout as piece 1 with three cells: [1][3] and [3][1].
        pieces[2] = new TextStyleData(); // 1x3
        pieces[2].title = "GRID";
        pieces[2].stepCount = 3;
        pieces[2].items = new ArrayList<boolean[][]>(2);
        boolean[][] shape20 = new boolean[1][3];
        shape20[0][0] = true;
        shape20[0][1] = true;
        shape20[0][2] = true;
        pieces[2].items.add(shape20);
        boolean[][] shape21 = new boolean[3][1];
        shape21[0][0] = true;
        shape21[1][0] = true;
        shape21[2][0] = true;
        pieces[2].items.add(shape21);
        // One orientation is enough because the grid is fully filled; stepCount 4 counts its
        // cells.
        pieces[3] = new TextStyleData(); // 2x2
        pieces[3].title = "GRID";
        pieces[3].stepCount = 4;
        pieces[3].items = new ArrayList<boolean[][]>(1);
        boolean[][] shape30 = new boolean[2][2];
        shape30[0][0] = true;
        shape30[0][1] = true;
        shape30[1][0] = true;
        shape30[1][1] = true;
        pieces[3].items.add(shape30);
        // Four orientations alternating outer length 2 and 3, each a line of three with one cell
        // off an end, 4 cells each.
        pieces[4] = new TextStyleData(); // 3x2
        pieces[4].title = "GRID";
        pieces[4].stepCount = 4;
        pieces[4].items = new ArrayList<boolean[][]>(4);
        boolean[][] shape40 = new boolean[2][3];
        shape40[0][0] = true;
        shape40[1][0] = true;
        shape40[1][1] = true;
        shape40[1][2] = true;
        pieces[4].items.add(shape40);
        boolean[][] shape41 = new boolean[3][2];
        shape41[0][0] = true;
        shape41[0][1] = true;
        shape41[1][0] = true;
        shape41[2][0] = true;
        pieces[4].items.add(shape41);
        boolean[][] shape42 = new boolean[2][3];
        shape42[0][0] = true;
        shape42[0][1] = true;
        shape42[0][2] = true;
        shape42[1][2] = true;
        pieces[4].items.add(shape42);
        boolean[][] shape43 = new boolean[3][2];
        shape43[0][1] = true;
        shape43[1][1] = true;
        shape43[2][0] = true;
        shape43[2][1] = true;
        pieces[4].items.add(shape43);
        // Same pattern as piece 4 but with the extra cell at the other end of the line; shape50
        // adds [1][0] under [0][0..2].
        pieces[5] = new TextStyleData(); // 3x2
        pieces[5].title = "GRID";
        pieces[5].stepCount = 4;
        pieces[5].items = new ArrayList<boolean[][]>(4);
        boolean[][] shape50 = new boolean[2][3];
        shape50[0][0] = true;
        shape50[0][1] = true;
        shape50[0][2] = true;
        shape50[1][0] = true;
        pieces[5].items.add(shape50);
        boolean[][] shape51 = new boolean[3][2];
        shape51[0][0] = true;
        shape51[0][1] = true;
        shape51[1][1] = true;
        shape51[2][1] = true;
        pieces[5].items.add(shape51);
        boolean[][] shape52 = new boolean[2][3];
        shape52[0][2] = true;
        shape52[1][1] = true;
        shape52[1][2] = true;
        shape52[1][0] = true;
        pieces[5].items.add(shape52);
        boolean[][] shape53 = new boolean[3][2];
        shape53[0][0] = true;
        shape53[1][0] = true;
        shape53[2][0] = true;
        shape53[2][1] = true;
        pieces[5].items.add(shape53);
        // Only two orientations, [2][3] and [3][2], each 4 cells in two offset pairs.
        pieces[6] = new TextStyleData(); // 3x2
        pieces[6].title = "GRID";
        pieces[6].stepCount = 4;
        pieces[6].items = new ArrayList<boolean[][]>(2);
        boolean[][] shape60 = new boolean[2][3];
        shape60[0][2] = true;
        shape60[0][1] = true;
        shape60[1][1] = true;
        shape60[1][0] = true;
        pieces[6].items.add(shape60);
        boolean[][] shape61 = new boolean[3][2];
        shape61[0][0] = true;
        shape61[1][0] = true;
        shape61[1][1] = true;
        shape61[2][1] = true;
        pieces[6].items.add(shape61);
        // Like piece 6 with the offset running the other way: shape70 fills [0][0], [0][1] then
        // [1][1], [1][2].
        pieces[7] = new TextStyleData(); // 3x2
        pieces[7].title = "GRID";
        pieces[7].stepCount = 4;
        pieces[7].items = new ArrayList<boolean[][]>(2);
        boolean[][] shape70 = new boolean[2][3];
        shape70[1][2] = true;
        shape70[1][1] = true;
        shape70[0][1] = true;
        shape70[0][0] = true;
        pieces[7].items.add(shape70);
        boolean[][] shape71 = new boolean[3][2];
        shape71[0][1] = true;
        shape71[1][1] = true;
        shape71[1][0] = true;
        shape71[2][0] = true;
        pieces[7].items.add(shape71);
        // Four orientations, each a line of three plus one cell beside its middle; in shape80 that
        // cell is [0][1] over [1][0..2].
        pieces[8] = new TextStyleData(); // 3x2
        pieces[8].title = "GRID";
        pieces[8].stepCount = 4;
        pieces[8].items = new ArrayList<boolean[][]>(4);
        boolean[][] shape80 = new boolean[2][3];
        shape80[0][1] = true;
        shape80[1][0] = true;
        shape80[1][1] = true;
        shape80[1][2] = true;
        pieces[8].items.add(shape80);
        boolean[][] shape81 = new boolean[3][2];
        shape81[0][0] = true;
        shape81[1][0] = true;
        shape81[1][1] = true;
        shape81[2][0] = true;
        pieces[8].items.add(shape81);
        boolean[][] shape82 = new boolean[2][3];
        shape82[0][0] = true;
        shape82[0][1] = true;
        shape82[0][2] = true;
        shape82[1][1] = true;
        pieces[8].items.add(shape82);
        boolean[][] shape83 = new boolean[3][2];
        shape83[0][1] = true;
        shape83[1][0] = true;
        shape83[1][1] = true;
        shape83[2][1] = true;
        pieces[8].items.add(shape83);
        // Three cells in a 2x2 grid, so stepCount is 3; the four orientations leave a different
        // corner false: [1][1], [0][1], [0][0], then [1][0].
        pieces[9] = new TextStyleData();
        pieces[9].title = "GRID";
        pieces[9].stepCount = 3;
        pieces[9].items = new ArrayList<boolean[][]>(4);
        boolean[][] shape90 = new boolean[2][2];
        shape90[0][0] = true;
        shape90[0][1] = true;
        shape90[1][0] = true;
        pieces[9].items.add(shape90);
        boolean[][] shape91 = new boolean[2][2];
        shape91[0][0] = true;
        shape91[1][0] = true;
        shape91[1][1] = true;
        pieces[9].items.add(shape91);
        boolean[][] shape92 = new boolean[2][2];
        shape92[1][0] = true;
        shape92[1][1] = true;
        shape92[0][1] = true;
        pieces[9].items.add(shape92);
        boolean[][] shape93 = new boolean[2][2];
        shape93[0][0] = true;
        shape93[0][1] = true;
        shape93[1][1] = true;
        pieces[9].items.add(shape93);
        // Five cells along two edges meeting at a corner; the corner moves from [0][0] to [0][2],
        // [2][2], then [2][0].
        pieces[10] = new TextStyleData(); // 3x3
        pieces[10].title = "GRID";
        pieces[10].stepCount = 5;
        pieces[10].items = new ArrayList<boolean[][]>(4);
        boolean[][] shape100 = new boolean[3][3];
        shape100[0][0] = true;
        shape100[0][1] = true;
        shape100[0][2] = true;
        shape100[1][0] = true;
        shape100[2][0] = true;
        pieces[10].items.add(shape100);
        boolean[][] shape101 = new boolean[3][3];
        shape101[0][0] = true;
        shape101[0][1] = true;
        shape101[0][2] = true;
        shape101[1][2] = true;
        shape101[2][2] = true;
        pieces[10].items.add(shape101);
        boolean[][] shape102 = new boolean[3][3];
        shape102[2][0] = true;
        shape102[2][1] = true;
        shape102[0][2] = true;
        shape102[1][2] = true;
        shape102[2][2] = true;
        pieces[10].items.add(shape102);
        boolean[][] shape103 = new boolean[3][3];
        shape103[0][0] = true;
        shape103[2][1] = true;
        shape103[2][2] = true;
        shape103[1][0] = true;
        shape103[2][0] = true;
        pieces[10].items.add(shape103);
        // A cross through [1][1]; turning it gives the same grid, so one is stored.
        pieces[11] = new TextStyleData();
        pieces[11].title = "GRID";
        pieces[11].stepCount = 5;
        pieces[11].items = new ArrayList<boolean[][]>(1);
        boolean[][] shape110 = new boolean[3][3];
        shape110[0][1] = true;
        shape110[1][0] = true;
        shape110[1][1] = true;
        shape110[1][2] = true;
        shape110[2][1] = true;
        pieces[11].items.add(shape110);
        // Four corners plus the centre, also unchanged by turning.
        pieces[12] = new TextStyleData(); // 3x3
        pieces[12].title = "GRID";
        pieces[12].stepCount = 5;
        pieces[12].items = new ArrayList<boolean[][]>(1);
        boolean[][] shape120 = new boolean[3][3];
        shape120[0][0] = true;
        shape120[0][2] = true;
        shape120[1][1] = true;
        shape120[2][0] = true;
        shape120[2][2] = true;
        pieces[12].items.add(shape120);
        // A full edge plus two cells from its middle through the centre; the full edge is outer 0,
        // inner 0, outer 2, then inner 2.
        pieces[13] = new TextStyleData(); // 3x3
        pieces[13].title = "GRID";
        pieces[13].stepCount = 5;
        pieces[13].items = new ArrayList<boolean[][]>(4);
        boolean[][] shape130 = new boolean[3][3];
        shape130[0][0] = true;
        shape130[0][1] = true;
        shape130[0][2] = true;
        shape130[1][1] = true;
        shape130[2][1] = true;
        pieces[13].items.add(shape130);
        boolean[][] shape131 = new boolean[3][3];
        shape131[0][0] = true;
        shape131[1][0] = true;
        shape131[2][0] = true;
        shape131[1][1] = true;
        shape131[1][2] = true;
        pieces[13].items.add(shape131);
        boolean[][] shape132 = new boolean[3][3];
        shape132[2][0] = true;
        shape132[2][1] = true;
        shape132[2][2] = true;
        shape132[1][1] = true;
        shape132[0][1] = true;
        pieces[13].items.add(shape132);
        boolean[][] shape133 = new boolean[3][3];
        shape133[0][2] = true;
        shape133[1][2] = true;
        shape133[2][2] = true;
        shape133[1][1] = true;
        shape133[1][0] = true;
        pieces[13].items.add(shape133);
        // Six cells in a stepped triangle; the right angle sits at [0][0], [2][0], [2][2], then
        // [0][2].
        pieces[14] = new TextStyleData();
        pieces[14].title = "GRID";
        pieces[14].stepCount = 6;
        pieces[14].items = new ArrayList<boolean[][]>(4);
        boolean[][] shape140 = new boolean[3][3];
        shape140[0][0] = true;
        shape140[0][1] = true;
        shape140[0][2] = true;
        shape140[1][0] = true;
        shape140[1][1] = true;
        shape140[2][0] = true;
        pieces[14].items.add(shape140);
        boolean[][] shape141 = new boolean[3][3];
        shape141[0][0] = true;
        shape141[1][0] = true;
        shape141[1][1] = true;
        shape141[2][0] = true;
        shape141[2][1] = true;
        shape141[2][2] = true;
        pieces[14].items.add(shape141);
        boolean[][] shape142 = new boolean[3][3];
        shape142[2][0] = true;
        shape142[2][1] = true;
        shape142[2][2] = true;
        shape142[1][1] = true;
        shape142[1][2] = true;
        shape142[0][2] = true;
        pieces[14].items.add(shape142);
        boolean[][] shape143 = new boolean[3][3];
        shape143[0][0] = true;
        shape143[0][1] = true;
        shape143[0][2] = true;
        shape143[1][1] = true;
        shape143[1][2] = true;
        shape143[2][2] = true;
        pieces[14].items.add(shape143);
        // A 2x3 block kept in a 3x3 grid: the first fills outer 0 and 1, the second inner 0 and 1,
        // leaving the third line false.
        pieces[15] = new TextStyleData(); // 3x3
        pieces[15].title = "GRID";
        pieces[15].stepCount = 6;
        pieces[15].items = new ArrayList<boolean[][]>(2);
        boolean[][] shape150 = new boolean[3][3];
        shape150[0][0] = true;
        shape150[0][1] = true;
        shape150[0][2] = true;
        shape150[1][0] = true;
        shape150[1][1] = true;
        shape150[1][2] = true;
        pieces[15].items.add(shape150);
        boolean[][] shape151 = new boolean[3][3];
        shape151[0][0] = true;
        shape151[0][1] = true;
        shape151[1][0] = true;
        shape151[1][1] = true;
        shape151[2][0] = true;
        shape151[2][1] = true;
        pieces[15].items.add(shape151);
        // Seven cells: the border with one edge-middle cell left out, [2][1], [1][2], [0][1], then
        // [1][0].
        pieces[16] = new TextStyleData();
        pieces[16].title = "GRID";
        pieces[16].stepCount = 7;
        pieces[16].items = new ArrayList<boolean[][]>(4);
        boolean[][] shape160 = new boolean[3][3];
        shape160[0][0] = true;
        shape160[0][1] = true;
        shape160[0][2] = true;
        shape160[1][0] = true;
        shape160[1][2] = true;
        shape160[2][0] = true;
        shape160[2][2] = true;
        pieces[16].items.add(shape160);
        boolean[][] shape161 = new boolean[3][3];
        shape161[0][0] = true;
        shape161[0][1] = true;
        shape161[0][2] = true;
        shape161[1][0] = true;
        shape161[2][0] = true;
        shape161[2][1] = true;
        shape161[2][2] = true;
        pieces[16].items.add(shape161);
        boolean[][] shape162 = new boolean[3][3];
        shape162[0][0] = true;
        shape162[0][2] = true;
        shape162[1][0] = true;
        shape162[1][2] = true;
        shape162[2][0] = true;
        shape162[2][1] = true;
        shape162[2][2] = true;
        pieces[16].items.add(shape162);
        boolean[][] shape163 = new boolean[3][3];
        shape163[0][0] = true;
        shape163[0][1] = true;
        shape163[0][2] = true;
        shape163[1][2] = true;
        shape163[2][0] = true;
        shape163[2][1] = true;
        shape163[2][2] = true;
        pieces[16].items.add(shape163);
        // Border only, centre [1][1] false; eight cells, one orientation.
        pieces[17] = new TextStyleData(); // 3x3
        pieces[17].title = "GRID";
        pieces[17].stepCount = 8;
        pieces[17].items = new ArrayList<boolean[][]>(1);
        boolean[][] shape170 = new boolean[3][3];
        shape170[0][0] = true;
        shape170[0][1] = true;
        shape170[0][2] = true;
        shape170[1][0] = true;
        shape170[1][2] = true;
        shape170[2][0] = true;
        shape170[2][1] = true;
        shape170[2][2] = true;
        pieces[17].items.add(shape170);
        // Full 3x3 grid, the largest piece, stepCount 9.
        pieces[18] = new TextStyleData();
        pieces[18].title = "GRID";
        pieces[18].stepCount = 9;
        pieces[18].items = new ArrayList<boolean[][]>(1);
        boolean[][] shape180 = new boolean[3][3];
        shape180[0][0] = true;
        shape180[0][1] = true;
        shape180[0][2] = true;
        shape180[1][0] = true;
        shape180[1][1] = true;
        shape180[1][2] = true;
        shape180[2][0] = true;
        shape180[2][1] = true;
        shape180[2][2] = true;
        pieces[18].items.add(shape180);

        // BoardUpdater passes these indexes to pickShape. They stay in
        // 0..18 and equal the array position.
        for (int i = 0; i < pieces.length; i++) {  // store each piece's index
            pieces[i].index = i;
        }

        lanes = new ShapePreview[4];
        // gap is screen width over 300; for a width of 480 it is 1.6, putting lanes at -2.17,
        // -0.57, 1.03 and 2.63, with lane 1 fixed at -0.57.
        float gap = PileupGame.screenWidth / 3.0F / 100.0F;
        // Only lane 0 gets the updater and nowSprite; lanes 2 and 3 share nextnSprite.
        lanes[0] = new ShapePreview(-0.57F - gap, Assets.nowSprite, updater);
        lanes[1] = new ShapePreview(-0.57F, Assets.nextSprite, null);
        lanes[2] = new ShapePreview(-0.57F + gap, Assets.nextnSprite, null);
        lanes[3] = new ShapePreview(gap * 2.0F + -0.57F, Assets.nextnSprite, null);
        // Stage draws actors in the order added, so a later lane is drawn over an earlier one
        // where they overlap.
        for (ShapePreview lane : lanes) stage.addActor(lane);
    }

    public final void start() {
    	Assets.playSound(Assets.popupSound);
        // -1 matches no piece index, since indexes run 0 to 18; true is the flag BoardUpdater
        // passes when a large piece sits in lanes 0 to 2.
        for (ShapePreview lane : lanes) lane.pickShape(true, -1, -1, -1);
    }

    public final void stop() {
    	Assets.playSound(Assets.mixItemSound);
    	// Lanes start from the back, 3 down to 0, so lane 0, the one holding the updater, starts
    	// last.
    	lanes[3].startMoving();
    	lanes[2].startMoving();
    	lanes[1].startMoving();
    	lanes[0].startMoving();
    }
    
    /**
     * Only changes visibility; no lane's shape is touched.
     */
    public final void showLanes(){
    	for (int i = 0; i < lanes.length; i++) {
    		lanes[i].setVisible(true);
    	}
    }

    public final TextStyleData getNextPiece() {
        // Once lane 0 is moving, lane 1's shape is returned, the one onTrigger copies into lane 0;
        // otherwise lane 0's own shape.
        return lanes[0].isMoving() ? lanes[1].getShape() : lanes[0].getShape();
    }
}
