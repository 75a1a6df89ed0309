/*
 * Converts an R1 Modbus EMF model into its R2 form in one forward pass; the backward hooks do
 * nothing. preMigrateForward marks three source features for tracking. migrateForward then runs
 * three steps in a fixed order: fill default cycle times, rewrite server tables and connections as
 * interface variables, and create an ICMInterface for each register-holding owner. The last step
 * reads the datatype, input and output values that the second step wrote. Source objects are
 * paired with their copies through the context's migration copier, and the collected results are
 * handed on through the context's migrator data map.
 */
package com.dravera.pas.modbus.migration;

import com.dravera.pas.modbus.migration.r1.ModbusTimingInfo;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Converts the R1 Modbus domain model to its R2
 * equivalent. This is a conversion from EMF -> EMF.
 */
class ModbusDomainR1Migrator implements IProjectMigrator {

  /**
   * Cycle time written into a copied connection whose R1 value is unset (createDefaultCycleTimes)
   * or zero (migrateConnection). The zero case is also recorded in modbusTimingMap with this
   * value.
   */
  private static final int R1_DEFAULT_CONNECTION_CYCLE_TIME = 100;

  /**
   * Data-map key under which createDefaultCycleTimes stores the Set of source connection IDs whose
   * connectionCycleTime was not set.
   */
  public static final String MODBUS_MIGRATOR_R1R1_UNSET_CYCLETIMES_KEY =
      "MODBUS_MIGRATOR_R1R1_UNSET_CYCLETIMES_KEY";

  /**
   * Data-map key for modbusTimingMap, published at the end of migrateForward.
   */
  public static final String MODBUS_MIGRATOR_R1R2_TIMINGINFO_KEY =
      "MODBUS_MIGRATOR_R1R2_TIMINGINFO_KEY";

  /**
   * Data-map key for createdICMInterfaces, the UUIDs of the ICMInterfaces created by
   * createICMInterface.
   */
  public static final String MODBUS_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY =
      "MODBUS_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY";

  /**
   * Written as aspectID on the server-range variables, on migrated connections and on each created
   * ICMInterface.
   */
  private static final int MODBUS_ASPECT_ID = 9;
  /**
   * Namespace URIs used to fetch packages from the context. The same URI serves both sides, and
   * getSourcePackage or getDestinationPackage picks the model version.
   */
  private static final String DATATYPES_URI =
      "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0";
  private static final String INTERFACE_URI =
      "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
  private static final String PLATFORM_URI =
      "http://www.dravera.com/pas/platform/model/1.0.0";
  private static final String MODBUS_URI =
      "http://www.dravera.com/pas/modbus/model/1.0.0";

  /**
   * Filled by migrateConnection and keyed by the copied connection's id. Each entry stores the
   * default cycle time and unsetInReverse=true for a connection whose source cycle time was 0. A
   * later entry with the same id replaces the earlier one.
   */
  private Map<String, ModbusTimingInfo> modbusTimingMap =
      new HashMap<String, ModbusTimingInfo>();

  /**
   * UUIDs appended by createICMInterface in creation order; migrateForward puts this list itself
   * into the data map.
   */
  private List<String> createdICMInterfaces = new ArrayList<String>();

  /**
   * Ignores modelVersion and always builds the map from the R1 ecore table. For each entry,
   * element 0 (the platform-plugin URI that models refer to) is mapped to element 1 (the ecore
   * location). If two entries share element 0, only the last entry's target is kept.
   */
  @Override
  public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
    Map<URI, URI> uris = null;
    uris = new HashMap<URI, URI>();
    // The true argument makes createPlatformPluginURI encode the path segments.
    for (String[] ecoreFile : IEcoreFiles.ECORES_R1) {
      URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
      URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
      uris.put(referencesAsURI, ecoreURI);
    }
    return uris;
  }

  /**
   * Registers three source features with the copier, so later steps can ask getTrackedOwners for
   * their owners. updateRateValue yields server tables, modbusRegisters yields register
   * containers, and connectionCycleTime yields connections. Each lookup expects that class and
   * feature to exist in the source Modbus package.
   */
  @Override
  public void preMigrateForward(MigrationContext context) {
    EPackage modbusPackage = context.getSourcePackage(MODBUS_URI);
    EStructuralFeature updateRateValueFeature =
        ((EClass) modbusPackage.getEClassifier("ModbusServerTable"))
            .getEStructuralFeature("updateRateValue");
    context.getMigrationCopier().track(updateRateValueFeature);
    EStructuralFeature registersFeature =
        ((EClass) modbusPackage.getEClassifier("IModbusRegisterContainer"))
            .getEStructuralFeature("modbusRegisters");
    context.getMigrationCopier().track(registersFeature);
    EStructuralFeature connectionCycleTimeFeature =
        ((EClass) modbusPackage.getEClassifier("Connection"))
            .getEStructuralFeature("connectionCycleTime");
    context.getMigrationCopier().track(connectionCycleTimeFeature);
  }

  /**
   * Order matters: cycle-time defaults are applied before the basic pass. The ICM pass runs last
   * because it reads datatype, input, output and interfaceName from copied connections that
   * migrateToR2ModelBasic has just written. Only after all three steps are the two collections
   * published.
   */
  @Override
  public void migrateForward(MigrationContext context)
      throws MigrationException {
    createDefaultCycleTimes(context);
    migrateToR2ModelBasic(context);
    migrateToR2ModelICM(context);
    // register the collected timing infos and created interface IDs
    // in the migrator data map
    Assert.isNotNull(modbusTimingMap);
    Assert.isNotNull(createdICMInterfaces);
    // Both collections are stored by reference, so anything that later reads these keys sees this
    // instance's map and list.
    context.getMigratorDataMap().put(MODBUS_MIGRATOR_R1R2_TIMINGINFO_KEY,
        modbusTimingMap);
    context
        .getMigratorDataMap()
        .put(MODBUS_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY,
            createdICMInterfaces);
  }

  /**
   * Both backward hooks leave the context unchanged.
   */
  @Override
  public void preMigrateBackwards(MigrationContext context) {
    // nothing to do
  }

  @Override
  public void migrateBackwards(MigrationContext context)
      throws MigrationException {
    // nothing to do
  }

  /*
   * Creates a default cycle time for all Connections that had
   * no "connectionCycleTime" set in R1.x
   */
  private void createDefaultCycleTimes(MigrationContext context) {
    // The set goes into the data map before it is filled. The map holds this same reference, so
    // IDs added in the loop below are visible to later readers of the key.
    Set<String> unSetConnectionCycleTimeIDs = new HashSet<String>();
    // create a set with IDs of unset timings and store that in the data map
    context.getMigratorDataMap().put(MODBUS_MIGRATOR_R1R1_UNSET_CYCLETIMES_KEY,
        unSetConnectionCycleTimeIDs);
    EPackage sourceModbusPackage = context.getSourcePackage(MODBUS_URI);
    EPackage destinationModbusPackage = context.getDestinationPackage(MODBUS_URI);
    EStructuralFeature sourceConnectionCycleTimeFeature =
        ((EClass) sourceModbusPackage.getEClassifier("Connection"))
            .getEStructuralFeature("connectionCycleTime");
    EStructuralFeature destinationConnectionCycleTimeFeature =
        ((EClass) destinationModbusPackage.getEClassifier("Connection"))
            .getEStructuralFeature("connectionCycleTime");
    EStructuralFeature sourceModbusConnectionIDFeature =
        ((EClass) sourceModbusPackage.getEClassifier("Connection"))
            .getEStructuralFeature("id");
    // The owners of the tracked connectionCycleTime feature, i.e. the source Connection objects.
    Collection<EObject> modbusConnections =
        context.getMigrationCopier().getTrackedOwners(
            sourceConnectionCycleTimeFeature);
    for (EObject modbusConnection : modbusConnections) {
      // eIsSet is false when the attribute holds no explicit value. Example: connection "c7" with
      // no cycle time gets 100 on its copy, and "c7" goes into the set. Connections with a set
      // value are left as copied.
      if (!modbusConnection.eIsSet(sourceConnectionCycleTimeFeature)) {
        EObject copiedModbusConnection =
            context.getMigrationCopier().getCopiedObject(modbusConnection);
        // The write goes to the destination copy through the destination feature; the source
        // object is only read.
        copiedModbusConnection.eSet(destinationConnectionCycleTimeFeature,
            R1_DEFAULT_CONNECTION_CYCLE_TIME);
        // remember the IDs of connections whose cycle time was unset
        unSetConnectionCycleTimeIDs.add((String) modbusConnection
            .eGet(sourceModbusConnectionIDFeature));
      }
    }
  }

  /**
   * For each tracked owner of modbusRegisters that holds at least one register, wraps the copied
   * owner in a new ICMInterface. The new interface is added to the destination copy of the
   * interface model that contains the source ICMInterface referenced by the owner's first
   * register. Owners without registers get no interface.
   */
  private void migrateToR2ModelICM(MigrationContext context) {
    EPackage srcModbusPackage = context.getSourcePackage(MODBUS_URI);
    EStructuralFeature srcModbusRegistersFeature =
        ((EClass) srcModbusPackage.getEClassifier("IModbusRegisterContainer"))
            .getEStructuralFeature("modbusRegisters");
    // The variable holds every tracked register container, not only connections.
    Collection<EObject> srcConnections =
        context.getMigrationCopier().getTrackedOwners(srcModbusRegistersFeature);
    for (EObject srcConnection : srcConnections) {

      if (hasRegisters(srcConnection)) {

        // Only the first register is consulted. Its containingICMInterface supplies the editorID
        // and, through its container, the interface model that the new interface joins.
        EObject firstReg = getFirstRegister(srcConnection);
        EObject icmInterfaceEObject = getICMReferenceFrom(firstReg);
        // editorID is read reflectively through the interface's own EClass, so that class must
        // define the feature.
        String editorID =
            (String) icmInterfaceEObject.eGet(icmInterfaceEObject.eClass()
                .getEStructuralFeature("editorID"));
        Assert.isNotNull(icmInterfaceEObject);
        Assert.isNotNull(icmInterfaceEObject.eContainer());
        // getCopiedObject maps the source interface model to its destination copy, so the new
        // interface lands in the destination tree.
        EObject destICM =
            context.getMigrationCopier().getCopiedObject(
                icmInterfaceEObject.eContainer());
        EObject destConnection =
            context.getMigrationCopier().getCopiedObject(srcConnection);
        // The copied owner is wrapped, so the interface's domain object belongs to the destination
        // model.
        EObject createdICMInterface =
            createICMInterface(context, destConnection, editorID);
        addNewICMInterfaceToInterfaceModel(context, destICM,
            createdICMInterface);
        // Must come after createICMInterface, which sets the containedDomainObject that
        // hookupICMParent starts from.
        hookupICMParent(context, createdICMInterface);
      }
    }
  }

  /**
   * For each subvariable of the interface's domain object, reads that subvariable's
   * containingICMInterface and appends it to the interface's own subVariables, keeping list order.
   * An empty subVariables list adds nothing.
   */
  private void hookupICMParent(MigrationContext context,
      EObject icmInterfaceObject) {
    // containedDomainObject is the copied owner set in createICMInterface. migrateConnection or
    // migrateServerTable filled its subVariables from modbusRegisters.
    EObject domainObject =
        (EObject) icmInterfaceObject.eGet(icmInterfaceObject.eClass()
            .getEStructuralFeature("containedDomainObject"));
    List subvars =
        (List) domainObject.eGet(domainObject.eClass().getEStructuralFeature(
            "subVariables"));
    List tempRefs = new ArrayList();
    for (Object subvar : subvars) {
      EObject subvarEObject = (EObject) subvar;
      EObject temp =
          (EObject) subvarEObject.eGet(subvarEObject.eClass()
              .getEStructuralFeature("containingICMInterface"));
      tempRefs.add(temp);
    }

    List icmsubvars =
        (List) icmInterfaceObject.eGet(icmInterfaceObject.eClass()
            .getEStructuralFeature("subVariables"));
    icmsubvars.addAll(tempRefs);
  }

  /**
   * Appends the interface to the model's interfaces list and asserts that the size grew by exactly
   * one. An EMF unique list ignores an element already present, so adding the same interface twice
   * would fail the assertion.
   */
  private void addNewICMInterfaceToInterfaceModel(MigrationContext context,
      EObject destICM, EObject createdICMInterface) {
    List icm =
        (List) destICM.eGet(destICM.eClass().getEStructuralFeature(
            "interfaces"));
    int x = icm.size();
    icm.add(createdICMInterface);
    Assert.isTrue(icm.size() == x + 1);
  }

  /**
   * Builds an ICMInterface from the destination interface package and fills it from the copied
   * connection. Input, output, interfaceName and id are read back from the connection, a copy of
   * its datatype is attached, aspectID is the Modbus constant and editorID comes from the caller.
   * It then links both ways: containedDomainObject on the interface, containingICMInterface on the
   * connection.
   */
  private EObject createICMInterface(MigrationContext context,
      EObject destConnection, String editorID) {
    EPackage destInterfaceModelPackage =
        context.getDestinationPackage(INTERFACE_URI);
    EObject icmInterfaceEObject =
        destInterfaceModelPackage.getEFactoryInstance().create(
            (EClass) destInterfaceModelPackage.getEClassifier("ICMInterface"));
    Boolean isInput =
        (Boolean) destConnection.eGet(destConnection.eClass()
            .getEStructuralFeature("input"));
    Boolean isOutput =
        (Boolean) destConnection.eGet(destConnection.eClass()
            .getEStructuralFeature("output"));

    EObject dataType =
        (EObject) destConnection.eGet(destConnection.eClass()
            .getEStructuralFeature("datatype"));
    // EcoreUtil.copy makes a deep copy, so the interface gets its own datatype object rather than
    // the connection's.
    EObject dataTypeCopy = EcoreUtil.copy(dataType);
    String id =
        (String) destConnection.eGet(destConnection.eClass()
            .getEStructuralFeature("id"));

    String interfaceName =
        (String) destConnection.eGet(destConnection.eClass()
            .getEStructuralFeature("interfaceName"));

    // Input and output are passed through as the Boolean objects read from the connection.
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature(
        "input"), isInput);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature(
        "output"), isOutput);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature(
        "datatype"), dataTypeCopy);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature(
        "containedDomainObject"), destConnection);
    // containedDomainObjectID repeats the connection's id string next to the object reference.
    icmInterfaceEObject
        .eSet(icmInterfaceEObject.eClass().getEStructuralFeature(
            "containedDomainObjectID"), id);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature(
        "aspectID"), MODBUS_ASPECT_ID);
    icmInterfaceEObject
        .eSet(icmInterfaceEObject.eClass().getEStructuralFeature(
            "interfaceName"), interfaceName);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature(
        "editorID"), editorID);
    // A random UUID, so the interface id differs on every migration run.
    String uniqueId = UUID.randomUUID().toString();
    icmInterfaceEObject.eSet(
        icmInterfaceEObject.eClass().getEStructuralFeature("id"), uniqueId);
    createdICMInterfaces.add(uniqueId);
    // Points the copied connection at the new interface, overwriting any previous
    // containingICMInterface value.
    destConnection.eSet(destConnection.eClass().getEStructuralFeature(
        "containingICMInterface"), icmInterfaceEObject);
    return icmInterfaceEObject;
  }

  /**
   * Returns null when the object holds no containingICMInterface value.
   */
  private EObject getICMReferenceFrom(EObject domainEObject) {
    return (EObject) domainEObject.eGet(domainEObject.eClass()
        .getEStructuralFeature("containingICMInterface"));
  }

  /**
   * Callers must check hasRegisters first; get(0) on an empty list throws
   * IndexOutOfBoundsException.
   */
  private EObject getFirstRegister(EObject srcConnection) {
    List registers =
        (List) srcConnection.eGet(srcConnection.eClass()
            .getEStructuralFeature("modbusRegisters"));
    return (EObject) registers.get(0);
  }

  /**
   * True when modbusRegisters has at least one element.
   */
  private boolean hasRegisters(EObject srcConnection) {
    List registers =
        (List) srcConnection.eGet(srcConnection.eClass()
            .getEStructuralFeature("modbusRegisters"));
    if (registers.isEmpty()) { return false; }
    return true;
  }

  /**
   * For each source server table, finds the copied table and its device. It rewrites six fixed
   * register ranges as interface variables named after the device, then migrates each connection
   * listed in the source configuration that contains the table.
   */
  private void migrateToR2ModelBasic(MigrationContext context) {
    // get src and dest packages
    EPackage srcModbusPackage = context.getSourcePackage(MODBUS_URI);
    EPackage destModbusPackage = context.getDestinationPackage(MODBUS_URI);

    // Datatypes package used to build a new array type for each range and connection.
    EPackage destInterfaceDatatypePackage =
        context.getDestinationPackage(DATATYPES_URI);
    // get classes that contain features we are interested in
    // source
    EClass srcModbusServerTableEClass =
        (EClass) srcModbusPackage.getEClassifier("ModbusServerTable");
    // destination
    EClass destModbusServerTableEClass =
        (EClass) destModbusPackage.getEClassifier("ModbusServerTable");

    // features we need to copy over to the new package
    // source
    EStructuralFeature srcUpdateRateValueFeature =
        srcModbusServerTableEClass.getEStructuralFeature("updateRateValue");
    // destination
    EStructuralFeature destModbusServerRange0ReadFeature =
        destModbusServerTableEClass
            .getEStructuralFeature("modbusServerRange0Read");
    EStructuralFeature destModbusServerRange0WriteFeature =
        destModbusServerTableEClass
            .getEStructuralFeature("modbusServerRange0Write");
    EStructuralFeature destModbusServerRange1ReadFeature =
        destModbusServerTableEClass
            .getEStructuralFeature("modbusServerRange1Read");
    EStructuralFeature destModbusServerRange3ReadFeature =
        destModbusServerTableEClass
            .getEStructuralFeature("modbusServerRange3Read");
    EStructuralFeature destModbusServerRange4ReadFeature =
        destModbusServerTableEClass
            .getEStructuralFeature("modbusServerRange4Read");
    EStructuralFeature destModbusServerRange4WriteFeature =
        destModbusServerTableEClass
            .getEStructuralFeature("modbusServerRange4Write");

    // get all tracked owners of updateRateValueFeature,
    // i.e. the ModbusServerTables
    Collection<EObject> srcServerTables =
        context.getMigrationCopier().getTrackedOwners(srcUpdateRateValueFeature);

    // These are the tables tracked through updateRateValue in preMigrateForward.
    for (EObject srcServerTable : srcServerTables) {
      EObject destServerTable =
          context.getMigrationCopier().getCopiedObject(srcServerTable);

      // dest parent device and its name
      EObject destModbusConfiguration = destServerTable.eContainer();
      // The device is found by reading the copied configuration's parentLink and taking that
      // object's container. parentLink must therefore be set, or the eContainer call below has no
      // object to act on.
      EStructuralFeature parentFeature =
          destModbusConfiguration.eClass().getEStructuralFeature("parentLink");
      EObject destParentDeviceEObject =
          (EObject) destModbusConfiguration.eGet(parentFeature);
      destParentDeviceEObject = (EObject) destParentDeviceEObject.eContainer();
      EStructuralFeature nameFeature =
          destParentDeviceEObject.eClass().getEStructuralFeature("name");
      // Example: a device named "PLC1" yields interface names "PLC1.Read0x" through
      // "PLC1.Write4x".
      String deviceName =
          (String) destParentDeviceEObject.eGet(nameFeature);

      // destination server ranges
      EObject modbusServerRange0ReadEObject =
          (EObject) destServerTable.eGet(destModbusServerRange0ReadFeature);
      EObject modbusServerRange0WriteEObject =
          (EObject) destServerTable.eGet(destModbusServerRange0WriteFeature);
      EObject modbusServerRange1ReadEObject =
          (EObject) destServerTable.eGet(destModbusServerRange1ReadFeature);
      EObject modbusServerRange3ReadEObject =
          (EObject) destServerTable.eGet(destModbusServerRange3ReadFeature);
      EObject modbusServerRange4ReadEObject =
          (EObject) destServerTable.eGet(destModbusServerRange4ReadFeature);
      EObject modbusServerRange4WriteEObject =
          (EObject) destServerTable.eGet(destModbusServerRange4WriteFeature);

      // Prepare data for destination

      migrateServerTable(context, modbusServerRange0ReadEObject,
          createBoolArrayDatatype(destInterfaceDatatypePackage), "Read0x",
          deviceName + ".Read0x", Boolean.FALSE, Boolean.TRUE, destParentDeviceEObject);

      // Read ranges are migrated with input false and output true, and write ranges the other way
      // round. The 0x and 1x ranges get boolean arrays; the 3x and 4x ranges get word arrays.
      migrateServerTable(context, modbusServerRange0WriteEObject,
          createBoolArrayDatatype(destInterfaceDatatypePackage), "Write0x",
          deviceName + ".Write0x", Boolean.TRUE, Boolean.FALSE, destParentDeviceEObject);

      migrateServerTable(context, modbusServerRange1ReadEObject,
          createBoolArrayDatatype(destInterfaceDatatypePackage), "Read1x",
          deviceName + ".Read1x", Boolean.FALSE, Boolean.TRUE, destParentDeviceEObject);
      migrateServerTable(context, modbusServerRange3ReadEObject,
          createWordArrayDatatype(destInterfaceDatatypePackage), "Read3x",
          deviceName + ".Read3x", Boolean.FALSE, Boolean.TRUE, destParentDeviceEObject);
      migrateServerTable(context, modbusServerRange4ReadEObject,
          createWordArrayDatatype(destInterfaceDatatypePackage), "Read4x",
          deviceName + ".Read4x", Boolean.FALSE, Boolean.TRUE, destParentDeviceEObject);
      migrateServerTable(context, modbusServerRange4WriteEObject,
          createWordArrayDatatype(destInterfaceDatatypePackage), "Write4x",
          deviceName + ".Write4x", Boolean.TRUE, Boolean.FALSE, destParentDeviceEObject);

      // Prepare data for destination modbus connections
      EObject srcModbusConfiguration = srcServerTable.eContainer();
      // The connection list comes from the source configuration, and each entry is paired with its
      // copy through the copier before migrating.
      EStructuralFeature srcConnectionsFeature =
          srcModbusConfiguration.eClass().getEStructuralFeature("connections");
      List srcConnections =
          (List) srcModbusConfiguration.eGet(srcConnectionsFeature);

      for (Object srcConnection : srcConnections) { // Iterate over connection
                                                    // list
        EObject srcConnectionEObject = (EObject) srcConnection;
        EObject destConnectionEObject =
            context.getMigrationCopier().getCopiedObject(srcConnectionEObject);
        migrateConnection(context, srcConnectionEObject, destConnectionEObject,
            destParentDeviceEObject, deviceName);
      }
    }
  }

  /**
   * Writes IMVariable and PObject attributes onto one copied server range. The feature objects
   * come from those two classes, so destContainer must be a subtype of both. If the range has
   * registers, they are appended to subVariables and referencedExec is set to the device; an empty
   * range gets neither.
   */
  private void migrateServerTable(MigrationContext context,
      EObject destContainer, EObject datatype, String name,
      String interfaceName, Boolean isInput, Boolean isOutput, EObject destParentDeviceEObject) {
    EPackage destInterfaceModelPackage =
        context.getDestinationPackage(INTERFACE_URI);

    EPackage destPlatformModelPackage =
        context.getDestinationPackage(PLATFORM_URI);

    EClass destIMVariableEClass =
        (EClass) destInterfaceModelPackage.getEClassifier("IMVariable");

    EStructuralFeature destDatatypeFeature =
        destIMVariableEClass.getEStructuralFeature("datatype");
    EStructuralFeature destAspectIdFeature =
        destIMVariableEClass.getEStructuralFeature("aspectID");
    EStructuralFeature destInputFeature =
        destIMVariableEClass.getEStructuralFeature("input");
    EStructuralFeature destOutputFeature =
        destIMVariableEClass.getEStructuralFeature("output");
    EStructuralFeature destInterfaceNameFeature = destIMVariableEClass.
        getEStructuralFeature("interfaceName");

    EClass destPObjectEClass =
        (EClass) destPlatformModelPackage.getEClassifier("PObject");
    EStructuralFeature destNameFeature =
        destPObjectEClass.getEStructuralFeature("name");

    // The datatype object passed in is set as is, which is why the caller creates a new one for
    // every range.
    destContainer.eSet(destDatatypeFeature, datatype);
    destContainer.eSet(destAspectIdFeature, MODBUS_ASPECT_ID);
    destContainer.eSet(destInputFeature, isInput);
    destContainer.eSet(destOutputFeature, isOutput);
    // The name gets the bare range label and interfaceName the device-prefixed one, e.g. "Read3x"
    // and "PLC1.Read3x".
    destContainer.eSet(destNameFeature, name);
    destContainer.eSet(destInterfaceNameFeature, interfaceName);

    // Create SubVariables
    EStructuralFeature destModbusRegistersFeature =
        destContainer.eClass().getEStructuralFeature("modbusRegisters");
    EStructuralFeature destSubVarsFeature =
        destContainer.eClass().getEStructuralFeature("subVariables");
    List list = (List) destContainer.eGet(destModbusRegistersFeature);
    if (!list.isEmpty()) {
      ((List) destContainer.eGet(destSubVarsFeature)).addAll(list); // Assign
                                                                    // registers
                                                                    // to
                                                                    // submodel

      // Add reference to containing exec
      EStructuralFeature destReferencedExec =
          destContainer.eClass().getEStructuralFeature("referencedExec");

      // Set containing exec reference to destination model exec
      destContainer.eSet(destReferencedExec, destParentDeviceEObject);
    }
  }

  /**
   * Sets interfaceName on every copied connection. Type-specific work follows only when the source
   * and destination classes exactly equal ModbusConnection or UDPConnection; any other class,
   * subclasses included, keeps only the new interfaceName.
   */
  private void migrateConnection(MigrationContext context,
      EObject srcConnectionEObject, EObject destConnectionEObject,
      EObject destParentDeviceEObject, String deviceName) {
    EPackage destModbusPackage = context.getDestinationPackage(MODBUS_URI);
    EPackage srcModbusPackage = context.getSourcePackage(MODBUS_URI);
    EClass destModbusConnectionEClass =
        (EClass) destModbusPackage.getEClassifier("ModbusConnection");
    EClass destUDPConnectionEClass =
        (EClass) destModbusPackage.getEClassifier("UDPConnection");
    EClass srcModbusConnectionEClass =
        (EClass) srcModbusPackage.getEClassifier("ModbusConnection");
    EClass srcUDPConnectionEClass =
        (EClass) srcModbusPackage.getEClassifier("UDPConnection");

    EStructuralFeature destInterfaceNameFeature =
        destConnectionEObject.eClass().getEStructuralFeature("interfaceName");
    EStructuralFeature destName =
        destConnectionEObject.eClass().getEStructuralFeature("name");
    String name = (String) destConnectionEObject.eGet(destName);
    // Example: device "PLC1" and connection name "Conn3" give "PLC1.Conn3"; a null name formats as
    // "PLC1.null".
    String destInterfaceName = String.format("%s.%s", deviceName, name);
    destConnectionEObject.eSet(destInterfaceNameFeature, destInterfaceName);

    if (srcConnectionEObject.eClass() == srcModbusConnectionEClass
        && destConnectionEObject.eClass() == destModbusConnectionEClass) {
      // create array type for modbus connections
      EObject destArray =
          createDatatypeArrayBasedOnModbusConnection(context,
              destConnectionEObject);
      // A null array means no client settings or an unrecognised function code. In that case
      // datatype, aspectID, flags, referencedExec, subvariables and cycle time all stay as copied.
      if (destArray != null) {
        // set array type to connection
        EStructuralFeature destDatatypeFeature =
            destConnectionEObject.eClass().getEStructuralFeature("datatype");
        destConnectionEObject.eSet(destDatatypeFeature, destArray);

        // set aspect id
        EStructuralFeature destAspectIdFeature =
            destConnectionEObject.eClass().getEStructuralFeature("aspectID");
        destConnectionEObject.eSet(destAspectIdFeature, MODBUS_ASPECT_ID);

        // set input
        Boolean isInput = isModbusInput(context, destConnectionEObject);
        // A non-null array implies one of the nine function codes accepted by
        // createDatatypeArrayBasedOnModbusConnection. isModbusInput and isModbusOutput map each of
        // them to a Boolean, so both assertions hold here.
        Assert.isNotNull(isInput);

        // set output
        Boolean isOutput = isModbusOutput(context, destConnectionEObject);
        Assert.isNotNull(isOutput);

        EStructuralFeature destInputFeature =
            destConnectionEObject.eClass().getEStructuralFeature("input");
        // booleanValue unboxes the flags the assertions have just checked.
        destConnectionEObject.eSet(destInputFeature, isInput.booleanValue());

        EStructuralFeature destOutputFeature =
            destConnectionEObject.eClass().getEStructuralFeature("output");
        destConnectionEObject.eSet(destOutputFeature, isOutput.booleanValue());

        // Add reference to containing exec
        EStructuralFeature destReferencedExec =
            destConnectionEObject.eClass().getEStructuralFeature(
                "referencedExec");

        // Set containing exec reference to destination model exec
        destConnectionEObject.eSet(destReferencedExec, destParentDeviceEObject);

        // create sub variables
        EStructuralFeature destModbusRegistersFeature =
            destConnectionEObject.eClass().getEStructuralFeature(
                "modbusRegisters");
        EStructuralFeature destSubVarsFeature =
            destConnectionEObject.eClass()
                .getEStructuralFeature("subVariables");
        // Unlike the UDP branch, an empty register list is accepted here; addAll of an empty list
        // changes nothing.
        List list = (List) destConnectionEObject.eGet(destModbusRegistersFeature);
        ((List) destConnectionEObject.eGet(destSubVarsFeature)).addAll(list); // Assign
                                                                              // registers
                                                                              // to
                                                                              // submodel

        // record connections whose cycle time was 0 in the timing map
        Integer srcConnectionTime =
            (Integer) srcConnectionEObject.eGet(srcConnectionEObject.eClass()
                .getEStructuralFeature("connectionCycleTime"));
        // A source value of 0 is replaced by 100 on the copy and an undo record is stored.
        // Example: connection id "m1" with cycle time 0 ends with 100, and modbusTimingMap gets
        // "m1" mapped to (100, unsetInReverse true). Non-zero values stay as copied.
        if (srcConnectionTime.intValue() == 0) {
          // set connection cycle time to default
          destConnectionEObject
              .eSet(destConnectionEObject.eClass().
                  getEStructuralFeature("connectionCycleTime"),
                  R1_DEFAULT_CONNECTION_CYCLE_TIME);

          // store default value for undo reference
          ModbusTimingInfo modbusTimingInfo = new ModbusTimingInfo();
          modbusTimingInfo.setConnectionCycleTime(R1_DEFAULT_CONNECTION_CYCLE_TIME);
          modbusTimingInfo.setUnsetInReverse(true);
          String id =
              (String) destConnectionEObject.eGet(destConnectionEObject.eClass()
                  .getEStructuralFeature("id"));
          // Keyed by the copied connection's id; HashMap also accepts a null id as a key.
          modbusTimingMap.put(id, modbusTimingInfo);
        }
      }
    }

    // UDP connections get a byte array datatype and take input and output from communicationType
    // instead of from function codes.
    if (srcConnectionEObject.eClass() == srcUDPConnectionEClass
        && destConnectionEObject.eClass() == destUDPConnectionEClass) {
      // create array type for udp connections
      EObject destUDPArrayDataType =
          createByteArrayDatatype(context.getDestinationPackage(DATATYPES_URI));

      // set array type to connection
      EStructuralFeature destDatatypeFeature =
          destConnectionEObject.eClass().getEStructuralFeature("datatype");
      destConnectionEObject.eSet(destDatatypeFeature, destUDPArrayDataType);

      // set aspect id
      EStructuralFeature destAspectIdFeature =
          destConnectionEObject.eClass().getEStructuralFeature("aspectID");
      destConnectionEObject.eSet(destAspectIdFeature, MODBUS_ASPECT_ID);

      // Add reference to containing exec
      EStructuralFeature destReferencedExec =
          destConnectionEObject.eClass().getEStructuralFeature("referencedExec");

      // Set containing exec reference to destination model exec
      destConnectionEObject.eSet(destReferencedExec, destParentDeviceEObject);

      // set input
      boolean isInput = isUDPInput(context, destConnectionEObject);
      Assert.isNotNull(isInput);

      // set output
      boolean isOutput = isUDPOutput(context, destConnectionEObject);
      Assert.isNotNull(isOutput);

      EStructuralFeature destInputFeature =
          destConnectionEObject.eClass().getEStructuralFeature("input");
      destConnectionEObject.eSet(destInputFeature, isInput);

      EStructuralFeature destOutputFeature =
          destConnectionEObject.eClass().getEStructuralFeature("output");
      destConnectionEObject.eSet(destOutputFeature, isOutput);

      // create sub variables
      EStructuralFeature destModbusRegistersFeature =
          destConnectionEObject.eClass()
              .getEStructuralFeature("modbusRegisters");
      EStructuralFeature destSubVarsFeature =
          destConnectionEObject.eClass().getEStructuralFeature("subVariables");
      List list = (List) destConnectionEObject.eGet(destModbusRegistersFeature);
      // A UDP connection without registers fails here, after datatype, aspectID, referencedExec
      // and both flags have already been written.
      Assert.isTrue(!list.isEmpty());
      ((List) destConnectionEObject.eGet(destSubVarsFeature)).addAll(list); // Assign
                                                                            // registers
                                                                            // to
                                                                            // submodel

      // record connections whose cycle time was 0 in the timing map
      Integer srcConnectionTime =
          (Integer) srcConnectionEObject.eGet(srcConnectionEObject.eClass()
              .getEStructuralFeature("connectionCycleTime"));
      // Same zero-cycle-time handling and undo record as the Modbus branch.
      if (srcConnectionTime.intValue() == 0) {
        // set connection cycle time to default
        destConnectionEObject
            .eSet(destConnectionEObject.eClass().
                getEStructuralFeature("connectionCycleTime"),
                R1_DEFAULT_CONNECTION_CYCLE_TIME);

        // set information for undo
        ModbusTimingInfo modbusTimingInfo = new ModbusTimingInfo();
        modbusTimingInfo.setConnectionCycleTime(R1_DEFAULT_CONNECTION_CYCLE_TIME);
        modbusTimingInfo.setUnsetInReverse(true);
        String id =
            (String) destConnectionEObject.eGet(destConnectionEObject.eClass()
                .getEStructuralFeature("id"));
        modbusTimingMap.put(id, modbusTimingInfo);
      }
    }
  }

  /**
   * Picks the array element type from the name of the client settings' functionCode literal.
   * Example: ReadCoils0x gives a boolean array and WriteMultipleRegisters4x a word array. Returns
   * null when there are no client settings or for any other literal.
   */
  private EObject createDatatypeArrayBasedOnModbusConnection(
      MigrationContext context, EObject destModbusConnection) {
    EPackage destInterfaceModelPackage =
        context.getDestinationPackage(DATATYPES_URI);
    Assert.isNotNull(destModbusConnection);

    EStructuralFeature clientSettingsFeature =
        destModbusConnection.eClass().getEStructuralFeature(
            "modbusClientSettings");
    EObject modbusClientSettings =
        (EObject) destModbusConnection.eGet(clientSettingsFeature);
    if (modbusClientSettings == null) { return null; }

    EStructuralFeature functionCodeFeature =
        modbusClientSettings.eClass().getEStructuralFeature("functionCode");
    EEnumLiteral enumLiteral =
        (EEnumLiteral) modbusClientSettings.eGet(functionCodeFeature);
    // Literals are matched by name, so a renamed literal in the destination enum falls through to
    // the null result.
    String name = enumLiteral.getName();

    if (name.equals("ReadDiscreteInputs1x") || name.equals("ReadCoils0x")
        || name.equals("WriteSingleCoil0x")
        || name.equals("WriteMultipleCoils0x")) {
      return createBoolArrayDatatype(destInterfaceModelPackage);
    }

    // ReadWriteMultipleRegisters4x also yields a word array.
    if (name.equals("ReadInputRegisters3x")
        || name.equals("ReadHoldingRegisters4x")
        || name.equals("WriteSingleRegister4x")
        || name.equals("WriteMultipleRegisters4x")
        || name.equals("ReadWriteMultipleRegisters4x")) { return createWordArrayDatatype(destInterfaceModelPackage); }

    // Any other function code leaves the connection without a new datatype, as handled by the null
    // check in migrateConnection.
    return null;
  }

  /**
   * Builds an IfaceDataTypeArray whose arrayType is a new IfaceDataTypeBool; each call creates a
   * new pair of objects.
   */
  private EObject createBoolArrayDatatype(EPackage destInterfaceDatatypePackage) {
    EClass destIfaceDataTypeArrayClassifier =
        (EClass) destInterfaceDatatypePackage.getEClassifier("IfaceDataTypeArray");
    EObject destDataTypeArray =
        destInterfaceDatatypePackage.getEFactoryInstance().create(
            destIfaceDataTypeArrayClassifier);
    EClass destIfaceDataTypeByteClassifier =
        (EClass) destInterfaceDatatypePackage.getEClassifier("IfaceDataTypeBool");
    EObject destDataTypeByte =
        destInterfaceDatatypePackage.getEFactoryInstance().create(
            destIfaceDataTypeByteClassifier);
    destDataTypeArray.eSet(destIfaceDataTypeArrayClassifier
        .getEStructuralFeature("arrayType"), destDataTypeByte);
    return destDataTypeArray;
  }

  /**
   * Same construction as the boolean array, with IfaceDataTypeWord as the element type.
   */
  private EObject createWordArrayDatatype(
      EPackage destInterfaceDatatypePackage) {
    EClass destIfaceDataTypeArrayClassifier =
        (EClass) destInterfaceDatatypePackage.getEClassifier("IfaceDataTypeArray");
    EObject destDataTypeArray =
        destInterfaceDatatypePackage.getEFactoryInstance().create(
            destIfaceDataTypeArrayClassifier);
    EClass destIfaceDataTypeByteClassifier =
        (EClass) destInterfaceDatatypePackage.getEClassifier("IfaceDataTypeWord");
    EObject destDataTypeByte =
        destInterfaceDatatypePackage.getEFactoryInstance().create(
            destIfaceDataTypeByteClassifier);
    destDataTypeArray.eSet(destIfaceDataTypeArrayClassifier
        .getEStructuralFeature("arrayType"), destDataTypeByte);
    return destDataTypeArray;
  }

  /**
   * Same construction with IfaceDataTypeByte as the element type; used for UDP connections.
   */
  private EObject createByteArrayDatatype(
      EPackage destInterfaceDatatypePackage) {
    EClass destIfaceDataTypeArrayClassifier =
        (EClass) destInterfaceDatatypePackage.getEClassifier("IfaceDataTypeArray");
    EObject destDataTypeArray =
        destInterfaceDatatypePackage.getEFactoryInstance().create(
            destIfaceDataTypeArrayClassifier);
    EClass destIfaceDataTypeByteClassifier =
        (EClass) destInterfaceDatatypePackage.getEClassifier("IfaceDataTypeByte");
    EObject destDataTypeByte =
        destInterfaceDatatypePackage.getEFactoryInstance().create(
            destIfaceDataTypeByteClassifier);
    destDataTypeArray.eSet(destIfaceDataTypeArrayClassifier
        .getEStructuralFeature("arrayType"), destDataTypeByte);
    return destDataTypeArray;
  }

  /**
   * Maps communicationType to the output flag: Transmission and TransmissionReception give true,
   * Reception gives false, and any other literal fails the assertion. The context argument is not
   * read.
   */
  private boolean isUDPOutput(MigrationContext context,
      EObject destModbusConnection) {
    Assert.isNotNull(destModbusConnection);
    EStructuralFeature commTypeFeature =
        destModbusConnection.eClass().getEStructuralFeature(
            "communicationType");
    EEnumLiteral enumLiteral =
        (EEnumLiteral) destModbusConnection.eGet(commTypeFeature);
    String name = enumLiteral.getName();
    if (name.equals("Transmission") || name.equals("TransmissionReception")) { return true; }
    Assert.isTrue(name.equals("Reception"));
    return false;
  }

  /**
   * Mirror of isUDPOutput: Reception and TransmissionReception give true, Transmission gives
   * false, and any other literal fails the assertion.
   */
  private boolean isUDPInput(MigrationContext context,
      EObject destModbusConnection) {
    Assert.isNotNull(destModbusConnection);
    EStructuralFeature commTypeFeature =
        destModbusConnection.eClass().getEStructuralFeature(
            "communicationType");
    EEnumLiteral enumLiteral =
        (EEnumLiteral) destModbusConnection.eGet(commTypeFeature);
    String name = enumLiteral.getName();
    if (name.equals("Reception") || name.equals("TransmissionReception")) { return true; }
    Assert.isTrue(name.equals("Transmission"));
    return false;
  }

  /**
   * Input flag per function code: the four read codes and ReadWriteMultipleRegisters4x give TRUE,
   * and the four write codes give FALSE. Returns null for missing client settings or any other
   * literal.
   */
  private Boolean isModbusInput(MigrationContext context,
      EObject destModbusConnection) {
    Assert.isNotNull(destModbusConnection);
    EStructuralFeature clientSettingsFeature =
        destModbusConnection.eClass().getEStructuralFeature(
            "modbusClientSettings");
    EObject modbusClientSettings =
        (EObject) destModbusConnection.eGet(clientSettingsFeature);
    if (modbusClientSettings == null) {
      return null;
    }

    EStructuralFeature functionCodeFeature =
        modbusClientSettings.eClass().getEStructuralFeature("functionCode");
    EEnumLiteral enumLiteral =
        (EEnumLiteral) modbusClientSettings.eGet(functionCodeFeature);
    String name = enumLiteral.getName();
    if (name.equals("ReadDiscreteInputs1x") || name.equals("ReadCoils0x") ||
        name.equals("ReadInputRegisters3x") ||
        name.equals("ReadHoldingRegisters4x") ||
        name.equals("ReadWriteMultipleRegisters4x")) {
      return Boolean.TRUE;
    }
    if (name.equals("WriteSingleCoil0x") || name.equals("WriteMultipleCoils0x") ||
        name.equals("WriteSingleRegister4x") ||
        name.equals("WriteMultipleRegisters4x")) {
      return Boolean.FALSE;
    }
    return null;
  }

  /**
   * Output flag per function code: the four read codes give FALSE, while the four write codes and
   * ReadWriteMultipleRegisters4x give TRUE. That combined code is therefore both input and output.
   */
  private Boolean isModbusOutput(MigrationContext context,
      EObject destModbusConnection) {
    Assert.isNotNull(destModbusConnection);
    EStructuralFeature clientSettingsFeature =
        destModbusConnection.eClass().getEStructuralFeature(
            "modbusClientSettings");
    EObject modbusClientSettings =
        (EObject) destModbusConnection.eGet(clientSettingsFeature);
    if (modbusClientSettings == null) {
      return null;
    }

    EStructuralFeature functionCodeFeature =
        modbusClientSettings.eClass().getEStructuralFeature("functionCode");
    EEnumLiteral enumLiteral =
        (EEnumLiteral) modbusClientSettings.eGet(functionCodeFeature);
    String name = enumLiteral.getName();
    if (name.equals("ReadDiscreteInputs1x") || name.equals("ReadCoils0x") ||
        name.equals("ReadInputRegisters3x") ||
        name.equals("ReadHoldingRegisters4x")) {
      return Boolean.FALSE;
    }
    if (name.equals("WriteSingleCoil0x") || name.equals("WriteMultipleCoils0x") ||
        name.equals("WriteSingleRegister4x") ||
        name.equals("WriteMultipleRegisters4x") ||
        name.equals("ReadWriteMultipleRegisters4x")) {
      return Boolean.TRUE;
    }
    return null;
  }

}
