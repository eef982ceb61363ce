package com.obvitor.studio.dont.pileup.desktop;

import com.obvitor.studio.dont.pileup.common.ObjectListener;

/**
 * Stand-in for the phone's ad, share and more-games services, which are not rebuilt for the
 * desktop: it prints each request the game makes (1 show an ad, 2 hide it / more games, 3 share,
 * with the best score as num).
 */
public final class DesktopPlatform implements ObjectListener {
	@Override
	public void onEvent(int index, int num, Object obj) {
		System.out.println("platform request " + index + ", num " + num);
	}
}
