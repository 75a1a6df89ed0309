package com.dravera.pas.visu.model.VisuEngModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Visu Program</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl#getContainingICMInterface <em>Containing ICM Interface</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl#getProgramName <em>Program Name</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl#getProgramPath <em>Program Path</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl#getComment <em>Comment</em>}</li>
 * </ul>
 */
public class VisuProgramImpl extends PObjectImpl implements VisuProgram {
	private static final long serialVersionUID = 1L;
	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * @see #getInterfaceName()
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * @see #getInterfaceName()
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * @see #getAspectID()
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * @see #getAspectID()
	 * @ordered
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * @see #getSafetytype()
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * @see #getSafetytype()
	 * @ordered
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * @see #getDisplayName()
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * @see #getDisplayName()
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * @see #getInstanceTree()
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * @see #getInstanceTree()
	 * @ordered
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContainingICMInterface() <em>Containing ICM Interface</em>}' reference.
	 * @see #getContainingICMInterface()
	 * @ordered
	 */
	protected ICMInterface containingICMInterface;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * @see #isInLibrary()
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * @see #isInLibrary()
	 * @ordered
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	/**
	 * The default value of the '{@link #getProgramName() <em>Program Name</em>}' attribute.
	 * @see #getProgramName()
	 * @ordered
	 */
	protected static final String PROGRAM_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProgramName() <em>Program Name</em>}' attribute.
	 * @see #getProgramName()
	 * @ordered
	 */
	protected String programName = PROGRAM_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getProgramPath() <em>Program Path</em>}' attribute.
	 * @see #getProgramPath()
	 * @ordered
	 */
	protected static final String PROGRAM_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProgramPath() <em>Program Path</em>}' attribute.
	 * @see #getProgramPath()
	 * @ordered
	 */
	protected String programPath = PROGRAM_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The constructor is protected, so code outside this package and its subclasses cannot call it
	 * directly.
	 */
	protected VisuProgramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This class descriptor is the model's definition that the numeric feature IDs below refer
		// to.
		return VisuEngModelPackage.Literals.VISU_PROGRAM;
	}

	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	@Override
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		// A notification is only built when delivery is enabled and adapters are attached.
		// Notifications are sent even when the old and new values are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldInterfaceName, interfaceName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAspectID, aspectID));
	}

	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	@Override
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// A null argument is replaced by STANDARD, so this attribute is never null and the
		// notification carries STANDARD as its new value rather than null.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSafetytype, safetytype));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDisplayName, displayName));
	}

	@Override
	public Object getInstanceTree() {
		return instanceTree;
	}

	@Override
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldInstanceTree, instanceTree));
	}

	@Override
	public ICMInterface getContainingICMInterface() {
		// A stored proxy is resolved lazily on first access. The resolved object replaces the
		// proxy in the field, so later calls return it directly.
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject)containingICMInterface;
			containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);
			// RESOLVE is only sent when resolution produced a different object. A proxy that
			// cannot be resolved stays in the field and is returned as is.
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldContainingICMInterface, containingICMInterface));
			}
		}
		return containingICMInterface;
	}

	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}

	@Override
	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		// No inverse side is updated here, so the referenced interface is not told about this
		// program.
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldContainingICMInterface, containingICMInterface));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldInLibrary, inLibrary));
	}

	@Override
	public String getProgramName() {
		return programName;
	}

	/**
	 * Sets the program name and uses it as name, interface name and display name as well.
	 */
	@Override
	public void setProgramName(String newProgramName) {
		String oldProgramName = programName;
		programName = newProgramName;
		// Setting the program name also overwrites name, interface name and display name. Any
		// value set earlier through their own setters is lost, and each of the three fires its own
		// notification.
		setName(newProgramName);
		setInterfaceName(newProgramName);
		setDisplayName(newProgramName);
		// This notification comes after the three derived ones. By the time listeners see those,
		// programName already holds the new value, but its own SET event has not been sent yet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldProgramName, programName));
	}

	@Override
	public String getProgramPath() {
		return programPath;
	}

	@Override
	public void setProgramPath(String newProgramPath) {
		String oldProgramPath = programPath;
		programPath = newProgramPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldProgramPath, programPath));
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldComment, comment));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
	    switch (featureID) {
			case 6:
				return getInterfaceName();
			case 7:
				return getAspectID();
			case 8:
				return getSafetytype();
			case 9:
				return getDisplayName();
			case 10:
				return getInstanceTree();
			case 11:
				// With resolve false the raw field is returned, which may still be an unresolved
				// proxy. No RESOLVE notification is sent in that case.
				if (resolve) return getContainingICMInterface();
				return basicGetContainingICMInterface();
			case 12:
				return isInLibrary();
			case 13:
				return getProgramName();
			case 14:
				return getProgramPath();
			case 15:
				return getComment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
	    switch (featureID) {
			case 6:
				setInterfaceName((String)newValue);
				return;
			case 7:
				// The cast unboxes the value, so a null newValue throws NullPointerException
				// instead of resetting the ID; use eUnset for that.
				setAspectID((Integer)newValue);
				return;
			case 8:
				setSafetytype((Safetytype)newValue);
				return;
			case 9:
				setDisplayName((String)newValue);
				return;
			case 10:
				setInstanceTree(newValue);
				return;
			case 11:
				setContainingICMInterface((ICMInterface)newValue);
				return;
			case 12:
				// As with the aspect ID, a null Boolean fails on unboxing; eUnset restores false.
				setInLibrary((Boolean)newValue);
				return;
			case 13:
				setProgramName((String)newValue);
				return;
			case 14:
				setProgramPath((String)newValue);
				return;
			case 15:
				setComment((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
	    switch (featureID) {
			case 6:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case 7:
				setAspectID(ASPECT_ID_EDEFAULT);
				return;
			case 8:
				// Resetting to STANDARD makes eIsSet report false for this feature again.
				setSafetytype(SAFETYTYPE_EDEFAULT);
				return;
			case 9:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 10:
				setInstanceTree(INSTANCE_TREE_EDEFAULT);
				return;
			case 11:
				setContainingICMInterface((ICMInterface)null);
				return;
			case 12:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case 13:
				// Unsetting the program name goes through setProgramName, so name, interface name
				// and display name are reset to null as well.
				setProgramName(PROGRAM_NAME_EDEFAULT);
				return;
			case 14:
				setProgramPath(PROGRAM_PATH_EDEFAULT);
				return;
			case 15:
				setComment(COMMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
	    switch (featureID) {
			case 6:
				// The null check on the default keeps this pattern usable for any default. Since
				// the default is null, any non-null value counts as set, including an empty
				// string.
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 7:
				return aspectID != ASPECT_ID_EDEFAULT;
			case 8:
				// Because the setter maps null to STANDARD, both an explicit STANDARD and an unset
				// value report false here.
				return safetytype != SAFETYTYPE_EDEFAULT;
			case 9:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 10:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
			case 11:
				// There is no default for this reference, so only null counts as unset. An
				// unresolved proxy still counts as set.
				return containingICMInterface != null;
			case 12:
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case 13:
				return PROGRAM_NAME_EDEFAULT == null ? programName != null : !PROGRAM_NAME_EDEFAULT.equals(programName);
			case 14:
				return PROGRAM_PATH_EDEFAULT == null ? programPath != null : !PROGRAM_PATH_EDEFAULT.equals(programPath);
			case 15:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps the features of this class to the feature IDs of the {@link IMInterface} base type.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// IMVisitable and IMAbstractExecution contribute no features to this class, so every ID
		// maps to -1 for them.
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		// Local feature IDs 6 to 12 map to IMInterface IDs 3 to 9, a fixed offset of 3; for
		// example, 11 (containing ICM interface) maps to 8. IDs 13 to 15 exist only on this class
		// and map to -1.
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
				case 6: return 3;
				case 7: return 4;
				case 8: return 5;
				case 9: return 6;
				case 10: return 7;
				case 11: return 8;
				case 12: return 9;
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
	 * Maps the feature IDs of the {@link IMInterface} base type to the features of this class.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
				// This is the exact inverse of the mapping in eBaseStructuralFeatureID. The two
				// tables and the IDs used in eGet, eSet, eUnset, eIsSet and the setters'
				// notifications must all change together.
				case 3: return 6;
				case 4: return 7;
				case 5: return 8;
				case 6: return 9;
				case 7: return 10;
				case 8: return 11;
				case 9: return 12;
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

	@Override
	public String toString() {
		// For a proxy only the inherited text is used, so the attribute values are not printed.
		if (eIsProxy()) return super.toString();

		// The containing ICM interface is left out of the printed attributes.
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
		result.append(", programName: ");
		result.append(programName);
		result.append(", programPath: ");
		result.append(programPath);
		result.append(", comment: ");
		result.append(comment);
		result.append(')');
		return result.toString();
	}

	@Override
	public Object getInstanceTree(boolean expandArrays) {
		return null;
	}

	@Override
	public void apply(IMSwitch visitor_p) {
	}
} //VisuProgramImpl
