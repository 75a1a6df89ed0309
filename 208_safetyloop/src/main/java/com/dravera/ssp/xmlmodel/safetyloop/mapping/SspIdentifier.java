package com.dravera.ssp.xmlmodel.safetyloop.mapping;

/**
 * Helper class to hold the general information about an existing SSP identification set.
 *
 */
class SspIdentifier {

	/**
	 * Trimmed SSPIDName and SSPIDMD5 texts, fixed once built.
	 */
	public final String name;
	public final String md5;
	final MappedDataFlowBuilder owner;
	
	public SspIdentifier(MappedDataFlowBuilder owner, String name, String md5) {
		this.owner = owner;
		this.name = name;
		this.md5 = md5;
	}

}
