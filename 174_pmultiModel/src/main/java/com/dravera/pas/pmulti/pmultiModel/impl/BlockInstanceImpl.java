package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeProxy;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;
import com.dravera.pas.iec1131.logic.library.DeviceRestrictionsUtil;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.prefs.TaskPreferencesInitializer;
import com.dravera.pas.iec1131.model.provider.ProgEditPlugin;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentObject;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.library.logic.manager.PasLibrariesManager;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentEventSource;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Block Instance</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getInterfaceName <em>Interface
 * Name</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getAspectID <em>Aspect ID</em>}
 * </li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getSafetytype
 * <em>Safetytype</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getDisplayName <em>Display
 * Name</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getInstanceTree <em>Instance
 * Tree</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getContainingICMInterface <em>
 * Containing ICM Interface</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#isInLibrary <em>In Library</em>}
 * </li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getTypeRef <em>Type Ref</em>}
 * </li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getValidationMessage
 * <em>Validation Message</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getTaskDefGen <em>Task Def Gen</em>
 * }</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getOverridingTask <em>Overriding
 * Task</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getTargetName <em>Target Name</em>}
 * </li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getTaskName <em>Task Name</em>}
 * </li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getIntervalName <em>Interval
 * Name</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getPriorityName <em>Priority
 * Name</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getParentInstance
 * <em>Parent Instance</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getChildInstances
 * <em>Child Instances</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getInterfaceInstances
 * <em>Interface Instances</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#isOverridingTask <em>Overriding
 * Task</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getAbstractBlock <em>Abstract
 * Block</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getDeepInterfaceInstances
 * <em>Deep Interface Instances</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#getExecutionSeqNum <em>Execution
 * Seq Num</em>}</li>
 * <li>{@link PmultiModel.impl.BlockInstanceImpl#isEndBlock <em>End Block</em>}
 * </li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class BlockInstanceImpl extends PVersionObjectImpl implements BlockInstance {

	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface
	 * Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface
	 * Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	private String interfaceName = INTERFACE_NAME_EDEFAULT;
	
	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 5;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	private int aspectID = ASPECT_ID_EDEFAULT;
	
	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	private Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	private String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	private Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContainingICMInterface()
	 * <em>Containing ICM Interface</em>}' reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getContainingICMInterface()
	 * @generated
	 * @ordered
	 */
	private ICMInterface containingICMInterface;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	private boolean inLibrary = IN_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTypeRef() <em>Type Ref</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTypeRef()
	 * @generated
	 * @ordered
	 */
	private IMExecutionType typeRef;

	/**
	 * The default value of the '{@link #getValidationMessage() <em>Validation
	 * Message</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValidationMessage()
	 * @generated
	 * @ordered
	 */
	protected static final String VALIDATION_MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValidationMessage() <em>Validation
	 * Message</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValidationMessage()
	 * @generated
	 * @ordered
	 */
	private String validationMessage = VALIDATION_MESSAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTaskDef() <em>Task Def</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTaskDef()
	 * @generated
	 * @ordered
	 */
	private TaskDef taskDef;

	/**
	 * The default value of the '{@link #getTargetName() <em>Target Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTargetName()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTargetName() <em>Target Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTargetName()
	 * @generated
	 * @ordered
	 */
	private String targetName = TARGET_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskName() <em>Task Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTaskName()
	 * @generated
	 * @ordered
	 */
	protected static final String TASK_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTaskName()
	 * @generated
	 * @ordered
	 */
	private String taskName = TASK_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getIntervalName() <em>Interval Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIntervalName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERVAL_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getIntervalName() <em>Interval Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIntervalName()
	 * @generated
	 * @ordered
	 */
	private String intervalName = INTERVAL_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPriorityName() <em>Priority Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPriorityName()
	 * @generated
	 * @ordered
	 */
	protected static final String PRIORITY_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getPriorityName() <em>Priority Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPriorityName()
	 * @generated
	 * @ordered
	 */
	private String priorityName = PRIORITY_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParentInstance() <em>Parent Instance</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParentInstance()
	 * @generated
	 * @ordered
	 */
	private BlockInstance parentInstance;

	/**
	 * The cached value of the '{@link #getChildInstances() <em>Child Instances</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getChildInstances()
	 * @generated
	 * @ordered
	 */
	private EList<BlockInstance> childInstances;

	/**
	 * The cached value of the '{@link #getInterfaceInstances() <em>Interface
	 * Instances</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getInterfaceInstances()
	 * @generated
	 * @ordered
	 */
	private EList<BlockInterfaceInstance> interfaceInstances;

	/**
	 * The default value of the '{@link #isOverridingTask() <em>Overriding
	 * Task</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isOverridingTask()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OVERRIDING_TASK_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOverridingTask() <em>Overriding Task</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isOverridingTask()
	 * @generated
	 * @ordered
	 */
	private boolean overridingTask = OVERRIDING_TASK_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAbstractBlock() <em>Abstract Block</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAbstractBlock()
	 * @generated
	 * @ordered
	 */
	private AbstractBlock abstractBlock;

	/**
	 * The cached value of the '{@link #getDeepInterfaceInstances() <em>Deep
	 * Interface Instances</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getDeepInterfaceInstances()
	 * @generated
	 * @ordered
	 */
	private EList<BlockInterfaceInstance> deepInterfaceInstances;

	/**
	 * The default value of the '{@link #getExecutionSeqNum() <em>Execution Seq Num</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getExecutionSeqNum()
	 * @generated
	 * @ordered
	 */
	protected static final String EXECUTION_SEQ_NUM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExecutionSeqNum() <em>Execution Seq Num</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getExecutionSeqNum()
	 * @generated
	 * @ordered
	 */
	private String executionSeqNum = EXECUTION_SEQ_NUM_EDEFAULT;

	/**
	 * The default value of the '{@link #isEndBlock() <em>End Block</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isEndBlock()
	 * @generated
	 * @ordered
	 */
	protected static final boolean END_BLOCK_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEndBlock() <em>End Block</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isEndBlock()
	 * @generated
	 * @ordered
	 */
	protected boolean endBlock = END_BLOCK_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected BlockInstanceImpl() {
		super();
		setupTask();
	}

	private void setupTask() {
		String taskTime = String.valueOf(PlatformUI.getPreferenceStore().getInt(TaskPreferencesInitializer.TASK_INTERVAL_PREF_NAME)); 
		TaskDef task = DeploymentFactory.eINSTANCE.createTaskDef();
		task.setExecutionName(this.getName()+"Task");
		task.setTaskType(TaskType.INTERVAL.getValue()); 
		if (taskTime.equalsIgnoreCase("0")) {
			task.setTextValue("100"); 
			task.setUsersIntervalValue("100");
		} else {
			task.setTextValue(taskTime);
			task.setUsersIntervalValue(taskTime);
		}
		int taskPriority = PlatformUI.getPreferenceStore().getInt(TaskPreferencesInitializer.TASK_PRIORITY_PREF_NAME) == 0 ? 4 : PlatformUI.getPreferenceStore().getInt(TaskPreferencesInitializer.TASK_PRIORITY_PREF_NAME);
		task.setPriority(taskPriority);
		String taskType = PlatformUI.getPreferenceStore().getString(TaskPreferencesInitializer.TASK_TYPE_PREF_NAME);
		TaskType type = TaskType.getByName(taskType.replace(" ", "_")); 
		if (type != null) { 
			task.setTaskType(type.getValue());
		} else {
			task.setTaskType(TaskType.INTERVAL.getValue());
		} 
		setTaskDef(task);
		
		setAspectID(5);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.BLOCK_INSTANCE;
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					11,
					oldInterfaceName, interfaceName));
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					oldAspectID, aspectID));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Safetytype getSafetytype() {
		if(getAbstractBlock() instanceof CompoundBlock ) {
			return getAbstractBlock().getSafetytype();
		}
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT
				: newSafetytype;

		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, oldSafetytype,
					safetytype));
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
	public boolean isEndBlock() {
		return endBlock;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setEndBlock(boolean newEndBlock) {
		boolean oldEndBlock = endBlock;
		endBlock = newEndBlock;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldEndBlock, endBlock));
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					14,
					oldDisplayName, displayName));
	}


	public IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren(boolean expandArrays,
																   boolean showNestedPous) {
		IPlatformInstanceTreeNode root = new  PlatformInstanceTreeNode(this);
		IItemLabelProvider labelProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory().createAdapter(this);
		if (PlatformUI.isWorkbenchRunning()) {
			Image image = ExtendedImageRegistry.getInstance().getImage(labelProvider.getImage(this));

			final List<Object> images = new ArrayList<Object>(2);
			images.add(image);
			if (isFullyDeployed()) {
				images.add(PmultiEditPlugin.INSTANCE.getImage("full/obj16/Deployed"));
			} else if (isBlockOrAnyChildrenDeployed()) {
				images.add(PmultiEditPlugin.INSTANCE.getImage("full/obj16/PartialDeployed"));
			}
			root.setImage(ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images)));
		}

		String label = this.getName();
		AbstractBlock block = this.getAbstractBlock();

		if (this.getAbstractBlock() instanceof CompoundBlock) {
			CompoundBlock cb = (CompoundBlock) this.getAbstractBlock();
			label += " : " + cb.getCbType().getName();
		} else if (block instanceof AspectBlock) {
			AspectBlockType type = ((AspectBlock)block).getAbType();
			label = this.getName();
			if(type.getDomainObject() == null) {
				//If the type was null lets just skip here and return no instance tree
				return null;
			}
			if (type != null) {
				label += " : " + ((IMInterface)type.getDomainObject()).getDisplayName();
			}
		} else if (this.getAbstractBlock() != null) {
			label += " : " + this.getAbstractBlock().getParameters().get("name");
		}

		root.setLabel(label);
		root.setName(this.getName());

		boolean isFunctionPou = false;
		if (block instanceof AspectBlock) {
			AspectBlockType abt = ((AspectBlock)block).getAbType();
			if(abt.getDomainObject() == null) {
				//If the type was null lets just skip here and return an empty instance tree
				return root;
			}
			if (((Program)abt.getDomainObject()).getType().getValue() == 2) {
				isFunctionPou = true;
			}
		}
		if (block instanceof AspectBlock && isFunctionPou == false) {
			if (showNestedPous == false) {
				for (BlockInterfaceInstance bii : getInterfaceInstances()) {
					// skip any arrays
					if (StructUtils.isArray(DatatypeUtilities.getStringForDatatype(bii.getDatatype()))) {
						continue;
					}
					Object subTree = bii.getInstanceTree(expandArrays);
					if (subTree != null) {
						root.addChild((IPlatformInstanceTreeNode) subTree);
					}
				}
			}
			AspectBlockType type = ((AspectBlock)block).getAbType();
			Object tree = null;
			if (type != null && type.getDomainObject() != null) {
				tree = ((IMInterface)type.getDomainObject()).getInstanceTree(expandArrays);
			}
			if (tree instanceof IPlatformInstanceTreeNode) {
				for (IPlatformInstanceTreeNode node : ((IPlatformInstanceTreeNode)tree).getChildren()) {
					if (node.getNode() instanceof InstanceTreeNodeInformation && showNestedPous == false
							&& ((InstanceTreeNodeInformation)node.getNode()).getASTNode() instanceof PVariable
							&& ((PVariable)((InstanceTreeNodeInformation)node.getNode()).getASTNode()).getType() instanceof PPou) {
						// dig deeper to see if the child has array objects to return
						processNestedPous(root, node);
					} else if (showNestedPous || (PVariable)((InstanceTreeNodeInformation)node.getNode()).getASTNode() instanceof AArrayVariable) {
						// without nested POUs only the array variable objects are added
						root.addChild(node);
					}
				}
				return root;
			}
		} else if (showNestedPous == true && this.getAbstractBlock() != null && this.getAbstractBlock().getBlockType() == 1000) {
			LibElement element = PasLibrariesManager.getInstance().getLibrary().getRootElement();

			AstController astController = AstControllerFactory.getInstance().getOrCreateAstController(this.getProject(), element);
			InstanceTreeProxy proxy = new InstanceTreeProxy(astController);
			IInstanceTreeNode tree = proxy.getPreloadedPouInstTree((String)this.getAbstractBlock().getParameters().get("name"), expandArrays);
			addNodeToNode(tree, root);
		} else if (block != null) {
			List<BlockInterface> interfaceList = new ArrayList<BlockInterface>();
			for (InputInterface in : block.getInputInterfaces())
			{
				interfaceList.add(in);
			}
			for (OutputInterface in : block.getOutputInterfaces())
			{
				interfaceList.add(in);
			}

			for (BlockInterface inf : interfaceList) {
				if( isFunctionPou == true && StructUtils.isArray(DatatypeUtilities.getStringForDatatype(inf.getDatatype()))) {
					continue;
				}
				// find the first interface instance belonging to this interface
				for (BlockInterfaceInstance bii : getInterfaceInstances()) {
					if (bii.getBlockInterface().getId().equalsIgnoreCase(inf.getId()) == false) {
						continue;
					}
					Object subTree = bii.getInstanceTree(expandArrays);
					if (subTree != null) {
						root.addChild((IPlatformInstanceTreeNode) subTree);
					}
					break;
				}
			}
		}

		return root;
	}

	private void addNodeToNode(IInstanceTreeNode subTree, IPlatformInstanceTreeNode node) {
		if (subTree != null && subTree.getChildren() != null) {
			for (IInstanceTreeNode subnode : subTree.getChildren()) {
				IPlatformInstanceTreeNode itNode = createNode(subnode);
				node.addChild(itNode);
				addNodeToNode(subnode, itNode);
			}
		}
	}

	private IPlatformInstanceTreeNode createNode(IInstanceTreeNode treeNode) {
		String label = treeNode.getNodeName();
		String type = treeNode.getDataType();
		if (type != null && type.isEmpty() == false) {
			label += " : " + type; //$NON-NLS-1$
		}

		PlatformInstanceTreeNode itNode = new PlatformInstanceTreeNode(treeNode);
		itNode.setName(treeNode.getNodeName());
		itNode.setLabel(label);
		itNode.setImage(ProgEditPlugin.getInstanceNodeImage());
		return itNode;
	}

	private void processNestedPous(IPlatformInstanceTreeNode root, IPlatformInstanceTreeNode node) {
		for (IPlatformInstanceTreeNode subNode : node.getChildren()) {
			if (subNode.getNode() instanceof InstanceTreeNodeInformation) {
				if (((InstanceTreeNodeInformation)subNode.getNode()).getASTNode() instanceof PVariable) {
					PVariable pVar = (PVariable)((InstanceTreeNodeInformation)subNode.getNode()).getASTNode();
					if (pVar.getType() instanceof PPou) {
						// dig deeper to see if the child has array objects to return
						processNestedPous(root, subNode);
					} else if (pVar instanceof AArrayVariable) {
						// collect the array variable objects
						root.addChild(subNode);
					}
				}
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object getInstanceTree(boolean expandArrays, boolean showNestedPous) {
		IPlatformInstanceTreeNode root = getInstanceTreeNodeNoChildren(expandArrays, showNestedPous);

		IPlatformInstanceTreeNode childTree = null;
		for (BlockInstance childInstance : getChildInstances()) {
			childTree = (IPlatformInstanceTreeNode) childInstance
					.getInstanceTree(expandArrays, showNestedPous);
			if (childTree != null) {
				root.addChild(childTree);
			}
		}

		return root;
	}
	

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return getInstanceTree(expandArrays, true);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object getInstanceTree() {
		return getInstanceTree(true);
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					15,
					oldInstanceTree, instanceTree));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ICMInterface getContainingICMInterface() {
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							16,
							oldContainingICMInterface, containingICMInterface));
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
	public void setContainingICMInterface(
			ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16,
					oldContainingICMInterface, containingICMInterface));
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					17, oldInLibrary,
					inLibrary));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IMExecutionType getTypeRef() {
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject) typeRef;
			typeRef = (IMExecutionType) eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							18,
							oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IMExecutionType basicGetTypeRef() {
		return typeRef;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTypeRef(IMExecutionType newTypeRef) {
		IMExecutionType oldTypeRef = typeRef;
		typeRef = newTypeRef;
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					18, oldTypeRef,
					typeRef));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getValidationMessage() {
		return validationMessage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setValidationMessage(String newValidationMessage) {
		validationMessage = newValidationMessage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public TaskDef getTaskDefGen() {
		return taskDef;
	}

	private TaskDef getOverridingTask() {
		TaskDef task = null;
		if (getParentInstance() != null) {
			BlockInstance parent = getParentInstance();
			for (BlockInstance ancestorBlock = parent; ancestorBlock != null; 
					ancestorBlock = ancestorBlock.getParentInstance() ) {
				if (ancestorBlock.isOverridingTask()) {
					return ancestorBlock.getTaskDef();
				}
			}
		}
		return task;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetTaskDef(TaskDef newTaskDef,
			NotificationChain msgs) {
		TaskDef oldTaskDef = taskDef;
		taskDef = newTaskDef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					20, oldTaskDef,
					newTaskDef);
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
	public void setTaskDef(TaskDef newTaskDef) {
		if (newTaskDef != taskDef) {
			NotificationChain msgs = null;
			if (taskDef != null)
				msgs = ((InternalEObject) taskDef).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- 20, null,
						msgs);
			if (newTaskDef != null)
				msgs = ((InternalEObject) newTaskDef).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- 20, null,
						msgs);
			msgs = basicSetTaskDef(newTaskDef, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20, newTaskDef,
					newTaskDef));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getTargetName() {
		return targetName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTargetName(String newTargetName) {
		String oldTargetName = targetName;
		targetName = newTargetName;
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					21,
					oldTargetName, targetName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getTaskName() {
		return taskName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTaskName(String newTaskName) {
		String oldTaskName = taskName;
		taskName = newTaskName;
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					22, oldTaskName,
					taskName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getIntervalName() {
		return intervalName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setIntervalName(String newIntervalName) {
		String oldIntervalName = intervalName;
		intervalName = newIntervalName;
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					23,
					oldIntervalName, intervalName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getPriorityName() {
		return priorityName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPriorityName(String newPriorityName) {
		String oldPriorityName = priorityName;
		priorityName = newPriorityName;
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					24,
					oldPriorityName, priorityName));
	}

	public TaskDef getTaskDef() {
		TaskDef overrideTask = getOverridingTask();
		if (overrideTask != null) {
			return overrideTask;
		}
		return getTaskDefGen();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public BlockInstance getParentInstance() {
		if (parentInstance != null && parentInstance.eIsProxy()) {
			InternalEObject oldParentInstance = (InternalEObject) parentInstance;
			parentInstance = (BlockInstance) eResolveProxy(oldParentInstance);
			if (parentInstance != oldParentInstance) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							25,
							oldParentInstance, parentInstance));
			}
		}
		return parentInstance;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated not
	 */
	public PBaseObject getParent() {
		return getParentInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public BlockInstance basicGetParentInstance() {
		return parentInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setParentInstance(BlockInstance newParentInstance) {
		BlockInstance oldParentInstance = parentInstance;
		parentInstance = newParentInstance;
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					25,
					oldParentInstance, parentInstance));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<BlockInstance> getChildInstances() {
		if (childInstances == null) {
			childInstances = new EObjectResolvingEList<BlockInstance>(
					BlockInstance.class, this,
					26);
		}
		return childInstances;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<BlockInterfaceInstance> getInterfaceInstances() {
		if (interfaceInstances == null) {
			interfaceInstances = new EObjectContainmentEList<BlockInterfaceInstance>(
					BlockInterfaceInstance.class, this,
					27);
		}
		return interfaceInstances;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isOverridingTask() {
		return overridingTask;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setOverridingTask(boolean newOverridingTask) {
		boolean oldOverridingTask = overridingTask;
		overridingTask = newOverridingTask;
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					28,
					oldOverridingTask, overridingTask));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public AbstractBlock getAbstractBlock() {
		if (abstractBlock != null && abstractBlock.eIsProxy()) {
			InternalEObject oldAbstractBlock = (InternalEObject) abstractBlock;
			abstractBlock = (AbstractBlock) eResolveProxy(oldAbstractBlock);
			if (abstractBlock != oldAbstractBlock) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							29,
							oldAbstractBlock, abstractBlock));
			}
		}
		return abstractBlock;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public AbstractBlock basicGetAbstractBlock() {
		return abstractBlock;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAbstractBlock(AbstractBlock newAbstractBlock) {
		AbstractBlock oldAbstractBlock = abstractBlock;
		abstractBlock = newAbstractBlock;
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					29,
					oldAbstractBlock, abstractBlock));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<BlockInterfaceInstance> getDeepInterfaceInstances() {
		if (deepInterfaceInstances == null) {
			deepInterfaceInstances = new EObjectContainmentEList<BlockInterfaceInstance>(
					BlockInterfaceInstance.class, this,
					30);
		}
		return deepInterfaceInstances;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getExecutionSeqNum() {
		return executionSeqNum;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setExecutionSeqNum(String newExecutionSeqNum) {
		String oldExecutionSeqNum = executionSeqNum;
		executionSeqNum = newExecutionSeqNum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldExecutionSeqNum, executionSeqNum));
	}

	@Override
	public boolean validateDeployment(IDeploymentTarget target) {
		boolean retval = true;
		
		if (getAbstractBlock() != null) {
			String supportedProductClasses = null;
		
			String functionBlockName = BlockHelper.getFunctionType(getAbstractBlock());

			IPasProject activePASProject = PlatformLogicPlugin.getProjectManager().getPasProject(this);
			IProject eclipseProject = activePASProject.getEclipseProject();
			Library referencedLib = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(eclipseProject);

			try {
				List<LibraryElement> libElementList = referencedLib.getElementById(functionBlockName);
				// the element list may be missing
				if (libElementList != null) {
					// the last element's restriction wins
					for (LibraryElement libElement : libElementList) {
						supportedProductClasses = libElement.getDeploymentRestriction();
					}
				}
	
				if (supportedProductClasses == null || supportedProductClasses.isEmpty()) {
					supportedProductClasses = BlockHelper.getSupportedProductClasses(getAbstractBlock());
				}
	
				supportedProductClasses = DeviceRestrictionsUtil.getProcessedDeviceList(supportedProductClasses);
	
				String[] productClasses = supportedProductClasses.split(",");
	
				boolean prodClassFound = false;
				for (String prodClass : productClasses) {
					if (prodClass.equalsIgnoreCase(target.getTargetKey())) {
						prodClassFound = true;
						break; //EXIT POINT!
					}
				}
				if (prodClassFound == false) {
					retval = false;
					IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
					
					String productFamily = ddfService.getDeviceClassFromProductClass(target.getTargetKey());
					String validationMessage = NLS.bind(PASmultiModelMessages.Deploy_Unsupported_ProductClass, productFamily);
					
					setValidationMessage(validationMessage);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		} //end of Library Check

		if (this.getContainingICMInterface() == null) {
			// blocks without a containing ICM interface are not deployable
			retval = false;
			setValidationMessage(PASmultiModelMessages.INVALID_BLOCK);
		} else if (target.getSafetytype() == Safetytype.STANDARD && this.getSafetytype() == Safetytype.SAFE) {
			//We have a SAFE Block, but we are trying to deploy to Standard mode.
			retval = false;
			setValidationMessage(PASmultiModelMessages.Deploy_SAFETY_TYPE_MESSAGE);
		}
		return retval;
	}

	private void checkRealErrors() {
		boolean fs = Boolean.parseBoolean(getAbstractBlock().getParameters().get(this.getId()+"_real_on_fs"));
		boolean fw = Boolean.parseBoolean(getAbstractBlock().getParameters().get(this.getId()+"_real_on_old_firmare"));
		if (fs) {
			createRealMarker(getAbstractBlock(), this.getName()+" on FS"); //$NON-NLS-1$
		} 
		if (fw) {
			createRealMarker(getAbstractBlock(), this.getName()+" on Old Firmware"); //$NON-NLS-1$
		}
	}

	private void createRealMarker(AbstractBlock block, String message) {
    	String PMULTI_LIVE_VALIDATION = "com.dravera.pas.pmulti.diagram.multimarker"; //$NON-NLS-1$
    	String IS_PMULTI_DOMAIN    = "IS_PMULTI_DOMAIN"; //$NON-NLS-1$
		String LOCATION_ID         = "PASMULTI_LOCATION_ID"; //$NON-NLS-1$
		String PROGRAM_PATH        = "PASMULTI_PROGRAM_PATH"; //$NON-NLS-1$
		String BLOCK_ID            = "PASMULTI_BLOCK_ID"; //$NON-NLS-1$
		String BLOCK_NAME          = "PASMULTI_BLOCK_NAME"; //$NON-NLS-1$

		try {
			IFile file = WorkspaceSynchronizer.getFile(block.eResource());
			IMarker marker = file.createMarker(PMULTI_LIVE_VALIDATION);
			marker.setAttribute("markerInDomain", IS_PMULTI_DOMAIN); //$NON-NLS-1$
			marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
			marker.setAttribute(IMarker.MESSAGE,  message);
			marker.setAttribute(IMarker.LOCATION, block.getName());
			// PASmulti specific properties
			marker.setAttribute(LOCATION_ID, ((Page)block.getParent().eContainer()).getId());
			marker.setAttribute(PROGRAM_PATH, ((Page)block.getParent().eContainer()).getHierarchyPath());
			marker.setAttribute(BLOCK_ID, block.getId()); 
			marker.setAttribute(BLOCK_NAME, block.getName()); 
			marker.setAttribute("markerForProject", ProjectManagmentProviderGetter.getSingletonProvider().getProject(block).getName()); //$NON-NLS-1$
			marker.setAttribute("markerFilter", PMULTI_LIVE_VALIDATION); //$NON-NLS-1$
		} catch (CoreException e) {
			 ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	public static boolean targetSupportsREAL(Device device) {
		return isSupportedDeviceFW(device, 1, 7);
	}
	
	public static boolean targetSupportsSTL(Device device) {
		return isSupportedDeviceFW(device, 1, 5);
	}
	
	public static boolean targetSupportsFsCrc(Device device) {
		return isSupportedDeviceFW(device, 1, 10);
	}
	
	private static boolean isSupportedDeviceFW(Device device, int minMajorVersion, int minMinorVersion) {
	
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		
		int major = 0;
		int minor = 0;
 		String[] firmware = ddfService.getFirmwareVersion(device.getOrderNo(), device.getReleaseCycleNumber()).split("\\.");
 		major = Integer.parseInt(firmware[0].trim());
		minor = firmware.length > 1 ? Integer.parseInt(firmware[1].trim()) : 0;
	
		if(major > minMajorVersion || (major == minMajorVersion && minor >= minMinorVersion)){
			return true;
		}
		return false;
	}

	public void recursivePreDeploymentList(List<BlockInstance> blocks) {
		if (!isDeployed() && !isEmptyComponent() && isDeployable()) {
			blocks.add(this);
		}
		List<BlockInstance> children = getChildInstances();
		for (BlockInstance child : children) {
			child.recursivePreDeploymentList(blocks);
		}
	}
	
	@Override
	public EList<IDeployableUnit> getFailedDeploymentBlocks() {
		BasicEList<IDeployableUnit> list = new BasicEList<IDeployableUnit>();
		recursiveFailDeploymentList(list);
		return list;
	}

	public void recursiveFailDeploymentList(BasicEList<IDeployableUnit> blocks) {
		if (isEmptyAspect() || isEmptyComponent()) {
			if (isEmptyAspect()) {
				setValidationMessage(PASmultiModelMessages.Deploy_Empty_AB_Validation_Message);
			}
			if (isEmptyComponent()) {
				// if this is a PageDefinition then we are actually an empty program
				if (this instanceof PageDefinition) {
					setValidationMessage(PASmultiModelMessages.Deploy_Empty_Programs_Validation_Message);
				} else {
					setValidationMessage(PASmultiModelMessages.Deploy_Empty_Components_Validation_Message);
				}
			}
			blocks.add(this);
		}
		List<BlockInstance> children = getChildInstances();
		for (BlockInstance child : children) {
			child.recursiveFailDeploymentList(blocks);
		}
	}

	@Override
	public EList<IDeployableUnit> getDeploymentObject(IDeploymentTarget target) {
		ArrayList<BlockInstance> blockList = new ArrayList<BlockInstance>();
		if (!this.isDeployed()) {
			this.recursiveSetDeployed(blockList, true);
			this.recursiveSetDeployedParent(blockList);
			DeploymentEventSource.singleton.notifyPostDeployment(blockList);
		} else {
			blockList.add(this);
		}

		BasicEList<IDeployableUnit> list = new BasicEList<IDeployableUnit>();
		list.addAll(blockList);

		return list;
	}

	@Override
	public void apply(IMSwitch visitorP) {
		((IMVisitor) visitorP).visitExecution(this);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 20:
			return basicSetTaskDef(null, msgs);
		case 27:
			return ((InternalEList<?>) getInterfaceInstances()).basicRemove(
					otherEnd, msgs);
		case 30:
			return ((InternalEList<?>) getDeepInterfaceInstances()).basicRemove(
					otherEnd, msgs);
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
			if (resolve)
				return getContainingICMInterface();
			return basicGetContainingICMInterface();
		case 17:
			return isInLibrary();
		case 18:
			if (resolve)
				return getTypeRef();
			return basicGetTypeRef();
		case 19:
			return getValidationMessage();
		case 20:
			return getTaskDefGen();
		case 21:
			return getTargetName();
		case 22:
			return getTaskName();
		case 23:
			return getIntervalName();
		case 24:
			return getPriorityName();
		case 25:
			if (resolve)
				return getParentInstance();
			return basicGetParentInstance();
		case 26:
			return getChildInstances();
		case 27:
			return getInterfaceInstances();
		case 28:
			return isOverridingTask();
		case 29:
			if (resolve)
				return getAbstractBlock();
			return basicGetAbstractBlock();
		case 30:
			return getDeepInterfaceInstances();
		case 31:
			return getExecutionSeqNum();
		case 32:
			return isEndBlock();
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
		case 11:
			setInterfaceName((String) newValue);
			return;
		case 12:
			setAspectID((Integer) newValue);
			return;
		case 13:
			setSafetytype((Safetytype) newValue);
			return;
		case 14:
			setDisplayName((String) newValue);
			return;
		case 15:
			setInstanceTree(newValue);
			return;
		case 16:
			setContainingICMInterface((ICMInterface) newValue);
			return;
		case 17:
			setInLibrary((Boolean) newValue);
			return;
		case 18:
			setTypeRef((IMExecutionType) newValue);
			return;
		case 19:
			setValidationMessage((String) newValue);
			return;
		case 20:
			setTaskDef((TaskDef) newValue);
			return;
		case 21:
			setTargetName((String) newValue);
			return;
		case 22:
			setTaskName((String) newValue);
			return;
		case 23:
			setIntervalName((String) newValue);
			return;
		case 24:
			setPriorityName((String) newValue);
			return;
		case 25:
			setParentInstance((BlockInstance) newValue);
			return;
		case 26:
			getChildInstances().clear();
			getChildInstances().addAll(
					(Collection<? extends BlockInstance>) newValue);
			return;
		case 27:
			getInterfaceInstances().clear();
			getInterfaceInstances().addAll(
					(Collection<? extends BlockInterfaceInstance>) newValue);
			return;
		case 28:
			setOverridingTask((Boolean) newValue);
			return;
		case 29:
			setAbstractBlock((AbstractBlock) newValue);
			return;
		case 30:
			getDeepInterfaceInstances().clear();
			getDeepInterfaceInstances().addAll(
					(Collection<? extends BlockInterfaceInstance>) newValue);
			return;
		case 31:
			setExecutionSeqNum((String) newValue);
			return;
		case 32:
			setEndBlock((Boolean) newValue);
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
			setContainingICMInterface((ICMInterface) null);
			return;
		case 17:
			setInLibrary(IN_LIBRARY_EDEFAULT);
			return;
		case 18:
			setTypeRef((IMExecutionType) null);
			return;
		case 19:
			setValidationMessage(VALIDATION_MESSAGE_EDEFAULT);
			return;
		case 20:
			setTaskDef((TaskDef) null);
			return;
		case 21:
			setTargetName(TARGET_NAME_EDEFAULT);
			return;
		case 22:
			setTaskName(TASK_NAME_EDEFAULT);
			return;
		case 23:
			setIntervalName(INTERVAL_NAME_EDEFAULT);
			return;
		case 24:
			setPriorityName(PRIORITY_NAME_EDEFAULT);
			return;
		case 25:
			setParentInstance((BlockInstance) null);
			return;
		case 26:
			getChildInstances().clear();
			return;
		case 27:
			getInterfaceInstances().clear();
			return;
		case 28:
			setOverridingTask(OVERRIDING_TASK_EDEFAULT);
			return;
		case 29:
			setAbstractBlock((AbstractBlock) null);
			return;
		case 30:
			getDeepInterfaceInstances().clear();
			return;
		case 31:
			setExecutionSeqNum(EXECUTION_SEQ_NUM_EDEFAULT);
			return;
		case 32:
			setEndBlock(END_BLOCK_EDEFAULT);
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
		case 11:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null
					: !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case 12:
			return aspectID != ASPECT_ID_EDEFAULT;
		case 13:
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 14:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null
					: !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 15:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null
					: !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case 16:
			return containingICMInterface != null;
		case 17:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		case 18:
			return typeRef != null;
		case 19:
			return VALIDATION_MESSAGE_EDEFAULT == null ? validationMessage != null
					: !VALIDATION_MESSAGE_EDEFAULT.equals(validationMessage);
		case 20:
			return taskDef != null;
		case 21:
			return TARGET_NAME_EDEFAULT == null ? targetName != null
					: !TARGET_NAME_EDEFAULT.equals(targetName);
		case 22:
			return TASK_NAME_EDEFAULT == null ? taskName != null
					: !TASK_NAME_EDEFAULT.equals(taskName);
		case 23:
			return INTERVAL_NAME_EDEFAULT == null ? intervalName != null
					: !INTERVAL_NAME_EDEFAULT.equals(intervalName);
		case 24:
			return PRIORITY_NAME_EDEFAULT == null ? priorityName != null
					: !PRIORITY_NAME_EDEFAULT.equals(priorityName);
		case 25:
			return parentInstance != null;
		case 26:
			return childInstances != null && !childInstances.isEmpty();
		case 27:
			return interfaceInstances != null && !interfaceInstances.isEmpty();
		case 28:
			return overridingTask != OVERRIDING_TASK_EDEFAULT;
		case 29:
			return abstractBlock != null;
		case 30:
			return deepInterfaceInstances != null
					&& !deepInterfaceInstances.isEmpty();
		case 31:
			return EXECUTION_SEQ_NUM_EDEFAULT == null ? executionSeqNum != null
					: !EXECUTION_SEQ_NUM_EDEFAULT.equals(executionSeqNum);
		case 32:
			return endBlock != END_BLOCK_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
			case 11:
				return 3;
			case 12:
				return 4;
			case 13:
				return 5;
			case 14:
				return 6;
			case 15:
				return 7;
			case 16:
				return 8;
			case 17:
				return 9;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class) {
			switch (derivedFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == IMExecution.class) {
			switch (derivedFeatureID) {
			case 18:
				return 10;
			default:
				return -1;
			}
		}
		if (baseClass == IDeploymentObject.class) {
			switch (derivedFeatureID) {
			case 19:
				return 10;
			default:
				return -1;
			}
		}
		if (baseClass == IDeployableUnit.class) {
			switch (derivedFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == ITaskBasedDeployableUnit.class) {
			switch (derivedFeatureID) {
			case 20:
				return 11;
			case 21:
				return 12;
			case 22:
				return 13;
			case 23:
				return 14;
			case 24:
				return 15;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
			case 3:
				return 11;
			case 4:
				return 12;
			case 5:
				return 13;
			case 6:
				return 14;
			case 7:
				return 15;
			case 8:
				return 16;
			case 9:
				return 17;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == IMExecution.class) {
			switch (baseFeatureID) {
			case 10:
				return 18;
			default:
				return -1;
			}
		}
		if (baseClass == IDeploymentObject.class) {
			switch (baseFeatureID) {
			case 10:
				return 19;
			default:
				return -1;
			}
		}
		if (baseClass == IDeployableUnit.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == ITaskBasedDeployableUnit.class) {
			switch (baseFeatureID) {
			case 11:
				return 20;
			case 12:
				return 21;
			case 13:
				return 22;
			case 14:
				return 23;
			case 15:
				return 24;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated not
	 */
	@Override
	public EList<PBaseObject> getChildren() {
		EList<PBaseObject> list = new BasicEList<PBaseObject>();
		return list;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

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
		result.append(", overridingTask: ");
		result.append(overridingTask);
		result.append(", executionSeqNum: ");
		result.append(executionSeqNum);
		result.append(", endBlock: ");
		result.append(endBlock);
		result.append(')');
		return result.toString();
	}

	@Override
	public void recursiveSetDeployed(List<BlockInstance> list, boolean deployed) {
		if (deployed) {
			if (!isDeployed() && !isEmptyAspect() && !isEmptyComponent() && isDeployable()) {
				list.add(this);
			}
			List<BlockInstance> childrenInstances = this.getChildInstances();
			for (BlockInstance child : childrenInstances) {
				child.recursiveSetDeployed(list, deployed);
			}
		}
	}

	@Override
	public void recursiveSetDeployedParent(List<BlockInstance> list) {
		boolean bContainsUndeployedBlock = false;
		if (!this.isDeployed()) {
			if (!list.contains(this) && ((getAbstractBlock() instanceof CompoundBlock) || (this instanceof PageDefinition))) {
				bContainsUndeployedBlock = false;
				if (!getChildInstances().isEmpty()) {
					boolean bChildBlocksAllDeployed = true;
					for (BlockInstance childInstance : this.getChildInstances()) {
						boolean isDeployed = childInstance.isDeployed() || list.contains(childInstance);
						if (!isDeployed) {
							bContainsUndeployedBlock = true;
							bChildBlocksAllDeployed = false;
							break;
						}
					}
					if (bChildBlocksAllDeployed) {
						list.add(this);
					}
				}
			}
		}
		BlockInstance parent = this.getParentInstance();
		if (parent != null) {
			if (!bContainsUndeployedBlock) {
				parent.recursiveSetDeployedParent(list);
			}
		}
	}

	@Override
	public boolean isEmptyComponent() {
		boolean isEmpty = false;
		Page page = null;

		if (getAbstractBlock() instanceof CompoundBlock) {
			isEmpty = true;
			ComponentBlockType type = ((CompoundBlock)getAbstractBlock()).getCbType();
			page = type.getWrappedObject().getPage();
		} else if (this instanceof PageDefinition) {
			isEmpty = true;		// so we don't have to duplicate code
			page = ((PageDefinition)this).getPage();
		}

		if (page != null) {
			for (EObject o : page.eContents()) {
				if (o instanceof AbstractContainer) {
					if (((AbstractContainer)o).getBlock() != null) {
						isEmpty = false;
						break;
					}
				}
			}
		}

		return isEmpty;
	}
	
	@Override
	public boolean isEmptyAspect() {
		boolean isEmpty = false;

		if (this.getAbstractBlock() instanceof AspectBlock) {
			AspectBlock block = (AspectBlock) this.getAbstractBlock();
			isEmpty = (block.getAbType().getDomainObject() == null);
		}
		return isEmpty;
	}
	
	@Override
	public boolean isDeployed() {
		return BlockUtils.isDeployed(this);
	}

	@Override
	public boolean isBlockOrAnyChildrenDeployed() {
		boolean isDeployed = isDeployed();
		if (!isDeployed) {
			for (BlockInstance child : getChildInstances()) {
				if (child != null) {
					if (child.isBlockOrAnyChildrenDeployed()) {
						isDeployed = true;
						break;
					}
				}
			}
		}
		return isDeployed;
	}

	@Override
	public boolean isFullyDeployed() {
		boolean isDeployed = isDeployed();

		for (BlockInstance child : getChildInstances()) {
			if (!child.isDeployable()) {
				continue;
			}
			
			isDeployed = isDeployed && child.isFullyDeployed();
			if (!isDeployed) {
				break;
			}
		}

		return isDeployed;
	}

	@Override
	public boolean isTaskBeingOverriden() {
		boolean retval = false;
		TaskDef task = getOverridingTask();
		if (task != null) {
			return true;
		}
		return retval;
	}

	private NavigatorBlockInstance _navInstance;

	public void setNavigatorBlockInstance(NavigatorBlockInstance instance) {
		_navInstance = instance;
	}

	public NavigatorBlockInstance getNavigatorBlockInstance() {
		return _navInstance;
	}

	public void updateInterfaceInstances() {
		Set<EObject> toSaveSet = new HashSet<EObject>();
		// get the ICMInterface instance full name
		String blockInstanceName = getDisplayName();
		if(getTypeRef() == null) {
			return;
		}
		List<BlockInterfaceInstance> instances = getDeepInterfaceInstances();
		// get the project name
		IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		String pasProjectName = iPasProject.getModel().getName();
		for (BlockInterfaceInstance instance : instances) {
			String paramName = instance.getParamName();
			instance.setDisplayName(blockInstanceName + "." + paramName);
			// the interface name is fully qualified with the project name
			String name = pasProjectName + "." + instance.getDisplayName(); 
			if(instance.getInterfaceName().equals(name) == false) {
				instance.setInterfaceName(name);
			}
			if(instance.getTypeRef() != null) {
				toSaveSet.add(instance.getTypeRef());
				instance.getTypeRef().getInstances().add(instance);
			}
		}
		instances = getInterfaceInstances();
		for (BlockInterfaceInstance instance : instances) {
			String paramName = instance.getParamName();
			if(paramName == null){
				instance.setParamName(instance.getName());
				paramName = instance.getParamName();
			}
			int index = blockInstanceName.indexOf('.');
			String blockName = blockInstanceName.substring(index+1);
			String progName = blockInstanceName.substring(0,index);
			String projName = pasProjectName;
			if(instance.getDisplayName().equals(projName + "." + progName +"."+ blockName + "." + paramName) == false) {
				instance.setDisplayName(projName + "." + progName +"."+ blockName + "." + paramName);
			}
			String displayName = pasProjectName + "." + blockInstanceName + "." + paramName;
			if(instance.getDisplayName().equals(displayName) == false) {
				instance.setDisplayName(displayName);
				instance.setInterfaceName(displayName);
			}
			if(instance.getTypeRef() != null) {
				// need to check if we have this already
				if(instance.getTypeRef().getInstances().contains(instance) == false) {
					toSaveSet.add(instance.getTypeRef());
					instance.getTypeRef().getInstances().add(instance);
				}
			}
		}
		if(!toSaveSet.isEmpty()) {
			PlatformLogicPlugin.getProjectManager().saveResourcesOf(iPasProject.getTransactionalEditingDomain(), toSaveSet);
		}
	}

	@Override
	public boolean isDeployable() {
		if ((getAbstractBlock() != null && !getAbstractBlock().isDeployable()) || isEmptyComponent()) {
			return false;
		}
		return true;
	}

	@Override
	public boolean hasChildInstancesDeployed() {
		boolean hasChildInstancesDeployed = false;
		for(BlockInstance instance : getChildInstances()) {
			if(instance.isDeployed() || instance.hasChildInstancesDeployed()) {
				hasChildInstancesDeployed = true;
				break;
			}
		}
		return hasChildInstancesDeployed;
	}

	@Override
	public List<BlockInstance> getAllChildInstances() {
		List<BlockInstance> childInstances = new ArrayList<BlockInstance>();
		childInstances.addAll(getChildInstances());
		for(BlockInstance bInstance : getChildInstances()) {
			childInstances.addAll(bInstance.getAllChildInstances());
		}
		return childInstances;
	}

	@Override
	public BlockInstance getRootParent() {
		if(getParentInstance() == null) {
			return this;
		} else {
			return getParentInstance().getRootParent();
		}
	}

	@Override
	public Task getDeployedTask() {
		Task retval = null;
		if (isDeployed()) {
			retval = DeploymentController.getTaskUnitIsRunningIn(this);
		}
		return retval;
	}

	@Override
	public boolean isContainerForBlocks() {
		if ((this instanceof PageDefinition) || (this.getAbstractBlock() instanceof CompoundBlock)) {
			return true;
		}
		return false;
	}

	@Override
	public List<String> getInstancePath() {
		Stack<String> instanceStack = new Stack<String>();
		
		BlockInstance ptr = this;
		do {
			instanceStack.push(ptr.getName());
			ptr = ptr.getParentInstance();
		} while (ptr != null);
		
		List<String> instancePath = new ArrayList<String>();
		// Prepend the path localization
		instancePath.add("PAS Multi"); 
		while(instanceStack.isEmpty() != true) {
			instancePath.add(instanceStack.pop());
		}
		return instancePath;
	}
} // BlockInstanceImpl
