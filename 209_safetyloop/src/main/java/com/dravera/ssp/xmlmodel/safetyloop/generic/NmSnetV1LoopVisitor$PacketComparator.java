/*
 * Orders V1 packet objects by their priority field, so they can be sorted with the standard
 * Comparator contract.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import java.util.Comparator;

public class NmSnetV1LoopVisitor$PacketComparator implements Comparator {
	
	final NmSnetV1LoopVisitor visitor;

	public NmSnetV1LoopVisitor$PacketComparator(NmSnetV1LoopVisitor visitor)
	{
		this.visitor = visitor;
	}
	
	@Override
	public int compare(Object a, Object b)
	{
		NmSnetV1LoopVisitor$PacketBase _a = (NmSnetV1LoopVisitor$PacketBase)a;
		NmSnetV1LoopVisitor$PacketBase _b = (NmSnetV1LoopVisitor$PacketBase)b;
		
		// Priorities 7 and 2 give 5, so the packet with priority 2 sorts ahead.
		return (int)(_a.priority - _b.priority);
	}


}
