package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.ResourceType;
import com.dravera.pas.device.model.internal.resources.Messages;
import com.dravera.pas.device.model.logicutils.InstanceTreeUtils;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentObject;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.impl.IEC1131SearchObject;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Resource</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getInterfaceName
 * <em>Interface Name</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getAspectID
 * <em>Aspect ID</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getSafetytype
 * <em>Safetytype</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getDisplayName
 * <em>Display Name</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getInstanceTree
 * <em>Instance Tree</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getContainingICMInterface
 * <em>Containing ICM Interface</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#isInLibrary
 * <em>In Library</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getValidationMessage
 * <em>Validation Message</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getTasks
 * <em>Tasks</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getTypeRef
 * <em>Type Ref</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getResourceID
 * <em>Resource ID</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getResourceName
 * <em>Resource Name</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getDeployableUnits
 * <em>Deployable Units</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.ResourceImpl#getResourceType
 * <em>Resource Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ResourceImpl extends PVersionObjectImpl implements Resource {
	private static final long serialVersionUID = 1L;
	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated NOT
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
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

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
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated NOT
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
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceTree()
	 * @generated NOT
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceTree()
	 * @generated NOT
	 * @ordered
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContainingICMInterface() <em>Containing ICM Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContainingICMInterface()
	 * @generated
	 * @ordered
	 */
	protected ICMInterface containingICMInterface;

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
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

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
	protected String validationMessage = VALIDATION_MESSAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTasks() <em>Tasks</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTasks()
	 * @generated
	 * @ordered
	 */
	protected EList<Task> tasks;

	/**
	 * The cached value of the '{@link #getTypeRef() <em>Type Ref</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeRef()
	 * @generated
	 * @ordered
	 */
	protected IMExecutionType typeRef;

	/**
	 * The default value of the '{@link #getResourceID() <em>Resource ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourceID()
	 * @generated
	 * @ordered
	 */
	protected static final int RESOURCE_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getResourceID() <em>Resource ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourceID()
	 * @generated
	 * @ordered
	 */
	protected int resourceID = RESOURCE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getResourceName() <em>Resource Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourceName()
	 * @generated
	 * @ordered
	 */
	protected static final String RESOURCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResourceName() <em>Resource Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourceName()
	 * @generated
	 * @ordered
	 */
	protected String resourceName = RESOURCE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDeployableUnits() <em>Deployable Units</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeployableUnits()
	 * @generated
	 * @ordered
	 */
	protected EList<ITaskBasedDeployableUnit> deployableUnits;

	/**
	 * The default value of the '{@link #getResourceType() <em>Resource Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourceType()
	 * @generated
	 * @ordered
	 */
	protected static final ResourceType RESOURCE_TYPE_EDEFAULT = ResourceType.STANDARD;

	/**
	 * The cached value of the '{@link #getResourceType() <em>Resource Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourceType()
	 * @generated
	 * @ordered
	 */
	protected ResourceType resourceType = RESOURCE_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected ResourceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DevicePackage.Literals.RESOURCE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Returns the 'Interface Name' of this resource
	 * <!-- end-model-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String getInterfaceName() {
		return getName();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setInterfaceName(final String newInterfaceName) {
		final String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11,
					oldInterfaceName, interfaceName));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getAspectID() {
		return aspectID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setAspectID(final int newAspectID) {
		final int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAspectID,
					aspectID));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setSafetytype(final Safetytype newSafetytype) {
		final Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSafetytype,
					safetytype));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String getDisplayName() {
		String result = "";
		if (getSafetytype() == Safetytype.SAFE) {
			result = "fsResource";
		} else if (getSafetytype() == Safetytype.STANDARD) {
			result = "stResource";
		} else {
			PlatformCorePlugin.getLogger(ResourceImpl.class)
			.error("Could not determine name from type - " + getSafetytype().getLiteral());
			throw new RuntimeException("Could not determine name from type - " + getSafetytype().getLiteral());
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setDisplayName(final String newDisplayName) {
		final String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14,
					oldDisplayName, displayName));
		}
	}

	/**
	 * Returns a tree structure representing this object and its attached
	 * contents.
	 * If <code>expandArrays</code> is <code>false</code>, arrays should NOT be
	 * populated.
	 * 
	 * @param expandArrays
	 *                If <code>true</code> then array contents should be
	 *                created. This will impact performance but usually create a
	 *                nicer view.
	 *                If <code>false</code>, then array contents should not be
	 *                created. This will impact whether the tree can be
	 *                navigated further but will be faster. Implementers should
	 *                create empty node for arrays such that a user can click
	 *                again to expand the array
	 * @return an {@link IPlatformInstanceTreeNode} representing this object
	 * @generated NOT
	 */
	@SuppressWarnings("unchecked")
	public Object getInstanceTree(final boolean expandArrays) {
		final IPlatformInstanceTreeNode deviceNode = InstanceTreeUtils.createDeviceNode((Device) getParent());
		final IPlatformInstanceTreeNode resourceNode = InstanceTreeUtils.createResourceNode(this);
		deviceNode.addChild(resourceNode);
		int nodeIndex = 0;

		// create globals folder
		final IPlatformInstanceTreeNode globalsFolderNode = InstanceTreeUtils.createGlobalsFolderNode();
		resourceNode.addChild(nodeIndex++, globalsFolderNode);
		int varIndex = 0;

		final IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());
		final IEC1131SearchObject searchObject = new IEC1131SearchObject();
		searchObject.addSearchCriteria(407, true);

		final List<IMInterface> globalInstances = service.get1131InterfacesConnectedTo(this, searchObject);
		for (final IMInterface varInt : globalInstances) {
			final ICMInterface varInterface = (ICMInterface) varInt;
			final IMAbstractVariable var = (IMAbstractVariable) varInterface.getContainedDomainObject();
			final IPlatformInstanceTreeNode varTree = (IPlatformInstanceTreeNode) var.getInstanceTree(expandArrays);
			if (varTree != null) {
				globalsFolderNode.addChild(varIndex++, varTree);
			}
		}

		// create nodes for all tasks
		for (final Task task : getTasks()) {
			final IPlatformInstanceTreeNode taskNode = InstanceTreeUtils.createTaskNode(task);
			resourceNode.addChild(nodeIndex++, taskNode);
		}

		return deviceNode;
	}

	/**
	 * Forwards to getInstanceTree(true);
	 * 
	 * @see #getInstanceTree(boolean)
	 * @return the instance tree
	 *
	 *         <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 * @see #setInstanceTree(Object)
	 */
	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceTree(final Object newInstanceTree) {
		final Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15,
					oldInstanceTree, instanceTree));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The 1131InterfaceModelElement that contains this ExecutionUnit instance
	 * <!-- end-model-doc -->
	 *
	 * @generated
	 */
	public ICMInterface getContainingICMInterface() {
		if ((containingICMInterface != null) && containingICMInterface.eIsProxy()) {
			final InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldContainingICMInterface, containingICMInterface));
				}
			}
		}
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setContainingICMInterface(final ICMInterface newContainingICMInterface) {
		final ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldContainingICMInterface, containingICMInterface));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isInLibrary() {
		return inLibrary;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setInLibrary(final boolean newInLibrary) {
		final boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldInLibrary,
					inLibrary));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * After the deployment matching and validation step the reason why a
	 * deployable unit cannot be deployed to this resource is stored in this
	 * field.<br/>This transient information is
	 * semantically attached to an interface implements the IDeploymentTarget
	 * interface, that is to Resources in PAS<!-- end-model-doc -->
	 *
	 * @generated
	 */
	public String getValidationMessage() {
		return validationMessage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValidationMessage(final String newValidationMessage) {
		final String oldValidationMessage = validationMessage;
		validationMessage = newValidationMessage;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 18,
					oldValidationMessage, validationMessage));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * A list of all tasks being executed on this resource.<br/>Interface
	 * ITaskContainingDeploymentTarget is implemented by this element<!--
	 * end-model-doc -->
	 *
	 * @generated
	 */
	@Override
	public EList<Task> getTasks() {
		if (tasks == null) {
			tasks = new EObjectContainmentEList<Task>(Task.class, this, 19);
		}
		return tasks;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The type of this&nbsp; resource
	 * <!-- end-model-doc -->
	 *
	 * @generated
	 */
	@Override
	public IMExecutionType getTypeRef() {
		if ((typeRef != null) && typeRef.eIsProxy()) {
			final InternalEObject oldTypeRef = (InternalEObject) typeRef;
			typeRef = (IMExecutionType)eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldTypeRef, typeRef));
				}
			}
		}
		return typeRef;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IMExecutionType basicGetTypeRef() {
		return typeRef;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTypeRef(final IMExecutionType newTypeRef) {
		final IMExecutionType oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldTypeRef, typeRef));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The id for this resource
	 * <!-- end-model-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getResourceID() {
		return resourceID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setResourceID(final int newResourceID) {
		final int oldResourceID = resourceID;
		resourceID = newResourceID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldResourceID,
					resourceID));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The name of this resource
	 * <!-- end-model-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String getResourceName() {
		return getName();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setResourceName(final String newResourceName) {
		setName(newResourceName);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * List containing all deployable units deployed on this resource
	 * <!-- end-model-doc -->
	 *
	 * @generated
	 */
	@Override
	public EList<ITaskBasedDeployableUnit> getDeployableUnits() {
		if (deployableUnits == null) {
			deployableUnits = new EObjectResolvingEList<ITaskBasedDeployableUnit>(ITaskBasedDeployableUnit.class, this,
					23);
		}
		return deployableUnits;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceType getResourceType() {
		return resourceType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setResourceType(final ResourceType newResourceType) {
		final ResourceType oldResourceType = resourceType;
		resourceType = newResourceType == null ? RESOURCE_TYPE_EDEFAULT : newResourceType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldResourceType,
					resourceType));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * This method will validate whether a deployable unit can be deployed
	 * on this target.
	 * <br/><b>Important note:</b><br/>This operation has side effects in
	 * that it remembers in a transient field why deployment
	 * of the deployableUnit failed
	 * to this resource!
	 * @see IDeploymentObject#getValidationMessage()
	 * <!-- end-model-doc -->
	 *
	 * @model dataType="org.eclipse.emf.ecore.xml.type.Boolean"
	 * @generated NOT
	 */
	public boolean validateDeployment(final IDeployableUnit deployableUnit) {
		if (getSafetytype().equals(Safetytype.STANDARD) && deployableUnit.getSafetytype().equals(Safetytype.SAFE)) {
			setValidationMessage(Messages.CANNOT_DEPLOY_SAFE_UNIT_TO_STANDARD_RESOURCE);
			return false;
		} else if (getSafetytype().equals(Safetytype.STANDARD)
				&& deployableUnit.getSafetytype().equals(Safetytype.SAFEANDSTANDARD)) {
			setValidationMessage(Messages.CANNOT_DEPLOY_SAFE_UNIT_TO_STANDARD_RESOURCE);
			return false;
		} else if ((DeploymentController.getTargetDeployedOn(deployableUnit) != null)
				&& (DeploymentController.getTargetDeployedOn(deployableUnit) == this)) {
			setValidationMessage(Messages.RUNTIME_PROGRAM_ALREADY_DEPLOYED_TO_RESOURCE);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Each Execution itself is the deployment target, so this method
	 * returns this (Execution)
	 * <!-- end-model-doc -->
	 *
	 * @model dataType=
	 *        "com.dravera.pas.platform.deployment.model.IDeploymentObject"
	 * @generated NOT
	 */
	@Override
	public IDeploymentTarget getDeploymentObject(final IDeployableUnit deployableUnit) {
		return this;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The key that identifies the execution on which the program was
	 * deployed<!-- end-model-doc -->
	 *
	 * @model dataType=
	 *        "org.eclipse.emf.ecore.xml.type.String" ordered=
	 *        "false"
	 * @generated NOT
	 */
	@Override
	public String getTargetKey() {
		if (getParent() != null) {
			return ((Device) getParent()).getTargetKey();
		}
		throw new RuntimeException("Should not access this outside of context!");
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void apply(final IMSwitch sw) {
		((IMVisitor) sw).visitExecution(this);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 19:
			return ((InternalEList<?>) getTasks()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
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
			return getTasks();
		case 20:
			if (resolve) return getTypeRef();
			return basicGetTypeRef();
		case 21:
			return getResourceID();
		case 22:
			return getResourceName();
		case 23:
			return getDeployableUnits();
		case 24:
			return getResourceType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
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
			getTasks().clear();
			getTasks().addAll((Collection<? extends Task>)newValue);
			return;
		case 20:
			setTypeRef((IMExecutionType)newValue);
			return;
		case 21:
			setResourceID((Integer)newValue);
			return;
		case 22:
			setResourceName((String)newValue);
			return;
		case 23:
			getDeployableUnits().clear();
			getDeployableUnits().addAll((Collection<? extends ITaskBasedDeployableUnit>)newValue);
			return;
		case 24:
			setResourceType((ResourceType)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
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
			getTasks().clear();
			return;
		case 20:
			setTypeRef((IMExecutionType)null);
			return;
		case 21:
			setResourceID(RESOURCE_ID_EDEFAULT);
			return;
		case 22:
			setResourceName(RESOURCE_NAME_EDEFAULT);
			return;
		case 23:
			getDeployableUnits().clear();
			return;
		case 24:
			setResourceType(RESOURCE_TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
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
			return tasks != null && !tasks.isEmpty();
		case 20:
			return typeRef != null;
		case 21:
			return resourceID != RESOURCE_ID_EDEFAULT;
		case 22:
			return RESOURCE_NAME_EDEFAULT == null ? resourceName != null : !RESOURCE_NAME_EDEFAULT.equals(resourceName);
		case 23:
			return deployableUnits != null && !deployableUnits.isEmpty();
		case 24:
			return resourceType != RESOURCE_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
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
		if (baseClass == IDeploymentObject.class) {
			switch (derivedFeatureID) {
			case 18:
				return 10;
			default:
				return -1;
			}
		}
		if (baseClass == IDeploymentTarget.class) {
			switch (derivedFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == ITaskContainingDeploymentTarget.class) {
			switch (derivedFeatureID) {
			case 19:
				return 11;
			default:
				return -1;
			}
		}
		if (baseClass == IMExecution.class) {
			switch (derivedFeatureID) {
			case 20:
				return 10;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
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
		if (baseClass == IDeploymentObject.class) {
			switch (baseFeatureID) {
			case 10:
				return 18;
			default:
				return -1;
			}
		}
		if (baseClass == IDeploymentTarget.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == ITaskContainingDeploymentTarget.class) {
			switch (baseFeatureID) {
			case 11:
				return 19;
			default:
				return -1;
			}
		}
		if (baseClass == IMExecution.class) {
			switch (baseFeatureID) {
			case 10:
				return 20;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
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
		result.append(", resourceID: ");
		result.append(resourceID);
		result.append(", resourceName: ");
		result.append(resourceName);
		result.append(", resourceType: ");
		result.append(resourceType);
		result.append(')');
		return result.toString();
	}

	/**
	 * This method calls down to
	 * {@link DeviceModelUtils#getResourceModelName(Resource)}, and then
	 * catches the RuntimeException which is thrown if an error occurs. If no
	 * error occurs, then simply the result is returned, else the result of
	 * super.getName() is returned - which will be the value set with
	 * setName().
	 * 
	 * @see com.dravera.pas.platform.model.impl.PVersionObjectImpl#getName()
	 * @return the name of this resource, constructs it automatically using
	 *         {@link DeviceModelUtils#getResourceModelName}
	 * @generated NOT
	 */
	@Override
	public String getName() {
		try {
			final String result = DeviceModelUtils.getResourceModelName(this);
			return result;
		} catch (final RuntimeException e) {
			ExceptionLogger.logException(e);
			return super.getName();
		}
	}

	/**
	 * overwrites super implementation of setName to ensure a call needs to be set
	 * for all name attributes
	 * at once
	 * @generated NOT
	 */
	@Override
	public void setName(final String s) {
		super.setName(s);
		setDisplayName(s);
		setInterfaceName(s);
		if (getContainingICMInterface() != null) {
			getContainingICMInterface().setInterfaceName(s);
		}
	}
} // ResourceImpl
