package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.Activator;

import java.io.File;
import java.time.Instant;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Base class for PASAPICommand objects issued by the CommandInvoker
 * 
 *
 */
public abstract class BasePASAPICommand implements IPASAPICommand
    {

	private Map<String, Object> _paramData = new HashMap<String, Object>();
	private Map<String, Object> _resultData = new HashMap<String, Object>();

	private boolean _commandStarted = false;

	private IPASAPIManager _apiMgr = null;

	private static Logger logger = null;

	/**
	 * @return a PASPlatform logger instance
	 */
	private static Logger getLogger()
	    {
		if (logger == null)
		    {
			logger = PlatformCorePlugin.getLogger( BasePASAPICommand.class );
		    }
		return logger;
	    }

	public BasePASAPICommand()
	    {
		// Default constructor
	    }

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr)
	    {
		// Only the parameters are replaced. The result data and the executed flag keep their
		// earlier values.
		_apiMgr = mgr;
		clearParamData();
		// If paramData is null, this throws after the old parameters have already been cleared.
		// The entries are copied, so later changes to the caller's map do not reach this one.
		_paramData.putAll( paramData );

		String cmd = "Initialising PASServer Command: " + getCommandNamespace() + "( ";
		Set<String> keys = paramData.keySet();
		boolean firstParam = true;
		for (String key : keys)
		    {
			if (!firstParam)
			    {
				cmd += ", ";
			    }
			// Keys follow the given map's iteration order, e.g. "Initialising PASServer Command:
			// ns( a=1, b=2 )".
			cmd += key + "=" + paramData.get( key );
			firstParam = false;
		    }
		cmd += " )";

		getLogger().log( UserActions.USER_ACTION, cmd );
		return true;
	    }

	@Override
	public void clearParamData()
	    {
		_paramData.clear();
	    }

	@Override
	public boolean hasCommandBeenExecuted()
	    {
		return _commandStarted;
	    }

	@Override
	public void setCommandExecuted(boolean val)
	    {
		_commandStarted = val;
	    }

	@Override
	public Map<String, Object> getTestResults()
	    {
		// This returns the live map, so callers can change the stored results.
		return _resultData;
	    }

	/**
	 * @return the ParamData map
	 * 
	 */
	public Map<String, Object> getParamData()
	    {
		// This returns the live map, not a copy.
		return _paramData;
	    }

	/**
	 * @return the PASAPIManager reference
	 */
	public IPASAPIManager getPASAPIManager()
	    {
		return _apiMgr;
	    }

	/**
	 * Build the project with each registered build system provider and update the project's
	 * build status, checksums, properties and markers.
	 * 
	 * @param project
	 *            to build
	 * @return the last build system provider used, or null if none was found
	 */
	public IBuildSystemProvider createRuntimeDocuments(final IPasProject project, String runtimeLoc, final boolean cleanBuild)
	    {

		Activator.getLogger().debug("BasePASAPICommand::createRuntimeDocuments() - Start.");

		/*
		 * Use buildsystemproviders to build..
		 */
		BuildSystemProviderModel buildSysProvider = null;
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null)
		    {
			IExtensionPoint extensionPoint = registry.getExtensionPoint( "com.dravera.pas.platform.logic.buildsystemprovider" );
			if (extensionPoint != null)
			    {
				
				// Every registered provider builds in turn until one fails, and each one overwrites
				// the project build status. The last provider created is returned. It is null if
				// there is no registry, no extension point or no configuration element.
				for( int i = 0; i < extensionPoint.getConfigurationElements().length; i++ )
				    {
					buildSysProvider = new BuildSystemProviderModel( extensionPoint.getConfigurationElements() [ i ] );

					/*
					 * Build with this provider. If the build was successful and the generated checksum differs, create a marker.
					 */

					IBuildSystemCallback cb =
					    	new IBuildSystemCallback()
					    	    {
								// This callback ignores task names, never reports a cancellation
								// and passes the cleanBuild flag through.
								@Override
								public void setCurrentBuildTaskName(String taskName)
								    {
								    }

								@Override
								public boolean isCleanBuild() {
									return cleanBuild;
								}

								@Override
								public boolean isBuildCancelled() {
									return false;
								}
	
					    	    };

					// The old checksum is read before the build, so the comparison is made against
					// the value from before the build.
					String oldFsProjectChecksum = project.getFsProjectChecksum();
					// 0 = building
					project.setLastBuildStatus( 0 );

					FSChecksums fsProjectChecksums = buildSysProvider.build(project, cb, runtimeLoc, cleanBuild);

					if (buildSysProvider.getBuildState() == IBuildSystemProvider.BuildState.Success)
					    {

						String newCheckSumForCompare = (fsProjectChecksums == null ? null : FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksum()));
						// Two nulls count as the same. A null new checksum against a stored one
						// counts as changed. Both sides are upper-case hex, matching the form
						// stored below.
						boolean checksumsAreSame = (newCheckSumForCompare == null ? (oldFsProjectChecksum == null) : newCheckSumForCompare.equals(oldFsProjectChecksum));

						if (!checksumsAreSame)
						    {
							// severity 1 = warning
							PlatformMarkerUtil.createAndReturnBuildResultsMarker(1, PASMessages.BuildResultsView_MESSAGE_FSCRCChanged, -1);
						    }

						// 1 = succeeded
						project.setLastBuildStatus(1);

						// A zeroed checksum leaves the cached project checksums as they were.
						if (fsProjectChecksums != null && !fsProjectChecksums.isZeroed())
						    {
							String fsChecksum = FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksum());
							String fsChecksumExcludingParameterValues = FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksumExcludingParameterValues());
							String fsChecksumParametersOnly = FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksumParametersOnly());

							// Update project cached FS CRC values
							project.setFsProjectChecksum(fsChecksum);
							project.setFsProjectChecksumExcludingParameterValues(fsChecksumExcludingParameterValues);
							project.setFsProjectChecksumParametersOnly(fsChecksumParametersOnly);
						    }

						// Set the last build time
						project.setProperty(IPasProject.Prop.LAST_BUILD_TIME, Long.toString(Instant.now().toEpochMilli()));

						// Record the generated binary timestamp
						long lastBuildBinaryFileGenerationTimeStamp = buildSysProvider.getBuildTime().getTime();
						project.setProperty(IPasProject.Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP, Long.toString(lastBuildBinaryFileGenerationTimeStamp));

						// clear build required flag
						project.setProperty(IPasProject.Prop.BUILD_REQUIRED, "N");

						// A non-empty licensed date gives the "re-licensed" marker. A missing or
						// empty date gives the "unlicensed" marker.
						String lastLicensedDate = project.getProperty(IPasProject.Prop.PROJ_LICENSED_DATE);
						// Update the project licence status marker (severity 0 = info)
						if( lastLicensedDate != null && lastLicensedDate.isEmpty() == false )
						    {
							PlatformMarkerUtil.createLicenceStatusMarker( project,
									0,
									PASMessages.BuildResultsView_MESSAGE_Project_ReLicenced );
						    }
						else
						    {							
							PlatformMarkerUtil.createLicenceStatusMarker( project,
									0,
									PASMessages.BuildResultsView_MESSAGE_Project_UnLicenced );
						    }
						
						String versionDownloadedFrom = project.getInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH);
						// This is set only when absent, so an existing value is kept.
						if (versionDownloadedFrom == null)
						    {
							project.setInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH, "PasPcIncluded");
						    }
					    }
					else
					    {

						// severity 2 = error
						PlatformMarkerUtil.createOverallBuildResultsMessage(2,
								PASMessages.BuildResultsView_MESSAGE_BuildFailed + " " + Utils.formatDate(new Date()));
						// 2 = failed
						project.setLastBuildStatus(2);
						break;
					    }
				    }
			    }
		    }

				
		Activator.getLogger().debug("BasePASAPICommand::createRuntimeDocuments() - Finish.");
				
		return buildSysProvider;
	    }

	/**
	 * Navigate to location of pilz.rt Delete contents of the ps directory
	 */
	public void cleanRuntimePSDirectory()
	    {
		Activator.getLogger().debug( "Start BasePASAPICommand :: cleanRuntimePSDirectory () method." );

		String pilzRtDir = RuntimeUtils.getPilzRtDir();

		// This throws before any file is touched.
		if( pilzRtDir == null )
		    {
			Activator.getLogger().debug( "PAS_downloadProject :: cleanRuntimePSDirectory - The Pilz_RT_Dir Property not is not set: Cannot clear runtime dir." );
			String msg = "The Pilz_RT_Dir Property not is not set: Cannot clear runtime dir.";
			throw new RuntimeException( msg );
		    }

		// For example, "/opt/rt" becomes "/opt/rt/ps". Only this subdirectory is cleaned.
		cleanDirectory( pilzRtDir + File.separator + "ps" );

		Activator.getLogger().debug( "End BasePASAPICommand :: cleanRuntimePSDirectory () method." );
	    }

	public void cleanDirectory(String directory)
	    {
		Activator.getLogger().debug( "Start BasePASAPICommand :: cleanDirectory () method." );

		File projectStoreDir = new File( directory );
		// A missing directory is not an error, and nothing is deleted.
		if( !projectStoreDir.exists() )
		    return;

		// The listing is taken again on every pass and the index counts down, so it stays in range
		// as entries disappear. Failed deletes are ignored. File.delete does not remove non-empty
		// subdirectories.
		for( int i = projectStoreDir.listFiles().length - 1; i >= 0 ; i-- )
		    {
			projectStoreDir.listFiles() [ i ].delete();
		    }

		Activator.getLogger().debug( "End BasePASAPICommand :: cleanDirectory () method." );
	    }

	/**
	 * Get the IMVariable
	 * @param nameSpaceString
	 * @return
	 */
	protected IMAbstractVariable getImVarFromNamespace(String nameSpaceString)
	    {
		// nameSpaceString is a concatenation of namespace, gap and MF variable name, eg, prj::project1.Declarations.DefaultGap.Var1 where project1.Declarations.DefaultGap is the namespace and Var1 is the MF variable.

		// We need to generate the Link for the MF variable from it. Look for the patter "prj::name.*"
		Pattern pattern = Pattern.compile("prj::(.*?)\\..*");
		// The lazy group stops at the first dot, so "prj::project1.Declarations.DefaultGap.Var1"
		// yields "project1".
		Matcher matcher = pattern.matcher(nameSpaceString);

		if (matcher.matches())
		    {
			String name = matcher.group(1);
			IPasProject
					project = PlatformLogicPlugin.getProjectManager().getProjectByName(name);
			// If no project has that name, or the resolved interface is not a variable, lookup
			// falls through to the active project. A null link returns null at once, with no
			// fallback.
			if (project != null)
			    {
				// Resolve the link and set value for the variable object
				LinkResolverService service = LinkResolverService.getInstance();

				Link link = service.getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.PASSERVER_TEST, nameSpaceString);

				if (link == null)
				    return null;

				IMInterface imInterface = service.resolve(project, link).getInterface();

				if (imInterface instanceof IMAbstractVariable)
				    {
					IMAbstractVariable imVar = (IMAbstractVariable) imInterface;
					return imVar;
				    }
			    }
		    }


		// Is link referring to a project object (eg, project name)?

		// Try using namespace as link to project variable.

		// Get active project from Project manager
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		// Convert namespace string to link
		Link link = LinkResolverService.getInstance().getLinkFromDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.PASSERVER_TEST, nameSpaceString);

		if (link == null)
		    return null;

		// resolve link and get IMvar
		LinkResult result = LinkResolverService.getInstance().resolve(pasProject, link);

		// A resolved interface that is not an IMAbstractVariable gives null.
		IMAbstractVariable abstractVariable = (result.getInterface() instanceof IMAbstractVariable) ? (IMAbstractVariable) result.getInterface() : null;
		return abstractVariable;
	    }


	/**
	 * Create success result
	 * @param message
	 * @return
	 */
	protected Map<String, Object> createPositiveResult(String message)
	    {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// The result is a Boolean under METHOD_RESULT_KEY and the message under
		// METHOD_MESSAGE_KEY.
		methodResult.put(METHOD_RESULT_KEY, true);
		methodResult.put(METHOD_MESSAGE_KEY, message);
		return methodResult;
	    }

	/**
	 * Create failure result 
	 * @param message
	 * @return
	 */
	protected Map<String, Object> createNegativeResult(String message)
	    {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put(METHOD_RESULT_KEY, false);
		methodResult.put(METHOD_MESSAGE_KEY, message);
		return methodResult;
	    }

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
	    {
		// These defaults return an immutable empty map, so callers must not add to it.
		return Collections.emptyMap();
	    }

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)
	    {
		return Collections.emptyMap();
	    }

	@Override
	public Map<String, Object> startCommand()
	    {
		return Collections.emptyMap();
	    }

    }
