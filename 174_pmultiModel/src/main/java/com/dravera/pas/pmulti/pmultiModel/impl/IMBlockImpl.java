package com.dravera.pas.pmulti.pmultiModel.impl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.common.util.EList;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.IMBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IM Block</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockImpl#isInLibrary <em>In Library</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class IMBlockImpl extends PVersionObjectImpl implements IMBlock
{

	/**
	 * The ICM interface that holds this object (feature 16).
	 */
	protected ICMInterface containingICMInterface;

	public ICMInterface getContainingICMInterface() {
		return containingICMInterface;
	}

	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		containingICMInterface = newContainingICMInterface;
	}

	/**
	 * The instances of this block in the instance tree (filled as the block instances are built).
	 */
	protected EList<IMExecution> instances;

	public EList<IMExecution> getInstances() {
		if (instances == null) {
			instances = new EObjectResolvingEList<IMExecution>(IMExecution.class, this, 18);
		}
		return instances;
	}

	protected EList<BlockInterface> blockInterface;

	public EList<BlockInterface> getBlockInterface() {
		if (blockInterface == null) {
			blockInterface = new EObjectContainmentEList<BlockInterface>(BlockInterface.class, this, 19);
		}
		return blockInterface;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case 19:
			return ((InternalEList<?>)getBlockInterface()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * A block is deployable unless its class says otherwise.
	 */
	public boolean isDeployable() {
		return true;
	}
	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 5;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected IMBlockImpl()
	{
		super();
		this.setAspectID(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass()
	{
		return PmultiPackage.Literals.IM_BLOCK;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInterfaceName()
	{
		return interfaceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInterfaceName(String newInterfaceName)
	{
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInterfaceName, interfaceName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getAspectID()
	{
		return aspectID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAspectID(int newAspectID)
	{
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAspectID, aspectID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Safetytype getSafetytype()
	{
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSafetytype(Safetytype newSafetytype)
	{
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSafetytype, safetytype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Benutze immer den Namen des Blocks als Bezeichnung, nutze displayname
	 * nur zum Darstellen im IM.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getDisplayName()
	{
		return this.getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDisplayName(String newDisplayName)
	{
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the instance tree, delegating to {@link #getInstanceTree(boolean)}
	 * with <code>true</code>.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getInstanceTree()
	{
		return this.getInstanceTree(true);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceTree(Object newInstanceTree)
	{
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 15, oldInstanceTree, instanceTree));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the stored instance tree; the parameter is not evaluated here.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getInstanceTree(boolean expandArrays)
	{
		return instanceTree;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isInLibrary()
	{
		return inLibrary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInLibrary(boolean newInLibrary)
	{
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 17, oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Dieser Block kann ein Interface Monitor sein.
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution#apply(com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch)
	 */
	public void apply(IMSwitch visitor_p)
	{
		((IMVisitor)visitor_p).visitExecution(this);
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
		case 11:
			return getInterfaceName();
		case 12:
			return getAspectID();
		case 13:
			return getSafetytype();
		case 14:
			return getDisplayName();
		case 15:
			return getInstanceTree();
		case 16:
			return getContainingICMInterface();
		case 17:
			return isInLibrary();
		case 18:
			return getInstances();
		case 19:
			return getBlockInterface();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 11:
			setInterfaceName((String)newValue);
			return;
		case 12:
			setAspectID((Integer)newValue);
			return;
		case 13:
			setSafetytype((Safetytype)newValue);
			return;
		case 14:
			setDisplayName((String)newValue);
			return;
		case 15:
			setInstanceTree(newValue);
			return;
		case 16:
			setContainingICMInterface((ICMInterface)newValue);
			return;
		case 17:
			setInLibrary((Boolean)newValue);
			return;
		case 18:
			getInstances().clear();
			getInstances().addAll((java.util.Collection<? extends IMExecution>)newValue);
			return;
		case 19:
			getBlockInterface().clear();
			getBlockInterface().addAll((java.util.Collection<? extends BlockInterface>)newValue);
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
		case 11:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		case 12:
			setAspectID(ASPECT_ID_EDEFAULT);
			return;
		case 13:
			setSafetytype(SAFETYTYPE_EDEFAULT);
			return;
		case 14:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case 15:
			setInstanceTree(INSTANCE_TREE_EDEFAULT);
			return;
		case 16:
			setContainingICMInterface((ICMInterface)null);
			return;
		case 17:
			setInLibrary(IN_LIBRARY_EDEFAULT);
			return;
		case 18:
			getInstances().clear();
			return;
		case 19:
			getBlockInterface().clear();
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
		case 11:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case 12:
			return aspectID != ASPECT_ID_EDEFAULT;
		case 13:
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 14:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 15:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case 16:
			return containingICMInterface != null;
		case 17:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		case 18:
			return instances != null && !instances.isEmpty();
		case 19:
			return blockInterface != null && !blockInterface.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
	{
		if (baseClass == IMVisitable.class)
		{
			return -1;
		}
		if (baseClass == ILinkable.class)
		{
			return -1;
		}
		if (baseClass == IMInterface.class)
		{
			switch (derivedFeatureID)
			{
			case 11: return 3;
			case 12: return 4;
			case 13: return 5;
			case 14: return 6;
			case 15: return 7;
			case 16: return 8;
			case 17: return 9;
			default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class)
		{
			return -1;
		}
		if (baseClass == IMExecutionType.class)
		{
			switch (derivedFeatureID)
			{
			case 18: return 10;
			default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
	{
		if (baseClass == IMVisitable.class)
		{
			return -1;
		}
		if (baseClass == ILinkable.class)
		{
			return -1;
		}
		if (baseClass == IMInterface.class)
		{
			switch (baseFeatureID)
			{
			case 3: return 11;
			case 4: return 12;
			case 5: return 13;
			case 6: return 14;
			case 7: return 15;
			case 8: return 16;
			case 9: return 17;
			default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class)
		{
			return -1;
		}
		if (baseClass == IMExecutionType.class)
		{
			switch (baseFeatureID)
			{
			case 10: return 18;
			default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Wird nicht unterstützt.
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getLink()
	 */
	@Override
	public Link getLink()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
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

} //IMBlockImpl
