/*
 * Wraps a rectangle as an obstacle and orders blocks by the rectangle's x alone. For example, x 30
 * against x 50 gives -20, and blocks with equal x compare as 0.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzRectangle;

public class Block implements Comparable<Block> {
    private PilzRectangle bounds;

    public Block(PilzRectangle pBounds) {
        bounds = pBounds;
    }

    public PilzRectangle getBounds() {
        return bounds;
    }

    @Override
    public int compareTo(Block pOtherBlock) {
        int blockNum = bounds.x;
        int otherBlockNum = pOtherBlock.bounds.x;
        return blockNum - otherBlockNum;
    }

}
