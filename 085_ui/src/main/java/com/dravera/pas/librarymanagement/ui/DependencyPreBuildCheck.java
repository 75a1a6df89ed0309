package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * The purpose of this class is to perform a check at the pre-build stage as to
 * whether all user library dependencies have been "satisfied".  "Satisfied" means:<br>
 * <ul>
 * <li>All required versions of the specific user libraries are installed locally</li>
 * <li>All required versions of the specific user libraries exist on the FS</li>
 * <li>The installed <b>and</b> the FS versions of these specific user libraries match the
 * checksums on the project associated with which dependency checking is occurring</li>
 * </ul>
 * If one or more of the package dependencies are not satisfied, the build will be flagged as failed
 * but will not stop prematurely; there could be other build problems within the project that will
 * be flagged.
 */

public class DependencyPreBuildCheck implements IBuildInterface {
  private static final Logger logger = PlatformCorePlugin.getLogger(DependencyPreBuildCheck.class);

  public DependencyPreBuildCheck() {}
  
    /**
     * Only the pre-build phase does work here. A failure is recorded through the build manager
     * rather than thrown, so the rest of the build still runs and can report its own problems.
     */
    public void preBuild(BuildContext buildContext, NetworkRuntime network,
                         IBuildSystemCallback callback) {
      checkDependencies();
    }

  /**
   * Does nothing without an active project, or when the project itself defines library elements.
   * Otherwise it emits one error marker per unsatisfied dependency and marks the build failed.
   * With no unsatisfied dependency the build state is left untouched.
   */
  private void checkDependencies() {
    Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
    if (project == null)
      return;
  
    // Check the library - Projects marked as defining Library Elements are not checked against their dependencies
    if (LibraryElementDependencyUtils.isR1ProjectLibrary(project)) {
      return;
    }
  
    AstController controller = AccessHalUtility.getInstance().getASTController(project);
    HashSet<Dependency> dependencies = new HashSet<Dependency>();
    HashMap<Dependency,List<PPou>> pouDependees = new HashMap<Dependency,List<PPou>>();

    // Dependencies are only calculated for function blocks that are referenced
    // from outside the library elements.
    
    // Go to the AST and get all POUs
    if (controller.getAstRoot() != null && controller.getAstRoot().getLibelem() != null) {
      // For all function block POUs, collect their dependencies, tracking the POUs per dependency.
      for (PElem e : controller.getAstRoot().getLibelem()) {
        if (e instanceof APouElem) {
          PPou pou = ((APouElem) e).getPou();
          // Only function block POUs are examined; other POU kinds never contribute dependencies.
          if (pou instanceof AFunctionblockPou) {
            // Only get dependencies for non-library elements
            boolean usedInUserProg = false;
            // A function block counts as used by the user program as soon as one of its type
            // references lies outside the library elements. A block referenced only from library
            // elements, or not referenced at all, is skipped.
            for (ITypeReference typeref : pou.getTypeRef()) {
              if (!Utilities.isLibraryElement(typeref.getNode(), typeref.getNode().getAstControllerFor())) {
                usedInUserProg = true;
                break;
              }
            }

            if (usedInUserProg) {
              List<Dependency> pouDeps = LibraryElementDependencyUtils.findDependenciesForPOU(project, pou.getName().getText());
              for (Dependency dep : pouDeps) {
                // POUs are grouped per dependency so each error marker can name the blocks that
                // need it.
                List<PPou> pouList = pouDependees.get(dep);
                if (pouList == null) {
                  pouList = new ArrayList<PPou>();
                  pouDependees.put(dep, pouList);
                }
                pouList.add(pou);
              }
              dependencies.addAll(pouDeps);
            }
          }
        }
      }
    }
    
    // Quick test: check if dependencies are satisfied
    ArrayList<Dependency> unresolvedDeps = new ArrayList<Dependency>();
    ArrayList<Dependency> checksumMismatches = new ArrayList<Dependency>();
    LibraryElementDependencyUtils.areDependenciesSatisfied(project, dependencies, unresolvedDeps, checksumMismatches);
    // The LinkedHashSet keeps unresolved dependencies ahead of checksum mismatches. A dependency
    // that appears in both lists is reported only once.
    LinkedHashSet<Dependency> missingDeps = new LinkedHashSet<Dependency>();
    missingDeps.addAll(unresolvedDeps);
    missingDeps.addAll(checksumMismatches);
    if (missingDeps.isEmpty()) {
      return;
    }
    
    // For each missing dependency, list the POUs and library elements depending on it
    // and report it as a build error.
    StringBuilder sb = new StringBuilder();
    for (Dependency dep : missingDeps) {
      // The builder is shared across iterations, so it must be cleared before each dependency's
      // dependees are listed.
      sb.setLength(0);
     
      // Report POUs, if any
      if (pouDependees.containsKey(dep)) {
        for (PPou pou : pouDependees.get(dep)) {
          // Names are joined with a bare comma once something has been written, e.g. POUs A and B
          // plus element C give "A,B,C".
          if (sb.length() > 0) { sb.append(","); }
          sb.append(pou.getName().getText());
        }
      }
      
      // Report LibElems if any
      for (LibraryElement e : LibraryElementDependencyUtils.getLibraryElementDependees(project, dep)) {
        if (sb.length() > 0) { sb.append(","); }
        sb.append(e.getElementName());
      }
      

      // Create the build result marker
      PlatformMarkerUtil.createBuildResultsMarker(2, NLS.bind(PluginTexts.DependencyCheck_CHECK_FAILED,
          new String[]{dep.getId(), dep.getFsChecksum(), sb.toString()}), -1, BuildManager.isBuildRunning());
      
    }
    // Reached only when at least one dependency is unsatisfied, and called once after all markers
    // exist.
    BuildManager.setHasBuildFailed();     
    return;
  }

  /**
   * The remaining build hooks contribute nothing: no runtime model, XML models or data flow
   * documents.
   */
  public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
    return false;
  }

  public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device, IBuildSystemCallback callback) {
    return null;
  }

  public void postBuild(NetworkRuntime network) {}

  public List<SSPDocRefContentDC>  getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice device) {
    return null;
  }

  
  public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext, PilzDevice device) {
    return null;
  }


  
  public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime network) {}
}
