package com.dravera.ssp.compiler.common.model.sspNamespace;

/**
 * Namespace id of one resource instance; its name is followed by the field separator.
 */
public class ResourceType extends ASspInstanceType {

	private static final long serialVersionUID = 1L;

	public ResourceType(String instanceName) {
		super(instanceName);
	}
}
