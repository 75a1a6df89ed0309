/*
 * Inserts one setting value between the V1 packet base and the Rx and Tx config classes, so both
 * of those inherit it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Class PacketConfig 

class NmSnetV1LoopVisitor$PacketConfig extends NmSnetV1LoopVisitor$PacketBase {	
	
	NmSnetV1LoopVisitor$PacketConfig(NmSnetV1LoopVisitor visitor){
		super(visitor);
		this.visitor = visitor;
	}
	final NmSnetV1LoopVisitor visitor;
	long	setting;		
};
