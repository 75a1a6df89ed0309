package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.RemedyList;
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
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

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
 * An implementation of the model object '<em><b>Diagnostic Information</b></em>'.
 * <!-- begin-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getInterfaceName
 * <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getAspectID
 * <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getSafetytype
 * <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getDisplayName
 * <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getInstanceTree
 * <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getContainingICMInterface
 * <em>Containing ICM Interface</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#isInLibrary
 * <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getDatatype
 * <em>Datatype</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#isInput
 * <em>Input</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#isOutput
 * <em>Output</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getPath
 * <em>Path</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getExtensions
 * <em>Extensions</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getSubVariables
 * <em>Sub Variables</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getVariableParent
 * <em>Variable Parent</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getTypeRef
 * <em>Type Ref</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getReferencedExec
 * <em>Referenced Exec</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getLongText
 * <em>Long Text</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getShortText
 * <em>Short Text</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getRemedyList
 * <em>Remedy List</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getPriority
 * <em>Priority</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getResponsibility
 * <em>Responsibility</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getScope
 * <em>Scope</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getComment
 * <em>Comment</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getMessageSSPID
 * <em>Message SSPID</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getMessageID
 * <em>Message ID</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getSuppressionTime
 * <em>Suppression Time</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl#getLocationInformation
 * <em>Location Information</em>}</li>
 * </ul>
 * <!-- end-user-doc -->
 * @generated
 */
public class DiagnosticInformationImpl extends PBaseObjectImpl implements DiagnosticInformation {
	private static final long serialVersionUID = 1L;
	protected static final String INTERFACE_NAME_EDEFAULT = null;
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;
	protected static final int ASPECT_ID_EDEFAULT = 0;
	protected int aspectID = ASPECT_ID_EDEFAULT;
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;
	protected static final String DISPLAY_NAME_EDEFAULT = null;
	protected String displayName = DISPLAY_NAME_EDEFAULT;
	protected static final Object INSTANCE_TREE_EDEFAULT = null;
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;
	protected ICMInterface containingICMInterface;
	protected static final boolean IN_LIBRARY_EDEFAULT = false;
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;
	protected AIfaceDataType datatype;
	protected static final boolean INPUT_EDEFAULT = false;
	protected boolean input = INPUT_EDEFAULT;
	protected static final boolean OUTPUT_EDEFAULT = false;
	protected boolean output = OUTPUT_EDEFAULT;
	protected static final String PATH_EDEFAULT = null;
	protected String path = PATH_EDEFAULT;
	protected EList<IMAbstractVariable> extensions;
	protected EList<IMAbstractVariable> subVariables;
	protected IMAbstractVariable variableParent;
	protected IMVariableType typeRef;
	protected IMExecution referencedExec;
	protected static final String LONG_TEXT_EDEFAULT = null;
	protected String longText = LONG_TEXT_EDEFAULT;
	protected static final String SHORT_TEXT_EDEFAULT = null;
	protected String shortText = SHORT_TEXT_EDEFAULT;
	protected RemedyList remedyList;
	protected PSRListItem priority;
	protected PSRListItem responsibility;
	protected PSRListItem scope;
	protected static final String COMMENT_EDEFAULT = "";
	protected String comment = COMMENT_EDEFAULT;
	protected static final String MESSAGE_SSPID_EDEFAULT = "";
	protected String messageSSPID = MESSAGE_SSPID_EDEFAULT;
	protected static final String MESSAGE_ID_EDEFAULT = "";
	protected String messageID = MESSAGE_ID_EDEFAULT;
	protected static final double SUPPRESSION_TIME_EDEFAULT = 0.0;
	protected double suppressionTime = SUPPRESSION_TIME_EDEFAULT;
	protected LocationInformation locationInformation;

	/**
	 * The cached value of the '{@link #getInstancePath() <em>Instance Path</em>}' reference list.
	 * @generated
	 */
	protected EList<IMInterface> instancePath;

	protected static final String INSTANCE_PATH_AS_STRING_EDEFAULT = null;

	protected String instancePathAsString = INSTANCE_PATH_AS_STRING_EDEFAULT;

	/**
	 * @generated
	 */
	public EList<IMInterface> getInstancePath() {
		if (instancePath == null) {
			instancePath = new EObjectResolvingEList<IMInterface>(IMInterface.class, this, 30);
		}
		return instancePath;
	}

	/**
	 * @generated
	 */
	public String getInstancePathAsString() {
		return instancePathAsString;
	}

	/**
	 * @generated
	 */
	public void setInstancePathAsString(String newInstancePathAsString) {
		String oldInstancePathAsString = instancePathAsString;
		instancePathAsString = newInstancePathAsString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldInstancePathAsString, instancePathAsString));
	}

	/**
	 * The instance paths of this model (the instance tree's, root first, see getInstancePath) end
	 * at the instance of the diagnostic's POU, so no target lies under the path's first interface.
	 */
	public boolean isUnderlyingTargetPOU() {
		return false;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DiagnosticInformationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName, interfaceName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getAspectID() {
		return aspectID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Safetytype getSafetytype() {
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object getInstanceTree() {
		return instanceTree;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree, instanceTree));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ICMInterface getContainingICMInterface() {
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

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldContainingICMInterface, containingICMInterface));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isInLibrary() {
		return inLibrary;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public AIfaceDataType getDatatype() {
		return datatype;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldDatatype, newDatatype);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDatatype(AIfaceDataType newDatatype) {
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject)datatype).eInverseRemove(this, -11, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject)newDatatype).eInverseAdd(this, -11, null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newDatatype, newDatatype));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isInput() {
		return input;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setInput(boolean newInput) {
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInput, input));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isOutput() {
		return output;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setOutput(boolean newOutput) {
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutput, output));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getPath() {
		return path;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPath, path));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<IMAbstractVariable> getSubVariables() {
		if (subVariables == null) {
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 15, 16);
		}
		return subVariables;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IMAbstractVariable getVariableParent() {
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
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IMAbstractVariable basicGetVariableParent() {
		return variableParent;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldVariableParent, newVariableParent);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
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

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IMVariableType getTypeRef() {
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject)typeRef;
			typeRef = (IMVariableType)eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IMVariableType basicGetTypeRef() {
		return typeRef;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTypeRef(IMVariableType newTypeRef) {
		IMVariableType oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldTypeRef, typeRef));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IMExecution getReferencedExec() {
		if (referencedExec != null && referencedExec.eIsProxy()) {
			InternalEObject oldReferencedExec = (InternalEObject)referencedExec;
			referencedExec = (IMExecution)eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 18, oldReferencedExec, referencedExec));
			}
		}
		return referencedExec;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IMExecution basicGetReferencedExec() {
		return referencedExec;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setReferencedExec(IMExecution newReferencedExec) {
		IMExecution oldReferencedExec = referencedExec;
		referencedExec = newReferencedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldReferencedExec, referencedExec));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getLongText() {
		return longText;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setLongText(String newLongText) {
		String oldLongText = longText;
		longText = newLongText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldLongText, longText));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PSRListItem getPriority() {
		return priority;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetPriority(PSRListItem newPriority, NotificationChain msgs) {
		PSRListItem oldPriority = priority;
		priority = newPriority;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 22, oldPriority, newPriority);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPriority(PSRListItem newPriority) {
		if (newPriority != priority) {
			NotificationChain msgs = null;
			if (priority != null)
				msgs = ((InternalEObject)priority).eInverseRemove(this, -23, null, msgs);
			if (newPriority != null)
				msgs = ((InternalEObject)newPriority).eInverseAdd(this, -23, null, msgs);
			msgs = basicSetPriority(newPriority, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newPriority, newPriority));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PSRListItem getScope() {
		return scope;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetScope(PSRListItem newScope, NotificationChain msgs) {
		PSRListItem oldScope = scope;
		scope = newScope;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24, oldScope, newScope);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setScope(PSRListItem newScope) {
		if (newScope != scope) {
			NotificationChain msgs = null;
			if (scope != null)
				msgs = ((InternalEObject)scope).eInverseRemove(this, -25, null, msgs);
			if (newScope != null)
				msgs = ((InternalEObject)newScope).eInverseAdd(this, -25, null, msgs);
			msgs = basicSetScope(newScope, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newScope, newScope));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldComment, comment));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getMessageSSPID() {
		return messageSSPID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setMessageSSPID(String newMessageSSPID) {
		String oldMessageSSPID = messageSSPID;
		messageSSPID = newMessageSSPID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldMessageSSPID, messageSSPID));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getMessageID() {
		return messageID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setMessageID(String newMessageID) {
		String oldMessageID = messageID;
		messageID = newMessageID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldMessageID, messageID));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public double getSuppressionTime() {
		return suppressionTime;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSuppressionTime(double newSuppressionTime) {
		double oldSuppressionTime = suppressionTime;
		suppressionTime = newSuppressionTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldSuppressionTime, suppressionTime));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public LocationInformation getLocationInformation() {
		return locationInformation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetLocationInformation(LocationInformation newLocationInformation, NotificationChain msgs) {
		LocationInformation oldLocationInformation = locationInformation;
		locationInformation = newLocationInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 29, oldLocationInformation, newLocationInformation);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setLocationInformation(LocationInformation newLocationInformation) {
		if (newLocationInformation != locationInformation) {
			NotificationChain msgs = null;
			if (locationInformation != null)
				msgs = ((InternalEObject)locationInformation).eInverseRemove(this, -30, null, msgs);
			if (newLocationInformation != null)
				msgs = ((InternalEObject)newLocationInformation).eInverseAdd(this, -30, null, msgs);
			msgs = basicSetLocationInformation(newLocationInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, newLocationInformation, newLocationInformation));
	}

	/**
	 * Not supported by a diagnostic information.
	 * 
	 * @see IMVariable#isComplexVariable()
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public boolean isComplexVariable() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported by a diagnostic information.
	 * 
	 * @see IMVariable#isPartOfComplexVariable()
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public boolean isPartOfComplexVariable() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported by a diagnostic information.
	 * 
	 * @see ILinkable#getLink()
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public Link getLink() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported by a diagnostic information.
	 * 
	 * @see IMVisitable#apply(IMSwitch)
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public void apply(IMSwitch visitor) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Always returns null.
	 * 
	 * @param expandArrays
	 *            ignored
	 * @return null
	 */
	@Override
	public Object getInstanceTree(boolean expandArrays) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 15:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
			case 16:
				if (variableParent != null)
					msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
				return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getShortText() {
		return shortText;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setShortText(String newShortText) {
		String oldShortText = shortText;
		shortText = newShortText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldShortText, shortText));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public RemedyList getRemedyList() {
		return remedyList;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetRemedyList(RemedyList newRemedyList, NotificationChain msgs) {
		RemedyList oldRemedyList = remedyList;
		remedyList = newRemedyList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 21, oldRemedyList, newRemedyList);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setRemedyList(RemedyList newRemedyList) {
		if (newRemedyList != remedyList) {
			NotificationChain msgs = null;
			if (remedyList != null)
				msgs = ((InternalEObject)remedyList).eInverseRemove(this, -22, null, msgs);
			if (newRemedyList != null)
				msgs = ((InternalEObject)newRemedyList).eInverseAdd(this, -22, null, msgs);
			msgs = basicSetRemedyList(newRemedyList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newRemedyList, newRemedyList));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public PSRListItem getResponsibility() {
		return responsibility;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetResponsibility(PSRListItem newResponsibility, NotificationChain msgs) {
		PSRListItem oldResponsibility = responsibility;
		responsibility = newResponsibility;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 23, oldResponsibility, newResponsibility);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setResponsibility(PSRListItem newResponsibility) {
		if (newResponsibility != responsibility) {
			NotificationChain msgs = null;
			if (responsibility != null)
				msgs = ((InternalEObject)responsibility).eInverseRemove(this, -24, null, msgs);
			if (newResponsibility != null)
				msgs = ((InternalEObject)newResponsibility).eInverseAdd(this, -24, null, msgs);
			msgs = basicSetResponsibility(newResponsibility, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, newResponsibility, newResponsibility));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return basicSetDatatype(null, msgs);
			case 15:
				return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);
			case 16:
				return basicSetVariableParent(null, msgs);
			case 21:
				return basicSetRemedyList(null, msgs);
			case 22:
				return basicSetPriority(null, msgs);
			case 23:
				return basicSetResponsibility(null, msgs);
			case 24:
				return basicSetScope(null, msgs);
			case 29:
				return basicSetLocationInformation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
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
				if (resolve) return getTypeRef();
				return basicGetTypeRef();
			case 18:
				if (resolve) return getReferencedExec();
				return basicGetReferencedExec();
			case 19:
				return getLongText();
			case 20:
				return getShortText();
			case 21:
				return getRemedyList();
			case 22:
				return getPriority();
			case 23:
				return getResponsibility();
			case 24:
				return getScope();
			case 25:
				return getComment();
			case 26:
				return getMessageSSPID();
			case 27:
				return getMessageID();
			case 28:
				return getSuppressionTime();
			case 29:
				return getLocationInformation();
			case 30:
				return getInstancePath();
			case 31:
				return getInstancePathAsString();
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
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setInterfaceName((String)newValue);
				return;
			case 4:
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
				setTypeRef((IMVariableType)newValue);
				return;
			case 18:
				setReferencedExec((IMExecution)newValue);
				return;
			case 19:
				setLongText((String)newValue);
				return;
			case 20:
				setShortText((String)newValue);
				return;
			case 21:
				setRemedyList((RemedyList)newValue);
				return;
			case 22:
				setPriority((PSRListItem)newValue);
				return;
			case 23:
				setResponsibility((PSRListItem)newValue);
				return;
			case 24:
				setScope((PSRListItem)newValue);
				return;
			case 25:
				setComment((String)newValue);
				return;
			case 26:
				setMessageSSPID((String)newValue);
				return;
			case 27:
				setMessageID((String)newValue);
				return;
			case 28:
				setSuppressionTime((Double)newValue);
				return;
			case 29:
				setLocationInformation((LocationInformation)newValue);
				return;
			case 30:
				getInstancePath().clear();
				getInstancePath().addAll((Collection<? extends IMInterface>)newValue);
				return;
			case 31:
				setInstancePathAsString((String)newValue);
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
				setTypeRef((IMVariableType)null);
				return;
			case 18:
				setReferencedExec((IMExecution)null);
				return;
			case 19:
				setLongText(LONG_TEXT_EDEFAULT);
				return;
			case 20:
				setShortText(SHORT_TEXT_EDEFAULT);
				return;
			case 21:
				setRemedyList((RemedyList)null);
				return;
			case 22:
				setPriority((PSRListItem)null);
				return;
			case 23:
				setResponsibility((PSRListItem)null);
				return;
			case 24:
				setScope((PSRListItem)null);
				return;
			case 25:
				setComment(COMMENT_EDEFAULT);
				return;
			case 26:
				setMessageSSPID(MESSAGE_SSPID_EDEFAULT);
				return;
			case 27:
				setMessageID(MESSAGE_ID_EDEFAULT);
				return;
			case 28:
				setSuppressionTime(SUPPRESSION_TIME_EDEFAULT);
				return;
			case 29:
				setLocationInformation((LocationInformation)null);
				return;
			case 30:
				getInstancePath().clear();
				return;
			case 31:
				setInstancePathAsString(INSTANCE_PATH_AS_STRING_EDEFAULT);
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
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 4:
				return aspectID != ASPECT_ID_EDEFAULT;
			case 5:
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
				return typeRef != null;
			case 18:
				return referencedExec != null;
			case 19:
				return LONG_TEXT_EDEFAULT == null ? longText != null : !LONG_TEXT_EDEFAULT.equals(longText);
			case 20:
				return SHORT_TEXT_EDEFAULT == null ? shortText != null : !SHORT_TEXT_EDEFAULT.equals(shortText);
			case 21:
				return remedyList != null;
			case 22:
				return priority != null;
			case 23:
				return responsibility != null;
			case 24:
				return scope != null;
			case 25:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case 26:
				return MESSAGE_SSPID_EDEFAULT == null ? messageSSPID != null : !MESSAGE_SSPID_EDEFAULT.equals(messageSSPID);
			case 27:
				return MESSAGE_ID_EDEFAULT == null ? messageID != null : !MESSAGE_ID_EDEFAULT.equals(messageID);
			case 28:
				return suppressionTime != SUPPRESSION_TIME_EDEFAULT;
			case 29:
				return locationInformation != null;
			case 30:
				return instancePath != null && !instancePath.isEmpty();
			case 31:
				return INSTANCE_PATH_AS_STRING_EDEFAULT == null ? instancePathAsString != null : !INSTANCE_PATH_AS_STRING_EDEFAULT.equals(instancePathAsString);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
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
		if (baseClass == IMVariable.class) {
			switch (derivedFeatureID) {
				case 17: return 17;
				case 18: return 18;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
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
		if (baseClass == IMVariable.class) {
			switch (baseFeatureID) {
				case 17: return 17;
				case 18: return 18;
				default: return -1;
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
		result.append(", input: ");
		result.append(input);
		result.append(", output: ");
		result.append(output);
		result.append(", path: ");
		result.append(path);
		result.append(", longText: ");
		result.append(longText);
		result.append(", shortText: ");
		result.append(shortText);
		result.append(", comment: ");
		result.append(comment);
		result.append(", messageSSPID: ");
		result.append(messageSSPID);
		result.append(", messageID: ");
		result.append(messageID);
		result.append(", suppressionTime: ");
		result.append(suppressionTime);
		result.append(", instancePathAsString: ");
		result.append(instancePathAsString);
		result.append(')');
		return result.toString();
	}
}
