/*
 * Builds a text fingerprint of a Modbus configuration by reading EMF features reflectively by
 * name, joining the values with " : ", and hashing the text to an MD5 hex string. process covers
 * three parts in a fixed order: the owning device's name and id, six ranges of the server table,
 * then each connection. Each connection goes to a client or a raw handler by its EClass name, and
 * both handlers end in processDataAccess. Every helper appends to one shared StringBuilder, so the
 * order of calls defines the fingerprint, and moving any append changes every hash.
 */
package com.dravera.pas.platform.migration.r11.modbus;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.MD5Calculator;

import java.io.UnsupportedEncodingException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * Simple utility class which generates an MD5 (user) fingerprint of a Modbus configuration that originates from an R11.
 * 
 */
public class ModbusUserDataMD5Generator {

    private final static String DIVIDER = " : ";

    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ModbusUserDataMD5Generator.class);
    }

    /*
     * Constructor
     */
    private ModbusUserDataMD5Generator() {

    }

    /**
     * Also logs the plain text at info level, so a mismatching pair of hashes can be traced back
     * to the differing field.
     */
    public static String process(EObject oldData) throws UnsupportedEncodingException {

        final StringBuilder data = new StringBuilder();

        /*
         * First element is the name and id of the Modbus device
         */
        EObject deviceR11 = (EObject)getFeature(oldData, "parentLink");
        // The device is the container of the object reached through parentLink, not that object
        // itself.
        deviceR11 = deviceR11.eContainer();
        final String name = (String)getFeature(deviceR11, "name");
        final String id = (String)getFeature(deviceR11, "id");
        data.append(name);
        data.append(DIVIDER);
        data.append(id);
        data.append(DIVIDER);

        /*
         * Second element should be the local user data (server table)
         */
        final EObject table = (EObject)getFeature(oldData, "modbusServerTable");
        // Ranges are appended in this fixed order; only these six features of the server table are
        // read.
        processServerRange(data, (EObject)getFeature(table, "modbusServerRange0Read"));
        processServerRange(data, (EObject)getFeature(table, "modbusServerRange0Write"));
        processServerRange(data, (EObject)getFeature(table, "modbusServerRange1Read"));
        processServerRange(data, (EObject)getFeature(table, "modbusServerRange3Read"));
        processServerRange(data, (EObject)getFeature(table, "modbusServerRange4Read"));
        processServerRange(data, (EObject)getFeature(table, "modbusServerRange4Write"));

        /*
         * Third element are the specific connections
         */
        final EList<EObject> connections = (EList<EObject>)getFeature(oldData, "connections");
        for (final EObject eobj : connections) {

            // Every connection contributes its name and a divider whatever its type; a connection
            // named X of an unhandled class adds only "X : ".
            data.append((String)getFeature(eobj, "connectionName"));
            data.append(DIVIDER);

            final String className = eobj.eClass().getName();
            // compareTo returning 0 means an exact, case-sensitive match on the EClass name.
            if (className.compareTo("ModbusConnection") == 0) {
                Boolean isServerMode = (Boolean)getFeature(eobj, "serverMode");
                if(isServerMode) {
                    // Server connections are skipped, only their name is part of the fingerprint
                    getLogger().info("No need to process ServerConnections as data not modified!?");
                }
                else {
                    processModbusClientConnection(data, eobj);
                }
            }
            else if (className.compareTo("UDPConnection") == 0 || className.compareTo("TCPConnection") == 0) {
                // UDP and TCP connections hold communicationType and their access objects
                // directly, whereas Modbus clients keep them in their client settings.
                processRawConnection(data, eobj);
            }
            else {
                //Ignore this by now!
            }
        }

        //Finally extend it with a string end marker!
        data.append("Fin!");

        final String result = data.toString();
        getLogger().info("R11 == " + result);

        return MD5Calculator.toMD5HexStr(result);
    }

    private static void processRawConnection(StringBuilder data, EObject connection) {

        final EEnumLiteral elit = (EEnumLiteral)getFeature(connection, "communicationType");
        // Only the enum literal's name enters the text, not its numeric value.
        data.append(elit.getName());
        data.append(DIVIDER);

        processDataAccess(data, (EObject)getFeature(connection, "receptionDataAccess"));
        processDataAccess(data, (EObject)getFeature(connection, "transmissionDataAccess"));
    }

    private static void processModbusClientConnection(StringBuilder data, EObject connection) {

        final EObject clientSettings = (EObject)getFeature(connection, "modbusClientSettings");
        // The function code's literal name leads the client's entry, ahead of its reception and
        // transmission access.
        final EEnumLiteral elit = (EEnumLiteral)getFeature(clientSettings, "functionCode");
        data.append(elit.getName());
        data.append(DIVIDER);

        processDataAccess(data, (EObject)getFeature(clientSettings, "receptionDataAccess"));
        processDataAccess(data, (EObject)getFeature(clientSettings, "transmissionDataAccess"));
    }

    private static void processDataAccess(StringBuilder data, EObject dataAccess) {

        // The entry is built in its own buffer so it can be dropped as a whole.
        final StringBuilder localData = new StringBuilder();
        // A null access contributes nothing.
        if (dataAccess != null) {
            final String id = (String)getFeature(dataAccess, "id");
            localData.append(id);
            localData.append(DIVIDER);

            EObject array = (EObject)getFeature(dataAccess, "datatype");
            // Only the first arraySize entry is used.
            localData.append(((EDataTypeEList<String>)getFeature(array, "arraySize")).get(0));
            localData.append(DIVIDER);
            EObject dataType = (EObject)getFeature(array, "arrayType");
            localData.append(dataType.eClass().getName());
            localData.append(DIVIDER);
        }

        /*
         * Just analyse if there is -1 present, we don't add it!
         */
        if (!localData.toString().contains("-1")) {
            data.append(localData.toString());
        }
    }

    private static void processServerRange(StringBuilder data, EObject serverRange) {

        final EObject array = (EObject)getFeature(serverRange, "datatype");
        final EDataTypeEList<String> arrayList = (EDataTypeEList<String>)getFeature(array, "arraySize");
        // An empty arraySize list leaves the range out entirely, id included.
        if (!arrayList.isEmpty()) {
            final String id = (String)getFeature(serverRange, "id");
            data.append(id);
            data.append(DIVIDER);
            data.append(arrayList.get(0));
            data.append(DIVIDER);
            final EObject dataType = (EObject)getFeature(array, "arrayType");
            data.append(dataType.eClass().getName());
            data.append(DIVIDER);
        }
    }

    /*
     * Internal routines
     */
    private static Object getFeature(EObject eobject, String featureName) {

        Assert.isNotNull(eobject);
        Assert.isNotNull(featureName);

        final EStructuralFeature feature = eobject.eClass().getEStructuralFeature(featureName);
        // The feature is resolved on the object's own EClass, so one name works for every class
        // that declares a feature of that name.
        return eobject.eGet(feature);
    }

}
