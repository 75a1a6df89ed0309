package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Instances of this class provide access to the caller tree logic contained
 * within {@link CallerTreeManager}.
 * <p>
 * It also sets up a sorter for the tree.
 * <p>
 * A refresh always creates a new caller tree for the last requested POU.
 */
public class CallerTreeOrganiser implements ITreeOrganiser
{
  private static Logger _logger = null;
  private static CallerTreeOrganiser _organiser;

  /**
   * Static, so the last requested POU is shared by all users of the organiser and is what
   * getRefreshedTree rebuilds.
   */
  private static POU _pou = null;

  public static Logger getLogger()
  {
    if (_logger == null)
    {
      _logger = PlatformCorePlugin.getLogger(CallerTreeOrganiser.class);
    }
    return _logger;
  }


  public static CallerTreeOrganiser getInstance()
  {
    if (_organiser == null)
    {
      _organiser = new CallerTreeOrganiser();
    }
    return _organiser;
  }

  public IPlatformInstanceTreeNode getCallerTree(final POU pou)
  {
    _pou = pou;
    ICallTreeNode ctRoot = CallerTreeManager.getInstance().getCallerTree(pou);
    if(ctRoot != null)
    {
        PlatformInstanceTreeNode root =CallTreeUtils.createModel(ctRoot);
        return root;
    }    
    return null;
  }
  
  public IPlatformInstanceTreeNode getRefreshedTree()
  {
    // instanceof also rejects null, so a refresh before any request returns null.
    if (_pou instanceof POU)
    {
    return getCallerTree(_pou);
    }
    return null;
  }

  /**
   * The POU for which the view has been created.
   */
  public Object getContext()
  {
    return _pou;
  }
  
  /**
   * Returns a sorter that orders the nodes like in the graph.
   */
  public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode)
  {
    // A new sorter on each call, because its order map is built from the given tree at
    // construction and would not fit a newly built tree.
    return new CallTreeNodeSorter(rootNode);
  }
}
