package com.dravera.pas.hwconfig.runtime.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * One channel of an analogue module with its parameters.
 */
public interface AnalogueModuleChannel extends EObject {

	EList<AnalogueModuleParameter> getParameters();

} // AnalogueModuleChannel
