package com.dravera.pas.iec1131.model.impl;

import org.eclipse.emf.ecore.InternalEObject;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.TypeContainerItemProvider;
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
 * Type Container of a program, holding the derived type definitions.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.TypeContainerImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.TypeContainerImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.TypeContainerImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.TypeContainerImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.TypeContainerImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.TypeContainerImpl#isInLibrary <em>In Library</em>}</li>
 * </ul>
 * </p>
 */
public class TypeContainerImpl extends IEC1131ContainerImpl implements TypeContainer {
    private static final long serialVersionUID = 1L;
	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * @see #getInterfaceName()
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * @see #getInterfaceName()
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * @see #getAspectID()
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * @see #getAspectID()
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * @see #getSafetytype()
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * @see #getSafetytype()
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * @see #getDisplayName()
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * @see #getDisplayName()
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * @see #getInstanceTree()
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * @see #getInstanceTree()
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * @see #isInLibrary()
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * @see #isInLibrary()
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	protected TypeContainerImpl() {
		super();
	}

	@Override
    protected EClass eStaticClass() {
		return ProgPackage.Literals.TYPE_CONTAINER;
	}

	/**
	 * Always returns the fixed localized folder label, whatever the displayName attribute holds.
	 */
	@Override
    public String getNameForDisplay() {
		return ResourceMessages.DERIVED_TYPES_FOLDER_LABEL;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		// Notifications are built only when an adapter is listening. Feature ID 12 must stay equal
		// to the case used for interfaceName in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldInterfaceName, interfaceName));
	}

	public int getAspectID() {
		return aspectID;
	}

	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldAspectID, aspectID));
	}

	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// A null argument is stored as STANDARD, so the field is never null and the notification
		// reports STANDARD as the new value.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSafetytype, safetytype));
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldDisplayName, displayName));
	}

    /**
     * The expandArrays flag is not read here, so both overloads return the same cached object.
     */
    public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

    /**
     * The no-argument form always asks for expanded arrays, so a subclass overriding the
     * one-argument form changes both.
     */
    public Object getInstanceTree() {
		return getInstanceTree(true);
	}

    public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldInstanceTree, instanceTree));
	}

	@Override
	public boolean isInLibrary() {
		return inLibrary;
	}

	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldInLibrary, inLibrary));
	}

	/**
	 * Always null for this class, so callers reaching a type container through ILinkable must
	 * handle a null link.
	 */
	@Override
	public Link getLink() {
		// TODO: Does Type Container have link?
		return null;
	}

	/**
	 * Visitor dispatch is not offered for this type; any visitor walking the tree must not call
	 * apply on a type container.
	 */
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


	/**
	 * IDs 12 to 18 are this class's own attributes; every other ID is answered by the superclass.
	 */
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
				setInterfaceName((String)newValue);
				return;
			case 13:
				// The value is unboxed, so passing null for aspectID throws a NullPointerException
				// instead of resetting to 0.
				setAspectID((Integer)newValue);
				return;
			case 14:
				// Null is accepted here and ends up as STANDARD through the setter.
				setSafetytype((Safetytype)newValue);
				return;
			case 15:
				setDisplayName((String)newValue);
				return;
			case 16:
				setInstanceTree(newValue);
				return;
			case 17:
				setContainingICMInterface((ICMInterface) newValue);
				return;
			case 18:
				// Same unboxing as aspectID: null for inLibrary throws instead of meaning false.
				setInLibrary((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resetting goes through the setters, so listeners get a SET notification with the default as
	 * the new value.
	 */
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

	/**
	 * "Set" means "differs from the default". Explicitly setting safetytype to STANDARD or
	 * aspectID to 0 therefore reports as unset.
	 */
	@Override
    public boolean eIsSet(int featureID) {
		switch (featureID) {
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
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's IDs 12 to 18 onto IMInterface's IDs 3 to 9 in the same order, e.g. 14
	 * (safetytype) becomes 5. The other listed interfaces contribute no features here, hence -1.
	 * Must stay the exact inverse of eDerivedStructuralFeatureID.
	 */
	@Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == ILinkable.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
				case 12: return 3;
				case 13: return 4;
				case 14: return 5;
				case 15: return 6;
				case 16: return 7;
				case 17: return 8; case 18: return 9;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID: IMInterface ID 3 to 9 gives 12 to 18, e.g. 5 gives 14.
	 */
	@Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == ILinkable.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
				case 3: return 12;
				case 4: return 13;
				case 5: return 14;
				case 6: return 15;
				case 7: return 16;
				case 8: return 17; case 9: return 18;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * A new factory and adapter are created on every call and not cached. The cast assumes the
	 * factory returns a TypeContainerItemProvider; anything else throws ClassCastException.
	 */
	@Override
	public IItemLabelProvider getItemLabelProvider() {
		ProgItemProviderAdapterFactory extAdapterFactory = new ProgItemProviderAdapterFactory();
		final Adapter extTypeContainerItemProviderAdapter = extAdapterFactory.createTypeContainerAdapter();
		return (TypeContainerItemProvider) extTypeContainerItemProviderAdapter;
	}

	@Override
	protected ProgramType getContainedProgramType() {
		return ProgramType.TYPE_LITERAL;
	}

	@Override
    public String toString() {
		// A proxy prints only the superclass form, without the attribute values.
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

	/**
	 * One list shared by all instances and returned as is, so callers must not add to or remove
	 * from it.
	 */
	private static final EList<String> _extnList = new BasicEList<String>(Arrays.asList(new String[]{"dtfolderxmi", "dtxmi"})); //$NON-NLS-1$ //$NON-NLS-2$
	
	@Override
	public EList<String> getContainedDomObjFileExtns() {
		return _extnList;
	}
} // TypeContainerImpl
