/*
 * Creates, finds and removes the Eclipse workspace markers that report Profibus configuration
 * problems on the file behind a configuration model. There are two kinds of marker. Device problem
 * markers carry a message, a location and a source device id. Markers of a separate type carry an
 * unsupported-Profibus attribute. Each method here resolves its target file through getIFile, so
 * the configuration must belong to an EMF resource that lives in the workspace. CoreExceptions
 * from the marker API are logged and not rethrown, so callers get no return value telling them
 * that a marker was not created or deleted.
 */
package com.dravera.pas.profibus.logic.validation;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.provider.ProfibusEditPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class ProfibusMarkerNavigationProvider
{

    /**
     * Unsupported-Profibus markers use this as their domain and filter value. Device problem
     * markers get the literal "PROFIBUS" instead.
     */
    public static final String PROFIBUS_MARKER = "PROFIBUS_MARKER";

    /**
     * Used as both the attribute key and its value. Its presence on a marker is the only test
     * getUnsupportedErrorMarkers applies.
     */
    public static final String PROFIBUS_UNSUPPORTED_ERROR = "PROFIBUS_UNSUPPORTED";

    /**
     * Marker type id under which unsupported-Profibus markers are both created and searched for.
     */
    public static final String PROFIBUS_UNSUPPORTED_ERROR_MARKER =
            "com.dravera.pas.profibus.logic.deleteProfibusConfigMarker";

    /**
     * gets the IFile for the associated profibus configuration
     * 
     * @param pbConfig
     * @return IFile
     */
    public static IFile getIFile(ProfibusConfiguration pbConfig)
    {
        // WorkspaceSynchronizer maps the EMF resource to its workspace file. A configuration that
        // is not attached to any resource yields null here.
        return pbConfig.eResource() != null ? WorkspaceSynchronizer.getFile(pbConfig.eResource()) : null;
    }

    /**
     * remove all profibus markers with the exception of ones about unsupported profibus
     * 
     * @param pbConfig
     */
    public static void removeProfibusMarkers(ProfibusConfiguration pbConfig)
    {
        IFile file = getIFile(pbConfig);
        try
        {
            // The value true also removes subtypes of the device problem marker type. Depth 1 is
            // IResource.DEPTH_ONE, which on a file reaches only that file.
            file.deleteMarkers("com.dravera.pas.device.logic.deviceProblemMarker", true, 1);
        }
        catch (CoreException e)
        {
            ExceptionLogger.logException(e);
        }

    }
    
    /**
     * removes markers related to unsupported profibus
     * 
     * @param pbConfig
     */
    public static void removeUnsupportedProfibusMarkers(ProfibusConfiguration pbConfig)
    {
        try
        {
            // Only markers that carry the unsupported attribute are collected, so other markers of
            // the same type are left alone.
            List<IMarker> markersToClear = getUnsupportedErrorMarkers(getIFile(pbConfig));
            Object[] markerarray = markersToClear.toArray();
            // Deletes from the last marker to the first. If any delete throws, the loop ends and
            // the markers not yet reached stay in place.
            for (int i = markerarray.length - 1; i >= 0; i--)
            {
                ((IMarker) markerarray[i]).delete();
            }

        }
        catch (CoreException e)
        {
            ExceptionLogger.logException(e);
        }

    }

    public static List<IMarker> getUnsupportedErrorMarkers(ProfibusConfiguration pbConfig) throws CoreException
    {

        // Overload that resolves the configuration's workspace file and then delegates to the
        // IFile variant.
        return getUnsupportedErrorMarkers(getIFile(pbConfig));
    }

    public static List<IMarker> getUnsupportedErrorMarkers(IFile semanticResourceFile) throws CoreException
    {
        List<IMarker> markersToClear = new ArrayList<IMarker>();
        // The true flag includes subtypes of the marker type. DEPTH_ONE on a file searches just
        // that file.
        IMarker[] markers = semanticResourceFile.findMarkers(PROFIBUS_UNSUPPORTED_ERROR_MARKER, true,
                IResource.DEPTH_ONE);

        for (IMarker marker : markers)
        {
            // Only markers made by createUnsupportedProfibusMarker set this attribute. Other
            // markers of the same type are skipped.
            if (marker.getAttribute(PROFIBUS_UNSUPPORTED_ERROR) != null)
            {
                markersToClear.add(marker);
            }
        }
        return markersToClear;
    }

    /**
     * adds a device marker to the associated profibus configuration
     * 
     * @param pbConfig profibus configuration
     * @param severity severity type
     * @param message message
     * @param sourceDeviceId id of the source deice on which profibus configuration resides
     * @param location location of the error
     */
    public static void addProfisafeMarker(ProfibusConfiguration pbConfig, int severity, String message,
            String sourceDeviceId, String location)
    {
        try
        {
            // Newlines are turned into spaces so the stored message is a single line.
            message = message.replace('\n', ' ');
            IFile file = getIFile(pbConfig);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(IMarker.SEVERITY, severity);
            map.put(IMarker.MESSAGE, message);
            map.put(IMarker.LINE_NUMBER, "");
            map.put("markerForProject",
                    PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file).getName());
            map.put("markerBuildGeneratedKey",
                    "markerBuildGeneratedValue");
            map.put("markerInDomain", "PROFIBUS");
            map.put("markerFilter", "PROFIBUS");

            Device device = ProfibusModelUtils.getDevice(pbConfig);
            // add Hierarchy Path property
            String path = device.getHierarchyPath() + File.separatorChar + device.getName();
            // The path joins the hierarchy path and the device name with File.separatorChar, which
            // depends on the platform. For example, hierarchy "Plant" and name "Pump1" give
            // "Plant/Pump1" on Unix and "Plant\Pump1" on Windows.
            map.put("org.eclipse.ui.views.markers.path", path);

            // add capability name property
            String capabilityname = Platform.getResourceString(ProfibusEditPlugin.getPlugin().getBundle(), "%_UI_ProfibusConfiguration_type");
            map.put("org.eclipse.ui.views.markers.name", capabilityname);

            // add sourceDeviceId property
            map.put("sourceId", sourceDeviceId);

            // add location property
            map.put(IMarker.LOCATION, location);
            String profiType = null;
            // The SOURCE_DEVICE label uses the Profisafe variant of the configuration type name
            // only when the device supports Profisafe.
            if (ProfibusDomainLogic.deviceSupportsProfisafe(device))
            {
                profiType = Platform.getResourceString(ProfibusEditPlugin.getPlugin().getBundle(), "%_UI_ProfibusConfiguration_type_withProfisafe");     
            }
            else
            {
                profiType = Platform.getResourceString(ProfibusEditPlugin.getPlugin().getBundle(), "%_UI_ProfibusConfiguration_type");
            }
                map.put("SOURCE_DEVICE", profiType);


            map.put("platformCategory", "DeviceMarker");
            // The marker is created first, and then all its attributes are applied in one
            // setAttributes call.
            IMarker marker = file.createMarker("com.dravera.pas.device.logic.deviceProblemMarker");
            marker.setAttributes(map);
        }
        catch (CoreException e)
        {
            ExceptionLogger.logException(e);
        }

    }

    /**
     * creates a marker for profibus no longer being supported
     * 
     * @param device
     * @param severity
     * @param message
     * @param errorLineNo
     * @param pbConfig
     */
    public static void createUnsupportedProfibusMarker(Device device, int severity, String message, int errorLineNo,
            ProfibusConfiguration pbConfig)
    {
        try
        {
            // Before the new marker is added, the device problem markers are cleared on the
            // configuration looked up from the device, not on the pbConfig argument.
            removeProfibusMarkers(ProfibusDomainLogic.getProfibusConfiguration(device));
            message = message.replace('\n', ' ');
            IFile file = getIFile(pbConfig);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(IMarker.MESSAGE, message);
            map.put(IMarker.SEVERITY, severity);
            map.put(IMarker.LINE_NUMBER, "");
            map.put("markerForProject",
                    PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file).getName());
            map.put("markerInDomain", PROFIBUS_MARKER);
            map.put("markerFilter", PROFIBUS_MARKER);
            map.put(IMarker.LOCATION, "");
            // This tag lets getUnsupportedErrorMarkers find the marker again. It is found by
            // removeUnsupportedProfibusMarkers and by the check in
            // ProfibusSupportedDeviceValidator.
            map.put(PROFIBUS_UNSUPPORTED_ERROR, PROFIBUS_UNSUPPORTED_ERROR);
            map.put("DEVICE_NAME", device.getName());

            String path = device.getHierarchyPath() + File.separatorChar + device.getName();
            map.put("org.eclipse.ui.views.markers.path", path);

            // add capability name property
            String capabilityname = Platform.getResourceString(ProfibusEditPlugin.getPlugin().getBundle(), "%_UI_ProfibusConfiguration_type");
            map.put("org.eclipse.ui.views.markers.name", capabilityname);

            map.put("platformCategory", "DeviceMarker");
            IMarker marker =
                    file.createMarker(PROFIBUS_UNSUPPORTED_ERROR_MARKER);
            marker.setAttributes(map);
        }
        catch (CoreException e)
        {
            ExceptionLogger.logException(e);
        }
    }
}
