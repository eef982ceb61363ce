package com.obvitor.studio.dont.pileup.ui;

import com.obvitor.studio.dont.pileup.common.SimpleListener;

/**
 * Shifts the lane queue when lanes[0] fires.
 */
final class BoardUpdater implements SimpleListener {
    final PieceQueue queue;

    BoardUpdater(PieceQueue queue) { this.queue = queue; }

    @Override
    public final void onTrigger() {
        // Copies each lane's shape one lane left, front to back, so each shape is read before it
        // is overwritten.
        queue.lanes[0].setShape(queue.lanes[1].getShape());
        queue.lanes[1].setShape(queue.lanes[2].getShape());
        queue.lanes[2].setShape(queue.lanes[3].getShape());
        // getShape must be non-null for lanes 0 to 2. The first argument to pickShape is true when
        // any of those lanes holds a large piece.
        if (queue.lanes[0].isLarge() || queue.lanes[1].isLarge() || queue.lanes[2].isLarge())
        	queue.lanes[3].pickShape(true, queue.lanes[0].getShape().index, queue.lanes[1].getShape().index, queue.lanes[2].getShape().index);
        else queue.lanes[3].pickShape(false, queue.lanes[0].getShape().index, queue.lanes[1].getShape().index, queue.lanes[2].getShape().index);
    }
}
