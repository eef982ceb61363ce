/*
 * Click listener whose touchDown returns true for every press, so scene2d treats the touch as
 * handled by the actor carrying it.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConsumeTouchListener extends ClickListener {
    final DimOverlay owner;

    ConsumeTouchListener(DimOverlay owner) { this.owner = owner; }

	@Override
	public final boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
}
