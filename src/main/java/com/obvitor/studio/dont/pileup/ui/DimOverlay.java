/*
 * Dims the whole screen by drawing the white region tinted with overlayColor over it, and adds a
 * listener that takes every press landing on the overlay.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class DimOverlay extends Actor {

    /**
     * Parsed as RRGGBBAA: black with alpha 0x99, about 60 percent opaque.
     */
    private Color overlayColor = Color.valueOf("00000099");

    public DimOverlay() {
        setPosition(0, 0);
        setSize(PileupGame.screenWidth, PileupGame.screenHeight);
        addListener(new ConsumeTouchListener(this));
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setColor(overlayColor);
        batch.draw(Assets.whiteRegion, 0, 0, PileupGame.screenWidth, PileupGame.screenHeight);
    }
}
