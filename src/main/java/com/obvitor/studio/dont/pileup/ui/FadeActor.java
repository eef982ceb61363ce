/*
 * Starts hidden. show sets alpha to 1, and hide drops it just below 1, which starts act's fall of
 * 3 per second until alpha passes 0 and the actor turns invisible.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class FadeActor extends Actor {

    protected float alpha;

    public  FadeActor(){
        setVisible(false);
    }
    public void show(){
        alpha = 1;
        setVisible(true);
    }

    public void act(float delta) {
        super.act(delta);
        if(alpha < 1){
            alpha-=3f*delta;
            if(alpha<0) setVisible(false);
        }
    }

    public final void hide() {
        alpha=0.99f;
    }
}
