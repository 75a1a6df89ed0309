package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * The container object associated with a function block object. The
 * only real difference between a ladder container and a function block
 * container is the grid position is useable on a function block.
 * </p>
 * 
 */

public interface FunctionBlockContainer extends AbstractContainer {
	/**
	 * @return the gridPosition
	 */
	public GridPosition getGridPosition();

	/**
	 * @param value
	 *            the gridPosition to set
	 */
	public void setGridPosition(GridPosition value);
} // FunctionBlockContainer
