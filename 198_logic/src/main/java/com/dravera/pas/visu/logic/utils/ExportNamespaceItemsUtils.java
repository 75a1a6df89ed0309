/*
 * Writes a project's namespace variables, and optionally a network's devices, as one JSON object
 * into a single entry of a new zip file. export opens the zip and its one entry, then writes the
 * "servers" and "devices" keys only when a network is given, followed by the "variables" array
 * built by walking the DA namespace graph of all domains. File, IO and JSON failures, and running
 * out of memory, are logged and make export return false instead of being thrown. The string
 * constants are the JSON key names used in the output.
 */
package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONWriter;

/**
 * Exports all namespace items into a zipped JSON file.
 */
public class ExportNamespaceItemsUtils {


    public static final String VARIABLES = "variables"; //$NON-NLS-1$
    public static final String DEVICES = "devices"; //$NON-NLS-1$
    public static final String OPCSERVER = "opcserver";    // Ip address of the opc server //$NON-NLS-1$
    public static final String SNTPSERVER = "sntpserver";    // Ip address of the sntp server
    public static final String VISUDEPLOYED = "visudeployed";
    public static final String VISUCAPABLE = "visucapable";    // whether the device supports visu
    public static final String TYPE = "type"; //$NON-NLS-1$
    public static final String NAME = "name"; //$NON-NLS-1$
    public static final String IP = "ip"; //$NON-NLS-1$
    public static final String SERVERS = "servers"; //$NON-NLS-1$

    /**
     * Exports only the namespace, since a null network makes the JSON object hold just the
     * "variables" array.
     */
    public boolean export(IPasProject project, String fileName) {
        return export(project, null, fileName);
    }

    /**
     * Returns true only when every write and close succeeds; the file at fileName is created or
     * overwritten.
     */
    public boolean export(IPasProject project, NetworkRuntime network, String fileName) {
        boolean result = true;

        // preparing save
        ZipOutputStream zos = null;

        try {
            // create the zip file
            zos = new ZipOutputStream(new FileOutputStream(fileName));
            // The entry is named after the file with ".zip" replaced, e.g. "/tmp/plant.zip" gives
            // the entry "plant.json"; a name without ".zip" is used unchanged.
            zos.putNextEntry(new ZipEntry(new File(fileName).getName().replace(".zip", ".json"))); //$NON-NLS-1$ //$NON-NLS-2$
            // With no charset given, the writer encodes the JSON text in the platform default
            // charset.
            OutputStreamWriter ow = new OutputStreamWriter(zos);
            JSONWriter jsonWriter = new JSONWriter(ow);

            // create and store json
            jsonWriter.object();
            // Device data is written before the variables, so both land in the same top-level
            // object.
            if (network != null) {
                writeDevices(project, network, jsonWriter);
            }
            writeNamespaces(project, jsonWriter);
            jsonWriter.endObject();
            // Closing the writer first flushes its buffered JSON text into the zip entry before
            // the zip itself is finished.
            ow.close();
            zos.close();

        } catch (FileNotFoundException e) {
            ExceptionLogger.logException(e);
            result = false;
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            result = false;
        } catch (JSONException e) {
            ExceptionLogger.logException(e);
            result = false;
        }catch (OutOfMemoryError oome){
            ExceptionLogger.logException(oome);
            result = false;
        } finally {
            // Closes the zip on the error paths where the try block stopped before its own close;
            // a failure here also turns the result to false.
            try {
                if (zos != null) {
                    zos.close();
                }
            } catch (IOException e) {
                ExceptionLogger.logException(e);
                result = false;
            }
        }
        return result;
    }

    /**
     * The notifier walks the graph from its root vertex and hands vertices to the dumper, which
     * shares this writer, so the array has to be opened before the walk and closed after it.
     */
    private void writeNamespaces(IPasProject project, JSONWriter jsonWriter) throws JSONException {
        // query the DA namespace of all domains
        GraphWithRoot<INSVertex, ANSEdge> nsGraph =
                NamespaceRetrievalService.generateNamespaceGraph(project, INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.DA);
        jsonWriter.key("variables").array(); //$NON-NLS-1$

        JSONDumperVisitor dumper = new JSONDumperVisitor(jsonWriter);
        NSLeafVertexNotifier vn = new NSLeafVertexNotifier(project, nsGraph, dumper);
        vn.apply(nsGraph.getRootVertex());

        jsonWriter.endArray();
    }

    private void writeDevices(IPasProject project, NetworkRuntime network, JSONWriter jsonWriter) throws JSONException {
        // Uses the address of the first deployed server location, or an empty string when the
        // collection is null or empty.
        Collection<IOPCDevice> deployedServerLocations = VisuDeploymentUtils.getDeployedServerLocation(project);
        String ip = deployedServerLocations == null || !deployedServerLocations.iterator().hasNext() ? "" : //$NON-NLS-1$
                deployedServerLocations.iterator().next().getIpAddress();

        // The "servers" object holds only the SNTP address of the project.
        jsonWriter.key(SERVERS).object()
                .key(SNTPSERVER).value(VisuDeploymentUtils.getSntpIpAddress(project))
                .endObject();

        jsonWriter.key(DEVICES).array();
        // Iterates over an array copy of the network's devices and casts each element to
        // PilzDevice.
        for (Object deviceObj : network.getDevices().toArray()) {
            PilzDevice device = (PilzDevice) deviceObj;
            if (!device.isEngineeringDefinitionExists()) {
                // we only export pilz devices, where we have an engineering definition.
                continue;
            }
            jsonWriter.object().key(IP).value(device.getIpAddress()).key(NAME).value(device.getDeviceName()).key(TYPE)
                    .value(device.getProductType());
            // Finds the first OPC server location whose name equals the device name; without a
            // match the device object gets no opcserver keys, and with one it gets the shared
            // address taken above.
            for (IOPCDevice d : deployedServerLocations) {
                if (!d.isOPCServer()) {
                    continue;
                }
                if (d.getName().equals(device.getDeviceName())) {
                    jsonWriter.key(OPCSERVER).value(ip);
                    jsonWriter.key("opcserverPort").value(d.getPort());
                    jsonWriter.key("opcserverAltIp").value(d.getOPCConnectionIPAddress());
                    jsonWriter.key("opcserverType").value(d.getOPCType().toString());
                    break;
                }
            }
            // "visudeployed" is written as false for every exported device.
            jsonWriter.key(VISUCAPABLE).value(VisuDeploymentUtils.pilzdeviceSupportsVisu(project, device)).key(VISUDEPLOYED)
                    .value(false);

            // Arrays default to index based access; the device's own access type is only read when
            // its server type is 2 and it passes both OPC UA capability checks, e.g. type 2 with
            // access type 1 writes false.
            boolean isIndexBasedArrays = true;
            boolean configuredAsOpcUa =  device.getOpcServerType() == 2;
            if(configuredAsOpcUa) {
                boolean arrayAccessCapable = ExportVisuGraphNamespaceItemsUtils.deviceSupportsOpcUa(device) && ExportVisuGraphNamespaceItemsUtils.deviceSupportsOpcUaConfigurableArrayAccessType(device);
                if(arrayAccessCapable) {
                    isIndexBasedArrays = device.getOpcArrayAccessType() == 0;
                }
            }
            jsonWriter.key("indexBasedArrays").value(isIndexBasedArrays); // array access type 0 means index based access
            jsonWriter.endObject();
        }
        jsonWriter.endArray();
    }
}
