package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;

/**
 * A pointer in an instance to a variable outside it (VAR_EXTERNAL), resolved by the instance
 * configuration.
 */
public interface IExternalReference extends IInstanceConfigurationValue {

	public abstract String getReferencedName();

	public abstract LocationTypeEnum getMemoryLocation();
}
