package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Hal Deployment Information</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalDeploymentInformationImpl#getHalPouInstanceName <em>Hal Pou Instance Name</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalDeploymentInformationImpl#getHalPouTypeName <em>Hal Pou Type Name</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalDeploymentInformationImpl#getHalPouCategory <em>Hal Pou Category</em>}</li>
 * </ul>
 */
public class HalDeploymentInformationImpl extends EObjectImpl implements HalDeploymentInformation {
	/**
	 * The default value of the '{@link #getHalPouInstanceName() <em>Hal Pou Instance Name</em>}' attribute.
	 * @see #getHalPouInstanceName()
	 */
	protected static final String HAL_POU_INSTANCE_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getHalPouInstanceName() <em>Hal Pou Instance Name</em>}' attribute.
	 * @see #getHalPouInstanceName()
	 */
	protected String halPouInstanceName = HAL_POU_INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getHalPouTypeName() <em>Hal Pou Type Name</em>}' attribute.
	 * @see #getHalPouTypeName()
	 */
	protected static final String HAL_POU_TYPE_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getHalPouTypeName() <em>Hal Pou Type Name</em>}' attribute.
	 * @see #getHalPouTypeName()
	 */
	protected String halPouTypeName = HAL_POU_TYPE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getHalPouCategory() <em>Hal Pou Category</em>}' attribute.
	 * @see #getHalPouCategory()
	 */
	protected static final String HAL_POU_CATEGORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHalPouCategory() <em>Hal Pou Category</em>}' attribute.
	 * @see #getHalPouCategory()
	 */
	protected String halPouCategory = HAL_POU_CATEGORY_EDEFAULT;

	/**
	 * Protected, so only this package or subclasses construct it. All three attributes start at
	 * their defaults, which eIsSet reports as not set.
	 */
	protected HalDeploymentInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs 0 to 2 used below are positions in this EClass. The switch cases, the
		// notifications and eIsSet must all keep the same numbering.
		return SystementitiesPackage.Literals.HAL_DEPLOYMENT_INFORMATION;
	}

	@Override
	public String getHalPouInstanceName() {
		return halPouInstanceName;
	}

	@Override
	public void setHalPouInstanceName(String newHalPouInstanceName) {
		// The old value is kept so the notification can carry both values. The setter does not
		// compare them, so assigning an equal value still notifies.
		String oldHalPouInstanceName = halPouInstanceName;
		halPouInstanceName = newHalPouInstanceName;
		// Skips building a notification when nothing needs it. The field is assigned either way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldHalPouInstanceName, halPouInstanceName));
	}

	@Override
	public String getHalPouTypeName() {
		return halPouTypeName;
	}

	@Override
	public void setHalPouTypeName(String newHalPouTypeName) {
		String oldHalPouTypeName = halPouTypeName;
		halPouTypeName = newHalPouTypeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHalPouTypeName, halPouTypeName));
	}

	@Override
	public String getHalPouCategory() {
		return halPouCategory;
	}

	@Override
	public void setHalPouCategory(String newHalPouCategory) {
		String oldHalPouCategory = halPouCategory;
		halPouCategory = newHalPouCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldHalPouCategory, halPouCategory));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs other than 0 to 2 fall through to the superclass, which handles inherited features.
		switch (featureID) {
			case 0:
				return getHalPouInstanceName();
			case 1:
				return getHalPouTypeName();
			case 2:
				return getHalPouCategory();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// A value that is not a String fails the cast with ClassCastException. A null value is
		// stored as is.
		switch (featureID) {
			case 0:
				setHalPouInstanceName((String)newValue);
				return;
			case 1:
				setHalPouTypeName((String)newValue);
				return;
			case 2:
				setHalPouCategory((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setters, so listeners see the reset like any other change.
		switch (featureID) {
			case 0:
				setHalPouInstanceName(HAL_POU_INSTANCE_NAME_EDEFAULT);
				return;
			case 1:
				setHalPouTypeName(HAL_POU_TYPE_NAME_EDEFAULT);
				return;
			case 2:
				setHalPouCategory(HAL_POU_CATEGORY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Both names default to "", so "" counts as unset and null counts as set. The
				// category defaults to null, so for it any non-null string counts as set, ""
				// included.
				return HAL_POU_INSTANCE_NAME_EDEFAULT == null ? halPouInstanceName != null : !HAL_POU_INSTANCE_NAME_EDEFAULT.equals(halPouInstanceName);
			case 1:
				return HAL_POU_TYPE_NAME_EDEFAULT == null ? halPouTypeName != null : !HAL_POU_TYPE_NAME_EDEFAULT.equals(halPouTypeName);
			case 2:
				return HAL_POU_CATEGORY_EDEFAULT == null ? halPouCategory != null : !HAL_POU_CATEGORY_EDEFAULT.equals(halPouCategory);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, so no attribute values are shown for it.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (HalPouInstanceName: ");
		result.append(halPouInstanceName);
		result.append(", HalPouTypeName: ");
		result.append(halPouTypeName);
		result.append(", HalPouCategory: ");
		result.append(halPouCategory);
		result.append(')');
		return result.toString();
	}

} //HalDeploymentInformationImpl
