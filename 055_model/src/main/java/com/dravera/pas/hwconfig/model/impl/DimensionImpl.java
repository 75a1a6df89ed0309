/*
 * Holds an object's width, height and depth as doubles that start at 0.0. Each setter assigns its
 * field and, when listeners are attached, sends a SET notification with the old and new double
 * values. The reflective eGet, eSet, eUnset and eIsSet route the three feature IDs from
 * HwconfigPackage to these accessors and pass any other ID to PBaseObjectImpl.
 */
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Implementation of the model object 'Dimension'.
 */
public class DimensionImpl extends PBaseObjectImpl implements Dimension {
	/**
	 * The default is both the starting value and the value eUnset restores, and eIsSet compares
	 * against it.
	 */
	protected static final double WIDTH_EDEFAULT = 0.0;

	protected double width = WIDTH_EDEFAULT;

	protected static final double HEIGHT_EDEFAULT = 0.0;

	protected double height = HEIGHT_EDEFAULT;

	protected static final double DEPTH_EDEFAULT = 0.0;

	protected double depth = DEPTH_EDEFAULT;

	protected DimensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.DIMENSION;
	}

	@Override
	public double getWidth() {
		return width;
	}

	@Override
	public void setWidth(double newWidth) {
		// No range check is made, so negative values and NaN are stored as given, and an unchanged
		// value still notifies.
		double oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HwconfigPackage.DIMENSION__WIDTH, oldWidth, width));
	}

	@Override
	public double getHeight() {
		return height;
	}

	@Override
	public void setHeight(double newHeight) {
		double oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HwconfigPackage.DIMENSION__HEIGHT, oldHeight, height));
	}

	@Override
	public double getDepth() {
		return depth;
	}

	@Override
	public void setDepth(double newDepth) {
		double oldDepth = depth;
		depth = newDepth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HwconfigPackage.DIMENSION__DEPTH, oldDepth, depth));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case HwconfigPackage.DIMENSION__WIDTH:
			// The double result is autoboxed to a Double for the reflective caller.
			return getWidth();
		case HwconfigPackage.DIMENSION__HEIGHT:
			return getHeight();
		case HwconfigPackage.DIMENSION__DEPTH:
			return getDepth();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case HwconfigPackage.DIMENSION__WIDTH:
			// The cast and unboxing mean a null value throws NullPointerException, and a
			// non-Double value such as an Integer throws ClassCastException.
			setWidth((Double)newValue);
			return;
		case HwconfigPackage.DIMENSION__HEIGHT:
			setHeight((Double)newValue);
			return;
		case HwconfigPackage.DIMENSION__DEPTH:
			setDepth((Double)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case HwconfigPackage.DIMENSION__WIDTH:
			// Resetting goes through the setter, so a SET notification from the old value to 0.0
			// is sent.
			setWidth(WIDTH_EDEFAULT);
			return;
		case HwconfigPackage.DIMENSION__HEIGHT:
			setHeight(HEIGHT_EDEFAULT);
			return;
		case HwconfigPackage.DIMENSION__DEPTH:
			setDepth(DEPTH_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case HwconfigPackage.DIMENSION__WIDTH:
			// Plain double comparison decides this. Width explicitly set to 0.0 or to -0.0 reads
			// as unset, because both equal 0.0 under !=, while NaN reads as set because NaN != 0.0
			// is true.
			return width != WIDTH_EDEFAULT;
		case HwconfigPackage.DIMENSION__HEIGHT:
			return height != HEIGHT_EDEFAULT;
		case HwconfigPackage.DIMENSION__DEPTH:
			return depth != DEPTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded dimension values, so only the base form is printed.
		if (eIsProxy()) return super.toString();

		// Values are appended in Java's double text form, for example " (width: 1.5, height: 0.0,
		// depth: 2.0)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(", depth: ");
		result.append(depth);
		result.append(')');
		return result.toString();
	}
}
