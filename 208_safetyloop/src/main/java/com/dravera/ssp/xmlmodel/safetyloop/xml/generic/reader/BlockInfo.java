/*
 * Holds one block's id and version; an unset version stays 0 and an unset id stays null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader;

public class BlockInfo {
	private long blockVersion;
	private String id;
	public long getBlockVersion() {
		return blockVersion;
	}
	public void setBlockVersion(long blockVersion) {
		this.blockVersion = blockVersion;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	
}
