/*
 * Eight boolean diagnostic flags of a runtime configuration, each read through an is-method and
 * written through a set-method.
 */
package com.dravera.pas.profibus.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * The diagnostic flags the entity reports.
 */
public interface Diagnostics extends EObject {
	boolean isDeviceError();

	void setDeviceError(boolean value);

	boolean isDeviceWarning();

	void setDeviceWarning(boolean value);

	boolean isFsForceingActive();

	void setFsForceingActive(boolean value);

	boolean isFsSnpError();

	void setFsSnpError(boolean value);

	boolean isInvalidData();

	void setInvalidData(boolean value);

	boolean isModulbusError();

	void setModulbusError(boolean value);

	boolean isStForcingActive();

	void setStForcingActive(boolean value);

	boolean isStSnpError();

	void setStSnpError(boolean value);
}
