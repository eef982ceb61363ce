/*
 * Callback receiving two int values, index and num, plus an arbitrary object per event.
 */
package com.obvitor.studio.dont.pileup.common;

public interface ObjectListener {
	void onEvent(int index, int num, Object obj);
}
