/*
 * Marker type over EObject with no members of its own; PVersionObject extends it.
 */
package com.dravera.pas.platform.model;

import org.eclipse.emf.ecore.EObject;

public interface IVersionable extends EObject {

}
