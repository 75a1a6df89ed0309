package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;

/**
 * A task of the backend's instance table, holding the POU instances it runs.
 */
public interface IBackendInstanceRoot extends IInstanceRoot {

	void acceptWalker(IInstanceTableWalker walker);
}
