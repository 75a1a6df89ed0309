package com.dravera.pas.hwconfig.diagram.internal.gmf.runtime.diagram.ui.tools;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.tools.DragEditPartsTrackerEx;

/**
 * This tracker is used to allow multiple modules as selectable in the editor.
 * It provides the following features:
 *   - Adds the functionality to move multiple modules of a hardware device.
 *   - Left mouse click transfers the selection on that module.
 *   - Shift click adds the selection to that module and everything in between
 *     including the initially selected module.
 *   - Shift click removes the selection of the modules outside that area.
 */
public class HwconfigDragEditPartsTrackerEx extends DragEditPartsTrackerEx {

  /**
   * Logical position of the module last clicked without SHIFT,
   * used as anchor of a SHIFT range selection.
   */
  private static int _anchorIndex = 0;

  /**
   * This method shall hold the currently selected module
   * in case the user secondly selects another module with clicking shift.
   */
  @Override
  protected boolean handleButtonDown(int button) {
    // The anchor is set before the inherited button handling, which may already perform the
    // selection.
    Input input = getCurrentInput();
    // check SHIFT key
    if (!input.isShiftKeyDown()) {
      // mark currently selected module
      GraphicalEditPart clickedEditPart = (GraphicalEditPart) getSourceEditPart();
      // The source edit part must resolve to a Module.
      Module clickedModule = (Module) clickedEditPart.resolveSemanticElement();
      // _anchorIndex is static, so it is shared by every tracker and editor. It is 0 until the
      // first plain click.
      _anchorIndex = clickedModule.getLogicalPosition();
    }
    return super.handleButtonDown(button);
  }

  /**
   * This method shall set the selection on modules according to the described
   * behavior in the class description.
   */
  @Override
  protected void performSelection() {
    Input input = getCurrentInput();
    // check SHIFT key
    if (!input.isShiftKeyDown()) {
      // when the shift key is not down we are done here
      super.performSelection();
      return;
    }
    // begin functionality to mark all modules in the selection area as selected
    GraphicalEditPart clickedEditPart = (GraphicalEditPart) getSourceEditPart();
    EditPartViewer viewer = getCurrentViewer();
    // add this editPart to selection
    viewer.appendSelection(clickedEditPart);


    HardwareDeviceEditPart hwDeviceEditPart = getHardwareDeviceEditPart(clickedEditPart);

    // gather corresponding model element
    Module clickedModule = (Module) clickedEditPart.resolveSemanticElement();
    int clickedModuleSlot = clickedModule.getLogicalPosition();


    // The range covers the anchor and the clicked slot in either order. For example, anchor 5 and
    // click 2 select slots 2 to 5 inclusive.
    int selectionBeginningSlot = clickedModuleSlot;
    int selectionEndSlot = clickedModuleSlot;

    // The selection slot indices are calculated depending on the _anchorIndex
    if (_anchorIndex < clickedModuleSlot) {
      selectionBeginningSlot = _anchorIndex;
    }
    else if (_anchorIndex > clickedModuleSlot) {
      selectionEndSlot = _anchorIndex;
    }

    // add all modules in the necessary slots to the selection
    HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(clickedModule);
    // Modules outside the range are deselected, so a SHIFT click replaces the previous range
    // instead of extending it.
    for (Module module : hardwareDevice.getLogicalModules()) {
      int position = module.getLogicalPosition();
      if (position >= selectionBeginningSlot && position <= selectionEndSlot) {
        addModuleToSelection(viewer, hwDeviceEditPart, module);
      }
      else {
        removeModuleFromSelection(viewer, hwDeviceEditPart, module);
      }
    }

    setFlag(64, true);
  }


  @Override
	protected boolean updateTargetUnderMouse() {
		if (!isTargetLocked()) {
			EditPart editPart = getCurrentViewer().findObjectAtExcluding(getLocation(), getExclusionSet(), getTargetingConditional());
			// Modules cannot be dropped directly onto the hardware device.
			if (editPart instanceof HardwareDeviceEditPart) {
				editPart = null;
				// Show the user that he can't move the module here.
        eraseSourceFeedback();
			}

			if (editPart != null) {
				editPart = editPart.getTargetEditPart(getTargetRequest());
			}

			// A change is reported only when the target edit part actually differs.
			boolean changed = getTargetEditPart() != editPart;
			setTargetEditPart(editPart);
			return changed;
		}
		return false;

	}

  /**
   * Finds the {@link HardwareDeviceEditPart} associated with the currently selected module.
   *
   * @param clickedEditPart     the currently selected module
   * @return hwDeviceEditPart   needed to determine the currently selected modules
   */
  private HardwareDeviceEditPart getHardwareDeviceEditPart(GraphicalEditPart clickedEditPart) {
    // gather corresponding RootEditPart
    RootEditPart rootEditPart = clickedEditPart.getRoot();

    // This requires a rendered diagram root whose first child is the device edit part. Any other
    // root or first child throws a RuntimeException, and a root without children fails at get(0).
    if (!(rootEditPart instanceof RenderedDiagramRootEditPart)) {
      throw new RuntimeException("RenderedDiagramRootEditPart not found");
    }

    // gather corresponding HardwareDevice
    RenderedDiagramRootEditPart renderedDiagramRootEditPart = (RenderedDiagramRootEditPart) rootEditPart;
    @SuppressWarnings("unchecked")
    List<EditPart> children = renderedDiagramRootEditPart.getChildren();
    if (!(children.get(0) instanceof HardwareDeviceEditPart)) {
      throw new RuntimeException("HardwareDeviceEditPart not found");
    }
    // only one hardware device per diagram
    HardwareDeviceEditPart hwDeviceEditPart = (HardwareDeviceEditPart) children.get(0);
    return hwDeviceEditPart;
  }

  /**
   * The corresponding {@link EditPart} of the given {@link Module}
   * is added to the selection.
   *
   * @param viewer            responsible viewer
   * @param hwDeviceEditPart  editpart of the currently selected hardware device
   * @param currentModule     the module we want to select
   */
  private void addModuleToSelection(EditPartViewer viewer, HardwareDeviceEditPart hwDeviceEditPart, Module currentModule) {
    EditPart currentModuleEditPart = HwconfigDiagramEditorUtil.findAssociatedEditPart(hwDeviceEditPart, currentModule);
    viewer.appendSelection(currentModuleEditPart);
  }

  /**
   * The corresponding {@link EditPart} of the given {@link Module}
   * is removed from the selection.
   *
   * @param viewer            responsible viewer
   * @param hwDeviceEditPart  editpart of the currently selected hardware device
   * @param currentModule     the module we want to unselect
   */
  private void removeModuleFromSelection(EditPartViewer viewer, HardwareDeviceEditPart hwDeviceEditPart, Module currentModule) {
    EditPart currentModuleEditPart = HwconfigDiagramEditorUtil.findAssociatedEditPart(hwDeviceEditPart, currentModule);
    viewer.deselect(currentModuleEditPart);
  }

  /**
   * Standard constructor
   *
   * @param sourceEditPart
   */
  public HwconfigDragEditPartsTrackerEx(final EditPart sourceEditPart) {
    super(sourceEditPart);
  }

  /* Orders the edit parts of the operation set by the logical position of their modules,
   * if all of them are modules.
   */
  @SuppressWarnings("rawtypes")
  @Override
  protected List createOperationSet() {
    // The operation set is reordered by logical position only when every entry is a module edit
    // part. Otherwise the inherited list is returned unchanged.
    List list = super.createOperationSet();
    Object[] array = list.toArray();
    array = bubbleSortSelectedModules(array);
    List resultList = new ArrayList();
    if (array != null) {
      for (int i=0; i < array.length; i++) {
        resultList.add(array[i]);
      }
      return resultList;
    }
    else {
      return list;
    }
  }

  /**
   * Sorts the modules to ascending order according to their logical position
   *
   * @param array with GraphicalEditPart to move
   * @return sorted version of array
   *         null if something doesn't fit
   */
  private Object[] bubbleSortSelectedModules(Object[] array) {
    // check out if all elements are elegible for sorting
    for (int i = 0; i < array.length; i++) {
      if (!(array[i] instanceof GraphicalEditPart)) {
        return null;
      }
      // The semantic element is checked against the Module EClass here, so the casts in the sort
      // below cannot fail.
      EObject eObject = ((GraphicalEditPart) array[i]).resolveSemanticElement();
      if (!HwconfigPackage.eINSTANCE.getModule().isInstance(eObject)) {
        return null;
      }
    }

    // standard bubble sort algorithm
    int newHighest = 0;
    // Arrays of length 0 or 1 skip the loop. Each pass starts one before the first swap of the
    // previous pass and runs to the end. A pass without swaps sets newHighest to the length and
    // ends the loop.
    int newLowest = array.length - 1;
    int lowest = newHighest;
    int highest = newLowest;
    // Example with positions [3,1,2]: the first pass swaps at 0 and at 1, giving [1,2,3]. The
    // second pass finds no swap and stops.
    while (newHighest < newLowest) {
      highest = newLowest;
      lowest = newHighest;
      newHighest = array.length;
      for (int i = lowest; i < highest; i++) {
        GraphicalEditPart mixLevel1 = (GraphicalEditPart) array[i];
        GraphicalEditPart mixLevel2 = (GraphicalEditPart) array[i+1];
        // Positions are read from the model on every comparison; no cached values are used.
        int logicalPositionOfFirstEditPart = ((Module) mixLevel1.resolveSemanticElement()).getLogicalPosition();
        int logicalPositionOfSecondEditPart = ((Module) mixLevel2.resolveSemanticElement()).getLogicalPosition();
        if (logicalPositionOfFirstEditPart > logicalPositionOfSecondEditPart) {
          GraphicalEditPart temp = (GraphicalEditPart) array[i];
          array[i] = array[i+1];
          array[i+1] = temp;
          if (i < newHighest) {
            newHighest = i - 1;
            if (newHighest < 0) {
              newHighest = 0;
            }
          }
          else if (i > newLowest) {
            newLowest = i + 1;
          }
        }
      }
    }
    return array;
  }
}
