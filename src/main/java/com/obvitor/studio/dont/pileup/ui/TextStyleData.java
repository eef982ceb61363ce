package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

/**
 * Plain data holder. items is a raw ArrayList, so element types are not checked.
 */
public final class TextStyleData {
	public String title;
	public Color color;
	public int startX;
	public int startY;
	public int endX;
	public int endY;
	public int stepCount;
	public ArrayList items;
}
