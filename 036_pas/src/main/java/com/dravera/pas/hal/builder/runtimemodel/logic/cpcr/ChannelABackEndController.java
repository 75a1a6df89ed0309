package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.pas.hal.builder.runtimemodel.logic.BuilderUtility;
import com.dravera.pas.hal.builder.runtimemodel.logic.CompilerInput;
import com.dravera.pas.hal.builder.runtimemodel.logic.CompilerOutput;
import com.dravera.pas.hal.builder.runtimemodel.logic.FrontendOutputAggregator;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches.ChannelABackEndCache;
import com.dravera.pas.hal.builder.runtimemodel.logic.libadapter.LibraryAdapter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalRuntimeEntityImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildType;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.common.errors.CompilerException;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.frontend.interfaces.ICompiler;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The <code>ChannelABackEndController</code> class provides the functionality
 * to generate binaries for channel A for a resource.
 * 
 */
public class ChannelABackEndController
{
	/**
	 * Compiles the channel A frontend output of one resource independent of a previous compiler cache.
	 * 
	 * @param project the project
	 * @param resource The resource which should compile the frontend output
	 * @param device the compiled device type
	 * @param outputFileNameBase the output file name base for compiler message files
	 * @param platformCrc the platform crc
	 * @param releaseCycleNumber the release cycle number, needed to determine the target device
	 * @param orderNumber the order number, needed to determine the target device
	 * 
	 * @return the compiler backend output
	 * @throws CompilerException if any exception occurs during compilation, compiler exception is thrown.
	 */
	public IBackendOutput compile(Project project, HalRuntimeEntityImpl resource, ETargetDevice device, String outputFileNameBase, String platformCrc, int releaseCycleNumber, String orderNumber) throws CompilerException
	{
		// This cache key has the form device id + "+" + SSP name; for example, device "D1" and
		// resource "R1" give "D1+R1".
		String resourceString = resource.getResource().getDevice().getID() + "+" + resource.getResource().getResourceSSPName();
		// The old cache entry is removed before compiling, so a failed compile leaves no stale
		// binaries for this resource.
		ChannelABackEndCache.getInstance(project).removeResource(resourceString);
		
		// hold compiler input
		final CompilerInput compilerInput = (CompilerInput) resource.getCompilerInput();

		// hold the frontend output
		final IRuntimeConfigGeneratorOutput frontendOutput = compilerInput.getGeneratorOutputs().iterator().next();
		// The first generator output is taken and then removed from the input. If the collection
		// is empty, next() throws NoSuchElementException.
		compilerInput.getGeneratorOutputs().remove(frontendOutput);
		
		
		// The target device derived here chooses the factories. The device parameter is what is
		// handed to the compilers.
		ETargetDevice targetDevice = CpcrUtils.getTargetDevice(orderNumber, releaseCycleNumber);
		
		IFrontendFactory frontendFactory = CpcrUtils.getFrontendFactory(targetDevice);

		// create the frontend compiler and compile the channel A sources
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		final LibraryAdapter libAdapter = new LibraryAdapter(pasProject);
		// A frontend compiler is created here, separate from the runtime configuration generator
		// used in ChannelAFrontEndController.
		ICompiler compiler = frontendFactory.createFrontend(CompilerID.COMP1);
		final ICompilerOutput channelAOutput = compiler.compile(
																EChannelIDs.CHANNEL_A, 
																compilerInput.getConfigurationChA(), 
																compilerInput.getPseudoPous(), 
																compilerInput.getSourceDocs().getChASources(),
																compilerInput.getDiagDocs(), 
																compilerInput.getUdpTaskConfig(), 
																libAdapter, 
																frontendOutput.getFrontendInputData(), 
																device, 
																releaseCycleNumber);
		
		// The inputs are released only after compile has used them. ST resources drop the whole
		// compiler input; other resources clear only the channel A sources and the diag docs.
		if (resource.getSystemEntityType() == SystemEntityType.ST)
		{
			// try to free some memory
			resource.setCompilerInput(null);
		}
		else
		{
			// clear used input
			
			
			// try to free some memory
			compilerInput.getSourceDocs().getChASources().clear();
			compilerInput.getDiagDocs().clear();
			
		}

		// This collects the HAL source objects. The POUs with READ protection among them are used
		// to filter the LNS tree.
		ArrayList halObjects = new ArrayList();
		BuilderUtility.getHalSourceObjects(halObjects, project);
		
		// filter the LNS tree output
		if (channelAOutput.getLnsConfiguration() != null)
		{
			// Filtering happens only when the output has an LNS configuration.
			BuilderUtility.filterLnsTree(project, channelAOutput, BuilderUtility.getPousByProtection(halObjects, ProtectionStatus.READ));
		}

		// generate backend code
		final List<IFrontendOutput> frontendOutputs = FrontendOutputAggregator.getFrontendOutputs(frontendOutput, channelAOutput);
		// The release cycle used here is taken from the resource's device, not from the
		// releaseCycleNumber parameter.
		IBackendOutput backEndOutput = CpcrUtils.getBackendFactory(targetDevice).createBackendController(CompilerID.COMP1)
				.compile(CpcrUtils.getBackendType(device, EChannelIDs.CHANNEL_A), outputFileNameBase, frontendOutputs);
		
		
		// The result is cached only on full builds. On other builds the entry removed above stays
		// absent.
		if (BuildManager.getBuildType() == BuildType.Full)
		{
			// It is stored with platformCrc and device, the two values compileIfChanged checks.
			BackEndOutput internalBackEndOutput = new BackEndOutput(backEndOutput, platformCrc, device);
			ChannelABackEndCache.getInstance(project).addResource(resourceString, internalBackEndOutput);
		}
		
		// This is set on both paths, cached and uncached.
		resource.setCompilerOutput(new CompilerOutput(backEndOutput));
		
		return backEndOutput;
	}
	
	/**
	 * Compiles the channel A frontend output of one resource if needed. 
	 * 
	 * @param project the project
	 * @param resource The resource which should compile the frontend output
	 * @param device the compiled device type
	 * @param outputFileNameBase the output file name base for compiler message files
	 * @param platformCrc the platform crc
	 * @param releaseCycleNumber the release cycle number, needed to determine the target device
	 * @param orderNumber the order number, needed to determine the target device
	 * 
	 * @return the compiler backend output
	 * @throws CompilerException if any exception occurs during compilation, compiler exception is thrown.
	 */
	public IBackendOutput compileIfChanged(Project project, HalRuntimeEntityImpl resource, ETargetDevice device, String outputFileNameBase, String platformCrc, int releaseCycleNumber, String orderNumber) throws CompilerException
	{
		String resourceString = resource.getResource().getDevice().getID() + "+" + resource.getResource().getResourceSSPName();
		// The key has to match the format used in compile.
		BackEndOutput internalCompilerOutput = ChannelABackEndCache.getInstance(project).getResource(resourceString);
		

		// The cache is reused only when both the crc and the device type match.
		if (internalCompilerOutput != null && 
				internalCompilerOutput.getCrc().equals(platformCrc) &&
				internalCompilerOutput.getTargetDeviceType().equals(device))
		{
			IBackendOutput compilerOutput = internalCompilerOutput.getBinaries();
			// If decompression yields null, the resource falls through to a full compile.
			if (compilerOutput != null)
			{
				resource.setCompilerOutput(new CompilerOutput(compilerOutput));
				return compilerOutput;
			}
		}

		// compile removes the cache entry and, on full builds, writes a new one.
		return compile(project, resource, device, outputFileNameBase, platformCrc, releaseCycleNumber, orderNumber);
	}
	

	/**
	 * Online change bypasses the cache and does not set the compiler output on a resource.
	 */
	public IBackendOutput onlineChangeCompile(ETargetDevice targetDevice, Collection<IFrontendOutput> frontendOutputs, String fileNameBase, int releaseCycleNumber) throws CompilerException
	{
		IBackendOutput backEndOutput = CpcrUtils.getBackendFactory(targetDevice).createBackendController(CompilerID.COMP1)
				.compile(CpcrUtils.getBackendType(targetDevice, EChannelIDs.CHANNEL_A), fileNameBase, frontendOutputs);
		return backEndOutput;
	}
}
