/*
 * Answers diagnostics questions about a POU by going through the project's AST interface, which
 * SyncManager supplies. It returns the dependencies that LogicUtils collects for diagnosis and the
 * program names that the library manager reports for a library element. getInstance keeps one
 * facade per project by storing it in the project's object map.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class IEC1131DiagnosticsFacade {

    private static Logger _logger = null;

    /**
     * The logger is fetched on the first call and reused afterwards.
     */
    public static Logger getLogger() {
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(IEC1131DiagnosticsFacade.class);
        }
        return _logger;
    }
    
  private static IEC1131DiagnosticsFacade INSTANCE = null;

  private IPasProject _project = null;

  public static final String PLUGIN_ID = "com.dravera.pas.iec1131.dataservices"; //$NON-NLS-1$

  public static synchronized IEC1131DiagnosticsFacade getInstance(IPasProject project) {
    // The project's mapped object decides reuse: the first call for a project creates and maps a
    // facade, and later calls return that same one. The static field only holds the instance
    // returned most recently.
    INSTANCE = project.getMappedObject(IEC1131DiagnosticsFacade.class);
    if (INSTANCE == null) {
      INSTANCE = new IEC1131DiagnosticsFacade(project);
      project.mapObject(INSTANCE);

    }

    return INSTANCE;

  }

  private IEC1131DiagnosticsFacade(IPasProject project) {

    this._project = project;
  }

  public Set<IMInterface> getDependenciessForDiag(IMInterface pou) {
    Project project = pou.getProject();
    SyncManager.getInstance();
    Set<IMInterface> deps = LogicUtils.getDepsForDiag(project, SyncManager.getAstInterface(pou.getProject()), pou, pou.getId());
    return deps;
  }

  /**
   * @param pou
   *          the library element to look up
   * @return A list of declared program names.
   */
  public List<String> getPousForLibraryElement(IMInterface pou) {
    SyncManager.getInstance();
    AstController controller = SyncManager.getAstInterface(pou.getProject());
    // The library manager is queried with the element's interface name, not its id.
    List<String> deps = controller.getLibManager().getPousForLibraryElement(pou.getInterfaceName());
    return deps;
  }
}
