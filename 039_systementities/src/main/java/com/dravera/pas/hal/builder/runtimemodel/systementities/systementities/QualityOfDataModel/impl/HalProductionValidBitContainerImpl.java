package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage.Literals;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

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
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Hal Production Valid Bit Container</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitContainerImpl#getValidityBits
 * <em>Validity Bits</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class HalProductionValidBitContainerImpl extends PBaseObjectImpl implements HalProductionValidBitContainer {
    /**
     * The serial version UID for serialization.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is the default value of the "interface name" feature.
     *
     * @generated
     * @ordered
     */
    protected static final String INTERFACE_NAME_EDEFAULT = null;
    protected String interfaceName = INTERFACE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getAspectID()
     * @generated
     * @ordered
     */
    protected static final int ASPECT_ID_EDEFAULT = 0;
    protected int aspectID = ASPECT_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSafetytype()
     * @generated
     * @ordered
     */
    protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;
    /**
     * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSafetytype()
     * @generated
     * @ordered
     */
    protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;
    /**
     * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDisplayName()
     * @generated
     * @ordered
     */
    protected static final String DISPLAY_NAME_EDEFAULT = null;
    protected String displayName = DISPLAY_NAME_EDEFAULT;
    /**
     * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getInstanceTree()
     * @generated
     * @ordered
     */
    protected static final Object INSTANCE_TREE_EDEFAULT = null;
    protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

    protected ICMInterface containingICMInterface;

    /**
     * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isInLibrary()
     * @generated
     * @ordered
     */
    protected static final boolean IN_LIBRARY_EDEFAULT = false;
    protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

    /**
     * The cached value of the '{@link #getValidityBits() <em>Validity Bits</em>}' containment reference list. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     *
     * @see #getValidityBits()
     * @generated
     * @ordered
     */
    protected EList<HalProductionValidBit> validityBits;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected HalProductionValidBitContainerImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return Literals.HAL_PRODUCTION_VALID_BIT_CONTAINER;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getInterfaceName() {
        return this.interfaceName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setInterfaceName(final String newInterfaceName) {
        final String oldInterfaceName = this.interfaceName;
        this.interfaceName = newInterfaceName;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INTERFACE_NAME,
                    oldInterfaceName, this.interfaceName));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public int getAspectID() {
        return this.aspectID;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setAspectID(final int newAspectID) {
        final int oldAspectID = this.aspectID;
        this.aspectID = newAspectID;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__ASPECT_ID,
                    oldAspectID, this.aspectID));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Safetytype getSafetytype() {
        return this.safetytype;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setSafetytype(final Safetytype newSafetytype) {
        final Safetytype oldSafetytype = this.safetytype;
        this.safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__SAFETYTYPE,
                    oldSafetytype, this.safetytype));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setDisplayName(final String newDisplayName) {
        final String oldDisplayName = this.displayName;
        this.displayName = newDisplayName;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__DISPLAY_NAME,
                    oldDisplayName, this.displayName));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object getInstanceTree(final boolean forceUpdate) {
        return instanceTree;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object getInstanceTree() {
        return this.getInstanceTree(true);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setInstanceTree(final Object newInstanceTree) {
        final Object oldInstanceTree = this.instanceTree;
        this.instanceTree = newInstanceTree;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INSTANCE_TREE,
                    oldInstanceTree, this.instanceTree));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public ICMInterface getContainingICMInterface() {
        if (this.containingICMInterface != null && this.containingICMInterface.eIsProxy()) {
            final InternalEObject oldContainingICMInterface = (InternalEObject) this.containingICMInterface;
            this.containingICMInterface = (ICMInterface) this.eResolveProxy(oldContainingICMInterface);
            if (this.containingICMInterface != oldContainingICMInterface && this.eNotificationRequired()) {
                this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__CONTAINING_ICM_INTERFACE,
                        oldContainingICMInterface, this.containingICMInterface));
            }
        }
        return this.containingICMInterface;
    }

    public ICMInterface basicGetContainingICMInterface() {
        return this.containingICMInterface;
    }

    @Override
    public void setContainingICMInterface(final ICMInterface newContainingICMInterface) {
        final ICMInterface oldContainingICMInterface = this.containingICMInterface;
        this.containingICMInterface = newContainingICMInterface;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__CONTAINING_ICM_INTERFACE,
                    oldContainingICMInterface, this.containingICMInterface));
        }
    }

    @Override
    public boolean isInLibrary() {
        return this.inLibrary;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setInLibrary(final boolean newInLibrary) {
        final boolean oldInLibrary = this.inLibrary;
        this.inLibrary = newInLibrary;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__IN_LIBRARY,
                    oldInLibrary, this.inLibrary));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<HalProductionValidBit> getValidityBits() {
        if (this.validityBits == null) {
            this.validityBits = new EObjectContainmentEList<>(HalProductionValidBit.class, this,
                    QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__VALIDITY_BITS);
        }
        return this.validityBits;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    
    @Override
    public Link getLink() {
        // TODO: implement this method
        // Ensure that you remove @generated or mark it @generated NOT
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */

    @Override
    public void apply(final IMSwitch aSwitch) {
        // TODO: implement this method
        // Ensure that you remove @generated or mark it @generated NOT
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__VALIDITY_BITS:
                return ((InternalEList<?>) this.getValidityBits()).basicRemove(otherEnd, msgs);
            default:
                return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INTERFACE_NAME:
                return this.getInterfaceName();
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__ASPECT_ID:
                return this.getAspectID();
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__SAFETYTYPE:
                return this.getSafetytype();
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__DISPLAY_NAME:
                return this.getDisplayName();
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INSTANCE_TREE:
                return this.getInstanceTree();
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__CONTAINING_ICM_INTERFACE:
                if (resolve) {
                    return this.getContainingICMInterface();
                }
                return this.basicGetContainingICMInterface();
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__IN_LIBRARY:
                return this.isInLibrary();
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__VALIDITY_BITS:
                return this.getValidityBits();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INTERFACE_NAME:
                this.setInterfaceName((String) newValue);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__ASPECT_ID:
                this.setAspectID((Integer) newValue);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__SAFETYTYPE:
                this.setSafetytype((Safetytype) newValue);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__DISPLAY_NAME:
                this.setDisplayName((String) newValue);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INSTANCE_TREE:
                this.setInstanceTree(newValue);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__CONTAINING_ICM_INTERFACE:
                this.setContainingICMInterface((ICMInterface) newValue);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__IN_LIBRARY:
                this.setInLibrary((Boolean) newValue);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__VALIDITY_BITS:
                this.getValidityBits().clear();
                this.getValidityBits().addAll((Collection<? extends HalProductionValidBit>) newValue);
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
    public void eUnset(final int featureID) {
        switch (featureID) {
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INTERFACE_NAME:
                this.setInterfaceName(INTERFACE_NAME_EDEFAULT);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__ASPECT_ID:
                this.setAspectID(ASPECT_ID_EDEFAULT);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__SAFETYTYPE:
                this.setSafetytype(SAFETYTYPE_EDEFAULT);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__DISPLAY_NAME:
                this.setDisplayName(DISPLAY_NAME_EDEFAULT);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INSTANCE_TREE:
                this.setInstanceTree(INSTANCE_TREE_EDEFAULT);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__CONTAINING_ICM_INTERFACE:
                this.setContainingICMInterface((ICMInterface) null);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__IN_LIBRARY:
                this.setInLibrary(IN_LIBRARY_EDEFAULT);
                return;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__VALIDITY_BITS:
                this.getValidityBits().clear();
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
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INTERFACE_NAME:
              return INTERFACE_NAME_EDEFAULT == null ? this.interfaceName != null
                      : !INTERFACE_NAME_EDEFAULT.equals(this.interfaceName);
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__ASPECT_ID:
                return this.aspectID != 0;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__SAFETYTYPE:
                return this.safetytype != SAFETYTYPE_EDEFAULT;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__DISPLAY_NAME:
              return DISPLAY_NAME_EDEFAULT == null ? this.displayName != null
                      : !DISPLAY_NAME_EDEFAULT.equals(this.displayName);
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INSTANCE_TREE:
              return INSTANCE_TREE_EDEFAULT == null ? this.instanceTree != null
                      : !INSTANCE_TREE_EDEFAULT.equals(this.instanceTree);
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__CONTAINING_ICM_INTERFACE:
                return this.containingICMInterface != null;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__IN_LIBRARY:
                return this.inLibrary != IN_LIBRARY_EDEFAULT;
            case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__VALIDITY_BITS:
                return this.validityBits != null && !this.validityBits.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
        if (baseClass == IMVisitable.class) {
            switch (derivedFeatureID) {
                
                default:
                    return -1;
            }
        }
        if (baseClass == ILinkable.class) {
            switch (derivedFeatureID) {
                
                default:
                    return -1;
            }
        }
        if (baseClass == IMInterface.class) {
            // the IMInterface feature ids equal the ones of this class
            switch (derivedFeatureID) {
                case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INTERFACE_NAME:
                    return 3;
                case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__ASPECT_ID:
                    return 4;
                case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__SAFETYTYPE:
                    return 5;
                case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__DISPLAY_NAME:
                    return 6;
                case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INSTANCE_TREE:
                    return 7;
                case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__CONTAINING_ICM_INTERFACE:
                    return 8;
                case QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__IN_LIBRARY:
                    return 9;
                default:
                    return -1;
            }
        }
        if (baseClass == IMAbstractExecution.class) {
            switch (derivedFeatureID) {
                
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
        if (baseClass == IMVisitable.class) {
            switch (baseFeatureID) {
                
                default:
                    return -1;
            }
        }
        if (baseClass == ILinkable.class) {
            switch (baseFeatureID) {
                
                default:
                    return -1;
            }
        }
        if (baseClass == IMInterface.class) {
            switch (baseFeatureID) {
                case 3:
                    return QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INTERFACE_NAME;
                case 4:
                    return QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__ASPECT_ID;
                case 5:
                    return QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__SAFETYTYPE;
                case 6:
                    return QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__DISPLAY_NAME;
                case 7:
                    return QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__INSTANCE_TREE;
                case 8:
                    return QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__CONTAINING_ICM_INTERFACE;
                case 9:
                    return QualityOfDataModelPackage.HAL_PRODUCTION_VALID_BIT_CONTAINER__IN_LIBRARY;
                default:
                    return -1;
            }
        }
        if (baseClass == IMAbstractExecution.class) {
            switch (baseFeatureID) {
                
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (this.eIsProxy()) {
            return super.toString();
        }

        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (interfaceName: ");
        result.append(this.interfaceName);
        result.append(", aspectID: ");
        result.append(this.aspectID);
        result.append(", safetytype: ");
        result.append(this.safetytype);
        result.append(", displayName: ");
        result.append(this.displayName);
        result.append(", instanceTree: ");
        result.append(this.instanceTree);
        result.append(", inLibrary: ");
        result.append(this.inLibrary);
        result.append(')');
        return result.toString();
    }

} // HalProductionValidBitContainerImpl
