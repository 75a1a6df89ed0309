/*
 * Stores two optional BigInteger values, a cycle multiplier and a cycle offset, as an EMF model
 * object. No arithmetic is done with them; they are only held, reported and printed. The
 * reflective eGet, eSet and eUnset switch on the feature ID and call the typed getters and
 * setters, so the notification logic lives only in the two setters. Both attributes default to
 * null, which eIsSet and eUnset depend on. IDs that match neither case are passed to EObjectImpl.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.TimingValuesType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Timing Values Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TimingValuesTypeImpl#getCycleMultiplier <em>Cycle Multiplier</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TimingValuesTypeImpl#getCycleOffset <em>Cycle Offset</em>}</li>
 *   </ul>
 * </p>
 */
public class TimingValuesTypeImpl extends EObjectImpl implements TimingValuesType {
	/**
	 * The default value of the '{@link #getCycleMultiplier() <em>Cycle Multiplier</em>}' attribute.
	 * @see #getCycleMultiplier()
	 */
	protected static final BigInteger CYCLE_MULTIPLIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCycleMultiplier() <em>Cycle Multiplier</em>}' attribute.
	 * @see #getCycleMultiplier()
	 */
	protected BigInteger cycleMultiplier = CYCLE_MULTIPLIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getCycleOffset() <em>Cycle Offset</em>}' attribute.
	 * @see #getCycleOffset()
	 */
	protected static final BigInteger CYCLE_OFFSET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCycleOffset() <em>Cycle Offset</em>}' attribute.
	 * @see #getCycleOffset()
	 */
	protected BigInteger cycleOffset = CYCLE_OFFSET_EDEFAULT;

	protected TimingValuesTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the TIMING_VALUES_TYPE metaclass, which the inherited reflective code uses to
		// resolve feature IDs for this object.
		return DdtPackage.Literals.TIMING_VALUES_TYPE;
	}

	@Override
	public BigInteger getCycleMultiplier() {
		return cycleMultiplier;
	}

	@Override
	public void setCycleMultiplier(BigInteger newCycleMultiplier) {
		// The previous value is kept for the notification. Since nothing compares old and new,
		// assigning an equal value still notifies.
		BigInteger oldCycleMultiplier = cycleMultiplier;
		cycleMultiplier = newCycleMultiplier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TIMING_VALUES_TYPE__CYCLE_MULTIPLIER, oldCycleMultiplier, cycleMultiplier));
	}

	@Override
	public BigInteger getCycleOffset() {
		return cycleOffset;
	}

	@Override
	public void setCycleOffset(BigInteger newCycleOffset) {
		// The field is written before notifying, so a listener that calls getCycleOffset during
		// the callback already sees the new value.
		BigInteger oldCycleOffset = cycleOffset;
		cycleOffset = newCycleOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TIMING_VALUES_TYPE__CYCLE_OFFSET, oldCycleOffset, cycleOffset));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Any ID outside the two cycle features is answered by the inherited implementation.
		switch (featureID) {
			case DdtPackage.TIMING_VALUES_TYPE__CYCLE_MULTIPLIER:
				return getCycleMultiplier();
			case DdtPackage.TIMING_VALUES_TYPE__CYCLE_OFFSET:
				return getCycleOffset();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.TIMING_VALUES_TYPE__CYCLE_MULTIPLIER:
				// A null argument is accepted and clears the multiplier. A value of another type
				// fails the cast with ClassCastException before the field changes.
				setCycleMultiplier((BigInteger)newValue);
				return;
			case DdtPackage.TIMING_VALUES_TYPE__CYCLE_OFFSET:
				setCycleOffset((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.TIMING_VALUES_TYPE__CYCLE_MULTIPLIER:
				// Unsetting writes the null default through the setter, so listeners get a SET
				// event whose new value is null rather than an UNSET event.
				setCycleMultiplier(CYCLE_MULTIPLIER_EDEFAULT);
				return;
			case DdtPackage.TIMING_VALUES_TYPE__CYCLE_OFFSET:
				setCycleOffset(CYCLE_OFFSET_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.TIMING_VALUES_TYPE__CYCLE_MULTIPLIER:
				// Only null counts as unset. A multiplier of BigInteger.ONE or BigInteger.ZERO
				// makes this return true.
				return CYCLE_MULTIPLIER_EDEFAULT == null ? cycleMultiplier != null : !CYCLE_MULTIPLIER_EDEFAULT.equals(cycleMultiplier);
			case DdtPackage.TIMING_VALUES_TYPE__CYCLE_OFFSET:
				return CYCLE_OFFSET_EDEFAULT == null ? cycleOffset != null : !CYCLE_OFFSET_EDEFAULT.equals(cycleOffset);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the inherited text. Otherwise the output looks like "...
		// (cycleMultiplier: 2, cycleOffset: null)", with a missing value printed as the word null.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cycleMultiplier: ");
		result.append(cycleMultiplier);
		result.append(", cycleOffset: ");
		result.append(cycleOffset);
		result.append(')');
		return result.toString();
	}

}
