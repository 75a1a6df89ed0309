/*
 * Translates between Modbus logical addresses, which are Link paths below a device, and the Modbus
 * model objects they name, in both directions. In the forward direction, resolveLinkToIMInterface
 * reads the connection element of the link and either follows the server-table path or looks up a
 * named connection in the device's ModbusConfiguration. It then checks the function,
 * data-structure and array-element parts against that model and returns a wrapped data access, a
 * server range or an on-demand array element. addressResolver builds IInterface objects on top of
 * that result, and getParent and getChildren use it to walk up and down the address tree. In the
 * reverse direction, reverseLogicalAdressResolving normalises a model object and doNewWay rebuilds
 * its link recursively, starting from the device and Modbus prefix. All methods are static and
 * share no state.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.logic.util.OnDemandModbusRegistersFactory;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.impl.ModbusIMVariableExtensionImpl;
import com.dravera.pas.modbus.model.impl.ModbusRegisterImpl;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.impl.AIfaceDataTypeImpl;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeArrayImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * Resolves modbus logical addresses to model objects and back.
 */
public class ModbusLinkResolver {

  /**
   * Returns true for every link, including null, so the checks in getParent and getChildren that
   * call it always let the address through.
   */
  public static boolean isValidAddress(Link domainLink) {
    return true;
  }

  /**
   * Has an empty body, so it never throws for any link.
   */
  public static void assertValidAddress(Link domainLink) {
  }

  /**
   * Returns the modbus configurations of all SSP devices in the project.
   */
  public static List<ModbusConfiguration> getModbusConfigurations(IPasProject pasProject) {
    // Collects configurations in the order the SSP device service reports the devices; the list
    // may be empty but never holds null.
    List<ModbusConfiguration> mcs = new ArrayList<ModbusConfiguration>();
    // The service is looked up by the interface's class name, and the cast relies on the
    // registered service implementing ISSPDeviceService.
    ISSPDeviceService sspService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class.getName());
    for (ISSPDevice sspDevice : sspService.getAllSSPDevices(pasProject)) {
      // Devices that carry no Modbus configuration return null here and are skipped by the check
      // that follows.
      ModbusConfiguration mc = sspDevice.getConfigurationOnDevice(ModbusConfiguration.class);
      if (mc != null)
        mcs.add(mc);
    }
    return mcs;
  }

  /**
   * This method resolves a link to an IMInterface using the modbus constants for sanity checks
   * 
   * @param project
   * @param device
   *          the device whose modbus configuration is used
   * @param domainLink
   *          the link to be resolved
   * 
   * @return the IMInterface corresponding to the passed link, or null if it cannot be resolved
   * 
   * @see ModbusLogicalAddressHelper for description of logical address syntax
   */
  public static IMInterface resolveLinkToIMInterface(IPasProject project, Device device, Link domainLink) {

    // For the connection-based path, connectionName is set to the same string as instance.
    String type, instance, connectionName;

    // A missing device or link yields null rather than an exception.
    if (device == null || domainLink == null)
      return null;

    // Only links whose device sub-domain equals the MODBUS domain's string are handled; any other
    // sub-domain returns null.
    if (!Domain.MODBUS.toString().equals(DeviceLinkResolverUtils.getDeviceSubDomain(domainLink))) {
      return null; 
    }
    
    // account for extended logical address for valid bit
    if (domainLink.toString().endsWith(new LinkBuilder().add("valid", "VALIDBIT").toString())) {
      // A link whose text ends with the valid:VALIDBIT element, built the same way doNewWay
      // appends it, throws instead of returning null; addressResolver does not catch this, so it
      // reaches the callers.
      throw new IllegalStateException("validBit should never need to be resolved... consider why this is occurring!!!");
    }

    // Elements are read at the positions given by the ModbusLogicalAddressHelper constants:
    // connection, function, data structure and then array element.
    Link[] linkElements = domainLink.getElements();
    ModbusConfiguration modbusConfiguration = 
        DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
    // A device without a Modbus configuration cannot resolve any link and yields null.
    if (modbusConfiguration == null)
      return null;

    // check the reported connection vs modbus configuration
    if (linkElements.length <= ModbusLogicalAddressHelper.FUNCTION_POSITION)
      return null;

    // The type of the connection element picks the path. Exactly "servertable" goes to
    // resolveServerTable; "rawudp", "rawtcp" and "tcpclient" go to the search by connection name.
    // Any other type is traced and yields null, and all of these comparisons are case-sensitive.
    type = ModbusLogicalAddressHelper.getConnection(linkElements).getType();
    if (type.compareTo("servertable") == 0) {
      try {
        // The server-table path uses reflection and casts, so any exception is caught here, logged
        // as handled and turned into null.
        return resolveServerTable(modbusConfiguration, linkElements);
      } catch (Exception e) {
        ExceptionLogger.handledException("servertable not resolving properly - probably this is due to corrupt logical address", e);
        return null;
      }
    }
    // The accepted type is not compared with the connection's class later on; a connection is
    // found by name alone, and its class decides which checks apply.
    if ( !(type.equals("rawudp")) && 
        !(type.equals("rawtcp")) &&
        !(type.equals("tcpclient"))) {
      getLogger().trace("resolveLinkToIMInterface(): connection type \""
          + type + "\" not matching any of the following: "
          + "rawudp" + ", "
          + "rawtcp" + ", "
          + "tcpclient" + ", "
          + "servertable");
      return null;
    }
    
    //we know the connection name and type at this point
    instance = ModbusLogicalAddressHelper.getConnection(linkElements).getInstance();
    // For the connection types, the instance of the connection element is the name of the
    // connection.
    connectionName = instance;
    EList<Connection> connections = modbusConfiguration.getConnections();
    // This is a linear, case-sensitive search, and the first connection whose name matches decides
    // the result. Every branch inside the match returns, including null, so later connections with
    // the same name are never tried.
    for (Connection connection : connections) {
      if (connectionName.compareTo(connection.getConnectionName()) == 0) {
        // The flag starts false, so a connection that is neither a ModbusConnection nor a
        // RawConnection always fails. Each later &= means every check that applies must pass.
        boolean isLinkValid = false;
        if (connection instanceof ModbusConnection) {
          isLinkValid = checkFunctionPartModbusConnection((ModbusConnection) connection, linkElements);
          // The data-structure part is only checked when the link reaches that depth; a shorter
          // link is judged on its function part alone.
          if (linkElements.length > ModbusLogicalAddressHelper.DATASTRUCT_POSITION)
            isLinkValid &= checkDatastructPartModbusConnection((ModbusConnection) connection, linkElements);
        }
        else if (connection instanceof RawConnection) {
          // For raw connections, the function part is compared with the communication type instead
          // of a Modbus function code.
          isLinkValid = checkFunctionPartUDPConnection((RawConnection) connection, linkElements);
          if (linkElements.length > ModbusLogicalAddressHelper.DATASTRUCT_POSITION)
            isLinkValid &= checkDatastructPartUDPConnection((RawConnection) connection, linkElements);
        }
        // The array-element check applies to any kind of connection once the link extends past
        // DATA_POSITION.
        if (linkElements.length > ModbusLogicalAddressHelper.DATA_POSITION)
          isLinkValid &= checkArrayElementPart(connection, linkElements);
        // When a check fails, it has already written a trace message with the reason.
        if (!isLinkValid)
          return null;

        if (connection instanceof ModbusConnection) {
          // A link shorter than MAXLENGTH resolves to a whole data access, or to null. A
          // full-length link names one element, whose index is the instance of the data element;
          // parseInt relies on checkArrayElementPart having accepted that index.
          if (linkElements.length < ModbusLogicalAddressHelper.MAXLENGTH)
            return resolveModbusCon(linkElements, connection, instance);
          return resolveModbusConnectionArrayElement(
                (ModbusConnection) connection, 
                linkElements, 
                Integer.parseInt(ModbusLogicalAddressHelper.getData(linkElements).getInstance())
              );
        }
        else if (connection instanceof RawConnection) {
          // This mirrors the ModbusConnection branch, using the raw connection's own transmission
          // and reception data accesses.
          if (linkElements.length < ModbusLogicalAddressHelper.MAXLENGTH)
            return resolveRawConnection(linkElements, (RawConnection) connection, instance);
          return resolveRawConnectionArrayElement(
                (RawConnection) connection, 
                linkElements, 
                Integer.parseInt(ModbusLogicalAddressHelper.getData(linkElements).getInstance())
              );
        }
      }
    }
    // This is reached only when no connection in the configuration carries the name from the link.
    getLogger().trace("resolveLinkToIMInterface(): connection \"" + connectionName +
        "\" from link was not found in modbus configuration: " + connectionName);
    return null;
  }
  
  /**
   * The function part must have the type exactly "function", and its instance must equal the
   * literal of the connection's function code, ignoring case.
   */
  private static boolean checkFunctionPartModbusConnection(ModbusConnection connection, Link[] linkElements) {
    String type, function;
    
    type = ModbusLogicalAddressHelper.getFunction(linkElements).getType();
    function = ModbusLogicalAddressHelper.getFunction(linkElements).getInstance();
    if (!type.equals("function")) {
      getLogger().trace("resolveLinkToIMInterface(): function identifier incorrect in link: \"" +
          type+ "\", expected: \"" + "function" +"\"");
      return false;
    }
    // The instance is compared without regard to case, so upper-case and lower-case spellings of
    // the same literal both pass.
    if (!function.equalsIgnoreCase(connection.getModbusClientSettings().getFunctionCode().getLiteral())) {
      getLogger().trace("resolveLinkToIMInterface(): function in link not matching model: " +
          type+ ", " + "expected: " + connection.getModbusClientSettings().getFunctionCode().getLiteral());
      return false;
    }
    return true;
  }
  
  /**
   * This is the raw-connection counterpart of the function check: the instance is compared,
   * ignoring case, with the literal of the connection's communication type.
   */
  private static boolean checkFunctionPartUDPConnection(RawConnection connection, Link[] linkElements) {
    String type, function;
    
    type = ModbusLogicalAddressHelper.getFunction(linkElements).getType();
    function = ModbusLogicalAddressHelper.getFunction(linkElements).getInstance();
    if (!type.equals("function")) {
      getLogger().trace("resolveLinkToIMInterface(): function identifier incorrect in link: \"" +
          type+ "\", expected: \"" + "function" +"\"");
      return false;
    }
    if (!function.equalsIgnoreCase(connection.getCommunicationType().getLiteral())) {
      getLogger().trace("resolveLinkToIMInterface(): function in link not recognized: " +
          function + ", " + "expected: " + connection.getCommunicationType().getLiteral());
      return false;
    }
    return true;
  }
  
  /**
   * An instance of "Send" requires the link's type to match the full type string of the
   * transmission data access, and "Receive" requires it to match the reception data access. Both
   * comparisons ignore case, and any other instance fails.
   */
  private static boolean checkDatastructPartModbusConnection(ModbusConnection connection, Link[] linkElements) {
    String datatype, instance;
    
    instance = ModbusLogicalAddressHelper.getDatastruct(linkElements).getInstance();
    datatype = ModbusLogicalAddressHelper.getDatastruct(linkElements).getType();
    // "Send" is tested first, so every other instance has to be "Receive" in the else branch or
    // the check fails.
    if (instance.equalsIgnoreCase("Send")) {
      if (!datatype.equalsIgnoreCase(
          DatatypeUtilities.getFullStringForDataType(
              connection.getModbusClientSettings().getTransmissionDataAccess().getDatatype()))) {
        getLogger().trace("resolveLinkToIMInterface(): data type in link not matching model: " +
            datatype + ", " + "expected: " + 
            DatatypeUtilities.getFullStringForDataType(
                connection.getModbusClientSettings().getTransmissionDataAccess().getDatatype()));
        return false;
      }
    }
    else {
      if (!instance.equalsIgnoreCase("Receive")) {
        getLogger().trace("resolveLinkToIMInterface(): data type of array in link is neither Send nor Receive");
        return false;
      } 
      if (!datatype.equalsIgnoreCase(
          DatatypeUtilities.getFullStringForDataType(
              connection.getModbusClientSettings().getReceptionDataAccess().getDatatype()))) {
        getLogger().trace("resolveLinkToIMInterface(): data type in link not matching model: " +
            datatype + ", " + "expected: " + 
            DatatypeUtilities.getFullStringForDataType(
                connection.getModbusClientSettings().getReceptionDataAccess().getDatatype()));
        return false;
      }
    }
    return true;
  }
  
  /**
   * This is the same Send/Receive check as for Modbus connections, but it reads the data accesses
   * directly from the raw connection.
   */
  private static boolean checkDatastructPartUDPConnection(RawConnection connection, Link[] linkElements) {
    String datatype, instance;
    
    instance = ModbusLogicalAddressHelper.getDatastruct(linkElements).getInstance();
    datatype = ModbusLogicalAddressHelper.getDatastruct(linkElements).getType();
    if (instance.equalsIgnoreCase("Send")) {
      if (!datatype.equalsIgnoreCase(
          DatatypeUtilities.getFullStringForDataType(
              connection.getTransmissionDataAccess().getDatatype()))) {
        getLogger().trace("resolveLinkToIMInterface(): data type in link not matching model: " +
            datatype + ", " + "expected: " + 
            DatatypeUtilities.getFullStringForDataType(
                connection.getTransmissionDataAccess().getDatatype()));
        return false;
      }
    }
    else {
      if (!instance.equalsIgnoreCase("Receive")) {
        getLogger().trace("resolveLinkToIMInterface(): data type of array in link is neither Send nor Receive");
        return false;
      } 
      if (!datatype.equalsIgnoreCase(
          DatatypeUtilities.getFullStringForDataType(
              connection.getReceptionDataAccess().getDatatype()))) {
        getLogger().trace("resolveLinkToIMInterface(): data type in link not matching model: " +
            datatype + ", " + "expected: " + 
            DatatypeUtilities.getFullStringForDataType(
                connection.getReceptionDataAccess().getDatatype()));
        return false;
      }
    }
    return true;
  }
  
  /**
   * Validates the array-element part. Its type must match the element type of the connection's
   * array datatype, ignoring case, and its instance must parse as an int; no array bounds are
   * compared here.
   */
  private static boolean checkArrayElementPart(Connection connection, Link[] linkElements) {
    String type, instanceCopy;
    
    type = ModbusLogicalAddressHelper.getData(linkElements).getType();
    instanceCopy = ModbusLogicalAddressHelper.getData(linkElements).getInstance();
    // The connection's datatype is cast to an array type; if it is not one, a ClassCastException
    // leaves resolveLinkToIMInterface uncaught.
    IfaceDataTypeArray arraytype = (IfaceDataTypeArray)connection.getDatatype();
    if (!type.equalsIgnoreCase(
        DatatypeUtilities.getFullStringForDataType(arraytype.getArrayType()))) {
      getLogger().trace(
          "resolveLinkToIMInterface(): array element data types "
              + "don't match: model has "
              + DatatypeUtilities.getFullStringForDataType(arraytype.getArrayType()) + 
          " BUT link has: " + type
      );
      return false;
    }
    try {
      // The parsed value is discarded, because the call only tests that the index parses: "7"
      // passes, while "x7" is logged and rejected.
      Integer.parseInt(instanceCopy);
    }
    catch (NumberFormatException nfe) {
      ExceptionLogger.handledException("ModbusLinkResolver: array index not a numerical value in the logical address", nfe);
      return false;
    }
    return true;
  }
  
  /**
   * Resolves a link without an array index for a ModbusConnection; the connection is cast inside,
   * so it must be of that class.
   */
  private static IMInterface resolveModbusCon(Link[] linkElements, Connection connection, String functionFromLink) {
    String instance;
    // When the link names a data structure, "Send" or "Receive" (ignoring case) picks the data
    // access, and any other name gives null.
    if (linkElements.length > ModbusLogicalAddressHelper.DATASTRUCT_POSITION) { 
      // the link names the Send or Receive data structure
      instance = ModbusLogicalAddressHelper.getDatastruct(linkElements).getInstance();
      if (instance.equalsIgnoreCase("Send")) 
        return new ModbusAbsVarWrapper(((ModbusConnection)connection).getModbusClientSettings().getTransmissionDataAccess());
      else if (instance.equalsIgnoreCase("Receive")) 
        return new ModbusAbsVarWrapper(((ModbusConnection)connection).getModbusClientSettings().getReceptionDataAccess());
      return null;
    }
    ModbusConnection mc = (ModbusConnection)connection;
    // Without a data-structure part, the choice comes from the function code, and only in client
    // mode; a server-mode connection yields null here.
    if (!mc.isServerMode()) {
      // Write function codes resolve to the transmission data access and read codes to the
      // reception data access. Any other code falls through to null.
      switch (((ModbusConnection) connection).getModbusClientSettings().getFunctionCode()) {
        case WRITE_MULTIPLE_COILS0X:
        case WRITE_MULTIPLE_REGISTERS4X:
        case WRITE_SINGLE_COIL0X:
        case WRITE_SINGLE_REGISTER4X:
          return new ModbusAbsVarWrapper(((ModbusConnection)connection).getModbusClientSettings().getTransmissionDataAccess()); 
        case READ_COILS0X:
        case READ_DISCRETE_INPUTS1X:
        case READ_INPUT_REGISTERS3X:
        case READ_HOLDING_REGISTERS4X:
          return new ModbusAbsVarWrapper(((ModbusConnection)connection).getModbusClientSettings().getReceptionDataAccess()); 
        default:
          break;
      }
    }
    return null;
  }
  
  /**
   * Resolves a raw connection link without an array index, in the same way as resolveModbusCon but
   * without the server-mode case.
   */
  private static IMInterface resolveRawConnection(Link[] linkElements, RawConnection rawConn, String functionFromLink) {
    String instance;
    // As for Modbus connections, a named data structure decides first; an unknown name gives null.
    if (linkElements.length > ModbusLogicalAddressHelper.DATASTRUCT_POSITION) { // the link names the Send or Receive data structure
      instance = ModbusLogicalAddressHelper.getDatastruct(linkElements).getInstance();
      if (instance.equalsIgnoreCase("Send")) 
        return new ModbusAbsVarWrapper(rawConn.getTransmissionDataAccess());
      else if (instance.equalsIgnoreCase("Receive")) 
        return new ModbusAbsVarWrapper(rawConn.getReceptionDataAccess());
      return null;
    }
    // Without a data structure, RECEPTION maps to the reception data access and TRANSMISSION to
    // the transmission data access; any other communication type yields null.
    switch (rawConn.getCommunicationType()) {
      case RECEPTION:
        return new ModbusAbsVarWrapper(rawConn.getReceptionDataAccess());
      case TRANSMISSION:
        return new ModbusAbsVarWrapper(rawConn.getTransmissionDataAccess());
      default:
        break;
    }
    return null;
  }
  
  /**
   * Resolves a server-table link. The instance of the connection element names a register range,
   * and the range object is fetched from the configuration's server table through a reflective
   * getter call. The link's connection, function, data-structure and optional array parts are then
   * each compared with that range.
   */
  private static IMInterface resolveServerTable(ModbusConfiguration modbusConfiguration, Link[] linkElements) 
      throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
    String type, instance, functionFromLink, connectionFromLink, arrayIndex;
    
    // If getByName yields null, the assertion in getMethodName throws, and the caller's catch
    // turns that into null.
    ModbusRegisterRanges range = 
        ModbusRegisterRanges.getByName(ModbusLogicalAddressHelper.getConnection(linkElements).getInstance());                  
    String methodName = getMethodName(range);
    // A null parameter-type array selects the getter that takes no arguments, and invoke is
    // likewise called with no arguments.
    Method method = ModbusServerTable.class.getMethod(methodName, null);
    Object objectResult = method.invoke(modbusConfiguration.getModbusServerTable(), null); 
    // The cast expects each of the range getters to return a ModbusServerRange.
    ModbusAbsVarWrapper modbusAbsVarWrapper = new ModbusAbsVarWrapper((ModbusServerRange)objectResult);
    connectionFromLink = instance = ModbusLogicalAddressHelper.getConnection(linkElements).getInstance();
    type = ModbusLogicalAddressHelper.getConnection(linkElements).getType();
    // The instance of the connection element must equal the wrapper's display name exactly,
    // including case.
    if (!connectionFromLink.equals(modbusAbsVarWrapper.getDisplayName())) { 
      getLogger().trace("resolveServerTable(): connections don't match: model has "
          + modbusAbsVarWrapper.getDisplayName() + ":" + "servertable" +
          " BUT link has: " + connectionFromLink + ":" + type);
      return null;
    }

    functionFromLink = instance = ModbusLogicalAddressHelper.getFunction(linkElements).getInstance();
    type = ModbusLogicalAddressHelper.getFunction(linkElements).getType();
    // The function element must have the type "function", and its instance must also equal that
    // same display name. So for a server-table link, the connection and function instances are the
    // same string.
    if (!type.equals("function") || !functionFromLink.equals(modbusAbsVarWrapper.getDisplayName())) { 
      getLogger().trace("resolveServerTable(): functions don't match: model has "
          + modbusAbsVarWrapper.getDisplayName() + ":" + "function" +
          " BUT link has: " + functionFromLink + ":" + type);
      return null;
    }

    instance = ModbusLogicalAddressHelper.getDatastruct(linkElements).getInstance();
    // Send and Receive are both accepted here without regard to case; the range decides the
    // direction, not the link.
    if (instance.equalsIgnoreCase("Receive") || 
        instance.equalsIgnoreCase("Send")) {
      type = ModbusLogicalAddressHelper.getDatastruct(linkElements).getType();
      // Unlike the connection-based checks, this comparison of the data type is case-sensitive.
      if (!type.equals(DatatypeUtilities.getFullStringForDataType(modbusAbsVarWrapper.getDatatype()))) { 
        getLogger().trace("resolveServerTable(): data types don't match: model has "
            + DatatypeUtilities.getFullStringForDataType(modbusAbsVarWrapper.getDatatype()) + 
            " BUT link has: " + type);
        return null;
      }
      // A link shorter than MAXLENGTH resolves to the wrapped range as a whole.
      if (linkElements.length < ModbusLogicalAddressHelper.MAXLENGTH) {
        modbusAbsVarWrapper.getDatatype();
        return modbusAbsVarWrapper;
      }
      // getting the address as a right aligned array element
      type = ModbusLogicalAddressHelper.getData(linkElements).getType();
      arrayIndex = ModbusLogicalAddressHelper.getData(linkElements).getInstance();
      IfaceDataTypeArray arraytype = (IfaceDataTypeArray)modbusAbsVarWrapper.getDatatype();
      // The element type is compared ignoring case against the element type of the range's array.
      if (!type.equalsIgnoreCase(DatatypeUtilities.getFullStringForDataType(arraytype.getArrayType()))) {
        getLogger().trace(
            "resolveServerTable(): array element data types "
                + "don't match: model has "
                + DatatypeUtilities.getFullStringForDataType(arraytype.getArrayType()) + 
            " BUT link has: " + type
        );
        return null;
      }
      // At this point instance still holds the data-structure part, which was checked above to be
      // Send or Receive.
      if (!(instance.compareToIgnoreCase("valid") == 0)) {
        try {
          // The index is passed on to the on-demand factory without any bounds check here.
          int index = Integer.parseInt(arrayIndex);
          return OnDemandModbusRegistersFactory.getArrayIndexElement((ModbusServerRange)objectResult, index);
        } catch (NumberFormatException nfe) {
          getLogger().trace(
              "resolveServerTable(): array element index from link is not a number: "
                  + instance);
          ExceptionLogger.logException(nfe);
          return null;
        }
      } 
      return null; // valid bit links are not resolved here
    }
    // A data-structure part other than Send or Receive ends the server-table resolution with null.
    getLogger().trace("resolveServerTable(): link contains neither Send nor Receive");
    return null;
  }
  
  /**
   * Maps each of the six register ranges to the name of its EMF structural feature in
   * ModbusPackage. Every occurrence of "modbus" in that name is then replaced by "getModbus" to
   * form the getter's name, so a feature name "modbusX" becomes "getModbusX".
   */
  private static String getMethodName(ModbusRegisterRanges range) {
    // A null range throws Eclipse's AssertionFailedException before the switch is reached.
    Assert.isNotNull(range);
    String methodName = null;
    switch (range) {
      case READ0X:
        methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Read().getName();
        break;
      case WRITE0X:
        methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Write().getName();
        break;
      case READ1X:
        methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange1Read().getName();
        break;
      case READ3X:
        methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange3Read().getName();
        break;
      case READ4X:
        methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Read().getName();
        break;
      case WRITE4X:
        methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Write().getName();
        break;
      // A range not listed above throws IllegalStateException, which the catch in
      // resolveLinkToIMInterface turns into null.
      default:
        throw new IllegalStateException();
    }
    // String.replace changes every occurrence, so a feature name that contained "modbus" twice
    // would be changed twice.
    return methodName.replace("modbus", "getModbus");
  }
  
  /**
   * Matches "Send" and "Receive" case-sensitively, while the earlier data-structure check ignores
   * case. A link that passed that check with "send" therefore yields null here.
   */
  private static IMInterface resolveModbusConnectionArrayElement(ModbusConnection connection, Link[] linkElements, int index) {
    if (ModbusLogicalAddressHelper.getDatastruct(linkElements).getInstance().compareTo("Send") == 0)
      return OnDemandModbusRegistersFactory.getArrayIndexElement(connection.getModbusClientSettings().getTransmissionDataAccess(), index);
    else if (ModbusLogicalAddressHelper.getDatastruct(linkElements).getInstance().compareTo("Receive") == 0) 
      return OnDemandModbusRegistersFactory.getArrayIndexElement(connection.getModbusClientSettings().getReceptionDataAccess(), index);
    return null;
  }
  
  /**
   * This is the raw-connection counterpart of the array-element lookup, with the same
   * case-sensitive matching.
   */
  private static IMInterface resolveRawConnectionArrayElement(RawConnection rawConn, Link[] linkElements, int index) {
    if (ModbusLogicalAddressHelper.getDatastruct(linkElements).getInstance().compareTo("Send") == 0)
      return OnDemandModbusRegistersFactory.getArrayIndexElement(rawConn.getTransmissionDataAccess(), index);
    else if (ModbusLogicalAddressHelper.getDatastruct(linkElements).getInstance().compareTo("Receive") == 0) 
      return OnDemandModbusRegistersFactory.getArrayIndexElement(rawConn.getReceptionDataAccess(), index);
    return null;
  }

  /**
   * Builds an IInterface for a Modbus domain link. It first tries the link itself and then its
   * parent, and takes the data type from whichever object resolves.
   */
  private static IInterface addressResolver(IPasProject project, Device device, Link domainLink) {

    if (Domain.MODBUS.toString().equals(DeviceLinkResolverUtils.getDeviceSubDomain(domainLink))) {
      AIfaceDataType dataType = null;
      IMInterface iMInterface;
      boolean virtualObject = false;
      // This call throws for a valid-bit link, and nothing here catches the exception.
      iMInterface = resolveLinkToIMInterface(project, device, domainLink);
      if (iMInterface == null) {
        // retry with the parent link; the result describes an element of that parent
        virtualObject = true;
        // Dropping the last element means the result describes an element of the parent. The
        // reassigned domainLink is also the one used to build fullLink below.
        domainLink = domainLink.removeTail();
        iMInterface = resolveLinkToIMInterface(project, device, domainLink);
      }
      // If neither the link nor its parent resolves, there is no interface to build.
      if (iMInterface == null)
        return null;
      // An array-element proxy is replaced by the array variable it indexes before the data type
      // is read.
      if (iMInterface instanceof ArrayIndexVarProxyImpl) {
        iMInterface = (IMInterface) ((ArrayIndexVarProxyImpl) iMInterface).getArrayVar();
      }
      // Only a retry that resolved to a ModbusDataAccessProducer takes the element type of the
      // producer's array. Every other result must be an IMAbstractVariable, or the cast throws.
      if ((iMInterface instanceof ModbusDataAccessProducer) && virtualObject) {
        dataType = ((IfaceDataTypeArrayImpl) ((ModbusDataAccessProducer) iMInterface).getDatatype()).getArrayType();
      } else {
        dataType = ((IMAbstractVariable)iMInterface).getDatatype();
      }

      // A missing data type throws IllegalStateException instead of producing an interface without
      // a type.
      if (dataType == null) {
        throw new IllegalStateException("Must add a new case to deal with this cenario.\nBreaking iminterface:" + iMInterface);
      }
      // The device address is prepended so the resulting interface carries a full link, which is
      // the parent link when the retry was used.
      Link fullLink = DeviceLinkResolverUtils.prependDeviceAddr(device, domainLink);

      ModbusIInterface mioi =new ModbusIInterface(project, fullLink, dataType);
      return mioi;
    }
    return null;
  }

  /**
   * Resolves a domain link of the device to an IInterface.
   * 
   * @param project
   * @param device
   * @param domainLink
   * @return the resolved interface, or null
   */
  public static IInterface resolveLinkToIInterface(IPasProject project, Device device, Link domainLink) {
    // All work is done in addressResolver; this public method only forwards the arguments.
    return addressResolver(project, device, domainLink);
  }
  
  /**
   * Splits the full link into its device and domain link and resolves the domain link with its
   * last element removed.
   */
  public static IInterface getParent(IPasProject project, Link fullLink) {
    DeviceDomainLogAddrTuple ptuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
    // removeTail is computed twice, once for the check and once for the resolution, and both calls
    // use the same domain link.
    if (isValidAddress(ptuple.getDomainLink().removeTail())) {
      return addressResolver(project, ptuple.getDevice(), ptuple.getDomainLink().removeTail());
    }
    return null;
    
  }

  public static List<IInterface> getChildren(IPasProject project, Link fullLink) {
    
    // The tuple supplies both the device and the domain link, so callers pass only the full link.
    DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
    Link domainLink = tuple.getDomainLink();
    Device device = tuple.getDevice();
    
    // An invalid parent is only logged as an error; the method continues afterwards.
    if (!isValidAddress(tuple.getDomainLink())) {
      String msg = "The address '%s', is not a valid parent address for Modbus, ie its not a parent that contains mappable data!";
      getLogger().error(String.format(msg, domainLink));
    }
    
    //// Begin :: Get parent array index node and check if is an array
    IInterface parent = addressResolver(project, device, domainLink);
    AIfaceDataType aIfaceDataType = parent.getType();
    // Only parents whose type is an array have children, and any other type yields null.
    if (!(aIfaceDataType instanceof IfaceDataTypeArrayImpl)) {
      return null;
    }
    //// End
    
    if (domainLink.getElements().length > ModbusLogicalAddressHelper.DATA_POSITION) {
      // The early return leaves only links no longer than DATA_POSITION to enumerate children.
      return null; // only arrays that hold the modbus data have children
    }
    
    //// Begin :: Get array element datatype and its range
    AIfaceDataType aIfaceArrayType = ((IfaceDataTypeArrayImpl) parent.getType()).getArrayType();
    // Reads the first dimension's size string. For "[0..7]", the brackets are stripped and
    // splitting on ".." gives "0" and "7", so eight children are built.
    String elements = ((IfaceDataTypeArrayImpl) parent.getType()).getArraySize().get(0);
    String elementsNum = elements.substring(1, elements.length() - 1); // Strips the [ and ].
    String[] startAndEndElements = elementsNum.split("\\.\\.");
    //// End  
    
    IMInterface locallim = resolveLinkToIMInterface(project, device, domainLink);
    List<IInterface> childrenList = new LinkedList<IInterface>();
    StringBuilder logicalAddress = new StringBuilder(96);
    
    if (locallim instanceof com.dravera.pas.modbus.model.ModbusConnection) {
      //Connection type can have read or send but not both
      ModbusClientSettings settings = ((com.dravera.pas.modbus.model.ModbusConnection)locallim).getModbusClientSettings();
      // Reception is preferred: "Receive:DataStructure" is appended when the reception access has
      // data, and "Send:DataStructure" only when it has none and the transmission access does.
      if (settings.getReceptionDataAccess().getLength() > 0) {
        logicalAddress.append(domainLink).append('/').append("Receive:DataStructure");
      } else if (settings.getTransmissionDataAccess().getLength() > 0) {
        logicalAddress.append(domainLink).append('/').append("Send:DataStructure");
      }
    } else if (locallim instanceof RawConnection) {
      //Connection type can have read or send but not both
      RawConnection rawConn = (com.dravera.pas.modbus.model.RawConnection)locallim;
      // Raw connections follow the same rule, with reception taking priority over transmission.
      if (rawConn.getReceptionDataAccess().getLength() > 0) {
        logicalAddress.append(domainLink).append('/').append("Receive:DataStructure");
      } else if (rawConn.getTransmissionDataAccess().getLength() > 0) {
        logicalAddress.append(domainLink).append('/').append("Send:DataStructure");
      }
    }
    
    // If no data-structure element was appended, the domain link itself serves as the prefix for
    // every child.
    if (!(logicalAddress.length() > 0)) {
      logicalAddress.append(domainLink);
    }
    
    // Set array element link for each element.
    StringBuilder logicalAddressaux = new StringBuilder(96);
    Link childLink;
    // The range is inclusive at both ends, and both bounds are parsed with parseInt, so a
    // non-numeric bound throws NumberFormatException.
    for (int i = Integer.parseInt(startAndEndElements[0]); i <= Integer.parseInt(startAndEndElements[1]); i++) {
      // The buffer is cleared before each child, so every child link starts from the same prefix.
      logicalAddressaux.delete(0, logicalAddressaux.length());
      logicalAddressaux.append(logicalAddress);
      // Each child link is the prefix plus "/" and the index. It gets the device address prepended
      // and is typed with the array's element type.
      childLink = new Link(logicalAddressaux.append('/').append(i).toString());
      childLink = DeviceLinkResolverUtils.prependDeviceAddr(device, childLink);
      childrenList.add(new ModbusIInterface(project, childLink, aIfaceArrayType));
    }
    return childrenList;
  }
  
  /**
   * @param imInterface the interface which has to be reverse resolved
   * @return the link corresponding to the input
   */
  public static String reverseLogicalAdressResolving(IMInterface imInterface) {
    // A null argument throws AssertionFailedException.
    Assert.isNotNull(imInterface);
    
    // A contained domain object is unwrapped, so the link describes the model object rather than
    // its container wrapper.
    if (imInterface instanceof ICMInterface) {
        imInterface = ((ICMInterface)imInterface).getContainedDomainObject();
    }
    
    // A ModbusConnection is replaced by one of its data accesses. The transmission access is used
    // when it has data; otherwise the reception access must have data, or the assertion throws.
    if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(imInterface)) {
      // use the transmission data access if it has data, otherwise the reception data access
      ModbusConnection conn = (com.dravera.pas.modbus.model.ModbusConnection)imInterface;
      if (conn.getModbusClientSettings().getTransmissionDataAccess().getLength() > 0) {
        imInterface = conn.getModbusClientSettings().getTransmissionDataAccess();
      } else {
        Assert.isTrue(conn.getModbusClientSettings().getReceptionDataAccess().getLength() > 0);
        imInterface = (IMInterface) conn.getModbusClientSettings().getReceptionDataAccess();
      }
    }
    else if (ModbusPackage.eINSTANCE.getUDPConnection().isInstance(imInterface)) {
      // use the transmission data access if it has data, otherwise the reception data access
      UDPConnection conn = (com.dravera.pas.modbus.model.UDPConnection)imInterface;
      // UDP connections follow the same priority, with transmission first and reception required
      // otherwise.
      if (conn.getTransmissionDataAccess().getLength() > 0) {
        imInterface = conn.getTransmissionDataAccess();
      } else {
        Assert.isTrue(conn.getReceptionDataAccess().getLength() > 0);
        imInterface = conn.getReceptionDataAccess();
      }
    }
   // All other objects, including connections of other kinds, are passed unchanged to doNewWay.
   return doNewWay(imInterface);
  }
  
  /**
   * Builds the link text recursively. Each branch either appends elements to the link of a parent
   * object or writes the device and Modbus prefix followed by the connection, function and
   * data-structure elements.
   */
  private static String doNewWay(IMInterface imInterface) {
    IMInterface local = imInterface;
    boolean isValidBit = false;
    if (local instanceof ModbusIMVariableExtensionImpl) {
      // valid bit: resolve the variable it extends, the valid bit part is appended at the end
      local = (IMInterface) ((ModbusIMVariableExtensionImpl) local).getExtendedFrom().get(0);
      isValidBit  = true;
    }
    LinkBuilder builder = new LinkBuilder();
    // A wrapper contributes no element of its own; the link of the variable it wraps is returned
    // unchanged.
    if (local instanceof ModbusAbsVarWrapper) {
      String result = doNewWay(((ModbusAbsVarWrapper) local)
          .unWrapVariable());
      builder = new LinkBuilder(new Link(result));
    } else if (local instanceof ArrayIndexVarProxy) {
      ArrayIndexVarProxy arrayIndex = (ArrayIndexVarProxy) local;
      // The link of the array variable is computed first, and then the index is appended with the
      // array's element type as its type.
      String result = doNewWay(arrayIndex.getArrayVar());
      builder = new LinkBuilder(new Link(result));
      IfaceDataTypeArray array  = (IfaceDataTypeArray) (arrayIndex.getArrayVar().getDatatype());
      String datatype = DatatypeUtilities.getFullStringForDataType(array.getArrayType());
      builder.add(String.valueOf(arrayIndex.getElementIndex()), datatype);
    } else if (local instanceof ModbusRegisterImpl) {
      //2 possible owners, 
      ModbusRegister pieceOfCrap = (ModbusRegister)local;
      IMInterface correctParent = null;
      // A register owned directly by a raw or Modbus connection is placed under that connection's
      // data access; any other parent is used as is.
      if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(pieceOfCrap.getParent())
          || (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(pieceOfCrap.getParent())) ) {
        correctParent = ModbusUtils.getModbusDataAccess(pieceOfCrap);
      } else {
        correctParent =  (IMInterface) pieceOfCrap.getParent();
      }
      Assert.isNotNull(correctParent);
      // Takes the last five characters of the display name, and Integer.valueOf strips leading
      // zeros: a name ending in "00012" gives the element "12". A display name shorter than five
      // characters throws StringIndexOutOfBoundsException, and non-digits throw
      // NumberFormatException.
      String index = local.getDisplayName().substring(local.getDisplayName().length() - 5);// the register index is the last five characters of the display name
      String result = doNewWay(correctParent);
      builder = new LinkBuilder(new Link(result));
      AIfaceDataTypeImpl type = (AIfaceDataTypeImpl) ((ModbusRegisterImpl)local).getDatatype();
      String datatype = DatatypeUtilities.getFullStringForDataType(type);
      Integer inty = Integer.valueOf(index);
      builder.add(String.valueOf(inty), datatype);
    }
    else if (local instanceof ModbusDataAccess) {
      ModbusDataAccess access = (ModbusDataAccess) local;
      // An input access is written as "Receive" and any other as "Send". The array's full type
      // string becomes the type of that element.
      String direction = access.isInput() ? "Receive" : "Send";
      Assert.isTrue(access.getDatatype() instanceof IfaceDataTypeArray);
      IfaceDataTypeArray array = (IfaceDataTypeArray) access.getDatatype();
      String arrayBlock = DatatypeUtilities.getFullStringForDataType(array);
      // A data access can sit directly in a Connection or one level deeper. The configuration is
      // taken one level above the connection in both cases.
      if (local.eContainer() instanceof Connection) {
        Connection c = (Connection) local.eContainer();
        ModbusConfiguration configuration = (ModbusConfiguration) local.eContainer().eContainer();
        Device device = ModbusModelUtils.getDevice(configuration);
        // In this branch, a configuration that belongs to no device yields null instead of a link.
        if (device == null) {
          return null;
        }
        // The resulting order is the device and Modbus prefix, then connection:type, then
        // function, then direction:arrayBlock. UDPConnection is tested before TCPConnection and
        // ModbusConnection.
        builder.add(createBasicPart(device,configuration));
        if (c instanceof UDPConnection) {
          builder.add(c.getConnectionName(), "rawudp");
          builder.add(((UDPConnection) c).getCommunicationType().getName(), "function");
        } else if (c instanceof TCPConnection) {
          builder.add(c.getConnectionName(), "rawtcp");
          builder.add(((TCPConnection) c).getCommunicationType().getName(), "function");
        } else if (c instanceof ModbusConnection) {
          builder.add(c.getConnectionName(), "tcpclient");
          builder.add(((ModbusConnection) c).getModbusClientSettings().getFunctionCode().getName(), "function");
        } else {
          throw new IllegalStateException("Unknown case!");
        }
        builder.add(direction, arrayBlock);
      } else if (local.eContainer().eContainer() instanceof Connection) {
        Connection c = (Connection) local.eContainer().eContainer();
        ModbusConfiguration configuration = (ModbusConfiguration) local.eContainer().eContainer()
            .eContainer();
        Device device = ModbusModelUtils.getDevice(configuration);
        builder.add(createBasicPart(device, configuration));
        if (c instanceof UDPConnection) {
          builder.add(c.getConnectionName(), "rawudp"); // name of the connection
          builder.add(((UDPConnection) c).getCommunicationType().getName(),
              "function"); // Name of the function
        } else if (c instanceof ModbusConnection) {
          builder.add(c.getConnectionName(), "tcpclient"); // name of the connection
          builder.add(((ModbusConnection) c).getModbusClientSettings().getFunctionCode().getName(),
              "function"); // Name of the function
        } else {
          throw new IllegalStateException("Unknown case!");
        }
        builder.add(direction, arrayBlock);
      }
    } else if (local instanceof ModbusServerRange) {
      ModbusServerRange serverRange = (ModbusServerRange) local;
      // A server range uses its own name as both the servertable instance and the function
      // instance, which mirrors the check in resolveServerTable. The configuration is taken two
      // levels above the range.
      String direction = serverRange.isInput() ? "Receive" : "Send";
      String functioncode = serverRange.getName();                               // Name of the function
      Assert.isTrue(serverRange.getDatatype() instanceof IfaceDataTypeArray);
      IfaceDataTypeArray array = (IfaceDataTypeArray) serverRange.getDatatype();
      String arrayBlock = DatatypeUtilities.getFullStringForDataType(array);
        ModbusConfiguration configuration = (ModbusConfiguration) local
            .eContainer().eContainer();
        Device device = ModbusModelUtils.getDevice(configuration);
        builder.add(createBasicPart(device, configuration));
        builder.add(functioncode, "servertable");
        builder.add(functioncode, "function");                              
        builder.add(direction, arrayBlock);
    } else if (local instanceof ModbusConnection) {
      // A bare connection produces only the prefix and the connection element, without any
      // function or data-structure part.
      ModbusConfiguration configuration = (ModbusConfiguration) local.eContainer();
      Device device = ModbusModelUtils.getDevice(configuration);
      builder.add(createBasicPart(device, configuration));
      builder.add(((Connection) local).getConnectionName(), "tcpclient");
    } else if (local instanceof UDPConnection) { 
      ModbusConfiguration configuration = (ModbusConfiguration) local.eContainer();
      Device device = ModbusModelUtils.getDevice(configuration);
      builder.add(createBasicPart(device, configuration));
      builder.add(((Connection) local).getConnectionName(), "rawudp");
    } else if (local instanceof TCPConnection) { 
      ModbusConfiguration configuration = (ModbusConfiguration) local.eContainer();
      Device device = ModbusModelUtils.getDevice(configuration);
      builder.add(createBasicPart(device, configuration));
      builder.add(((Connection) local).getConnectionName(), "rawtcp");
    } else {
      // A register reaching this point is placed under a data access through its container. For a
      // ModbusConnection, membership in the reception or transmission sub-variables decides; if it
      // is in neither, a display name containing "Receive" picks reception and any other name
      // picks transmission.
      if(ModbusPackage.eINSTANCE.getModbusRegister().isInstance(local)) {
        ModbusRegister register = (ModbusRegister) local;
        IModbusRegisterContainer container = (IModbusRegisterContainer) local.eContainer();
        if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(container)) {
          ModbusConnection conn = (ModbusConnection) container;
          if (conn.getModbusClientSettings().getReceptionDataAccess().getSubVariables().contains(register)) {
            return doNewWay(OnDemandModbusRegistersFactory.getArrayIndexElement(conn.getModbusClientSettings().getReceptionDataAccess(), register.getAddress()));
          } else if (conn.getModbusClientSettings().getTransmissionDataAccess().getSubVariables().contains(register)) {
            return doNewWay(OnDemandModbusRegistersFactory.getArrayIndexElement(conn.getModbusClientSettings().getTransmissionDataAccess(), register.getAddress()));
          }
          if (register.getDisplayName().contains("Receive")) {
            return doNewWay(OnDemandModbusRegistersFactory.getArrayIndexElement(conn.getModbusClientSettings().getReceptionDataAccess(), register.getAddress()));
          } else {
            return doNewWay(OnDemandModbusRegistersFactory.getArrayIndexElement(conn.getModbusClientSettings().getTransmissionDataAccess(), register.getAddress()));
          }
        } 
        else if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(container)) {
          ModbusServerRange range = (ModbusServerRange) container;
          // A register in a server range becomes the range's array element at the register's
          // address.
          return doNewWay(OnDemandModbusRegistersFactory.getArrayIndexElement(range, register.getAddress()));
        }
        else if (ModbusPackage.eINSTANCE.getUDPConnection().isInstance(container)) {
          UDPConnection conn = (UDPConnection) container;
          // A register in a UDP connection that belongs to neither sub-variable list falls through
          // to the exception below.
          if (conn.getReceptionDataAccess().getSubVariables().contains(register)) {
            return doNewWay(OnDemandModbusRegistersFactory.getArrayIndexElement(conn.getReceptionDataAccess(), register.getAddress()));
          } else if (conn.getTransmissionDataAccess().getSubVariables().contains(register)) {
            return doNewWay(OnDemandModbusRegistersFactory.getArrayIndexElement(conn.getTransmissionDataAccess(), register.getAddress()));
          }
        }
      }
      // Any object not covered by the branches above throws IllegalStateException.
      throw new IllegalStateException("What is this?" + local);
    } 
    
    if (isValidBit) {
      Link link = builder.toLink();
      // A valid-bit link keeps at most its first four elements before "valid:VALIDBIT" is
      // appended: a six-element link loses two tails and ends with five elements.
      while (link.getElements().length > 4) {
        link = link.removeTail();
      }
      builder = new LinkBuilder(link);
      builder.add("valid", "VALIDBIT");
      getLogger().trace("--------------------------------------------------------------");
      getLogger().trace("Valid bit logical address - " + builder.toString());
    }
    return builder.toString();
  }
  
  /**
   * Builds the common prefix: the DEVICE domain, the device's name with the DEVICE link class, and
   * the MODBUS link class as both instance and type. A null device throws NullPointerException at
   * getName.
   */
  private static Link createBasicPart(Device device, ModbusConfiguration configuration) {
    LinkBuilder builder = new LinkBuilder();
    builder.addDomain(Domain.DEVICE);
    builder.add(device.getName(), Domain.DEVICE.getLinkClass());
    builder.add(Domain.MODBUS.getLinkClass(), Domain.MODBUS.getLinkClass());
    return builder.toLink();
  }
  
    
  /**
   * The logger is fetched from the platform plugin on every call rather than being held in a
   * field.
   */
  private static Logger getLogger() {
    return PlatformCorePlugin.getLogger(ModbusLinkResolver.class);
  }
}
