package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;

/**
 * The backend's instance table of one resource: its tasks and their POU instances.
 */
public interface IBackendInstanceTable extends IInstanceTable {

	void acceptWalker(IInstanceTableWalker walker);
}
