/*
 * Shows a centered logo on a white background, then swaps to a new GameScreen. show() calls
 * Assets.loadAssets() and builds the stage. render() checks Assets.finishLoading() every frame and
 * switches once it returns true and more than 0.8 seconds have added up. hide(), which the game
 * calls on that switch, releases the stage and the logo texture, which was created separately.
 */
package com.obvitor.studio.dont.pileup.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.obvitor.studio.dont.pileup.common.Assets;

	public final class SplashScreen
	  implements Screen
	{

	  public SplashScreen(PileupGame game)
	  {
	    this.game = game;
	  }

	  public final void dispose()
	  {
	  }

	  public final void hide()
	  {
	    stage.dispose();
	    logoRegion.getTexture().dispose();
	  }

	  public final void pause()
	  {
	  }

	  public final void render(float delta)
	  {
	    Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
	    Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	    elapsed = delta + elapsed;
	    stage.act();
	    stage.draw();
	    if ((Assets.finishLoading()) && (elapsed > 0.8F))
	      game.setScreen(new GameScreen(game));
	  }

	  public final void resize(int width, int height)
	  {
	  }

	  public final void resume()
	  {
	  }

	  public final void show()
	  {
	    // Lets the logo texture have dimensions that are not powers of two.
	    Texture.setEnforcePotImages(false);
	    Assets.loadAssets();
	    logoRegion = new TextureRegion(new Texture(Gdx.files.internal("data/logo.png")));
	    logoRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    stage = new Stage(PileupGame.screenWidth, PileupGame.screenHeight, true);
	    Image logo = new Image(logoRegion);
	    // The logo spans 4/5 of the width at a 700:445 ratio. With width 720 it is 576 by about
	    // 366.2, placed at x 72 and y about 456.9.
	    float width = PileupGame.screenWidth * 4.0F / 5.0F;
		    float height = width * 445F / 700F;
	    logo.setSize(width, height);
	    logo.setPosition((PileupGame.screenWidth - width) / 2.0F, (PileupGame.screenHeight - height) / 2.0F);
	    stage.addActor(logo);
	  }

	  private TextureRegion logoRegion;
	  private Stage stage;
	  private PileupGame game;
	  private float elapsed;
	}
