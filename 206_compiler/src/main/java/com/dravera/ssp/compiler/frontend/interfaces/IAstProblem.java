package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * A problem found in the abstract syntax tree of a POU.
 */
public interface IAstProblem extends IProblem {
}
