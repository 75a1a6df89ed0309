package com.dravera.common.engtoolexport.common_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.CommonPackage;
import com.dravera.common.engtoolexport.common_1_3.FileSource_1_3;
import com.dravera.common.engtoolexport.common_1_3.ToolType_1_3;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>FileSource_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class FileSource_1_3Impl extends EObjectImpl implements FileSource_1_3 {
	/**
	 * The default value of the '{@link #getToolType() <em>ToolType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final ToolType_1_3 TOOL_TYPE_EDEFAULT = ToolType_1_3.NONE;

	/**
	 * The cached value of the '{@link #getToolType() <em>ToolType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected ToolType_1_3 toolType = TOOL_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getToolVersion() <em>ToolVersion</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String TOOL_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToolVersion() <em>ToolVersion</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String toolVersion = TOOL_VERSION_EDEFAULT;

	/**
	 * @generated
	 */
	protected FileSource_1_3Impl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.FILE_SOURCE_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public ToolType_1_3 getToolType() {
		return toolType;
	}

	/**
	 * @generated
	 */
	@Override
	public void setToolType(ToolType_1_3 newValue) {
		ToolType_1_3 old = toolType;
		toolType = newValue == null ? TOOL_TYPE_EDEFAULT : newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.FILE_SOURCE_1_3__TOOL_TYPE, old, toolType));
	}

	/**
	 * @generated
	 */
	@Override
	public String getToolVersion() {
		return toolVersion;
	}

	/**
	 * @generated
	 */
	@Override
	public void setToolVersion(String newValue) {
		String old = toolVersion;
		toolVersion = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.FILE_SOURCE_1_3__TOOL_VERSION, old, toolVersion));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.FILE_SOURCE_1_3__TOOL_TYPE:
				return getToolType();
			case CommonPackage.FILE_SOURCE_1_3__TOOL_VERSION:
				return getToolVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.FILE_SOURCE_1_3__TOOL_TYPE:
				setToolType((ToolType_1_3) newValue);
				return;
			case CommonPackage.FILE_SOURCE_1_3__TOOL_VERSION:
				setToolVersion((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.FILE_SOURCE_1_3__TOOL_TYPE:
				setToolType(TOOL_TYPE_EDEFAULT);
				return;
			case CommonPackage.FILE_SOURCE_1_3__TOOL_VERSION:
				setToolVersion(TOOL_VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.FILE_SOURCE_1_3__TOOL_TYPE:
				return toolType != TOOL_TYPE_EDEFAULT;
			case CommonPackage.FILE_SOURCE_1_3__TOOL_VERSION:
				return TOOL_VERSION_EDEFAULT == null ? toolVersion != null : !TOOL_VERSION_EDEFAULT.equals(toolVersion);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (");
		result.append("toolType: ");
		result.append(toolType);
		result.append(", toolVersion: ");
		result.append(toolVersion);
		result.append(')');
		return result.toString();
	}

} //FileSource_1_3Impl
