package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Fsst;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * An analogue module in a slot, with its channels and module parameters.
 */
public interface AnalogueModule extends EObject {

	int getDeviceID();

	void setDeviceID(int value);

	int getSlot();

	void setSlot(int value);

	EList<AnalogueModuleChannel> getChannel();

	EList<AnalogueModuleParameter> getParameters();

	Fsst getFsst();

	void setFsst(Fsst value);

} // AnalogueModule
