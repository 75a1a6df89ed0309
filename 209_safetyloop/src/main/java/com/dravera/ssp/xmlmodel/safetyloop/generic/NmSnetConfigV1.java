/*
 * Holds the same source and target name pair as NmSnetConfig, but accept takes an
 * NmSnetV1LoopVisitor instead.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public class NmSnetConfigV1 
{
    private String sourceName;
    private String targetName;
	
    public String getSourceName() 
	{
		return sourceName;
	}

	public void setSourceName(String sourceName) 
	{
		this.sourceName = sourceName;
	}

	public String getTargetName() 
	{
		return targetName;
	}

	public void setTargetName(String targetName) 
	{
		this.targetName = targetName;
	}

    /**
     * Passes this object to the visitor's visit method, and any SafetyloopException from it
     * propagates.
     */
    public void accept(NmSnetV1LoopVisitor aVisitor) throws SafetyloopException
    {
        aVisitor.visit(this);
    }

}
