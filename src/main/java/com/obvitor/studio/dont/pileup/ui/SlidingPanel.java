/*
 * Panel that, after show(), slides its sprite up from y -269 by 20 per act call until it reaches
 * targetY, and draws it scaled by the inherited alpha around its centre, 200 and 57.5 of a 400 by
 * 115 image.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class SlidingPanel extends FadeActor {

    private float currentY;
    private float targetY;

    public SlidingPanel() {
        targetY = (PileupGame.screenHeight - 100.0F) / 2.0F - 369.0F;
        setPosition((PileupGame.screenWidth - 400.0F) / 2.0F, targetY);
        setSize(400, 115);
    }

    @Override
    public final void show() {
        super.show();
        currentY = -269;
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        // With a height of 800, targetY is -19: after 13 steps currentY is -9, and the next call
        // sets it to -19.
        if (currentY < targetY) currentY += 20;
        else currentY = targetY;
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setColor(Color.WHITE);
        batch.draw(Assets.moreGameSprite, (PileupGame.screenWidth - 400.0F) / 2.0F, currentY, 200, 57.5f, 400, 115, alpha, alpha, 0);
    }


}
