/*
 * Migrates Modbus data-access entries from an R11 model into an already loaded R12 model, reaching
 * both through the resource sets of the MigrationContext's first 'from' and 'to' resources. The
 * public entry point runs two independent passes, one for client settings and raw connections and
 * one for server tables, and merges the R12 resources each pass reports as changed. Each pass
 * first indexes R11 producers in a HashMap, keyed by the owning device's name plus a connection
 * name or range tag. It then walks the matching R12 objects, rebuilds the same key, and for each
 * hit creates a new entry with the R12 metamodel's factory, copies the attributes across and links
 * the entry in. Afterwards, for each client setting or raw connection, the data-access reference
 * that its function code or direction does not use is unset. All pairing is by names, so an R11
 * object and an R12 object match only when their device and connection names agree.
 */
package com.dravera.pas.platform.migration.r11.modbus;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Modbus Migration (from R1.1 to higher revisions).
 *
 */
public class R11ModbusMigration {

    /**
     * Private constructor to prevent instantiation.
     */
    private R11ModbusMigration() {

    }

    /**
     * Perform the forward Modbus migration.
     *
     * @param context Migration Context
     * @return Set of Modified R12 Resources
     */
    public static Set<Resource> performModbusMigrationForward(MigrationContext context) {
        // Each pass returns its own set. Collecting both in one HashSet reports a resource changed
        // by both passes only once.
        final Set<Resource> modifiedR12Resources = new HashSet<>();

        // The two passes read separate R11 maps and write separate R12 features, so neither
        // depends on the other's result.
        modifiedR12Resources.addAll(envisionConnections(context));
        modifiedR12Resources.addAll(envisionServerTable(context));

        return modifiedR12Resources;
    }

    /**
     * Migrates the reception data access of client settings and raw connections. Both R11 caches
     * fill one shared producer map before either R12 recreate step reads it. The unset steps run
     * last, over every R12 entry, whether matched or not.
     */
    private static Set<Resource> envisionConnections(MigrationContext context) {
        final Set<Resource> modifiedR12Resources = new HashSet<>();

        // Only the first 'to' resource is consulted, and its whole resource set is scanned. An
        // empty list makes get(0) throw.
        ResourceSet resourceSetR12 = context.getAllToResources().get(0).getResourceSet();
        // Client settings go through the local scanner rather than MigrationUtils.getItemMap, so
        // settings with equal ids each keep their own map entry.
        Map<String, EObject> clientSettingDataAccessMapR12 = getItemMap_Bypass_QC28770(resourceSetR12,
                "ModbusClientSettings", ".modbusconfig");
        ResourceSet resourceSetR11 = context.getAllFromResources().get(0).getResourceSet();
        Map<String, EObject> clientSettingDataAccessMapR11 = getItemMap_Bypass_QC28770(resourceSetR11,
                "ModbusClientSettings", ".modbusconfig");

        // TCP and UDP connections are merged into one map. If both calls return the same key,
        // putAll keeps the UDP entry.
        Map<String, EObject> rawConnectionDataAccessMapR12 = MigrationUtils.getItemMap(resourceSetR12,
                "TCPConnection", ".modbusconfig");
        rawConnectionDataAccessMapR12.putAll(MigrationUtils.getItemMap(resourceSetR12, "UDPConnection",
                ".modbusconfig"));
        Map<String, EObject> rawConnectionDataAccessMapR11 = MigrationUtils.getItemMap(resourceSetR11,
                "TCPConnection", ".modbusconfig");
        rawConnectionDataAccessMapR11.putAll(MigrationUtils.getItemMap(resourceSetR11, "UDPConnection",
                ".modbusconfig"));

        // One map holds both kinds of producer. The 'ClientSetting:' and 'RawConn:' key prefixes
        // stop a client setting and a raw connection with the same device and connection names
        // from overwriting each other.
        Map<String, EObject> producers = new HashMap<>();
        cacheModbusTCPClientProducers(clientSettingDataAccessMapR11, producers);
        cacheRawProducers(rawConnectionDataAccessMapR11, producers);
        recreateModbusTCPClientSettingProducersAsDataAccessPoints(clientSettingDataAccessMapR12, producers,
                modifiedR12Resources);
        recreateRawConnectionProducersAsDataAccessPoints(rawConnectionDataAccessMapR12, producers, modifiedR12Resources);
        // These unset steps cover every R12 client setting and raw connection, including those
        // that had no R11 producer, and they add nothing to the returned set.
        removeDudEntriesClientSetting(clientSettingDataAccessMapR12);
        removeDudEntriesRawConn(rawConnectionDataAccessMapR12);
        return modifiedR12Resources;
    }

    /**
     * Gets a Modbus Client Setting HashMap from a resource set.
     *
     * @param resSet        Resource Set
     * @param itemType      Item Type
     * @param fileExtension File extension of the resources to scan
     * @return Hash Map with Modbus Client Settings as values
     */
    private static Map<String, EObject> getItemMap_Bypass_QC28770(final ResourceSet resSet, final String itemType,
            final String fileExtension) {

        int i = 0;
        final Map<String, EObject> itemMap = new HashMap<>();
        // Only resources whose last URI segment ends with the extension are scanned; for example,
        // 'device.modbusconfig' matches '.modbusconfig'.
        for (Resource r : resSet.getResources()) {
            if (r.getURI().lastSegment().endsWith(fileExtension)) {
                // getAllContents walks every object contained in the resource, depth first. The
                // false argument leaves proxies unresolved during the walk.
                final TreeIterator<EObject> iterator = EcoreUtil.getAllContents(r, false);
                while (iterator.hasNext()) {
                    final EObject eobj = iterator.next();
                    // Objects whose class has no 'id' feature are skipped. The cast below expects
                    // the feature to hold a String.
                    final EStructuralFeature idFeature = eobj.eClass().getEStructuralFeature("id");
                    if (idFeature != null) {
                        String id = (String) eobj.eGet(idFeature);
                        // An object is kept only if its id is set and its class name equals
                        // itemType exactly, so a subclass with a different name is not included.
                        if (id != null && itemType.equals(eobj.eClass().getName())) {
                            // The running counter and a separator are prepended to the id so that
                            // objects sharing an id each get their own key. For example, two
                            // settings with id "abc" become "0:abc" and "1:abc". The counter
                            // continues across resources, so every key from one call is distinct.
                            // Callers only iterate the values; they never look up by these keys.
                            itemMap.put(i + ":" + id, eobj);
                            i++;
                        }
                    }
                }
            }
        }
        // The map is empty when no resource has the extension or no resource holds a match.
        return itemMap;
    }

    /********************************************************************************************************************
     *
     * Migrate Server Tables
     *
     *******************************************************************************************************************/
    private static Set<Resource> envisionServerTable(MigrationContext context) {

        // Server tables are paired by device name only. R11 tables are first indexed by device;
        // then each R12 table looks up the two write ranges of the device with the same name and
        // gets fresh copies of both.
        final Set<Resource> modifiedR12Resources = new HashSet<>();

        ResourceSet resourceSetR12 = context.getAllToResources().get(0).getResourceSet();
        // Despite the variable names, these maps hold ModbusServerTable objects, not client
        // settings.
        Map<String, EObject> clientSettingDataAccessMapR12 = MigrationUtils.getItemMap(resourceSetR12,
                "ModbusServerTable", ".modbusconfig");
        ResourceSet resourceSetR11 = context.getAllFromResources().get(0).getResourceSet();
        Map<String, EObject> clientSettingDataAccessMapR11 = MigrationUtils.getItemMap(resourceSetR11,
                "ModbusServerTable", ".modbusconfig");

        //
        // Envision table entries
        //
        Map<String, EObject> producers = new HashMap<>();
        for (Iterator<Entry<String, EObject>> iterator = clientSettingDataAccessMapR11.entrySet()
                .iterator(); iterator.hasNext();) {
            final Entry<String, EObject> entry = iterator.next();
            final EObject etable = entry.getValue();
            // The owning device is reached by following the parentLink of the table's container
            // and taking that object's container. The R12 loop below uses the same walk.
            final EObject modbusConfiguration = etable.eContainer();
            final EObject deviceR11 = ((EObject) MigrationUtils.getFeature(modbusConfiguration, "parentLink"))
                    .eContainer();
            final String deviceNameR11 = (String) MigrationUtils.getFeature(deviceR11, "name");

            // Keys look like 'pumpA:0Write' and 'pumpA:4Write'. If two R11 tables belong to
            // devices with the same name, the one iterated later replaces the earlier one, and
            // HashMap iteration order is not defined.
            producers.put(String.format("%s:0Write", deviceNameR11),
                    (EObject) MigrationUtils.getFeature(etable, "modbusServerRange0Write"));
            producers.put(String.format("%s:4Write", deviceNameR11),
                    (EObject) MigrationUtils.getFeature(etable, "modbusServerRange4Write"));
        }

        // Second pass: each R12 table looks up the R11 ranges of its own device.
        for (Iterator<Entry<String, EObject>> iterator = clientSettingDataAccessMapR12.entrySet()
                .iterator(); iterator.hasNext();) {
            final Entry<String, EObject> entry = iterator.next();
            final EObject etable = entry.getValue();
            final EObject modbusconfigR12 = etable.eContainer();
            final EObject deviceR12 = ((EObject) MigrationUtils.getFeature(modbusconfigR12, "parentLink"))
                    .eContainer();
            final String deviceNameR12 = (String) MigrationUtils.getFeature(deviceR12, "name");

            //
            // Get previous data access point
            //
            final EObject r11write0 = producers.get(String.format("%s:0Write", deviceNameR12));
            final EObject r11write4 = producers.get(String.format("%s:4Write", deviceNameR12));
            // Both ranges must be found. A table missing either one is left as it is, and its
            // resource is not reported.
            if (r11write0 == null || r11write4 == null) {
                continue;
            }

            //
            // Creation of Data Access Entity
            //
            final EPackage epack = (EPackage) modbusconfigR12.eClass().eContainer();
            final EFactory factoryR12 = epack.getEFactoryInstance();
            // The class to create is the declared type of the modbusServerRange0Write reference,
            // read from the R12 table's own class.
            final EClass modbusDataAccessClass = ((EReference) etable.eClass()
                    .getEStructuralFeature("modbusServerRange0Write")).getEReferenceType();
            // Two fresh entries are created for every R12 table whose R11 entries were found.
            // Both ranges use the class of the modbusServerRange0Write reference.
            final EObject r12write0 = factoryR12.create(modbusDataAccessClass);
            final EObject r12write4 = factoryR12.create(modbusDataAccessClass);

            //
            // Migration of Data Access Entity
            //
            recreateObjectServerTable(deviceR12, r11write0, r12write0);
            recreateObjectServerTable(deviceR12, r11write4, r12write4);

            //
            // Save Links
            //
            MigrationUtils.setFeature(etable, "modbusServerRange0Write", r12write0);
            MigrationUtils.setFeature(etable, "modbusServerRange4Write", r12write4);

            // Every migrated R12 server table gets new links, so its resource is reported.
            modifiedR12Resources.add(modbusconfigR12.eResource());

        }
        return modifiedR12Resources;
    }

    /********************************************************************************************************************
     *
     * Migrate ModbusTCP Client Settings
     *
     *******************************************************************************************************************/

    /**
     * Cache all reading client producers from the modbusconfigs in R11.
     *
     * @param dataAccessMapR11 Data access map
     * @param clientProducers  Client Producers
     */
    private static void cacheModbusTCPClientProducers(Map<String, EObject> dataAccessMapR11,
            Map<String, EObject> clientProducers) {
        // Only R11 settings whose function code literal starts with 'Read' are cached. This test
        // uses getLiteral and a prefix, while the R12 side compares getName against five exact
        // names, so a pair matches only when the settings pass both tests.
        for (Iterator<Entry<String, EObject>> iterator = dataAccessMapR11.entrySet()
                .iterator(); iterator.hasNext();) {
            final Entry<String, EObject> entry = iterator.next();
            final EObject clientSettingsR11 = entry.getValue();

            //
            // Filter Reading Clients
            //
            final EEnumLiteral functionCodeR11 = (EEnumLiteral) MigrationUtils.getFeature(clientSettingsR11,
                    "functionCode");
            if (!functionCodeR11.getLiteral().startsWith("Read")) {
                continue;
            }

            //
            // Connection
            final EObject connectionR11 = clientSettingsR11.eContainer();
            final EObject configR11 = connectionR11.eContainer();
            final EObject deviceR11 = ((EObject) MigrationUtils.getFeature(configR11, "parentLink"))
                    .eContainer();
            final String deviceNameR11 = (String) MigrationUtils.getFeature(deviceR11, "name");

            // The key uses the R11 connection's 'connectionName', while the R12 side builds it
            // from the connection's 'name'. For example, device 'pumpA' with connection 'link1'
            // gives 'ClientSetting:pumpA:link1' on both sides. Several reading settings on one
            // connection share a key, so only the one iterated last survives.
            final String key = String.format("ClientSetting:%s:%s", deviceNameR11,
                    MigrationUtils.getFeature(connectionR11, "connectionName"));
            final EObject valueR11 = (EObject) MigrationUtils.getFeature(clientSettingsR11, "receptionDataAccess");

            // A null reception data access is stored as well. HashMap.get then returns null for
            // it, and the R12 side treats that like a missing entry.
            clientProducers.put(key, valueR11);
        }
    }

    /**
     * Cache all receiving raw connection producers from the modbusconfigs in R11.
     *
     * @param dataAccessMapR11 Data access map
     * @param clientProducers  Client Producers
     */
    private static void cacheRawProducers(Map<String, EObject> dataAccessMapR11, Map<String, EObject> clientProducers) {
        // Indexes raw connections the same way as client settings, but only those whose
        // communicationType has the numeric value 1 or 2; other values are skipped.
        for (Iterator<Entry<String, EObject>> iterator = dataAccessMapR11.entrySet()
                .iterator(); iterator.hasNext();) {
            final Entry<String, EObject> entry = iterator.next();
            final EObject rawConnectionR11 = entry.getValue();

            //
            // Filter Reception
            //
            final EEnumLiteral rawCommTypeR11 = (EEnumLiteral) MigrationUtils.getFeature(rawConnectionR11,
                    "communicationType");
            // Filtering here is by the enum's numeric value, while the R12 side filters by the
            // literal names 'Reception' and 'TransmissionReception'.
            final int rawCommValueR11 = rawCommTypeR11.getValue();
            if (!(rawCommValueR11 == 1 || rawCommValueR11 == 2)) {
                continue;
            }

            //
            // Connection
            //
            final EObject configR11 = rawConnectionR11.eContainer();
            final EObject deviceR11 = ((EObject) MigrationUtils.getFeature(configR11, "parentLink"))
                    .eContainer();
            final String deviceNameR11 = (String) MigrationUtils.getFeature(deviceR11, "name");

            // For example, device 'pumpA' with connection 'raw1' gives 'RawConn:pumpA:raw1'. As
            // with client settings, the R11 side reads 'connectionName' and the R12 side reads
            // 'name'.
            final String key = String.format("RawConn:%s:%s", deviceNameR11,
                    MigrationUtils.getFeature(rawConnectionR11, "connectionName"));
            final EObject valueR11 = (EObject) MigrationUtils.getFeature(rawConnectionR11, "receptionDataAccess");

            clientProducers.put(key, valueR11);
        }
    }

    /**
     * Migrate Modbus TCP Client Settings.
     *
     * @param clientSettingDataAccessMapR12 Data access map
     * @param cachedProducers               Client Producers
     * @param modifiedR12Resources          Modified R12 Resoucres (out)
     */
    @SuppressWarnings({ "restriction", "unchecked" })
    private static void recreateModbusTCPClientSettingProducersAsDataAccessPoints(
            Map<String, EObject> clientSettingDataAccessMapR12, Map<String, EObject> cachedProducers,
            Set<Resource> modifiedR12Resources) {
        // Walks every R12 client setting. Settings with no cached R11 producer are left untouched.
        for (Iterator<Entry<String, EObject>> iterator = clientSettingDataAccessMapR12.entrySet()
                .iterator(); iterator.hasNext();) {
            final Entry<String, EObject> entry = iterator.next();
            final EObject clientSettingsR12 = entry.getValue();

            //
            // Filter Consumers
            //
            final EEnumLiteral elit = (EEnumLiteral) MigrationUtils.getFeature(clientSettingsR12, "functionCode");
            String elitName = elit.getName();

            // compareTo(...) == 0 is plain string equality here. Only these five read codes get a
            // reception entry; any other function code skips the setting.
            if (!(elitName.compareTo("ReadCoils0x") == 0 || elitName.compareTo("ReadDiscreteInputs1x") == 0
                    || elitName.compareTo("ReadInputRegisters3x") == 0 || elitName.compareTo("ReadHoldingRegisters4x") == 0
                    || elitName.compareTo("ReadWriteMultipleRegisters4x") == 0)) {
                continue;
            }

            //
            // Get Connection Name R12
            //
            final EObject connectionR12 = clientSettingsR12.eContainer();
            // R12 connections expose their name as 'name', while the R11 key was built from
            // 'connectionName', so both must hold the same text for a match.
            final String connectionNameR12 = (String) MigrationUtils.getFeature(connectionR12, "name");

            //
            // Get device name R12
            //
            final EObject modbusconfigR12 = connectionR12.eContainer();
            final EObject deviceR12 = ((EObject) MigrationUtils.getFeature(modbusconfigR12, "parentLink"))
                    .eContainer();
            final String deviceNameR12 = (String) MigrationUtils.getFeature(deviceR12, "name");

            //
            // Get previous data access point
            //
            final String key = String.format("ClientSetting:%s:%s", deviceNameR12, connectionNameR12);
            // A null result, from either a missing key or a stored null, means there is no R11
            // producer to migrate.
            final EObject receptionDataAccessR11 = cachedProducers.get(key);

            if (receptionDataAccessR11 != null) {

                //
                // Creation of Data Access Entity
                //
                final EPackage epack = (EPackage) modbusconfigR12.eClass().eContainer();
                final EFactory factoryR12 = epack.getEFactoryInstance();
                // The new object's class is the declared type of the R12 receptionDataAccess
                // reference, and the object is created with the R12 package's factory.
                final EClass modbusDataAccessClass = ((EReference) clientSettingsR12.eClass()
                        .getEStructuralFeature("receptionDataAccess")).getEReferenceType();
                final EObject receptionDataAccessR12 = factoryR12.create(modbusDataAccessClass);

                //
                // Migration of Data Access Entity
                //
                recreateObjectConnection(deviceR12, receptionDataAccessR11, receptionDataAccessR12);

                //
                // Save Links
                //
                MigrationUtils.setFeature(clientSettingsR12, "receptionDataAccess", receptionDataAccessR12);

                // The set holds each resource once, however many of its settings change.
                modifiedR12Resources.add(modbusconfigR12.eResource());

            }
        }
    }

    /**
     * Migrates a Producer object from R11 to a Data Access object in R12.
     *
     * @param deviceR12              R12 Device.
     * @param receptionDataAccessR11 R11 Reception Data Access Entity.
     * @param receptionDataAccessR12 R12 Reception Entity.
     */
    private static void recreateObjectConnection(EObject deviceR12, EObject receptionDataAccessR11,
            EObject receptionDataAccessR12) {
        // referencedExec points at the R12 device instead of being taken from R11, so this link in
        // the new entry refers to the R12 model. The other features are read from the R11 entry by
        // name and set on the R12 entry.
        MigrationUtils.setFeature(receptionDataAccessR12, "referencedExec", deviceR12);
        MigrationUtils.setFeature(receptionDataAccessR12, "id", MigrationUtils.getFeature(receptionDataAccessR11, "id"));
        MigrationUtils.setFeature(receptionDataAccessR12, "aspectID",
                MigrationUtils.getFeature(receptionDataAccessR11, "aspectID"));
        MigrationUtils.setFeature(receptionDataAccessR12, "input",
                MigrationUtils.getFeature(receptionDataAccessR11, "input"));
        MigrationUtils.setFeature(receptionDataAccessR12, "output",
                MigrationUtils.getFeature(receptionDataAccessR11, "output"));
        MigrationUtils.setFeature(receptionDataAccessR12, "displayName",
                MigrationUtils.getFeature(receptionDataAccessR11, "displayName"));
        MigrationUtils.setFeature(receptionDataAccessR12, "interfaceName",
                MigrationUtils.getFeature(receptionDataAccessR11, "interfaceName"));
        MigrationUtils.setFeature(receptionDataAccessR12, "name",
                MigrationUtils.getFeature(receptionDataAccessR11, "name"));
        MigrationUtils.setFeature(receptionDataAccessR12, "address",
                MigrationUtils.getFeature(receptionDataAccessR11, "address"));
        MigrationUtils.setFeature(receptionDataAccessR12, "length",
                MigrationUtils.getFeature(receptionDataAccessR11, "length"));

        // datatype goes through EcoreUtil.copy, a deep copy, so the R12 entry gets its own
        // datatype object instead of the R11 one.
        MigrationUtils.setFeature(receptionDataAccessR12, "datatype",
                EcoreUtil.copy((EObject) MigrationUtils.getFeature(receptionDataAccessR11, "datatype")));
    }

    /**
     * Migrates a server table entry from R11 to a Data Access object in R12.
     *
     * @param deviceR12     R12 Device.
     * @param tableEntryR11 R11 Table Entry.
     * @param tableEntryR12 R12 Table Entry.
     */
    private static void recreateObjectServerTable(EObject deviceR12, EObject tableEntryR11, EObject tableEntryR12) {
        // Same steps as recreateObjectConnection, except that startRegister is carried over in
        // place of address.
        MigrationUtils.setFeature(tableEntryR12, "referencedExec", deviceR12);
        MigrationUtils.setFeature(tableEntryR12, "id", MigrationUtils.getFeature(tableEntryR11, "id"));
        MigrationUtils.setFeature(tableEntryR12, "aspectID", MigrationUtils.getFeature(tableEntryR11, "aspectID"));
        MigrationUtils.setFeature(tableEntryR12, "input", MigrationUtils.getFeature(tableEntryR11, "input"));
        MigrationUtils.setFeature(tableEntryR12, "output", MigrationUtils.getFeature(tableEntryR11, "output"));
        MigrationUtils.setFeature(tableEntryR12, "displayName",
                MigrationUtils.getFeature(tableEntryR11, "displayName"));
        MigrationUtils.setFeature(tableEntryR12, "interfaceName",
                MigrationUtils.getFeature(tableEntryR11, "interfaceName"));
        MigrationUtils.setFeature(tableEntryR12, "name", MigrationUtils.getFeature(tableEntryR11, "name"));
        MigrationUtils.setFeature(tableEntryR12, "startRegister",
                MigrationUtils.getFeature(tableEntryR11, "startRegister"));
        MigrationUtils.setFeature(tableEntryR12, "length", MigrationUtils.getFeature(tableEntryR11, "length"));

        MigrationUtils.setFeature(tableEntryR12, "datatype",
                EcoreUtil.copy((EObject) MigrationUtils.getFeature(tableEntryR11, "datatype")));
    }

    /********************************************************************************************************************
     *
     * Migrate Raw Connections
     *
     *******************************************************************************************************************/

    /**
     * Migrate Raw Connections.
     *
     * @param rawConnectionDataAccessMapR12 Data Access Map R12
     * @param cachedProducers               Cached Producers
     * @param modifiedR12Resources          Modified R12 Resources (out)
     */
    @SuppressWarnings({ "restriction", "unchecked" })
    private static void recreateRawConnectionProducersAsDataAccessPoints(
            Map<String, EObject> rawConnectionDataAccessMapR12, Map<String, EObject> cachedProducers,
            Set<Resource> modifiedR12Resources) {

        //
        // Filter Producers
        //
        for (Iterator<Entry<String, EObject>> iterator = rawConnectionDataAccessMapR12.entrySet()
                .iterator(); iterator.hasNext();) {
            // Walks every R12 TCP and UDP connection. Only 'Reception' and 'TransmissionReception'
            // connections go past the filter below.
            final Entry<String, EObject> entry = iterator.next();
            final EObject rawConn12 = entry.getValue();

            //
            // Filter Reception
            //
            final EEnumLiteral elit = (EEnumLiteral) MigrationUtils.getFeature(rawConn12, "communicationType");
            String elitName = elit.getName();
            // A 'Transmission' connection, or any other name, skips the rest of the loop body.
            if (!(elitName.compareTo("Reception") == 0 || elitName.compareTo("TransmissionReception") == 0)) {
                continue;
            }

            //
            // Get connection name
            //
            final String connectionNameR12 = (String) MigrationUtils.getFeature(rawConn12, "name");

            //
            // Get Device Name
            //
            final EObject modbusconfigR12 = rawConn12.eContainer();
            // The raw connection's container is the config itself, so the device lies one step up
            // from the connection.
            final EObject deviceR12 = ((EObject) MigrationUtils.getFeature(modbusconfigR12, "parentLink"))
                    .eContainer();
            final String deviceNameR12 = (String) MigrationUtils.getFeature(deviceR12, "name");

            //
            // Get previous data access point
            //
            final String key = String.format("RawConn:%s:%s", deviceNameR12, connectionNameR12);
            // The key format matches cacheRawProducers, for example 'RawConn:pumpA:raw1'. No match
            // leaves the connection unchanged.
            final EObject receptionDataAccessR11 = cachedProducers.get(key);
            if (receptionDataAccessR11 != null) {

                //
                // Creation of Data Access Entity
                //
                final EPackage epack = (EPackage) modbusconfigR12.eClass().eContainer();
                final EFactory factoryR12 = epack.getEFactoryInstance();
                // As for client settings, both the class of the new entry and its factory come
                // from the R12 metamodel.
                final EClass modbusDataAccessClass12 = ((EReference) rawConn12.eClass()
                        .getEStructuralFeature("receptionDataAccess")).getEReferenceType();
                final EObject receptionDataAccessR12 = factoryR12.create(modbusDataAccessClass12);

                //
                // Migration of Data Access Entity
                //
                recreateObjectConnection(deviceR12, receptionDataAccessR11, receptionDataAccessR12);

                //
                // Save Links
                //
                MigrationUtils.setFeature(rawConn12, "receptionDataAccess", receptionDataAccessR12);

                // Only connections that received a new entry mark their resource as modified.
                modifiedR12Resources.add(modbusconfigR12.eResource());
            }
        }

    }

    /********************************************************************************************************************
     *
     * Migrate Dud Entries
     *
     *******************************************************************************************************************/

    /**
     * Remove Dud Entries (Unset the unused data access for the raw connections).
     *
     * @param rawConnectionDataAccessMapR12 Data access map R12
     */
    @SuppressWarnings("unchecked")
    private static void removeDudEntriesRawConn(Map<String, EObject> rawConnectionDataAccessMapR12) {

        // Each raw connection keeps only the data access its direction uses. 'Reception' loses
        // transmissionDataAccess, 'Transmission' loses receptionDataAccess, and
        // 'TransmissionReception' or any other name keeps both.
        for (Iterator<Entry<String, EObject>> iterator = rawConnectionDataAccessMapR12.entrySet()
                .iterator(); iterator.hasNext();) {
            final Entry<String, EObject> entry = iterator.next();
            final EObject rawConn = entry.getValue();

            final EEnumLiteral elit = (EEnumLiteral) MigrationUtils.getFeature(rawConn, "communicationType");

            String elitName = elit.getName();

            if (elitName.compareTo("Reception") == 0) {
                MigrationUtils.unsetFeature(rawConn, "transmissionDataAccess");
            } else if (elitName.compareTo("Transmission") == 0) {
                MigrationUtils.unsetFeature(rawConn, "receptionDataAccess");
            }
        }

    }

    /**
     * Remove Dud Entries (Unset the unused data access for the clients).
     *
     * @param dataAccessMapR12 Data access map R12
     */
    @SuppressWarnings("unchecked")
    private static void removeDudEntriesClientSetting(Map<String, EObject> dataAccessMapR12) {

        // Each client setting keeps only the data access its function code uses. The four plain
        // read codes lose transmissionDataAccess and the four write codes lose
        // receptionDataAccess. ReadWriteMultipleRegisters4x is in neither list, so it keeps both,
        // as does any other code.
        for (Iterator<Entry<String, EObject>> iterator = dataAccessMapR12.entrySet()
                .iterator(); iterator.hasNext();) {
            final Entry<String, EObject> entry = iterator.next();
            final EObject clientSettings = entry.getValue();

            final EEnumLiteral elit = (EEnumLiteral) MigrationUtils.getFeature(clientSettings, "functionCode");

            String elitName = elit.getName();

            if (elitName.compareTo("ReadCoils0x") == 0 || elitName.compareTo("ReadDiscreteInputs1x") == 0
                    || elitName.compareTo("ReadInputRegisters3x") == 0 || elitName.compareTo("ReadHoldingRegisters4x") == 0) {
                MigrationUtils.unsetFeature(clientSettings, "transmissionDataAccess");
            } else if (elitName.compareTo("WriteSingleCoil0x") == 0 || elitName.compareTo("WriteMultipleCoils0x") == 0
                    || elitName.compareTo("WriteSingleRegister4x") == 0 || elitName.compareTo("WriteMultipleRegisters4x") == 0) {
                MigrationUtils.unsetFeature(clientSettings, "receptionDataAccess");
            }
        }

    }

}
