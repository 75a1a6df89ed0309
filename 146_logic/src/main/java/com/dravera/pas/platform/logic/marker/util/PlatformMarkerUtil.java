/*
 * Creates, updates and deletes Eclipse problem markers on the "pasproject.config" source file of a
 * PAS project, tagging each with MarkerConstants attributes so they can be filtered and grouped.
 * The public build and export helpers choose a category (build results or PASconnect export) and
 * pass it to createBuildMarker, which builds the shared attribute map. These helpers catch
 * CoreException, log it and return null. A static build type set through setBuildType is shared by
 * all callers; during a MiniBuild, createBuildMarker drops every marker whose severity is not
 * ERROR. The delete methods scan the file's markers and remove those that match domain, flags,
 * category or message text, and the license status marker is found by its own key and updated in
 * place.
 */
package com.dravera.pas.platform.logic.marker.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.marker.provider.ITeamMarkerManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * Platform MarkerUtil Class to create Markers
 */
public class PlatformMarkerUtil implements ITeamMarkerManager
{

	/** The logger. */
	private static Logger logger = null;

	/**
	 * get the logger.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger()
	{
		// The logger is fetched on the first call and cached in the static field, so later calls
		// reuse the same instance.
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(PlatformMarkerUtil.class);
		}
		return logger;
	}

	/**
	 * This value is written into both the domain and the filter attribute of every marker made
	 * here, and the delete methods compare the domain against it to pick out only this class's
	 * markers.
	 */
	public static String PLATFORM_MARKER = "platformmarker";
	public static String INCOMPATIBLE_SHB_TIME_MARKER_TAG = "IncompatibleShbTimeTag";

	/**
	 * Shared by all callers and starting as Full; createBuildMarker reads it, and it keeps its
	 * value until setBuildType is called again.
	 */
	private static IBuildSystemProvider.BuildType _buildType = IBuildSystemProvider.BuildType.Full;
	
	/**
	 * create general marker custom category.
	 * 
	 * @param severity
	 *            severity
	 * @param message
	 *            message
	 * @param errorLineNo
	 *            errorLineNo
	 * @param category
	 *            Marker Category
	 */
	public static void createGeneralMarker(int severity, String message, int errorLineNo, Object category)
	{

		try
		{
			// Newlines become spaces, so the marker holds a one-line message; a null message
			// throws NullPointerException here, which the CoreException handler does not catch.
			message = message.replace('\n', ' ');
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// The marker goes on the project's config file whatever the problem relates to, so
			// every marker here shares that one resource.
			IFile iFile = pasProject.getSrcFile("pasproject.config");

			Map<String, Object> markerAttributes = new HashMap<String, Object>();

			markerAttributes.put(MarkerConstants.MARKER_MESSAGES, message);
			markerAttributes.put(IMarker.SEVERITY, Integer.valueOf(severity));
			markerAttributes.put(IMarker.LINE_NUMBER, "");
			markerAttributes.put(MarkerConstants.MARKER_FOR_PROJECT, pasProject.getName());
			// The build-generated flag lets deleteAnyBuildGeneratedMarkers remove this marker
			// later.
			markerAttributes.put(MarkerConstants.MARKER_BUILD_GENERATED_KEY,
					MarkerConstants.MARKER_BUILD_GENERATED_VALUE);

			markerAttributes.put(MarkerConstants.MARKER_IN_DOMAIN, PLATFORM_MARKER);
			markerAttributes.put(MarkerConstants.MARKER_FILTER, PLATFORM_MARKER);

			// With a null category the marker is filed as general; any non-null value is stored
			// exactly as given.
			if (category == null)
			{
				category = MarkerConstants.MARKER_CATEGORY_KEY_VALUE_GENERAL;
			}

			markerAttributes.put(MarkerConstants.MARKER_CATEGORY_KEY, category);

			// The marker is created first and then given all of its attributes in a single
			// setAttributes call.
			IMarker marker = iFile.createMarker(IMarker.PROBLEM);
			marker.setAttributes(markerAttributes);
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
	}

	/**
	 * The change applies to every later createBuildMarker call from any caller. For example, after
	 * MiniBuild is set, a WARNING passed to any build helper yields null until the type is set
	 * back.
	 */
	public static void setBuildType(IBuildSystemProvider.BuildType buildType) {
		_buildType = buildType;
	}
	
	/**
	 * create build results marker while a build is running (filed under the build results).
	 * 
	 * @param severity
	 *            severity
	 * @param message
	 *            message
	 */
	public static IMarker createBuildResultsMarker(int severity, String message, int errorLineNo)
	{
		// Assumes a build is running, so the marker is filed under build results.
		return createBuildResultsMarker(severity, message, errorLineNo, true);
	}

	/**
	 * create build results marker.
	 * 
	 * @param severity
	 *            severity
	 * @param message
	 *            message
	 */
	public static IMarker createBuildResultsMarker(int severity, String message, int errorLineNo, boolean isBuildRunning)
	{

		String category = MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS;

		// Outside a build the marker is filed as a PASconnect export marker, which
		// deleteAnyExportMarkers removes and the build-results category does not include.
		if (!isBuildRunning)
		{
			category = MarkerConstants.MARKER_CATEGORY_KEY_VALUE_EXPORT_PASCONNECT;
		}

		IMarker marker = null;

		try
		{
			marker = createBuildMarker(severity, message,null, category);
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}

		return marker;

	}

	/**
	 * Always files under build results with no tags; returns null if marker creation throws or if
	 * a MiniBuild suppresses a non-error severity.
	 */
	public static IMarker createBuildResultsMarkerForNonAppliedWhiteList(int severity, String message)
	{

		String category = MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS;

		IMarker marker = null;

		try
		{
			marker = createBuildMarker(severity, message, null, category);
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}

		return marker;

	}

	/**
	 * create build results marker.
	 * 
	 * @param severity
	 *            severity
	 * @param message
	 *            message
	 * @param tags
	 * @param isBuildRunning 
	 */
	public static IMarker createBuildResultsMarker(int severity, String message, String tags, boolean isBuildRunning)
	{
		IMarker marker = null;
		try
		{
			// Same category choice as the int variant; the tags string is stored on the marker
			// only when it is not null.
			String category = MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS;

			if (!isBuildRunning)
			{
				category = MarkerConstants.MARKER_CATEGORY_KEY_VALUE_EXPORT_PASCONNECT;
			}

			marker = createBuildMarker(severity, message,tags,category);

		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}

		return marker;

	}
	
	/**
	 * Creates a supressable build marker
	 * @param severity
	 * @param message
	 * @param errorLineNo
	 * @param expandDialogName
	 */
	public static IMarker createSupressableBuildMarker(int severity, String message, int errorLineNo, String expandDialogName)
	{
		// A null result, from a MiniBuild suppressing a non-error marker or from a caught
		// CoreException, skips the attribute step, and null is returned.
		IMarker marker = createAndReturnBuildResultsMarker(severity, message, errorLineNo);
		if(marker != null)
		{
			try
			{
				// Both the error type and its description receive the same dialog name.
				marker.setAttribute(MarkerConstants.MARKER_ERROR_TYPE, expandDialogName);
				marker.setAttribute(MarkerConstants.MARKER_ERROR_TYPE_DESCRIPTION, expandDialogName);
			}
			catch (CoreException e)
			{
				// If the first attribute was set before the failure, the marker keeps it; either
				// way the marker is still returned.
				ExceptionLogger.handledException("World isn't going to end, just couldn't set supress attribute", e);
			}
		}
		return marker;
	}
	
	/**
	 * Creates a supressable build marker
	 * @param severity
	 * @param message
	 * @param tags
	 * @param expandDialogName
	 */
	public static IMarker createSupressableBuildMarker(int severity, String message, String tags, String expandDialogName)
	{
		IMarker marker = null;
		// The build-running flag is fixed to true, so this marker is always filed under build
		// results.
		marker = createBuildResultsMarker(severity, message,tags, true);
		if(marker != null)
		{
			try
			{
				marker.setAttribute(MarkerConstants.MARKER_ERROR_TYPE, expandDialogName);
				marker.setAttribute(MarkerConstants.MARKER_ERROR_TYPE_DESCRIPTION, expandDialogName);
			}
			catch (CoreException e)
			{

				ExceptionLogger.handledException("World isn't going to end, just couldn't set supress attribute", e);
			}
		}
		return marker;
	}

	
	/**
	 * create build or export results marker.
	 * 
	 * @param severity
	 *            severity
	 * @param message
	 *            message
	 * @param errorLineNo
	 *            error line no
	 */
	public static IMarker createBuildOrExportResultsMarker(int severity, String message, int errorLineNo, boolean isBuildRunning) {
		IMarker marker = null;
		try {
			// Picks the category the same way as createBuildResultsMarker; the line number is not
			// passed on.
			String category = MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS;

			if (!isBuildRunning) {
				category = MarkerConstants.MARKER_CATEGORY_KEY_VALUE_EXPORT_PASCONNECT;
			}

			marker = createBuildMarker(severity, message, null, category);

		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}

		return marker;
	}

	/**
	 * create and return build results marker.
	 * 
	 * @param severity
	 *            severity
	 * @param message
	 *            message
	 * @param errorLineNo
	 *            error line no
	 */
	public static IMarker createAndReturnBuildResultsMarker(int severity, String message, int errorLineNo)
	{
		IMarker marker = null;
		try
		{
			String category = MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS;
			marker = createBuildMarker(severity, message,null, category);
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}

		return marker;

	}

	/**
	 * create build marker.
	 * 
	 * @param severity
	 *            severity
	 * @param message
	 *            message
	 * @param tags 
	 * @param category 
	 */
	private static IMarker createBuildMarker(int severity, String message, String tags, String category) throws CoreException
	{
		
		// During a MiniBuild only ERROR (2) continues. For example, WARNING (1) or INFORMATION (0)
		// returns null before the workspace is touched, while in a Full build every severity
		// creates a marker.
		if (_buildType.equals(IBuildSystemProvider.BuildType.MiniBuild) && severity != MarkerConstants.ERROR ) {
			return null;
		}
		
		// Unlike createGeneralMarker, a null message is replaced by the default
		// unexpected-build-error text instead of failing.
		if (message != null)
		{
			message = message.replace('\n', ' ');
		}
		else
		{
			// no message given, fall back to a default text
			message = PASMessages.BuildResultsView_MESSAGE_UnExpectedBuildError;
		}

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IFile iFile = pasProject.getSrcFile("pasproject.config");

		Map<String, Object> markerAttributes = new HashMap<String, Object>();

		markerAttributes.put(MarkerConstants.MARKER_MESSAGES, message);
		markerAttributes.put(IMarker.SEVERITY, Integer.valueOf(severity));
		markerAttributes.put(IMarker.LINE_NUMBER, "");
		markerAttributes.put(MarkerConstants.MARKER_FOR_PROJECT, pasProject.getName());
		markerAttributes.put(MarkerConstants.MARKER_BUILD_GENERATED_KEY, MarkerConstants.MARKER_BUILD_GENERATED_VALUE);

		markerAttributes.put(MarkerConstants.MARKER_IN_DOMAIN, PLATFORM_MARKER);
		markerAttributes.put(MarkerConstants.MARKER_FILTER, PLATFORM_MARKER);
		
		// Without tags the MARKER_TAGS attribute is absent from the marker, not stored as null.
		if(tags != null)
		{
			markerAttributes.put(MarkerConstants.MARKER_TAGS, tags);
		}

		markerAttributes.put(MarkerConstants.MARKER_CATEGORY_KEY, category);

		IMarker marker = iFile.createMarker(IMarker.PROBLEM);
		marker.setAttributes(markerAttributes);
		return marker;
	}

	/**
	 * create an overall build results message.
	 * 
	 * @param severity
	 *            the severity
	 * @param errorMessage
	 *            the error message
	 */
	public static void createOverallBuildResultsMessage(int severity, String errorMessage)
	{
		try
		{
			// The created marker is discarded; this overall message is always filed under build
			// results and is subject to the MiniBuild filter.
			createBuildMarker(severity, errorMessage, null, MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS);
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}

	}

	/**
	 * Finds PROBLEM markers and their subtypes on the config file and rewrites the project-name
	 * attribute on every one, not only platform markers. A CoreException partway through leaves
	 * the earlier markers already renamed.
	 */
	@Override
	public void updateActiveMarkerAttribute(IPasProject pasProject, String newProjectName)
	{
		IFile iFile;
		try
		{
			iFile = pasProject.getSrcFile("pasproject.config");
			IMarker[] markers = iFile.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			for (int i = 0; i < markers.length; i++)
			{
				markers[i].setAttribute(MarkerConstants.MARKER_FOR_PROJECT, newProjectName);

			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error("cannot set newProjectName in marker for project attribute",e);
		}

	}
	
	@Override
	public void updateMarkers(PBaseObject baseObject) {

	}

	/**
	 * Only markers of exactly the PROBLEM type on the config file itself are scanned. Every
	 * creator in this class sets the build-generated flag, including the license marker, so all of
	 * them are removed here, while markers without the platform domain are kept.
	 */
	@Override
	public void deleteAnyBuildGeneratedMarkers()
	{

		IFile iFile = null;
		try
		{
			iFile = PlatformLogicPlugin.getProjectManager().getActivePasProject()
					.getSrcFile("pasproject.config");

			IMarker[] markers = iFile.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);

			for (int i = 0; i < markers.length; i++)
			{
				// A marker from another source has no domain attribute, getAttribute yields null,
				// and the equals check fails, so it is left alone.
				if (PlatformMarkerUtil.PLATFORM_MARKER.equals(markers[i].getAttribute(MarkerConstants.MARKER_IN_DOMAIN)))
				{
					if (MarkerConstants.MARKER_DEPLOYED_KEY_VALUE.equals(
							markers[i].getAttribute(MarkerConstants.MARKER_DEPLOYED_KEY))
							|| MarkerConstants.MARKER_BUILD_GENERATED_VALUE.equals(
									markers[i].getAttribute(MarkerConstants.MARKER_BUILD_GENERATED_KEY)))
					{
						// Deleting inside the loop is possible because findMarkers returns an
						// array that later deletions do not shrink.
						markers[i].delete();
					}
				}

			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
	}
	
	/**
	 * Removes only platform-domain markers in the PASconnect export category, which are those
	 * created while no build was running; build-results markers stay.
	 */
	public static void deleteAnyExportMarkers()
	{

		IFile iFile = null;
		try
		{
			iFile = PlatformLogicPlugin.getProjectManager().getActivePasProject()
					.getSrcFile("pasproject.config");

			IMarker[] markers = iFile.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);

			for (int i = 0; i < markers.length; i++)
			{
				if (PlatformMarkerUtil.PLATFORM_MARKER.equals(markers[i].getAttribute(MarkerConstants.MARKER_IN_DOMAIN)))
				{
					if (MarkerConstants.MARKER_CATEGORY_KEY_VALUE_EXPORT_PASCONNECT.equals(markers[i].getAttribute(MarkerConstants.MARKER_CATEGORY_KEY)))
					{
						markers[i].delete();
					}
				}

			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
	}

	/**
	 * set deployed marker key.
	 * 
	 * @param project
	 *            the Pas project
	 */
	public void setDeployedMarkerKey(IPasProject project)
	{
	}



	/**
	 * Method for setGroupByMarkerCatgeory to add Group by Filter : Marker Category
	 * 
	 * @param pasProject
	 */
	public void setGroupByMarkerCatgeory(IPasProject pasProject)
	{

	}

	/**
	 * Method for unsetDeployedMarkerKey, Reset the deployed marker key
	 * 
	 * @param pasProject
	 */
	public void unsetDeployedMarkerKey(IPasProject pasProject)
	{

	}

	/**
	 * Keeps a single license status marker per config file: the first existing marker carrying the
	 * license state value gets the new message and severity, and a new marker is created only when
	 * none is found.
	 */
	public static void createLicenceStatusMarker(IPasProject project, int severity, String message)
	{
		try
		{
			boolean isExistingMarker = false;

			IFile iFile = project.getSrcFile("pasproject.config");

			IMarker[] markers = iFile.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);

			for (int i = 0; i < markers.length; i++)
			{
				IMarker marker = markers[i];
				// Skips array entries whose marker no longer exists in the workspace.
				if (marker.exists())
				{
					String markerData = (String) marker.getAttribute(MarkerConstants.MARKER_LICENSE_STATE_KEY);

					if (MarkerConstants.MARKER_LICENSE_STATE_VALUE.equals(markerData))
					{
						// An existing marker gets the message as given, so newlines are kept here,
						// unlike on a newly created license marker.
						marker.setAttribute(MarkerConstants.MARKER_MESSAGES, message);
						marker.setAttribute(IMarker.SEVERITY, Integer.valueOf(severity));
						isExistingMarker = true;
						break;
					}
				}
			}
			if (!isExistingMarker)
			{
				createLicenceMarker(severity, message);
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}

	}

	/**
	 * Builds the same attribute set as createBuildMarker plus the license state key, without
	 * checking the build type, so license markers are created even during a MiniBuild.
	 */
	private static IMarker createLicenceMarker(int severity, String message) throws CoreException
	{
		if (message != null)
		{
			message = message.replace('\n', ' ');
		}
		else
		{
			// no message given, fall back to a default text
			message = PASMessages.BuildResultsView_MESSAGE_UnExpectedBuildError;

		}
		// This uses getCurrentPasProject, whereas the other creators use getActivePasProject.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		IFile iFile = pasProject.getSrcFile("pasproject.config");

		Map<String, Object> markerAttributes = new HashMap<String, Object>();

		markerAttributes.put(MarkerConstants.MARKER_MESSAGES, message);
		markerAttributes.put(IMarker.SEVERITY, Integer.valueOf(severity));
		markerAttributes.put(IMarker.LINE_NUMBER, "");
		markerAttributes.put(MarkerConstants.MARKER_FOR_PROJECT, pasProject.getName());
		markerAttributes.put(MarkerConstants.MARKER_BUILD_GENERATED_KEY, MarkerConstants.MARKER_BUILD_GENERATED_VALUE);

		markerAttributes.put(MarkerConstants.MARKER_IN_DOMAIN, PLATFORM_MARKER);
		markerAttributes.put(MarkerConstants.MARKER_FILTER, PLATFORM_MARKER);

		// This key is how createLicenceStatusMarker recognizes the marker on later calls.
		markerAttributes.put(MarkerConstants.MARKER_LICENSE_STATE_KEY, MarkerConstants.MARKER_LICENSE_STATE_VALUE);

		// The license marker also carries the build-generated flag, so
		// deleteAnyBuildGeneratedMarkers removes it too.
		markerAttributes.put(MarkerConstants.MARKER_CATEGORY_KEY, MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS);

		IMarker marker = iFile.createMarker(IMarker.PROBLEM);
		marker.setAttributes(markerAttributes);
		return marker;

	}

	/**
	 * Matches by substring of the message attribute. For example, "license" deletes a marker whose
	 * message is "license expired".
	 */
	public static void deleteMarkersWithMessage(IPasProject project, String message)
	{
	    deleteMarkers(project, message, MarkerConstants.MARKER_MESSAGES);
	}
	
    /**
     * Unlike the other delete methods, no domain check is made, so any exact PROBLEM marker on the
     * config file whose attribute named by tag contains the text is deleted.
     */
    private static void deleteMarkers(IPasProject project, String messageToCompare, String tag)
    {
        IFile iFile;
        try {
            iFile = project.getSrcFile("pasproject.config");

            IMarker[] markers = iFile.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);

            for (int i = 0; i < markers.length; i++) {

                // The attribute is cast to String, and markers that lack it yield null and are
                // kept.
                String markerMessage = (String) markers[i].getAttribute(tag);
                if (markerMessage != null && markerMessage.contains(messageToCompare)) {
                    markers[i].delete();
                }
            }

        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e);
        }
    }

}
