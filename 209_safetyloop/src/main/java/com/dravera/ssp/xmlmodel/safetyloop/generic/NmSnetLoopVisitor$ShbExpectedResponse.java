/*
 * Extends the packet base with one expected value and two response values, all long fields that
 * stay zero until assigned.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetLoopVisitor$ShbExpectedResponse extends NmSnetLoopVisitor$PacketBase {
	
	NmSnetLoopVisitor$ShbExpectedResponse(NmSnetLoopVisitor visitor)
	{
		super(visitor);
		this.visitor = visitor;
	}
	
	final NmSnetLoopVisitor visitor;
	long expectedValue;
	long responseValueA;
	long responseValueB;
};
