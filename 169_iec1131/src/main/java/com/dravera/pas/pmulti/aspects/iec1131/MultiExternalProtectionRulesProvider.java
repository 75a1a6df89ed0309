package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.iec1131.logic.protection.IExternalProtectionRules;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the external protection rules for multi.
 *
 */
public class MultiExternalProtectionRulesProvider implements
		IExternalProtectionRules {

	@Override
	public boolean canPerformProtection(List<String> dep)
	{
		List<String> fbUsedNames = new ArrayList<String>();
		
		// the rule is: if depending PoU's contain function blocks
		// that are used in the current multi model, the PoU's cannot be protected
		
		// Fetch all aspect block types
		AspectBlockTypesContainer cont = MultiModelUtils.getAspectBlockTypesContainer();
		for(PBaseObject child : cont.getChildren())
		{
			AspectBlockType type = (AspectBlockType) child;
			fbUsedNames.add(type.getName().toUpperCase());
		}
		
		
		for(String depName : dep)
		{
			// Block type names were stored upper-cased while dependency names are compared as
			// given, so a dependency matches only when it is already upper case.
			if(fbUsedNames.contains(depName))
			{
				return false;
			}
		}
				
		// Also reached for an empty dependency list or a container without block types.
		return true;
	}

}
