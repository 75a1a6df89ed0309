/*
 * Holds block details (name, id, description, version, location and a numeric value) as plain
 * fields with getters and setters, and exposes the block name through the shared getName/setName
 * pair.
 */
package com.dravera.pas.services.core.logic.beans.info;

/**
 * 	Bean class which represents Portable Block details.
 * 
 *
 */
public class BlockInfo implements BasicDomainInfo{
	
	
	//specific to this type of block
	private String blockName;
	private String blockId;
	private String blockDescription;
	private String blockVersion;
	private String blockLocation;
	private int blockValue;
	
	@Override
	public String getName() {
		return blockName;
	}

	@Override
	public void setName(String name) {
		// The shared name property is stored in blockName; no getter is named after blockName
		// itself.
		blockName = name;
	}
	
	public String getBlockId() {
		return blockId;
	}

	public void setBlockId(String blockType) {
		this.blockId = blockType;
	}

	public String getBlockDescription() {
		return blockDescription;
	}

	public void setBlockDescription(String description) {
		this.blockDescription = description;
	}

	public String getBlockVersion() {
		return blockVersion;
	}

	public void setBlockVersion(String version) {
		this.blockVersion = version;
	}

	public String getBlockLocation() {
		return blockLocation;
	}

	public void setBlockLocation(String location) {
		this.blockLocation = location;
	}


	public void setBlockValue(int value) {
		blockValue = value;
	}
	
	/**
	 * Returns the int blockValue widened to long, so any value set comes back exactly.
	 */
	public long getValue(){
		return blockValue;
	}
	
	
}
