/*
 * Extends the packet base with three long values that default to zero and is the base of
 * ShbProducer; the visitor goes to the base constructor and into a final field here.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Class TxPacketConfig

class NmSnetLoopVisitor$TxPacketConfig  extends NmSnetLoopVisitor$PacketBase {
	
	NmSnetLoopVisitor$TxPacketConfig(NmSnetLoopVisitor visitor)
	{
		super(visitor);
		this.visitor = visitor;
	}

	final NmSnetLoopVisitor visitor;
	long 	txValueA;		
	long 	txValueB;
	long 	txValueC;
};
