package com.dravera.ssp.compiler.common.interfaces.model.lns;

import java.util.List;

/**
 * The errors that prevented generating the local name service configuration.
 */
public interface IMscLnsConfigurationError extends IMscLnsConfigurationResult {

	public List<Exception> getErrors();
}
