/*
 * Builds the tree content for project navigation. An open project yields a single node for its
 * project library, and a library yields one checksummed node per element, carrying its checksum,
 * formatted modification date, manufacturer and comment. When a file-system comparison is
 * configured through setCompareConfiguration, an element is dropped unless isOnFS finds something
 * deployed: the element itself via its potential instances, a root POU that uses it, or a
 * potential instance of such a root. That lookup builds the POU use tree from the project's AST.
 * Parents are not tracked, so getParent returns null.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.hal.pouusetree.visitors.RootNodeGetter;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.internal.project.CompareConfigurationAware;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.logic.logicaladdress.MultiPotentialInstances;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content Provider for the Project Navigation tree.
 */
public class LibraryContentProvider2
implements ITreeContentProvider, CompareConfigurationAware {
  // *****************************************************************
  // Attributes
  // *****************************************************************
  private CompareConfiguration _configuration;

  // *****************************************************************
  // General Methods
  // *****************************************************************

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
   */
  public Object[] getChildren(Object parentElement) {
    Object parent;
    // Every element passed in must be an IPasObjectProvider; the cast fails for anything else.
    parent = ((IPasObjectProvider)parentElement).getPasObject();

    if (ProjectManager.isOpenIPasProject(parent)) {
      Library library =
          LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(((IPasProject)parent).getEclipseProject());
      // A project with no library still gets exactly one node, backed by a newly created empty
      // library, so open projects always show a library entry.
      return new IPasObjectProvider[] {new ChecksummedObjectProvider(library == null ? LibraryManagementFactory.eINSTANCE
          .createLibrary() : library, 100, null)
      };
    }
    else if (parent instanceof Library) {
      List<IPasObjectProvider> children = new ArrayList<IPasObjectProvider>();

      for (LibraryElement child : ((Library)parent).getElements()) {
        // In a file system comparison only elements present on the FS are shown
        if (CompareActionRegistry.isFSComparison(_configuration) && !isOnFS(child)) {
          continue;
        }

        final String lastModificationDate = Utils.formatDate(child.getLastModificationDate());
        children.add(new ChecksummedObjectProvider(child, 0, child.getFsChecksum(),
            lastModificationDate, child.getManufacturerName(), child.getComment()));
      }

      // Passing the typed array makes the result an IPasObjectProvider array rather than a plain
      // Object array.
      return children.toArray(IPasObjectProvider.EMPTY_LIST);
    }

    return IPasObjectProvider.EMPTY_LIST;
  }

  /**
   * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
   */
  public boolean hasChildren(Object element) {
    // A raw Library element reports no children here. Any other element is answered by calling
    // getChildren, so each expandability check costs a full child computation, including any
    // file-system lookups.
    if (!(element instanceof Library) && getChildren(element).length > 0) {
      return true;
    }

    return false;
  }

  /**
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
   */
  public Object[] getElements(Object inputElement) {
    return getChildren(inputElement);
  }

  /**
   * @see org.eclipse.jface.viewers.IContentProvider#dispose()
   */
  public void dispose() {}

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object,
   * java.lang.Object)
   */
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
   */
  public Object getParent(Object element) {
    return null;
  }

  /** {@inheritDoc} */
  public void setCompareConfiguration(CompareConfiguration configuration) {
    _configuration = configuration;
  }

  private boolean isOnFS(LibraryElement libraryElement) {
    final IPasProject pasProject = getPasProject(libraryElement);

    // Example: if element FB_A is used by root program PRG_1, FB_A counts as on the file system
    // when PRG_1's link, or any potential instance of that link, is deployed.
    for (final IPOUUsageNode rootPOUNode : getRootPOUNodes(libraryElement)) {
      final Link link = toLink(rootPOUNode.getNodeName());
      if (DeploymentUtilities.isOnFS(pasProject, link)) {
        return true;
      }

      for (final Link potentialInstance : getPotentialInstances(pasProject, link)) {
        if (DeploymentUtilities.isOnFS(pasProject, potentialInstance)) {
          return true;
        }
      }
    }

    // Checked after the root nodes, so an element with no using root POU can still count through
    // potential instances of its own name; its bare link is not checked itself.
    final Link link = toLink(libraryElement.getElementName());
    for (final Link potentialInstance : getPotentialInstances(pasProject, link)) {
      if (DeploymentUtilities.isOnFS(pasProject, potentialInstance)) {
        return true;
      }
    }

    return false;
  }

  private Collection<IPOUUsageNode> getRootPOUNodes(LibraryElement libraryElement) {
    final AstController astController =
        AstControllerFactory.getInstance().getAstController(libraryElement.getProject());

    final NamedPouGetter namedPouGetter = new NamedPouGetter(libraryElement.getElementName());
    astController.apply(namedPouGetter);

    // Builds the whole POU use tree on every call, then asks it for the root POU nodes of the POU
    // that namedPouGetter found by name.
    return (new RootNodeGetter(new POUUseTreeBuilder(astController, true).getPouUseTree())).getRootPOUNodes(namedPouGetter
        .getNamedPouAsElem());
  }

  private Collection<Link> getPotentialInstances(IPasProject pasProject, final Link link) {
    return (new MultiPotentialInstances()).getPotentialInstances(link, pasProject);
  }

  private IPasProject getPasProject(LibraryElement libraryElement) {
    return PlatformLogicPlugin.getProjectManager().getPasProject(libraryElement.getProject());
  }

  private Link toLink(String pouName) {
    // Passes the POU name for both arguments of the single segment added in the IEC1131 domain.
    return new LinkBuilder(Link.Domain.IEC1131).add(pouName, pouName).toLink();
  }
}
