/*
 * Holds a source name and a target name and hands itself to an NmSnetLoopVisitor through accept.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public class NmSnetConfig 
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
     * Double dispatch: the visitor's visit overload for this type does the work, and its
     * SafetyloopException propagates.
     */
    public void accept(NmSnetLoopVisitor aVisitor) throws SafetyloopException
    {
        aVisitor.visit(this);
    }

}
