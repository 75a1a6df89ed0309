package com.dravera.ssp.compiler.common.model.sspNamespace;

/**
 * Namespace id of one task instance; its name is followed by the field separator.
 */
public class TaskType extends ASspInstanceType {

	private static final long serialVersionUID = 1L;

	public TaskType(String instanceName) {
		super(instanceName);
	}
}
