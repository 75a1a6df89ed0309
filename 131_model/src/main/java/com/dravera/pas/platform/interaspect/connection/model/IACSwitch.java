/*
 * Empty EObject subtype accepted by apply on visitable connections.
 */
package com.dravera.pas.platform.interaspect.connection.model;

import org.eclipse.emf.ecore.EObject;

public interface IACSwitch extends EObject {

}
