/*
 * Implements an EMF model object for an io point that also carries interface and variable data,
 * keeping each feature in a field and sending a notification from each setter when adapters are
 * attached. Reflective access comes by feature ID: eGet, eSet, eUnset and eIsSet switch on IDs 6
 * to 22 and pass lower IDs to PObjectImpl, while eBaseStructuralFeatureID and
 * eDerivedStructuralFeatureID translate those IDs to and from the IDs of the implemented
 * interfaces. Sub variables and variable parent form a two-way pair, so setVariableParent,
 * eInverseAdd and eInverseRemove update both ends within one notification chain. The datatype and
 * the nested io points are contained objects, and the single-valued references may be stored as
 * proxies that are resolved when first read.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Model object for an io point that is also an interface variable. It holds interface variable features 6
 * to 21 and a containment list of nested io points at 22. Lower
 * feature IDs belong to PObjectImpl and reach it through the super calls in each switch.
 */
public class EthipIOPointImpl extends PObjectImpl implements EthipIOPoint {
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
     * sub variables
     * @see #getSubVariables()
     */
	protected EList<IMAbstractVariable> subVariables;

	/**
     * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' reference.
     * parent variable
     * @see #getVariableParent()
     */
	protected IMAbstractVariable variableParent;

	/**
     * The cached value of the '{@link #getReferencedExec() <em>Referenced Exec</em>}' reference.
     * @see #getReferencedExec()
     */
	protected IMExecution referencedExec;

	/**
     * The cached value of the '{@link #getIoPoints() <em>Io Points</em>}' containment reference list.
     * @see #getIoPoints()
     */
	protected EList<EthipIOPoint> ioPoints;

	/**
	 * Leaves every field at its declared default: null strings, object, references and lists,
	 * aspectID 0, false flags and safetytype STANDARD.
	 */
	protected EthipIOPointImpl() {
        super();
    }

	@Override
    protected EClass eStaticClass() {
        // The feature IDs 6 to 22 used in every switch here must match the feature order of this
        // EClass. Reordering features in the package means renumbering all of them.
        return EthipPackage.Literals.ETHIP_IO_POINT;
    }

	public String getInterfaceName() {
        return interfaceName;
    }

	/**
	 * Captures the old value before assigning so the SET notification carries both; it fires even
	 * when the new value equals the old one, since no comparison is made. The other plain
	 * attribute setters follow the same pattern with their own feature ID.
	 */
	public void setInterfaceName(String newInterfaceName) {
        String oldInterfaceName = interfaceName;
        interfaceName = newInterfaceName;
        // eNotificationRequired is false when no adapters listen, so the notification object is
        // built only when it will be delivered.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldInterfaceName, interfaceName));
    }

	/**
	 * Ignores expandArrays and returns null whatever the instanceTree field holds; only the
	 * no-argument getInstanceTree returns the stored value.
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return null;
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

	public Safetytype getSafetytype() {
        return safetytype;
    }

	@Override
	public void setSafetytype(Safetytype newSafetytype) {
        Safetytype oldSafetytype = safetytype;
        // A null argument is stored as STANDARD, so the field is never null after this setter, and
        // the notification then reports STANDARD as the new value rather than null.
        safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSafetytype, safetytype));
    }

	public String getDisplayName() {
        return displayName;
    }

	public void setDisplayName(String newDisplayName) {
        String oldDisplayName = displayName;
        displayName = newDisplayName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDisplayName, displayName));
    }

	public Object getInstanceTree() {
        return instanceTree;
    }

	public void setInstanceTree(Object newInstanceTree) {
        Object oldInstanceTree = instanceTree;
        instanceTree = newInstanceTree;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldInstanceTree, instanceTree));
    }

	public boolean isInLibrary() {
        return inLibrary;
    }

	/**
	 * Notifies with ID 12 rather than 11 because 11 is the containingICMInterface reference, which
	 * lies between instanceTree and inLibrary in the feature order.
	 */
	public void setInLibrary(boolean newInLibrary) {
        boolean oldInLibrary = inLibrary;
        inLibrary = newInLibrary;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldInLibrary, inLibrary));
    }

	public AIfaceDataType getDatatype() {
        return datatype;
    }

	/**
	 * Sets the field and queues a SET notification on msgs without touching the containment link
	 * of either datatype; setDatatype and eInverseRemove handle that part and then call this.
	 * Returns msgs, or the new notification when msgs was null, so the caller dispatches once.
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
        AIfaceDataType oldDatatype = datatype;
        datatype = newDatatype;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldDatatype, newDatatype);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

	@Override
	public void setDatatype(AIfaceDataType newDatatype) {
        // Compares by identity. For a different object it detaches the old datatype, attaches the
        // new one and stores it, gathering all notifications into one chain; passing the current
        // datatype again only sends a SET whose old and new values are the same object.
        if (newDatatype != datatype) {
            NotificationChain msgs = null;
            // -14 is EOPPOSITE_FEATURE_BASE (-1) minus 13, the form EMF uses for a containment
            // without an opposite feature; it tells the datatype which feature of this object held
            // it.
            if (datatype != null)
                msgs = ((InternalEObject)datatype).eInverseRemove(this, -14, null, msgs);
            // Attaching the new datatype also takes it out of any container it had before, with
            // those notifications added to the same chain.
            if (newDatatype != null)
                msgs = ((InternalEObject)newDatatype).eInverseAdd(this, -14, null, msgs);
            msgs = basicSetDatatype(newDatatype, msgs);
            // Dispatching last means listeners see the removal, the addition and the field change
            // only after all three are in place.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, newDatatype, newDatatype));
    }

	public boolean isInput() {
        return input;
    }

	@Override
	public void setInput(boolean newInput) {
        boolean oldInput = input;
        input = newInput;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldInput, input));
    }

	public boolean isOutput() {
        return output;
    }

	@Override
	public void setOutput(boolean newOutput) {
        boolean oldOutput = output;
        output = newOutput;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldOutput, output));
    }

	public String getPath() {
        return path;
    }

	public void setPath(String newPath) {
        String oldPath = path;
        path = newPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldPath, path));
    }

	@Override
	public EList<IMAbstractVariable> getExtensions() {
        if (extensions == null) {
            // Created on first access. Feature 17 is a one-way reference list, so adding here
            // changes nothing on the added variables, and an object already present is not added
            // twice.
            extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 17);
        }
        return extensions;
    }

	@Override
	public EList<IMAbstractVariable> getSubVariables() {
        if (subVariables == null) {
            // inverse end is the variable parent feature of IMAbstractVariable
            subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 18, 16);
        }
        return subVariables;
    }

	public IMAbstractVariable getVariableParent() {
        // A stored proxy is replaced by the resolved object on first read; if resolution fails,
        // eResolveProxy hands back the proxy itself, so the field is unchanged and no RESOLVE is
        // sent.
        if (variableParent != null && variableParent.eIsProxy()) {
            InternalEObject oldVariableParent = (InternalEObject)variableParent;
            variableParent = (IMAbstractVariable)eResolveProxy(oldVariableParent);
            // A different object means the proxy really resolved, which listeners learn as
            // RESOLVE, not SET.
            if (variableParent != oldVariableParent) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldVariableParent, variableParent));
            }
        }
        return variableParent;
    }

	/**
	 * Returns the field as stored, possibly an unresolved proxy; eGet uses this when resolve is
	 * false.
	 */
	public IMAbstractVariable basicGetVariableParent() {
        return variableParent;
    }

	/**
	 * Only sets the field and queues the notification; the parent's sub variables list is not
	 * touched here. setVariableParent and eInverseAdd keep the two ends in step around this call.
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
        IMAbstractVariable oldVariableParent = variableParent;
        variableParent = newVariableParent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldVariableParent, newVariableParent);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

	@Override
	public void setVariableParent(IMAbstractVariable newVariableParent) {
        // Moving from parent A to parent B: A drops this from its sub variables, B adds it, then
        // the field changes, and one dispatch sends every queued notification. Passing the current
        // parent again changes nothing and sends only a touch notification.
        if (newVariableParent != variableParent) {
            NotificationChain msgs = null;
            // 15 is the sub variables feature of IMAbstractVariable
            if (variableParent != null)
                msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
            if (newVariableParent != null)
                msgs = ((InternalEObject)newVariableParent).eInverseAdd(this, 15, IMAbstractVariable.class, msgs);
            msgs = basicSetVariableParent(newVariableParent, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, newVariableParent, newVariableParent));
    }

	/**
	 * Resolves a proxy on read the same way getVariableParent does, reporting RESOLVE with ID 21.
	 */
	public IMExecution getReferencedExec() {
        if (referencedExec != null && referencedExec.eIsProxy()) {
            InternalEObject oldReferencedExec = (InternalEObject)referencedExec;
            referencedExec = (IMExecution)eResolveProxy(oldReferencedExec);
            if (referencedExec != oldReferencedExec) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldReferencedExec, referencedExec));
            }
        }
        return referencedExec;
    }

	public IMExecution basicGetReferencedExec() {
        return referencedExec;
    }

	/**
	 * One-way reference: no inverse call is made, so the execution object is not told about this
	 * variable, and the value is stored even if it is a proxy.
	 */
	public void setReferencedExec(IMExecution newReferencedExec) {
        IMExecution oldReferencedExec = referencedExec;
        referencedExec = newReferencedExec;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldReferencedExec, referencedExec));
    }

	@Override
	public EList<EthipIOPoint> getIoPoints() {
        if (ioPoints == null) {
            // Nested points are owned by this one: adding a point makes this its container and
            // removes it from any earlier container. A point leaving from its own side arrives in
            // eInverseRemove case 22.
            ioPoints = new EObjectContainmentEList<EthipIOPoint>(EthipIOPoint.class, this, 22);
        }
        return ioPoints;
    }

	/**
	 * The answer comes wholly from ComplexTypesUtilities, given this object; nothing is cached
	 * here.
	 */
	public boolean isComplexVariable() {
        return ComplexTypesUtilities.isComplexVariable(this);
    }

	/**
	 * Also delegated to ComplexTypesUtilities with this object, so the result can change as the
	 * surrounding model changes.
	 */
	public boolean isPartOfComplexVariable() {
        return ComplexTypesUtilities.isPartOfComplexVariable(this);
    }


    /**
     * The interface this variable belongs to (IMInterface feature 8, local 11). A one-way
     * reference, resolved lazily like getReferencedExec.
     */
    protected ICMInterface containingICMInterface;

    public ICMInterface getContainingICMInterface() {
        if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
            InternalEObject oldContainingICMInterface = (InternalEObject)containingICMInterface;
            containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);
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

    /**
     * Stores without any inverse call and notifies with ID 11, the same ID that eGet, eSet, eUnset
     * and eIsSet use for this reference.
     */
    public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
        ICMInterface oldContainingICMInterface = containingICMInterface;
        containingICMInterface = newContainingICMInterface;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldContainingICMInterface, containingICMInterface));
    }

    /**
     * The variable type (IMVariable feature 17, local 20). A one-way reference, resolved lazily
     * like getReferencedExec.
     */
    protected IMVariableType typeRef;

    public IMVariableType getTypeRef() {
        if (typeRef != null && typeRef.eIsProxy()) {
            InternalEObject oldTypeRef = (InternalEObject)typeRef;
            typeRef = (IMVariableType)eResolveProxy(oldTypeRef);
            if (typeRef != oldTypeRef) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldTypeRef, typeRef));
            }
        }
        return typeRef;
    }

    public IMVariableType basicGetTypeRef() {
        return typeRef;
    }

    /**
     * Like setReferencedExec, a plain store with a SET notification on ID 20 and no inverse update
     * on the type.
     */
    public void setTypeRef(IMVariableType newTypeRef) {
        IMVariableType oldTypeRef = typeRef;
        typeRef = newTypeRef;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldTypeRef, typeRef));
    }

	public Link getLink() {
        // Looks the link up on every call with no caching: the project manager maps this object's
        // getProject result to its project, and the link service answers for that project and this
        // object.
        return GetLinkForIMInterfaceService.getInstance().getLink(PlatformLogicPlugin.getProjectManager().getPasProject(this.getProject()), this);
    }

	public void apply(IMSwitch visitor) {
        // Visitors cannot dispatch on this type; any call fails with UnsupportedOperationException
        // whatever visitor is passed.
        throw new UnsupportedOperationException();
    }

	@Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called by the other end of a two-way reference when that end links to this object, so
        // each case updates only this side.
        switch (featureID) {
            case 18:
                // basicAdd adds without calling eInverseAdd back on otherEnd, which has already
                // linked itself; a plain add would bounce the update back to it.
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
            case 19:
                // The old parent must first drop this from its sub variables, or this would stay
                // in two parents' lists while pointing to only one.
                if (variableParent != null)
                    msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
                return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
        }
        // Any other ID goes to the superclass unchanged.
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

	@Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called when the other end breaks the link: 13 and 22 clear this side when a contained
        // datatype or nested io point leaves, 18 and 19 serve the sub variable and parent pair.
        switch (featureID) {
            case 13:
                return basicSetDatatype(null, msgs);
            case 18:
                // basicRemove takes the variable out without calling back into it, since it is
                // already detaching itself.
                return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);
            case 19:
                // Clears only the field; the old parent has already removed this from its own
                // list.
                return basicSetVariableParent(null, msgs);
            case 22:
                return ((InternalEList<?>)getIoPoints()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Maps each ID to its getter: primitive values come back boxed, lists come back as the
        // live lazily created EList, and coreType plays no part in these cases.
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
                // For the four single references, resolve picks between the resolving getter and
                // the basicGet form that may return a proxy.
                if (resolve) return getContainingICMInterface();
                return basicGetContainingICMInterface();
            case 12:
                return isInLibrary();
            case 13:
                return getDatatype();
            case 14:
                return isInput();
            case 15:
                return isOutput();
            case 16:
                return getPath();
            case 17:
                return getExtensions();
            case 18:
                return getSubVariables();
            case 19:
                if (resolve) return getVariableParent();
                return basicGetVariableParent();
            case 20:
                if (resolve) return getTypeRef();
                return basicGetTypeRef();
            case 21:
                if (resolve) return getReferencedExec();
                return basicGetReferencedExec();
            case 22:
                return getIoPoints();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	@SuppressWarnings("unchecked")
	@Override
    public void eSet(int featureID, Object newValue) {
        // Each ID goes through the matching setter, so notifications and inverse updates happen as
        // they would from a direct call.
        switch (featureID) {
            case 6:
                setInterfaceName((String)newValue);
                return;
            case 7:
                // The value must be a non-null Integer, as must the Boolean values for 12, 14 and
                // 15; unboxing null throws NullPointerException.
                setAspectID((Integer)newValue);
                return;
            case 8:
                // A null value becomes STANDARD inside setSafetytype.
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
                setInLibrary((Boolean)newValue);
                return;
            case 13:
                // Goes through setDatatype, so a datatype already contained elsewhere is moved
                // here.
                setDatatype((AIfaceDataType)newValue);
                return;
            case 14:
                setInput((Boolean)newValue);
                return;
            case 15:
                setOutput((Boolean)newValue);
                return;
            case 16:
                setPath((String)newValue);
                return;
            case 17:
                // Replaces the whole list by clear then addAll, so newValue must be a Collection;
                // each change reaches listeners through the list.
                getExtensions().clear();
                getExtensions().addAll((Collection<? extends IMAbstractVariable>)newValue);
                return;
            case 18:
                // Clearing removes this as parent of each old sub variable, and addAll sets it on
                // each new one, through the list's inverse feature 16.
                getSubVariables().clear();
                getSubVariables().addAll((Collection<? extends IMAbstractVariable>)newValue);
                return;
            case 19:
                setVariableParent((IMAbstractVariable)newValue);
                return;
            case 20:
                setTypeRef((IMVariableType)newValue);
                return;
            case 21:
                setReferencedExec((IMExecution)newValue);
                return;
            case 22:
                // Cleared points lose this as container; added ones are moved in from wherever
                // they were contained.
                getIoPoints().clear();
                getIoPoints().addAll((Collection<? extends EthipIOPoint>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
    public void eUnset(int featureID) {
        // Restores each feature to its default through the setters, so an unset fires the same
        // notifications and inverse updates as a set.
        switch (featureID) {
            case 6:
                setInterfaceName(INTERFACE_NAME_EDEFAULT);
                return;
            case 7:
                setAspectID(ASPECT_ID_EDEFAULT);
                return;
            case 8:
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
                // Detaches the contained datatype and leaves the field null, which eIsSet(13)
                // reports as unset.
                setDatatype((AIfaceDataType)null);
                return;
            case 14:
                setInput(INPUT_EDEFAULT);
                return;
            case 15:
                setOutput(OUTPUT_EDEFAULT);
                return;
            case 16:
                setPath(PATH_EDEFAULT);
                return;
            case 17:
                // Lists are unset by emptying them; the list object remains, and eIsSet reads an
                // empty list as unset.
                getExtensions().clear();
                return;
            case 18:
                getSubVariables().clear();
                return;
            case 19:
                setVariableParent((IMAbstractVariable)null);
                return;
            case 20:
                setTypeRef((IMVariableType)null);
                return;
            case 21:
                setReferencedExec((IMExecution)null);
                return;
            case 22:
                getIoPoints().clear();
                return;
        }
        super.eUnset(featureID);
    }

	@Override
    public boolean eIsSet(int featureID) {
        // A feature counts as set when its value differs from the default, not when it has ever
        // been assigned.
        switch (featureID) {
            case 6:
                // The default is null, so the first branch applies: any non-null interface name
                // counts as set.
                return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
            case 7:
                return aspectID != ASPECT_ID_EDEFAULT;
            case 8:
                // Explicitly setting STANDARD, the default, still reads as unset here, and so does
                // a null passed to setSafetytype.
                return safetytype != SAFETYTYPE_EDEFAULT;
            case 9:
                return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
            case 10:
                return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
            case 11:
                return containingICMInterface != null;
            case 12:
                return inLibrary != IN_LIBRARY_EDEFAULT;
            case 13:
                return datatype != null;
            case 14:
                return input != INPUT_EDEFAULT;
            case 15:
                return output != OUTPUT_EDEFAULT;
            case 16:
                return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
            case 17:
                // A list never accessed is still null and an emptied list reads the same, so both
                // count as unset.
                return extensions != null && !extensions.isEmpty();
            case 18:
                return subVariables != null && !subVariables.isEmpty();
            case 19:
                return variableParent != null;
            case 20:
                return typeRef != null;
            case 21:
                return referencedExec != null;
            case 22:
                return ioPoints != null && !ioPoints.isEmpty();
        }
        return super.eIsSet(featureID);
    }

	/**
	 * Translates a feature ID of this class into the ID of the same feature in one of its
	 * interfaces, or -1 when that interface does not declare it. IDs 6 to 21 sit three above their
	 * IMInterface, IMAbstractVariable and IMVariable IDs. For
	 * example, subVariables is 18 here and 15 in IMAbstractVariable, the number setVariableParent
	 * passes to the other end. Base classes not listed go to the superclass.
	 */
	@Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // IMVisitable and ILinkable map none of this class's features, so every ID gives -1 for
        // them.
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
                // Example: interfaceName is 6 here and 3 in IMInterface; inLibrary is 12 here and
                // 9 there.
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
        if (baseClass == IMAbstractVariable.class) {
            switch (derivedFeatureID) {
                case 13: return 10;
                case 14: return 11;
                case 15: return 12;
                case 16: return 13;
                case 17: return 14;
                case 18: return 15;
                case 19: return 16;
                default: return -1;
            }
        }
        if (baseClass == IMVariable.class) {
            switch (derivedFeatureID) {
                case 20: return 17;
                case 21: return 18;
                default: return -1;
            }
        }
        // EthipIMVariable maps none of these features, so every ID gives -1 for it.
        if (baseClass == EthipIMVariable.class) {
            switch (derivedFeatureID) {
                default: return -1;
            }
        }
        // Base classes not tested above, such as PObjectImpl's own types, are resolved by the
        // superclass.
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

	/**
	 * Inverse of eBaseStructuralFeatureID: for each base class the mapped pairs read backwards, so
	 * the two tables must change together. IMInterface 8, for instance, gives 11 here.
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
        if (baseClass == IMAbstractVariable.class) {
            switch (baseFeatureID) {
                case 10: return 13;
                case 11: return 14;
                case 12: return 15;
                case 13: return 16;
                case 14: return 17;
                case 15: return 18;
                case 16: return 19;
                default: return -1;
            }
        }
        // IMVariable 17 and 18 become typeRef 20 and referencedExec 21; other IMVariable IDs give
        // -1.
        if (baseClass == IMVariable.class) {
            switch (baseFeatureID) {
                case 17: return 20;
                case 18: return 21;
                default: return -1;
            }
        }
        if (baseClass == EthipIMVariable.class) {
            switch (baseFeatureID) {
                default: return -1;
            }
        }
        // Other base classes fall through to the superclass mapping.
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

	@Override
    public String toString() {
        // A proxy prints only the superclass text, without the attribute list.
        if (eIsProxy()) return super.toString();

        // Only attribute fields are appended, read directly; datatype, the references and the
        // lists are left out, so printing resolves no proxies and does not walk nested io points.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (interfaceName: "); //$NON-NLS-1$
        result.append(interfaceName);
        result.append(", aspectID: "); //$NON-NLS-1$
        result.append(aspectID);
        result.append(", safetytype: "); //$NON-NLS-1$
        result.append(safetytype);
        result.append(", displayName: "); //$NON-NLS-1$
        result.append(displayName);
        result.append(", instanceTree: "); //$NON-NLS-1$
        result.append(instanceTree);
        result.append(", inLibrary: "); //$NON-NLS-1$
        result.append(inLibrary);
        result.append(", input: "); //$NON-NLS-1$
        result.append(input);
        result.append(", output: "); //$NON-NLS-1$
        result.append(output);
        result.append(", path: "); //$NON-NLS-1$
        result.append(path);
        result.append(')');
        return result.toString();
    }

} //EthipIOPointImpl
