/*
 * Runs the channel B frontend step, the runtime configuration generation, for a deployed PLC
 * resource, and caches the result per project under the key device ID plus "+" plus resource name.
 * compileIfChanged returns the cached output when the stored CRC equals the given one, and
 * otherwise calls compile, which regenerates and stores a new entry only on full builds.
 * onlineChangeCompile compiles only the given sources with the frontend compiler. It adds the
 * outputs and errors to collections the caller passes in, and touches no cache.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.CompilerSrcDumper;
import com.dravera.pas.hal.builder.runtimemodel.logic.FrontendOutputAggregator;
import com.dravera.pas.hal.builder.runtimemodel.logic.UdpTaskConfiguration;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches.ChannelBFrontEndCache;
import com.dravera.pas.hal.builder.runtimemodel.logic.libadapter.LibraryAdapter;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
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

import java.util.ArrayList;
import java.util.Collection;

public class ChannelBFrontEndController {
	
	public IRuntimeConfigGeneratorOutput compile(Project project1, Collection<ISourceDocument> source, Collection<ISourceDocument> pseudoPous, Collection<ISourceDocument> libs, ISourceDocument mainSrcDoc, PLCResource deployedResource,
			String salt, UdpTaskConfiguration udpTaskConfig) {
		String resourceId  = deployedResource.getDevice().getID()+"+"+deployedResource.getResourceSSPName();
		
		// The stale entry is removed before generating, so a failure or a non-full build leaves
		// nothing outdated cached for this key.
		ChannelBFrontEndCache.getInstance(project1).removeResource(resourceId);
		
		String orderNumber = deployedResource.getDevice().getOrderNumber();
		int releaseCycleNo = deployedResource.getDevice().getReleaseCycleNumber();

		// The target device is looked up from the device's order number and release cycle; it
		// falls back to CPU1_0 when the lookup gives nothing usable.
		ETargetDevice targetDevice = CpcrUtils.getTargetDevice(orderNumber, releaseCycleNo);
        IFrontendFactory iFrontendFactory = CpcrUtils.getFrontendFactory(targetDevice);
        IRuntimeConfigurationGenerator iRuntimeConfigurationGenerator = iFrontendFactory.createRuntimeConfigurationGenerator(CompilerID.COMP2);
		// All inputs for this resource and channel are dumped before generation starts, so the
		// dump exists even if generation throws.
		new CompilerSrcDumper().dumpResourceSrcs(deployedResource.getDevice().getName(), deployedResource.getResourceSSPName(), EChannelIDs.CHANNEL_B.toString(), source, pseudoPous, libs, mainSrcDoc, project1.getName());
		// The AST controller is set statically before the adapter is built and used. It therefore
		// points at this project's controller for the generation that follows.
		LibraryAdapter.setAstCntrl(AstControllerFactory.getInstance().getAstController(project1));
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project1);
		LibraryAdapter lb = new LibraryAdapter(pasProject);
		IRuntimeConfigGeneratorOutput compilerOutput = iRuntimeConfigurationGenerator.generate(EChannelIDs.CHANNEL_B,  mainSrcDoc, libs, source, pseudoPous, udpTaskConfig, lb);
		// Only full builds are cached, and the entry stores salt as its CRC for the later
		// comparison.
		if(BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Full)	//cache if only full build
		{
			FrontEndOutput output = new FrontEndOutput(compilerOutput, salt);
			ChannelBFrontEndCache.getInstance(project1).addResource(resourceId, output);
		}
		return compilerOutput;

	}
	
	public IRuntimeConfigGeneratorOutput compileIfChanged(Project project1, Collection<ISourceDocument> source, Collection<ISourceDocument> pseudoPous, Collection<ISourceDocument> libs, ISourceDocument mainSrcDoc, PLCResource deployedResource, String crc, UdpTaskConfiguration udpTaskConfig){
		
		//cache the compiler output to pass it if there are no changes in resource 
		String resourceId  = deployedResource.getDevice().getID()+"+"+deployedResource.getResourceSSPName();
		FrontEndOutput  frontEndOutput = ChannelBFrontEndCache.getInstance(project1).getResource(resourceId);
		
		// Unlike the backend cache, this hit test checks only the CRC and not the device type. A
		// null decompressed output falls through to a recompile.
		if(frontEndOutput != null && 
		   frontEndOutput.getCrc().equals(crc))
		{
			IRuntimeConfigGeneratorOutput dr = frontEndOutput.getBinaries();
			if(dr != null){
				return dr;
			}
		}
		// The crc argument becomes compile's salt, so the new entry stores the same value that is
		// compared here.
		return compile(project1, source, pseudoPous, libs, mainSrcDoc, deployedResource, crc, udpTaskConfig);
	}
	
	
	/**
	 * This method compiles the online change plc code and returns a collection of frontend outputs.
	 */
	public void onlineChangeCompile(Project project, Collection<ISourceDocument> sources, String salt, Collection<IFrontendOutput> frontendRes, Collection<IProblem> problems, PLCResource plcResource) {
		
		String orderNumber = plcResource.getDevice().getOrderNumber();
		int releaseCycleNo = plcResource.getDevice().getReleaseCycleNumber();
		
		ETargetDevice targetDevice = CpcrUtils.getTargetDevice(orderNumber, releaseCycleNo);
		IFrontendFactory iFrontendFactory = CpcrUtils.getFrontendFactory(targetDevice); 

		ICompiler iFrontend = iFrontendFactory.createFrontend(CompilerID.COMP2);
        new CompilerSrcDumper().onlineChangeDumpResourceSrcs(plcResource.getDevice().getName(),plcResource.getResourceSSPName(), 
        		EChannelIDs.CHANNEL_B.toString(), sources, project.getName());
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		LibraryAdapter lb = new LibraryAdapter(pasProject);
		LibraryAdapter.setAstCntrl(AstControllerFactory.getInstance().getAstController(project));
		// Online change compiles only the given sources. Pseudo POUs and libraries are empty, the
		// UDP task configuration is fresh, and the configuration and frontend input data are null.
		ArrayList<ISourceDocument> pseudoPous = new ArrayList<>();
		ArrayList<ISourceDocument> libs  = new ArrayList<>();	
		UdpTaskConfiguration udpTask = new UdpTaskConfiguration();
		
		ICompilerOutput result = iFrontend.compile(EChannelIDs.CHANNEL_B, null, pseudoPous, sources, libs, udpTask , lb, null, targetDevice, releaseCycleNo);
		Collection<IFrontendOutput> frontendOutputs = FrontendOutputAggregator.getFrontendOutputs(result);
		// Results come back through the caller's collections rather than a return value, and the
		// frontend errors are appended to problems.
		frontendRes.addAll(frontendOutputs);  
		problems.addAll(result.getErrors());  
		
	}
}
