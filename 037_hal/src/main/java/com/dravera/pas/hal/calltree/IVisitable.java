package com.dravera.pas.hal.calltree;

/**
 * Interface for nodes of the call tree.
 * 
 *
 */
public interface IVisitable
{
	/**
	 * apply the Visitor in the downward direction
	 * @param visitor the visitor
	 */
	public void apply(CallTreeVisitor visitor);
	
	/**
	 * apply the Visitor in the upward direction
	 * @param visitor the visitor
	 */
	public void applyUp(CallTreeVisitor visitor);
	
}
