package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentObject;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.IMBlock;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentEventSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * This class is used for the navigator as a proxy for the "real" block instance.
 */
@SuppressWarnings("rawtypes")
public class NavigatorBlockInstanceImpl extends PVersionObjectImpl implements NavigatorBlockInstance {

	private static final long serialVersionUID = 1L;
	private static final boolean IS_DEPLOYMENT_ENABLED = true;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	private String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 5;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	private int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	private Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	private String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree(expandArrays) <em>Instance Tree</em>}' attribute.
	 * @see #getInstanceTree(expandArrays)
	 * @generated
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree(expandArrays) <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceTree(expandArrays)
	 * @generated
	 * @ordered
	 */
	private Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContainingICMInterface() <em>Containing ICM Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContainingICMInterface()
	 * @generated
	 * @ordered
	 */
	private ICMInterface containingICMInterface;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	private boolean inLibrary = IN_LIBRARY_EDEFAULT;

	/**
	 * The default value of the '{@link #getValidationMessage() <em>Validation Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidationMessage()
	 * @generated
	 * @ordered
	 */
	protected static final String VALIDATION_MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValidationMessage() <em>Validation Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidationMessage()
	 * @generated
	 * @ordered
	 */
	private String validationMessage = VALIDATION_MESSAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTaskDefGen() <em>Task Def</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskDefGen()
	 * @generated
	 * @ordered
	 */
	private TaskDef taskDef;

	/**
	 * The default value of the '{@link #getTargetName() <em>Target Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetName()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTargetName() <em>Target Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetName()
	 * @generated
	 * @ordered
	 */
	private String targetName = TARGET_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskName()
	 * @generated
	 * @ordered
	 */
	protected static final String TASK_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskName()
	 * @generated
	 * @ordered
	 */
	private String taskName = TASK_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getIntervalName() <em>Interval Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIntervalName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERVAL_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getIntervalName() <em>Interval Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIntervalName()
	 * @generated
	 * @ordered
	 */
	private String intervalName = INTERVAL_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPriorityName() <em>Priority Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPriorityName()
	 * @generated
	 * @ordered
	 */
	protected static final String PRIORITY_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getPriorityName() <em>Priority Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPriorityName()
	 * @generated
	 * @ordered
	 */
	private String priorityName = PRIORITY_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInstances() <em>Instances</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstances()
	 * @generated
	 * @ordered
	 */
	private EList<IMExecution> instances;
	/**
	 * The cached value of the '{@link #getBlockInstance() <em>Block Instance</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlockInstance()
	 * @generated
	 * @ordered
	 */
	private BlockInstance blockInstance;

	/**
	 * Cache of the navigator block children, keyed by their block instance,
	 * so that existing navigator blocks are reused.
	 */
	private Map<BlockInstance, NavigatorBlockInstance> cachedChildrenMap;
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NavigatorBlockInstanceImpl() {
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.NAVIGATOR_BLOCK_INSTANCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInterfaceName, interfaceName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getAspectID() {
		return aspectID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAspectID, aspectID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Safetytype getSafetytype() {
		return getBlockInstance().getSafetytype();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSafetytype, safetytype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getDisplayName() {
		return getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 15, oldInstanceTree, instanceTree));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ICMInterface getContainingICMInterface() {
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject)containingICMInterface;
			containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldContainingICMInterface, containingICMInterface));
			}
		}
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 16, oldContainingICMInterface, containingICMInterface));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isInLibrary() {
		return inLibrary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 17, oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getValidationMessage() {
		return validationMessage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setValidationMessage(String newValidationMessage) {
		String oldValidationMessage = validationMessage;
		validationMessage = newValidationMessage;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 18, oldValidationMessage, validationMessage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TaskDef getTaskDefGen() {
		return taskDef;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetTaskDef(TaskDef newTaskDef, NotificationChain msgs) {
		TaskDef oldTaskDef = taskDef;
		taskDef = newTaskDef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldTaskDef, newTaskDef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public TaskDef getTaskDef() {
		if (blockInstance != null) {
			return blockInstance.getTaskDef();
		} else {
			return getTaskDefGen();
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setTaskDef(TaskDef newTaskDef) {
		if (blockInstance != null) {
			blockInstance.setTaskDef(newTaskDef);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IMExecution> getInstances() {
		if (instances == null) {
			instances = new EObjectResolvingEList<IMExecution>(IMExecution.class, this, 24);
		}
		return instances;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BlockInstance getBlockInstance() {
		if (blockInstance != null && blockInstance.eIsProxy()) {
			InternalEObject oldBlockInstance = (InternalEObject)blockInstance;
			blockInstance = (BlockInstance)eResolveProxy(oldBlockInstance);
			if (blockInstance != oldBlockInstance) {
				if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, 25, oldBlockInstance, blockInstance));
			}
		}
		return blockInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BlockInstance basicGetBlockInstance() {
		return blockInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setBlockInstance(BlockInstance newBlockInstance) {
		BlockInstance oldBlockInstance = blockInstance;
		blockInstance = newBlockInstance;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 25, oldBlockInstance, blockInstance));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@SuppressWarnings("unchecked")
	public EList<IDeployableUnit> getFailedDeploymentBlocks() {
		BasicEList<IDeployableUnit> list = new BasicEList<IDeployableUnit>();

		BlockInstance block = getBlockInstance();
		block.recursiveFailDeploymentList(list);

		List<BlockInstance> blocks = new ArrayList<BlockInstance>(list.size());
		blocks.addAll((Collection) list);
		DeploymentEventSource.singleton.notifyPostDeployment(blocks);

		return list;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateDeployment(IDeploymentTarget target) {
		boolean isValid = true;
		BlockInstance block = getBlockInstance();

		if (block.getAbstractBlock() != null) {
			isValid = ((IMBlock)block.getAbstractBlock()).isDeployable();
		}

		List<BlockInstance> blocks = new LinkedList<BlockInstance>();
		block.recursivePreDeploymentList(blocks);

		if (block.isDeployed() && !(block instanceof PageDefinition)) {
			isValid = blocks.size() > 0;
			if (block.getTargetName().equals(((Device)target.eContainer()).getDisplayName())) {
				setValidationMessage(PASmultiModelMessages.BLOCKS_DEPLOYED);
			} else {
				setValidationMessage(PASmultiModelMessages.BLOCKS_DEPLOYED_TO_ANOTHER_DEVICE);
			}
		} else {
			if (blocks.size() == 0 && block.getFailedDeploymentBlocks().size() == 0) {
				setValidationMessage(PASmultiModelMessages.NO_BLOCKS_TO_DEPLOY);
				isValid = false;
			}
		}

		if (!DeploymentEventSource.singleton.notifyPreDeployment(blocks)) {
			setValidationMessage(PASmultiModelMessages.EDITORS_MUST_BE_SAVED);
			isValid = false;
		}

		return isValid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */							 
	public EList<IDeployableUnit> getDeploymentObject(IDeploymentTarget target) {
		ArrayList<BlockInstance> blockList = new ArrayList<BlockInstance>();
		getBlockInstance().recursiveSetDeployed(blockList, IS_DEPLOYMENT_ENABLED);
		boolean deploymentValid = getBlockInstance().validateDeployment(target);
		if (deploymentValid) {
			getBlockInstance().recursiveSetDeployedParent(blockList);
		}

		DeploymentEventSource.singleton.notifyPostDeployment(blockList);

		BasicEList<IDeployableUnit> list = new BasicEList<IDeployableUnit>();
		list.addAll(blockList);
		return list;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void apply(IMSwitch visitor_p) {
		getBlockInstance().apply(visitor_p);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 19:
				return basicSetTaskDef(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getInterfaceName();
			case 12:
				return getAspectID();
			case 13:
				return getSafetytype();
			case 14:
				return getDisplayName();
			case 15:
				return getInstanceTree();
			case 16:
				if (resolve) return getContainingICMInterface();
				return basicGetContainingICMInterface();
			case 17:
				return isInLibrary();
			case 18:
				return getValidationMessage();
			case 19:
				return getTaskDefGen();
			case 20:
				return getTargetName();
			case 21:
				return getTaskName();
			case 22:
				return getIntervalName();
			case 23:
				return getPriorityName();
			case 24:
				return getInstances();
			case 25:
				if (resolve) return getBlockInstance();
				return basicGetBlockInstance();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setInterfaceName((String)newValue);
				return;
			case 12:
				setAspectID((Integer)newValue);
				return;
			case 13:
				setSafetytype((Safetytype)newValue);
				return;
			case 14:
				setDisplayName((String)newValue);
				return;
			case 15:
				setInstanceTree(newValue);
				return;
			case 16:
				setContainingICMInterface((ICMInterface)newValue);
				return;
			case 17:
				setInLibrary((Boolean)newValue);
				return;
			case 18:
				setValidationMessage((String)newValue);
				return;
			case 19:
				setTaskDef((TaskDef)newValue);
				return;
			case 20:
				setTargetName((String)newValue);
				return;
			case 21:
				setTaskName((String)newValue);
				return;
			case 22:
				setIntervalName((String)newValue);
				return;
			case 23:
				setPriorityName((String)newValue);
				return;
			case 24:
				getInstances().clear();
				getInstances().addAll((Collection<? extends IMExecution>)newValue);
				return;
			case 25:
				setBlockInstance((BlockInstance)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case 12:
				setAspectID(ASPECT_ID_EDEFAULT);
				return;
			case 13:
				setSafetytype(SAFETYTYPE_EDEFAULT);
				return;
			case 14:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 15:
				setInstanceTree(INSTANCE_TREE_EDEFAULT);
				return;
			case 16:
				setContainingICMInterface((ICMInterface)null);
				return;
			case 17:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case 18:
				setValidationMessage(VALIDATION_MESSAGE_EDEFAULT);
				return;
			case 19:
				setTaskDef((TaskDef)null);
				return;
			case 20:
				setTargetName(TARGET_NAME_EDEFAULT);
				return;
			case 21:
				setTaskName(TASK_NAME_EDEFAULT);
				return;
			case 22:
				setIntervalName(INTERVAL_NAME_EDEFAULT);
				return;
			case 23:
				setPriorityName(PRIORITY_NAME_EDEFAULT);
				return;
			case 24:
				getInstances().clear();
				return;
			case 25:
				setBlockInstance((BlockInstance)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 12:
				return aspectID != ASPECT_ID_EDEFAULT;
			case 13:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case 14:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 15:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
			case 16:
				return containingICMInterface != null;
			case 17:
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case 18:
				return VALIDATION_MESSAGE_EDEFAULT == null ? validationMessage != null : !VALIDATION_MESSAGE_EDEFAULT.equals(validationMessage);
			case 19:
				return taskDef != null;
			case 20:
				return TARGET_NAME_EDEFAULT == null ? targetName != null : !TARGET_NAME_EDEFAULT.equals(targetName);
			case 21:
				return TASK_NAME_EDEFAULT == null ? taskName != null : !TASK_NAME_EDEFAULT.equals(taskName);
			case 22:
				return INTERVAL_NAME_EDEFAULT == null ? intervalName != null : !INTERVAL_NAME_EDEFAULT.equals(intervalName);
			case 23:
				return PRIORITY_NAME_EDEFAULT == null ? priorityName != null : !PRIORITY_NAME_EDEFAULT.equals(priorityName);
			case 24:
				return instances != null && !instances.isEmpty();
			case 25:
				return blockInstance != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
				case 11: return 3;
				case 12: return 4;
				case 13: return 5;
				case 14: return 6;
				case 15: return 7;
				case 16: return 8;
				case 17: return 9;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IDeploymentObject.class) {
			switch (derivedFeatureID) {
				case 18: return 10;
				default: return -1;
			}
		}
		if (baseClass == IDeployableUnit.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == ITaskBasedDeployableUnit.class) {
			switch (derivedFeatureID) {
				case 19: return 11;
				case 20: return 12;
				case 21: return 13;
				case 22: return 14;
				case 23: return 15;
				default: return -1;
			}
		}
		if (baseClass == IMExecutionType.class) {
			switch (derivedFeatureID) {
				case 24: return 10;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
				case 3: return 11;
				case 4: return 12;
				case 5: return 13;
				case 6: return 14;
				case 7: return 15;
				case 8: return 16;
				case 9: return 17;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IDeploymentObject.class) {
			switch (baseFeatureID) {
				case 10: return 18;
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
				case 11: return 19;
				case 12: return 20;
				case 13: return 21;
				case 14: return 22;
				case 15: return 23;
				default: return -1;
			}
		}
		if (baseClass == IMExecutionType.class) {
			switch (baseFeatureID) {
				case 10: return 24;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<PBaseObject> getChildren() {
		if(cachedChildrenMap == null){
			cachedChildrenMap = new HashMap<BlockInstance, NavigatorBlockInstance>();
		}
		
		// create a copy map; only the block instances which still exist shall be added
		HashMap<BlockInstance, NavigatorBlockInstance> copyCachedChildrenMap = new HashMap<BlockInstance, NavigatorBlockInstance>();	
		EList<PBaseObject> list = new BasicEList<PBaseObject>();

		EList<BlockInstance> blockInstances = getBlockInstance().getChildInstances();

		for (BlockInstance block : blockInstances) {
			NavigatorBlockInstance navBlock = null;

			if(cachedChildrenMap.containsKey(block)){
				navBlock = cachedChildrenMap.get(block);
			} else {
				if (block.getAbstractBlock() != null) {
					if (((IMBlock)block.getAbstractBlock()).isDeployable()) {
						navBlock = PmultiFactory.eINSTANCE.createNavigatorBlockInstance();
						navBlock.setBlockInstance(block);
						block.setNavigatorBlockInstance(navBlock);
						navBlock.setAuthor(block.getAuthor());
						navBlock.setCreationDate(block.getCreationDate());
						navBlock.setLastModificationDate(block.getLastModificationDate());
						navBlock.setComment(block.getComment());
					}
				}
			}
			
			if(navBlock != null){
				copyCachedChildrenMap.put(block,navBlock);
				list.add(navBlock);
			}
		}	
		
		// now the new copy is saved in the cached map
		cachedChildrenMap = copyCachedChildrenMap;
		return list;
	}
	
	/**
	 * @generated NOT
	 */
	public Project getProject() {
		return blockInstance.getProject();
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getName() {
		if (this.blockInstance != null) {
			return this.blockInstance.getName();
		} else {
			return null;
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getComment() {
		return blockInstance.getComment();
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setComment(String newComment) {
		// do nothing; comments are stored in the block instance
	}
	
	
	/**
	 * @generated NOT
	 */
	@Override
	public String getIntervalName() {
		return null;   			// do nothing at the moment
	}

	/**
	 * @generated NOT
	 */
	@Override
	public String getPriorityName() {
		return null;   			// do nothing at the moment
	}
	
	/**
	 * @generated NOT
	 */
	@Override
	public String getTargetName() {
		return null;   			// do nothing at the moment
	}
	
	/**
	 * @generated NOT
	 */
	@Override
	public String getTaskName() {
		return null;   			// do nothing at the moment
	}
	
	/**
	 * @generated NOT
	 */
	@Override
	public void setIntervalName(String value) {
		// do nothing at the moment
	}

	/**
	 * @generated NOT
	 */
	@Override
	public void setPriorityName(String value) {
		// do nothing at the moment
	}

	/**
	 * @generated NOT
	 */
	@Override
	public void setTargetName(String value) {
		// do nothing at the moment
	}

	/**
	 * @generated NOT
	 */
	@Override
	public void setTaskName(String value) {
		// do nothing at the moment
	}
	
	/**
	 * @generated
	 */
	@Override
	public PBaseObject getParent() {
		return this.getBlockInstance();
	}
}
