package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * Models the input interface object for the model.
 * <p>
 */

public interface InputInterface extends BlockInterface {
	/**
	 * <p>
	 * Use to obtain a reference to the connection to which <em>this</em>
	 * interface is pointing towards
	 * <p>
	 * 
	 * @return the connection
	 */
	public Connection getConnection();
}
