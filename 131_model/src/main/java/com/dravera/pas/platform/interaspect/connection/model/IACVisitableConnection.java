/*
 * Base of IACConnection, letting a connection receive an IACSwitch through apply.
 */
package com.dravera.pas.platform.interaspect.connection.model;

import org.eclipse.emf.ecore.EObject;

public interface IACVisitableConnection extends EObject {

	public void apply(IACSwitch visitor);
}
