package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldInLibrary, inLibrary));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldDatatype, newDatatype);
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
				msgs = ((InternalEObject)datatype).eInverseRemove(this, -10, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject)newDatatype).eInverseAdd(this, -10, null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newDatatype, newDatatype));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldInput, input));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldOutput, output));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPath, path));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 13);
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
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14, 15);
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 15, oldVariableParent, variableParent));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldVariableParent, newVariableParent);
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
				msgs = ((InternalEObject)variableParent).eInverseRemove(this, 14, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject)newVariableParent).eInverseAdd(this, 14, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newVariableParent, newVariableParent));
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldReferencedExec, referencedExec));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldReferencedExec, referencedExec));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldLongText, longText));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldPriority, newPriority);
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
				msgs = ((InternalEObject)priority).eInverseRemove(this, -21, null, msgs);
			if (newPriority != null)
				msgs = ((InternalEObject)newPriority).eInverseAdd(this, -21, null, msgs);
			msgs = basicSetPriority(newPriority, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newPriority, newPriority));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 22, oldScope, newScope);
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
				msgs = ((InternalEObject)scope).eInverseRemove(this, -23, null, msgs);
			if (newScope != null)
				msgs = ((InternalEObject)newScope).eInverseAdd(this, -23, null, msgs);
			msgs = basicSetScope(newScope, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newScope, newScope));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldComment, comment));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldMessageSSPID, messageSSPID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldMessageID, messageID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldSuppressionTime, suppressionTime));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 27, oldLocationInformation, newLocationInformation);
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
				msgs = ((InternalEObject)locationInformation).eInverseRemove(this, -28, null, msgs);
			if (newLocationInformation != null)
				msgs = ((InternalEObject)newLocationInformation).eInverseAdd(this, -28, null, msgs);
			msgs = basicSetLocationInformation(newLocationInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, newLocationInformation, newLocationInformation));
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
			case 14:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
			case 15:
				if (variableParent != null)
					msgs = ((InternalEObject)variableParent).eInverseRemove(this, 14, IMAbstractVariable.class, msgs);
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
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldShortText, shortText));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldRemedyList, newRemedyList);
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
				msgs = ((InternalEObject)remedyList).eInverseRemove(this, -20, null, msgs);
			if (newRemedyList != null)
				msgs = ((InternalEObject)newRemedyList).eInverseAdd(this, -20, null, msgs);
			msgs = basicSetRemedyList(newRemedyList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newRemedyList, newRemedyList));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 21, oldResponsibility, newResponsibility);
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
				msgs = ((InternalEObject)responsibility).eInverseRemove(this, -22, null, msgs);
			if (newResponsibility != null)
				msgs = ((InternalEObject)newResponsibility).eInverseAdd(this, -22, null, msgs);
			msgs = basicSetResponsibility(newResponsibility, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newResponsibility, newResponsibility));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				return basicSetDatatype(null, msgs);
			case 14:
				return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);
			case 15:
				return basicSetVariableParent(null, msgs);
			case 19:
				return basicSetRemedyList(null, msgs);
			case 20:
				return basicSetPriority(null, msgs);
			case 21:
				return basicSetResponsibility(null, msgs);
			case 22:
				return basicSetScope(null, msgs);
			case 27:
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
				return isInLibrary();
			case 9:
				return getDatatype();
			case 10:
				return isInput();
			case 11:
				return isOutput();
			case 12:
				return getPath();
			case 13:
				return getExtensions();
			case 14:
				return getSubVariables();
			case 15:
				if (resolve) return getVariableParent();
				return basicGetVariableParent();
			case 16:
				if (resolve) return getReferencedExec();
				return basicGetReferencedExec();
			case 17:
				return getLongText();
			case 18:
				return getShortText();
			case 19:
				return getRemedyList();
			case 20:
				return getPriority();
			case 21:
				return getResponsibility();
			case 22:
				return getScope();
			case 23:
				return getComment();
			case 24:
				return getMessageSSPID();
			case 25:
				return getMessageID();
			case 26:
				return getSuppressionTime();
			case 27:
				return getLocationInformation();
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
				setInLibrary((Boolean)newValue);
				return;
			case 9:
				setDatatype((AIfaceDataType)newValue);
				return;
			case 10:
				setInput((Boolean)newValue);
				return;
			case 11:
				setOutput((Boolean)newValue);
				return;
			case 12:
				setPath((String)newValue);
				return;
			case 13:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case 14:
				getSubVariables().clear();
				getSubVariables().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case 15:
				setVariableParent((IMAbstractVariable)newValue);
				return;
			case 16:
				setReferencedExec((IMExecution)newValue);
				return;
			case 17:
				setLongText((String)newValue);
				return;
			case 18:
				setShortText((String)newValue);
				return;
			case 19:
				setRemedyList((RemedyList)newValue);
				return;
			case 20:
				setPriority((PSRListItem)newValue);
				return;
			case 21:
				setResponsibility((PSRListItem)newValue);
				return;
			case 22:
				setScope((PSRListItem)newValue);
				return;
			case 23:
				setComment((String)newValue);
				return;
			case 24:
				setMessageSSPID((String)newValue);
				return;
			case 25:
				setMessageID((String)newValue);
				return;
			case 26:
				setSuppressionTime((Double)newValue);
				return;
			case 27:
				setLocationInformation((LocationInformation)newValue);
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
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case 9:
				setDatatype((AIfaceDataType)null);
				return;
			case 10:
				setInput(INPUT_EDEFAULT);
				return;
			case 11:
				setOutput(OUTPUT_EDEFAULT);
				return;
			case 12:
				setPath(PATH_EDEFAULT);
				return;
			case 13:
				getExtensions().clear();
				return;
			case 14:
				getSubVariables().clear();
				return;
			case 15:
				setVariableParent((IMAbstractVariable)null);
				return;
			case 16:
				setReferencedExec((IMExecution)null);
				return;
			case 17:
				setLongText(LONG_TEXT_EDEFAULT);
				return;
			case 18:
				setShortText(SHORT_TEXT_EDEFAULT);
				return;
			case 19:
				setRemedyList((RemedyList)null);
				return;
			case 20:
				setPriority((PSRListItem)null);
				return;
			case 21:
				setResponsibility((PSRListItem)null);
				return;
			case 22:
				setScope((PSRListItem)null);
				return;
			case 23:
				setComment(COMMENT_EDEFAULT);
				return;
			case 24:
				setMessageSSPID(MESSAGE_SSPID_EDEFAULT);
				return;
			case 25:
				setMessageID(MESSAGE_ID_EDEFAULT);
				return;
			case 26:
				setSuppressionTime(SUPPRESSION_TIME_EDEFAULT);
				return;
			case 27:
				setLocationInformation((LocationInformation)null);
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
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case 9:
				return datatype != null;
			case 10:
				return input != INPUT_EDEFAULT;
			case 11:
				return output != OUTPUT_EDEFAULT;
			case 12:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case 13:
				return extensions != null && !extensions.isEmpty();
			case 14:
				return subVariables != null && !subVariables.isEmpty();
			case 15:
				return variableParent != null;
			case 16:
				return referencedExec != null;
			case 17:
				return LONG_TEXT_EDEFAULT == null ? longText != null : !LONG_TEXT_EDEFAULT.equals(longText);
			case 18:
				return SHORT_TEXT_EDEFAULT == null ? shortText != null : !SHORT_TEXT_EDEFAULT.equals(shortText);
			case 19:
				return remedyList != null;
			case 20:
				return priority != null;
			case 21:
				return responsibility != null;
			case 22:
				return scope != null;
			case 23:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case 24:
				return MESSAGE_SSPID_EDEFAULT == null ? messageSSPID != null : !MESSAGE_SSPID_EDEFAULT.equals(messageSSPID);
			case 25:
				return MESSAGE_ID_EDEFAULT == null ? messageID != null : !MESSAGE_ID_EDEFAULT.equals(messageID);
			case 26:
				return suppressionTime != SUPPRESSION_TIME_EDEFAULT;
			case 27:
				return locationInformation != null;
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
				default: return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (derivedFeatureID) {
				case 9: return 9;
				case 10: return 10;
				case 11: return 11;
				case 12: return 12;
				case 13: return 13;
				case 14: return 14;
				case 15: return 15;
				default: return -1;
			}
		}
		if (baseClass == IMVariable.class) {
			switch (derivedFeatureID) {
				case 16: return 16;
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
				default: return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (baseFeatureID) {
				case 9: return 9;
				case 10: return 10;
				case 11: return 11;
				case 12: return 12;
				case 13: return 13;
				case 14: return 14;
				case 15: return 15;
				default: return -1;
			}
		}
		if (baseClass == IMVariable.class) {
			switch (baseFeatureID) {
				case 16: return 16;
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
		result.append(')');
		return result.toString();
	}
}
