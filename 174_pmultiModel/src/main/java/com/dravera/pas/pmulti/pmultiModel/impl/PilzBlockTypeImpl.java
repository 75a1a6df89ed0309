package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Pilz Block Type</b></em>'. <!-- end-user-doc
 * -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PilzBlockTypeImpl#getSafetyType <em>Safety Type</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class PilzBlockTypeImpl extends BlockTypeImpl implements PilzBlockType
{
    /**
	 * The default value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
    protected static final Safetytype SAFETY_TYPE_EDEFAULT = Safetytype.STANDARD;

    /**
	 * The cached value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
    protected Safetytype safetyType = SAFETY_TYPE_EDEFAULT;

    /**
	 * Whether this block type is present in the project library; true by default.
	 */
    protected boolean _presentInProjectLib = true;

    protected PilzBlockTypeImpl()
    {
        super();
    }

    @Override
	protected EClass eStaticClass()
    {
        return PmultiPackage.Literals.PILZ_BLOCK_TYPE;
    }

    @Override
	public Safetytype getSafetyType()
    {
        return safetyType;
    }

    @Override
	public void setSafetyType(Safetytype newSafetyType)
    {
        Safetytype oldSafetyType = safetyType;
        safetyType = newSafetyType == null ? SAFETY_TYPE_EDEFAULT : newSafetyType;
        if (this.eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    12,
                    oldSafetyType,
                    safetyType));
        }
    }

    @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 12:
                return getSafetyType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
	public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 12:
                setSafetyType((Safetytype) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
	public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 12:
                setSafetyType(SAFETY_TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
	public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 12:
                return safetyType != SAFETY_TYPE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
	public String toString()
    {
        if (this.eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (safetyType: ");
        result.append(safetyType);
        result.append(')');
        return result.toString();
    }

    /**
	 * Returns whether this block type is present in the project library.
	 */
    @Override
	public boolean isPresentInProjectLibrary()
    {
        return _presentInProjectLib;
    }

    /**
	 * Sets whether this block type is present in the project library.
	 */
    @Override
	public void setPresentInProjectLibrary(boolean newValue)
    {
        _presentInProjectLib = newValue;
    }

} // PilzBlockTypeImpl
