package com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor;

/**
 * Implemented by every node a walker can enter through acceptWalker.
 */
public interface IWalkable {
    /**
     * Template Pattern to apply a walker on all elements in the tree.
     *
     * @param walker The walker.
     */
    public void acceptWalker(ITacWalker walker);
}
