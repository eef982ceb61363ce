package com.obvitor.studio.dont.pileup.ui;

import com.obvitor.studio.dont.pileup.common.SimpleListener;

/**
 * Shifts the lane queue when lanes[0] fires.
 */
final class BoardUpdater implements SimpleListener {
    final PieceQueue board;

    BoardUpdater(PieceQueue board) { this.board = board; }

    @Override
    public final void onTrigger() {
        // Copies each lane's shape one lane left, front to back, so each shape is read before it
        // is overwritten.
        board.lanes[0].setShape(board.lanes[1].getShape());
        board.lanes[1].setShape(board.lanes[2].getShape());
        board.lanes[2].setShape(board.lanes[3].getShape());
        // getShape must be non-null for lanes 0 to 2. The first argument to pickShape is true when
        // any of those lanes is full.
        if (board.lanes[0].isFull() || board.lanes[1].isFull() || board.lanes[2].isFull())
        	board.lanes[3].pickShape(true, board.lanes[0].getShape().startY, board.lanes[1].getShape().startY, board.lanes[2].getShape().startY);
        else board.lanes[3].pickShape(false, board.lanes[0].getShape().startY, board.lanes[1].getShape().startY, board.lanes[2].getShape().startY);
    }
}
