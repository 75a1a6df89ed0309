package com.dravera.pas.pmulti.pmultiModel.ast;

/**
 * Simple interface for the Visitor pattern support
 * to the AST.
 */
public interface IMultiAstVistor {
	/**
	 * Visit the supplied block instance.
	 * @param blockInstance
	 */
	void visitTBlockInstance(TBlockInstance blockInstance);

	/**
	 * Visit the supplied interface instance.
	 * 
	 * @param interfaceInstance
	 */
	void visitTInterfaceInstance(TInterfaceInstance interfaceInstance);
}
