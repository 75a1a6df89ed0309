/*
 * Empty EMF base type for runtime services; subtypes add all the fields.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

public interface IRuntimeService extends EObject {
	
}
