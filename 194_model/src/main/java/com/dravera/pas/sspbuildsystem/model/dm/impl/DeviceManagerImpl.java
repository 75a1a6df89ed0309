package com.dravera.pas.sspbuildsystem.model.dm.impl;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.dm.DMPackage;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Device Manager</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getEntityName <em>Entity Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getLogicalId <em>Logical Id</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getSystemEntityType <em>System Entity Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getNumberOfChannelsEntityRunsOn <em>Number Of Channels Entity Runs On</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getParentDevice <em>Parent Device</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#isElementOfDeviceManagerBootupGroup <em>Element Of Device Manager Bootup Group</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getDeviceManagerBootupGroupOrdering <em>Device Manager Bootup Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#isElementOfDeviceManagerCommunicationsGroup <em>Element Of Device Manager Communications Group</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getDeviceManagerCommunicationsGroupOrdering <em>Device Manager Communications Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getServices <em>Services</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getConfigurationDocumentName <em>Configuration Document Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getChannelInformation <em>Channel Information</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getBootupGroup <em>Bootup Group</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getCommunicationGroup <em>Communication Group</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getTaskList <em>Task List</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl#getProjectKey <em>Project Key</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DeviceManagerImpl extends MinimalEObjectImpl.Container implements DeviceManager
{
  /**
   * The default value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getEntityName()
   * @generated
   * @ordered
   */
  protected static final String ENTITY_NAME_EDEFAULT = "";

  /**
   * The cached value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getEntityName()
   * @generated
   * @ordered
   */
  protected String entityName = ENTITY_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getInstanceName()
   * @generated
   * @ordered
   */
  protected static final String INSTANCE_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getInstanceName()
   * @generated
   * @ordered
   */
  protected String instanceName = INSTANCE_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getLogicalId() <em>Logical Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLogicalId()
   * @generated
   * @ordered
   */
  protected static final String LOGICAL_ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLogicalId() <em>Logical Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLogicalId()
   * @generated
   * @ordered
   */
  protected String logicalId = LOGICAL_ID_EDEFAULT;

  /**
   * The default value of the '{@link #getSystemEntityType() <em>System Entity Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSystemEntityType()
   * @generated
   * @ordered
   */
  protected static final SystemEntityType SYSTEM_ENTITY_TYPE_EDEFAULT = SystemEntityType.ST;

  /**
   * The cached value of the '{@link #getSystemEntityType() <em>System Entity Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSystemEntityType()
   * @generated
   * @ordered
   */
  protected SystemEntityType systemEntityType = SYSTEM_ENTITY_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>Number Of Channels Entity Runs On</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNumberOfChannelsEntityRunsOn()
   * @generated
   * @ordered
   */
  protected static final int NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>Number Of Channels Entity Runs On</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNumberOfChannelsEntityRunsOn()
   * @generated
   * @ordered
   */
  protected int numberOfChannelsEntityRunsOn = NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;

  /**
   * The cached value of the '{@link #getParentDevice() <em>Parent Device</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getParentDevice()
   * @generated
   * @ordered
   */
  protected PilzDevice parentDevice;

  /**
   * The default value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>Element Of Device Manager Bootup Group</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isElementOfDeviceManagerBootupGroup()
   * @generated
   * @ordered
   */
  protected static final boolean ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>Element Of Device Manager Bootup Group</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isElementOfDeviceManagerBootupGroup()
   * @generated
   * @ordered
   */
  protected boolean elementOfDeviceManagerBootupGroup = ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;

  /**
   * The default value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>Device Manager Bootup Group Ordering</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceManagerBootupGroupOrdering()
   * @generated
   * @ordered
   */
  protected static final int DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>Device Manager Bootup Group Ordering</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceManagerBootupGroupOrdering()
   * @generated
   * @ordered
   */
  protected int deviceManagerBootupGroupOrdering = DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;

  /**
   * The default value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>Element Of Device Manager Communications Group</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isElementOfDeviceManagerCommunicationsGroup()
   * @generated
   * @ordered
   */
  protected static final boolean ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>Element Of Device Manager Communications Group</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isElementOfDeviceManagerCommunicationsGroup()
   * @generated
   * @ordered
   */
  protected boolean elementOfDeviceManagerCommunicationsGroup = ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;

  /**
   * The default value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>Device Manager Communications Group Ordering</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceManagerCommunicationsGroupOrdering()
   * @generated
   * @ordered
   */
  protected static final int DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>Device Manager Communications Group Ordering</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceManagerCommunicationsGroupOrdering()
   * @generated
   * @ordered
   */
  protected int deviceManagerCommunicationsGroupOrdering = DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;

  /**
   * The cached value of the '{@link #getServices() <em>Services</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getServices()
   * @generated
   * @ordered
   */
  protected EList<IRuntimeService> services;

  /**
   * The default value of the '{@link #getConfigurationDocumentName() <em>Configuration Document Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getConfigurationDocumentName()
   * @generated
   * @ordered
   */
  protected static final String CONFIGURATION_DOCUMENT_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getConfigurationDocumentName() <em>Configuration Document Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getConfigurationDocumentName()
   * @generated
   * @ordered
   */
  protected String configurationDocumentName = CONFIGURATION_DOCUMENT_NAME_EDEFAULT;

  /**
   * The cached value of the '{@link #getChannelInformation() <em>Channel Information</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getChannelInformation()
   * @generated
   * @ordered
   */
  protected EList<ChannelInformation> channelInformation;

  /**
   * The cached value of the '{@link #getBootupGroup() <em>Bootup Group</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getBootupGroup()
   * @generated
   * @ordered
   */
  protected EList<DeviceManagerGroup> bootupGroup;

  /**
   * The cached value of the '{@link #getCommunicationGroup() <em>Communication Group</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCommunicationGroup()
   * @generated
   * @ordered
   */
  protected EList<DeviceManagerGroup> communicationGroup;

  /**
   * The cached value of the '{@link #getTaskList() <em>Task List</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTaskList()
   * @generated
   * @ordered
   */
  protected EList<Task> taskList;

  /**
   * The default value of the '{@link #getProjectKey() <em>Project Key</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getProjectKey()
   * @generated
   * @ordered
   */
  protected static final String PROJECT_KEY_EDEFAULT = "";

  /**
   * The cached value of the '{@link #getProjectKey() <em>Project Key</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getProjectKey()
   * @generated
   * @ordered
   */
  protected String projectKey = PROJECT_KEY_EDEFAULT;

  protected DeviceManagerImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return DMPackage.Literals.DEVICE_MANAGER;
  }

  public String getEntityName()
  {
    return entityName;
  }

  public void setEntityName(String newEntityName)
  {
    String oldEntityName = entityName;
    entityName = newEntityName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__ENTITY_NAME, oldEntityName, entityName));
  }

  public String getInstanceName()
  {
    return instanceName;
  }

  public void setInstanceName(String newInstanceName)
  {
    String oldInstanceName = instanceName;
    instanceName = newInstanceName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__INSTANCE_NAME, oldInstanceName, instanceName));
  }

  public String getLogicalId()
  {
    return logicalId;
  }

  public void setLogicalId(String newLogicalId)
  {
    String oldLogicalId = logicalId;
    logicalId = newLogicalId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__LOGICAL_ID, oldLogicalId, logicalId));
  }

  public SystemEntityType getSystemEntityType()
  {
    return systemEntityType;
  }

  public void setSystemEntityType(SystemEntityType newSystemEntityType)
  {
    SystemEntityType oldSystemEntityType = systemEntityType;
    systemEntityType = newSystemEntityType == null ? SYSTEM_ENTITY_TYPE_EDEFAULT : newSystemEntityType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__SYSTEM_ENTITY_TYPE, oldSystemEntityType, systemEntityType));
  }

  public int getNumberOfChannelsEntityRunsOn()
  {
    return numberOfChannelsEntityRunsOn;
  }

  public void setNumberOfChannelsEntityRunsOn(int newNumberOfChannelsEntityRunsOn)
  {
    int oldNumberOfChannelsEntityRunsOn = numberOfChannelsEntityRunsOn;
    numberOfChannelsEntityRunsOn = newNumberOfChannelsEntityRunsOn;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON, oldNumberOfChannelsEntityRunsOn, numberOfChannelsEntityRunsOn));
  }

  public PilzDevice getParentDevice()
  {
    if (parentDevice != null && parentDevice.eIsProxy())
    {
      InternalEObject oldParentDevice = (InternalEObject)parentDevice;
      parentDevice = (PilzDevice)eResolveProxy(oldParentDevice);
      if (parentDevice != oldParentDevice)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, DMPackage.DEVICE_MANAGER__PARENT_DEVICE, oldParentDevice, parentDevice));
      }
    }
    return parentDevice;
  }

  public PilzDevice basicGetParentDevice()
  {
    return parentDevice;
  }

  public void setParentDevice(PilzDevice newParentDevice)
  {
    PilzDevice oldParentDevice = parentDevice;
    parentDevice = newParentDevice;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__PARENT_DEVICE, oldParentDevice, parentDevice));
  }

  public boolean isElementOfDeviceManagerBootupGroup()
  {
    return elementOfDeviceManagerBootupGroup;
  }

  public void setElementOfDeviceManagerBootupGroup(boolean newElementOfDeviceManagerBootupGroup)
  {
    boolean oldElementOfDeviceManagerBootupGroup = elementOfDeviceManagerBootupGroup;
    elementOfDeviceManagerBootupGroup = newElementOfDeviceManagerBootupGroup;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP, oldElementOfDeviceManagerBootupGroup, elementOfDeviceManagerBootupGroup));
  }

  public int getDeviceManagerBootupGroupOrdering()
  {
    return deviceManagerBootupGroupOrdering;
  }

  public void setDeviceManagerBootupGroupOrdering(int newDeviceManagerBootupGroupOrdering)
  {
    int oldDeviceManagerBootupGroupOrdering = deviceManagerBootupGroupOrdering;
    deviceManagerBootupGroupOrdering = newDeviceManagerBootupGroupOrdering;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING, oldDeviceManagerBootupGroupOrdering, deviceManagerBootupGroupOrdering));
  }

  public boolean isElementOfDeviceManagerCommunicationsGroup()
  {
    return elementOfDeviceManagerCommunicationsGroup;
  }

  public void setElementOfDeviceManagerCommunicationsGroup(boolean newElementOfDeviceManagerCommunicationsGroup)
  {
    boolean oldElementOfDeviceManagerCommunicationsGroup = elementOfDeviceManagerCommunicationsGroup;
    elementOfDeviceManagerCommunicationsGroup = newElementOfDeviceManagerCommunicationsGroup;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP, oldElementOfDeviceManagerCommunicationsGroup, elementOfDeviceManagerCommunicationsGroup));
  }

  public int getDeviceManagerCommunicationsGroupOrdering()
  {
    return deviceManagerCommunicationsGroupOrdering;
  }

  public void setDeviceManagerCommunicationsGroupOrdering(int newDeviceManagerCommunicationsGroupOrdering)
  {
    int oldDeviceManagerCommunicationsGroupOrdering = deviceManagerCommunicationsGroupOrdering;
    deviceManagerCommunicationsGroupOrdering = newDeviceManagerCommunicationsGroupOrdering;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING, oldDeviceManagerCommunicationsGroupOrdering, deviceManagerCommunicationsGroupOrdering));
  }

  public EList<IRuntimeService> getServices()
  {
    if (services == null)
    {
      services = new EObjectContainmentEList<IRuntimeService>(IRuntimeService.class, this, DMPackage.DEVICE_MANAGER__SERVICES);
    }
    return services;
  }

  public String getConfigurationDocumentName()
  {
    return configurationDocumentName;
  }

  public void setConfigurationDocumentName(String newConfigurationDocumentName)
  {
    String oldConfigurationDocumentName = configurationDocumentName;
    configurationDocumentName = newConfigurationDocumentName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__CONFIGURATION_DOCUMENT_NAME, oldConfigurationDocumentName, configurationDocumentName));
  }

  public EList<ChannelInformation> getChannelInformation()
  {
    if (channelInformation == null)
    {
      channelInformation = new EObjectResolvingEList<ChannelInformation>(ChannelInformation.class, this, DMPackage.DEVICE_MANAGER__CHANNEL_INFORMATION);
    }
    return channelInformation;
  }

  public EList<DeviceManagerGroup> getBootupGroup()
  {
    if (bootupGroup == null)
    {
      bootupGroup = new EObjectResolvingEList<DeviceManagerGroup>(DeviceManagerGroup.class, this, DMPackage.DEVICE_MANAGER__BOOTUP_GROUP);
    }
    return bootupGroup;
  }

  public EList<DeviceManagerGroup> getCommunicationGroup()
  {
    if (communicationGroup == null)
    {
      communicationGroup = new EObjectResolvingEList<DeviceManagerGroup>(DeviceManagerGroup.class, this, DMPackage.DEVICE_MANAGER__COMMUNICATION_GROUP);
    }
    return communicationGroup;
  }

  public EList<Task> getTaskList()
  {
    if (taskList == null)
    {
      taskList = new EObjectResolvingEList<Task>(Task.class, this, DMPackage.DEVICE_MANAGER__TASK_LIST);
    }
    return taskList;
  }

  public String getProjectKey()
  {
    return projectKey;
  }

  public void setProjectKey(String newProjectKey)
  {
    String oldProjectKey = projectKey;
    projectKey = newProjectKey;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER__PROJECT_KEY, oldProjectKey, projectKey));
  }

  /**
   * Returns the physical id of the channel at the given index, or null if there is no such channel.
   */
  public String getPhysicalId(int channelIndex)
  {
    
    if (channelIndex < this.getChannelInformation().size())
    {
      return this.getChannelInformation().get(channelIndex).getPhysicalId();
    }
    
    return null;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case DMPackage.DEVICE_MANAGER__SERVICES:
        return ((InternalEList<?>)getServices()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case DMPackage.DEVICE_MANAGER__ENTITY_NAME:
        return getEntityName();
      case DMPackage.DEVICE_MANAGER__INSTANCE_NAME:
        return getInstanceName();
      case DMPackage.DEVICE_MANAGER__LOGICAL_ID:
        return getLogicalId();
      case DMPackage.DEVICE_MANAGER__SYSTEM_ENTITY_TYPE:
        return getSystemEntityType();
      case DMPackage.DEVICE_MANAGER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
        return getNumberOfChannelsEntityRunsOn();
      case DMPackage.DEVICE_MANAGER__PARENT_DEVICE:
        if (resolve) return getParentDevice();
        return basicGetParentDevice();
      case DMPackage.DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
        return isElementOfDeviceManagerBootupGroup();
      case DMPackage.DEVICE_MANAGER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
        return getDeviceManagerBootupGroupOrdering();
      case DMPackage.DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
        return isElementOfDeviceManagerCommunicationsGroup();
      case DMPackage.DEVICE_MANAGER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
        return getDeviceManagerCommunicationsGroupOrdering();
      case DMPackage.DEVICE_MANAGER__SERVICES:
        return getServices();
      case DMPackage.DEVICE_MANAGER__CONFIGURATION_DOCUMENT_NAME:
        return getConfigurationDocumentName();
      case DMPackage.DEVICE_MANAGER__CHANNEL_INFORMATION:
        return getChannelInformation();
      case DMPackage.DEVICE_MANAGER__BOOTUP_GROUP:
        return getBootupGroup();
      case DMPackage.DEVICE_MANAGER__COMMUNICATION_GROUP:
        return getCommunicationGroup();
      case DMPackage.DEVICE_MANAGER__TASK_LIST:
        return getTaskList();
      case DMPackage.DEVICE_MANAGER__PROJECT_KEY:
        return getProjectKey();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case DMPackage.DEVICE_MANAGER__ENTITY_NAME:
        setEntityName((String)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__INSTANCE_NAME:
        setInstanceName((String)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__LOGICAL_ID:
        setLogicalId((String)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__SYSTEM_ENTITY_TYPE:
        setSystemEntityType((SystemEntityType)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
        setNumberOfChannelsEntityRunsOn((Integer)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__PARENT_DEVICE:
        setParentDevice((PilzDevice)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
        setElementOfDeviceManagerBootupGroup((Boolean)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
        setDeviceManagerBootupGroupOrdering((Integer)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
        setElementOfDeviceManagerCommunicationsGroup((Boolean)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
        setDeviceManagerCommunicationsGroupOrdering((Integer)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__SERVICES:
        getServices().clear();
        getServices().addAll((Collection<? extends IRuntimeService>)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__CONFIGURATION_DOCUMENT_NAME:
        setConfigurationDocumentName((String)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__CHANNEL_INFORMATION:
        getChannelInformation().clear();
        getChannelInformation().addAll((Collection<? extends ChannelInformation>)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__BOOTUP_GROUP:
        getBootupGroup().clear();
        getBootupGroup().addAll((Collection<? extends DeviceManagerGroup>)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__COMMUNICATION_GROUP:
        getCommunicationGroup().clear();
        getCommunicationGroup().addAll((Collection<? extends DeviceManagerGroup>)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__TASK_LIST:
        getTaskList().clear();
        getTaskList().addAll((Collection<? extends Task>)newValue);
        return;
      case DMPackage.DEVICE_MANAGER__PROJECT_KEY:
        setProjectKey((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case DMPackage.DEVICE_MANAGER__ENTITY_NAME:
        setEntityName(ENTITY_NAME_EDEFAULT);
        return;
      case DMPackage.DEVICE_MANAGER__INSTANCE_NAME:
        setInstanceName(INSTANCE_NAME_EDEFAULT);
        return;
      case DMPackage.DEVICE_MANAGER__LOGICAL_ID:
        setLogicalId(LOGICAL_ID_EDEFAULT);
        return;
      case DMPackage.DEVICE_MANAGER__SYSTEM_ENTITY_TYPE:
        setSystemEntityType(SYSTEM_ENTITY_TYPE_EDEFAULT);
        return;
      case DMPackage.DEVICE_MANAGER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
        setNumberOfChannelsEntityRunsOn(NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT);
        return;
      case DMPackage.DEVICE_MANAGER__PARENT_DEVICE:
        setParentDevice((PilzDevice)null);
        return;
      case DMPackage.DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
        setElementOfDeviceManagerBootupGroup(ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT);
        return;
      case DMPackage.DEVICE_MANAGER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
        setDeviceManagerBootupGroupOrdering(DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT);
        return;
      case DMPackage.DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
        setElementOfDeviceManagerCommunicationsGroup(ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT);
        return;
      case DMPackage.DEVICE_MANAGER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
        setDeviceManagerCommunicationsGroupOrdering(DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT);
        return;
      case DMPackage.DEVICE_MANAGER__SERVICES:
        getServices().clear();
        return;
      case DMPackage.DEVICE_MANAGER__CONFIGURATION_DOCUMENT_NAME:
        setConfigurationDocumentName(CONFIGURATION_DOCUMENT_NAME_EDEFAULT);
        return;
      case DMPackage.DEVICE_MANAGER__CHANNEL_INFORMATION:
        getChannelInformation().clear();
        return;
      case DMPackage.DEVICE_MANAGER__BOOTUP_GROUP:
        getBootupGroup().clear();
        return;
      case DMPackage.DEVICE_MANAGER__COMMUNICATION_GROUP:
        getCommunicationGroup().clear();
        return;
      case DMPackage.DEVICE_MANAGER__TASK_LIST:
        getTaskList().clear();
        return;
      case DMPackage.DEVICE_MANAGER__PROJECT_KEY:
        setProjectKey(PROJECT_KEY_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case DMPackage.DEVICE_MANAGER__ENTITY_NAME:
        return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
      case DMPackage.DEVICE_MANAGER__INSTANCE_NAME:
        return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
      case DMPackage.DEVICE_MANAGER__LOGICAL_ID:
        return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
      case DMPackage.DEVICE_MANAGER__SYSTEM_ENTITY_TYPE:
        return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
      case DMPackage.DEVICE_MANAGER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
        return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
      case DMPackage.DEVICE_MANAGER__PARENT_DEVICE:
        return parentDevice != null;
      case DMPackage.DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
        return elementOfDeviceManagerBootupGroup != ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;
      case DMPackage.DEVICE_MANAGER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
        return deviceManagerBootupGroupOrdering != DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;
      case DMPackage.DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
        return elementOfDeviceManagerCommunicationsGroup != ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;
      case DMPackage.DEVICE_MANAGER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
        return deviceManagerCommunicationsGroupOrdering != DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;
      case DMPackage.DEVICE_MANAGER__SERVICES:
        return services != null && !services.isEmpty();
      case DMPackage.DEVICE_MANAGER__CONFIGURATION_DOCUMENT_NAME:
        return CONFIGURATION_DOCUMENT_NAME_EDEFAULT == null ? configurationDocumentName != null : !CONFIGURATION_DOCUMENT_NAME_EDEFAULT.equals(configurationDocumentName);
      case DMPackage.DEVICE_MANAGER__CHANNEL_INFORMATION:
        return channelInformation != null && !channelInformation.isEmpty();
      case DMPackage.DEVICE_MANAGER__BOOTUP_GROUP:
        return bootupGroup != null && !bootupGroup.isEmpty();
      case DMPackage.DEVICE_MANAGER__COMMUNICATION_GROUP:
        return communicationGroup != null && !communicationGroup.isEmpty();
      case DMPackage.DEVICE_MANAGER__TASK_LIST:
        return taskList != null && !taskList.isEmpty();
      case DMPackage.DEVICE_MANAGER__PROJECT_KEY:
        return PROJECT_KEY_EDEFAULT == null ? projectKey != null : !PROJECT_KEY_EDEFAULT.equals(projectKey);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (entityName: ");
    result.append(entityName);
    result.append(", instanceName: ");
    result.append(instanceName);
    result.append(", logicalId: ");
    result.append(logicalId);
    result.append(", systemEntityType: ");
    result.append(systemEntityType);
    result.append(", numberOfChannelsEntityRunsOn: ");
    result.append(numberOfChannelsEntityRunsOn);
    result.append(", elementOfDeviceManagerBootupGroup: ");
    result.append(elementOfDeviceManagerBootupGroup);
    result.append(", deviceManagerBootupGroupOrdering: ");
    result.append(deviceManagerBootupGroupOrdering);
    result.append(", elementOfDeviceManagerCommunicationsGroup: ");
    result.append(elementOfDeviceManagerCommunicationsGroup);
    result.append(", deviceManagerCommunicationsGroupOrdering: ");
    result.append(deviceManagerCommunicationsGroupOrdering);
    result.append(", configurationDocumentName: ");
    result.append(configurationDocumentName);
    result.append(", projectKey: ");
    result.append(projectKey);
    result.append(')');
    return result.toString();
  }

} //DeviceManagerImpl
