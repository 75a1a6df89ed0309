/*
 * Holds one M-bus configuration record as an EMF model object: three boolean LED flags, two lists
 * of referenced Output and Input objects, and a single AnalogueDefaultValues object. Each feature
 * has a fixed ID from 6 to 11, and the same ID is used by the typed accessors, the notifications
 * and the reflective eGet/eSet/eUnset/eIsSet switches. Any other ID is passed to PObjectImpl. The
 * lists are created on first access. The analogue-defaults reference is changed through
 * setTAnalogueDefaults, which updates the other object's link back to this one before storing the
 * new value.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueDefaultValues;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.MBUSFsConfig;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class MBUSFsConfigImpl extends PObjectImpl implements MBUSFsConfig {

	private static final long serialVersionUID = 1L;

	/**
	 * Every flag defaults to false, and eIsSet compares against these constants, so a flag counts
	 * as set only while it is true.
	 */
	protected static final boolean INDICATE_LED_ERROR_INPUT_EDEFAULT = false;

	protected boolean indicateLEDErrorInput = INDICATE_LED_ERROR_INPUT_EDEFAULT;

	protected static final boolean INDICATE_RELEASE_LED_EDEFAULT = false;

	protected boolean indicateReleaseLED = INDICATE_RELEASE_LED_EDEFAULT;

	protected static final boolean OPERATE_RELEASE_LED_EDEFAULT = false;

	protected boolean operateReleaseLED = OPERATE_RELEASE_LED_EDEFAULT;

	/**
	 * Stays null until getOutputList is first called. Code that reads the field directly, as
	 * eIsSet does, must allow for null.
	 */
	protected EList<Output> outputList;

	protected EList<Input> inputList;

	/**
	 * Feature 11. Assign it through setTAnalogueDefaults or basicSetTAnalogueDefaults rather than
	 * directly, or no notifications are sent and the other object's back link goes stale.
	 */
	protected AnalogueDefaultValues tAnalogueDefaults;

	protected MBUSFsConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.MBUS_FS_CONFIG;
	}

	public boolean isIndicateLEDErrorInput() {
		return indicateLEDErrorInput;
	}

	/**
	 * Stores the value and notifies unconditionally, so setting true over true still sends a SET
	 * notification for feature 6 with old and new both true.
	 */
	public void setIndicateLEDErrorInput(boolean newIndicateLEDErrorInput) {
		boolean oldIndicateLEDErrorInput = indicateLEDErrorInput;
		indicateLEDErrorInput = newIndicateLEDErrorInput;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldIndicateLEDErrorInput, indicateLEDErrorInput));
		}
	}

	public boolean isIndicateReleaseLED() {
		return indicateReleaseLED;
	}

	public void setIndicateReleaseLED(boolean newIndicateReleaseLED) {
		boolean oldIndicateReleaseLED = indicateReleaseLED;
		indicateReleaseLED = newIndicateReleaseLED;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldIndicateReleaseLED, indicateReleaseLED));
		}
	}

	public boolean isOperateReleaseLED() {
		return operateReleaseLED;
	}

	public void setOperateReleaseLED(boolean newOperateReleaseLED) {
		boolean oldOperateReleaseLED = operateReleaseLED;
		operateReleaseLED = newOperateReleaseLED;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldOperateReleaseLED, operateReleaseLED));
		}
	}

	/**
	 * Created lazily as a resolving list bound to feature 9. Its elements are only referenced, not
	 * owned, so adding an Output here does not move it out of any other container.
	 */
	public EList<Output> getOutputList() {
		if (outputList == null) {
			outputList = new EObjectResolvingEList<Output>(Output.class, this, 9);
		}
		return outputList;
	}

	public EList<Input> getInputList() {
		if (inputList == null) {
			inputList = new EObjectResolvingEList<Input>(Input.class, this, 10);
		}
		return inputList;
	}

	public AnalogueDefaultValues getTAnalogueDefaults() {
		return tAnalogueDefaults;
	}

	/**
	 * Changes only this side: it stores the value and appends a SET notification for feature 11 to
	 * msgs, or makes it the chain head when msgs is null. It never calls the other object, which
	 * is why eInverseRemove can use it without recursing.
	 */
	public NotificationChain basicSetTAnalogueDefaults(AnalogueDefaultValues newTAnalogueDefaults, NotificationChain msgs) {
		AnalogueDefaultValues oldTAnalogueDefaults = tAnalogueDefaults;
		tAnalogueDefaults = newTAnalogueDefaults;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldTAnalogueDefaults, newTAnalogueDefaults);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Steps run in a fixed order: unlink the old value, link the new one, store it, then dispatch
	 * all queued notifications once. Passing the current value skips the inverse calls and only
	 * sends a touch notification whose old and new values are the same object.
	 */
	public void setTAnalogueDefaults(AnalogueDefaultValues newTAnalogueDefaults) {
		if (newTAnalogueDefaults != tAnalogueDefaults) {
			NotificationChain msgs = null;
			if (tAnalogueDefaults != null)
				msgs = ((InternalEObject)tAnalogueDefaults).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newTAnalogueDefaults != null)
				msgs = ((InternalEObject)newTAnalogueDefaults).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetTAnalogueDefaults(newTAnalogueDefaults, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newTAnalogueDefaults, newTAnalogueDefaults));
	}

	/**
	 * Called from the other end when it drops its link to this object. Case 11 clears the field
	 * through basicSet, so no inverse call is made back to that object.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				return basicSetTAnalogueDefaults(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Feature 6 returns the flag as a boxed Boolean, and 9 and 10 return the live lists, creating
	 * them if needed. The resolve and coreType arguments matter only for IDs handed to super.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return isIndicateLEDErrorInput();
			case 7:
				return isIndicateReleaseLED();
			case 8:
				return isOperateReleaseLED();
			case 9:
				return getOutputList();
			case 10:
				return getInputList();
			case 11:
				return getTAnalogueDefaults();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For 9 and 10, newValue must be a Collection. The list is cleared and then refilled, so
	 * listeners see a removal followed by an add rather than a single replace.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setIndicateLEDErrorInput((Boolean)newValue);
				return;
			case 7:
				setIndicateReleaseLED((Boolean)newValue);
				return;
			case 8:
				setOperateReleaseLED((Boolean)newValue);
				return;
			case 9:
				getOutputList().clear();
				getOutputList().addAll((Collection<? extends Output>)newValue);
				return;
			case 10:
				getInputList().clear();
				getInputList().addAll((Collection<? extends Input>)newValue);
				return;
			case 11:
				setTAnalogueDefaults((AnalogueDefaultValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets the flags to false and empties the lists while keeping the list instances. The
	 * reference is set to null through setTAnalogueDefaults, so the old value is unlinked as well.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setIndicateLEDErrorInput(INDICATE_LED_ERROR_INPUT_EDEFAULT);
				return;
			case 7:
				setIndicateReleaseLED(INDICATE_RELEASE_LED_EDEFAULT);
				return;
			case 8:
				setOperateReleaseLED(OPERATE_RELEASE_LED_EDEFAULT);
				return;
			case 9:
				getOutputList().clear();
				return;
			case 10:
				getInputList().clear();
				return;
			case 11:
				setTAnalogueDefaults((AnalogueDefaultValues)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reads fields directly so that no list gets created. A list that was created and then emptied
	 * counts as unset, the same as one never created.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return indicateLEDErrorInput != INDICATE_LED_ERROR_INPUT_EDEFAULT;
			case 7:
				return indicateReleaseLED != INDICATE_RELEASE_LED_EDEFAULT;
			case 8:
				return operateReleaseLED != OPERATE_RELEASE_LED_EDEFAULT;
			case 9:
				return outputList != null && !outputList.isEmpty();
			case 10:
				return inputList != null && !inputList.isEmpty();
			case 11:
				return tAnalogueDefaults != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy shows only the inherited text. Otherwise only the three flags are appended, giving
	 * for example " (indicateLEDErrorInput: true, indicateReleaseLED: false, operateReleaseLED:
	 * false)". The lists and the reference are left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (indicateLEDErrorInput: ");
		result.append(indicateLEDErrorInput);
		result.append(", indicateReleaseLED: ");
		result.append(indicateReleaseLED);
		result.append(", operateReleaseLED: ");
		result.append(operateReleaseLED);
		result.append(')');
		return result.toString();
	}

}
