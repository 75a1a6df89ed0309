/*
 * Adds no fields to TxPacketConfig, so a producer differs from it only by type and keeps its own
 * visitor reference.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetLoopVisitor$ShbProducer  extends NmSnetLoopVisitor$TxPacketConfig {

	NmSnetLoopVisitor$ShbProducer(NmSnetLoopVisitor visitor)
	{
		super(visitor);
		this.visitor = visitor;
	}
	
	final NmSnetLoopVisitor visitor;	
};
