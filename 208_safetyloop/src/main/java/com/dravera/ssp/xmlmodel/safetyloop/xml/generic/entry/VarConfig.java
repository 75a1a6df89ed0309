/*
 * Mutable bean describing one variable: identity and text fields, offsets and sizes held as long,
 * a priority, and two flags. Fields keep Java defaults (null, zero, false) until set, and no
 * setter validates or bounds its argument.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry;

public class VarConfig {
	private String name;
	/**
	 * Being long, these can hold any unsigned 32-bit value without going negative.
	 */
	private long offset;
	private long size;
	private long index;
	private String dataValue;
	private long instanceNumber;
	private String accessPath;
	
	
	private int priority;
	private long ramOffset;
	private long romOffset;
	
	
	
	private String description;
	private boolean enabled;
	/**
	 * Backs isProtected and setProtected; protected is a Java keyword and cannot name a field.
	 */
	private boolean protectedFlag;
	

	/**
	 * The no-argument constructor leaves every field at its default, so objects are filled only
	 * through setters.
	 */
	public VarConfig(){
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public long getOffset() {
		return offset;
	}
	
	public void setOffset(long offset) {
		this.offset = offset;
	}
	
	public long getSize() {
		return size;
	}
	
	public void setSize(long size) {
		this.size = size;
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public String getDataValue() {
		return dataValue;
	}

	public void setDataValue(String dataValue) {
		this.dataValue = dataValue;
	}

	public long getInstanceNumber() {
		return instanceNumber;
	}

	public void setInstanceNumber(long instanceNumber) {
		this.instanceNumber = instanceNumber;
	}

	public String getAccessPath() {
		return accessPath;
	}

	/**
	 * Stores the argument as the access path even though the parameter is called id.
	 */
	public void setAccessPath(String id) {
		this.accessPath = id;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public long getRamOffset() {
		return ramOffset;
	}

	public void setRamOffset(long ramOffset) {
		this.ramOffset = ramOffset;
	}

	public long getRomOffset() {
		return romOffset;
	}

	public void setRomOffset(long romOffset) {
		this.romOffset = romOffset;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isProtected() {
		return protectedFlag;
	}

	public void setProtected(boolean protectedFlag) {
		this.protectedFlag = protectedFlag;
	}
}
