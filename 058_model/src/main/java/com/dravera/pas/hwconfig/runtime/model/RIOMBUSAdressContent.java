package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Fsst;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The address content of the remote IO MBUS: its runtime modules, cycle time and fsst.
 */
public interface RIOMBUSAdressContent extends EObject {

	EList<RuntimeModule> getRuntimeModules();

	long getFsCycleTime();

	void setFsCycleTime(long value);

	Fsst getFsst();

	void setFsst(Fsst value);

} // RIOMBUSAdressContent
