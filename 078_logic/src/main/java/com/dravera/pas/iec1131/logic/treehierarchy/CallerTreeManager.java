package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.calltree.CallTreeToBuilder;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Singleton that builds the tree of callers of a POU.
 */
public class CallerTreeManager
{
  private static CallerTreeManager _ctManager;


  private CallerTreeManager()
  {
    // singleton
  }


  public static CallerTreeManager getInstance()
  {
    if (_ctManager == null)
    {
      _ctManager = new CallerTreeManager();
    }
    return _ctManager;
  }


  /**
   * Builds the tree of callers of the given POU.
   * @param pou the called {@link POU}.
   * @return the root of the caller tree, or <code>null</code> if the POU type is 0.
   */
  public ICallTreeNode getCallerTree(final POU pou)
  {
    ICallTreeNode root = null;
    
    // A POU whose type is 0 gets no caller tree, and null is returned.
    if(HALNavigation.getPouType(pou) != 0)
    {
      // use the project of the POU, not the active project
      AstController astCtrler = AccessHalUtility.getInstance().getASTController(pou.getProject());
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
      
      // create the builder
      CallTreeToBuilder ctbuilder =
        new CallTreeToBuilder(astCtrler);
      // apply the builder
      root = ctbuilder.buildCallTreeTo(pou.getName(),pasProject.getName());
    }
    return root;
  }






}
