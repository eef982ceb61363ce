package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

/**
 * Plain data holder. items holds the orientations of a piece, each a grid of cells.
 */
public final class TextStyleData {
	public String title;
	public Color color;
	public int orientation;
	public int index;
	public int anchorX;
	public int anchorY;
	public int stepCount;
	public ArrayList<boolean[][]> items;
}
