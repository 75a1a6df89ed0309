package com.dravera.pas.hwconfig.diagram.internal.tools;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.BaseExtensionModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.BaseWirelessModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;
import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Handles module creation tool.
 */
public class ModuleCreationTool extends CreationTool {
 
  /** Extended data for the request */
  private Map _extendedData;

  /**
   * Creates logger instance.
   * 
   * @return log4j logger instance
   */
  public static Logger getLogger() {
    return PlatformCorePlugin.getLogger(ModuleCreationTool.class);
  }

  @Override
  protected void executeCommand(Command command) {
    // Log the user action of creating a module on a device
    HwconfigConfigItem configItem = (HwconfigConfigItem) getExtendedData().get("Module");

    // Logs the user action only when the target is a module compartment whose container, hardware
    // device and device resolve, and a config item is stored under "Module".
    EditPart editPart = getTargetEditPart();
    if (editPart instanceof ModuleContainerModuleContainerCompartmentEditPart) {
      ModuleContainerModuleContainerCompartmentEditPart mcmccep = (ModuleContainerModuleContainerCompartmentEditPart) editPart;
      ModuleContainer moduleContainer = (ModuleContainer) mcmccep.resolveSemanticElement();
      if (moduleContainer != null) {
        HardwareDevice hwDevice = HwconfigModelUtils.getHardwareDevice(moduleContainer);
        if (hwDevice != null) {
          Device device = HwconfigModelUtils.getDevice(hwDevice);
          if (configItem != null && device != null) {
            getLogger().log(UserActions.USER_ACTION,
                "Creating module " + configItem.getName() + " on device " + device.getName());
          }
        }
      }
    }
    // The command runs whether or not anything was logged.
    super.executeCommand(command);
  }
  
  /**
   * @see org.eclipse.gef.tools.CreationTool#createTargetRequest()
   */
  @Override
  protected Request createTargetRequest() {

    // create different type of request for different kind of modules...
    ModuleType moduleType = null;

    // The extended data must hold a HwconfigConfigItem under "Module" before a request is created.
    HwconfigConfigItem configItem = (HwconfigConfigItem) getExtendedData().get("Module"); //$NON-NLS-1$
    // An unrecognised type value gives null here, and the method then returns null.
    moduleType = ModuleType.get(configItem.getType());

    if (moduleType != null) {
      // Cases use the numeric literal values, so they must match the ModuleType values; 6 and any
      // unlisted value go to default.
      switch (moduleType.getValue()) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 16:
        case 17:
        case 18:
        case 19:
          // Eight module type values share the IO module element type.
          return createRequest(HwconfigElementTypes.IOModule_2003);

        case 4:
        case 5:
          return createRequest(HwconfigElementTypes.PowerModule_2002);

        case 7:
        case 8:
          return createRequest(HwconfigElementTypes.BaseExtensionModule_2008);

        case 9:
          return createRequest(HwconfigElementTypes.BaseWirelessModule_2004);

        case 10:
          return createRequest(HwconfigElementTypes.RemoteWirelessModule_2005);

        case 11:
          return createRequest(HwconfigElementTypes.RouterModule_2006);

        case 12:
          return createRequest(HwconfigElementTypes.RouterLinkModule_2007);

        case 13:
          return createRequest(HwconfigElementTypes.HeadModule_2001);

        case 14:
          return createRequest(HwconfigElementTypes.PPSModule_2011);

        case 15:
          return createRequest(HwconfigElementTypes.PDModule_2010);

        // Unmapped types are logged as errors and no request is created.
        default:
          HwconfigDiagramEditorPlugin.getInstance().getLogger()
              .error("Module type of - " + moduleType.toString() + " does not have dynamic element creation support!"); //$NON-NLS-1$
      }
    }

    return null;
  }

  /**
   * Handles double-click: creates the module after the selected module or,
   * if a compartment or module container is selected (or nothing at all),
   * after the last child of the compartment.
   * 
   * @see org.eclipse.gef.tools.AbstractTool#handleDoubleClick(int)
   */
  @Override
  protected boolean handleDoubleClick(int button) {
    if (getCurrentViewer() != null && !getCurrentViewer().getSelectedEditParts().isEmpty()) {
      // Only the last (primary) element of the selection is considered.
      EditPart lastSelectedEditPart = (EditPart) getCurrentViewer().getSelectedEditParts().get(
          getCurrentViewer().getSelectedEditParts().size() - 1);
      // if the last edit part is a compartment
      if (lastSelectedEditPart instanceof ModuleContainerModuleContainerCompartmentEditPart) {
        handleDoubleClick((ModuleContainerModuleContainerCompartmentEditPart) lastSelectedEditPart);
      }
      // if the last edit part is a module container
      else if (lastSelectedEditPart instanceof ModuleContainerEditPart) {
        // get the compartment and handle compartment
        ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart = (ModuleContainerModuleContainerCompartmentEditPart) ((ModuleContainerEditPart) lastSelectedEditPart)
            .getChildren().get(0);
        // The container's first child is taken to be its module compartment.
        handleDoubleClick(compartmentEditPart);
      }
      // if the last edit part is a module
      else if (lastSelectedEditPart instanceof AbstractModuleEditPart) {
        // get the compartment and handle compartment
        ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart = (ModuleContainerModuleContainerCompartmentEditPart) ((AbstractModuleEditPart) lastSelectedEditPart)
            .getParent();
        // The new module is placed right after the selected module, in the compartment that is its
        // parent.
        handleDoubleClick(compartmentEditPart, (AbstractModuleEditPart) lastSelectedEditPart);
      }
      else {
        HwconfigDiagramEditorPlugin.getInstance().getLogger()
            .warn("Could not determine last selected editpart."); //$NON-NLS-1$
      }
    }
    else if (getCurrentViewer() != null && getCurrentViewer().getRootEditPart() != null
        && getCurrentViewer().getRootEditPart().getContents() instanceof HardwareDeviceEditPart
        && !getCurrentViewer().getRootEditPart().getContents().getChildren().isEmpty()
        && getCurrentViewer().getRootEditPart().getContents().getChildren().get(0) instanceof ModuleContainerEditPart) {
      // With nothing selected, the root must be a hardware device whose first child is a module
      // container; the module goes after the last module of its compartment.
      ModuleContainerEditPart moduleContainerEditPart = (ModuleContainerEditPart) getCurrentViewer()
          .getRootEditPart().getContents().getChildren().get(0);
      ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart = (ModuleContainerModuleContainerCompartmentEditPart) moduleContainerEditPart
          .getChildren().get(0);
      handleDoubleClick(compartmentEditPart);
    }
    // The double click counts as handled even when nothing was created.
    return true;
  }

  /**
   * Handles double-click for the given module compartment edit part.
   * 
   * @param compartmentEditPart module compartment edit part
   */
  private void handleDoubleClick(ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart) {
    // An empty compartment, or one whose last child is not a module, gets no new module.
    if (!compartmentEditPart.getChildren().isEmpty()
        && compartmentEditPart.getChildren().get(compartmentEditPart.getChildren().size() - 1) instanceof AbstractModuleEditPart) {
      AbstractModuleEditPart lastEditPart = (AbstractModuleEditPart) compartmentEditPart.getChildren().get(
          compartmentEditPart.getChildren().size() - 1);
      handleDoubleClick(compartmentEditPart, lastEditPart);
    }
  }

  /**
   * The double click happens in this following logic:
   * <ul>
   * <li>1. Set the target as compartmentEditPart, which is where the command will
   * be drop into.</li>
   * <li>2. Set the drop point slightly on the right of the module boundary
   * (slightly on the left for base wireless and base extension modules).</li>
   * <li>3. Now call the routine for this module creation tool.</li>
   * </ul>
   * 
   * @param compartmentEditPart module compartment edit part
   * @param afterModuleEditPart Module after which module is created
   */
  private void handleDoubleClick(ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart,
      AbstractModuleEditPart afterModuleEditPart) {
    // Same guard as the one-argument overload, because the selected-module path calls this
    // directly.
    if (!compartmentEditPart.getChildren().isEmpty()
        && compartmentEditPart.getChildren().get(compartmentEditPart.getChildren().size() - 1) instanceof AbstractModuleEditPart) {

      // The compartment, not the module, is the target, so the create command is built for the
      // container.
      setTargetEditPart(compartmentEditPart);

      // The bounds are copied so translating them leaves the figure's own bounds untouched.
      Rectangle editpartFigure = new Rectangle(afterModuleEditPart.getFigure().getBounds());
      /*
       * Translate to absolute coordinates,
       * as the bounds are relative to the figure's parent....
       */
      afterModuleEditPart.getFigure().translateToAbsolute(editpartFigure);

      // One pixel right of the module and one below its top: bounds x=100, y=20, width=50 give the
      // point (151, 21).
      int x = editpartFigure.x + editpartFigure.width + 1;
      int y = editpartFigure.y + 1;

      //Check for base wireless and base extension modules.
      if (afterModuleEditPart instanceof BaseWirelessModuleEditPart || afterModuleEditPart instanceof BaseExtensionModuleEditPart) {
        // These modules use one pixel left of their left edge instead: x=100 gives 99.
        x = editpartFigure.x - 1;
      }

      getCreateRequest().setLocation(new Point(x, y));

      // The command is fetched only after the location is set, so that it reflects this drop
      // point.
      setCurrentCommand(getCommand());

      // Creation runs at once, with no mouse-up needed.
      performCreation(0);

      // The tool is marked terminal before handleFinished completes this creation.
      setState(STATE_TERMINAL);
      // handle completion of the creation
      handleFinished();
    }
  }

  @Override
  protected boolean handleEnteredEditPart() {
    // The request's location is refreshed each time the pointer enters an edit part.
    updateTargetRequest();
    return true;
  }

  /**
   * Creates the <code>CreateUnspecifiedTypeRequest</code> for the given element type.
   * 
   * @param elementType element type
   * @return request
   */
  private CreateUnspecifiedTypeRequest createRequest(IElementType elementType) {

    List elementTypes = new ArrayList();
    elementTypes.add(elementType);

    CreateUnspecifiedTypeRequest request = new CreateUnspecifiedTypeRequest(elementTypes, getPreferencesHint());

    // Every request carries the same extended data map, including the "Module" config item.
    request.setExtendedData(getExtendedData());
    return request;
  }

  /**
   * Get the extended data for the request.
   * 
   *  @return Map
   */

  public Map getExtendedData() {
    // Created on first use, so callers never receive null; after setExtendedData(null) a new empty
    // map is made here.
    if (_extendedData == null) {
      _extendedData = new HashMap();
    }
    return _extendedData;
  }

  /**
   * Set the extended data for the request.
   * 
   *  @param map Map
   */
  public void setExtendedData(Map map) {
    // The map is kept by reference, so the tool sees later changes the caller makes to it.
    _extendedData = map;
  }

  /**
   * Select the newly added EditParts and start direct edit on the first one.
   */
  @Override
  protected void selectAddedObject(EditPartViewer viewer, Collection objects) {
    final List editparts = new ArrayList();
    Iterator i = objects.iterator();

    //Determine the edit parts of the created objects
    while (i.hasNext()) {
      Object object = i.next();
      if (object instanceof IAdaptable) {
        // Created objects are mapped to their edit parts through their notation View; objects with
        // no registered edit part are skipped.
        Object editPart = viewer.getEditPartRegistry().get(((IAdaptable) object).getAdapter(View.class));
        if (editPart != null) {
          editparts.add(editPart);
        }
      }
    }

    if (!editparts.isEmpty()) {
      
      //A single added base extension module is neither selected nor direct edited.
      if (editparts.size() == 1 && editparts.get(0) instanceof BaseExtensionModuleEditPart) {
        return;
      }
      // Select the added edit parts
      viewer.setSelection(new StructuredSelection(editparts));
      // Start direct edit with asynchronous call
      Display.getCurrent().asyncExec(new Runnable() {
        @Override
        public void run() {
          // Only the first added edit part is direct edited and revealed.
          EditPart editPart = (EditPart) editparts.get(0);

          if (editPart.isActive()) {

            // start direct edit
            editPart.performRequest(new Request("direct edit"));

            // reveal the editpart
            revealEditPart((EditPart) editparts.get(0));
          }
        }
      });
    }

  }

  @Override
  protected void updateTargetRequest() {
    CreateRequest req = getCreateRequest();
    // Outside a drag, the request gets no size and the current mouse location; during a drag they
    // are left unchanged here.
    if (!isInState(STATE_DRAG_IN_PROGRESS)) {
      req.setSize(null);
      req.setLocation(getLocation());
    }
  }
}
