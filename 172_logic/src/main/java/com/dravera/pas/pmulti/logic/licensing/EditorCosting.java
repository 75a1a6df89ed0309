/*
 * Reports which licensable features the active project uses. It adds the multi editor label when
 * the project is multi deployed, then asks the IEC 61131 facade for the features of each distinct
 * POU linked by a deployed aspect block. The provider framework uses provides to pick this class
 * for IFeatureInfo operations, and getFeaturesUsed just returns the result of
 * getListOfMultiFeatures.
 */
package com.dravera.pas.pmulti.logic.licensing;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.platform.cost.logic.internal.resources.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.utils.PMultiDeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;
import com.dravera.pas.services.core.logic.interfaces.IFeatureInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * FeatureInfo for the logic layer is the class implementing the FeatureInfo
 * interface in the logic layer.
 * 
 */
public class EditorCosting extends AbstractProvider implements IFeatureInfo {

	@Override
	public boolean provides(IOperation operation) {
		// Accepts any operation that is itself an IFeatureInfo, without looking at the project,
		// and declines every other operation type.
		if (operation instanceof IFeatureInfo) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the features used by the active project.
	 * 
	 * @return featureList
	 */
	@Override
	public List<FeatureInfo> getFeaturesUsed() {
		List<FeatureInfo> features = getListOfMultiFeatures();
		return features;
	}

	public List<FeatureInfo> getListOfMultiFeatures() {
		List<FeatureInfo> featureList = new ArrayList<FeatureInfo>();

		// The project is looked up on each call, so the result follows whichever project is active
		// at that moment. Both checks below use this same project.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if(DeploymentUtils.isMultiDeployed(pasProject) ){
			FeatureInfo feature = new FeatureInfo();
			feature.setName(Messages.PAS_Multi_Editor_LABEL);
			featureList.add(feature);
		}
		
		//Get featureList from IEC 61131 
		List<TBlockInstance> blockInstances = PMultiDeploymentUtils.getDeployedBlockInstances(pasProject);
		
		List<Link> linksTo1131 = new ArrayList<>();
		
		// Only aspect blocks contribute links. The contains check drops repeats as judged by Link
		// equality, so two instances sharing one POU link send it once: instances A and B that
		// both link P give a list holding just P.
		for(TBlockInstance blockInstance : blockInstances){
			if(blockInstance.getAbstractBlock() instanceof AspectBlock){
				Link l = ((AspectBlock) blockInstance.getAbstractBlock()).getPouLink();
				if(!(linksTo1131.contains(l))){
					linksTo1131.add(l);
				}
			}
		}
		// With no deployed aspect blocks the facade is never called, and the result holds at most
		// the editor label feature.
		if(!linksTo1131.isEmpty()){
			featureList.addAll(IEC1131MultiFacade.getInstance(pasProject).getFeatureListFrom1131(pasProject, linksTo1131));
		}
		return featureList;
	}
}
