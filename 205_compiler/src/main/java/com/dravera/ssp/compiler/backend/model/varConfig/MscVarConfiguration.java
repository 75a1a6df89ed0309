/*
 * Wraps one IVarConfiguration, fixed at construction, behind IMscVarConfiguration;
 * getVarConfiguration returns that same object, and nothing here checks it for null.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfiguration;

/**
 * The result of a variable configuration step that succeeded.
 */
public class MscVarConfiguration implements IMscVarConfiguration {

	private static final long serialVersionUID = 1L;

	private final IVarConfiguration varConfiguration;

	public MscVarConfiguration(IVarConfiguration varConfiguration) {
		// Stored as given, without a copy.
		this.varConfiguration = varConfiguration;
	}

	@Override
	public IVarConfiguration getVarConfiguration() {
		return varConfiguration;
	}
}
