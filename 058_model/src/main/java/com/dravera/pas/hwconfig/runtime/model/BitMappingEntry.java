package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * A bit mapping made of copy actions.
 */
public interface BitMappingEntry extends PObject {

	EList<CopyAction> getCopyActions();

} // BitMappingEntry
