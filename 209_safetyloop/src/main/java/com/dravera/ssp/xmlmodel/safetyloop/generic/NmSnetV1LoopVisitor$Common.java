/*
 * Holds five long values and a text field for a V1 visitor; unlike the packet classes it has no
 * base class, and text starts as an empty string, not null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Class Common

class NmSnetV1LoopVisitor$Common {
	
	NmSnetV1LoopVisitor$Common(NmSnetV1LoopVisitor visitor){		
		this.visitor = visitor;
		text = new String();
	}
	
	final NmSnetV1LoopVisitor visitor;
	long valueA;
	long valueB;
	long valueC;
	String text;
	long valueD;
	long valueE;
};
