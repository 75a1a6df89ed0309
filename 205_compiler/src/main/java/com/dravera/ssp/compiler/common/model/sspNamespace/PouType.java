package com.dravera.ssp.compiler.common.model.sspNamespace;

/**
 * Namespace id of one POU instance; its name is followed by the field separator.
 */
public class PouType extends ASspInstanceType {

	private static final long serialVersionUID = 1L;

	public PouType(String instanceName) {
		super(instanceName);
	}
}
