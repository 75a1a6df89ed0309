package com.dravera.pas.iec1131.model.impl;

import org.eclipse.emf.ecore.InternalEObject;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.provider.POUContainerItemProvider;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Arrays;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * An implementation of the model object '<em><b>POU Container</b></em>'.
 * 
 */
public class POUContainerImpl extends IEC1131ContainerImpl implements POUContainer {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInterfaceName()
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInterfaceName()
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAspectID()
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAspectID()
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSafetytype()
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSafetytype()
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDisplayName()
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDisplayName()
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstanceTree()
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstanceTree()
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInLibrary()
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInLibrary()
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	protected POUContainerImpl() {
		super();
	}

	/**
	 * Feature IDs 12 to 18 are used for this class's features in the notifications and in eGet,
	 * eSet, eUnset and eIsSet. When the model changes, every one of those switches must be changed
	 * to match.
	 */
	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_CONTAINER;
	}

	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	@Override
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12, oldInterfaceName, interfaceName));
	}

	@Override
	public int getAspectID() {
		return aspectID;
	}

	@Override
	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, oldAspectID, aspectID));
	}

	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	@Override
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// A null argument stores STANDARD instead, so the field is never null. eSet(14, null) and
		// eUnset(14) therefore end in the same state.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, oldSafetytype, safetytype));
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15, oldDisplayName, displayName));
	}

	@Override
	public Object getInstanceTree(boolean expandArrays_p) {
		// The expandArrays_p flag is ignored, so both overloads return the stored object
		// unchanged.
		return instanceTree;
	}

	@Override
	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	@Override
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16, oldInstanceTree, instanceTree));
	}

	@Override
	public boolean isInLibrary() {
		return inLibrary;
	}

	@Override
	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					18, oldInLibrary, inLibrary));
	}

	@Override
	public Link getLink() {
		return null;
	}

	@Override
	public void apply(IMSwitch visitor_p) {
		throw new UnsupportedOperationException();
	}

	/**
	 * The ICM interface this object belongs to (a plain reference, resolved on read).
	 */
	protected ICMInterface containingICMInterface;

	public ICMInterface getContainingICMInterface() {
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldContainingICMInterface, containingICMInterface));
		}
		return containingICMInterface;
	}

	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}

	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldContainingICMInterface, containingICMInterface));
	}


	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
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
			if (resolve) return getContainingICMInterface();
			return basicGetContainingICMInterface();
		case 18:
			return isInLibrary();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 12:
			setInterfaceName((String) newValue);
			return;
		case 13:
			// Unboxing a null value throws NullPointerException rather than restoring the default.
			// Use eUnset to reset the feature.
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
			// Unboxing a null value throws NullPointerException rather than restoring the default.
			// Use eUnset to reset the feature.
			setInLibrary((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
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
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 12:
			// With a null default, the feature counts as set whenever any value is stored,
			// including an empty string.
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null
					: !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case 13:
			return aspectID != ASPECT_ID_EDEFAULT;
		case 14:
			// Identity comparison is enough for an enum constant. Because the setter maps null to
			// STANDARD, this is true only for a constant other than STANDARD.
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 15:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null
					: !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 16:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null
					: !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case 17:
			return containingICMInterface != null;
		case 18:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Only IMInterface shares features with this class. Local IDs 12 to 18 map to its IDs 3 to
		// 9, an offset of 9, so 15 maps to 6. The other interfaces contribute no features and give
		// -1.
		if (baseClass == IMVisitable.class) {
			return -1;
		}
		if (baseClass == ILinkable.class) {
			return -1;
		}
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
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
		if (baseClass == IMAbstractExecution.class) {
			return -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			return -1;
		}
		if (baseClass == ILinkable.class) {
			return -1;
		}
		// This is the exact inverse of eBaseStructuralFeatureID, so both tables must change
		// together. For example, IMInterface feature 6 maps back to 15 here.
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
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
		if (baseClass == IMAbstractExecution.class) {
			return -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// An unresolved proxy's attribute fields hold only defaults, so only the base text is
		// printed.
		if (eIsProxy())
			return super.toString();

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

	@Override
	public String getNameForDisplay() {
		// Every container shows the same fixed folder label, whatever its own name.
		return ResourceMessages.POUS_FOLDER;
	}

	@Override
	public IItemLabelProvider getItemLabelProvider() {
		// A new factory and adapter are built on each call, so the provider is neither cached nor
		// attached to this object. The cast requires createPOUContainerAdapter to return a
		// POUContainerItemProvider.
		ProgItemProviderAdapterFactory adapterFactory = new ProgItemProviderAdapterFactory();
		Adapter adapter = adapterFactory.createPOUContainerAdapter();
		return (POUContainerItemProvider) adapter;
	}

	/** The Constant _extnList. */
	private static final EList<String> _extnList = new BasicEList<>(Arrays.asList("poufolderxmi", "pouxmi", "dtxmi")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * @return the file extensions of the contained domain objects
	 */
	@Override
	public EList<String> getContainedDomObjFileExtns() {
		// Every caller and every instance receives the same static list. Modifying it changes the
		// extensions seen by all containers.
		return _extnList;
	}
}
