/*
 * Runs the 7x7 play grid. Touches arrive as place calls that select cells, and once the selected
 * count reaches the next piece's stepCount, the selection is checked against that piece's
 * orientations. An accepted selection is scored and marked clearing. act shrinks its colour over
 * about 25 frames, turns it into placed cells, finds complete lines along either index and empties
 * them one cell per frame for seven frames. After that, the next piece is tested for any free fit
 * and the answer goes to listener.onGameOverChecked. setDeck must run before the first touch or
 * act.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.common.MuteListener;
import com.obvitor.studio.dont.pileup.screens.GameScreen;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

import java.util.ArrayList;

public final class Board extends Actor {
    /**
     * Public and static, so one total is shared by all boards. place adds one point per cell of an
     * accepted piece, and line clearing adds one per emptied cell.
     */
    public static int score;
    PieceQueue deck;
    Cell[][] cells;
    /**
     * Lines waiting to be emptied. fullRows holds first-index values x whose cells[x][0..6] are
     * all placed, and fullColumns holds second-index values.
     */
    private ArrayList<Integer> fullRows, fullColumns;
    /**
     * While animating is true, place and BoardInputListener.touchDown ignore input. clearing stays
     * true while pending lines are emptied step by step.
     */
    boolean animating, clearing;
    float animationProgress;
    /**
     * Which cell, 0 to 6, along each pending line the next clearing frame empties.
     */
    private int step = 0;
    private Color fillColor = Color.valueOf("e7e2e2FF");
    public MuteListener listener;
    private static final float screenWidth = PileupGame.screenWidth;

    public Board(MuteListener listener)
    {
        this.listener = listener;
        fullRows = new ArrayList<Integer>();
        fullColumns = new ArrayList<Integer>();
        cells = new Cell[7][7];
        for (int x=0; x<7; x++)
        {
            // Cells sit 94 pixels apart: a 90-pixel tile plus a 4-pixel gap. The divide here and
            // the multiply below cancel, so x = 3 gives 0 and that column is centred on the
            // screen's middle.
            float xLocation = -282f + (90f * x) + (x * 4);
            xLocation = xLocation / 100f;

            for (int y=0; y<7; y++)
            {
                cells[x][y] = new Cell();
                cells[x][y].placed = false;
                cells[x][y].x = xLocation*100f + PileupGame.screenWidth/2f-45f;

                float yLocation = -282f + (90f * y) + (y * 4);
                // This reduces to yLocation - 100, so the grid sits 100 pixels below centre: y = 3
                // gives -100 and a tile bottom at screenHeight/2 - 145.
                yLocation = (yLocation - 100f) / 100f * 100f;
                cells[x][y].y = yLocation + PileupGame.screenHeight/2f-45f;
            }
        }
        // Bounds start at the lower-left tile. 7 tiles of 90 plus 6 gaps of 4 make 654, which
        // BoardInputListener divides by 7 to map touches back to cells.
        setPosition(cells[0][0].x, cells[0][0].y);
        setSize(654f,654f);
        addListener(new BoardInputListener(this));
    }

    void place(int x, int y)
    {
        // Cells already placed, selected or clearing are skipped, so each cell counts once per
        // selection.
        if(animating||x>=7||x<0||y>=7||y<0||cells[x][y].placed||clearing||cells[x][y].selected||cells[x][y].clearing)return;

        Assets.playSound(Assets.buttonSound);
        // selecting current position
        cells[x][y].selected = true;
        //get current ready shape
        TextStyleData data = deck.getNextPiece();
        //set selected color
        cells[x][y].color = data.color;
        // count selected cells
        int sum=0;
        for (int i=0; i<7; i++)
        {
            for (int j=0; j<7; j++)
            {
                if(cells[i][j].selected) sum++;
            }
        }
        //too many selected cells
        if(sum>data.stepCount)
        {
            // A full but rejected selection stays on screen. The next new cell lifts the count
            // past stepCount, and this loop drops every selection, that new cell included.
            for (int i=0; i<7; i++)
            {
                for (int j=0; j<7; j++)
                {
                    if(cells[i][j].selected) cells[i][j].selected = false;
                }
            }
            return;
        }
        // selected cells number reach the step count
        if(sum==data.stepCount)
        {
            // The selection is accepted if some orientation in data.items, anchored at some cell,
            // lands only on selected, unplaced cells. data.anchorX/anchorY are left at the matching
            // anchor, or at (6,6) when none fits.
            boolean shapeValid = false;
            for (int dx=0; dx<cells.length; dx++) {
                for (int dy = 0; dy < cells[0].length; dy++) {
                    data.anchorX = dx;
                    data.anchorY = dy;
                    boolean canDrawAtHere = false;
                    for (boolean[][] item : data.items) {
                        boolean fit = true;
                        int startX = data.anchorX,
                                startY = data.anchorY;
                        // i offsets along the first index and j along the second. A break leaves
                        // only the j loop, so the check below carries it out of the i loop.
                        for (int i = 0; i < item.length; i++) {
                            for (int j = 0; j < item[0].length; j++) {
                                if (item[i][j]) {
                                    int checkX = startX + i;
                                    int checkY = startY + j;
                                    if (checkX < 0 || checkX >= 7 || checkY < 0 || checkY >= 7) {
                                        fit = false;
                                        break;
                                    } else if (cells[checkX][checkY].placed  || !cells[checkX][checkY].selected) {
                                        fit = false;
                                        break;
                                    }
                                }
                            }
                            if (!fit)
                                break;
                        }
                        if (fit) {
                            canDrawAtHere = true;
                            break;
                        }
                    }
                    if (canDrawAtHere) {
                        shapeValid = true;
                        break;
                    }
                }
                if(shapeValid) break;
            }
            // Only on a match does each selected cell burst particles halfway up its tile and
            // become clearing, which act later turns into placed. A rejected selection is left as
            // it is.
            for (int i=0; i<7; i++)
            {
                for (int j=0; j<7; j++)
                {
                    if(cells[i][j].selected&&shapeValid)
                    {
                        Assets.emitAt(cells[i][j].x,cells[i][j].y+45f,cells[i][j].color);cells[i][j].clearing = true;
                    }
                }
            }
            if(shapeValid)
            {
                // Starts the shrink at scale 1 and locks input. The score gains one point per
                // cell, e.g. 4 for a four-cell piece, since sum equals stepCount here.
                animating = true;
                animationProgress = 1;
                score += sum;
                deck.stop();
            }
            System.out.println("----------------------:"+shapeValid);
        }
    }

    // returns true when the shape fits nowhere on the board
    private boolean fitsNowhere(TextStyleData shape)
    {
        // Only placed cells block a fit; selections are ignored. This overwrites the anchor.
        boolean gameOver = true;
        // The first orientation that fits at any anchor ends all three loops. If items is empty or
        // nothing fits, gameOver stays true.
        for (int dx=0; dx<cells.length; dx++)
        {
            for (int dy=0; dy<cells[0].length; dy++)
            {
                shape.anchorX = dx;
                shape.anchorY = dy;
                boolean canDrawHere=false;
                for (boolean[][] item : shape.items)
                {
                    boolean fit=true;
                    int startX=shape.anchorX, startY=shape.anchorY;
                    for (int i=0; i<item.length; i++)
                    {
                        for (int j = 0; j < item[0].length; j++)
                        {
                            if(item[i][j])
                            {
                                int checkX=startX+i;
                                int checkY=startY+j;
                                if(checkX>=7||checkX<0||checkY>=7||checkY<0)
                                {
                                    fit=false; break;
                                }
                                else if(cells[checkX][checkY].placed)
                                {
                                    fit=false; break;
                                }
                            }
                        }
                        if(!fit) break;
                    }
                    if(fit)
                    {
                        System.out.println("can draw position x="+startX+", y="+startY);
                        canDrawHere=true;
                        break;
                    }
                }
                if(canDrawHere)
                {
                    gameOver = false;
                    break;
                }
            }
            if (!gameOver) break;
        }
        return gameOver;
    }

    /**
     * Only placed, score and clearing return to their starting values. The cells' selected and
     * clearing flags, animating, step and the pending line lists keep theirs.
     */
    public final void reset()
    {
        for (int x=0; x<7; x++)
        {
            for (int y=0; y<7; y++)
            {
                cells[x][y].placed = false;
            }
        }
        score = 0;
        clearing = false;
    }

    /**
     * place and act both call deck.getNextPiece, so this must run before either.
     */
    public final void setDeck(PieceQueue deck)
    {
        this.deck =deck;
    }

    public final void act(float delta)
    {
        if(animating)
        {
            // The step is fixed per call rather than scaled by delta, so the shrink lasts about 25
            // frames at any frame rate.
            animationProgress -=0.04;
            if(animationProgress<=0)
            {
                animationProgress = 1;
                animating = false;
                for (int x=0; x<7; x++)
                {
                    for (int y=0; y<7; y++)
                    {
                        if(cells[x][y].clearing)
                        {
                            cells[x][y].clearing = false;
                            cells[x][y].selected=false;
                            cells[x][y].placed=true;
                        }
                    }
                }
                boolean hasFullLine = false;
                // Fixed first index x. The next loop's cells[y][x] walks the line with fixed
                // second index.
                for (int x=0; x<7; x++)
                {
                    boolean line = true;
                    for (int y=0; y<7; y++)
                    {
                        if(!cells[x][y].placed)
                        {
                            line=false;
                            break;
                        }
                    }
                    if (line) {fullRows.add(x); hasFullLine = true;}
                }
                for (int x=0; x<7; x++)
                {
                    boolean line = true;
                    for (int y=0; y<7; y++)
                    {
                        if(!cells[y][x].placed)
                        {
                            line=false;
                            break;
                        }
                    }
                    if (line) {fullColumns.add(x); hasFullLine = true;}
                }
                // A full line starts clearing within this same call. Otherwise the next piece is
                // tested for any fit and the result goes to listener.onGameOverChecked.
                clearing = hasFullLine;
                if(clearing)
                    Assets.playSound(Assets.clearSound);
                else
                {
                    boolean over = fitsNowhere(deck.getNextPiece());
                    System.out.println("game over="+over);
                    listener.onGameOverChecked(over);
                }
            }
        }
        if(clearing)
        {
            // Each frame empties cell step of every pending line and scores it, so one full line
            // yields 7 points over 7 frames. A cell where two crossing lines meet is emptied twice
            // and scores 2.
            if(fullRows.size()!=0)for (int line : fullRows)
            {
                score++;
                cells[line][step].placed = false;
            }
            if(fullColumns.size()!=0&&step<7)for (int line : fullColumns)
            {
                score++;
                cells[step][line].placed = false;
            }
            Assets.playSound(Assets.pointSound);
            step++;
            // After the seventh frame the lines are empty, the state is reset, and the next piece
            // is tested for a fit as in the no-line case.
            if(step==7)
            {
                step = 0;
                fullRows.clear();
                fullColumns.clear();
                clearing = false;
                boolean over = fitsNowhere(deck.getNextPiece());
                listener.onGameOverChecked(over);
            }
        }
        super.act(delta);
    }

    public final void draw(SpriteBatch batch, float parentAlpha)
    {
        super.draw(batch, parentAlpha);
        batch.setColor(Color.WHITE);

        // Full-width white strip, 670 high against the grid's 654 and shifted down 100 like the
        // cells, leaving 8 pixels above and below.
        batch.draw(Assets.whiteRegion, 0, (PileupGame.screenHeight - 670f)/2f - 100f,
                PileupGame.screenWidth/2f,
                335f,
                PileupGame.screenWidth,
                670f,
                1,1,0);
        
        for (int x=0; x<7; x++)
        {
            for (int y=0; y<7; y++)
            {
                float posX = cells[x][y].x;
                float posY = cells[x][y].y;
                if(cells[x][y].placed){
                    batch.setColor(fillColor);
                    batch.draw(Assets.newTileSprite,posX,posY,
                            45f,
                            45f,
                            90f,
                            90f,1,1,0);
                }
                else if(cells[x][y].clearing)
                {batch.setColor(fillColor);
                    batch.draw(Assets.newTileSprite,posX,posY,
                            45f,
                            45f,
                            90f,
                            90f,1,1,0);

                    // The piece colour is drawn over the placed-style fill with origin 45,45 at
                    // the tile centre, so it shrinks toward the middle and uncovers the fill the
                    // cell keeps once placed.
                    batch.setColor(cells[x][y].color);
                    batch.draw(Assets.newTileSprite,posX,posY,
                            45f,
                            45f,
                            90f,
                            90f,animationProgress,animationProgress,0);

                }
                else if(cells[x][y].selected)
                {
                    batch.setColor(cells[x][y].color);
                    batch.draw(Assets.newTileSprite,posX, posY,
                            45f,
                            45f,
                            90f,
                            90f,1,1,0);
                }
                else
                {
                    // backgroundColor is a shared static Color that ShapePreview also draws with,
                    // so its alpha is put back to 1 after the loop.
                    GameScreen.backgroundColor.a=0.9f;
                    batch.setColor(GameScreen.backgroundColor);
                    batch.draw(Assets.newTileSprite,posX,posY,
                            45f,
                            45f,
                            90f,
                            90f,1,1,0);
                }
            }
        }
        GameScreen.backgroundColor.a=1;
    }
}
