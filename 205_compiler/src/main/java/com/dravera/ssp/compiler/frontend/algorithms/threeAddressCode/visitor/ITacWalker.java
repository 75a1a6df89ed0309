package com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor;

/**
 * Interface of a walker through the language element tree.
 */
public interface ITacWalker {}
