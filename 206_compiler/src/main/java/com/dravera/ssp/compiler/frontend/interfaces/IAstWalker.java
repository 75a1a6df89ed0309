package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * Marks an object that walks the syntax tree; each node hands itself to the walker in
 * acceptWalker, and the node decides which walker kinds it serves.
 */
public interface IAstWalker {
}
