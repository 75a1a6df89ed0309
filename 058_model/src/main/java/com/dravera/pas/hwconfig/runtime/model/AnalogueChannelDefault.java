package com.dravera.pas.hwconfig.runtime.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The default data of one analogue channel: status, control, PII and PIO data.
 */
public interface AnalogueChannelDefault extends EObject {

	EList<AnalogueDataUnion> getStatus();

	EList<AnalogueDataUnion> getControl();

	EList<AnalogueDataUnion> getPii();

	EList<AnalogueDataUnion> getPio();

} // AnalogueChannelDefault
