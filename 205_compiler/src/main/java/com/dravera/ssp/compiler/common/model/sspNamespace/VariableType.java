package com.dravera.ssp.compiler.common.model.sspNamespace;

/**
 * Namespace id of one variable instance; its name is followed by the field separator.
 */
public class VariableType extends ASspInstanceType {

	private static final long serialVersionUID = 1L;

	public VariableType(String instanceName) {
		super(instanceName);
	}
}
