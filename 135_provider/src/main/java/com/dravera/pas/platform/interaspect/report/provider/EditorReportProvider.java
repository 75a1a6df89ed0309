/*
 * Supplies a report design and decides which editors it applies to: an editor qualifies only when
 * its input is a mapping editor input whose project is the very model object of the active
 * project.
 */
package com.dravera.pas.platform.interaspect.report.provider;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PageProperty;

import java.net.URL;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

public class EditorReportProvider implements IEditorReportProvider {

  private static final String PROJECT_REPORT_FILE = "iomappings.rptdesign";

  @Override
  public URL getDesignFileURL() {

    // A name without a leading slash resolves against this class's package; the URL is null if the
    // file is absent.
    return this.getClass().getResource(PROJECT_REPORT_FILE);
  }

  @Override
  public boolean isSupported(IEditorPart editor) {

    IEditorInput editorInput = editor.getEditorInput();

    // Any other kind of input falls through to false.
    if (editorInput instanceof ICMMappingEditorInput) {
      ICMMappingEditorInput input = (ICMMappingEditorInput) editorInput;

      // getActiveProject throws when no project is active; then no mapping editor is reported.
      IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
      // With no active project this is null, so only an input whose project is also null matches.
      Project activeProject = activePasProject == null ? null : activePasProject.getModel();

      // Identity comparison: an equal but separate model instance does not match.
      if (input.getProject() == activeProject) {
        return true;
      } else {
        return false;
      }
    }
    return false;
  }

  @Override
  public PageProperty getDynamicPageProperty(IEditorPart editor) {

    // No dynamic page property is supplied for any editor.
    return null;
  }

}
