package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceTable;

/**
 * A walker over the backend's instance table: each element hands itself to the traverse method
 * of its level.
 */
public interface IInstanceTableWalker {

	void traverseInstanceTable(IBackendInstanceTable instanceTable);

	void traverseTaskInstance(IBackendInstanceRoot taskInstance);

	void traversePouInstance(IBackendInstance pouInstance);
}
