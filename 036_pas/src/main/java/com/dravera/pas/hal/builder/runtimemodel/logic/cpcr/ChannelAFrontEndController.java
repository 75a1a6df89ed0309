package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.CompilerSrcDumper;
import com.dravera.pas.hal.builder.runtimemodel.logic.FrontendOutputAggregator;
import com.dravera.pas.hal.builder.runtimemodel.logic.UdpTaskConfiguration;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches.ChannelAFrontEndCache;
import com.dravera.pas.hal.builder.runtimemodel.logic.libadapter.LibraryAdapter;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildType;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.frontend.interfaces.ICompiler;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.generators.IRuntimeConfigurationGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The <code>ChannelAFrontEndController</code> class provides functionality to compile the
 * channel A frontend specific source/input data.
 * 
 */
public class ChannelAFrontEndController
{
	/**
	 * Compiles the channel A frontend output of one resource independent of a previous compiler cache.
	 * 
	 * @param project the project
	 * @param chaSources the input sources
	 * @param diagDocs the diagnosis source
	 * @param pseudoPous the pseudo pous
	 * @param configurationDoc the system configuration source
	 * @param resource the PLC resource to compile the data
	 * @param platformCrc the platform crc
	 * @param configuration the <code>UdpTaskConfiguration</code> for the UDP service.
	 * 
	 * @return the runtime generator output
	 */
	public IRuntimeConfigGeneratorOutput compile(Project project, Collection<ISourceDocument> chaSources, Collection<ISourceDocument> diagDocs, Collection<ISourceDocument> pseudoPous, ISourceDocument configurationDoc, PLCResource resource, String platformCrc , IUdpTaskConfiguration configuration)
	{
		// The key has the same device id + "+" + SSP name form as the backend cache.
		String resourceString = resource.getDevice().getID() + "+" + resource.getResourceSSPName();
		// The entry is removed first, so a failed generation leaves no stale output cached.
		ChannelAFrontEndCache.getInstance(project).removeResource(resourceString);
		
		// The target device comes from the resource's own order number and release cycle.
		ETargetDevice targetDevice = CpcrUtils.getTargetDevice(resource.getDevice().getOrderNumber(), resource.getDevice().getReleaseCycleNumber());
		IFrontendFactory frontendFactory = CpcrUtils.getFrontendFactory(targetDevice);

		// create the frontend runtime configuration generator and compile the
		// channel A sources
		IRuntimeConfigurationGenerator compiler = frontendFactory.createRuntimeConfigurationGenerator(CompilerID.COMP1);
		
		// The sources are dumped before generation, so they are written even if generation fails.
		CompilerSrcDumper dumper = new CompilerSrcDumper();
		dumper.dumpResourceSrcs(resource.getDevice().getName(), resource.getResourceSSPName(), EChannelIDs.CHANNEL_A.toString(), chaSources, diagDocs, pseudoPous, configurationDoc, project.getName());
		
		// The AST controller is set statically and applies to every LibraryAdapter, not just the
		// one created below.
		LibraryAdapter.setAstCntrl (AstControllerFactory.getInstance ().getAstController(project));
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		final LibraryAdapter libAdapter = new LibraryAdapter(pasProject);
		IRuntimeConfigGeneratorOutput frontendOutput = compiler.generate(EChannelIDs.CHANNEL_A, configurationDoc, pseudoPous, chaSources, diagDocs, configuration, libAdapter);
		
		// Output is cached only on full builds.
		if (BuildManager.getBuildType() == BuildType.Full)
		{
			// It is stored with platformCrc, the only value compileIfChanged checks.
			FrontEndOutput internalFrontendOutput = new FrontEndOutput(frontendOutput, platformCrc);
			ChannelAFrontEndCache.getInstance(project).addResource(resourceString, internalFrontendOutput);
		}
		
		return frontendOutput;
	}

	/**
	 * Compiles the channel A frontend output of one resource if needed.
	 * 
	 * @param project the project
	 * @param chaSources the input sources
	 * @param diagDocs the diagnosis source
	 * @param pseudoPous the pseudo pous
	 * @param configurationDoc the system configuration source
	 * @param resource the PLC resource to compile the data
	 * @param platformCrc the platform crc
	 * @param configuration the <code>UdpTaskConfiguration</code> for the UDP service.
	 * 
	 * @return the runtime generator output
	 */
	public IRuntimeConfigGeneratorOutput compileIfChanged(Project project, Collection<ISourceDocument> chaSources, Collection<ISourceDocument> diagDocs, Collection<ISourceDocument> pseudoPous, ISourceDocument configurationDoc, PLCResource resource, String platformCrc , UdpTaskConfiguration configuration)
	{
		String resourceString = resource.getDevice().getID() + "+" + resource.getResourceSSPName();

		FrontEndOutput internalCompilerOutput = ChannelAFrontEndCache.getInstance(project).getResource(resourceString);

		// Only the crc is compared here. Unlike the backend cache, the device type is not checked.
		if (internalCompilerOutput != null && internalCompilerOutput.getCrc().equals(platformCrc))
		{
			IRuntimeConfigGeneratorOutput compilerOutput = internalCompilerOutput.getBinaries();
			// If the cached output is null, it is regenerated by compile.
			if (compilerOutput != null) return compilerOutput;
		}

		return compile(project, chaSources, diagDocs, pseudoPous, configurationDoc, resource, platformCrc, configuration);

	}
	
	
	/**
	 * The results are returned by appending to frontendOutputs and problems. Nothing is cached and
	 * nothing is returned.
	 */
	public void onlineChangeCompile(Project project, Collection<ISourceDocument> chaSources, String platformCrc , Collection<IFrontendOutput> frontendOutputs, Collection<IProblem> problems,  PLCResource resource)
	{
		String orderNumber = resource.getDevice().getOrderNumber();
		int releaseCycleNumber = resource.getDevice().getReleaseCycleNumber();
		
		ETargetDevice targetDevice = CpcrUtils.getTargetDevice(orderNumber, releaseCycleNumber); // compiled EDRC device type
		IFrontendFactory frontendFactory = CpcrUtils.getFrontendFactory(targetDevice);

		// create the frontend compiler and compile the channel A sources
		ICompiler compiler = frontendFactory.createFrontend(CompilerID.COMP1);

		System.getProperties().list(System.out);
		
		// Online change dumps only the channel A sources.
		CompilerSrcDumper dumper = new CompilerSrcDumper();
		dumper.onlineChangeDumpResourceSrcs(resource.getDevice().getName(), resource.getResourceSSPName(), EChannelIDs.CHANNEL_A.toString(), chaSources, project.getName());
		
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		final LibraryAdapter libAdapter = new LibraryAdapter(pasProject);
		LibraryAdapter.setAstCntrl (AstControllerFactory.getInstance ().getAstController(project));

		// Online change compiles with no pseudo POUs, no diag docs and a new default UDP task
		// configuration.
		List<ISourceDocument> pseudoPous = new ArrayList<ISourceDocument>();
		List<ISourceDocument> diagDocs = new ArrayList<ISourceDocument>();
		UdpTaskConfiguration udpTaskConfiguration = new UdpTaskConfiguration();
		
		// Both the configuration document and the frontend input data are passed as null.
		final ICompilerOutput channelAOutput = compiler.compile(EChannelIDs.CHANNEL_A, null, pseudoPous, chaSources, diagDocs, udpTaskConfiguration, libAdapter, null, targetDevice, releaseCycleNumber);
		final List<IFrontendOutput> aggregatedFrontendOutputs = FrontendOutputAggregator.getFrontendOutputs(channelAOutput);
		frontendOutputs.addAll(aggregatedFrontendOutputs);
		// Compiler errors are appended to problems and are not thrown.
		problems.addAll(channelAOutput.getErrors());
	}
}
