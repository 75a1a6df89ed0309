/*
 * An EMF model object that roots an interface model. It holds scalar attributes (interface name,
 * aspect id, safety type, display name, instance tree, library flag), a proxy-resolving reference
 * to an ICMInterface, and a containment list of IMInterface children. Every setter stores the
 * value and, when listeners are attached, emits a notification tagged with the same feature id (3
 * to 10) that eGet, eSet, eUnset and eIsSet switch on, so typed and reflective access stay in
 * step. Ids not handled here are passed on to PBaseObjectImpl, and the two feature-id mapping
 * methods translate ids 3 to 9 for the IMInterface view.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class InterfaceModelRootImpl extends PBaseObjectImpl implements InterfaceModelRoot {
	private static final long serialVersionUID = 1L;

	/**
	 * Because the default is null, eIsSet counts any non-null name as set.
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	protected static final int ASPECT_ID_EDEFAULT = 0;

	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * setSafetytype falls back to this value on null, so the field never holds null after a set.
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * May hold an unresolved proxy until getContainingICMInterface resolves it and stores the
	 * result back here.
	 */
	protected ICMInterface containingICMInterface;

	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	/**
	 * Stays null until the first getInterfaces call, which is why eIsSet checks for null before
	 * calling isEmpty.
	 */
	protected EList<IMInterface> interfaces;

	protected InterfaceModelRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return InterfaceModelPackage.Literals.INTERFACE_MODEL_ROOT;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired()) {
			// Feature id 3 must match the case used for this attribute in eGet, eSet, eUnset and
			// eIsSet, or listeners would see the change reported under a different feature.
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName,
					interfaceName));
		}
	}

	public int getAspectID() {
		return aspectID;
	}

	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
		}
	}

	public Safetytype getSafetytype() {
		return safetytype;
	}

	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// Maps null to STANDARD, so a later eIsSet identity check against the default reports
		// false for both null and STANDARD.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName,
					displayName));
		}
	}

	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree,
					instanceTree));
		}
	}

	public ICMInterface getContainingICMInterface() {
		// A RESOLVE notification is sent only when resolution produced a different object; an
		// unresolvable proxy stays in place unchanged.
		if ((containingICMInterface != null) && containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldContainingICMInterface,
							containingICMInterface));
				}
			}
		}
		return containingICMInterface;
	}

	/**
	 * Returns the stored reference without resolving it; eGet uses this when its resolve flag is
	 * false.
	 */
	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}

	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldContainingICMInterface, containingICMInterface));
		}
	}

	public boolean isInLibrary() {
		return inLibrary;
	}

	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldInLibrary, inLibrary));
		}
	}

	public EList<IMInterface> getInterfaces() {
		if (interfaces == null) {
			// The containment list uses feature id 10, so each element added to it gets this
			// object as its container.
			interfaces = new EObjectContainmentEList<IMInterface>(IMInterface.class, this, 10);
		}
		return interfaces;
	}

	/**
	 * Returns false only for null; an interface that is already present is not added a second
	 * time, yet the method still returns true.
	 */
	public boolean addInterface(IMInterface iface_p) {
		if (iface_p == null) {
			return false;
		} else {
			if (!getInterfaces().contains(iface_p)) {
				getInterfaces().add(iface_p);
			}
		}
		return true;
	} // addInterface

	public void apply(IMSwitch visitor_p) {
		((IMVisitor) visitor_p).visitRoot(this);
	}

	/**
	 * Removes the first interface that equals the given one or has the same id.
	 */
	public void removeInterface(IMInterface iface_p) {
		// The loop runs over the live list, not a copy, so each removal is followed at once by
		// break and iteration never continues after the list changes.
		List<IMInterface> interfacesCopy = getInterfaces();
		for (IMInterface iface : interfacesCopy) {
			// Equality is tested first; the id comparison below applies only when both objects are
			// PBaseObject instances.
			if (iface.equals(iface_p)) {
				interfaces.remove(iface);
				break;
			}
			if (iface_p instanceof PBaseObject) {
				if (iface instanceof PBaseObject) {
					PBaseObject ifaceBase = (PBaseObject) iface_p;
					PBaseObject otherBase = (PBaseObject) iface;
					// Two distinct objects with the same id count as a match, so the first element
					// carrying that id is removed.
					if (ifaceBase.getId().equals(otherBase.getId())) {
						interfaces.remove(iface);
						break;
					}
				}
			}
		}
	} // removeInterface

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 10:
			// Called when a child leaves this container elsewhere; basicRemove drops it from the
			// list without triggering another inverse update.
			return ((InternalEList<?>) getInterfaces()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return getInterfaceName();
		case 4:
			return getAspectID();
		case 5:
			return getSafetytype();
		case 6:
			return getDisplayName();
		case 7:
			return getInstanceTree();
		case 8:
			// With resolve false the stored reference is returned as is, even if it is still a
			// proxy.
			if (resolve)
				return getContainingICMInterface();
			return basicGetContainingICMInterface();
		case 9:
			return isInLibrary();
		case 10:
			return getInterfaces();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			setInterfaceName((String) newValue);
			return;
		case 4:
			// The value is unboxed, so it must be a non-null Integer.
			setAspectID((Integer) newValue);
			return;
		case 5:
			setSafetytype((Safetytype) newValue);
			return;
		case 6:
			setDisplayName((String) newValue);
			return;
		case 7:
			setInstanceTree(newValue);
			return;
		case 8:
			setContainingICMInterface((ICMInterface) newValue);
			return;
		case 9:
			setInLibrary((Boolean) newValue);
			return;
		case 10:
			// The list is replaced as a whole: setting [b, c] on a root holding [a] leaves exactly
			// [b, c], with a removed from this container.
			getInterfaces().clear();
			getInterfaces().addAll((Collection<? extends IMInterface>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		case 4:
			setAspectID(ASPECT_ID_EDEFAULT);
			return;
		case 5:
			setSafetytype(SAFETYTYPE_EDEFAULT);
			return;
		case 6:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case 7:
			setInstanceTree(INSTANCE_TREE_EDEFAULT);
			return;
		case 8:
			setContainingICMInterface((ICMInterface) null);
			return;
		case 9:
			setInLibrary(IN_LIBRARY_EDEFAULT);
			return;
		case 10:
			// Only the contents are cleared; the list object itself stays, and eIsSet then reports
			// false because it is empty.
			getInterfaces().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			// With a null default this reduces to interfaceName != null.
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case 4:
			return aspectID != ASPECT_ID_EDEFAULT;
		case 5:
			// Identity comparison is enough here because enum constants are singletons.
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 6:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 7:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case 8:
			return containingICMInterface != null;
		case 9:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		case 10:
			return interfaces != null && !interfaces.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// IMVisitable contributes no features, so every id maps to -1 for it.
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
			default:
				return -1;
			}
		}
		// Ids 3 to 9 keep the same number in the IMInterface view; 10 (the child list) has no
		// counterpart there, so for example 8 gives 8 while 10 gives -1.
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			case 6:
				return 6;
			case 7:
				return 7;
			case 8:
				return 8;
			case 9:
				return 9;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// The reverse of eBaseStructuralFeatureID, with the same identity mapping for 3 to 9 and
		// -1 otherwise, so translating an id one way and then back returns the original.
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			case 6:
				return 6;
			case 7:
				return 7;
			case 8:
				return 8;
			case 9:
				return 9;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// For an unresolved proxy only the base string is returned, without the attribute list.
		if (eIsProxy())
			return super.toString();

		// The result has the form base (interfaceName: x, aspectID: 0, safetytype: ...,
		// displayName: y, instanceTree: z, inLibrary: false); the reference and the child list are
		// left out.
		StringBuffer result = new StringBuffer(super.toString());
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

} // InterfaceModelRootImpl
