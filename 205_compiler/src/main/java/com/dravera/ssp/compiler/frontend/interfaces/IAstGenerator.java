package com.dravera.ssp.compiler.frontend.interfaces;


/**
 * Builds the syntax tree from the source documents.
 */
public interface IAstGenerator {
}
