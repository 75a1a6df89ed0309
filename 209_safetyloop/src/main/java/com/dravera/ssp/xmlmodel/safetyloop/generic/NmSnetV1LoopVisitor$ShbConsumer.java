/*
 * Adds four long consumer values directly on the V1 packet base, so it does not inherit the
 * setting field of PacketConfig.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetV1LoopVisitor$ShbConsumer extends NmSnetV1LoopVisitor$PacketBase {
	
	NmSnetV1LoopVisitor$ShbConsumer(NmSnetV1LoopVisitor visitor){
		super(visitor);		
		this.visitor = visitor;
	}
	final NmSnetV1LoopVisitor visitor;
	
	long consumerValueA;
	long consumerValueB;
	long consumerValueC;
	long consumerValueD;
};
