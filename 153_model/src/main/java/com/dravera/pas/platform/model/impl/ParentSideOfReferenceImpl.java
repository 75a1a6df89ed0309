package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.ParentSideOfReference;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Parent Side Of Reference</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.ParentSideOfReferenceImpl#getChildrenLink
 * <em>Children Link</em>}</li>
 * </ul>
 * 
 * @generated
 */
public abstract class ParentSideOfReferenceImpl extends PObjectImpl implements ParentSideOfReference
{
    private static final long serialVersionUID = 1L;

    /**
     * The cached value of the '{@link #getChildrenLink() <em>Children Link</em>}'
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getChildrenLink()
     * @generated
     * @ordered
     */
    protected EList<ChildSideOfReference> childrenLink;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected ParentSideOfReferenceImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return FrameworkPackage.Literals.PARENT_SIDE_OF_REFERENCE;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EList<ChildSideOfReference> getChildrenLink()
    {
        if (childrenLink == null)
        {
            childrenLink = (EList)new EObjectResolvingEList(ChildSideOfReference.class, this,
                    6);
        }
        return childrenLink;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
            {
            case 6:
                return getChildrenLink();
            }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
            {
            case 6:
                getChildrenLink().clear();
                getChildrenLink().addAll((Collection)newValue);
                return;
            }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
            {
            case 6:
                getChildrenLink().clear();
                return;
            }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
            {
            case 6:
                return childrenLink != null && !childrenLink.isEmpty();
            }
        return super.eIsSet(featureID);
    }

} // ParentSideOfReferenceImpl
