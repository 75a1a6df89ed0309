package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * A problem found in the abstract syntax tree of a POU, attached to the node it was found at.
 */
public interface IAstProblem extends IProblem {

	IAstNode getParentNode();

	void setParentNode(IAstNode parentNode);
}
