package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.util.Date;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>PObject</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.model.impl.PObjectImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.platform.model.impl.PObjectImpl#getCreationDate
 * <em>Creation Date</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getLastModificationDate
 * <em>Last Modification Date</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class PObjectImpl extends PBaseObjectImpl implements PObject
{
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCreationDate()
     * @generated
     * @ordered
     */
    protected static final Date CREATION_DATE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCreationDate()
     * @generated
     * @ordered
     */
    protected Date creationDate = CREATION_DATE_EDEFAULT;

    /**
     * The default value of the '{@link #getLastModificationDate()
     * <em>Last Modification Date</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getLastModificationDate()
     * @generated
     * @ordered
     */
    protected static final Date LAST_MODIFICATION_DATE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLastModificationDate()
     * <em>Last Modification Date</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getLastModificationDate()
     * @generated
     * @ordered
     */
    protected Date lastModificationDate = LAST_MODIFICATION_DATE_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected PObjectImpl()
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
        return FrameworkPackage.Literals.POBJECT;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getName()
    {
        return name;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setName(String newName)
    {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3,
                    oldName, name));
    }

    /**
     * Returns the value of the '<em><b>Creation Date</b></em>' attribute.
     * 
     * @return the value of the '<em>Creation Date</em>' attribute.
     * @see #setCreationDate(Date)
     */
    public Date getCreationDate()
    {
        return creationDate;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setCreationDate(Date newCreationDate)
    {
        Date oldCreationDate = creationDate;
        creationDate = newCreationDate;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    4, oldCreationDate, creationDate));
    }

    /**
     * Returns the value of the '<em><b>Last Modification Date</b></em>' attribute.
     * 
     * @return the value of the '<em>Last Modification Date</em>' attribute.
     * @see #setLastModificationDate(Date)
     */
    public Date getLastModificationDate()
    {
        return lastModificationDate;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setLastModificationDate(Date newLastModificationDate)
    {
        Date oldLastModificationDate = lastModificationDate;
        lastModificationDate = newLastModificationDate;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5, oldLastModificationDate,
                    lastModificationDate));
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
            case 3:
                return getName();
            case 4:
                return getCreationDate();
            case 5:
                return getLastModificationDate();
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
            case 3:
                setName((String)newValue);
                return;
            case 4:
                setCreationDate((Date)newValue);
                return;
            case 5:
                setLastModificationDate((Date)newValue);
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
            case 3:
                setName(NAME_EDEFAULT);
                return;
            case 4:
                setCreationDate(CREATION_DATE_EDEFAULT);
                return;
            case 5:
                setLastModificationDate(LAST_MODIFICATION_DATE_EDEFAULT);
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
            case 3:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 4:
                return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT
                        .equals(creationDate);
            case 5:
                return LAST_MODIFICATION_DATE_EDEFAULT == null ? lastModificationDate != null
                        : !LAST_MODIFICATION_DATE_EDEFAULT.equals(lastModificationDate);
            }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", creationDate: ");
        result.append(creationDate);
        result.append(", lastModificationDate: ");
        result.append(lastModificationDate);
        result.append(')');
        return result.toString();
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    @Override
    public Object getAdapter(Class adapter)
    {
        IWorkbenchAdapter workbenchAdapter = new IWorkbenchAdapter()
        {

            @Override
            public String getLabel(Object o)
            {
                return getName();
            }

            @Override
            public ImageDescriptor getImageDescriptor(Object object)
            {
                return null;
            }

            @Override
            public Object getParent(Object o)
            {
                return null;
            }

            @Override
            public Object[] getChildren(Object o)
            {
                return null;
            }
        };

        if (org.eclipse.ui.model.IWorkbenchAdapter.class == adapter)
        {
            return workbenchAdapter;
        }
        return Platform.getAdapterManager().getAdapter(this, adapter);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.dravera.pas.platform.model.PObject#getHierarchyPath()
     */
    @Override
    public String getHierarchyPath()
    {
        EObject parentObj = getParent();
        if (parentObj != null && parentObj instanceof PObject)
        {
            return ((PObject)parentObj).getHierarchyPath() + File.separator + ((PObject)parentObj).getName();
        }
        else
        {
            return "";
        }
    }

} // PObjectImpl
