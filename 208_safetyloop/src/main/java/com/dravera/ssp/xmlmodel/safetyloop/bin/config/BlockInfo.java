/*
 * Holds checksum, offset and size of one block of a task config block.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

public class BlockInfo {
	final TaskConfigBlock parent;
	long checksum;
	long offset;
	long size;
	
	public BlockInfo(TaskConfigBlock parent) {
		this.parent = parent;
		
	
	}

	

}
