/*
 * Draws one upcoming piece as a 3x3 grid of 34-pixel tiles spaced 40 apart, above the board at a
 * horizontal offset in hundreds of pixels. pickShape takes a random entry of PieceQueue.pieces,
 * gives it the next of 12 colours and a random orientation, and keeps it as the shown shape.
 * startMoving slides the tiles left each frame until they have travelled snapDistance, then snaps
 * them back and calls finishListener. A null finishListener selects a quieter style with no
 * backing plate and with background-tinted empty tiles and icon.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.common.SimpleListener;
import com.obvitor.studio.dont.pileup.screens.GameScreen;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class ShapePreview extends Actor {
    public Color colors[] = new Color[]{
            Color.valueOf("7E8ED5FF"),
            Color.valueOf("59CB86FF"),
            Color.valueOf("FFC63EFF"),
            Color.valueOf("912F62FF"),
            Color.valueOf("ff2b66ff"),
            Color.valueOf("1deb18ff"),
            Color.valueOf("5CBEE4FF"),
            Color.valueOf("4DD5B0FF"),
            Color.valueOf("fcf918ff"),
            Color.valueOf("296C0BFF"),
            Color.valueOf("de44faff"),
            Color.valueOf("6b84f3ff")
    };
    /**
     * Static, so all previews step through one colour cycle. It advances before use, so the first
     * pick takes colour 1.
     */
    public static int colorIndex;
    private TextStyleData shape;
    private boolean moving = false;
    /**
     * In the same hundred-pixel units as column: a third of the screen width.
     */
    private static final float snapDistance = PileupGame.screenWidth/3f/100f;
    private float column, currentColumn;
    private static float rowOffset = 2.88f;
    private TextureRegion icon;
    private Color emptyColor = new Color(1,1,1,0.2f);
    private SimpleListener finishListener;
    public ShapePreview(float column, TextureRegion icon, SimpleListener finishListener){
        this.column = column;
        this.currentColumn = column;
        this.icon = icon;
        this.finishListener = finishListener;
        setPosition(PileupGame.screenWidth/2f + column * 100f, PileupGame.screenHeight/2f + rowOffset * 100f);
        setSize(114f,114f);
        // The -1 exclusions never match, so the first shape is any of the 11 easy ones.
        pickShape(true,-1,-1,-1);
        moving=false;
    }
    public final int pickShape(boolean easy, int nr1,int nr2,int nr3){
        setVisible(true);
        int number;
        do{
            // Both bounds are inclusive, giving 11 easy or 19 hard choices. The draw repeats while
            // it hits one of the three excluded numbers, so callers can avoid pieces already
            // shown.
            if(easy) number = MathUtils.random(0,10);
            else number = MathUtils.random(0,18);
        }while(number == nr1 || number == nr2|| number == nr3);
        currentColumn = column;
        // This is the PieceQueue.pieces entry itself, so the colour and orientation below are
        // written into it.
        shape = PieceQueue.pieces[number];
        colorIndex++;
        colorIndex %= 12;
        shape.color = colors[colorIndex];
        shape.orientation = MathUtils.random(0,shape.items.size()-1);
        moving = false;
        return number;
    }
    public final void setShape(TextStyleData data) {
        shape = data;
    }

    public final boolean isLarge(){return shape.index >= 11;}
    public final void act(float delta){
        super.act(delta);
        if(moving){
            // Moves 0.08 per call regardless of delta, so a snapDistance of 2.4, for example,
            // takes about 30 frames.
            currentColumn -= 0.08;
            float moved = column-currentColumn;
            if(moved > snapDistance){
                moving = false;
                currentColumn = column;
                if(finishListener != null)finishListener.onTrigger();
            }
        }
    }

    public final TextStyleData getShape() {
        return shape;
    }

    public final void startMoving(){
        moving = true;
    }

    public final boolean isMoving(){
        return moving;
    }
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        float startX = PileupGame.screenWidth/2f + currentColumn * 100f;
        float startY = PileupGame.screenHeight/2f + rowOffset * 100f;
        if(finishListener!=null) {
            batch.setColor(GameScreen.backgroundColor);
            // The 174-pixel plate stays at the home column while tiles slide, reaching 30 pixels
            // past the 114-pixel tile area on the left and right.
            batch.draw(Assets.bgRoundSprite, PileupGame.screenWidth/2f + column * 100f-30,startY-30-18, 0, 0, 174, 174, 1, 1, 0);
        }
        for(int i = 0;i < 3; i++){
            for(int j = 0; j< 3; j++){
                boolean[][] grid = shape.items.get(shape.orientation);
                // i runs along x and j along y. Cells outside a smaller orientation's grid are
                // drawn as empty tiles.
                if(i < grid.length && j <  grid[0].length && grid[i][j])batch.setColor(shape.color);
                else
                {
                    if(finishListener!=null)batch.setColor(emptyColor);
                    else
                    {
                        // Alpha is lowered on the shared background colour and restored to 1 right
                        // after the loop.
                        GameScreen.backgroundColor.a=0.15f;
                        batch.setColor(GameScreen.backgroundColor);
                    }
                }
                batch.draw(Assets.tileSprite,startX+40f* i,startY+40f* j,0, 0, 34, 34, 1, 1, 0);
            }
        }
        GameScreen.backgroundColor.a=1;
        if(finishListener!=null)batch.setColor(Color.WHITE);
        else batch.setColor(GameScreen.backgroundColor);
        batch.draw(icon, PileupGame.screenWidth/2f + column * 100f-6,startY-40f,0, 0, 128, 32, 1, 1, 0);
    }
}
