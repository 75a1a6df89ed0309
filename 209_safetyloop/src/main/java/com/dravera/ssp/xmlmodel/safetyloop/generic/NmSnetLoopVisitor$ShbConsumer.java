/*
 * Adds four long consumer values to the packet base, zero until set; the constructor passes the
 * visitor to the base and also keeps it in this class's own field.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Class ShbConsumer

class NmSnetLoopVisitor$ShbConsumer extends NmSnetLoopVisitor$PacketBase {
	
	NmSnetLoopVisitor$ShbConsumer(NmSnetLoopVisitor visitor)
	{
		super(visitor);		
		this.visitor = visitor;
	}
	
	final NmSnetLoopVisitor visitor;
	long consumerValueA;
	long consumerValueB;
	long consumerValueC;
	long consumerValueD;
};
