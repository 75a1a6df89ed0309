/*
 * EMF model object that groups an EList of PilzDevice entries into one step.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DDLStep extends EObject {
	EList<PilzDevice> getDevices();
}
