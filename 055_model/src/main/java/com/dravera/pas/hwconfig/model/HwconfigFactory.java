package com.dravera.pas.hwconfig.model;

import com.dravera.pas.hwconfig.model.impl.HwconfigFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates every model object of this package. eINSTANCE is an implicit static final field,
 * initialised once through HwconfigFactoryImpl.init() when the interface is first initialised, so
 * all callers share one factory.
 */
public interface HwconfigFactory extends EFactory
{
  /**
   * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  HwconfigFactory eINSTANCE = HwconfigFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Hardware Device</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Hardware Device</em>'.
   * 
   */
  HardwareDevice createHardwareDevice();

  /**
   * Returns a new object of class '<em>Dimension</em>'. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * @return a new object of class '<em>Dimension</em>'.
   * 
   */
  Dimension createDimension();

  /**
   * Returns a new object of class '<em>Module</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>Module</em>'.
   * 
   */
  Module createModule();

  /**
   * Returns a new object of class '<em>Head Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Head Module</em>'.
   * 
   */
  HeadModule createHeadModule();

  /**
   * Returns a new object of class '<em>Module Container</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Module Container</em>'.
   * 
   */
  ModuleContainer createModuleContainer();

  /**
   * Returns a new object of class '<em>Power Module</em>'. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * @return a new object of class '<em>Power Module</em>'.
   * 
   */
  PowerModule createPowerModule();

  /**
   * Returns a new object of class '<em>Base Wireless Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Base Wireless Module</em>'.
   * 
   */
  BaseWirelessModule createBaseWirelessModule();

  /**
   * Returns a new object of class '<em>Remote Wireless Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Remote Wireless Module</em>'.
   * 
   */
  RemoteWirelessModule createRemoteWirelessModule();

  /**
   * Returns a new object of class '<em>Router Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Router Module</em>'.
   * 
   */
  RouterModule createRouterModule();

  /**
   * Returns a new object of class '<em>Router Link Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Router Link Module</em>'.
   * 
   */
  RouterLinkModule createRouterLinkModule();

  /**
   * Returns a new object of class '<em>Base Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Base Module</em>'.
   * 
   */
  BaseModule createBaseModule();

  /**
   * Returns a new object of class '<em>Module Meta Data</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Module Meta Data</em>'.
   * 
   */
  ModuleMetaData createModuleMetaData();

  /**
   * Returns a new object of class '<em>IO Module</em>'. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * @return a new object of class '<em>IO Module</em>'.
   * 
   */
  IOModule createIOModule();

  /**
   * Returns a new object of class '<em>Base Extension Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Base Extension Module</em>'.
   * 
   */
  BaseExtensionModule createBaseExtensionModule();

  /**
   * Returns a new object of class '<em>Remote Extension Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Remote Extension Module</em>'.
   * 
   */
  RemoteExtensionModule createRemoteExtensionModule();

  /**
   * Returns a new object of class '<em>BSW Power Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>BSW Power Module</em>'.
   * 
   */
  BSWPowerModule createBSWPowerModule();

  /**
   * Returns a new object of class '<em>Input</em>'. <!-- begin-user-doc --> <!-- end-user-doc --> 
   * @return a new object of class '<em>Input</em>'.
   * 
   */
  Input createInput();

  /**
   * Returns a new object of class '<em>Output</em>'. <!-- begin-user-doc --> <!-- end-user-doc --> 
   * @return a new object of class '<em>Output</em>'.
   * 
   */
  Output createOutput();

  /**
   * Returns a new object of class '<em>IO Point</em>'. <!-- begin-user-doc --> <!-- end-user-doc --> 
   * @return a new object of class '<em>IO Point</em>'.
   * 
   */
  IOPoint createIOPoint();

  /**
   * Returns a new object of class '<em>Hwconfig IM Variable</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Hwconfig IM Variable</em>'.
   * 
   */
  HwconfigIMVariable createHwconfigIMVariable();

  /**
   * Returns a new object of class '<em>Hwconfig IM Variable Extension</em>'. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   * @return a new object of class '<em>Hwconfig IM Variable Extension</em>'.
   * 
   */
  HwconfigIMVariableExtension createHwconfigIMVariableExtension();

  /**
   * Returns a new object of class '<em>Structure</em>'. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * @return a new object of class '<em>Structure</em>'.
   * 
   */
  Structure createStructure();

  /**
   * Returns a new object of class '<em>Communication</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Communication</em>'.
   * 
   */
  Communication createCommunication();

  /**
   * Returns a new object of class '<em>Process Image</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>Process Image</em>'.
   * 
   */
  ProcessImage createProcessImage();

	/**
   * Returns a new object of class '<em>PPS Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>PPS Module</em>'.
   * 
   */
  PPSModule createPPSModule();

	/**
   * Returns a new object of class '<em>PD Module</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * @return a new object of class '<em>PD Module</em>'.
   * 
   */
  PDModule createPDModule();

  /**
   * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the package supported by this factory.
   * 
   */
  HwconfigPackage getHwconfigPackage();

}
