/*
 * Compares EtherNet/IP configurations side by side and opens the EtherNet/IP editor for a single
 * compared node. For two-sided comparison, `run` maps child compare elements and assemblies to
 * their root `EthipConfiguration` before handing the pair to the base device compare action.
 * `extractDevice` uses the same mapping to find the owning `Device`. For one side,
 * `runSingleSideAction` resolves the node to a configuration, opens the editor on that
 * configuration's workspace file, and then moves focus to the node's property and, where there is
 * one, its assembly.
 */
package com.dravera.pas.ethip.gui.compare.action;

import com.dravera.pas.device.gui.compare.action.ADeviceCompareAction;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.GoToLocation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.compare.model.EthipChildCompareElement;
import com.dravera.pas.ethip.gui.editor.EthipEditor;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class EthipCompareAction extends ADeviceCompareAction {

  @Override
  public void runSingleSideAction(Object node) {
    if (node != null) {
      EthipConfiguration ethipConfig = getEthipConfiguration(node);
      if (ethipConfig != null) {
        IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        if (activePage != null) {
          // Returns null when the configuration's resource is not backed by a workspace file, so
          // the null check is needed before `exists()`.
          IFile ethipfile = WorkspaceSynchronizer.getFile(ethipConfig.eResource());
          if (ethipfile != null && ethipfile.exists()) {
            try {
              final FileEditorInput ethipEditorInput = new FileEditorInput(ethipfile);
              // With activation set to true, Eclipse brings an editor already open on the same
              // file to the front instead of opening a second one.
              final IEditorPart ethipEditor = activePage.openEditor(ethipEditorInput, "com.dravera.pas.ethip.gui.editor.EthipEditorID", true);
              // Runs only after the editor is open, because focusing needs the editor instance
              // that `openEditor` returns.
              setFocusToProperty(node, ethipEditor);
            } catch (PartInitException e) {
              ExceptionLogger.logException(e);
            }
          }
        }
      }
    }
  }

  @Override
  public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {
    // In headless mode no compare input is built and nothing reaches the base action.
    if (CompareActionRegistry.isHeadless(config)) {
      return null;
    }

    if (left != null && right != null) {
      // Child elements and assemblies are replaced by their root configurations, so the base
      // action always compares whole configurations rather than fragments.
      if (left instanceof EthipChildCompareElement && right instanceof EthipChildCompareElement) {
        EthipChildCompareElement leftElem = (EthipChildCompareElement) left;
        EthipChildCompareElement rightElem = (EthipChildCompareElement) right;
        EthipConfiguration ethipLeft = EthipModelUtils.getRootConfiguration((PObject) leftElem.getModel());
        EthipConfiguration ethipRight = EthipModelUtils.getRootConfiguration((PObject) rightElem.getModel());
        super.run(config, ethipLeft, ethipRight);
      } else if (left instanceof EthipAssembly && right instanceof EthipAssembly) {
        EthipConfiguration ethipLeft = EthipModelUtils.getRootConfiguration((PObject) left);
        EthipConfiguration ethipRight = EthipModelUtils.getRootConfiguration((PObject) right);
        super.run(config, ethipLeft, ethipRight);
      } else {
        // Mixed or other pairs, such as two configurations, pass to the base action unchanged.
        super.run(config, left, right);
      }
    }
    // Every path returns null; the result of `super.run` is not passed back.
    return null;
  }

  @Override
  protected boolean isEnabledDoubleSideAction(Object left, Object right) {
    boolean areBothSidesEthip = false;
    if (left != null && right != null) {
      areBothSidesEthip = isEthipConfiguration(left) && isEthipConfiguration(right);
      if (!areBothSidesEthip) {
        areBothSidesEthip = isEthipAssembly(left) && isEthipAssembly(right);
      }
    }
    return areBothSidesEthip;
  }

  @Override
  protected boolean isEnabledSingleSideAction(Object node) {
    boolean isEnabledSingleSideAction = false;
    if (node != null) {
      if (isEthipConfiguration(node)) {
        isEnabledSingleSideAction = true;
      } else if (node instanceof GoToLocation) {
        GoToLocation gtLoc = (GoToLocation) node;
        isEnabledSingleSideAction = isEthipConfiguration(gtLoc.getModel()) || isEthipAssembly(gtLoc.getModel());
      }

    }

    return isEnabledSingleSideAction;
  }

  @Override
  protected Device extractDevice(Object side) {
    Device device = null;
    if (side != null && isEthipConfiguration(side)) {
      device = EthipModelUtils.getDevice((EthipConfiguration) side);
    } else if (side != null && isEthipAssembly(side)) {
      EthipConfiguration ethipConfig = EthipModelUtils.getRootConfiguration((PObject) side);
      device = EthipModelUtils.getDevice(ethipConfig);
    }
    return device;
  }

  private boolean isEthipConfiguration(Object o) {
    return o != null && o instanceof EthipConfiguration;
  }

  private boolean isEthipAssembly(Object model) {
    return model != null && model instanceof EthipAssembly;
  }

  /**
   * Resolves a configuration directly or from a `GoToLocation`'s model. An assembly model is
   * mapped to its root configuration, and anything else gives null, which makes
   * `runSingleSideAction` stop.
   */
  private EthipConfiguration getEthipConfiguration(final Object o) {
    EthipConfiguration ethipConfiguration = null;
    if (o != null) {
      if (isEthipConfiguration(o)) {
        ethipConfiguration = (EthipConfiguration) o;
      } else if (o instanceof GoToLocation) {
        GoToLocation gtLoc = (GoToLocation) o;
        if (isEthipConfiguration(gtLoc.getModel())) {
          ethipConfiguration = (EthipConfiguration) gtLoc.getModel();
        } else if (isEthipAssembly(gtLoc.getModel())) {
          ethipConfiguration = EthipModelUtils.getRootConfiguration((EthipAssembly) gtLoc.getModel());
        }
      }
    }
    return ethipConfiguration;
  }

  private void setFocusToProperty(final Object node, final IEditorPart ethipEditor) {
    final EObject assemblyInstance = getAssemblyInstance(node);
    final Object property = getProperty(node);
    // `keyPressALT` runs before focus is requested, and it runs even when the editor is not an
    // `EthipEditor`. In that case no widget is focused.
    keyPressALT();
    if (ethipEditor instanceof EthipEditor) {
      ((EthipEditor) ethipEditor).setFocusToWidget(property, assemblyInstance);
    }
  }

  /**
   * Non-null only for a `GoToLocation` whose model is an assembly. For a configuration,
   * `setFocusToWidget` receives null as the assembly instance.
   */
  private EObject getAssemblyInstance(final Object node) {
    if (node instanceof GoToLocation) {
      GoToLocation gotoNode = (GoToLocation) node;
      if (gotoNode.getModel() instanceof EthipAssembly) {
        return gotoNode.getModel();
      }
    }
    return null;
  }
}
