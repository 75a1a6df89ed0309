package com.dravera.pas.network.runtime.model.eb.impl;

import com.dravera.pas.network.runtime.model.eb.EbPackage;
import com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Logical Physical Routing</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.network.runtime.model.eb.impl.LogicalPhysicalRoutingImpl#getLogicalSystemEntityId
 * <em>Logical System Entity Id</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.eb.impl.LogicalPhysicalRoutingImpl#getPhysicalSystemEntityIdList
 * <em>Physical System Entity Id List</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LogicalPhysicalRoutingImpl extends PObjectImpl implements LogicalPhysicalRouting {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getLogicalSystemEntityId() <em>Logical System Entity Id</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLogicalSystemEntityId()
	 * @generated
	 * @ordered
	 */
	protected static final String LOGICAL_SYSTEM_ENTITY_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogicalSystemEntityId() <em>Logical System Entity Id</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLogicalSystemEntityId()
	 * @generated
	 * @ordered
	 */
	protected String logicalSystemEntityId = LOGICAL_SYSTEM_ENTITY_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPhysicalSystemEntityIdList() <em>Physical System Entity Id List</em>}'
	 * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getPhysicalSystemEntityIdList()
	 * @generated
	 * @ordered
	 */
	protected EList<String> physicalSystemEntityIdList;

	protected LogicalPhysicalRoutingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EbPackage.Literals.LOGICAL_PHYSICAL_ROUTING;
	}

	@Override
	public String getLogicalSystemEntityId() {
		return logicalSystemEntityId;
	}

	@Override
	public void setLogicalSystemEntityId(String newLogicalSystemEntityId) {
		String oldLogicalSystemEntityId = logicalSystemEntityId;
		logicalSystemEntityId = newLogicalSystemEntityId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldLogicalSystemEntityId,
					logicalSystemEntityId));
	}

	@Override
	public EList<String> getPhysicalSystemEntityIdList() {
		if (physicalSystemEntityIdList == null) {
			physicalSystemEntityIdList = new EDataTypeUniqueEList<String>(String.class, this,
					7);
		}
		return physicalSystemEntityIdList;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getLogicalSystemEntityId();
			case 7:
				return getPhysicalSystemEntityIdList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setLogicalSystemEntityId((String) newValue);
				return;
			case 7:
				getPhysicalSystemEntityIdList().clear();
				getPhysicalSystemEntityIdList().addAll((Collection<? extends String>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setLogicalSystemEntityId(LOGICAL_SYSTEM_ENTITY_ID_EDEFAULT);
				return;
			case 7:
				getPhysicalSystemEntityIdList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return LOGICAL_SYSTEM_ENTITY_ID_EDEFAULT == null ? logicalSystemEntityId != null
						: !LOGICAL_SYSTEM_ENTITY_ID_EDEFAULT.equals(logicalSystemEntityId);
			case 7:
				return physicalSystemEntityIdList != null && !physicalSystemEntityIdList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (logicalSystemEntityId: ");
		result.append(logicalSystemEntityId);
		result.append(", physicalSystemEntityIdList: ");
		result.append(physicalSystemEntityIdList);
		result.append(')');
		return result.toString();
	}

} //LogicalPhysicalRoutingImpl
