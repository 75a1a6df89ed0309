/*
 * Adds two strings and two long values to the packet base; the strings start empty, so they are
 * not null until reassigned.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetLoopVisitor$RxPacketConfig extends NmSnetLoopVisitor$PacketBase {
			
	NmSnetLoopVisitor$RxPacketConfig(NmSnetLoopVisitor visitor)
	{
		super(visitor);
		this.visitor = visitor;
	}
		
	final NmSnetLoopVisitor visitor;
	String	rxName = new String();
	long 	rxValueA;
	long	rxValueB;
	String	rxText = new String();
};
