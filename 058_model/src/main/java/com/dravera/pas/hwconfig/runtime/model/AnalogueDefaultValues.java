package com.dravera.pas.hwconfig.runtime.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The analogue default values of one side: the defaults of each module.
 */
public interface AnalogueDefaultValues extends EObject {

	EList<AnalogueModuleDefault> getModules();

} // AnalogueDefaultValues
