/*
 * Turns board-local touch points into cell indices by dividing by 654/7 and passes them to
 * Board.place, so a drag selects each new cell it crosses. Releasing on the starting cell of a
 * touch, when that cell was already selected, deselects it.
 */
package com.obvitor.studio.dont.pileup.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.common.Assets;

final class BoardInputListener extends ClickListener {
    final Board board;
    int lastX, lastY;
    boolean wasFilled;

    BoardInputListener(Board board) {
        this.board = board;
    }

    @Override
    public final boolean touchDown(InputEvent event, float dx, float dy, int pointer, int button) {
        // Returning false means scene2d sends this touch no drag or up events.
        if(board.animating) return false;
        int x = (int) (dx / 93.42857f);
        int y = (int) (dy / 93.42857f);
        lastX = x;
        lastY = y;
        wasFilled = board.cells[x][y].selected;
        board.place(x, y);
        return true;
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        int nX = (int) (x/ 93.42857f);
        int nY = (int) (y/ 93.42857f);

        board.place(nX,nY);
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        int cX = (int) (x / 93.42857f);
        int cY = (int) (y/ 93.42857f);

        // wasFilled was read before place, which ignores selected cells, so tapping a selected
        // cell toggles it off here.
        if (cX == lastX && cY == lastY && wasFilled) {
            Assets.playSound(Assets.buttonSound);
            board.cells[cX][cY].selected = false;
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
