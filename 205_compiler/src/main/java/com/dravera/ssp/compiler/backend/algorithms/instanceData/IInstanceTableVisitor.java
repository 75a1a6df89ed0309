package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;

/**
 * The hooks a visitor gets around the resource, each task and each POU instance of the instance
 * table; the instances nested in a POU instance are visited between its Begin and End hooks.
 */
public interface IInstanceTableVisitor {

	void actOnResourceBegin(String resourceName);

	void actOnResourceEnd(String resourceName);

	void actOnTaskBegin(IBackendInstanceRoot task);

	void actOnTaskEnd(IBackendInstanceRoot task);

	void actOnPouBegin(IBackendInstance instance);

	void actOnPouEnd(IBackendInstance instance);
}
