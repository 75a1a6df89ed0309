package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.util.List;

/**
 * Implemented by all the various classes that need 
 * to define different logic when the icm is synced with the editor.
 *
 */
public interface IICMStrategy {
	/**
	 * Adds an input or output to an icm object. 
	 * This method performs the actual addIO. 
	 * 
	 * @param object
	 */
	public void addIOToICM(PBaseObject object);

	/**
	 * Adds programmatically the edges between the different interfaces. 
	 * 
	 * @param block
	 */
	public void addConnections(AbstractBlock block);
	
	/**
	 * 
	 * @param block
	 * @return the different connections inside a block
	 */
	public List<IACConnection> getBlockICMConnections(AbstractBlock block);
	
}
