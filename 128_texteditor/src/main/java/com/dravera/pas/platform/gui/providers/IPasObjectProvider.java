package com.dravera.pas.platform.gui.providers;

/**
 * A tree node that stands for an object of the project.
 */
public interface IPasObjectProvider {

	/** No nodes. */
	public static final IPasObjectProvider[] EMPTY_LIST = new IPasObjectProvider[0];

	/**
	 * @return the object of the project this node stands for
	 */
	public Object getPasObject();
}
