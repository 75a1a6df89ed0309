/*
 * Orders packet objects by their priority field, so a collection of them can be sorted through the
 * standard Comparator contract.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import java.util.Comparator;

public class NmSnetLoopVisitor$PacketComparator implements Comparator {
	
	final NmSnetLoopVisitor visitor;

	public NmSnetLoopVisitor$PacketComparator(NmSnetLoopVisitor visitor)
	{
		this.visitor = visitor;
	}
	
	@Override
	public int compare(Object a, Object b)
	{
		NmSnetLoopVisitor$PacketBase _a = (NmSnetLoopVisitor$PacketBase)a;
		NmSnetLoopVisitor$PacketBase _b = (NmSnetLoopVisitor$PacketBase)b;
		
		// With priorities 3 and 5 the result is -2, so the lower priority sorts first.
		return (int)(_a.priority - _b.priority);
	}


}
