/*
 * Models a program object that binds an execution type to a task definition for deployment, on the
 * EMF model base class. Plain attributes and references are stored in fields, and each setter
 * sends a change notification carrying the old and new value whenever listeners need one. Proxy
 * references (containing interface, type, connection) are resolved lazily on read. The task
 * definition and execution info links are kept consistent with their other ends through inverse
 * add and remove calls. An instance tree is built on demand by wrapping the type's own tree under
 * a node that carries task properties. Reflective access dispatches on numeric feature IDs 6 to
 * 21.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.provider.ProgEditPlugin;
import com.dravera.pas.iec1131.model.util.RuntimeProgramDeploymentValidator;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentObject;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.model.IPlatformProgramObject;
import com.dravera.pas.platform.model.IPlatformTaskObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.ui.PlatformUI;

/**
 * Feature IDs 6 to 21 are written as literals in every setter notification and in each reflective
 * switch below, so a feature's number must match in all of these places.
 */
public class RuntimeProgramImpl extends PObjectImpl implements RuntimeProgram {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * A null default means eIsSet treats any non-null interface name as set.
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;
	
	protected static final int ASPECT_ID_EDEFAULT = 0;
	protected int aspectID = ASPECT_ID_EDEFAULT;
	
	/**
	 * The safety type never becomes null: it starts as STANDARD and the setter maps a null
	 * argument back to STANDARD.
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;
	
	protected static final String DISPLAY_NAME_EDEFAULT = null;
	protected String displayName = DISPLAY_NAME_EDEFAULT;
	
	/**
	 * The instance tree getters build a new tree on each call and do not read this field; only
	 * setInstanceTree, eIsSet and toString use it.
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;
	
	/**
	 * Non-containment reference that may hold an unresolved proxy until getContainingICMInterface
	 * is called.
	 */
	protected ICMInterface containingICMInterface;
	
	protected static final boolean IN_LIBRARY_EDEFAULT = false;
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;
	
	/**
	 * Execution type whose instance tree and display name feed the tree node; it may be a proxy
	 * until getTypeRef resolves it.
	 */
	protected IMExecutionType typeRef;
	
	protected static final String VALIDATION_MESSAGE_EDEFAULT = null;
	protected String validationMessage = VALIDATION_MESSAGE_EDEFAULT;
	
	/**
	 * Linked in both directions: setTaskDef updates the other end, and eInverseRemove clears this
	 * field when the other end drops the link.
	 */
	protected TaskDef taskDef;
	
	// strings
	protected static final String TARGET_NAME_EDEFAULT = "";
	/**
	 * Defaults are empty strings, so eIsSet reports an empty name as unset but a null name as set.
	 */
	protected String targetName = TARGET_NAME_EDEFAULT;
	protected static final String TASK_NAME_EDEFAULT = "";
	protected String taskName = TASK_NAME_EDEFAULT;
	protected static final String INTERVAL_NAME_EDEFAULT = "";
	protected String intervalName = INTERVAL_NAME_EDEFAULT;
	protected static final String PRIORITY_NAME_EDEFAULT = "";
	protected String priorityName = PRIORITY_NAME_EDEFAULT;
	
	/**
	 * Linked in both directions like taskDef, through setExecutionInfo and eInverseRemove with
	 * feature ID 20.
	 */
	protected IPlatformTaskObject executionInfo;
	
	protected IACConnection connection;
	
	protected RuntimeProgramImpl() {
	}
	
	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.RUNTIME_PROGRAM;
	}
	
	@Override
	public String getInterfaceName() {
		return interfaceName;
	}
	
	@Override
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		// The old value is captured before the assignment so the notification carries both values;
		// when no listener is attached, no notification object is built at all.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldInterfaceName, interfaceName));
		}
	}
	
	@Override
	public int getAspectID() {
		return aspectID;
	}
	
	@Override
	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldAspectID, aspectID));
		}
	}
	
	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}
	
	@Override
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// A null argument, such as one passed through eSet or eUnset, is stored as STANDARD, so
		// the notification then reports STANDARD as the new value.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldSafetytype, safetytype));
		}
	}
	
	@Override
	public String getDisplayName() {
		return displayName;
	}
	
	@Override
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldDisplayName, displayName));
		}
	}
	
	/**
	 * Returns null when no task definition is set, which makes both getInstanceTree variants
	 * return null. When a task exists but the type is not set, the node is created with only this
	 * object attached and no name, label or properties.
	 */
	private IPlatformInstanceTreeNode createRTPNode() {
		PlatformInstanceTreeNode rtpNode = null;
		
		TaskDef task = getTaskDef();
		if (task != null) {
			rtpNode = new PlatformInstanceTreeNode(this);
			
			if (getTypeRef() != null) {
				
				String pouName = getTypeRef().getDisplayName();
				String taskName = task.getId();
				// The task's toString text must contain a '(' that comes before the last ')', or
				// substring throws StringIndexOutOfBoundsException. For a text such as "MyTask
				// (interval: 10)", start is 7 and end is 20, so the property becomes "(interval:
				// 10)".
				String taskProperties = task.toString();
				int start = taskProperties.indexOf('(');
				int end = taskProperties.lastIndexOf(')');
				taskProperties = taskProperties.substring(start, end + 1);
				
				// The node name is the display name, while the label comes from getName of the
				// base class, so the two can differ.
				rtpNode.setName(getDisplayName());
				rtpNode.setLabel(getName());
				rtpNode.setProperty("TASK_NAME", taskName);
				rtpNode.setProperty("TASK_PROPERTIES", taskProperties);
				rtpNode.setProperty("POU_NAME", pouName);
			}
		}
		return rtpNode;
	}
	
	/**
	 * Handles only types that are POUImpl and passes expandArrays on to that POU's tree builder.
	 * Any other type, a missing type or a missing task definition gives null.
	 */
	public Object getInstanceTree(boolean expandArrays) {
		// Node for the runtime program
		IPlatformInstanceTreeNode rtpNode = createRTPNode();
		// POU below the runtime program
		IMExecutionType pou = getTypeRef();
		if (pou != null && pou instanceof POUImpl && rtpNode != null) {
			POUImpl program = (POUImpl) pou;
			IPlatformInstanceTreeNode pouTree = (IPlatformInstanceTreeNode) program.getInstanceTree(expandArrays);
			if (pouTree != null) {
				// The POU tree's root node is not kept; only its image and its direct children are
				// carried over into the new node.
				rtpNode.setImage(pouTree.getImage());

				// copy instance tree in our own node
				for (IPlatformInstanceTreeNode pouChild : pouTree.getChildren()) {
					rtpNode.addChild(pouChild);
				}
				return rtpNode;
			}
			// When the POU yields no tree, the node is still returned, just without children or an
			// image.
			return rtpNode;
		}
		return null;
	}
	
	/**
	 * Unlike the expandArrays variant, this accepts any execution type and asks it for its tree
	 * directly. eGet uses this variant for feature 10.
	 */
	public Object getInstanceTree() {
		// Node for the runtime program
		IPlatformInstanceTreeNode rtpNode = createRTPNode();
		// POU below the runtime program
		IMExecutionType pou = getTypeRef();
		if (pou != null && rtpNode != null) {
			IPlatformInstanceTreeNode pouTree = (IPlatformInstanceTreeNode) pou.getInstanceTree();
			// The image comes from the UI plugin only while a workbench is running and the type is
			// a POUImpl; in a headless run, or for any other type, the node gets no image from
			// this step.
			if (PlatformUI.isWorkbenchRunning() && pou instanceof POUImpl) {
				rtpNode.setImage(ProgEditPlugin.getRtpImage((POUImpl) pou));
			}
			// A null POU tree still returns the node built from the task definition, with no
			// children.
			if (pouTree != null) {
				
				// copy instance tree in our own node
				for (IPlatformInstanceTreeNode pouChild : pouTree.getChildren()) {
					rtpNode.addChild(pouChild);
				}
				return rtpNode;
			}
			return rtpNode;
		}
		return null;
	}
	
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					oldInstanceTree, instanceTree));
		}
	}
	
	/**
	 * A proxy is resolved on first read and the resolved object replaces it in the field. A
	 * RESOLVE notification is sent only when resolution yields a different object.
	 */
	public ICMInterface getContainingICMInterface() {
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							11, oldContainingICMInterface,
							containingICMInterface));
				}
			}
		}
		return containingICMInterface;
	}
	
	/**
	 * Returns the field without resolving proxies; eGet uses it when resolve is false.
	 */
	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}
	
	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11,
					oldContainingICMInterface, containingICMInterface));
		}
	}
	
	@Override
	public boolean isInLibrary() {
		return inLibrary;
	}
	
	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired()) {
			eNotify(
					new ENotificationImpl(this, Notification.SET, 12, oldInLibrary,
							inLibrary));
		}
	}
	
	@Override
	public IMExecutionType getTypeRef() {
		// Same lazy proxy resolution as getContainingICMInterface, reported under feature ID 13.
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject) typeRef;
			typeRef = (IMExecutionType) eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 13,
							oldTypeRef, typeRef));
				}
			}
		}
		return typeRef;
	}
	
	public IMExecutionType basicGetTypeRef() {
		return typeRef;
	}
	
	@Override
	public void setTypeRef(IMExecutionType newTypeRef) {
		IMExecutionType oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired()) {
			eNotify(
					new ENotificationImpl(this, Notification.SET, 13, oldTypeRef,
							typeRef));
		}
	}
	
	public String getTargetName() {
		return targetName;
	}
	
	public void setTargetName(String newTargetName) {
		String oldTargetName = targetName;
		targetName = newTargetName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16,
					oldTargetName, targetName));
		}
	}
	
	public String getTaskName() {
		return taskName;
	}
	
	public void setTaskName(String newTaskName) {
		String oldTaskName = taskName;
		taskName = newTaskName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldTaskName,
					taskName));
		}
	}
	
	public String getIntervalName() {
		return intervalName;
	}
	
	public void setIntervalName(String newIntervalName) {
		String oldIntervalName = intervalName;
		intervalName = newIntervalName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 18,
					oldIntervalName, intervalName));
		}
	}
	
	public String getPriorityName() {
		return priorityName;
	}
	
	public void setPriorityName(String newPriorityName) {
		String oldPriorityName = priorityName;
		priorityName = newPriorityName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 19,
					oldPriorityName, priorityName));
		}
	}
	
	@Override
	public IPlatformTaskObject getExecutionInfo() {
		return executionInfo;
	}
	
	/**
	 * Only assigns the field and appends a SET notification to the chain; it leaves the other end
	 * untouched. If msgs is null, the notification itself becomes the chain. The caller must
	 * dispatch the returned chain.
	 */
	public NotificationChain basicSetExecutionInfo(IPlatformTaskObject newExecutionInfo, NotificationChain msgs) {
		IPlatformTaskObject oldExecutionInfo = executionInfo;
		executionInfo = newExecutionInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					20, oldExecutionInfo, newExecutionInfo);
			if (msgs == null) msgs = notification;
			else msgs.add(notification);
		}
		return msgs;
	}
	
	// bidirectional
	@Override
	public void setExecutionInfo(IPlatformTaskObject newExecutionInfo) {
		// When the value changes, this object is first detached from the old other end and
		// attached to the new one, and then the field is set. All notifications are collected in
		// one chain and dispatched together afterward. Setting the same object only sends a SET
		// notification whose old and new values are equal.
		if (newExecutionInfo != executionInfo) {
			NotificationChain msgs = null;
			if (executionInfo != null)
				msgs = ((InternalEObject) executionInfo).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 20,
						null, msgs);
			if (newExecutionInfo != null)
				msgs = ((InternalEObject) newExecutionInfo).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 20,
						null, msgs);
			msgs = basicSetExecutionInfo(newExecutionInfo, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20,
					newExecutionInfo, newExecutionInfo));
		}
	}
	
	@Override
	public IACConnection getConnection() {
		// Lazy proxy resolution as above, reported under feature ID 21.
		if (connection != null && connection.eIsProxy()) {
			InternalEObject oldConnection = (InternalEObject) connection;
			connection = (IACConnection) eResolveProxy(oldConnection);
			if (connection != oldConnection) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21,
							oldConnection, connection));
				}
			}
		}
		return connection;
	}
	
	public IACConnection basicGetConnection() {
		return connection;
	}
	
	@Override
	public void setConnection(IACConnection newConnection) {
		IACConnection oldConnection = connection;
		connection = newConnection;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21,
					oldConnection, connection));
		}
	}
	
	public void setTask(IPlatformTaskObject task) {
		// Always throws, so callers must not use it on this type.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Validate deployment
	 */
	public boolean validateDeployment(IDeploymentTarget target) {
		// A new validator is built for each call. The message is stored only on failure, so a
		// later valid result leaves an earlier message in place.
		RuntimeProgramDeploymentValidator validator = new RuntimeProgramDeploymentValidator(this);
		boolean isValid = validator.isValid(target);
		if (!isValid) {
			setValidationMessage(validator.getMessage());
		}
		return isValid;
	}
	
	public EList<IDeployableUnit> getFailedDeploymentBlocks() {
		// Always returns null rather than an empty list, so callers must check for null.
		return null;
	}
	
	/**
	 * The target is not consulted; the result is a new one-element list holding this object.
	 */
	public EList<IDeployableUnit> getDeploymentObject(IDeploymentTarget target) {
		EList<IDeployableUnit> deployObjs = new BasicEList<IDeployableUnit>();
		deployObjs.add(this);
		return deployObjs;
	}
	
	public String getValidationMessage() {
		return validationMessage;
	}
	
	public void setValidationMessage(String newValidationMessage) {
		String oldValidationMessage = validationMessage;
		validationMessage = newValidationMessage;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14,
					oldValidationMessage, validationMessage));
		}
	}
	
	public TaskDef getTaskDef() {
		return taskDef;
	}
	
	/**
	 * Field update plus notification only, mirroring basicSetExecutionInfo with feature ID 15. It
	 * is also called from eInverseRemove when the other end breaks the link.
	 */
	public NotificationChain basicSetTaskDef(TaskDef newTaskDef, NotificationChain msgs) {
		TaskDef oldTaskDef = taskDef;
		taskDef = newTaskDef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					15, oldTaskDef, newTaskDef);
			if (msgs == null) msgs = notification;
			else msgs.add(notification);
		}
		return msgs;
	}
	
	// bidirectional
	@Override
	public void setTaskDef(TaskDef newTaskDef) {
		// Follows the same detach, attach, set and single dispatch sequence as setExecutionInfo,
		// with feature ID 15.
		if (newTaskDef != taskDef) {
			NotificationChain msgs = null;
			if (taskDef != null)
				msgs = ((InternalEObject) taskDef).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 15,
						null, msgs);
			if (newTaskDef != null)
				msgs = ((InternalEObject) newTaskDef).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 15,
						null, msgs);
			msgs = basicSetTaskDef(newTaskDef, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15,
					newTaskDef, newTaskDef));
		}
	}
	
	public void apply(IMSwitch visitor) {
		// Always throws UnsupportedOperationException, so visitors cannot be applied to this type.
		throw new UnsupportedOperationException();
	}
	
	public IPlatformTaskObject getTask() {
		// Always throws; the task information is reached through getExecutionInfo or getTaskDef
		// instead.
		throw new UnsupportedOperationException();
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
        case 15:
            return basicSetTaskDef(null, msgs);
        case 20:
            return basicSetExecutionInfo(null, msgs);
        }
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
            if (resolve) return getContainingICMInterface();
            return basicGetContainingICMInterface();
        case 12:
            return isInLibrary();
        case 13:
            if (resolve) return getTypeRef();
            return basicGetTypeRef();
        case 14:
            return getValidationMessage();
        case 15:
            return getTaskDef();
        case 16:
            return getTargetName();
        case 17:
            return getTaskName();
        case 18:
            return getIntervalName();
        case 19:
            return getPriorityName();
        case 20:
            return getExecutionInfo();
        case 21:
            if (resolve) return getConnection();
            return basicGetConnection();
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
            setInLibrary((Boolean)newValue);
            return;
        case 13:
            setTypeRef((IMExecutionType)newValue);
            return;
        case 14:
            setValidationMessage((String)newValue);
            return;
        case 15:
            setTaskDef((TaskDef)newValue);
            return;
        case 16:
            setTargetName((String)newValue);
            return;
        case 17:
            setTaskName((String)newValue);
            return;
        case 18:
            setIntervalName((String)newValue);
            return;
        case 19:
            setPriorityName((String)newValue);
            return;
        case 20:
            setExecutionInfo((IPlatformTaskObject)newValue);
            return;
        case 21:
            setConnection((IACConnection)newValue);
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
            setTypeRef((IMExecutionType)null);
            return;
        case 14:
            setValidationMessage(VALIDATION_MESSAGE_EDEFAULT);
            return;
        case 15:
            setTaskDef((TaskDef)null);
            return;
        case 16:
            setTargetName(TARGET_NAME_EDEFAULT);
            return;
        case 17:
            setTaskName(TASK_NAME_EDEFAULT);
            return;
        case 18:
            setIntervalName(INTERVAL_NAME_EDEFAULT);
            return;
        case 19:
            setPriorityName(PRIORITY_NAME_EDEFAULT);
            return;
        case 20:
            setExecutionInfo((IPlatformTaskObject)null);
            return;
        case 21:
            setConnection((IACConnection)null);
            return;
    }
		super.eUnset(featureID);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
        case 6:
            return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
        case 7:
            return aspectID != ASPECT_ID_EDEFAULT;
        case 8:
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
            return typeRef != null;
        case 14:
            return VALIDATION_MESSAGE_EDEFAULT == null ? validationMessage != null : !VALIDATION_MESSAGE_EDEFAULT.equals(validationMessage);
        case 15:
            return taskDef != null;
        case 16:
            return TARGET_NAME_EDEFAULT == null ? targetName != null : !TARGET_NAME_EDEFAULT.equals(targetName);
        case 17:
            return TASK_NAME_EDEFAULT == null ? taskName != null : !TASK_NAME_EDEFAULT.equals(taskName);
        case 18:
            return INTERVAL_NAME_EDEFAULT == null ? intervalName != null : !INTERVAL_NAME_EDEFAULT.equals(intervalName);
        case 19:
            return PRIORITY_NAME_EDEFAULT == null ? priorityName != null : !PRIORITY_NAME_EDEFAULT.equals(priorityName);
        case 20:
            return executionInfo != null;
        case 21:
            return connection != null;
    }
		return super.eIsSet(featureID);
	}
	
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IPlatformProgramObject.class) {
			switch (derivedFeatureID) {
            default: return -1;
            }
		}
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
            default: return -1;
            }
		}
		if (baseClass == IMInterface.class) {
			// IDs 6 to 12 map to 3 to 9, a fixed offset of three.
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
		if (baseClass == IMExecution.class) {
			switch (derivedFeatureID) {
            case 13: return 10;
            default: return -1;
            }
		}
		if (baseClass == IDeploymentObject.class) {
			switch (derivedFeatureID) {
            // Feature 14, the validation message, is number 10 within IDeploymentObject, the same
            // number that feature 13 has within IMExecution.
            case 14: return 10;
            default: return -1;
            }
		}
		if (baseClass == IDeployableUnit.class) {
			switch (derivedFeatureID) {
            default: return -1;
            }
		}
		if (baseClass == ITaskBasedDeployableUnit.class) {
			// IDs 15 to 19 map to 11 to 15, an offset of four.
			switch (derivedFeatureID) {
            case 15: return 11;
            case 16: return 12;
            case 17: return 13;
            case 18: return 14;
            case 19: return 15;
            default: return -1;
            }
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}
	
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IPlatformProgramObject.class) {
			switch (baseFeatureID) {
            default: return -1;
            }
		}
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
            default: return -1;
            }
		}
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
            // Adds three, undoing the offset in the base mapping; for example, 3 maps back to 6.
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
		if (baseClass == IMExecution.class) {
			switch (baseFeatureID) {
            case 10: return 13;
            default: return -1;
            }
		}
		if (baseClass == IDeploymentObject.class) {
			switch (baseFeatureID) {
            case 10: return 14;
            default: return -1;
            }
		}
		if (baseClass == IDeployableUnit.class) {
			switch (baseFeatureID) {
            default: return -1;
            }
		}
		if (baseClass == ITaskBasedDeployableUnit.class) {
			switch (baseFeatureID) {
            // Adds four, so 11 to 15 come back as 15 to 19.
            case 11: return 15;
            case 12: return 16;
            case 13: return 17;
            case 14: return 18;
            case 15: return 19;
            default: return -1;
            }
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
	
	@Override
	public String toString() {
		// A proxy prints only the base text, because its attribute fields have not been loaded.
		if (eIsProxy()) return super.toString();
		
		// Only attributes are listed; references such as the type, task definition, execution info
		// and connection are left out.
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
		result.append(", validationMessage: ");
		result.append(validationMessage);
		result.append(", targetName: ");
		result.append(targetName);
		result.append(", taskName: ");
		result.append(taskName);
		result.append(", intervalName: ");
		result.append(intervalName);
		result.append(", priorityName: ");
		result.append(priorityName);
		result.append(')');
		return result.toString();
	}
}
