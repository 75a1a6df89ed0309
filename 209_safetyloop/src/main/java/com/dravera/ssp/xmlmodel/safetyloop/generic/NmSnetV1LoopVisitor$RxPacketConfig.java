/*
 * Adds two strings and two long values to PacketConfig; the strings start empty, so they are not
 * null until reassigned.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetV1LoopVisitor$RxPacketConfig extends NmSnetV1LoopVisitor$PacketConfig {
			
	NmSnetV1LoopVisitor$RxPacketConfig(NmSnetV1LoopVisitor visitor){
		super(visitor);
		this.visitor = visitor;
	}
	final NmSnetV1LoopVisitor visitor;
	String	rxName = new String();
	long 	rxValueA;
	long	rxValueB;
	String	rxText = new String();
};
