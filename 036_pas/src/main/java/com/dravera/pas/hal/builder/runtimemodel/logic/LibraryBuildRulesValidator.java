/*
 * Loads a named POU from the library into a new AST controller and, if it is found, checks that
 * POU's usage tree with the read-FS-CRC visitor. The constructor does all the loading, so
 * containsReadFsCrc only walks the tree built at that point. An unknown, null or empty name makes
 * it return false.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeReadFsCrcCalled;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.core.resources.IProject;

public class LibraryBuildRulesValidator
{
  private ILibElement _lib;
  private AstController _astController;
  private IPOUUsageNode _useTree;
  private PElem _rootPElem;

  /**
   * project may be null, in which case the controller is built without an Eclipse project.
   */
  public LibraryBuildRulesValidator(IPasProject project, String pouName)
  {
    this._lib = Library.getInstance().getRootElement();
    IProject p = null;
    if (project != null)
    {
      p = project.getEclipseProject();
    }
    this._astController = new AstController("", this._lib, p);
    populateLibElemUseTree(pouName);
  }

  private void populateLibElemUseTree(String pouName)
  {
    if ((pouName == null) || (pouName.isEmpty()))
    {
      return;
    }
    // The result is discarded because the lookup is made for its effect on the controller, whose
    // AST root is read next.
    this._astController.getLibManager().getTypeFromLibraryByName(pouName);

    List ll = this._astController.getAstRoot().getLibelem();
    // If the first lookup left no library elements, the external library lookup is tried instead.
    if ((ll == null) || (ll.size() == 0))
    {
      this._astController.getLibManager().getFuncFromExternalLibraryByName(pouName);
    }
    NamedPouGetter getter = new NamedPouGetter(pouName);
    this._astController.apply(getter);

    this._rootPElem = getter.getNamedPouAsElem();
    // If the name is not found in the AST, the use tree stays null, and containsReadFsCrc relies
    // on _rootPElem being null in that case.
    if (this._rootPElem == null)
    {
      return;
    }

    this._useTree = this._astController.getUseTreeProxy().getUseTree();
  }

  public boolean containsReadFsCrc()
  {
    if (this._rootPElem == null)
    {
      return false;
    }

    POUUsageTreeReadFsCrcCalled vis = new POUUsageTreeReadFsCrcCalled();

    this._useTree.apply(vis);

    return vis.isFound();
  }
}
