/*
 * Compiles channel B of a deployed PLC resource in two stages, a frontend compile followed by a
 * backend compile. It keeps the backend result in a per-project cache keyed by device ID plus
 * resource name. compileIfChanged returns the cached result when the salt and device type match,
 * and otherwise calls compile. compile consumes the resource's compiler input, using its first
 * generator output and then clearing it, so the input must be set again before each compile.
 * onlineChangeCompile runs only the backend on frontend outputs the caller supplies and touches no
 * cache.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.pas.hal.builder.runtimemodel.logic.BuilderUtility;
import com.dravera.pas.hal.builder.runtimemodel.logic.CompilerInput;
import com.dravera.pas.hal.builder.runtimemodel.logic.FrontendOutputAggregator;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches.ChannelBBackEndCache;
import com.dravera.pas.hal.builder.runtimemodel.logic.libadapter.LibraryAdapter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalRuntimeEntityImpl;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.ssp.compiler.backend.interfaces.IBackendControllerFactory;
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

public class ChannelBBackEndController {
	
    public IBackendOutput compile(Project p, HalRuntimeEntityImpl deployedPLCResource, 
    		ETargetDevice deviceType, String postFileSuffix, String salt, int releaseCycleNo, String orderNumber) throws CompilerException{
		// The cache key joins device ID and resource name with "+"; device "D1" and resource "R"
		// give "D1+R". It must match the key built in compileIfChanged.
		String resourceId = deployedPLCResource.getResource().getDevice().getID()+"+"+deployedPLCResource.getResource().getResourceSSPName();
		// The old entry is dropped first, so a failed compile or a non-full build leaves no stale
		// output for this resource.
		ChannelBBackEndCache. getInstance(p).removeResource(resourceId);
		CompilerInput compilerInput = (CompilerInput) deployedPLCResource.getCompilerInput();
		// Only the first generator output is used; an empty collection makes iterator().next()
		// throw NoSuchElementException.
		IRuntimeConfigGeneratorOutput compilerOutput = compilerInput.getGeneratorOutputs().iterator().next();
		
		compilerInput.getGeneratorOutputs().remove(compilerOutput);			//Remove only that particular generator output instance
		
		// The target device comes from the order number and release cycle and only picks the
		// factories. The deviceType parameter picks the backend type and is stored with the cache
		// entry.
		ETargetDevice targetDevice = CpcrUtils.getTargetDevice(orderNumber, releaseCycleNo);
		IFrontendFactory iFrontendFactory = CpcrUtils.getFrontendFactory(targetDevice);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(p);
		LibraryAdapter lb = new LibraryAdapter(pasProject);
		ICompiler iCompilerFrontend = iFrontendFactory.createFrontend(CompilerID.COMP2);
		// Channel B uses its own configuration and sources, plus the frontend input data carried
		// by the generator output taken above.
		ICompilerOutput compilerOutputB = iCompilerFrontend.compile(EChannelIDs.CHANNEL_B, compilerInput.getConfigurationChB(), compilerInput.getPseudoPous(), compilerInput.getSourceDocs().getChBSources(), null, compilerInput.getUdpTaskConfig(), lb, compilerOutput.getFrontendInputData(),deviceType, releaseCycleNo);
		// The input is cleared here, so another compile of this resource needs a new compiler
		// input first; otherwise the getter call on the null input throws.
		deployedPLCResource.setCompilerInput(null);
		ArrayList arrayList = new ArrayList<>();
		// The HAL source objects are gathered in all cases but used only when the frontend
		// produced an LNS configuration; the tree is then filtered to the objects with READ
		// protection.
		BuilderUtility.getHalSourceObjects(arrayList, p);
		if (compilerOutputB.getLnsConfiguration() != null)
			BuilderUtility.filterLnsTree(p, compilerOutputB , BuilderUtility.getPousByProtection(arrayList, ProtectionStatus.READ)); //readable objects
		
		// The generator output and the channel B frontend output go to the backend together.
		List<IFrontendOutput> frontendOutputs = FrontendOutputAggregator.getFrontendOutputs(compilerOutput, compilerOutputB);
		IBackendControllerFactory backFactory = CpcrUtils.getBackendFactory(targetDevice);
        IBackendOutput backendOutPut = backFactory.createBackendController(CompilerID.COMP2).compile(CpcrUtils.getBackendType(deviceType, EChannelIDs.CHANNEL_B), postFileSuffix, frontendOutputs);
        
        if(BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Full)	//cache if only full build
        {
			// The entry stores salt and deviceType, which are exactly the two values
			// compileIfChanged checks for a cache hit.
			BackEndOutput output = new BackEndOutput(backendOutPut, salt, deviceType);
			ChannelBBackEndCache.getInstance(p).addResource(resourceId, output);
        }
        
        return backendOutPut;
	}
    
	public IBackendOutput compileIfChanged(Project p, HalRuntimeEntityImpl deployedPLCResource, 
			ETargetDevice deviceType, String postFileSuffix, String salt, int releaseCycleNo, String orderNo) throws CompilerException{
		//cache the compiler output to pass it if there are no changes in resource 
		String resourceId  = deployedPLCResource.getResource().getDevice().getID()+"+"+deployedPLCResource.getResource().getResourceSSPName();
		BackEndOutput backEndOutput = ChannelBBackEndCache.getInstance(p).getResource(resourceId);
		
		// A hit needs an entry with the same salt and the same device type. If the stored binaries
		// come back null, it falls through to a full compile.
		if(backEndOutput != null && 
		   backEndOutput.getCrc().equals(salt) && 
		   backEndOutput.getTargetDeviceType().equals(deviceType))
		{
			IBackendOutput dr = backEndOutput.getBinaries();
			if(dr != null){
				return dr;
			}
		}
		return compile(p, deployedPLCResource, deviceType, postFileSuffix, salt, releaseCycleNo, orderNo);
	}  
    
	/**
	 * This method generates the corresponding backend output for online change.
	 */
	public IBackendOutput onlineChangeCompile(ETargetDevice deviceType, Collection<IFrontendOutput> frontendRes, String postFileSuffix, int releaseCycleNum) throws CompilerException  {
		// deviceType goes straight to both the factory and the backend-type lookup, with no
		// order-number mapping and no caching.
		IBackendControllerFactory backFactory = CpcrUtils.getBackendFactory(deviceType);
		IBackendOutput results =  backFactory.createBackendController(CompilerID.COMP2).compile(CpcrUtils.getBackendType(deviceType, EChannelIDs.CHANNEL_B), postFileSuffix, frontendRes);	
		return results;
        
	}
	
}
