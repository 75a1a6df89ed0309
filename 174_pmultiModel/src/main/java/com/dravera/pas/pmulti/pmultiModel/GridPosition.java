package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds any block's grid position, used to manage the layout on the
 * underlying pages.
 * 
 */
public interface GridPosition extends EObject {
	/**
	 * @return the x
	 */
	public int getX();

	/**
	 * @param x
	 *            the x to set
	 */
	public void setX(int x);

	/**
	 * @return the y
	 */
	public int getY();

	/**
	 * @param y
	 *            the y to set
	 */
	public void setY(int y);

	/**
	 * Sets the position from its string form.
	 * 
	 * @param attachedToBlocksPosition
	 */
	public void setPostion(String attachedToBlocksPosition);

	/*
	 * use to answer the string form of the position.
	 */
	public String getString();

} // GridPosition
