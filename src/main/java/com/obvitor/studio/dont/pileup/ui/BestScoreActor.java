/*
 * Tracks the best score in a static field loaded from the "new_tetris" preferences, and draws the
 * current and best scores beside a reward icon. Each act() compares it with Board.score, plays the
 * record sound once per re-arm by notifyScoreChanged(), and starts a rising new-record banner.
 * saveBestScore() persists the higher of the two scores.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.common.Assets;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class BestScoreActor extends Actor {
	/**
	 * Static, so every instance and saveBestScore() share it, and each new instance reloads it
	 * from preferences.
	 */
	public static int bestScore;
	private boolean canPlaySound;
	private float y;
	private boolean activated;
	
	public BestScoreActor() {
		Preferences pref = Gdx.app.getPreferences("new_tetris");
		bestScore = pref.getInteger("best_score", 0);
		canPlaySound = true;
		activated = false;
		y = PileupGame.screenHeight / 2f;
	}
	
	public static void saveBestScore() {
		// 调动myPref.put方法保存或修改(已经存在), key值的值;
		// myPref.flush()刷新,进行反映修改, 实现保存于文件中 ; 
		int best = bestScore > Board.score ? bestScore : Board.score;
		Preferences myPref = Gdx.app.getPreferences("new_tetris"); 
		// 配置保存文件名"new_tetris"
		myPref.putInteger("best_score", best); 
		myPref.flush(); 
	}
	
	@Override
	public final void act(float delta) {
		super.act(delta);
		if (bestScore < Board.score) {
			bestScore = Board.score;
			// Only the first rise after a re-arm plays the sound and starts the banner; later
			// rises only update the number.
			if (canPlaySound) {
				Assets.playSound(Assets.newBestSound);
				canPlaySound = false;
				activated = true;
			}
		}
		
		if (activated) {
			// With a 1280-high screen the banner starts at 640 and climbs 2 per frame until it
			// passes 960, then resets for the next record.
			if (y > PileupGame.screenHeight * 3f / 4f) {
				activated = false;
				y = PileupGame.screenHeight / 2f;
			}else {
				y += 2f;
			}
		}
	}
	
	public final void notifyScoreChanged() {
		canPlaySound = true;
	}
	
	@Override
	public final void draw(SpriteBatch sb, float parentAlpha) {
		super.draw(sb, parentAlpha);
		sb.setColor(Color.WHITE);
		sb.draw(Assets.rewardSprite, (PileupGame.screenWidth - 100f) / 2f, PileupGame.screenHeight / 2f + 418f, 100f, 100f);
		Assets.font.setScale(1f);
		Assets.font.setColor(Color.valueOf("FFC63EFF"));
		TextBounds tb1 = Assets.font.getBounds(String.valueOf(Board.score));
		// The score is right-aligned 50 left of centre by subtracting its width; the best score
		// starts 50 right of centre.
		Assets.font.draw(sb, String.valueOf(Board.score), PileupGame.screenWidth / 2f - tb1.width - 50f, PileupGame.screenHeight / 2f + 460f + tb1.height);
		Assets.font.setColor(Color.valueOf("5CBEE4FF"));
		TextBounds tb2 = Assets.font.getBounds(String.valueOf(bestScore));
		Assets.font.draw(sb, String.valueOf(bestScore), PileupGame.screenWidth / 2f + 50f, PileupGame.screenHeight / 2f + 460f + tb2.height);
		
		if (activated) {
			sb.draw(Assets.newRecordSprite, (PileupGame.screenWidth - 250f) / 2f, y, 250f, 50f);
		}
	}
}
