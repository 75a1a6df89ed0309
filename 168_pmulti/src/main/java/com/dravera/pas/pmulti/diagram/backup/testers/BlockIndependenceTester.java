/*
 * Narrows MultiPageTester: the result is true only when the selection test passes and the
 * authentication service grants the EDIT_FS_ST_PROJECT feature for the active project. With no
 * active project the feature check is skipped and the result is false.
 */
package com.dravera.pas.pmulti.diagram.backup.testers;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

public class BlockIndependenceTester extends MultiPageTester
{
  @Override
  public boolean test( Object receiver,
                       String property,
                       Object[ ] args,
                       Object expectedValue )
  {
    // The selection test result is kept while the project and feature checks still run, so both
    // checks happen on every call.
    boolean isMultiPageOrCBType = super.test(receiver, property, args, expectedValue);
    
    IAuthenticationService authenticationService = PASServicePlugin.getPASService( IAuthenticationService.class );
    IPasProject activePasProject = PlatformLogicPlugin.getProjectManager( ).getActivePasProject( );
    boolean isEnabled = false;
    if (activePasProject != null)
    {
      isEnabled = authenticationService.evaluateFeatureExpression( activePasProject, "EDIT_FS_ST_PROJECT", false );
    }
    
    if(isMultiPageOrCBType && isEnabled)
    {
      return true;
    }
    
    return false;
  }
  
}
