/*
 * Links open ethip editors to their EMF model. getResource turns a file editor input into a
 * platform resource URI and loads it for the owning PAS project. getEthipConfiguration uses
 * getResource and asserts that the first root is an EthipConfiguration. closeEditor looks through
 * the active page's editors and closes, without saving, each ethip editor whose root configuration
 * id matches the given one, ignoring case.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class EthipEditorUtils {

  public static final String ETHIP_FILE_EXT = "ethip";

  /**
   * Matched case-insensitively against editor reference ids in closeEditor.
   */
  public static final String ETHIP_EDITOR_ID =
      "com.dravera.pas.ethip.gui.editor.EthipEditorID";

  // ********************************************************************************************************************
  private EthipEditorUtils() {
  }

  // ********************************************************************************************************************
  /**
   * @return the logger for this class.
   */
  public static Logger getLogger() {
    return PlatformCorePlugin.getLogger(EthipEditorUtils.class);
  }

  /**
   * Needs an active workbench window and page. Every matching editor is closed, not just the
   * first.
   */
  public static void closeEditor(EthipConfiguration ethipConfiguration) {
    IEditorReference[] editorRefs = PlatformUI.getWorkbench()
        .getActiveWorkbenchWindow().getActivePage().getEditorReferences();
    for (int i = 0; i < editorRefs.length; i++) {
      IEditorReference ref = editorRefs[i];
      // With restore set to false, editors that have not been restored yet return null and are
      // skipped, so they are never closed here.
      IEditorPart part = ref.getEditor(false);
      String partId = ref.getId();
      if (part != null && partId.equalsIgnoreCase(ETHIP_EDITOR_ID)) {
        IEditorPart ethipDiagramEditor = ref.getEditor(false);
        // Assumes that every ethip editor is opened on a FileEditorInput.
        FileEditorInput fei =
            (FileEditorInput) ethipDiagramEditor.getEditorInput();
        Resource res = getResource(fei);
        // Assumes that the resource loaded and that its first root is an EthipConfiguration.
        if (ethipConfiguration.getId()
            .equalsIgnoreCase(((EthipConfiguration) res.getContents().get(0))
                .getId())) {
          // The false argument closes the editor without saving or prompting.
          ref.getPage().closeEditor(ref.getEditor(false), false);
        }
      }
    }
  }

  /**
   * Returns null for a null input, and also when any step throws.
   */
  public static Resource getResource(FileEditorInput input) {
    if (input == null) return null;
    FileEditorInput fei = input;
    try {
      IProject project = fei.getFile().getProject();
      String projectName = project.getName();
      // Builds the project-relative path from the input file with its extension removed and
      // ".ethip" appended.
      String file = fei.getFile().getProjectRelativePath().removeFileExtension()
          .append(new Path(".ethip")).toString();
      URI createPlatformResourceURI = URI
          .createPlatformResourceURI("/" + projectName + "/" + file, false);
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
          .getPasProjectForIResource(fei.getFile());

      // The resource is loaded only if it is not already available, in the context of the file's
      // PAS project.
      return DeviceResourceUtils.getResourceLoadingIfNeccessary(
          createPlatformResourceURI, pasProject);
    } catch (Exception ex) {
      ExceptionLogger.logException(ex);
      return null;
    }
  }

  /**
   * Fails with an assertion error instead of returning null when the resource is missing, has no
   * roots, or has a root of another type.
   */
  public static EthipConfiguration getEthipConfiguration(
      IEditorInput editorInput) {
    FileEditorInput fei = (FileEditorInput) editorInput;
    getLogger().trace("Get the engineering model from the file editor input.. "
        + fei.getURI());
    Resource res = EthipEditorUtils.getResource(fei);
    Assert.isNotNull(res);
    Assert.isNotNull(res.getContents());
    Assert.isTrue(!res.getContents().isEmpty());
    EObject eObject = res.getContents().get(0);
    Assert.isTrue(EthipPackage.eINSTANCE.getEthipConfiguration()
        .isInstance(eObject));
    getLogger().trace("Got the engineering model from the file editor input.. "
        + fei.getURI());
    return (EthipConfiguration) eObject;
  }
}
