package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Runtime Module</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.RuntimeModuleImpl#getDeviceID <em>Device ID</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.RuntimeModuleImpl#getFsst <em>Fsst</em>}</li>
 * </ul>
 */
public class RuntimeModuleImpl extends PObjectImpl implements RuntimeModule
{
	/**
	 * The serial version UID for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getDeviceID() <em>Device ID</em>}' attribute.
	 * @see #getDeviceID()
	 */
	protected static final int DEVICE_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeviceID() <em>Device ID</em>}' attribute.
	 * @see #getDeviceID()
	 */
	protected int deviceID = DEVICE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * @see #getFsst()
	 */
	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	/**
	 * The cached value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * @see #getFsst()
	 */
	protected Fsst fsst = FSST_EDEFAULT;

	/**
	 * Protected, so instances come from RuntimeFactoryImpl.createRuntimeModule, which create
	 * reaches through classifier ID 25.
	 */
	protected RuntimeModuleImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return RuntimePackage.Literals.RUNTIME_MODULE;
	}

	@Override
	public int getDeviceID()
	{
		return deviceID;
	}

	@Override
	public void setDeviceID(int newDeviceID)
	{
		int oldDeviceID = deviceID;
		deviceID = newDeviceID;
		// The notification object is only built when listeners exist. Feature ID 6 must stay the
		// same as the deviceID case in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDeviceID, deviceID));
	}

	@Override
	public Fsst getFsst()
	{
		return fsst;
	}

	@Override
	public void setFsst(Fsst newFsst)
	{
		Fsst oldFsst = fsst;
		// Null is stored as FSST_EDEFAULT (Fsst.ST), so fsst is never null, and listeners see ST
		// as the new value instead of null.
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldFsst, fsst));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		// Only feature IDs 6 and 7 belong to this class. Every other ID is passed to PObjectImpl.
		switch (featureID)
		{
			case 6:
				return getDeviceID();
			case 7:
				return getFsst();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 6:
				// Unboxing a null value throws NullPointerException. To reset deviceID, use
				// eUnset, not eSet with null.
				setDeviceID((Integer)newValue);
				return;
			case 7:
				setFsst((Fsst)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 6:
				setDeviceID(DEVICE_ID_EDEFAULT);
				return;
			case 7:
				setFsst(FSST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 6:
				// Set-ness is judged by comparison with the default, so an explicit setDeviceID(0)
				// still reports the feature as unset.
				return deviceID != DEVICE_ID_EDEFAULT;
			case 7:
				// Likewise, setting Fsst.ST, or null, which is stored as ST, reports the feature
				// as unset.
				return fsst != FSST_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy prints only the inherited text, because its attribute values have not been
		// loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deviceID: ");
		result.append(deviceID);
		result.append(", fsst: ");
		result.append(fsst);
		result.append(')');
		return result.toString();
	}

} //RuntimeModuleImpl
