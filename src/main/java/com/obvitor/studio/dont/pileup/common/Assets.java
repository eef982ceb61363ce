/*
 * Loads the game's shared media and two saved settings, keeping everything in static fields that
 * other code reads directly. loadAssets must run first: it queues every file on an AssetManager
 * and reads the mute and day/night flags from the "new_tetris" preferences. finishLoading is then
 * polled, each call advancing the load; once all files are in, it fills the sound, font, sprite
 * and particle fields once and returns true. emitAt needs that step done, while mute, unmute and
 * toggleDayNight write their flags back to the same preferences store.
 */
package com.obvitor.studio.dont.pileup.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.obvitor.studio.dont.pileup.screens.PileupGame;

public final class Assets {
	/**
	 * Created in loadAssets; finishLoading dereferences it, so calling finishLoading before
	 * loadAssets throws.
	 */
	private static AssetManager assets;

	public static Sound clearSound;
	public static Sound popupSound;
	public static Sound buttonSound;
	public static Sound newBestSound;
	public static Sound loseSound;
	public static Sound pointSound;
	public static Sound mixItemSound;

	public static BitmapFont font;
	public static TextureRegion whiteRegion;

	public static TextureRegion rewardSprite;
	public static TextureRegion nowPointSprite;
	public static TextureRegion voiceNormalSprite;
	public static TextureRegion voiceMuteSprite;
	public static TextureRegion shareSprite;
	public static TextureRegion refreshSprite;
	public static TextureRegion daySprite;
	public static TextureRegion nightSprite;
	public static TextureRegion startSprite;
	public static TextureRegion settingSprite;
	public static TextureRegion bgRoundSprite;
	public static TextureRegion tileSprite;
	public static TextureRegion newTileSprite;
	public static TextureRegion nowSprite;
	public static TextureRegion nextSprite;
	public static TextureRegion nextnSprite;
	public static TextureRegion tipsSprite;
	public static TextureRegion newRecordSprite;
	public static TextureRegion moreGameSprite;

	public static ParticleEffect collisionEffect;
	public static ParticleEffect circleEffect;

	/**
	 * Emitters of the collision effect, reused as a pool by emitAt; null until finishLoading has
	 * completed.
	 */
	private static Array<ParticleEmitter> emitters;

	public static boolean dayNightMode;
	private static boolean muted;

	/**
	 * Guards the one-time field assignment in finishLoading and is also its return value.
	 */
	private static boolean loaded = false;

	public static void loadAssets() {
		assets = new AssetManager();
		// Allows textures with non-power-of-two sizes; it is set before any queued file is loaded.
		Texture.setEnforcePotImages(false);
		assets.load("data/update", TextureAtlas.class);
		assets.load("data/font/1010.fnt", BitmapFont.class);
		assets.load("data/particle/circle.p", ParticleEffect.class);
		assets.load("data/particle/collsion", ParticleEffect.class);

		assets.load("data/sound/btn.mp3", Sound.class);
		assets.load("data/sound/newbest.mp3", Sound.class);
		assets.load("data/sound/popup.wav", Sound.class);
		assets.load("data/sound/clear.ogg", Sound.class);
		assets.load("data/sound/lose.ogg", Sound.class);
		assets.load("data/sound/point.ogg", Sound.class);
		assets.load("data/sound/mix_item.m4a", Sound.class);

		// getBoolean without a default yields false when the key is absent, so a first run starts
		// unmuted with day/night mode off.
		muted = Gdx.app.getPreferences("new_tetris").getBoolean("is_mute");
		dayNightMode = Gdx.app.getPreferences("new_tetris").getBoolean(
				"day_night_mode");
	}

	/**
	 * Needs finishLoading to have returned true, since emitters is null before that. If every
	 * emitter is still running, the call does nothing; with emitters [running, idle, idle], only
	 * the second is restarted.
	 */
	public static void emitAt(float x, float y, Color color) {
		System.out.println("----------------------");
		// Restart the first idle emitter at the given spot with the given tint
		for (int i = 0; i < emitters.size; i++) {
			ParticleEmitter emitter = emitters.get(i);
			if (emitter.isComplete()) {
				emitter.setPosition(x, y);
				emitter.start();

				// The first three tint entries are the red, green and blue of the first color
				// point, and writing into the returned array changes the emitter's tint in place.
				float[] colors = emitter.getTint().getColors();
				colors[0] = color.r;
				colors[1] = color.g;
				colors[2] = color.b;
				break;
			}
		}
	}

	/**
	 * Checks the flag on every call, so muting takes effect for the next sound without reloading
	 * anything.
	 */
	public static void playSound(Sound sound) {
		if (!muted) {
			sound.play();
		}
	}

	public static boolean finishLoading() {
		// update() loads a little more on each call and reports true once the queue is empty; the
		// loaded check keeps the assignments below from running again on later polls, which still
		// return true.
		if (assets.update() && !loaded) {
			buttonSound = assets.get("data/sound/btn.mp3", Sound.class);
			newBestSound = assets.get("data/sound/newbest.mp3", Sound.class);
			popupSound = assets.get("data/sound/popup.wav", Sound.class);
			clearSound = assets.get("data/sound/clear.ogg", Sound.class);
			loseSound = assets.get("data/sound/lose.ogg", Sound.class);
			pointSound = assets.get("data/sound/point.ogg", Sound.class);
			mixItemSound = assets.get("data/sound/mix_item.m4a", Sound.class);

			font = assets.get("data/font/1010.fnt", BitmapFont.class);
			font.getRegion()
					.getTexture()
					.setFilter(Texture.TextureFilter.Linear,
							Texture.TextureFilter.Linear);

			circleEffect = assets.get("data/particle/circle.p",
					ParticleEffect.class);
			// Places the circle effect 20 units from the left and top edges in y-up coordinates;
			// with screenHeight 800 that is (20, 780). It uses screenHeight as it stands at this
			// call.
			circleEffect.setPosition(20.0F, PileupGame.screenHeight - 20.0F);

			final TextureAtlas atlas = assets.get("data/update",
					TextureAtlas.class);

			// Plain white region used for solid fills
			Pixmap pixmap = new Pixmap(100, 100, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fillRectangle(0, 0, 100, 100);
			// draw copies the pixels into the texture, which is why the pixmap can be disposed
			// right after; the region spans the full 100 by 100 texture from its origin.
			Texture texture = new Texture(100, 100, Pixmap.Format.RGBA8888);
			texture.draw(pixmap, 0, 0);
			pixmap.dispose();
			whiteRegion = new TextureRegion(texture, 100, 100);

			// createSprite returns a sprite, a kind of TextureRegion, on the atlas page that holds
			// it; linear filtering on that page texture smooths scaling, and sprites sharing a
			// page share the setting.
			rewardSprite = atlas.createSprite("reward");
			rewardSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			nowPointSprite = atlas.createSprite("now_point");
			nowPointSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			voiceNormalSprite = atlas.createSprite("voice_normal");
			voiceNormalSprite.getTexture().setFilter(
					Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			voiceMuteSprite = atlas.createSprite("voice_mute");
			voiceMuteSprite.getTexture().setFilter(
					Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			shareSprite = atlas.createSprite("share");
			shareSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			refreshSprite = atlas.createSprite("reflesh");
			refreshSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			daySprite = atlas.createSprite("day");
			daySprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			nightSprite = atlas.createSprite("night");
			nightSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			startSprite = atlas.createSprite("start");
			startSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			settingSprite = atlas.createSprite("setting");
			settingSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			bgRoundSprite = atlas.createSprite("bg_round");
			bgRoundSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			tileSprite = atlas.createSprite("tile");
			tileSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			newTileSprite = atlas.createSprite("new_tile");
			newTileSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			nowSprite = atlas.createSprite("now");
			nowSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			nextSprite = atlas.createSprite("next");
			nextSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			nextnSprite = atlas.createSprite("nextn");
			nextnSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			tipsSprite = atlas.createSprite("tips");
			tipsSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			newRecordSprite = atlas.createSprite("new_record");
			newRecordSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			moreGameSprite = atlas.createSprite("more_game");
			moreGameSprite.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);

			collisionEffect = assets.get("data/particle/collsion",
					ParticleEffect.class);
			emitters = collisionEffect.getEmitters();
			// Set only after every field above is assigned, so a true result means all of them are
			// ready.
			loaded = true;
		}
		return loaded;
	}

	/**
	 * Changes the in-memory flag that playSound reads and saves it under "is_mute", the key
	 * loadAssets reads at start.
	 */
	public static void mute() {
		muted = true;
		SettingsStore.saveMute(true);
	}

	public static void unmute() {
		muted = false;
		SettingsStore.saveMute(false);
	}

	public static boolean isMuted() {
		return muted;
	}

	/**
	 * Flips the flag and flushes it under "day_night_mode" at once, so the choice survives a
	 * restart and loadAssets restores it.
	 */
	public static void toggleDayNight() {
		dayNightMode = !dayNightMode;
		Preferences prefs = Gdx.app.getPreferences("new_tetris");
		prefs.putBoolean("day_night_mode", dayNightMode);
		prefs.flush();
	}
}
