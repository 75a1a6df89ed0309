/*
 * Holds a device's modelled state as an EMF object. Each setter stores the value and, when
 * listeners are attached, sends a SET notification carrying the old and new value; the reflective
 * eGet, eSet, eUnset and eIsSet dispatch on DevicePackage feature IDs to these accessors. The
 * configuration container, SNTP configuration, resources and string map are contained, so
 * replacing or removing them also moves the child's container link. The interface, type and parent
 * references are resolved from proxies when read. As a deployment target the device passes
 * interface units on to its resource of matching safety type, and it keeps a list of deployed
 * units that each task or connection event rebuilds from scratch.
 */
package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.device.model.logicutils.InstanceTreeUtils;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentObject;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A device (controller) of the project: its interface-model execution, its link to the device
 * container and its own attributes, SNTP configuration and resources.
 */
public class DeviceImpl extends PVersionObjectImpl implements Device {
	private static final long serialVersionUID = 1L;
	/**
	 * Each EDEFAULT constant is the value a new device starts with, what eUnset restores and what
	 * eIsSet compares against; every string and object default here is null, so any non-null value
	 * counts as set.
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;
	protected static final int ASPECT_ID_EDEFAULT = 0;
	protected int aspectID = ASPECT_ID_EDEFAULT;
	/**
	 * The setter stores this in place of null, so the field is never null; opcServerType and
	 * opcArrayAccessType treat null the same way with their own defaults.
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;
	protected static final String DISPLAY_NAME_EDEFAULT = null;
	protected String displayName = DISPLAY_NAME_EDEFAULT;
	protected static final Object INSTANCE_TREE_EDEFAULT = null;
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;
	/**
	 * Non-containment reference that may hold an unresolved proxy after loading;
	 * getContainingICMInterface resolves it, while basicGetContainingICMInterface returns it as
	 * stored.
	 */
	protected ICMInterface containingICMInterface;
	protected static final boolean IN_LIBRARY_EDEFAULT = false;
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;
	protected IMExecutionType typeRef;
	/**
	 * Non-containment link resolved on read by getParentLink; eIsSet reports it as set whenever it
	 * is non-null, even while it is still a proxy.
	 */
	protected ParentSideOfReference parentLink;
	protected static final String VALIDATION_MESSAGE_EDEFAULT = null;
	protected String validationMessage = VALIDATION_MESSAGE_EDEFAULT;
	protected static final String DEVICE_TYPE_EDEFAULT = null;
	protected String deviceType = DEVICE_TYPE_EDEFAULT;
	protected static final String IP_ADDRESS_EDEFAULT = null;
	protected String ipAddress = IP_ADDRESS_EDEFAULT;
	/**
	 * Contained child: assigning it through setDeviceConfigContainer makes this device the child's
	 * container and detaches any child held before.
	 */
	protected DeviceConfigContainer deviceConfigContainer;
	/**
	 * Contained like the configuration container and swapped through the same detach, attach and
	 * store sequence.
	 */
	protected SntpConfiguration sntpConfiguration;
	protected static final String SERIAL_NO_EDEFAULT = null;
	protected String serialNo = SERIAL_NO_EDEFAULT;
	protected static final String ORDER_NO_EDEFAULT = null;
	protected String orderNo = ORDER_NO_EDEFAULT;
	protected static final String CHECKSUM_EDEFAULT = null;
	protected String checksum = CHECKSUM_EDEFAULT;
	protected static final String FS_DEVICE_CHECKSUM_PARAMETERS_ONLY_EDEFAULT = null;
	protected String fsDeviceChecksumParametersOnly = FS_DEVICE_CHECKSUM_PARAMETERS_ONLY_EDEFAULT;
	protected static final String FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT = null;
	protected String fsDeviceChecksumExcludingParameterValues = FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT;
	/**
	 * Created on first use by getEntityIdToLnsIdMap; its entries are contained objects of the
	 * package's string-to-string map class, so eIsSet treats a map that was never created the same
	 * as an empty one.
	 */
	protected EMap<String, String> entityIdToLnsIdMap;
	protected static final int RELEASE_CYCLE_NUMBER_EDEFAULT = 0;
	protected int releaseCycleNumber = RELEASE_CYCLE_NUMBER_EDEFAULT;
	protected static final String PRODUCT_CLASS_EDEFAULT = null;
	protected String productClass = PRODUCT_CLASS_EDEFAULT;
	protected static final String EQUIPMENT_ID_EDEFAULT = null;
	protected String equipmentId = EQUIPMENT_ID_EDEFAULT;
	protected static final String LOCATION_DESC_EDEFAULT = null;
	protected String locationDesc = LOCATION_DESC_EDEFAULT;
	protected static final String DEVICE_TEXT_EDEFAULT = null;
	protected String deviceText = DEVICE_TEXT_EDEFAULT;
	protected static final String LONG_COMMENT_EDEFAULT = null;
	protected String longComment = LONG_COMMENT_EDEFAULT;
	protected static final String PRODUCT_TYPE_EDEFAULT = null;
	protected String productType = PRODUCT_TYPE_EDEFAULT;
	protected static final String GATEWAY_ADDRESS_EDEFAULT = null;
	protected String gatewayAddress = GATEWAY_ADDRESS_EDEFAULT;
	protected static final String SUBNET_MASK_EDEFAULT = null;
	protected String subnetMask = SUBNET_MASK_EDEFAULT;
	protected static final OPCServerType OPC_SERVER_TYPE_EDEFAULT = OPCServerType.NONE;
	protected OPCServerType opcServerType = OPC_SERVER_TYPE_EDEFAULT;
	protected static final int OPC_PORT_EDEFAULT = 0;
	protected int opcPort = OPC_PORT_EDEFAULT;
	protected static final String SECONDARY_ADDRESS_EDEFAULT = null;
	protected String secondaryAddress = SECONDARY_ADDRESS_EDEFAULT;
	protected static final boolean BIND_TO_SD_CARD_EDEFAULT = false;
	protected boolean bindToSdCard = BIND_TO_SD_CARD_EDEFAULT;
	protected static final ArrayAccessType OPC_ARRAY_ACCESS_TYPE_EDEFAULT = ArrayAccessType.NONE;
	protected ArrayAccessType opcArrayAccessType = OPC_ARRAY_ACCESS_TYPE_EDEFAULT;
	/**
	 * Containment list created lazily by getResources; adding a resource that sits in another
	 * container moves it here, and getTasks reads its tasks from this list.
	 */
	protected EList<Resource> resources;
	/** Not modelled: the variant and vendor id the hardware configuration reads. */
	protected String varient;
	protected int vendorId;

	protected DeviceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs used in the switches below refer to the features of this EClass.
		return DevicePackage.Literals.DEVICE;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String newInterfaceName) {
		// Every simple setter has this shape: keep the old value, store the new one, and build a
		// SET notification only when eNotificationRequired reports listeners. No equality check is
		// made, so setting the same value again still notifies.
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__INTERFACE_NAME, oldInterfaceName, interfaceName));
	}

	public int getAspectID() {
		return aspectID;
	}

	public void setAspectID(int newAspectID) {
		// The int overload of ENotificationImpl carries old and new as primitives, so listeners
		// read them with getOldIntValue and getNewIntValue.
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__ASPECT_ID, oldAspectID, aspectID));
	}

	public Safetytype getSafetytype() {
		return safetytype;
	}

	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// Passing null stores STANDARD, and the notification reports that stored value, not the
		// null argument.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__SAFETYTYPE, oldSafetytype, safetytype));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__DISPLAY_NAME, oldDisplayName, displayName));
	}

	public Object getInstanceTree() {
		return instanceTree;
	}

	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__INSTANCE_TREE, oldInstanceTree, instanceTree));
	}

	public ICMInterface getContainingICMInterface() {
		// Resolves a proxy on first read and caches the result in the field. The RESOLVE
		// notification is sent only when resolution yields a different object, so a proxy that
		// cannot be resolved stays in place without notice.
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject)containingICMInterface;
			containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DevicePackage.DEVICE__CONTAINING_ICM_INTERFACE, oldContainingICMInterface, containingICMInterface));
			}
		}
		return containingICMInterface;
	}

	public ICMInterface basicGetContainingICMInterface() {
		// Returns the field as stored, possibly a proxy; eGet uses it when asked not to resolve.
		return containingICMInterface;
	}

	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		// Plain non-containment set: no inverse call is made on the referenced interface, so it
		// keeps no record of this device.
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__CONTAINING_ICM_INTERFACE, oldContainingICMInterface, containingICMInterface));
	}

	public boolean isInLibrary() {
		return inLibrary;
	}

	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__IN_LIBRARY, oldInLibrary, inLibrary));
	}

	public IMExecutionType getTypeRef() {
		// Same proxy resolution as getContainingICMInterface, applied to the execution type
		// reference.
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject)typeRef;
			typeRef = (IMExecutionType)eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DevicePackage.DEVICE__TYPE_REF, oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

	public IMExecutionType basicGetTypeRef() {
		return typeRef;
	}

	public void setTypeRef(IMExecutionType newTypeRef) {
		IMExecutionType oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__TYPE_REF, oldTypeRef, typeRef));
	}

	public Object getInstanceTree(boolean expandArrays) {
		// Builds a new node from this device through InstanceTreeUtils on each call, instead of
		// returning the value stored by setInstanceTree.
		return InstanceTreeUtils.createDeviceNode(this);
	}

	/**
	 * Casts the switch to IMVisitor, so any other IMSwitch fails with a ClassCastException; the
	 * visitor receives the device as an execution.
	 */
	public void apply(IMSwitch sw) {
		((IMVisitor) sw).visitExecution(this);
	}

	public ParentSideOfReference getParentLink() {
		// Resolves the parent link proxy in the same way as the other two references.
		if (parentLink != null && parentLink.eIsProxy()) {
			InternalEObject oldParentLink = (InternalEObject)parentLink;
			parentLink = (ParentSideOfReference)eResolveProxy(oldParentLink);
			if (parentLink != oldParentLink) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DevicePackage.DEVICE__PARENT_LINK, oldParentLink, parentLink));
			}
		}
		return parentLink;
	}

	public ParentSideOfReference basicGetParentLink() {
		return parentLink;
	}

	public void setParentLink(ParentSideOfReference newParentLink) {
		ParentSideOfReference oldParentLink = parentLink;
		parentLink = newParentLink;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__PARENT_LINK, oldParentLink, parentLink));
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String newDeviceType) {
		String oldDeviceType = deviceType;
		deviceType = newDeviceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__DEVICE_TYPE, oldDeviceType, deviceType));
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String newIpAddress) {
		String oldIpAddress = ipAddress;
		ipAddress = newIpAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__IP_ADDRESS, oldIpAddress, ipAddress));
	}

	public DeviceConfigContainer getDeviceConfigContainer() {
		return deviceConfigContainer;
	}

	public NotificationChain basicSetDeviceConfigContainer(DeviceConfigContainer newDeviceConfigContainer, NotificationChain msgs) {
		// Only swaps the field and queues a SET notification on msgs without dispatching it. The
		// caller dispatches the chain and handles the child's container link, as
		// setDeviceConfigContainer and eInverseRemove do.
		DeviceConfigContainer oldDeviceConfigContainer = deviceConfigContainer;
		deviceConfigContainer = newDeviceConfigContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__DEVICE_CONFIG_CONTAINER, oldDeviceConfigContainer, newDeviceConfigContainer);
			// The first notification becomes the chain itself and later ones are added to it, so a
			// single dispatch sends them all.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDeviceConfigContainer(DeviceConfigContainer newDeviceConfigContainer) {
		// Order matters: the old child is detached first, then the new child is attached, which
		// also pulls it out of any earlier container, and only then does the field change.
		// Replacing A with B thus reports A's and B's container changes and the SET from A to B in
		// one dispatch.
		if (newDeviceConfigContainer != deviceConfigContainer) {
			NotificationChain msgs = null;
			// A negative ID, EOPPOSITE_FEATURE_BASE minus the feature ID, marks a containment that
			// has no opposite feature, so the child only updates its container pointer.
			if (deviceConfigContainer != null)
				msgs = ((InternalEObject)deviceConfigContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DevicePackage.DEVICE__DEVICE_CONFIG_CONTAINER, null, msgs);
			if (newDeviceConfigContainer != null)
				msgs = ((InternalEObject)newDeviceConfigContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DevicePackage.DEVICE__DEVICE_CONFIG_CONTAINER, null, msgs);
			// basicSet runs last, so the chain already holds both container changes. When the new
			// value is the current one, the else branch skips all of this and only sends a SET
			// with equal old and new values if listeners exist.
			msgs = basicSetDeviceConfigContainer(newDeviceConfigContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__DEVICE_CONFIG_CONTAINER, newDeviceConfigContainer, newDeviceConfigContainer));
	}

	public SntpConfiguration getSntpConfiguration() {
		return sntpConfiguration;
	}

	public NotificationChain basicSetSntpConfiguration(SntpConfiguration newSntpConfiguration, NotificationChain msgs) {
		SntpConfiguration oldSntpConfiguration = sntpConfiguration;
		sntpConfiguration = newSntpConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__SNTP_CONFIGURATION, oldSntpConfiguration, newSntpConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSntpConfiguration(SntpConfiguration newSntpConfiguration) {
		// Same detach, attach, store and single-dispatch sequence as setDeviceConfigContainer,
		// applied to the contained SNTP configuration.
		if (newSntpConfiguration != sntpConfiguration) {
			NotificationChain msgs = null;
			if (sntpConfiguration != null)
				msgs = ((InternalEObject)sntpConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DevicePackage.DEVICE__SNTP_CONFIGURATION, null, msgs);
			if (newSntpConfiguration != null)
				msgs = ((InternalEObject)newSntpConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DevicePackage.DEVICE__SNTP_CONFIGURATION, null, msgs);
			msgs = basicSetSntpConfiguration(newSntpConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__SNTP_CONFIGURATION, newSntpConfiguration, newSntpConfiguration));
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String newSerialNo) {
		String oldSerialNo = serialNo;
		serialNo = newSerialNo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__SERIAL_NO, oldSerialNo, serialNo));
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String newOrderNo) {
		String oldOrderNo = orderNo;
		orderNo = newOrderNo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__ORDER_NO, oldOrderNo, orderNo));
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String newChecksum) {
		String oldChecksum = checksum;
		checksum = newChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__CHECKSUM, oldChecksum, checksum));
	}

	public String getFsDeviceChecksumParametersOnly() {
		return fsDeviceChecksumParametersOnly;
	}

	public void setFsDeviceChecksumParametersOnly(String newFsDeviceChecksumParametersOnly) {
		String oldFsDeviceChecksumParametersOnly = fsDeviceChecksumParametersOnly;
		fsDeviceChecksumParametersOnly = newFsDeviceChecksumParametersOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY, oldFsDeviceChecksumParametersOnly, fsDeviceChecksumParametersOnly));
	}

	public String getFsDeviceChecksumExcludingParameterValues() {
		return fsDeviceChecksumExcludingParameterValues;
	}

	public void setFsDeviceChecksumExcludingParameterValues(String newFsDeviceChecksumExcludingParameterValues) {
		String oldFsDeviceChecksumExcludingParameterValues = fsDeviceChecksumExcludingParameterValues;
		fsDeviceChecksumExcludingParameterValues = newFsDeviceChecksumExcludingParameterValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES, oldFsDeviceChecksumExcludingParameterValues, fsDeviceChecksumExcludingParameterValues));
	}

	public EMap<String, String> getEntityIdToLnsIdMap() {
		// Even a plain getter call on a fresh device allocates the empty map, which this device
		// then owns under DEVICE__ENTITY_ID_TO_LNS_ID_MAP.
		if (entityIdToLnsIdMap == null) {
			entityIdToLnsIdMap = new EcoreEMap<String, String>(DevicePackage.Literals.STRING_TO_STRING_MAP, StringToStringMapImpl.class, this, DevicePackage.DEVICE__ENTITY_ID_TO_LNS_ID_MAP);
		}
		return entityIdToLnsIdMap;
	}

	public int getReleaseCycleNumber() {
		return releaseCycleNumber;
	}

	public void setReleaseCycleNumber(int newReleaseCycleNumber) {
		int oldReleaseCycleNumber = releaseCycleNumber;
		releaseCycleNumber = newReleaseCycleNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__RELEASE_CYCLE_NUMBER, oldReleaseCycleNumber, releaseCycleNumber));
	}

	public String getProductClass() {
		// Not stored by the device controller: the device description service gives it for the order number.
		if (productClass == null && getOrderNo() != null) {
			IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
			// Without a registered service the method falls through and returns the stored null.
			if (ddfService != null) {
				return ddfService.getProductClass(getOrderNo());
			}
		}
		return productClass;
	}

	public void setProductClass(String newProductClass) {
		String oldProductClass = productClass;
		// Storing a value here ends the service lookup in getProductClass; storing null brings the
		// lookup back.
		productClass = newProductClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__PRODUCT_CLASS, oldProductClass, productClass));
	}

	public String getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(String newEquipmentId) {
		String oldEquipmentId = equipmentId;
		equipmentId = newEquipmentId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__EQUIPMENT_ID, oldEquipmentId, equipmentId));
	}

	public String getLocationDesc() {
		return locationDesc;
	}

	public void setLocationDesc(String newLocationDesc) {
		String oldLocationDesc = locationDesc;
		locationDesc = newLocationDesc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__LOCATION_DESC, oldLocationDesc, locationDesc));
	}

	public String getDeviceText() {
		return deviceText;
	}

	public void setDeviceText(String newDeviceText) {
		String oldDeviceText = deviceText;
		deviceText = newDeviceText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__DEVICE_TEXT, oldDeviceText, deviceText));
	}

	public String getLongComment() {
		return longComment;
	}

	public void setLongComment(String newLongComment) {
		String oldLongComment = longComment;
		longComment = newLongComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__LONG_COMMENT, oldLongComment, longComment));
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String newProductType) {
		String oldProductType = productType;
		productType = newProductType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__PRODUCT_TYPE, oldProductType, productType));
	}

	public String getGatewayAddress() {
		return gatewayAddress;
	}

	public void setGatewayAddress(String newGatewayAddress) {
		String oldGatewayAddress = gatewayAddress;
		gatewayAddress = newGatewayAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__GATEWAY_ADDRESS, oldGatewayAddress, gatewayAddress));
	}

	public String getSubnetMask() {
		return subnetMask;
	}

	public void setSubnetMask(String newSubnetMask) {
		String oldSubnetMask = subnetMask;
		subnetMask = newSubnetMask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__SUBNET_MASK, oldSubnetMask, subnetMask));
	}

	public OPCServerType getOpcServerType() {
		return opcServerType;
	}

	public void setOpcServerType(OPCServerType newOpcServerType) {
		OPCServerType oldOpcServerType = opcServerType;
		// As with the safety type, null stores NONE and the notification shows NONE.
		opcServerType = newOpcServerType == null ? OPC_SERVER_TYPE_EDEFAULT : newOpcServerType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__OPC_SERVER_TYPE, oldOpcServerType, opcServerType));
	}

	public int getOpcPort() {
		return opcPort;
	}

	public void setOpcPort(int newOpcPort) {
		// No range check is made: any int is stored, and 0 is also the default that eIsSet treats
		// as unset.
		int oldOpcPort = opcPort;
		opcPort = newOpcPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__OPC_PORT, oldOpcPort, opcPort));
	}

	public String getSecondaryAddress() {
		return secondaryAddress;
	}

	public void setSecondaryAddress(String newSecondaryAddress) {
		String oldSecondaryAddress = secondaryAddress;
		secondaryAddress = newSecondaryAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__SECONDARY_ADDRESS, oldSecondaryAddress, secondaryAddress));
	}

	public boolean isBindToSdCard() {
		return bindToSdCard;
	}

	public void setBindToSdCard(boolean newBindToSdCard) {
		boolean oldBindToSdCard = bindToSdCard;
		bindToSdCard = newBindToSdCard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__BIND_TO_SD_CARD, oldBindToSdCard, bindToSdCard));
	}

	public ArrayAccessType getOpcArrayAccessType() {
		return opcArrayAccessType;
	}

	public void setOpcArrayAccessType(ArrayAccessType newOpcArrayAccessType) {
		ArrayAccessType oldOpcArrayAccessType = opcArrayAccessType;
		// Null stores NONE here as well.
		opcArrayAccessType = newOpcArrayAccessType == null ? OPC_ARRAY_ACCESS_TYPE_EDEFAULT : newOpcArrayAccessType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__OPC_ARRAY_ACCESS_TYPE, oldOpcArrayAccessType, opcArrayAccessType));
	}

	public EList<Resource> getResources() {
		if (resources == null) {
			resources = new EObjectContainmentEList<Resource>(Resource.class, this, DevicePackage.DEVICE__RESOURCES);
		}
		return resources;
	}

	/**
	 * The tasks of the device's resources: a resource's device stands for the resource where the
	 * deployment reads its task limits (DeploymentController), so it is a task-containing target too.
	 */
	public EList<Task> getTasks() {
		// Copies the tasks into a fresh list on each call, in resource order, then wraps the copy
		// read-only. A device without resources gives an empty list, and later task changes on a
		// resource do not show in a list already returned.
		EList<Task> tasks = new BasicEList<Task>();
		for (Resource resource : getResources()) {
			tasks.addAll(resource.getTasks());
		}
		return ECollections.unmodifiableEList(tasks);
	}

	/** The task-based units deployed on the device's resources (not saved; see populateFsstDeployedUnits). */
	protected EList<ITaskBasedDeployableUnit> fsstDeployedUnits;

	public EList<ITaskBasedDeployableUnit> getFsstDeployedUnits() {
		// A plain reference list with no containment or inverse: units listed here stay in their
		// own containers, and the list holds each unit at most once.
		if (fsstDeployedUnits == null) {
			fsstDeployedUnits = new EObjectEList<ITaskBasedDeployableUnit>(ITaskBasedDeployableUnit.class, this, DevicePackage.DEVICE__FSST_DEPLOYED_UNITS);
		}
		return fsstDeployedUnits;
	}

	/** Fills the deployed units anew from the tasks of the device's resources. */
	public void populateFsstDeployedUnits() {
		// Rebuilds by clearing and re-adding, so listeners see all old units removed and the new
		// ones added even when the content is unchanged. Duplicates returned by
		// DeploymentUtils.getNoofDeployedUnits are dropped because the list is unique.
		getFsstDeployedUnits().clear();
		getFsstDeployedUnits().addAll(DeploymentUtils.getNoofDeployedUnits(this));
	}

	// A task or deployment change may move units on or off this device's resources.
	public void unitRemovedFromTask(Task task, ITaskBasedDeployableUnit unit) {
		// Does not look at which task or unit changed; it rebuilds the whole list, as the other
		// task handlers below do.
		populateFsstDeployedUnits();
	}

	public void unitAddedToTask(Task task, ITaskBasedDeployableUnit unit) {
		populateFsstDeployedUnits();
	}

	public void taskDeleted(Task task) {
		populateFsstDeployedUnits();
	}

	public void taskCreated(Task task) {
		populateFsstDeployedUnits();
	}

	public void taskChanged(ITask task, Object newValue, Object oldValue, int id) {
		populateFsstDeployedUnits();
	}

	/**
	 * Connection changes are treated like task changes and also trigger a full rebuild.
	 */
	public void connectionRemoved(List<IACConnection> connections) {
		populateFsstDeployedUnits();
	}

	public void connectionAdded(List<IACConnection> connections) {
		populateFsstDeployedUnits();
	}

	/**
	 * Interface additions, removals and attribute changes leave the deployed unit list as it is.
	 */
	public void interfaceAdded(List<IMInterface> list) {
	}

	public void interfaceRemoved(List<IMInterface> list) {
	}

	public void attributeChanged(List<InterfaceAttributeChangedTransferObject> list) {
	}

	public String getValidationMessage() {
		return validationMessage;
	}

	public void setValidationMessage(String newValidationMessage) {
		String oldValidationMessage = validationMessage;
		validationMessage = newValidationMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.DEVICE__VALIDATION_MESSAGE, oldValidationMessage, validationMessage));
	}

	/**
	 * A device takes what is deployed on it; the rules of a resource's units are checked by the
	 * resource and the task handler.
	 */
	public boolean validateDeployment(IDeployableUnit deployableUnit) {
		return true;
	}

	/**
	 * A unit deployed to the device goes to the device's resource of its safety type; the device
	 * itself is the target of anything else, or where it has no such resource.
	 */
	public IDeploymentTarget getDeploymentObject(IDeployableUnit deployableUnit) {
		// Only an IMInterface unit has its safety type read for the lookup; any other unit skips
		// DeploymentUtils entirely.
		Resource resource = deployableUnit instanceof IMInterface
				? DeploymentUtils.getResourceType(this, ((IMInterface) deployableUnit).getSafetytype()) : null;
		return resource != null ? resource : this;
	}

	/**
	 * Deployment rules and device descriptions are looked up by the product class.
	 */
	public String getTargetKey() {
		// Goes through getProductClass, so the key may come from the device description service.
		// It is null when there is no stored class and no order number with an available service.
		return getProductClass();
	}

	/** The hardware variant the hardware configuration reads its module data for; "default" while none is set. */
	public String getVarient() {
		return varient == null ? "default" : varient; //$NON-NLS-1$
	}

	public void setVarient(String newVarient) {
		// Plain field writes with no notification and no feature ID, so eGet, eSet, eIsSet and
		// change listeners never see the variant or the vendor id.
		varient = newVarient;
	}

	public int getVendorId() {
		return vendorId;
	}

	public void setVendorId(int newVendorId) {
		vendorId = newVendorId;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called back by a contained child or map entry when it is removed from this device or
		// moved elsewhere. The child's side is already handled, so single-valued children are only
		// cleared through basicSet and the lists drop the entry with basicRemove, each adding its
		// notification to msgs.
		switch (featureID) {
		case DevicePackage.DEVICE__DEVICE_CONFIG_CONTAINER:
			return basicSetDeviceConfigContainer(null, msgs);
		case DevicePackage.DEVICE__SNTP_CONFIGURATION:
			return basicSetSntpConfiguration(null, msgs);
		case DevicePackage.DEVICE__ENTITY_ID_TO_LNS_ID_MAP:
			return ((InternalEList<?>)getEntityIdToLnsIdMap()).basicRemove(otherEnd, msgs);
		case DevicePackage.DEVICE__RESOURCES:
			return ((InternalEList<?>)getResources()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Reflective read used by generic EMF code: resolve chooses between the resolving getter
		// and the basic one for the three references, and ints and booleans are returned boxed.
		switch (featureID) {
		case DevicePackage.DEVICE__INTERFACE_NAME:
			return getInterfaceName();
		case DevicePackage.DEVICE__ASPECT_ID:
			return getAspectID();
		case DevicePackage.DEVICE__SAFETYTYPE:
			return getSafetytype();
		case DevicePackage.DEVICE__DISPLAY_NAME:
			return getDisplayName();
		case DevicePackage.DEVICE__INSTANCE_TREE:
			return getInstanceTree();
		case DevicePackage.DEVICE__CONTAINING_ICM_INTERFACE:
			if (resolve) return getContainingICMInterface();
			return basicGetContainingICMInterface();
		case DevicePackage.DEVICE__IN_LIBRARY:
			return isInLibrary();
		case DevicePackage.DEVICE__TYPE_REF:
			if (resolve) return getTypeRef();
			return basicGetTypeRef();
		case DevicePackage.DEVICE__PARENT_LINK:
			if (resolve) return getParentLink();
			return basicGetParentLink();
		case DevicePackage.DEVICE__VALIDATION_MESSAGE:
			return getValidationMessage();
		case DevicePackage.DEVICE__DEVICE_TYPE:
			return getDeviceType();
		case DevicePackage.DEVICE__IP_ADDRESS:
			return getIpAddress();
		case DevicePackage.DEVICE__DEVICE_CONFIG_CONTAINER:
			return getDeviceConfigContainer();
		case DevicePackage.DEVICE__SNTP_CONFIGURATION:
			return getSntpConfiguration();
		case DevicePackage.DEVICE__SERIAL_NO:
			return getSerialNo();
		case DevicePackage.DEVICE__ORDER_NO:
			return getOrderNo();
		case DevicePackage.DEVICE__CHECKSUM:
			return getChecksum();
		case DevicePackage.DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY:
			return getFsDeviceChecksumParametersOnly();
		case DevicePackage.DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES:
			return getFsDeviceChecksumExcludingParameterValues();
		case DevicePackage.DEVICE__ENTITY_ID_TO_LNS_ID_MAP:
			// coreType asks for the EMap itself; otherwise callers get its java.util.Map view.
			if (coreType) return getEntityIdToLnsIdMap();
			return getEntityIdToLnsIdMap().map();
		case DevicePackage.DEVICE__RELEASE_CYCLE_NUMBER:
			return getReleaseCycleNumber();
		case DevicePackage.DEVICE__PRODUCT_CLASS:
			// Reflective reads of the product class run the same service lookup as the getter.
			return getProductClass();
		case DevicePackage.DEVICE__EQUIPMENT_ID:
			return getEquipmentId();
		case DevicePackage.DEVICE__LOCATION_DESC:
			return getLocationDesc();
		case DevicePackage.DEVICE__DEVICE_TEXT:
			return getDeviceText();
		case DevicePackage.DEVICE__LONG_COMMENT:
			return getLongComment();
		case DevicePackage.DEVICE__PRODUCT_TYPE:
			return getProductType();
		case DevicePackage.DEVICE__GATEWAY_ADDRESS:
			return getGatewayAddress();
		case DevicePackage.DEVICE__SUBNET_MASK:
			return getSubnetMask();
		case DevicePackage.DEVICE__OPC_SERVER_TYPE:
			return getOpcServerType();
		case DevicePackage.DEVICE__OPC_PORT:
			return getOpcPort();
		case DevicePackage.DEVICE__SECONDARY_ADDRESS:
			return getSecondaryAddress();
		case DevicePackage.DEVICE__BIND_TO_SD_CARD:
			return isBindToSdCard();
		case DevicePackage.DEVICE__OPC_ARRAY_ACCESS_TYPE:
			return getOpcArrayAccessType();
		case DevicePackage.DEVICE__RESOURCES:
			return getResources();
		case DevicePackage.DEVICE__FSST_DEPLOYED_UNITS:
			return getFsstDeployedUnits();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Reflective write: each case casts newValue to the feature's type and calls the setter,
		// so notifications and null defaulting behave as in direct calls. An int or boolean
		// feature given null fails when unboxed.
		switch (featureID) {
		case DevicePackage.DEVICE__INTERFACE_NAME:
			setInterfaceName((String)newValue);
			return;
		case DevicePackage.DEVICE__ASPECT_ID:
			setAspectID((Integer)newValue);
			return;
		case DevicePackage.DEVICE__SAFETYTYPE:
			setSafetytype((Safetytype)newValue);
			return;
		case DevicePackage.DEVICE__DISPLAY_NAME:
			setDisplayName((String)newValue);
			return;
		case DevicePackage.DEVICE__INSTANCE_TREE:
			setInstanceTree(newValue);
			return;
		case DevicePackage.DEVICE__CONTAINING_ICM_INTERFACE:
			setContainingICMInterface((ICMInterface)newValue);
			return;
		case DevicePackage.DEVICE__IN_LIBRARY:
			setInLibrary((Boolean)newValue);
			return;
		case DevicePackage.DEVICE__TYPE_REF:
			setTypeRef((IMExecutionType)newValue);
			return;
		case DevicePackage.DEVICE__PARENT_LINK:
			setParentLink((ParentSideOfReference)newValue);
			return;
		case DevicePackage.DEVICE__VALIDATION_MESSAGE:
			setValidationMessage((String)newValue);
			return;
		case DevicePackage.DEVICE__DEVICE_TYPE:
			setDeviceType((String)newValue);
			return;
		case DevicePackage.DEVICE__IP_ADDRESS:
			setIpAddress((String)newValue);
			return;
		case DevicePackage.DEVICE__DEVICE_CONFIG_CONTAINER:
			setDeviceConfigContainer((DeviceConfigContainer)newValue);
			return;
		case DevicePackage.DEVICE__SNTP_CONFIGURATION:
			setSntpConfiguration((SntpConfiguration)newValue);
			return;
		case DevicePackage.DEVICE__SERIAL_NO:
			setSerialNo((String)newValue);
			return;
		case DevicePackage.DEVICE__ORDER_NO:
			setOrderNo((String)newValue);
			return;
		case DevicePackage.DEVICE__CHECKSUM:
			setChecksum((String)newValue);
			return;
		case DevicePackage.DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY:
			setFsDeviceChecksumParametersOnly((String)newValue);
			return;
		case DevicePackage.DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES:
			setFsDeviceChecksumExcludingParameterValues((String)newValue);
			return;
		// The map is replaced as a whole through its Setting view, which clears the old entries
		// and takes the given ones.
		case DevicePackage.DEVICE__ENTITY_ID_TO_LNS_ID_MAP:
			((EStructuralFeature.Setting)getEntityIdToLnsIdMap()).set(newValue);
			return;
		case DevicePackage.DEVICE__RELEASE_CYCLE_NUMBER:
			setReleaseCycleNumber((Integer)newValue);
			return;
		case DevicePackage.DEVICE__PRODUCT_CLASS:
			setProductClass((String)newValue);
			return;
		case DevicePackage.DEVICE__EQUIPMENT_ID:
			setEquipmentId((String)newValue);
			return;
		case DevicePackage.DEVICE__LOCATION_DESC:
			setLocationDesc((String)newValue);
			return;
		case DevicePackage.DEVICE__DEVICE_TEXT:
			setDeviceText((String)newValue);
			return;
		case DevicePackage.DEVICE__LONG_COMMENT:
			setLongComment((String)newValue);
			return;
		case DevicePackage.DEVICE__PRODUCT_TYPE:
			setProductType((String)newValue);
			return;
		case DevicePackage.DEVICE__GATEWAY_ADDRESS:
			setGatewayAddress((String)newValue);
			return;
		case DevicePackage.DEVICE__SUBNET_MASK:
			setSubnetMask((String)newValue);
			return;
		case DevicePackage.DEVICE__OPC_SERVER_TYPE:
			setOpcServerType((OPCServerType)newValue);
			return;
		case DevicePackage.DEVICE__OPC_PORT:
			setOpcPort((Integer)newValue);
			return;
		case DevicePackage.DEVICE__SECONDARY_ADDRESS:
			setSecondaryAddress((String)newValue);
			return;
		case DevicePackage.DEVICE__BIND_TO_SD_CARD:
			setBindToSdCard((Boolean)newValue);
			return;
		case DevicePackage.DEVICE__OPC_ARRAY_ACCESS_TYPE:
			setOpcArrayAccessType((ArrayAccessType)newValue);
			return;
		case DevicePackage.DEVICE__RESOURCES:
			// List features are replaced wholesale by clear then addAll. Clearing the resources
			// detaches each contained resource before the new ones are attached, and a resource
			// present in both the old and new value is removed and added again.
			getResources().clear();
			getResources().addAll((Collection<? extends Resource>)newValue);
			return;
		case DevicePackage.DEVICE__FSST_DEPLOYED_UNITS:
			// Units set this way stay only until the next task or connection event rebuilds the
			// list.
			getFsstDeployedUnits().clear();
			getFsstDeployedUnits().addAll((Collection<? extends ITaskBasedDeployableUnit>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Reflective reset: attributes go back to their EDEFAULT, references to null, and the
		// lists and the map are emptied. Each step goes through a setter or the list itself, so
		// listeners are told.
		switch (featureID) {
		case DevicePackage.DEVICE__INTERFACE_NAME:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		case DevicePackage.DEVICE__ASPECT_ID:
			setAspectID(ASPECT_ID_EDEFAULT);
			return;
		case DevicePackage.DEVICE__SAFETYTYPE:
			setSafetytype(SAFETYTYPE_EDEFAULT);
			return;
		case DevicePackage.DEVICE__DISPLAY_NAME:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case DevicePackage.DEVICE__INSTANCE_TREE:
			setInstanceTree(INSTANCE_TREE_EDEFAULT);
			return;
		case DevicePackage.DEVICE__CONTAINING_ICM_INTERFACE:
			setContainingICMInterface((ICMInterface)null);
			return;
		case DevicePackage.DEVICE__IN_LIBRARY:
			setInLibrary(IN_LIBRARY_EDEFAULT);
			return;
		case DevicePackage.DEVICE__TYPE_REF:
			setTypeRef((IMExecutionType)null);
			return;
		case DevicePackage.DEVICE__PARENT_LINK:
			setParentLink((ParentSideOfReference)null);
			return;
		case DevicePackage.DEVICE__VALIDATION_MESSAGE:
			setValidationMessage(VALIDATION_MESSAGE_EDEFAULT);
			return;
		case DevicePackage.DEVICE__DEVICE_TYPE:
			setDeviceType(DEVICE_TYPE_EDEFAULT);
			return;
		case DevicePackage.DEVICE__IP_ADDRESS:
			setIpAddress(IP_ADDRESS_EDEFAULT);
			return;
		case DevicePackage.DEVICE__DEVICE_CONFIG_CONTAINER:
			// Unsetting a contained configuration detaches the child, whose container becomes
			// null.
			setDeviceConfigContainer((DeviceConfigContainer)null);
			return;
		case DevicePackage.DEVICE__SNTP_CONFIGURATION:
			setSntpConfiguration((SntpConfiguration)null);
			return;
		case DevicePackage.DEVICE__SERIAL_NO:
			setSerialNo(SERIAL_NO_EDEFAULT);
			return;
		case DevicePackage.DEVICE__ORDER_NO:
			setOrderNo(ORDER_NO_EDEFAULT);
			return;
		case DevicePackage.DEVICE__CHECKSUM:
			setChecksum(CHECKSUM_EDEFAULT);
			return;
		case DevicePackage.DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY:
			setFsDeviceChecksumParametersOnly(FS_DEVICE_CHECKSUM_PARAMETERS_ONLY_EDEFAULT);
			return;
		case DevicePackage.DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES:
			setFsDeviceChecksumExcludingParameterValues(FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT);
			return;
		case DevicePackage.DEVICE__ENTITY_ID_TO_LNS_ID_MAP:
			getEntityIdToLnsIdMap().clear();
			return;
		case DevicePackage.DEVICE__RELEASE_CYCLE_NUMBER:
			setReleaseCycleNumber(RELEASE_CYCLE_NUMBER_EDEFAULT);
			return;
		case DevicePackage.DEVICE__PRODUCT_CLASS:
			// After unsetting, getProductClass falls back to the service lookup again.
			setProductClass(PRODUCT_CLASS_EDEFAULT);
			return;
		case DevicePackage.DEVICE__EQUIPMENT_ID:
			setEquipmentId(EQUIPMENT_ID_EDEFAULT);
			return;
		case DevicePackage.DEVICE__LOCATION_DESC:
			setLocationDesc(LOCATION_DESC_EDEFAULT);
			return;
		case DevicePackage.DEVICE__DEVICE_TEXT:
			setDeviceText(DEVICE_TEXT_EDEFAULT);
			return;
		case DevicePackage.DEVICE__LONG_COMMENT:
			setLongComment(LONG_COMMENT_EDEFAULT);
			return;
		case DevicePackage.DEVICE__PRODUCT_TYPE:
			setProductType(PRODUCT_TYPE_EDEFAULT);
			return;
		case DevicePackage.DEVICE__GATEWAY_ADDRESS:
			setGatewayAddress(GATEWAY_ADDRESS_EDEFAULT);
			return;
		case DevicePackage.DEVICE__SUBNET_MASK:
			setSubnetMask(SUBNET_MASK_EDEFAULT);
			return;
		case DevicePackage.DEVICE__OPC_SERVER_TYPE:
			setOpcServerType(OPC_SERVER_TYPE_EDEFAULT);
			return;
		case DevicePackage.DEVICE__OPC_PORT:
			setOpcPort(OPC_PORT_EDEFAULT);
			return;
		case DevicePackage.DEVICE__SECONDARY_ADDRESS:
			setSecondaryAddress(SECONDARY_ADDRESS_EDEFAULT);
			return;
		case DevicePackage.DEVICE__BIND_TO_SD_CARD:
			setBindToSdCard(BIND_TO_SD_CARD_EDEFAULT);
			return;
		case DevicePackage.DEVICE__OPC_ARRAY_ACCESS_TYPE:
			setOpcArrayAccessType(OPC_ARRAY_ACCESS_TYPE_EDEFAULT);
			return;
		case DevicePackage.DEVICE__RESOURCES:
			getResources().clear();
			return;
		case DevicePackage.DEVICE__FSST_DEPLOYED_UNITS:
			getFsstDeployedUnits().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Answers whether a feature differs from its default: strings and references count as set
		// when non-null, enums, numbers and booleans when unequal to the default, and lists and
		// the map when non-empty. A feature explicitly set to its default, such as opcPort 0 or
		// opcServerType NONE, therefore reads as unset.
		switch (featureID) {
		case DevicePackage.DEVICE__INTERFACE_NAME:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case DevicePackage.DEVICE__ASPECT_ID:
			return aspectID != ASPECT_ID_EDEFAULT;
		case DevicePackage.DEVICE__SAFETYTYPE:
			return safetytype != SAFETYTYPE_EDEFAULT;
		case DevicePackage.DEVICE__DISPLAY_NAME:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case DevicePackage.DEVICE__INSTANCE_TREE:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case DevicePackage.DEVICE__CONTAINING_ICM_INTERFACE:
			return containingICMInterface != null;
		case DevicePackage.DEVICE__IN_LIBRARY:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		case DevicePackage.DEVICE__TYPE_REF:
			return typeRef != null;
		case DevicePackage.DEVICE__PARENT_LINK:
			return parentLink != null;
		case DevicePackage.DEVICE__VALIDATION_MESSAGE:
			return VALIDATION_MESSAGE_EDEFAULT == null ? validationMessage != null : !VALIDATION_MESSAGE_EDEFAULT.equals(validationMessage);
		case DevicePackage.DEVICE__DEVICE_TYPE:
			return DEVICE_TYPE_EDEFAULT == null ? deviceType != null : !DEVICE_TYPE_EDEFAULT.equals(deviceType);
		case DevicePackage.DEVICE__IP_ADDRESS:
			return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
		case DevicePackage.DEVICE__DEVICE_CONFIG_CONTAINER:
			return deviceConfigContainer != null;
		case DevicePackage.DEVICE__SNTP_CONFIGURATION:
			return sntpConfiguration != null;
		case DevicePackage.DEVICE__SERIAL_NO:
			return SERIAL_NO_EDEFAULT == null ? serialNo != null : !SERIAL_NO_EDEFAULT.equals(serialNo);
		case DevicePackage.DEVICE__ORDER_NO:
			return ORDER_NO_EDEFAULT == null ? orderNo != null : !ORDER_NO_EDEFAULT.equals(orderNo);
		case DevicePackage.DEVICE__CHECKSUM:
			return CHECKSUM_EDEFAULT == null ? checksum != null : !CHECKSUM_EDEFAULT.equals(checksum);
		case DevicePackage.DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY:
			return FS_DEVICE_CHECKSUM_PARAMETERS_ONLY_EDEFAULT == null ? fsDeviceChecksumParametersOnly != null : !FS_DEVICE_CHECKSUM_PARAMETERS_ONLY_EDEFAULT.equals(fsDeviceChecksumParametersOnly);
		case DevicePackage.DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES:
			return FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT == null ? fsDeviceChecksumExcludingParameterValues != null : !FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT.equals(fsDeviceChecksumExcludingParameterValues);
		case DevicePackage.DEVICE__ENTITY_ID_TO_LNS_ID_MAP:
			// A map created by a getter call but left empty reads as unset.
			return entityIdToLnsIdMap != null && !entityIdToLnsIdMap.isEmpty();
		case DevicePackage.DEVICE__RELEASE_CYCLE_NUMBER:
			return releaseCycleNumber != RELEASE_CYCLE_NUMBER_EDEFAULT;
		case DevicePackage.DEVICE__PRODUCT_CLASS:
			return PRODUCT_CLASS_EDEFAULT == null ? productClass != null : !PRODUCT_CLASS_EDEFAULT.equals(productClass);
		case DevicePackage.DEVICE__EQUIPMENT_ID:
			return EQUIPMENT_ID_EDEFAULT == null ? equipmentId != null : !EQUIPMENT_ID_EDEFAULT.equals(equipmentId);
		case DevicePackage.DEVICE__LOCATION_DESC:
			return LOCATION_DESC_EDEFAULT == null ? locationDesc != null : !LOCATION_DESC_EDEFAULT.equals(locationDesc);
		case DevicePackage.DEVICE__DEVICE_TEXT:
			return DEVICE_TEXT_EDEFAULT == null ? deviceText != null : !DEVICE_TEXT_EDEFAULT.equals(deviceText);
		case DevicePackage.DEVICE__LONG_COMMENT:
			return LONG_COMMENT_EDEFAULT == null ? longComment != null : !LONG_COMMENT_EDEFAULT.equals(longComment);
		case DevicePackage.DEVICE__PRODUCT_TYPE:
			return PRODUCT_TYPE_EDEFAULT == null ? productType != null : !PRODUCT_TYPE_EDEFAULT.equals(productType);
		case DevicePackage.DEVICE__GATEWAY_ADDRESS:
			return GATEWAY_ADDRESS_EDEFAULT == null ? gatewayAddress != null : !GATEWAY_ADDRESS_EDEFAULT.equals(gatewayAddress);
		case DevicePackage.DEVICE__SUBNET_MASK:
			return SUBNET_MASK_EDEFAULT == null ? subnetMask != null : !SUBNET_MASK_EDEFAULT.equals(subnetMask);
		case DevicePackage.DEVICE__OPC_SERVER_TYPE:
			return opcServerType != OPC_SERVER_TYPE_EDEFAULT;
		case DevicePackage.DEVICE__OPC_PORT:
			return opcPort != OPC_PORT_EDEFAULT;
		case DevicePackage.DEVICE__SECONDARY_ADDRESS:
			return SECONDARY_ADDRESS_EDEFAULT == null ? secondaryAddress != null : !SECONDARY_ADDRESS_EDEFAULT.equals(secondaryAddress);
		case DevicePackage.DEVICE__BIND_TO_SD_CARD:
			return bindToSdCard != BIND_TO_SD_CARD_EDEFAULT;
		case DevicePackage.DEVICE__OPC_ARRAY_ACCESS_TYPE:
			return opcArrayAccessType != OPC_ARRAY_ACCESS_TYPE_EDEFAULT;
		case DevicePackage.DEVICE__RESOURCES:
			return resources != null && !resources.isEmpty();
		case DevicePackage.DEVICE__FSST_DEPLOYED_UNITS:
			return fsstDeployedUnits != null && !fsstDeployedUnits.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
			case DevicePackage.DEVICE__INTERFACE_NAME: return 3;
			case DevicePackage.DEVICE__ASPECT_ID: return 4;
			case DevicePackage.DEVICE__SAFETYTYPE: return 5;
			case DevicePackage.DEVICE__DISPLAY_NAME: return 6;
			case DevicePackage.DEVICE__INSTANCE_TREE: return 7;
			case DevicePackage.DEVICE__CONTAINING_ICM_INTERFACE: return 8;
			case DevicePackage.DEVICE__IN_LIBRARY: return 9;
			default: return -1;
			}
		}
		if (baseClass == IMExecution.class) {
			switch (derivedFeatureID) {
			case DevicePackage.DEVICE__TYPE_REF: return 10;
			default: return -1;
			}
		}
		if (baseClass == ChildSideOfReference.class) {
			switch (derivedFeatureID) {
			case DevicePackage.DEVICE__PARENT_LINK: return 11;
			default: return -1;
			}
		}
		if (baseClass == IDeploymentObject.class) {
			switch (derivedFeatureID) {
			case DevicePackage.DEVICE__VALIDATION_MESSAGE: return 10;
			default: return -1;
			}
		}
		// IDeploymentTarget contributes no features here, so every ID maps to -1 for it.
		if (baseClass == IDeploymentTarget.class) {
			return -1;
		}
		// Other base classes are left to PVersionObjectImpl.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
			case 3: return DevicePackage.DEVICE__INTERFACE_NAME;
			case 4: return DevicePackage.DEVICE__ASPECT_ID;
			case 5: return DevicePackage.DEVICE__SAFETYTYPE;
			case 6: return DevicePackage.DEVICE__DISPLAY_NAME;
			case 7: return DevicePackage.DEVICE__INSTANCE_TREE;
			case 8: return DevicePackage.DEVICE__CONTAINING_ICM_INTERFACE;
			case 9: return DevicePackage.DEVICE__IN_LIBRARY;
			default: return -1;
			}
		}
		if (baseClass == IMExecution.class) {
			switch (baseFeatureID) {
			case 10: return DevicePackage.DEVICE__TYPE_REF;
			default: return -1;
			}
		}
		if (baseClass == ChildSideOfReference.class) {
			switch (baseFeatureID) {
			case 11: return DevicePackage.DEVICE__PARENT_LINK;
			default: return -1;
			}
		}
		if (baseClass == IDeploymentObject.class) {
			switch (baseFeatureID) {
			case 10: return DevicePackage.DEVICE__VALIDATION_MESSAGE;
			default: return -1;
			}
		}
		if (baseClass == IDeploymentTarget.class) {
			return -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
