package com.dravera.ssp.compiler.common.model.sspNamespace;

/**
 * Namespace id of one global variable instance; its name is followed by the field separator.
 */
public class GlobalVariableType extends ASspInstanceType {

	private static final long serialVersionUID = 1L;

	public GlobalVariableType(String instanceName) {
		super(instanceName);
	}
}
