package com.dravera.pas.iec1131.debug.logic.licensing;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;
import com.dravera.pas.services.core.logic.interfaces.IFeatureInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * This Class is used to extend the IFeatureInfo API.The extended class is used
 * to determine the features used in the active project. This information may be
 * used to provide licensing to certain PAS functionalities.
 * 
 * 
 */
public class LicensingFeatures extends AbstractProvider implements
		IFeatureInfo {
	
	/**
	 * Constant expressing an editor feature. 
	 */
	private final String EDITOR = "Editor";
	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.AbstractProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides(IOperation operation) {
		// Only IFeatureInfo operations are served by this provider; every other operation type is
		// refused.
		if (!(operation instanceof IFeatureInfo)) {
			return false;
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.services.core.logic.interfaces.IFeatureInfo#getFeaturesUsed()
	 */
	public List<FeatureInfo> getFeaturesUsed() {
		List<FeatureInfo> features = getListOf1131Features();
		return features;
	}

	/**
	 * Method used to get a list of 1131 languages used.
	 * 
	 * @return list of languages used.
	 */
	public List<FeatureInfo> getListOf1131Features() {
		List<FeatureInfo> featureList = new ArrayList<FeatureInfo>();
		Collection<RuntimeProgram> blocks = LicensingUtils
				.getDeployedRuntimePrograms();
		for (RuntimeProgram block : blocks) {
			// Only deployed units whose type is a Program count; any other type reference adds no
			// feature.
			if (block.getTypeRef() instanceof Program) {
				Program program = (Program) block.getTypeRef();
				String programLanguage = program.getLanguage().getName();
				FeatureInfo featureUsed = new FeatureInfo();

				// The feature name is the language name plus " Editor", so a language named ST
				// yields "ST Editor".
				featureUsed.setName(programLanguage + " " + EDITOR);
				boolean toBeAdded = true;

				// Features are deduplicated by name with a linear scan, so each language appears
				// once. The list keeps the order in which languages were first seen.
				for (FeatureInfo listElement : featureList) {
					if (listElement.getName().equals(featureUsed.getName())) {
						toBeAdded = false;
						break;
					}
				}
				if (toBeAdded) {
					featureList.add(featureUsed);
				}
			}
		}
		return featureList;
	}

	/**
	 * Method to get a list of RT instances from the root tree node.
	 * 
	 * @param instanceTreeRoot
	 * @return List<RuntimeProgram> of the runtime programs found.
	 */
	@SuppressWarnings("unused")
	private List<RuntimeProgram> filter(
			IPlatformInstanceTreeNode instanceTreeRoot) {
		List<RuntimeProgram> blocks = new ArrayList<RuntimeProgram>();
		for (IPlatformInstanceTreeNode child : instanceTreeRoot.getChildren()) {
			if (child.getNode() instanceof RuntimeProgram) {
				blocks.add((RuntimeProgram) child.getNode());
				continue;
			}
			if (child.getChildren().isEmpty()) {
				continue;
			} else {
				blocks.addAll(filter(child));
			}
		}
		return blocks;
	}
}
