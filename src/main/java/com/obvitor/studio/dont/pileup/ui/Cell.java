/*
 * Per-square record the board mutates directly: tile lower-left position, placed, selected and
 * clearing flags, and piece colour.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;

public final class Cell {
    public float x;
    public float y;
    public boolean placed;
    public boolean selected, clearing;
    public Color color;
}
