package com.dravera.pas.sspbuildsystem.model.util;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.TaskUdpInformation;
import com.dravera.pas.sspbuildsystem.model.UdpRuntimeService;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke
 * the <code>caseXXX</code> method for each class of the model, starting with the
 * actual class of the object and proceeding up the inheritance hierarchy until
 * a non-null result is returned, which is the result of the switch. <!--
 * end-user-doc -->
 * 
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage
 * @generated
 */
public class ModelSwitch<T> extends Switch<T> {
  /**
   * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected static ModelPackage modelPackage;

  /**
   * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * 
   * @generated
   */
  public ModelSwitch() {
    if (modelPackage == null) {
      modelPackage = ModelPackage.eINSTANCE;
    }
  }

  /**
   * Checks whether this is a switch for the given package.
   * 
   * @param ePackage
   *          the package in question.
   * @return whether this is a switch for the given package.
   * @generated
   */
  @Override
  protected boolean isSwitchFor(EPackage ePackage) {
    return ePackage == modelPackage;
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a
   * non null result; it yields that result. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  @Override
  protected T doSwitch(int classifierID, EObject theEObject) {
    switch (classifierID) {
      case 0: {
        NetworkRuntime networkRuntime = (NetworkRuntime) theEObject;
        T result = caseNetworkRuntime(networkRuntime);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 1: {
        PilzDevice pilzDevice = (PilzDevice) theEObject;
        T result = casePilzDevice(pilzDevice);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 2: {
        ISystemEntity iSystemEntity = (ISystemEntity) theEObject;
        T result = caseISystemEntity(iSystemEntity);
        if (result == null)
          result = caseIEntity(iSystemEntity);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 3: {
        DeviceApplication deviceApplication = (DeviceApplication) theEObject;
        T result = caseDeviceApplication(deviceApplication);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 4: {
        ChannelInformation channelInformation = (ChannelInformation) theEObject;
        T result = caseChannelInformation(channelInformation);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 5: {
        SSPSystemEntity sspSystemEntity = (SSPSystemEntity) theEObject;
        T result = caseSSPSystemEntity(sspSystemEntity);
        if (result == null)
          result = caseISystemEntity(sspSystemEntity);
        if (result == null)
          result = caseIEntity(sspSystemEntity);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 6: {
        Task task = (Task) theEObject;
        T result = caseTask(task);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 7: {
        Consumption consumption = (Consumption) theEObject;
        T result = caseConsumption(consumption);
        if (result == null)
          result = caseDataFlowNode(consumption);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 8: {
        Production production = (Production) theEObject;
        T result = caseProduction(production);
        if (result == null)
          result = caseDataFlowNode(production);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 9: {
        Element element = (Element) theEObject;
        T result = caseElement(element);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 10: {
        IEntity iEntity = (IEntity) theEObject;
        T result = caseIEntity(iEntity);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 11: {
        ISFWEntity isfwEntity = (ISFWEntity) theEObject;
        T result = caseISFWEntity(isfwEntity);
        if (result == null)
          result = caseIEntity(isfwEntity);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 12: {
        DataFlowNode dataFlowNode = (DataFlowNode) theEObject;
        T result = caseDataFlowNode(dataFlowNode);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 13: {
        SntpConfiguration sntpConfiguration = (SntpConfiguration) theEObject;
        T result = caseSntpConfiguration(sntpConfiguration);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 14: {
        IElementConnectionStrategy iElementConnectionStrategy = (IElementConnectionStrategy) theEObject;
        T result = caseIElementConnectionStrategy(iElementConnectionStrategy);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 15: {
        DefaultElementConnectionStrategy defaultElementConnectionStrategy = (DefaultElementConnectionStrategy) theEObject;
        T result = caseDefaultElementConnectionStrategy(defaultElementConnectionStrategy);
        if (result == null)
          result = caseIElementConnectionStrategy(defaultElementConnectionStrategy);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 16: {
        IRuntimeElementVisitor iRuntimeElementVisitor = (IRuntimeElementVisitor) theEObject;
        T result = caseIRuntimeElementVisitor(iRuntimeElementVisitor);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 17: {
        SSPEndPointSystemEntity sspEndPointSystemEntity = (SSPEndPointSystemEntity) theEObject;
        T result = caseSSPEndPointSystemEntity(sspEndPointSystemEntity);
        if (result == null)
          result = caseSSPSystemEntity(sspEndPointSystemEntity);
        if (result == null)
          result = caseISystemEntity(sspEndPointSystemEntity);
        if (result == null)
          result = caseIEntity(sspEndPointSystemEntity);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 18: {
        ISchedulingStrategy iSchedulingStrategy = (ISchedulingStrategy) theEObject;
        T result = caseISchedulingStrategy(iSchedulingStrategy);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 19: {
        IRuntimeService iRuntimeService = (IRuntimeService) theEObject;
        T result = caseIRuntimeService(iRuntimeService);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 20: {
        ILNSService ilnsService = (ILNSService) theEObject;
        T result = caseILNSService(ilnsService);
        if (result == null)
          result = caseIRuntimeService(ilnsService);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 21: {
        PilzRTFirmwareInformation pilzRTFirmwareInformation = (PilzRTFirmwareInformation) theEObject;
        T result = casePilzRTFirmwareInformation(pilzRTFirmwareInformation);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 22: {
        DocumentDistributionList documentDistributionList = (DocumentDistributionList) theEObject;
        T result = caseDocumentDistributionList(documentDistributionList);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 23: {
        DDLStep ddlStep = (DDLStep) theEObject;
        T result = caseDDLStep(ddlStep);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 24: {
        UdpRuntimeService udpRuntimeService = (UdpRuntimeService) theEObject;
        T result = caseUdpRuntimeService(udpRuntimeService);
        if (result == null)
          result = caseIRuntimeService(udpRuntimeService);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      case 25: {
        TaskUdpInformation taskUdpInformation = (TaskUdpInformation) theEObject;
        T result = caseTaskUdpInformation(taskUdpInformation);
        if (result == null)
          result = defaultCase(theEObject);
        return result;
      }
      default:
        return defaultCase(theEObject);
    }
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Network Runtime</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Network Runtime</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNetworkRuntime(NetworkRuntime object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Pilz Device</em>'. <!-- begin-user-doc --> This implementation returns
   * null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Pilz Device</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePilzDevice(PilzDevice object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>ISystem Entity</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>ISystem Entity</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseISystemEntity(ISystemEntity object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Device Application</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Device Application</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseDeviceApplication(DeviceApplication object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Channel Information</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Channel Information</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseChannelInformation(ChannelInformation object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>SSP System Entity</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>SSP System Entity</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseSSPSystemEntity(SSPSystemEntity object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Task</em>'. <!-- begin-user-doc --> This implementation returns null;
   * returning a non-null result will terminate the switch. <!-- end-user-doc
   * -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Task</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseTask(Task object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Consumption</em>'. <!-- begin-user-doc --> This implementation returns
   * null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Consumption</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseConsumption(Consumption object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Production</em>'. <!-- begin-user-doc --> This implementation returns
   * null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Production</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseProduction(Production object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Element</em>'. <!-- begin-user-doc --> This implementation returns
   * null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Element</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseElement(Element object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>IEntity</em>'. <!-- begin-user-doc --> This implementation returns null;
   * returning a non-null result will terminate the switch. <!-- end-user-doc
   * -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>IEntity</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIEntity(IEntity object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>ISFW Entity</em>'. <!-- begin-user-doc --> This implementation returns
   * null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>ISFW Entity</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseISFWEntity(ISFWEntity object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Data Flow Node</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Data Flow Node</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseDataFlowNode(DataFlowNode object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Sntp Configuration</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Sntp Configuration</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseSntpConfiguration(SntpConfiguration object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>IElement Connection Strategy</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the
   * switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>IElement Connection Strategy</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIElementConnectionStrategy(IElementConnectionStrategy object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Default Element Connection Strategy</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the
   * switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Default Element Connection Strategy</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseDefaultElementConnectionStrategy(DefaultElementConnectionStrategy object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>IRuntime Element Visitor</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the
   * switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>IRuntime Element Visitor</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIRuntimeElementVisitor(IRuntimeElementVisitor object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>SSP End Point System Entity</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the
   * switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>SSP End Point System Entity</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>ISchedulingStrategy</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>ISchedulingStrategy</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseISchedulingStrategy(ISchedulingStrategy object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>IRuntime Service</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>IRuntime Service</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIRuntimeService(IRuntimeService object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>ILNS Service</em>'. <!-- begin-user-doc --> This implementation returns
   * null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>ILNS Service</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseILNSService(ILNSService object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Pilz RT Firmware Information</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the
   * switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Pilz RT Firmware Information</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePilzRTFirmwareInformation(PilzRTFirmwareInformation object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Document Distribution List</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the
   * switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Document Distribution List</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseDocumentDistributionList(DocumentDistributionList object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>DDL Step</em>'. <!-- begin-user-doc --> This implementation returns
   * null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>DDL Step</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseDDLStep(DDLStep object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Udp Runtime Service</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Udp Runtime Service</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseUdpRuntimeService(UdpRuntimeService object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>Task Udp Information</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>Task Udp Information</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseTaskUdpInformation(TaskUdpInformation object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of
   * '<em>EObject</em>'. <!-- begin-user-doc --> This implementation returns
   * null; returning a non-null result will terminate the switch, but this is the
   * last case anyway. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of
   *         '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   * @generated
   */
  @Override
  public T defaultCase(EObject object) {
    return null;
  }

} // ModelSwitch
