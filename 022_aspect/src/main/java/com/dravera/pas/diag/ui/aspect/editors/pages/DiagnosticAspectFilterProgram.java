/*
 * Decides which diagnostics stay visible in the diagnostics table, judged against the tree items
 * currently selected. setSelectedTreeItems must run before the viewer filters, because select
 * iterates that list; it also collects each item's diagnostics by the type of its data and stores
 * them per TreeItem. select gathers the links of the selected items and keeps an element when its
 * logical address and a selected link contain one another. For IEC 1131 addresses it falls back to
 * resolving the selected links. Device diagnostics come from the tasks of the device's PLC
 * resources, with checkDevice and getAllDiagnostics calling each other for deployed interfaces.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticFilterUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The filter is used to filter the diagnostics which will be displayed in the table by the
 * selected tree items.
 * 
 */
@SuppressWarnings("nls")
public class DiagnosticAspectFilterProgram extends ViewerFilter {

  /* Currently selected tree items */
  private List<TreeItem> selectedTreeItems = null;
  private boolean _showDiagnosticsCommand = false;
  /**
   * Diagnostics per selected TreeItem, filled by setSelectedTreeItems; entries are only added or
   * overwritten there and removed all at once by clearCache.
   */
  private final Map<TreeItem, List<DiagnosticItem>> _assocDiagnosticCache = new HashMap<>();

  public void setSelectedTreeItems(List<TreeItem> selectedTreeItems) {

    this.selectedTreeItems = selectedTreeItems;

    // Disposed items and IEC 1131 execution types are skipped without an entry; items whose data
    // matches none of the branches below are stored with an empty list.
    for (int k = 0; k < selectedTreeItems.size(); k++) {

      // get the selectedTreeItem if it is disposed return next TreeItem
      TreeItem selectedTreeItem = selectedTreeItems.get(k);
      // creating container for matched diagItems to the selectedTreeItem
      List<DiagnosticItem> assocDiagItems = new ArrayList<>();
      if (selectedTreeItem.isDisposed()) {
        continue;
      }
     
      if ((selectedTreeItem.getData() instanceof IMInterface)
              && Indirect1131AccessUtility.is1131IMExecutionType((IMInterface) selectedTreeItem.getData()))
      {
        // IEC 1131 execution types are not cached
        continue;
    } 
     else if (selectedTreeItem.getData() instanceof IMInterface) {
        // if the selectedTreeItem refers to IMInterface
        IMInterface selectedIM = (IMInterface) selectedTreeItem.getData();
        assocDiagItems.addAll(getAllDiagnostics(selectedIM));

      } else if (selectedTreeItem.getData() instanceof TBlockInstance) {

        // if the selectedTreeItem refers to navigator block instance
        IMInterface imInterface = ((TBlockInstance) selectedTreeItem.getData())
            .getDomainObject();
        // A navigator block instance is mapped to its domain object and handled like a selected
        // interface.
        assocDiagItems.addAll(getAllDiagnostics(imInterface));
      } else if (selectedTreeItem.getData() instanceof ParentSideOfReference) {

        /*
         * if the selectedTreeItem refers to DeviceContainer, retrieve devices from the
         * selectedTreeItem
         */
        ParentSideOfReference dc = (ParentSideOfReference) selectedTreeItem.getData();
        // A device container contributes the diagnostics of each child; checkDevice returns an
        // empty list for children that are not devices.
        List<ChildSideOfReference> devs = dc.getChildrenLink();
        for (ChildSideOfReference csor : devs) {
          assocDiagItems.addAll(checkDevice(csor));
        }
      }

      // Caching values
      _assocDiagnosticCache.put(selectedTreeItem, assocDiagItems);
    }
  }
  

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {

    // The link set is rebuilt for every element the viewer filters, so it always reflects the
    // current selection list.
    HashSet<Link> setOfSelectedTreeItemLinks = new HashSet<>();
        
    // Precondition: setSelectedTreeItems has run, since this list starts as null.
    for (TreeItem currTreeItem : selectedTreeItems) {
      if (currTreeItem.isDisposed()) {
        continue;
      }
      Object treeData = currTreeItem.getData();
      // Interfaces contribute their link unless they are POU containers or type containers.
      if (treeData instanceof IMInterface && !(treeData instanceof POUContainer)) {
        if (!(treeData instanceof POUContainer) && !(treeData instanceof TypeContainer)) {
          // Check for when logical address is taken && when a simple insertion is done.
          setOfSelectedTreeItemLinks.add(((IMInterface) treeData).getLink());
        }

      } else if (treeData instanceof MultiDomainBlock) {
        setOfSelectedTreeItemLinks.add(((MultiDomainBlock) treeData).getLink());
      } else if (treeData instanceof TBlockInstance) {
        setOfSelectedTreeItemLinks.add(((TBlockInstance) treeData).getLink());
      }
    }
    Link whatDiagIsAttachedTo = null;

    // Elements of any other type leave the address null, and select then rejects them.
    if (element instanceof DiagnosticTreeInstanceWrapper) {
      // this condition is looking for DiagnosticInstances attached to Blocks or Programs
      whatDiagIsAttachedTo = ((DiagnosticTreeInstanceWrapper) element).getLogicalAddress();
    } else if (element instanceof DiagnosticItem) {
      // this filter looking for a whole MIT
      whatDiagIsAttachedTo = ((DiagnosticItem) element).getPouLogicalAddress();
    }

    if (whatDiagIsAttachedTo != null) {

      for (Link currSelectedLink : setOfSelectedTreeItemLinks) {

        // A direct match works in either direction: the diagnostic's address contains the selected
        // link, or the selected link contains a link built from the type of the address's tail.
        if (whatDiagIsAttachedTo.contains(currSelectedLink) || currSelectedLink.contains(
            new Link("", whatDiagIsAttachedTo.getTail().getType()))) {
          return true;
        }
      }
      // No direct match, try resolving the selected links for IEC 1131 diagnostics
      for (Link currSelectedLink : setOfSelectedTreeItemLinks) {
          if (whatDiagIsAttachedTo.getSemanticDomain().equals(Link.Domain.IEC1131)
              && currSelectedLink != null) {
            LinkResult resolveResult = LinkResolverService.getInstance()
                .resolve(PlatformLogicPlugin.getProjectManager().getCurrentPasProject(),
                    currSelectedLink);
            // The first selected link that resolves to an interface decides the result; later
            // links are not tried even when processFor1131Program returns false.
            if (resolveResult.getInterface() != null) {
              IMInterface selectedIM = resolveResult.getInterface();
              return processFor1131Program(selectedIM, whatDiagIsAttachedTo, element);
            }
          }
      }
    }
    return false;
  }

  /**
   * Matches IEC 1131 diagnostics by address text. A DiagnosticItem needs at least one tree
   * instance whose address text contains the selected interface's link text and also, ignoring
   * case, the type of the diagnostic's address. A wrapper needs only the type test. Example: a
   * type Motor matches an address text containing motor.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private boolean processFor1131Program(IMInterface selectedIM, Link whatDiagIsAttachedTo,
      Object element) {

    if (element instanceof DiagnosticItem) {
      DiagnosticItem diagItem = (DiagnosticItem) element;
      // The raw cast treats the returned list as wrappers, and the loop below reads each entry as
      // one.
      List<DiagnosticTreeInstanceWrapper> diagInstances = (List) DiagnosticTreeInstanceUtils
          .getInstance()
          .getAllDiagnosticInstancesForDiagnostic(diagItem, false);

      DiagnosticTreeInstanceWrapper currInstance = null;
      for (int i = 0; i < diagInstances.size(); i++) {
        currInstance = diagInstances.get(i);
        if (currInstance.getLogicalAddress()
            .toString()
            .contains(selectedIM.getLink().toString())
            && currInstance.getLogicalAddress()
                .toString()
                .toLowerCase()
                .contains(whatDiagIsAttachedTo.getType().toString().toLowerCase())) {
          return true;
        }
      }
    } else if (element instanceof DiagnosticTreeInstanceWrapper) {
      DiagnosticTreeInstanceWrapper diagTreeInstanceWrapper = (DiagnosticTreeInstanceWrapper) element;
      if (diagTreeInstanceWrapper.getLogicalAddress()
          .toString()
          .toLowerCase()
          .contains(whatDiagIsAttachedTo.getType().toLowerCase().toString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Dispatches on the interface type; a type matching none of the branches yields an empty list.
   */
  private Collection<DiagnosticItem> getAllDiagnostics(IMInterface selectedIM) {
    List<DiagnosticItem> items = new ArrayList<>();
    if (selectedIM instanceof MultiDomainBlock) {
      items.addAll(getNavigatorBlockInstanceDiagnostics(selectedIM));
    } else if (selectedIM instanceof Program) {
      Program prog = (Program) selectedIM;
      // check if prog is not null
      if (prog != null) {
        // checking whether Multi Level (MIT) diagnostics exists for this Program model from all
        // the POUs
        items.addAll(DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(prog));
      }
    } else if (selectedIM instanceof ChildSideOfReference) {

      // May recurse: a device's deployed interfaces come back into this method through
      // checkDevice.
      items.addAll(checkDevice((ChildSideOfReference) selectedIM));
    }

    return items;
  }

  private List<DiagnosticItem> getNavigatorBlockInstanceDiagnostics(IMInterface selectedIM) {
    List<DiagnosticItem> diags = new ArrayList<>();
    diags.addAll(DiagnosticFilterUtils.getInstance().getDiagnostics(selectedIM));
    return diags;
  }

  /**
   * Helper for checking the devices <code>DeviceContainer</code>. Collects the diagnostics of
   * the interfaces deployed to all the tasks of the device.
   * 
   * @return The diagnostics attached to the tasks of the device, an empty list if the given
   *         object is no device.
   */
  private List<DiagnosticItem> checkDevice(ChildSideOfReference dev) {
    List<DiagnosticItem> items = new ArrayList<>();
    if (dev instanceof IPasDevice) {
      // The project is looked up from the device itself rather than taken as the current project,
      // and resources are found by the device's name.
      IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(dev);
      List<PLCResource> resources = DeploymentUtilities.getResources(project, dev.getName());
      for (PLCResource res : resources) {
        for (Task t : res.getTasks()) {
          // Each task's deployed leaf links are resolved together; links that resolve to no
          // interface are dropped before diagnostics are collected.
          List<Link> deployedLinks = DeploymentUtilities.getDeployedLeafLinks(t, null);
          List<IMInterface> deployedIMInterfaces = LinkResult
              .getNonNullInterfaces(LinkResolverService.getInstance().resolve(project,
                  deployedLinks));
          for (IMInterface deployedInterface : deployedIMInterfaces) {
            items.addAll(getAllDiagnostics(deployedInterface));
          }
        }

      }

      return items;
    }
    return items;
  }

  public boolean isShowDiagnosticsCommand() {
    return _showDiagnosticsCommand;
  }

  public void setShowDiagnosticsCommand(boolean diagnosticsCommand) {
    _showDiagnosticsCommand = diagnosticsCommand;
  }

  /***
   * Clears the cache for model association to diagnostic
   */
  public void clearCache() {
    // Needed because setSelectedTreeItems never removes entries, so entries for earlier selections
    // stay until this runs.
    _assocDiagnosticCache.clear();
  }

}
