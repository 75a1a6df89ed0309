package com.dravera.pas.visu.model.VisuEngModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Resource</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl#getInterfaceName <em>Interface Name</em>}</li>
 * <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl#getAspectID <em>Aspect ID</em>}</li>
 * <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl#getSafetytype <em>Safetytype</em>}</li>
 * <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl#getDisplayName <em>Display Name</em>}</li>
 * <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl#getInstanceTree <em>Instance Tree</em>}</li>
 * <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl#getContainingICMInterface <em>Containing ICM Interface</em>}</li>
 * <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl#isInLibrary <em>In Library</em>}</li>
 * <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl#getVisuProgram <em>Visu Program</em>}</li>
 * </ul>
 *
 * @generated
 */
public class VisuResourceImpl extends ChildSideOfReferenceImpl implements VisuResource
{
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int    ASPECT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected int                 aspectID           = ASPECT_ID_EDEFAULT;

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
	protected Safetytype          safetytype         = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName        = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected Object instanceTree       = INSTANCE_TREE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContainingICMInterface() <em>Containing ICM Interface</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getContainingICMInterface()
	 * @generated
	 * @ordered
	 */
	protected ICMInterface          containingICMInterface;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean  IN_LIBRARY_EDEFAULT               = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected boolean                inLibrary                       = IN_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getVisuProgram() <em>Visu Program</em>}' reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getVisuProgram()
	 * @generated
	 * @ordered
	 */
	protected VisuProgram visuProgram;

	protected VisuResourceImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return VisuEngModelPackage.Literals.VISU_RESOURCE;
	}

	@Override
	public String getInterfaceName()
	{
		return interfaceName;
	}

	@Override
	public void setInterfaceName(final String newInterfaceName)
	{
		final String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldInterfaceName, interfaceName));
	}

	@Override
	public int getAspectID()
	{
		return aspectID;
	}

	@Override
	public void setAspectID(final int newAspectID)
	{
		final int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldAspectID, aspectID));
	}

	@Override
	public Safetytype getSafetytype()
	{
		return safetytype;
	}

	@Override
	public void setSafetytype(final Safetytype newSafetytype)
	{
		final Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSafetytype, safetytype));
	}

	@Override
	public String getDisplayName()
	{
		return displayName;
	}

	@Override
	public void setDisplayName(final String newDisplayName)
	{
		final String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldDisplayName, displayName));
	}

	public Object getInstanceTree()
	{
		return instanceTree;
	}

	public void setInstanceTree(final Object newInstanceTree)
	{
		final Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldInstanceTree, instanceTree));
	}

	@Override
	public ICMInterface getContainingICMInterface()
	{
		if ((containingICMInterface != null) && containingICMInterface.eIsProxy())
		{
			final InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if ((containingICMInterface != oldContainingICMInterface) && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17,
						oldContainingICMInterface, containingICMInterface));
		}
		return containingICMInterface;
	}

	public ICMInterface basicGetContainingICMInterface()
	{
		return containingICMInterface;
	}

	@Override
	public void setContainingICMInterface(final ICMInterface newContainingICMInterface)
	{
		final ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldContainingICMInterface,
					containingICMInterface));
	}

	@Override
	public boolean isInLibrary()
	{
		return inLibrary;
	}

	@Override
	public void setInLibrary(final boolean newInLibrary)
	{
		final boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldInLibrary, inLibrary));
	}

	@Override
	public VisuProgram getVisuProgram()
	{
		if ((visuProgram != null) && visuProgram.eIsProxy())
		{
			final InternalEObject oldVisuProgram = (InternalEObject) visuProgram;
			visuProgram = (VisuProgram) eResolveProxy(oldVisuProgram);
			if ((visuProgram != oldVisuProgram) && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldVisuProgram, visuProgram));
		}
		return visuProgram;
	}

	public VisuProgram basicGetVisuProgram()
	{
		return visuProgram;
	}

	@Override
	public void setVisuProgram(final VisuProgram newVisuProgram)
	{
		final VisuProgram oldVisuProgram = visuProgram;
		visuProgram = newVisuProgram;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldVisuProgram, visuProgram));
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
	{
		switch (featureID)
		{
		case 12:
			return getInterfaceName();
		case 13:
			return getAspectID();
		case 14:
			return getSafetytype();
		case 15:
			return getDisplayName();
		case 16:
			return getInstanceTree();
		case 17:
			if (resolve)
				return getContainingICMInterface();
			return basicGetContainingICMInterface();
		case 18:
			return isInLibrary();
		case 19:
			if (resolve)
				return getVisuProgram();
			return basicGetVisuProgram();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue)
	{
		switch (featureID)
		{
		case 12:
			setInterfaceName((String) newValue);
			return;
		case 13:
			setAspectID((Integer) newValue);
			return;
		case 14:
			setSafetytype((Safetytype) newValue);
			return;
		case 15:
			setDisplayName((String) newValue);
			return;
		case 16:
			setInstanceTree(newValue);
			return;
		case 17:
			setContainingICMInterface((ICMInterface) newValue);
			return;
		case 18:
			setInLibrary((Boolean) newValue);
			return;
		case 19:
			setVisuProgram((VisuProgram) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID)
	{
		switch (featureID)
		{
		case 12:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		case 13:
			setAspectID(ASPECT_ID_EDEFAULT);
			return;
		case 14:
			setSafetytype(SAFETYTYPE_EDEFAULT);
			return;
		case 15:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case 16:
			setInstanceTree(INSTANCE_TREE_EDEFAULT);
			return;
		case 17:
			setContainingICMInterface((ICMInterface) null);
			return;
		case 18:
			setInLibrary(IN_LIBRARY_EDEFAULT);
			return;
		case 19:
			setVisuProgram((VisuProgram) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID)
	{
		switch (featureID)
		{
		case 12:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case 13:
			return aspectID != ASPECT_ID_EDEFAULT;
		case 14:
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 15:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 16:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case 17:
			return containingICMInterface != null;
		case 18:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		case 19:
			return visuProgram != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass)
	{
		if (baseClass == IMVisitable.class)
			return -1;
		if (baseClass == IMInterface.class)
		{
			switch (derivedFeatureID)
			{
			case 12:
				return 3;
			case 13:
				return 4;
			case 14:
				return 5;
			case 15:
				return 6;
			case 16:
				return 7;
			case 17:
				return 8;
			case 18:
				return 9;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class)
			return -1;
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass)
	{
		if (baseClass == IMVisitable.class)
			return -1;
		if (baseClass == IMInterface.class)
		{
			switch (baseFeatureID)
			{
			case 3:
				return 12;
			case 4:
				return 13;
			case 5:
				return 14;
			case 6:
				return 15;
			case 7:
				return 16;
			case 8:
				return 17;
			case 9:
				return 18;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class)
			return -1;
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (interfaceName: ");
		result.append(interfaceName);
		result.append(", aspectID: ");
		result.append(aspectID);
		result.append(", safetytype: ");
		result.append(safetytype);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", instanceTree: ");
		result.append(instanceTree);
		result.append(", inLibrary: ");
		result.append(inLibrary);
		result.append(')');
		return result.toString();
	}

	// Custom code start
	@Override
	public PBaseObject getParent()
	{
		if (this.getParentLink() != null)
		{
			return this.getParentLink();
		}
		return super.getParent();
	}

	@Override
	public Object getInstanceTree(final boolean iExpandArrays)
	{
		return null;
	}

	@Override
	public void apply(final IMSwitch iMSwitch)
	{
	}
	// Custom code end

} // VisuResourceImpl
