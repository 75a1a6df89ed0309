/*
 * Adds three long values to PacketConfig and is the base of ShbProducer; the values default to
 * zero, and the visitor is kept here and in the packet base.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Class TxPacketConfig

class NmSnetV1LoopVisitor$TxPacketConfig  extends NmSnetV1LoopVisitor$PacketConfig {
	
	NmSnetV1LoopVisitor$TxPacketConfig(NmSnetV1LoopVisitor visitor){
		super(visitor);	
		this.visitor = visitor;
	}	
	final NmSnetV1LoopVisitor visitor;
	long 	txValueA;		
	long 	txValueB;
	long 	txValueC;
};
