/*
 * Evaluates true when the workbench selection holds two or more module edit parts whose modules
 * all share one device id. The receiver only gates the test: it must be a module edit part, but
 * the modules compared come from the active window's selection service rather than from the
 * receiver.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.model.Module;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

/**
 * This property tester evaluates true, if more than one module is selected
 * and all selected modules have the same device id.
 */
public class IsMultipleSameTypeModulesSelectedPropertyTester extends PropertyTester {

  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    boolean isSame = false;

    ArrayList<Module> modules = new ArrayList<Module>();

    if ((receiver instanceof AbstractModuleEditPart)) {

      ISelection selection = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();
      if (!selection.isEmpty() && selection instanceof StructuredSelection) {
        StructuredSelection sSelection = (StructuredSelection) selection;

        List selections = sSelection.toList();
        // A single selected element never qualifies, so isSame stays false and is returned below.
        if (selections.size() > 1) {
          Iterator iterator = selections.iterator();
          while (iterator.hasNext()) {
            // Any selected element that is not a module edit part ends the test with false.
            Object element = iterator.next();
            if (!(element instanceof AbstractModuleEditPart)) {
              return false;
            }
            Module mod = (Module) ((AbstractModuleEditPart) element).resolveSemanticElement();
            modules.add(mod);
          }

          // Compares every pair of collected modules, and the first mismatch returns false at
          // once. With device ids 5, 5, 7, the pair 5/7 is reached in the first outer pass and the
          // test fails.
          for (Module modComp : modules) {
            for (Module module : modules) {
              if (modComp.getMetaData().getDeviceId() == module.getMetaData().getDeviceId()) {
                isSame = true;
                continue;
              }
              else {
                return false;
              }
            }
          }

          // Reached only when every pair matched, so isSame is true here.
          return isSame;
        }
      }
    }

    return isSame;

  }
}
