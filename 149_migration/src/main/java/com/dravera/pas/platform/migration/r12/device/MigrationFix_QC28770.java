package com.dravera.pas.platform.migration.r12.device;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Gives each Modbus client settings object a newly generated id during the forward migration,
 * records the old id by a unique name and puts the old id back into the shadow objects.
 */
public class MigrationFix_QC28770 extends ASimpleMigration
{

    /**
     * Element id.
     */
    private static final String ID = "id";

    /**
     * File extension for Modbus client configuration.
     */
    private static final String MODBUSCONFIG_FILE_EXTN = ".modbusconfig";

    /**
     * The element name for a modbus configuration element.
     */
    private static final String MODBUS_CLIENT_SETTINGS = "ModbusClientSettings";

    /**
     * The parent link element name.
     */
    private static final String PARENT_LINK = "parentLink";

    /**
     * The name of the name field.
     */
    private static final String NAME = "name";

    /**
     * This Map contains pairs of uniqueNames-&gt;BrokenUUIDs.
     * The unique names use <b>ModbusDeviceName : ModbusClientConnectionName</b> in their construction.
     * The purpose of retaining the BrokenUUID's is to be able to revert back to the R12 states
     */
    private Map<String, String> _uniqueNameToBrokenUUIDMap = new HashMap<>();

    /**
     * Ids are regenerated only on the R13 side. The old ids are kept so the shadow can get them
     * back.
     */
    @Override
    public void migrateForward(final MigrationContext context) {
        ResourceSet rsR13 = context.getAllToResources().get(0).getResourceSet();

        Set<EObject> clientSettingsR13Set = MigrationUtils.getItemSet(rsR13, MODBUS_CLIENT_SETTINGS, MODBUSCONFIG_FILE_EXTN);
        // The map key is "deviceName:connectionName". If two settings objects produce the same
        // key, only the one put last is kept, so the other keeps its old id.
        Map<String, EObject> clientSettingsR13Map = hackToSimplifiedUUID(clientSettingsR13Set);

        regenerateIdentifiersRecording(clientSettingsR13Map);
    }

    @Override
    public void migrateBackwards(MigrationContext context) {
        ResourceSet rsR12Shadow = context.getAllFromShadow().get(0).getResourceSet();

        Set<EObject> clientSettingsR12ShadowSet = MigrationUtils.getItemSet(rsR12Shadow, MODBUS_CLIENT_SETTINGS, MODBUSCONFIG_FILE_EXTN);
        Map<String, EObject> clientSettingsR12ShadowMap = hackToSimplifiedUUID(clientSettingsR12ShadowSet);

        reverseShadowGiven(clientSettingsR12ShadowMap);
    }

    /**
     * Gives each client settings object a new id and records its old id by its unique name.
     *
     * @param clientSettingsR13Map client settings objects mapped by unique name
     */

    private void regenerateIdentifiersRecording(final Map<String, EObject> clientSettingsR13Map) {
        Iterator<Map.Entry<String, EObject>> iter = clientSettingsR13Map.entrySet().iterator();
        while (iter.hasNext()) {

            Map.Entry<String, EObject> entry = iter.next();

            String oldUUID = (String) MigrationUtils.getFeature(entry.getValue(), ID);
            // The old id is recorded before it is overwritten, under the same key the backward
            // step builds from the shadow.
            _uniqueNameToBrokenUUIDMap.put(entry.getKey(), oldUUID);

            // Each call makes a fresh random UUID, so repeated runs give different ids.
            String uuid = EcoreUtil.generateUUID();
            MigrationUtils.setFeature(entry.getValue(), ID, uuid);
            // Each resource is added only once, however many settings objects it holds.
            if (!getAffectedResources().contains(entry.getValue().eResource())) {
                getAffectedResources().add(entry.getValue().eResource());
            }
        }
    }

    private void reverseShadowGiven(final Map<String, EObject> clientSettingsR12ShadowMap) {
        Iterator<Map.Entry<String, EObject>> iter = clientSettingsR12ShadowMap.entrySet().iterator();
        while (iter.hasNext()) {

            Map.Entry<String, EObject> entry = iter.next();
            // A shadow key that was never recorded gets null written as its id.
            MigrationUtils.setFeature(entry.getValue(), ID, _uniqueNameToBrokenUUIDMap.get(entry.getKey()));
        }
    }

    /**
     * Container chain: settings -> connection ("name") -> modbus config -> parentLink target ->
     * its container ("name").
     */
    private Map<String, EObject> hackToSimplifiedUUID(final Set<EObject> csSet) {

        Map<String, EObject> result = new HashMap<>();
        Iterator<EObject> iter = csSet.iterator();

        while (iter.hasNext()) {

            // get the ModbusClientSettings object
            EObject eobject = iter.next();

            // the container of the ModbusClientSettings is the parent ModbusClientConnection element.
            EObject connection = eobject.eContainer();
            String connectionName = (String) MigrationUtils.getFeature(connection, NAME);

            // the container of the ModbusClientConnection object is the ModbusConfig.
            EObject modbusConfig = connection.eContainer();
            String deviceName = getDeviceName(modbusConfig);

            // Example: device "DevA" and connection "Conn1" give "DevA:Conn1". Names that contain
            // ":" can collide, since "a:b" with "c" and "a" with "b:c" both give "a:b:c".
            result.put(new String(deviceName + ":" + connectionName), eobject);
        }

        return result;
    }

    private String getDeviceName(EObject modbusConfig) {
        // Get parent link
        EObject container = (EObject) MigrationUtils.getFeature(modbusConfig, PARENT_LINK);

        // Then get device
        EObject device = container.eContainer();

        // Get name for mapping
        return (String) MigrationUtils.getFeature(device, NAME);
    }
}
