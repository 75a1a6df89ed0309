package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.PointType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attach Point</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getVarName <em>Var Name</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getVarType <em>Var Type</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getPointType <em>Point Type</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#isVisible <em>Visible</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getExtensionOf <em>Extension Of</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getExtendedBy <em>Extended By</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getArrayBounds <em>Array Bounds</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AttachPointImpl extends EObjectImpl implements AttachPoint {
	/**
	 * The default value of the '{@link #getVarName() <em>Var Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarName()
	 * @generated
	 * @ordered
	 */
	protected static final String VAR_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVarName() <em>Var Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarName()
	 * @generated
	 * @ordered
	 */
	protected String varName = VAR_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getVarType() <em>Var Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarType()
	 * @generated
	 * @ordered
	 */
	protected static final String VAR_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVarType() <em>Var Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarType()
	 * @generated
	 * @ordered
	 */
	protected String varType = VAR_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPointType() <em>Point Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPointType()
	 * @generated
	 * @ordered
	 */
	protected static final PointType POINT_TYPE_EDEFAULT = PointType.IN_PARAMETER_POINT;

	/**
	 * The cached value of the '{@link #getPointType() <em>Point Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPointType()
	 * @generated
	 * @ordered
	 */
	protected PointType pointType = POINT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VISIBLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtensionOf() <em>Extension Of</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensionOf()
	 * @generated
	 * @ordered
	 */
	protected static final String EXTENSION_OF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtensionOf() <em>Extension Of</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensionOf()
	 * @generated
	 * @ordered
	 */
	protected String extensionOf = EXTENSION_OF_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtendedBy() <em>Extended By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtendedBy()
	 * @generated
	 * @ordered
	 */
	protected static final String EXTENDED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtendedBy() <em>Extended By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtendedBy()
	 * @generated
	 * @ordered
	 */
	protected String extendedBy = EXTENDED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected static final String SAFETY_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected String safetyType = SAFETY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getArrayBounds() <em>Array Bounds</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArrayBounds()
	 * @generated
	 * @ordered
	 */
	protected static final String ARRAY_BOUNDS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArrayBounds() <em>Array Bounds</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArrayBounds()
	 * @generated
	 * @ordered
	 */
	protected String arrayBounds = ARRAY_BOUNDS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AttachPointImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LibraryManagementPackage.Literals.ATTACH_POINT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getVarName() {
		return varName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVarName(String newVarName) {
		String oldVarName = varName;
		varName = newVarName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.ATTACH_POINT__VAR_NAME, oldVarName, varName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getVarType() {
		return varType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVarType(String newVarType) {
		String oldVarType = varType;
		varType = newVarType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.ATTACH_POINT__VAR_TYPE, oldVarType, varType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PointType getPointType() {
		return pointType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPointType(PointType newPointType) {
		PointType oldPointType = pointType;
		pointType = newPointType == null ? POINT_TYPE_EDEFAULT : newPointType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.ATTACH_POINT__POINT_TYPE, oldPointType, pointType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isVisible() {
		return visible;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVisible(boolean newVisible) {
		boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.ATTACH_POINT__VISIBLE, oldVisible, visible));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.ATTACH_POINT__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getExtensionOf() {
		return extensionOf;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExtensionOf(String newExtensionOf) {
		String oldExtensionOf = extensionOf;
		extensionOf = newExtensionOf;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.ATTACH_POINT__EXTENSION_OF, oldExtensionOf, extensionOf));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getExtendedBy() {
		return extendedBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExtendedBy(String newExtendedBy) {
		String oldExtendedBy = extendedBy;
		extendedBy = newExtendedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.ATTACH_POINT__EXTENDED_BY, oldExtendedBy, extendedBy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSafetyType() {
		return safetyType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSafetyType(String newSafetyType) {
		String oldSafetyType = safetyType;
		safetyType = newSafetyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.ATTACH_POINT__SAFETY_TYPE, oldSafetyType, safetyType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getArrayBounds() {
		return arrayBounds;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setArrayBounds(String newArrayBounds) {
		String oldArrayBounds = arrayBounds;
		arrayBounds = newArrayBounds;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.ATTACH_POINT__ARRAY_BOUNDS, oldArrayBounds, arrayBounds));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LibraryManagementPackage.ATTACH_POINT__VAR_NAME:
				return getVarName();
			case LibraryManagementPackage.ATTACH_POINT__VAR_TYPE:
				return getVarType();
			case LibraryManagementPackage.ATTACH_POINT__POINT_TYPE:
				return getPointType();
			case LibraryManagementPackage.ATTACH_POINT__VISIBLE:
				return isVisible();
			case LibraryManagementPackage.ATTACH_POINT__DEFAULT_VALUE:
				return getDefaultValue();
			case LibraryManagementPackage.ATTACH_POINT__EXTENSION_OF:
				return getExtensionOf();
			case LibraryManagementPackage.ATTACH_POINT__EXTENDED_BY:
				return getExtendedBy();
			case LibraryManagementPackage.ATTACH_POINT__SAFETY_TYPE:
				return getSafetyType();
			case LibraryManagementPackage.ATTACH_POINT__ARRAY_BOUNDS:
				return getArrayBounds();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LibraryManagementPackage.ATTACH_POINT__VAR_NAME:
				setVarName((String)newValue);
				return;
			case LibraryManagementPackage.ATTACH_POINT__VAR_TYPE:
				setVarType((String)newValue);
				return;
			case LibraryManagementPackage.ATTACH_POINT__POINT_TYPE:
				setPointType((PointType)newValue);
				return;
			case LibraryManagementPackage.ATTACH_POINT__VISIBLE:
				setVisible((Boolean)newValue);
				return;
			case LibraryManagementPackage.ATTACH_POINT__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
			case LibraryManagementPackage.ATTACH_POINT__EXTENSION_OF:
				setExtensionOf((String)newValue);
				return;
			case LibraryManagementPackage.ATTACH_POINT__EXTENDED_BY:
				setExtendedBy((String)newValue);
				return;
			case LibraryManagementPackage.ATTACH_POINT__SAFETY_TYPE:
				setSafetyType((String)newValue);
				return;
			case LibraryManagementPackage.ATTACH_POINT__ARRAY_BOUNDS:
				setArrayBounds((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LibraryManagementPackage.ATTACH_POINT__VAR_NAME:
				setVarName(VAR_NAME_EDEFAULT);
				return;
			case LibraryManagementPackage.ATTACH_POINT__VAR_TYPE:
				setVarType(VAR_TYPE_EDEFAULT);
				return;
			case LibraryManagementPackage.ATTACH_POINT__POINT_TYPE:
				setPointType(POINT_TYPE_EDEFAULT);
				return;
			case LibraryManagementPackage.ATTACH_POINT__VISIBLE:
				setVisible(VISIBLE_EDEFAULT);
				return;
			case LibraryManagementPackage.ATTACH_POINT__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case LibraryManagementPackage.ATTACH_POINT__EXTENSION_OF:
				setExtensionOf(EXTENSION_OF_EDEFAULT);
				return;
			case LibraryManagementPackage.ATTACH_POINT__EXTENDED_BY:
				setExtendedBy(EXTENDED_BY_EDEFAULT);
				return;
			case LibraryManagementPackage.ATTACH_POINT__SAFETY_TYPE:
				setSafetyType(SAFETY_TYPE_EDEFAULT);
				return;
			case LibraryManagementPackage.ATTACH_POINT__ARRAY_BOUNDS:
				setArrayBounds(ARRAY_BOUNDS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LibraryManagementPackage.ATTACH_POINT__VAR_NAME:
				return VAR_NAME_EDEFAULT == null ? varName != null : !VAR_NAME_EDEFAULT.equals(varName);
			case LibraryManagementPackage.ATTACH_POINT__VAR_TYPE:
				return VAR_TYPE_EDEFAULT == null ? varType != null : !VAR_TYPE_EDEFAULT.equals(varType);
			case LibraryManagementPackage.ATTACH_POINT__POINT_TYPE:
				return pointType != POINT_TYPE_EDEFAULT;
			case LibraryManagementPackage.ATTACH_POINT__VISIBLE:
				return visible != VISIBLE_EDEFAULT;
			case LibraryManagementPackage.ATTACH_POINT__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case LibraryManagementPackage.ATTACH_POINT__EXTENSION_OF:
				return EXTENSION_OF_EDEFAULT == null ? extensionOf != null : !EXTENSION_OF_EDEFAULT.equals(extensionOf);
			case LibraryManagementPackage.ATTACH_POINT__EXTENDED_BY:
				return EXTENDED_BY_EDEFAULT == null ? extendedBy != null : !EXTENDED_BY_EDEFAULT.equals(extendedBy);
			case LibraryManagementPackage.ATTACH_POINT__SAFETY_TYPE:
				return SAFETY_TYPE_EDEFAULT == null ? safetyType != null : !SAFETY_TYPE_EDEFAULT.equals(safetyType);
			case LibraryManagementPackage.ATTACH_POINT__ARRAY_BOUNDS:
				return ARRAY_BOUNDS_EDEFAULT == null ? arrayBounds != null : !ARRAY_BOUNDS_EDEFAULT.equals(arrayBounds);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (varName: ");
		result.append(varName);
		result.append(", varType: ");
		result.append(varType);
		result.append(", pointType: ");
		result.append(pointType);
		result.append(", visible: ");
		result.append(visible);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(", extensionOf: ");
		result.append(extensionOf);
		result.append(", extendedBy: ");
		result.append(extendedBy);
		result.append(", safetyType: ");
		result.append(safetyType);
		result.append(", arrayBounds: ");
		result.append(arrayBounds);
		result.append(')');
		return result.toString();
	}

} //AttachPointImpl
