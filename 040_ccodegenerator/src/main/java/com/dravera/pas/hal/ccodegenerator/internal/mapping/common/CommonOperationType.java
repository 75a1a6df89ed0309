package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

/**
 * Kinds of generated code that belong to no single language: declarations, initialisation,
 * assignments and calls. get() returns the label written into header comments.
 */
public enum CommonOperationType implements IOperationType {

	ASSIGN("="),
	DECLARE_VARIABLE("declare variable"),
	DECLARE_EXTERNAL_VARIABLE("declare external variable"),
	DECLARE_TYPE("declare type"),
	FUNCTION_CALL("function call"),
	INITIALIZE("initialize");

	private final String text;

	private CommonOperationType(final String text) {
		this.text = text;
	}

	@Override
	public String get() {
		return text;
	}
}
