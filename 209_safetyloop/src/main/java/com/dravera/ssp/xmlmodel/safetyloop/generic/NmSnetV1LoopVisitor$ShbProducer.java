/*
 * Adds nothing to TxPacketConfig; through it a producer also inherits PacketConfig's setting and
 * the packet base fields.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetV1LoopVisitor$ShbProducer  extends NmSnetV1LoopVisitor$TxPacketConfig {

	NmSnetV1LoopVisitor$ShbProducer(NmSnetV1LoopVisitor visitor){
		super(visitor);
		this.visitor = visitor;
	}
	
	final NmSnetV1LoopVisitor visitor;	
};
