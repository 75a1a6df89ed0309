package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IO Point</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.IOPointImpl#getStructures <em>Structures</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.IOPointImpl#isInternal <em>Internal</em>}</li>
 * </ul>
 *
 * @generated
 */
public class IOPointImpl extends PObjectImpl implements IOPoint
{
    /**
     * Hide constructor
     */
    protected IOPointImpl()
    {
    }

    /**
     * 
     * @generated NOT
     */
    private static final long serialVersionUID = 1L;

    /**
     * The cached value of the '{@link #getStructures() <em>Structures</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getStructures()
     * @generated
     * @ordered
     */
	protected EList<Structure> structures;

	/**
     * The default value of the '{@link #isInternal() <em>Internal</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isInternal()
     * @generated
     * @ordered
     */
	protected static final boolean INTERNAL_EDEFAULT = false;

	/**
     * The cached value of the '{@link #isInternal() <em>Internal</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isInternal()
     * @generated
     * @ordered
     */
	protected boolean internal = INTERNAL_EDEFAULT;

	/**
	 * @generated NOT
	 */
	@Override
	protected EClass eStaticClass()
	{
		return HwconfigPackage.Literals.IO_POINT;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EList<Structure> getStructures()
	{
		if (structures == null)
		{
			structures = new EObjectContainmentEList<Structure>(Structure.class, this,
					6);
		}
		return structures;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean isInternal()
	{
		return internal;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setInternal(boolean newInternal)
	{
		boolean oldInternal = internal;
		internal = newInternal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInternal,
					internal));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case 6:
			return ((InternalEList<?>) getStructures()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 6:
			return getStructures();
		case 7:
			return isInternal();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 6:
			getStructures().clear();
			getStructures().addAll((Collection<? extends Structure>) newValue);
			return;
		case 7:
			setInternal((Boolean) newValue);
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
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 6:
			getStructures().clear();
			return;
		case 7:
			setInternal(INTERNAL_EDEFAULT);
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
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 6:
			return structures != null && !structures.isEmpty();
		case 7:
			return internal != INTERNAL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (internal: ");
		result.append(internal);
		result.append(')');
		return result.toString();
	}
	
	@Override
	public PBaseObject getParent()
	{
		return (PBaseObject)this.eContainer();
	}

} //IOPointImpl
