/*
 * An EMF factory for the device package: it creates model objects and converts data-type values to
 * and from strings, selecting the case by classifier ID. init prefers the factory registered under
 * the package namespace URI and otherwise builds a new instance. create handles the class IDs.
 * createFromString and convertToString handle the data-type IDs and hand each one to a typed
 * method. Enumeration types are parsed through the enumeration's get lookup and rejected with
 * IllegalArgumentException when no enumerator matches. The string types all pass through the XML
 * Schema string conversion unchanged in form.
 */
package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.ResourceType;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class DeviceFactoryImpl extends EFactoryImpl implements DeviceFactory {
  /**
   * Creates the default factory implementation.
   */
  public static DeviceFactory init() {
    try {
      // The registry returns the factory bound to the package's namespace URI, if one is
      // registered; a failed lookup is logged to both loggers and falls through to a new instance.
      DeviceFactory theDeviceFactory = (DeviceFactory)EPackage.Registry.INSTANCE.getEFactory(DevicePackage.eNS_URI); 
      if (theDeviceFactory != null) {
        return theDeviceFactory;
      }
    }
    catch (Exception exception) {
      ExceptionLogger.logException(exception);
      EcorePlugin.INSTANCE.log(exception);
    }
    // Reached when no factory is registered or when the lookup threw.
    return new DeviceFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   */
  public DeviceFactoryImpl() {
    super();
  }

  @Override
  public EObject create(EClass eClass) {
    // Classifier IDs 0 to 3 and 13 are the classes of this package and 4 to 12 and 14 its data
    // types; the numbers must stay in step with DevicePackage, and any other ID throws.
    switch (eClass.getClassifierID()) {
    case 0: return createDevice();
    case 1: return createDeviceConfigContainer();
    case 2: return createSntpConfiguration();
    // createStringToStringMap is declared to return a Map.Entry, so the cast is needed to return
    // the entry as an EObject for classifier 3.
    case 3: return (EObject)createStringToStringMap();
    case 13: return createResource();
    default:
      // Passing a data-type classifier, such as ID 4, to create also ends here, because create
      // handles only class IDs.
      throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue) {
    // For example, ID 4 is parsed by createOPCServerTypeFromString; class IDs 0 to 3 and 13 are
    // not data types here and throw.
    switch (eDataType.getClassifierID()) {
    case 4:
      return createOPCServerTypeFromString(eDataType, initialValue);
    case 5:
      return createArrayAccessTypeFromString(eDataType, initialValue);
    case 6:
      return createSerialNoStringFromString(eDataType, initialValue);
    case 7:
      return createIpAddressStringFromString(eDataType, initialValue);
    case 8:
      return createShortStringFromString(eDataType, initialValue);
    case 9:
      return createLongStringFromString(eDataType, initialValue);
    case 10:
      return createIEC1131CompliantStringFromString(eDataType, initialValue);
    case 11:
      return createGatewayAddressStringFromString(eDataType, initialValue);
    case 12:
      return createSubnetMaskStringFromString(eDataType, initialValue);
    case 14:
      return createResourceTypeFromString(eDataType, initialValue);
    default:
      throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public String convertToString(EDataType eDataType, Object instanceValue) {
    // Each case is the inverse of the matching case in createFromString, so a value written by
    // this method can be read back by it.
    switch (eDataType.getClassifierID()) {
    case 4:
      return convertOPCServerTypeToString(eDataType, instanceValue);
    case 5:
      return convertArrayAccessTypeToString(eDataType, instanceValue);
    case 6:
      return convertSerialNoStringToString(eDataType, instanceValue);
    case 7:
      return convertIpAddressStringToString(eDataType, instanceValue);
    case 8:
      return convertShortStringToString(eDataType, instanceValue);
    case 9:
      return convertLongStringToString(eDataType, instanceValue);
    case 10:
      return convertIEC1131CompliantStringToString(eDataType, instanceValue);
    case 11:
      return convertGatewayAddressStringToString(eDataType, instanceValue);
    case 12:
      return convertSubnetMaskStringToString(eDataType, instanceValue);
    case 14:
      return convertResourceTypeToString(eDataType, instanceValue);
    default:
      throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Device createDevice() {
    // Returns a detached object that is not yet held in any resource; the other create methods
    // below behave the same way.
    DeviceImpl device = new DeviceImpl();
    return device;
  }

  @Override
  public DeviceConfigContainer createDeviceConfigContainer() {
    DeviceConfigContainerImpl deviceConfigContainer = new DeviceConfigContainerImpl();
    return deviceConfigContainer;
  }

  @Override
  public SntpConfiguration createSntpConfiguration() {
    SntpConfigurationImpl sntpConfiguration = new SntpConfigurationImpl();
    return sntpConfiguration;
  }

  @Override
  public Resource createResource() {
    ResourceImpl resource = new ResourceImpl();
    return resource;
  }

  public ResourceType createResourceTypeFromString(EDataType eDataType, String initialValue) {
    // get matches the string against the enumerators and returns null when none matches, which is
    // turned into the exception below; the other enumeration parsers follow the same pattern.
    ResourceType result = ResourceType.get(initialValue);
    if (result == null) 
    {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    }
    return result;
  }

  public String convertResourceTypeToString(EDataType eDataType, Object instanceValue) {
    // Null stays null; otherwise the enumerator's toString, which for EMF enumerators is its
    // literal, becomes the stored text.
    return instanceValue == null ? null : instanceValue.toString();
  }

  public Map.Entry<String, String> createStringToStringMap() {
    // The entry object is what create returns for classifier 3, so a string-to-string map feature
    // holds entries of this class.
    StringToStringMapImpl stringToStringMap = new StringToStringMapImpl();
    return stringToStringMap;
  }

  public OPCServerType createOPCServerTypeFromString(EDataType eDataType, String initialValue) {
    OPCServerType result = OPCServerType.get(initialValue);
    if (result == null) 
    {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    }
    return result;
  }

  public String convertOPCServerTypeToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public ArrayAccessType createArrayAccessTypeFromString(EDataType eDataType, String initialValue) {
    ArrayAccessType result = ArrayAccessType.get(initialValue);
    if (result == null) 
    {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    }
    return result;
  }

  public String convertArrayAccessTypeToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public String createSerialNoStringFromString(EDataType eDataType, String initialValue) {
    // The text is read as an XML Schema string, so no address or length format is enforced here;
    // every string type below uses the same conversion.
    return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
  }

  public String convertSerialNoStringToString(EDataType eDataType, Object instanceValue) {
    // Writes the value back through the same XML Schema string type used for reading, so text
    // survives a read and write unchanged.
    return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
  }

  public String createIpAddressStringFromString(EDataType eDataType, String initialValue) {
    return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
  }

  public String convertIpAddressStringToString(EDataType eDataType, Object instanceValue) {
    return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
  }

  public String createShortStringFromString(EDataType eDataType, String initialValue) {
    return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
  }

  public String convertShortStringToString(EDataType eDataType, Object instanceValue) {
    return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
  }

  public String createLongStringFromString(EDataType eDataType, String initialValue) {
    return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
  }

  public String convertLongStringToString(EDataType eDataType, Object instanceValue) {
    return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
  }

  public String createIEC1131CompliantStringFromString(EDataType eDataType, String initialValue) {
    return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
  }

  public String convertIEC1131CompliantStringToString(EDataType eDataType, Object instanceValue) {
    return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
  }

  public String createGatewayAddressStringFromString(EDataType eDataType, String initialValue) {
    return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
  }

  public String convertGatewayAddressStringToString(EDataType eDataType, Object instanceValue) {
    return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
  }

  public String createSubnetMaskStringFromString(EDataType eDataType, String initialValue) {
    return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
  }

  public String convertSubnetMaskStringToString(EDataType eDataType, Object instanceValue) {
    return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
  }

  @Override
  public DevicePackage getDevicePackage() {
    // Casts the package this factory was bound to; it is the same object as
    // DevicePackage.eINSTANCE once the package is registered.
    return (DevicePackage)getEPackage();
  }

  @Deprecated
  public static DevicePackage getPackage() {
    // Reads the static package instance directly instead of the package bound to a factory
    // instance.
    return DevicePackage.eINSTANCE;
  }

} //DeviceFactoryImpl
