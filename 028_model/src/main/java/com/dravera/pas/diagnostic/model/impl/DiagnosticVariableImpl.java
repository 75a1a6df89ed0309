/*
 * Holds the state of one diagnostic variable as an EMF model object: plain attributes such as
 * name, type, path and flags, a contained data type, one-way reference lists, and a two-way link
 * between a variable and its sub-variables. Each setter stores the new value and, when observers
 * are attached, sends a change notification tagged with a numeric feature ID. The reflective
 * methods eGet, eSet, eUnset and eIsSet route those same IDs, 3 through 20, to the typed
 * accessors, so a setter, its notification and its switch cases must agree on one ID. The parent
 * link and the sub-variable list stay consistent through eInverseAdd and eInverseRemove, which
 * update the far end of a link without calling back into it.
 */
package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Diagnostic Variable</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getContainingICMInterface <em>Containing ICM Interface</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#isInput <em>Input</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#isOutput <em>Output</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getSubVariables <em>Sub Variables</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getVariableParent <em>Variable Parent</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getInstances <em>Instances</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getInstancePaths <em>Instance Paths</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class DiagnosticVariableImpl extends PBaseObjectImpl implements DiagnosticVariable {
	/**
	 * The serialization version ID
	 */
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
	 * The cached value of the '{@link #getContainingICMInterface() <em>Containing ICM Interface</em>}' reference.
	 * @see #getContainingICMInterface()
	 */
	protected ICMInterface containingICMInterface;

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

	/**
	 * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' containment reference.
	 * @see #getDatatype()
	 */
	protected AIfaceDataType datatype;

	/**
	 * The default value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * @see #isInput()
	 */
	protected static final boolean INPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * @see #isInput()
	 */
	protected boolean input = INPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * @see #isOutput()
	 */
	protected static final boolean OUTPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * @see #isOutput()
	 */
	protected boolean output = OUTPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * @see #getPath()
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * @see #getPath()
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' reference list.
	 * @see #getExtensions()
	 */
	protected EList<IMAbstractVariable> extensions;

	/**
	 * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' reference list.
	 * @see #getSubVariables()
	 */
	protected EList<IMAbstractVariable> subVariables;

	/**
	 * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' reference.
	 * @see #getVariableParent()
	 */
	protected IMAbstractVariable variableParent;

	/**
	 * The cached value of the '{@link #getInstances() <em>Instances</em>}' reference list.
	 * @see #getInstances()
	 */
	protected EList<IMVariable> instances;

	/**
	 * The cached value of the '{@link #getInstancePaths() <em>Instance Paths</em>}' attribute list.
	 * @see #getInstancePaths()
	 */
	protected EList<String> instancePaths;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * Every attribute begins at its default through the field initializers, and each list field
	 * stays null until its getter first runs, so a new object reports no feature as set.
	 */
	protected DiagnosticVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The numeric feature IDs used throughout this class, such as 3 for the interface name and
		// 20 for the type, are positions of features in this metaclass, so they must match its
		// feature order.
		return DiagnosticPackage.Literals.DIAGNOSTIC_VARIABLE;
	}

	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		// A notification is built only when delivery is on and some adapter listens. It is sent
		// even when the value does not change: setting "A" over "A" still sends a SET whose old
		// and new values are both "A".
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName, interfaceName));
	}

	public int getAspectID() {
		return aspectID;
	}

	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		// The int constructor of the notification keeps old and new values as primitives, so
		// listeners see them as ints rather than as objects.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
	}

	public Safetytype getSafetytype() {
		return safetytype;
	}

	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// A null argument is replaced by STANDARD, so the field is never null. For example,
		// setSafetytype(null) after a non-default value stores STANDARD, notifies with the old
		// value and STANDARD, and eIsSet then reports the feature as unset.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
	}

	public AIfaceDataType getDatatype() {
		return datatype;
	}

	/**
	 * Only swaps the field and queues a SET notification, without touching the container of the
	 * old or new data type; setDatatype and eInverseRemove call it once that containment work is
	 * done or not needed.
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldDatatype, newDatatype);
			// The first notification becomes the chain itself and later ones are appended, so the
			// caller can dispatch all of them at once.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatatype(AIfaceDataType newDatatype) {
		// Setting the same data type again skips all containment work but still sends a SET
		// notification whose old and new values are that same object.
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			// the data type holds no opposite reference, so the negative containment ID is used
			if (datatype != null)
				msgs = ((InternalEObject)datatype).eInverseRemove(this, -11, null, msgs);
			// The new data type leaves any earlier container and records this object as its
			// container; -11 is EMF's opposite-feature base of -1 minus feature ID 10.
			if (newDatatype != null)
				msgs = ((InternalEObject)newDatatype).eInverseAdd(this, -11, null, msgs);
			// The field is assigned only after both inverse steps, so every notification collects
			// in msgs and is dispatched together in one step.
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newDatatype, newDatatype));
	}

	public boolean isInput() {
		return input;
	}

	public void setInput(boolean newInput) {
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInput, input));
	}

	public boolean isOutput() {
		return output;
	}

	public void setOutput(boolean newOutput) {
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutput, output));
	}

	public String getPath() {
		return path;
	}

	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPath, path));
	}

	/**
	 * Created on first read and then kept. It holds one-way references under feature 14, resolves
	 * proxies as elements are read, and ignores an element that is already present.
	 */
	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14);
		}
		return extensions;
	}

	public EList<IMAbstractVariable> getSubVariables() {
		// Adding a variable here calls back on that variable with feature 16, so its parent
		// becomes this object and it leaves its previous parent's list. Removing it clears its
		// parent the same way.
		if (subVariables == null) {
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 15, 16);
		}
		return subVariables;
	}

	public IMAbstractVariable getVariableParent() {
		// A parent that is still a proxy is resolved, and the resolved object replaces the field
		// so later reads skip resolution. A RESOLVE notification goes out only when resolution
		// yields a different object.
		if (variableParent != null && variableParent.eIsProxy()) {
			InternalEObject oldVariableParent = (InternalEObject)variableParent;
			variableParent = (IMAbstractVariable)eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldVariableParent, variableParent));
			}
		}
		return variableParent;
	}

	/**
	 * Returns the field as it stands, possibly an unresolved proxy; eGet uses it when asked not to
	 * resolve.
	 */
	public IMAbstractVariable basicGetVariableParent() {
		return variableParent;
	}

	/**
	 * Sets only this end of the parent link. Callers handle the parent's sub-variable list
	 * themselves.
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldVariableParent, newVariableParent);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps both ends in step: moving a variable from parent P to Q removes it from P's
	 * sub-variables, adds it to Q's, then updates this field and dispatches all queued
	 * notifications together. The class argument tells the parent to read 15 as the sub-variables
	 * feature of IMAbstractVariable.
	 */
	public void setVariableParent(IMAbstractVariable newVariableParent) {
		if (newVariableParent != variableParent) {
			NotificationChain msgs = null;
			if (variableParent != null)
				msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject)newVariableParent).eInverseAdd(this, 15, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newVariableParent, newVariableParent));
	}

	public EList<IMVariable> getInstances() {
		if (instances == null) {
			instances = new EObjectResolvingEList<IMVariable>(IMVariable.class, this, 17);
		}
		return instances;
	}

	/**
	 * Holds plain strings under feature 18. The list is unique, so adding a path equal to one
	 * already present is ignored.
	 */
	public EList<String> getInstancePaths() {
		if (instancePaths == null) {
			instancePaths = new EDataTypeUniqueEList<String>(String.class, this, 18);
		}
		return instancePaths;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldName, name));
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldType, type));
	}

	/**
	 * Both checks pass this object to ComplexTypesUtilities. Nothing is cached here, so each call
	 * evaluates again.
	 */
	public boolean isComplexVariable() {
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * The argument must also implement IMVisitor; otherwise the cast throws ClassCastException
	 * before any visit takes place.
	 */
	public void apply(IMSwitch visitor) {
		((IMVisitor)visitor).visitVariable(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached from the other end of a two-way link after that end has changed its own side, so
		// these cases only update local state.
		switch (featureID) {
			case 15:
				// basicAdd inserts without calling back into the added variable, which has already
				// set its parent, so the two ends do not keep calling each other.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
			case 16:
				// A variable that gains a new parent first leaves the old parent's sub-variable
				// list; without this step it would be listed under two parents.
				if (variableParent != null)
					msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
				return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Alias for getName, reading the same field; getVariableType likewise reads the type field.
	 */
	public String getVariableName() {
		return name;
	}

	public String getVariableType() {
		return type;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Case 10 runs when the data type is taken from this object by some other operation, such
		// as being placed in another container, so only the field is cleared here.
		switch (featureID) {
			case 10:
				return basicSetDatatype(null, msgs);
			case 15:
				return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);
			// Case 16 runs when a parent drops this variable from its sub-variables; case 15 runs
			// when a child drops this object as its parent.
			case 16:
				return basicSetVariableParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Maps each feature ID to its accessor. Primitive attributes come back boxed, and lists
		// come back live, so changes made through them reach this object.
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
				// The resolve flag chooses between resolving a proxy reference and returning the
				// raw field.
				if (resolve) return getContainingICMInterface();
				return basicGetContainingICMInterface();
			case 9:
				return isInLibrary();
			case 10:
				return getDatatype();
			case 11:
				return isInput();
			case 12:
				return isOutput();
			case 13:
				return getPath();
			case 14:
				return getExtensions();
			case 15:
				return getSubVariables();
			case 16:
				if (resolve) return getVariableParent();
				return basicGetVariableParent();
			case 17:
				return getInstances();
			case 18:
				return getInstancePaths();
			case 19:
				return getName();
			case 20:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Each list feature is replaced wholesale: cleared, then filled from the given collection
		// in its order, so newValue must be a Collection. For sub-variables, the clear and the add
		// also update each child's parent link.
		switch (featureID) {
			case 3:
				setInterfaceName((String)newValue);
				return;
			case 4:
				// Unboxing means a null value here throws NullPointerException before the setter
				// runs; the Boolean cases behave the same.
				setAspectID((Integer)newValue);
				return;
			case 5:
				setSafetytype((Safetytype)newValue);
				return;
			case 6:
				setDisplayName((String)newValue);
				return;
			case 7:
				setInstanceTree(newValue);
				return;
			case 8:
				setContainingICMInterface((ICMInterface)newValue);
				return;
			case 9:
				setInLibrary((Boolean)newValue);
				return;
			case 10:
				setDatatype((AIfaceDataType)newValue);
				return;
			case 11:
				setInput((Boolean)newValue);
				return;
			case 12:
				setOutput((Boolean)newValue);
				return;
			case 13:
				setPath((String)newValue);
				return;
			case 14:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case 15:
				getSubVariables().clear();
				getSubVariables().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case 16:
				setVariableParent((IMAbstractVariable)newValue);
				return;
			case 17:
				getInstances().clear();
				getInstances().addAll((Collection<? extends IMVariable>)newValue);
				return;
			case 18:
				getInstancePaths().clear();
				getInstancePaths().addAll((Collection<? extends String>)newValue);
				return;
			case 19:
				setName((String)newValue);
				return;
			case 20:
				setType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Puts each feature back to its default through the normal setters, so notifications and
		// inverse updates happen as for any other change. List features are emptied rather than
		// set to null.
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
				// Clearing the data type through setDatatype also releases it from this container.
				setContainingICMInterface((ICMInterface)null);
				return;
			case 9:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case 10:
				setDatatype((AIfaceDataType)null);
				return;
			case 11:
				setInput(INPUT_EDEFAULT);
				return;
			case 12:
				setOutput(OUTPUT_EDEFAULT);
				return;
			case 13:
				setPath(PATH_EDEFAULT);
				return;
			case 14:
				getExtensions().clear();
				return;
			case 15:
				getSubVariables().clear();
				return;
			case 16:
				setVariableParent((IMAbstractVariable)null);
				return;
			case 17:
				getInstances().clear();
				return;
			case 18:
				getInstancePaths().clear();
				return;
			case 19:
				setName(NAME_EDEFAULT);
				return;
			case 20:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set only when it differs from its default: null for strings and
		// references, 0, false, STANDARD, or an empty list. For example, a list that was read, and
		// so created, but holds no elements still counts as unset.
		switch (featureID) {
			case 3:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 4:
				return aspectID != ASPECT_ID_EDEFAULT;
			case 5:
				// An explicit set to STANDARD counts as unset, because the check compares against
				// the default enum constant.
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
				return datatype != null;
			case 11:
				return input != INPUT_EDEFAULT;
			case 12:
				return output != OUTPUT_EDEFAULT;
			case 13:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case 14:
				return extensions != null && !extensions.isEmpty();
			case 15:
				return subVariables != null && !subVariables.isEmpty();
			case 16:
				return variableParent != null;
			case 17:
				return instances != null && !instances.isEmpty();
			case 18:
				return instancePaths != null && !instancePaths.isEmpty();
			case 19:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 20:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Translates this class's feature IDs into the IDs of the given supertype. For each
		// supertype that owns a feature, the ID is the same number, and -1 means that supertype
		// has no such feature. Example: ID 12 with IMAbstractVariable gives 12, while with
		// IMInterface it gives -1.
		if (baseClass == IMVisitable.class) {
			// IMVisitable owns none of these features, so every ID maps to -1.
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
				case 3: return 3;
				case 4: return 4;
				case 5: return 5;
				case 6: return 6;
				case 7: return 7;
				case 8: return 8;
				case 9: return 9;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (derivedFeatureID) {
				case 10: return 10;
				case 11: return 11;
				case 12: return 12;
				case 13: return 13;
				case 14: return 14;
				case 15: return 15;
				case 16: return 16;
				default: return -1;
			}
		}
		if (baseClass == IMVariableType.class) {
			switch (derivedFeatureID) {
				case 17: return 17;
				case 18: return 18;
				default: return -1;
			}
		}
		// Any other class, and the IDs below 3, go to the superclass mapping.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Reverse of the mapping above. The two methods must stay mirror images, or reflective
		// access through a supertype reaches the wrong feature.
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
				case 3: return 3;
				case 4: return 4;
				case 5: return 5;
				case 6: return 6;
				case 7: return 7;
				case 8: return 8;
				case 9: return 9;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (baseFeatureID) {
				case 10: return 10;
				case 11: return 11;
				case 12: return 12;
				case 13: return 13;
				case 14: return 14;
				case 15: return 15;
				case 16: return 16;
				default: return -1;
			}
		}
		if (baseClass == IMVariableType.class) {
			switch (baseFeatureID) {
				case 17: return 17;
				case 18: return 18;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without its attribute values.
		if (eIsProxy()) return super.toString();

		// Appends attribute values only; references and the contained data type are left out, and
		// instancePaths prints as null until its getter has created the list.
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
		result.append(", input: ");
		result.append(input);
		result.append(", output: ");
		result.append(output);
		result.append(", path: ");
		result.append(path);
		result.append(", instancePaths: ");
		result.append(instancePaths);
		result.append(", name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns the cached instance tree; the flag has no effect here.
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	public Object getInstanceTree() {
		// Reflective reads through eGet case 7 come here and therefore return the stored field.
		return getInstanceTree(true);
	}

	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		// The tree is held as a plain Object. eIsSet compares it only against null, so any
		// non-null value counts as set.
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree, instanceTree));
	}

	public ICMInterface getContainingICMInterface() {
		// Proxy resolution works as for the parent link, but this reference is one-way, so nothing
		// on the interface side is updated.
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject)containingICMInterface;
			containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldContainingICMInterface, containingICMInterface));
			}
		}
		return containingICMInterface;
	}

	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}

	/**
	 * Stores the reference directly, with no inverse update. A proxy set here is resolved on the
	 * next call to getContainingICMInterface.
	 */
	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldContainingICMInterface, containingICMInterface));
	}

	public boolean isInLibrary() {
		return inLibrary;
	}

	/**
	 * inLibrary is feature 9, the last of the IMInterface features, which run from ID 3 to 9.
	 */
	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldInLibrary, inLibrary));
	}

} //DiagnosticVariableImpl
