package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import java.io.Serializable;
import java.util.List;

/**
 * The variable configuration of a resource: the configuration of each of its instances.
 */
public interface IVarConfiguration extends Serializable {

	public String getResourceName();

	public List<IVarInstanceData> getInstanceData();
}
