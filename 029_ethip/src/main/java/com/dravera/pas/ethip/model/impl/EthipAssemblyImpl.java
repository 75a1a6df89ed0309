package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Assembly</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipAssemblyImpl#getInstanceNbr
 * <em>Instance Nbr</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipAssemblyImpl#getEndianess
 * <em>Endianess</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipAssemblyImpl#getBytesRemaining
 * <em>Bytes Remaining</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class EthipAssemblyImpl extends PObjectImpl implements
		EthipAssembly {

	private static final long serialVersionUID = 1L;
	/**
	 * The default value of the '{@link #getInstanceNbr() <em>Instance Nbr</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstanceNbr()
	 * @generated
	 * @ordered
	 */
	protected static final int INSTANCE_NBR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getInstanceNbr() <em>Instance Nbr</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstanceNbr()
	 * @generated
	 * @ordered
	 */
	protected int instanceNbr = INSTANCE_NBR_EDEFAULT;

	/**
	 * The default value of the '{@link #getEndianess() <em>Endianess</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getEndianess()
	 * @generated
	 * @ordered
	 */
	protected static final String ENDIANESS_EDEFAULT = "little";

	/**
	 * The cached value of the '{@link #getEndianess() <em>Endianess</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getEndianess()
	 * @generated
	 * @ordered
	 */
	protected String endianess = ENDIANESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getBytesRemaining()
	 * <em>Bytes Remaining</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getBytesRemaining()
	 * @generated
	 * @ordered
	 */
	protected static final int BYTES_REMAINING_EDEFAULT = 0;

	protected EthipAssemblyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EthipPackage.Literals.ETHIP_ASSEMBLY;
	}

	@Override
	public int getInstanceNbr() {
		return instanceNbr;
	}

	@Override
	public void setInstanceNbr(int newInstanceNbr) {
		int oldInstanceNbr = instanceNbr;
		instanceNbr = newInstanceNbr;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldInstanceNbr,
					instanceNbr));
		}
	}

	@Override
	public String getEndianess() {
		return endianess;
	}

	@Override
	public void setEndianess(String newEndianess) {
		String oldEndianess = endianess;
		endianess = newEndianess;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldEndianess,
					endianess));
		}
	}

	@Override
	public int getBytesRemaining() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getInstanceNbr();
		case 7:
			return getEndianess();
		case 8:
			return getBytesRemaining();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			setInstanceNbr((Integer) newValue);
			return;
		case 7:
			setEndianess((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			setInstanceNbr(INSTANCE_NBR_EDEFAULT);
			return;
		case 7:
			setEndianess(ENDIANESS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return instanceNbr != INSTANCE_NBR_EDEFAULT;
		case 7:
			return ENDIANESS_EDEFAULT == null ? endianess != null
					: !ENDIANESS_EDEFAULT.equals(endianess);
		case 8:
			return getBytesRemaining() != BYTES_REMAINING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (instanceNbr: ");
		result.append(instanceNbr);
		result.append(", endianess: ");
		result.append(endianess);
		result.append(')');
		return result.toString();
	}

} // EthipAssemblyImpl
