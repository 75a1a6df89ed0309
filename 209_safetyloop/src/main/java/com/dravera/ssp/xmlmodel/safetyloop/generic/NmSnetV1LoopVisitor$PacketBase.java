/*
 * Root of the V1 packet hierarchy, holding the visitor and the fields shared by every packet type;
 * label and entries are created in the constructor, so neither is null on a new object.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import java.util.Vector;

/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Base of all packet objects

class NmSnetV1LoopVisitor$PacketBase  {
	
	NmSnetV1LoopVisitor$PacketBase(NmSnetV1LoopVisitor visitor){
		this.visitor = visitor;
		label = new String();
		entries = new Vector();
	}

	final NmSnetV1LoopVisitor visitor;
	String label;
	long	  sequence;
	/**
	 * Read by the V1 PacketComparator to order packets.
	 */
	long 	  priority;
	long	  timeoutA;
	long	  timeoutB;
	long	  counterA;
	long	  counterB;
	long	  counterC;
	/**
	 * Raw Vector, so elements come out as Object and need a cast.
	 */
	Vector entries;	
};
