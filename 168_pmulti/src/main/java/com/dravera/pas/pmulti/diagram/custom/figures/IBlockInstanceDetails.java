/*
 * Common view of a block instance's sequence number, task details and end-block flag, chosen per
 * instance through setCurrentInstance.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

public interface  IBlockInstanceDetails
{
	public abstract void setCurrentInstance(TBlockInstance pBlockInstance);
	
	public abstract String getSeqNum();

	public abstract boolean isEndBlock();
	
	public abstract String getTaskDetails();
}
