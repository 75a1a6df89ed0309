/*
 * Stores the eight diagnostic flags as plain boolean fields, each read and written directly by its
 * getter and setter. Diagnostics declares no attributes in the package, so these values take no
 * part in reflective eGet or eSet, and they are not written when a model is saved.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.Diagnostics;
import com.dravera.pas.profisafe.runtime.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DiagnosticsImpl extends EObjectImpl implements Diagnostics {

	/**
	 * The constructor sets none of these fields, so each starts false and a new object reports no
	 * fault until a setter runs.
	 */
	protected boolean deviceError;
	protected boolean deviceWarning;
	protected boolean fsForceingActive;
	protected boolean fsSnpError;
	protected boolean invalidData;
	protected boolean modulbusError;
	protected boolean stForcingActive;
	protected boolean stSnpError;

	protected DiagnosticsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DIAGNOSTICS;
	}

	public boolean isDeviceError() { return deviceError; }
	/**
	 * The setters assign without comparing or calling eNotify, so adapters attached to the object
	 * never learn of a change.
	 */
	public void setDeviceError(boolean value) { deviceError = value; }

	public boolean isDeviceWarning() { return deviceWarning; }
	public void setDeviceWarning(boolean value) { deviceWarning = value; }

	public boolean isFsForceingActive() { return fsForceingActive; }
	public void setFsForceingActive(boolean value) { fsForceingActive = value; }

	public boolean isFsSnpError() { return fsSnpError; }
	public void setFsSnpError(boolean value) { fsSnpError = value; }

	public boolean isInvalidData() { return invalidData; }
	public void setInvalidData(boolean value) { invalidData = value; }

	public boolean isModulbusError() { return modulbusError; }
	public void setModulbusError(boolean value) { modulbusError = value; }

	public boolean isStForcingActive() { return stForcingActive; }
	public void setStForcingActive(boolean value) { stForcingActive = value; }

	public boolean isStSnpError() { return stSnpError; }
	public void setStSnpError(boolean value) { stSnpError = value; }
}
