/*
 * A fading actor that, when shown, enters from the right screen edge at 20 pixels per frame until
 * its left edge reaches the screen middle. It draws the day or night sprite scaled by alpha about
 * its centre, so hiding shrinks it as it fades.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class SlidingBanner extends FadeActor {
    private float targetX,currentX;
    public SlidingBanner(){
        setPosition(PileupGame.screenWidth/2f , (PileupGame.screenHeight - 200 -100f)/2f);
        setSize(200, 200);
        targetX = PileupGame.screenWidth/2f;
    }
    public final void show(){
        super.show();
        currentX = PileupGame.screenWidth;
    }



    public final void act(float delta) {
        super.act(delta);
        if(currentX > targetX)currentX -=20;
        else currentX = targetX;
    }
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setColor(Color.WHITE);
        batch.draw(Assets.dayNightMode ? Assets.nightSprite:Assets.daySprite,  currentX, ( PileupGame.screenHeight - 200 -100f)/2f, 100, 100, 200, 200, alpha, alpha, 0);
    }
    
}
