package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;

/**
 * A POU instance of the backend's instance table.
 */
public interface IBackendInstance extends IInstance {

	void acceptWalker(IInstanceTableWalker walker);
}
