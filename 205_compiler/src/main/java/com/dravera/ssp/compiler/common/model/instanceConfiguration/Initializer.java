package com.dravera.ssp.compiler.common.model.instanceConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInitializer;

/**
 * The initial value the configuration gives a variable, as written.
 */
public class Initializer implements IInitializer {

	private static final long serialVersionUID = 1L;

	private final String value;

	public Initializer(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
