/*
 * Stores the attributes and references of an interface model variable and exposes them through
 * typed getters and setters and through EMF's reflective eGet, eSet, eUnset and eIsSet. These
 * dispatch on feature ids 3 to 18 and pass other ids to the base class. Each setter stores the
 * value and, if listeners exist, sends a SET notification with the old and new values. The
 * reference getters swap proxies for resolved objects on read. The owned datatype and the
 * parent/sub-variable pair keep both ends in step, with setDatatype, setVariableParent, the
 * subVariables list, eInverseAdd and eInverseRemove calling each other so that a change on either
 * side updates the other.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.logic.logicaladdress.ProfibusLinkResolver;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Profibus IM Variable</b></em>': an interface model variable of
 * the PROFIBUS configuration. Feature ids are those of the interface model's IMVariable.
 */
public class ProfibusIMVariableImpl extends PBaseObjectImpl implements ProfibusIMVariable
{
		private static final long serialVersionUID = 1L;

		/**
		 * Defaults the fields start with; eUnset restores them and eIsSet compares against them.
		 * The string and object defaults are null, so eIsSet reduces to a non-null check for those
		 * features.
		 */
		protected static final String INTERFACE_NAME_EDEFAULT = null;
		protected String interfaceName = INTERFACE_NAME_EDEFAULT;
		protected static final int ASPECT_ID_EDEFAULT = 0;
		protected int aspectID = ASPECT_ID_EDEFAULT;
		/**
		 * STANDARD is the default, so a variable explicitly set to STANDARD is reported as unset
		 * by eIsSet.
		 */
		protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;
		protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;
		protected static final String DISPLAY_NAME_EDEFAULT = null;
		protected String displayName = DISPLAY_NAME_EDEFAULT;
		protected static final Object INSTANCE_TREE_EDEFAULT = null;
		protected Object instanceTree = INSTANCE_TREE_EDEFAULT;
		/**
		 * May hold a proxy until getContainingICMInterface resolves it; setting it changes only
		 * this field and nothing on the interface side.
		 */
		protected ICMInterface containingICMInterface;
		protected static final boolean IN_LIBRARY_EDEFAULT = false;
		protected boolean inLibrary = IN_LIBRARY_EDEFAULT;
		/**
		 * Contained object: setDatatype makes this variable its container, and eInverseRemove with
		 * id 10 clears the field when the datatype is moved elsewhere.
		 */
		protected AIfaceDataType datatype;
		protected static final boolean INPUT_EDEFAULT = false;
		protected boolean input = INPUT_EDEFAULT;
		protected static final boolean OUTPUT_EDEFAULT = false;
		protected boolean output = OUTPUT_EDEFAULT;
		protected static final String PATH_EDEFAULT = null;
		protected String path = PATH_EDEFAULT;
		/**
		 * extensions and subVariables are created lazily by their getters and stay null until
		 * first access, which eIsSet counts as empty.
		 */
		protected EList<IMAbstractVariable> extensions;
		protected EList<IMAbstractVariable> subVariables;
		/**
		 * Opposite end of the parent's subVariables list; setVariableParent, the list and
		 * eInverseAdd keep both ends consistent.
		 */
		protected IMAbstractVariable variableParent;
		/**
		 * typeRef and referencedExec are one-way references that may be proxies and are resolved
		 * on get.
		 */
		protected IMVariableType typeRef;
		protected IMExecution referencedExec;
		protected ProfibusIMVariableImpl()
	{
		super();
	}

		@Override
	protected EClass eStaticClass()
	{
		return ProfibusPackage.Literals.PROFIBUS_IM_VARIABLE;
	}

		public String getInterfaceName()
	{
		return interfaceName;
	}

		public void setInterfaceName(String newInterfaceName)
	{
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					oldInterfaceName, interfaceName));
	}

		public int getAspectID()
	{
		return aspectID;
	}

		public void setAspectID(int newAspectID)
	{
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID,
					aspectID));
	}

		public Safetytype getSafetytype()
	{
		return safetytype;
	}

		public void setSafetytype(Safetytype newSafetytype)
	{
		Safetytype oldSafetytype = safetytype;
		// Null is mapped to the STANDARD default, so the field is never null.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype,
					safetytype));
	}

		public String getDisplayName()
	{
		return displayName;
	}

		public void setDisplayName(String newDisplayName)
	{
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldDisplayName, displayName));
	}

		/**
		 * Returns the stored tree without consulting the flag, so both overloads return the same
		 * object.
		 */
		public Object getInstanceTree(boolean isExpanded)
	{
		return this.instanceTree;
	}

		public Object getInstanceTree()
	{
		return getInstanceTree(true);
	}

		public void setInstanceTree(Object newInstanceTree)
	{
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldInstanceTree, instanceTree));
	}

		public ICMInterface getContainingICMInterface()
	{
		// Lazy proxy resolution: the field is replaced by the result of eResolveProxy. A RESOLVE
		// notification is sent only if that result is a different object; when the proxy can't be
		// resolved, the proxy stays in the field and nothing is sent.
		if (containingICMInterface != null && containingICMInterface.eIsProxy())
		{
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							8, oldContainingICMInterface,
							containingICMInterface));
			}
		}
		return containingICMInterface;
	}

		/**
		 * Returns the field as stored, possibly an unresolved proxy; eGet uses this when resolve
		 * is false.
		 */
		public ICMInterface basicGetContainingICMInterface()
	{
		return containingICMInterface;
	}

		/**
		 * One-way set: only this field changes, with no inverse call on either interface.
		 */
		public void setContainingICMInterface(ICMInterface newContainingICMInterface)
	{
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldContainingICMInterface,
					containingICMInterface));
	}

		public boolean isInLibrary()
	{
		return inLibrary;
	}

		public void setInLibrary(boolean newInLibrary)
	{
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldInLibrary, inLibrary));
	}

		public AIfaceDataType getDatatype()
	{
		return datatype;
	}

		/**
		 * Changes only this side and adds the SET notification to msgs instead of sending it,
		 * starting a new chain when msgs is null. Callers can then dispatch all notifications of
		 * one change together. Used by setDatatype and by eInverseRemove when another container
		 * takes the datatype.
		 */
		public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs)
	{
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					10, oldDatatype, newDatatype);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

		public void setDatatype(AIfaceDataType newDatatype)
	{
		// Identity check: assigning the object already held skips the container updates and sends
		// a SET notification whose old and new values are equal.
		if (newDatatype != datatype)
		{
			NotificationChain msgs = null;
			// The old datatype is detached from this container first, then the new one is
			// attached; its eInverseAdd also removes it from any former container.
			// EOPPOSITE_FEATURE_BASE - 10 marks this variable as the container through containment
			// feature 10, which has no opposite feature.
			if (datatype != null)
				msgs = ((InternalEObject) datatype).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			// The field is set last, and every notification queued by the three steps goes out in
			// a single dispatch.
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					newDatatype, newDatatype));
	}

		public boolean isInput()
	{
		return input;
	}

		public void setInput(boolean newInput)
	{
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInput,
					input));
	}

		public boolean isOutput()
	{
		return output;
	}

		public void setOutput(boolean newOutput)
	{
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutput,
					output));
	}

		public String getPath()
	{
		return path;
	}

		public void setPath(String newPath)
	{
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPath,
					path));
	}

		public EList<IMAbstractVariable> getExtensions()
	{
		if (extensions == null)
		{
			// One-way list: adding a variable changes neither its container nor its parent field,
			// and proxies are resolved as elements are read.
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
					14);
		}
		return extensions;
	}

		public EList<IMAbstractVariable> getSubVariables()
	{
		if (subVariables == null)
		{
			// Two-way list: 15 is this list's feature and 16 the feature on each element. Adding a
			// variable here sets its variableParent to this variable, and removing it clears that
			// field.
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
					15,
					16);
		}
		return subVariables;
	}

		public IMAbstractVariable getVariableParent()
	{
		// Same lazy resolution as getContainingICMInterface, with the RESOLVE notification sent
		// under id 16.
		if (variableParent != null && variableParent.eIsProxy())
		{
			InternalEObject oldVariableParent = (InternalEObject) variableParent;
			variableParent = (IMAbstractVariable) eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							16, oldVariableParent, variableParent));
			}
		}
		return variableParent;
	}

		public IMAbstractVariable basicGetVariableParent()
	{
		return variableParent;
	}

		/**
		 * Sets only this side and queues the notification; updating the sub-variable lists of the
		 * old and new parent is left to the caller.
		 */
		public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs)
	{
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					16, oldVariableParent, newVariableParent);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

		/**
		 * Keeps both ends in step. Example: moving v from parent A to B calls A.eInverseRemove(v,
		 * 15), which drops v from A's subVariables. It then calls B.eInverseAdd(v, 15), which
		 * appends v to B's subVariables, sets the field and dispatches all notifications together.
		 * Ids are given relative to IMAbstractVariable so that a parent of any implementing class
		 * maps them to its own feature.
		 */
		public void setVariableParent(IMAbstractVariable newVariableParent)
	{
		if (newVariableParent != variableParent)
		{
			NotificationChain msgs = null;
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this,
						15, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject) newVariableParent).eInverseAdd(this,
						15, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16,
					newVariableParent, newVariableParent));
	}

		public IMVariableType getTypeRef()
	{
		if (typeRef != null && typeRef.eIsProxy())
		{
			InternalEObject oldTypeRef = (InternalEObject) typeRef;
			typeRef = (IMVariableType) eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							17, oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

		public IMVariableType basicGetTypeRef()
	{
		return typeRef;
	}

		/**
		 * One-way set with no inverse update on the type.
		 */
		public void setTypeRef(IMVariableType newTypeRef)
	{
		IMVariableType oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17,
					oldTypeRef, typeRef));
	}

		public IMExecution getReferencedExec()
	{
		if (referencedExec != null && referencedExec.eIsProxy())
		{
			InternalEObject oldReferencedExec = (InternalEObject) referencedExec;
			referencedExec = (IMExecution) eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							18, oldReferencedExec, referencedExec));
			}
		}
		return referencedExec;
	}

		public IMExecution basicGetReferencedExec()
	{
		return referencedExec;
	}

		/**
		 * One-way set with no inverse update on the execution.
		 */
		public void setReferencedExec(IMExecution newReferencedExec)
	{
		IMExecution oldReferencedExec = referencedExec;
		referencedExec = newReferencedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18,
					oldReferencedExec, referencedExec));
	}

		/**
		 * Both complex-variable checks hand this variable to ComplexTypesUtilities and return its
		 * answer unchanged.
		 */
		public boolean isComplexVariable()
	{
		return ComplexTypesUtilities.isComplexVariable(this);
	}

		public boolean isPartOfComplexVariable()
	{
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

		/**
		 * Visiting is not supported: every call throws UnsupportedOperationException.
		 */
		public void apply(IMSwitch _interface)
	{
		throw new UnsupportedOperationException();
	}

		/**
		 * Returns null for every variable of this class.
		 */
		public String getHierarchyPath()
	{
		return null;
	}

		@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		// Reached from a sub-variable's setVariableParent with this variable as the new parent.
		// Only the list changes, through basicAdd, so no second inverse call loops back to the
		// sub-variable.
		case 15:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(otherEnd, msgs);
		case 16:
			// Reached when another variable's subVariables list adds this one. This variable first
			// leaves its current parent's list, so it sits in only one such list at a time, then
			// takes otherEnd as parent.
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this,
						15, IMAbstractVariable.class, msgs);
			return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

		@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		// Another container took the datatype: only this side is cleared, because the datatype
		// already points at its new container.
		case 10:
			return basicSetDatatype(null, msgs);
		case 15:
			// A sub-variable switched to another parent: basicRemove drops it without calling back
			// into it.
			return ((InternalEList<?>) getSubVariables()).basicRemove(otherEnd, msgs);
		case 16:
			// This variable was removed from its parent's subVariables list, so the parent field
			// is cleared without a further inverse call.
			return basicSetVariableParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

		@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 3:
			return getInterfaceName();
		case 4:
			// Primitive values such as aspectID, inLibrary, input and output are returned boxed.
			return getAspectID();
		case 5:
			return getSafetytype();
		case 6:
			return getDisplayName();
		case 7:
			return getInstanceTree();
		case 8:
			// With resolve false, the stored reference is returned even if it is a proxy; ids 16
			// to 18 follow the same rule.
			if (resolve)
				return getContainingICMInterface();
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
			if (resolve)
				return getVariableParent();
			return basicGetVariableParent();
		case 17:
			if (resolve)
				return getTypeRef();
			return basicGetTypeRef();
		case 18:
			if (resolve)
				return getReferencedExec();
			return basicGetReferencedExec();
		}
		return super.eGet(featureID, resolve, coreType);
	}

		@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		// Values arrive as Object and are cast to each feature's type. For the int and boolean
		// features, a null value throws NullPointerException on unboxing, and a value of the wrong
		// type throws ClassCastException.
		switch (featureID)
		{
		case 3:
			setInterfaceName((String) newValue);
			return;
		case 4:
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
			setDatatype((AIfaceDataType) newValue);
			return;
		case 11:
			setInput((Boolean) newValue);
			return;
		case 12:
			setOutput((Boolean) newValue);
			return;
		case 13:
			setPath((String) newValue);
			return;
		case 14:
			// List features are replaced as a whole: clear, then add the given collection.
			getExtensions().clear();
			getExtensions().addAll((Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 15:
			// For sub-variables, the clear resets the parent field of each removed variable and
			// the add sets it on each new one.
			getSubVariables().clear();
			getSubVariables().addAll((Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 16:
			setVariableParent((IMAbstractVariable) newValue);
			return;
		case 17:
			setTypeRef((IMVariableType) newValue);
			return;
		case 18:
			setReferencedExec((IMExecution) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

		@Override
	public void eUnset(int featureID)
	{
		// Restores each feature's default. For the datatype and the parent this goes through the
		// setters, so the container side and the parent's list are updated too.
		switch (featureID)
		{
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
			setDatatype((AIfaceDataType) null);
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
			setVariableParent((IMAbstractVariable) null);
			return;
		case 17:
			setTypeRef((IMVariableType) null);
			return;
		case 18:
			setReferencedExec((IMExecution) null);
			return;
		}
		super.eUnset(featureID);
	}

		@Override
	public boolean eIsSet(int featureID)
	{
		// True when a feature differs from its default. An empty or never-created list counts as
		// unset, and with null defaults the string and object checks reduce to non-null tests.
		switch (featureID)
		{
		case 3:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT
					.equals(interfaceName);
		case 4:
			return aspectID != ASPECT_ID_EDEFAULT;
		case 5:
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 6:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 7:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT
					.equals(instanceTree);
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
			return typeRef != null;
		case 18:
			return referencedExec != null;
		}
		return super.eIsSet(featureID);
	}

		@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
	{
		// IMVisitable and IAdaptable contribute no features to this class, so -1 reports that no
		// matching feature id exists; the derived lookup below does the same.
		if (baseClass == IMVisitable.class)
		{
			return -1;
		}
		if (baseClass == IAdaptable.class)
		{
			return -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

		@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
	{
		if (baseClass == IMVisitable.class)
		{
			return -1;
		}
		if (baseClass == IAdaptable.class)
		{
			return -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

		@Override
	public String toString()
	{
		// For a proxy, only the base text is returned.
		if (eIsProxy())
			return super.toString();

		// Only attribute values are appended; references and lists are left out.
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
		result.append(')');
		return result.toString();
	}

		/**
	 * The variable's device link, as the PROFIBUS link resolver writes it; null where none can be
	 * built.
	 */
	public Link getLink()
	{
		// The address is recomputed on every call and not cached.
		String logicalAddress = ProfibusLinkResolver.convertToLinkAddress(this);
		return logicalAddress == null ? null : new Link(logicalAddress);
	}

	/**
	 * No adapters are offered: every adapter class yields null.
	 */
	public Object getAdapter(Class adapter)
	{
		return null;
	}

} //ProfibusIMVariableImpl
