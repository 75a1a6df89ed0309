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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage
 * @generated
 */
public class ModelAdapterFactory extends AdapterFactoryImpl {
  /**
   * The cached model package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected static ModelPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ModelAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = ModelPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object.
   * <!-- begin-user-doc -->
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   * <!-- end-user-doc -->
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
  @Override
  public boolean isFactoryForType(Object object) {
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      if (((EObject)object).eClass().getEPackage() == modelPackage) {
        return true;
      }
      else {
        return false;
      }
    }
    return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected ModelSwitch<Adapter> modelSwitch =
    new ModelSwitch<Adapter>() {
      @Override
      public Adapter caseNetworkRuntime(NetworkRuntime object) {
        return createNetworkRuntimeAdapter();
      }
      @Override
      public Adapter casePilzDevice(PilzDevice object) {
        return createPilzDeviceAdapter();
      }
      @Override
      public Adapter caseISystemEntity(ISystemEntity object) {
        return createISystemEntityAdapter();
      }
      @Override
      public Adapter caseDeviceApplication(DeviceApplication object) {
        return createDeviceApplicationAdapter();
      }
      @Override
      public Adapter caseChannelInformation(ChannelInformation object) {
        return createChannelInformationAdapter();
      }
      @Override
      public Adapter caseSSPSystemEntity(SSPSystemEntity object) {
        return createSSPSystemEntityAdapter();
      }
      @Override
      public Adapter caseTask(Task object) {
        return createTaskAdapter();
      }
      @Override
      public Adapter caseConsumption(Consumption object) {
        return createConsumptionAdapter();
      }
      @Override
      public Adapter caseProduction(Production object) {
        return createProductionAdapter();
      }
      @Override
      public Adapter caseElement(Element object) {
        return createElementAdapter();
      }
      @Override
      public Adapter caseIEntity(IEntity object) {
        return createIEntityAdapter();
      }
      @Override
      public Adapter caseISFWEntity(ISFWEntity object) {
        return createISFWEntityAdapter();
      }
      @Override
      public Adapter caseDataFlowNode(DataFlowNode object) {
        return createDataFlowNodeAdapter();
      }
      @Override
      public Adapter caseSntpConfiguration(SntpConfiguration object) {
        return createSntpConfigurationAdapter();
      }
      @Override
      public Adapter caseIElementConnectionStrategy(IElementConnectionStrategy object) {
        return createIElementConnectionStrategyAdapter();
      }
      @Override
      public Adapter caseDefaultElementConnectionStrategy(DefaultElementConnectionStrategy object) {
        return createDefaultElementConnectionStrategyAdapter();
      }
      @Override
      public Adapter caseIRuntimeElementVisitor(IRuntimeElementVisitor object) {
        return createIRuntimeElementVisitorAdapter();
      }
      @Override
      public Adapter caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
        return createSSPEndPointSystemEntityAdapter();
      }
      @Override
      public Adapter caseISchedulingStrategy(ISchedulingStrategy object) {
        return createISchedulingStrategyAdapter();
      }
      @Override
      public Adapter caseIRuntimeService(IRuntimeService object) {
        return createIRuntimeServiceAdapter();
      }
      @Override
      public Adapter caseILNSService(ILNSService object) {
        return createILNSServiceAdapter();
      }
      @Override
      public Adapter casePilzRTFirmwareInformation(PilzRTFirmwareInformation object) {
        return createPilzRTFirmwareInformationAdapter();
      }
      @Override
      public Adapter caseDocumentDistributionList(DocumentDistributionList object) {
        return createDocumentDistributionListAdapter();
      }
      @Override
      public Adapter caseDDLStep(DDLStep object) {
        return createDDLStepAdapter();
      }
      @Override
      public Adapter caseUdpRuntimeService(UdpRuntimeService object) {
        return createUdpRuntimeServiceAdapter();
      }
      @Override
      public Adapter caseTaskUdpInformation(TaskUdpInformation object) {
        return createTaskUdpInformationAdapter();
      }
      @Override
      public Adapter defaultCase(EObject object) {
        return createEObjectAdapter();
      }
    };

  /**
   * Creates an adapter for the <code>target</code>.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param target the object to adapt.
   * @return the adapter for the <code>target</code>.
   * @generated
   */
  @Override
  public Adapter createAdapter(Notifier target) {
    return modelSwitch.doSwitch((EObject)target);
  }


  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime <em>Network Runtime</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.NetworkRuntime
   * @generated
   */
  public Adapter createNetworkRuntimeAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice <em>Pilz Device</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.PilzDevice
   * @generated
   */
  public Adapter createPilzDeviceAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity <em>ISystem Entity</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.ISystemEntity
   * @generated
   */
  public Adapter createISystemEntityAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.DeviceApplication <em>Device Application</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.DeviceApplication
   * @generated
   */
  public Adapter createDeviceApplicationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation <em>Channel Information</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.ChannelInformation
   * @generated
   */
  public Adapter createChannelInformationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity <em>SSP System Entity</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.SSPSystemEntity
   * @generated
   */
  public Adapter createSSPSystemEntityAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.Task <em>Task</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.Task
   * @generated
   */
  public Adapter createTaskAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.Consumption <em>Consumption</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.Consumption
   * @generated
   */
  public Adapter createConsumptionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.Production <em>Production</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.Production
   * @generated
   */
  public Adapter createProductionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.Element <em>Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.Element
   * @generated
   */
  public Adapter createElementAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.IEntity <em>IEntity</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.IEntity
   * @generated
   */
  public Adapter createIEntityAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ISFWEntity <em>ISFW Entity</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.ISFWEntity
   * @generated
   */
  public Adapter createISFWEntityAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode <em>Data Flow Node</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.DataFlowNode
   * @generated
   */
  public Adapter createDataFlowNodeAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration <em>Sntp Configuration</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.SntpConfiguration
   * @generated
   */
  public Adapter createSntpConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy <em>IElement Connection Strategy</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy
   * @generated
   */
  public Adapter createIElementConnectionStrategyAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy <em>Default Element Connection Strategy</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy
   * @generated
   */
  public Adapter createDefaultElementConnectionStrategyAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor <em>IRuntime Element Visitor</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor
   * @generated
   */
  public Adapter createIRuntimeElementVisitorAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity <em>SSP End Point System Entity</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity
   * @generated
   */
  public Adapter createSSPEndPointSystemEntityAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy <em>ISchedule Strategy</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy
   * @generated
   */
  public Adapter createISchedulingStrategyAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeService <em>IRuntime Service</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.IRuntimeService
   * @generated
   */
  public Adapter createIRuntimeServiceAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ILNSService <em>ILNS Service</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.ILNSService
   * @generated
   */
  public Adapter createILNSServiceAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation <em>Pilz RT Firmware Information</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation
   * @generated
   */
  public Adapter createPilzRTFirmwareInformationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.DocumentDistributionList <em>Document Distribution List</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.DocumentDistributionList
   * @generated
   */
  public Adapter createDocumentDistributionListAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.DDLStep <em>DDL Step</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.DDLStep
   * @generated
   */
  public Adapter createDDLStepAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.UdpRuntimeService <em>Udp Runtime Service</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.UdpRuntimeService
   * @generated
   */
  public Adapter createUdpRuntimeServiceAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation <em>Task Udp Information</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.TaskUdpInformation
   * @generated
   */
  public Adapter createTaskUdpInformationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for the default case.
   * <!-- begin-user-doc -->
   * This default implementation returns null.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @generated
   */
  public Adapter createEObjectAdapter() {
    return null;
  }

} //ModelAdapterFactory
