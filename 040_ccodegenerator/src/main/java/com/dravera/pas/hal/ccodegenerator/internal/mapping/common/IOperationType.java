package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

/**
 * An operation the generator translates; get() returns its C symbol or its label.
 */
public interface IOperationType {

	public String get();
}
