/*
 * Adds one expected and two response long values to the V1 packet base; like ShbConsumer it
 * bypasses PacketConfig and so has no setting.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetV1LoopVisitor$ShbExpectedResponse extends NmSnetV1LoopVisitor$PacketBase {
	
	NmSnetV1LoopVisitor$ShbExpectedResponse(NmSnetV1LoopVisitor visitor){
		super(visitor);
		this.visitor = visitor;
	}
	
	final NmSnetV1LoopVisitor visitor;
	long expectedValue;
	long responseValueA;
	long responseValueB;
};
