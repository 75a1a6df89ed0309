/*
 * Common contract for the two assembly classes: an instance number, an endianess string, and a
 * remaining-byte count that can only be read.
 */
package com.dravera.pas.ethip.model;

import com.dravera.pas.platform.model.PObject;

public interface EthipAssembly extends PObject {
	int getInstanceNbr();
	void setInstanceNbr(int value);
	
	String getEndianess();
	void setEndianess(String value);
	
	int getBytesRemaining();
}
