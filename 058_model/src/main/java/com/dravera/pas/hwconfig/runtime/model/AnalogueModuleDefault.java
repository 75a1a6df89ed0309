package com.dravera.pas.hwconfig.runtime.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The default values of one analogue module: one entry per channel.
 */
public interface AnalogueModuleDefault extends EObject {

	EList<AnalogueChannelDefault> getChannels();

	int getDeviceID();

	void setDeviceID(int value);

} // AnalogueModuleDefault
