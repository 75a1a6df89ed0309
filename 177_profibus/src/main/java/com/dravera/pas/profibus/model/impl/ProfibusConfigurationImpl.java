/*
 * Holds one device's PROFIBUS configuration as an EMF object: three containment lists (modules,
 * valid bits and diagnosis config) and nine primitive attributes for the cycle time, the byte and
 * module budgets, the byte order and diagnostics. Direct callers use the typed getters and
 * setters. eGet, eSet, eUnset and eIsSet give reflective access by feature ID 12 to 23: each
 * dispatches to the typed members and hands any other ID to ChildSideOfReferenceImpl. Setters
 * notify adapters only when eNotificationRequired reports listeners. eInverseRemove keeps the
 * lists consistent when a child moves to another container.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
import com.dravera.pas.profibus.diagnostics.model.ProfibusDiagnostic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The PROFIBUS configuration of a device: its modules, the valid bits of its failsafe modules, the
 * cycle time, the input/output bytes and modules still free on the bus, the byte order and the
 * diagnostics.
 */
public class ProfibusConfigurationImpl extends ChildSideOfReferenceImpl implements ProfibusConfiguration {
	private static final long serialVersionUID = 1L;

	/**
	 * Created lazily by getModules; eIsSet treats null and empty alike as unset.
	 */
	protected EList<ProfibusModule> modules;
	protected EList<ProfibusIMVariableExtension> validBits;
	/**
	 * Each _EDEFAULT constant is the value eUnset restores and the baseline eIsSet compares
	 * against; every one of them here is false or 0.
	 */
	protected static final boolean AUTOCALCCYCLETIMEENABLED_EDEFAULT = false;
	protected boolean autoCalcCycleTimeEnabled = AUTOCALCCYCLETIMEENABLED_EDEFAULT;
	protected static final int CONFIGCYCLETIME_EDEFAULT = 0;
	protected int configCycleTime = CONFIGCYCLETIME_EDEFAULT;
	protected static final int MAXINPUTBYTES_EDEFAULT = 0;
	protected int maxInputBytes = MAXINPUTBYTES_EDEFAULT;
	protected static final int MAXOUTPUTBYTES_EDEFAULT = 0;
	protected int maxOutputBytes = MAXOUTPUTBYTES_EDEFAULT;
	protected static final int INPUTBYTESREMAINING_EDEFAULT = 0;
	protected int inputBytesRemaining = INPUTBYTESREMAINING_EDEFAULT;
	protected static final int OUTPUTBYTESREMAINING_EDEFAULT = 0;
	protected int outputBytesRemaining = OUTPUTBYTESREMAINING_EDEFAULT;
	protected static final int MODULESREMAINING_EDEFAULT = 0;
	protected int modulesRemaining = MODULESREMAINING_EDEFAULT;
	/**
	 * Has no default constant: eUnset writes false directly, and eIsSet returns the flag itself,
	 * which is the same as comparing it with false.
	 */
	protected boolean byteSwap;
	protected boolean diagnostics;
	/**
	 * Diagnostics owned by this configuration, created lazily under feature ID 23.
	 */
	protected EList<ProfibusDiagnostic> diagnosisConfig;

	/**
	 * Protected, so instances come from ProfibusFactoryImpl.createProfibusConfiguration; every
	 * field starts at its default and every list starts as null.
	 */
	protected ProfibusConfigurationImpl() {
		super();
	}

	/**
	 * Ties this instance to the configuration EClass from the package's Literals, which reflective
	 * feature access uses.
	 */
	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_CONFIGURATION;
	}

	/**
	 * The 12 given to the containment list is this feature's ID and must match case 12 in
	 * eInverseRemove, eGet, eSet, eUnset and eIsSet, because a module added here records this
	 * configuration and that feature as its container.
	 */
	public EList<ProfibusModule> getModules() {
		if (modules == null) {
			modules = new EObjectContainmentEList<ProfibusModule>(ProfibusModule.class, this, 12);
		}
		return modules;
	}

	/**
	 * Uses the same lazy scheme as getModules under feature ID 13; adding an extension here makes
	 * this configuration its container.
	 */
	public EList<ProfibusIMVariableExtension> getValidBits() {
		if (validBits == null) {
			validBits = new EObjectContainmentEList<ProfibusIMVariableExtension>(ProfibusIMVariableExtension.class, this, 13);
		}
		return validBits;
	}

	public boolean isAutoCalcCycleTimeEnabled() {
		return autoCalcCycleTimeEnabled;
	}

	/**
	 * Captures the old value before assigning it, so the SET notification for feature 14 carries
	 * both values; it is sent even when the new value equals the old.
	 */
	public void setAutoCalcCycleTimeEnabled(boolean newAutoCalcCycleTimeEnabled) {
		boolean oldAutoCalcCycleTimeEnabled = autoCalcCycleTimeEnabled;
		autoCalcCycleTimeEnabled = newAutoCalcCycleTimeEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldAutoCalcCycleTimeEnabled, autoCalcCycleTimeEnabled));
	}

	public int getConfigCycleTime() {
		return configCycleTime;
	}

	/**
	 * Takes any int without a range check; for example, on a fresh object setConfigCycleTime(10)
	 * notifies listeners with old 0 and new 10.
	 */
	public void setConfigCycleTime(int newConfigCycleTime) {
		int oldConfigCycleTime = configCycleTime;
		configCycleTime = newConfigCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldConfigCycleTime, configCycleTime));
	}

	public int getMaxInputBytes() {
		return maxInputBytes;
	}

	public void setMaxInputBytes(int newMaxInputBytes) {
		int oldMaxInputBytes = maxInputBytes;
		maxInputBytes = newMaxInputBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldMaxInputBytes, maxInputBytes));
	}

	public int getMaxOutputBytes() {
		return maxOutputBytes;
	}

	public void setMaxOutputBytes(int newMaxOutputBytes) {
		int oldMaxOutputBytes = maxOutputBytes;
		maxOutputBytes = newMaxOutputBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldMaxOutputBytes, maxOutputBytes));
	}

	public int getInputBytesRemaining() {
		return inputBytesRemaining;
	}

	/**
	 * The remaining-bytes and remaining-modules counts are plain stored values: nothing in this
	 * class recomputes them from the module list or from the maximums.
	 */
	public void setInputBytesRemaining(int newInputBytesRemaining) {
		int oldInputBytesRemaining = inputBytesRemaining;
		inputBytesRemaining = newInputBytesRemaining;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldInputBytesRemaining, inputBytesRemaining));
	}

	public int getOutputBytesRemaining() {
		return outputBytesRemaining;
	}

	public void setOutputBytesRemaining(int newOutputBytesRemaining) {
		int oldOutputBytesRemaining = outputBytesRemaining;
		outputBytesRemaining = newOutputBytesRemaining;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldOutputBytesRemaining, outputBytesRemaining));
	}

	public int getModulesRemaining() {
		return modulesRemaining;
	}

	public void setModulesRemaining(int newModulesRemaining) {
		int oldModulesRemaining = modulesRemaining;
		modulesRemaining = newModulesRemaining;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldModulesRemaining, modulesRemaining));
	}

	public boolean isByteSwap() {
		return byteSwap;
	}

	/**
	 * Feature 21; as with the other setters, nothing is sent when no adapter is listening.
	 */
	public void setByteSwap(boolean newByteSwap) {
		boolean oldByteSwap = byteSwap;
		byteSwap = newByteSwap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldByteSwap, byteSwap));
	}

	public boolean isDiagnostics() {
		return diagnostics;
	}

	public void setDiagnostics(boolean newDiagnostics) {
		boolean oldDiagnostics = diagnostics;
		diagnostics = newDiagnostics;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldDiagnostics, diagnostics));
	}

	/**
	 * Lazy containment list for feature 23; this class does not check the number or order of its
	 * entries.
	 */
	public EList<ProfibusDiagnostic> getDiagnosisConfig() {
		if (diagnosisConfig == null) {
			diagnosisConfig = new EObjectContainmentEList<ProfibusDiagnostic>(ProfibusDiagnostic.class, this, 23);
		}
		return diagnosisConfig;
	}

	/**
	 * EMF calls this when a child of one of the three containment lists is moved into another
	 * container; basicRemove takes it out of the list without sending the inverse notification
	 * back to the child, which is already being moved.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 12:
			return ((InternalEList<?>) getModules()).basicRemove(otherEnd, msgs);
		case 13:
			return ((InternalEList<?>) getValidBits()).basicRemove(otherEnd, msgs);
		case 23:
			return ((InternalEList<?>) getDiagnosisConfig()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Primitive values come back boxed; for example, eGet(16, true, true) on a fresh object
	 * returns Integer 0. resolve and coreType are used only when an inherited ID is passed on to
	 * the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 12:
			return getModules();
		case 13:
			return getValidBits();
		case 14:
			return isAutoCalcCycleTimeEnabled();
		case 15:
			return getConfigCycleTime();
		case 16:
			return getMaxInputBytes();
		case 17:
			return getMaxOutputBytes();
		case 18:
			return getInputBytesRemaining();
		case 19:
			return getOutputBytesRemaining();
		case 20:
			return getModulesRemaining();
		case 21:
			return isByteSwap();
		case 22:
			return isDiagnostics();
		case 23:
			return getDiagnosisConfig();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * List features are cleared and then refilled from the collection, so eSet replaces the
	 * contents instead of appending, and adding a child that sits in another container moves it
	 * here. A null value for a primitive feature fails with NullPointerException on unboxing, and
	 * a value of the wrong type fails with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 12:
			getModules().clear();
			getModules().addAll((Collection<? extends ProfibusModule>) newValue);
			return;
		case 13:
			getValidBits().clear();
			getValidBits().addAll((Collection<? extends ProfibusIMVariableExtension>) newValue);
			return;
		case 14:
			setAutoCalcCycleTimeEnabled((Boolean) newValue);
			return;
		case 15:
			setConfigCycleTime((Integer) newValue);
			return;
		case 16:
			setMaxInputBytes((Integer) newValue);
			return;
		case 17:
			setMaxOutputBytes((Integer) newValue);
			return;
		case 18:
			setInputBytesRemaining((Integer) newValue);
			return;
		case 19:
			setOutputBytesRemaining((Integer) newValue);
			return;
		case 20:
			setModulesRemaining((Integer) newValue);
			return;
		case 21:
			setByteSwap((Boolean) newValue);
			return;
		case 22:
			setDiagnostics((Boolean) newValue);
			return;
		case 23:
			getDiagnosisConfig().clear();
			getDiagnosisConfig().addAll((Collection<? extends ProfibusDiagnostic>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Lists are emptied rather than set to null, and the attribute resets go through the setters,
	 * so listeners are notified of each reset.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 12:
			getModules().clear();
			return;
		case 13:
			getValidBits().clear();
			return;
		case 14:
			setAutoCalcCycleTimeEnabled(AUTOCALCCYCLETIMEENABLED_EDEFAULT);
			return;
		case 15:
			setConfigCycleTime(CONFIGCYCLETIME_EDEFAULT);
			return;
		case 16:
			setMaxInputBytes(MAXINPUTBYTES_EDEFAULT);
			return;
		case 17:
			setMaxOutputBytes(MAXOUTPUTBYTES_EDEFAULT);
			return;
		case 18:
			setInputBytesRemaining(INPUTBYTESREMAINING_EDEFAULT);
			return;
		case 19:
			setOutputBytesRemaining(OUTPUTBYTESREMAINING_EDEFAULT);
			return;
		case 20:
			setModulesRemaining(MODULESREMAINING_EDEFAULT);
			return;
		case 21:
			setByteSwap(false);
			return;
		case 22:
			setDiagnostics(false);
			return;
		case 23:
			getDiagnosisConfig().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * True only when the value differs from its default: for example, after setMaxInputBytes(244)
	 * case 16 returns true, and after eUnset(16) it is false again. Reading the fields directly
	 * means an untouched getter-created empty list still counts as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 12:
			return modules != null && !modules.isEmpty();
		case 13:
			return validBits != null && !validBits.isEmpty();
		case 14:
			return autoCalcCycleTimeEnabled != AUTOCALCCYCLETIMEENABLED_EDEFAULT;
		case 15:
			return configCycleTime != CONFIGCYCLETIME_EDEFAULT;
		case 16:
			return maxInputBytes != MAXINPUTBYTES_EDEFAULT;
		case 17:
			return maxOutputBytes != MAXOUTPUTBYTES_EDEFAULT;
		case 18:
			return inputBytesRemaining != INPUTBYTESREMAINING_EDEFAULT;
		case 19:
			return outputBytesRemaining != OUTPUTBYTESREMAINING_EDEFAULT;
		case 20:
			return modulesRemaining != MODULESREMAINING_EDEFAULT;
		case 21:
			return byteSwap;
		case 22:
			return diagnostics;
		case 23:
			return diagnosisConfig != null && !diagnosisConfig.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProfibusConfigurationImpl
