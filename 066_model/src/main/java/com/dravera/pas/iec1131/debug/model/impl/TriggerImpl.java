/*
 * Stores one trigger's name and its list of call path segments, and exposes both as model features
 * through the reflective eGet, eSet, eUnset and eIsSet switches keyed by feature id. Setting the
 * name fires a SET notification to attached listeners; the call path list is created on first read
 * and reports its own changes. Feature ids not handled here are passed to the PBaseObjectImpl
 * superclass.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Trigger</b></em>': a named trigger with the call
 * path it fires on.
 */
public class TriggerImpl extends PBaseObjectImpl implements Trigger {

	protected static final String TRIGGER_NAME_EDEFAULT = null;

	protected String triggerName = TRIGGER_NAME_EDEFAULT;

	/**
	 * Null until getCallPath is first called; code inside this class reads the field directly
	 * where null must count as empty.
	 */
	protected EList<String> callPath;

	protected TriggerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TRIGGER;
	}

	@Override
	public String getTriggerName() {
		return triggerName;
	}

	@Override
	public void setTriggerName(String newTriggerName) {
		String oldTriggerName = triggerName;
		triggerName = newTriggerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TRIGGER__TRIGGER_NAME, oldTriggerName, triggerName));
	}

	@Override
	public EList<String> getCallPath() {
		if (callPath == null) {
			// An EDataTypeEList holds plain strings and sends change notifications on behalf of
			// this object for the call path feature.
			callPath = new EDataTypeEList<String>(String.class, this, ModelPackage.TRIGGER__CALL_PATH);
		}
		return callPath;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.TRIGGER__TRIGGER_NAME:
				return getTriggerName();
			case ModelPackage.TRIGGER__CALL_PATH:
				return getCallPath();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.TRIGGER__TRIGGER_NAME:
				setTriggerName((String) newValue);
				return;
			case ModelPackage.TRIGGER__CALL_PATH:
				// Replaces the whole path: the old segments are cleared first, so newValue must be
				// a non-null collection of strings.
				getCallPath().clear();
				getCallPath().addAll((Collection<? extends String>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.TRIGGER__TRIGGER_NAME:
				setTriggerName(TRIGGER_NAME_EDEFAULT);
				return;
			case ModelPackage.TRIGGER__CALL_PATH:
				getCallPath().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.TRIGGER__TRIGGER_NAME:
				return TRIGGER_NAME_EDEFAULT == null ? triggerName != null : !TRIGGER_NAME_EDEFAULT.equals(triggerName);
			case ModelPackage.TRIGGER__CALL_PATH:
				// A list that exists but is empty counts as unset, so merely reading getCallPath
				// does not mark the feature set.
				return callPath != null && !callPath.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		// Prints callPath: null when the list was never read.
		return super.toString() + " (triggerName: " + triggerName + ", callPath: " + callPath + ')';
	}

} // TriggerImpl
