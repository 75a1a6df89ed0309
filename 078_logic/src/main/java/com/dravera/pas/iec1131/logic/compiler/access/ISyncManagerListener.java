package com.dravera.pas.iec1131.logic.compiler.access;

/**
 * 
 *         Listener interface for AST Update
 */
public interface ISyncManagerListener {
	/**
	 * Called so listeners can synchronise with the updated AST.
	 */
	public void syncWithAST();
}
