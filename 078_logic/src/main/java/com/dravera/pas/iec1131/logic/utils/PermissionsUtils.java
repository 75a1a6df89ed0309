package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * This class gives the possibility to define the actions
 * 
 */
public class PermissionsUtils
{
	/**
	 * This method defines how the View views and models accept and
	 * block the actions
	 */
	public static boolean canDo(POU pou,
			FeatureEnumeration theFeature)
	{
		// Anything that is not a Program is allowed every feature.
		if (pou instanceof Program)
		{

			Program programPOU = (Program) pou;

			// A Program must carry a protection property with a status; if either is null, this
			// throws NullPointerException.
			ProtectionStatus status = programPOU.getPouProtectionProperty()
					.getProtectionStatus();
			
			// Library POUs block opening the editor, compare, refactor and quick fix, whatever
			// their status. Other features fall through to the status checks.
			if(pou.isInLibrary()) {
				switch (theFeature)
				{
					case OPENING_EDITOR:
					case COMPARE:
					case REFACTOR:
					case QUICK_FIX:
						return false;
					default:
						break;
				}
			}

			// READ and READ_CERTIFY block every feature.
			if (status.equals(ProtectionStatus.READ)
					|| status.equals(ProtectionStatus.READ_CERTIFY))
			{
				return false;
			}

			// WRITE blocks only editing, refactoring and quick fixes. Any other status allows
			// everything.
			if (status.equals(ProtectionStatus.WRITE))
			{
				switch (theFeature)
				{
					case EDIT_THE_EDITOR:
					case REFACTOR:
					case QUICK_FIX:
						return false;
					default:
						break;
				}
			}
		}
		return true;
	}
	
    
    /**
     * Return a boolean indicating if this PBaseObject is part of the active
     * project.
     * 
     * @param pVersion
     *            The PBaseObject to check.
     * @return true if the PBaseObject is part of the active project, otherwise
     *         false.
     */
    public static boolean isInActiveProject(PBaseObject pVersion) {
        
        IProjectManager man = PlatformLogicPlugin.getProjectManager();
        // A null object is reported as not in the active project.
        if (pVersion == null || !man.isObjectInActiveProject(pVersion)) {
            return false;
        }
        return true;
    }
}
