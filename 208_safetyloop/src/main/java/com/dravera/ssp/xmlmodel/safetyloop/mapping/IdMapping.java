/*
 * Pairs an externally requested SSP identifier with the internally found one, each built from the
 * SSPIDName and SSPIDMD5 children of the element passed in.
 */
package com.dravera.ssp.xmlmodel.safetyloop.mapping;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import org.jdom.Element;

/**
 * Class to hold the data pair for IDs externally requested and internally found and applied.
 *
 */
class IdMapping {

	public final SspIdentifier external;
	public final SspIdentifier internal;
	final MappedDataFlowBuilder owner;
	
	public IdMapping(MappedDataFlowBuilder builder, Element external, Element internal) throws SafetyloopException {
		this.owner = builder;
		
		Element externalName = external.getChild("SSPIDName");
		Element internalName = internal.getChild("SSPIDName");
		Element externalStScPk = external.getChild("SSPIDMD5");
		Element internalStScPk = internal.getChild("SSPIDMD5");
		
		// All four children must exist; a missing name or MD5 on either side aborts with
		// SafetyloopException, so neither identifier is ever built from partial data.
		if ((externalName == null) || (internalName == null) || (externalStScPk == null) || (internalStScPk == null))
			throw new SafetyloopException("Incomplete IDs in IDmap");
		
		// Text is trimmed first, so surrounding whitespace does not affect the external name used
		// as the mapping key.
		this.external = new SspIdentifier(builder, externalName.getTextTrim(), externalStScPk.getTextTrim());
		this.internal = new SspIdentifier(builder, internalName.getTextTrim(), internalStScPk.getTextTrim());
	}

}
