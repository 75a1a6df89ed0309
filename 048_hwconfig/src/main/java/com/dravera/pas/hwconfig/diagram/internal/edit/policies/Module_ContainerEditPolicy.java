/*
 * Builds the paste command used when a paste targets a module on the diagram, so that pasted
 * content lands beside that module inside its parent. A notational index comes from the module's
 * place among its parent's children, and a semantic index comes from its logical position. Both
 * are handed to HwconfigPasteCommand as string hints, and a hardware device refresh is appended
 * when the module belongs to a device.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.HwconfigPasteCommand;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.commands.RefreshHardwareDeviceCommand;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.util.ICustomData;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Container edit policy for "Module <--> Module" mapping.
 */
public class Module_ContainerEditPolicy extends ContainerEditPolicy {

  /**
   * Returns null, meaning no paste command, when the host is not a module, the request has no data
   * or the parent has no View. Returns UnexecutableCommand when either index cannot be found.
   */
  @SuppressWarnings("restriction")
protected Command getPasteCommand(PasteViewRequest request) {
    if (HwconfigPackage.eINSTANCE.getModule().isInstance(((AbstractModuleEditPart) getHost()).resolveSemanticElement())) {
        final IGraphicalEditPart afterEditPart = (IGraphicalEditPart) getHost();
        final IGraphicalEditPart parentEditPart = (IGraphicalEditPart) ((IGraphicalEditPart) getHost()).getParent();
        int positionNotational = parentEditPart.getChildren().indexOf(afterEditPart);
        int positionSemantical = -1;

        Module afterModule = (Module) afterEditPart.resolveSemanticElement();
        if (HwconfigPackage.eINSTANCE.getModule().isInstance(afterEditPart.resolveSemanticElement())) {
            positionSemantical = afterModule.getLogicalPosition();
        }
        // indexOf gives -1 when the host is not among its parent's children, and the semantic
        // index stays -1 when the element is not a module.
        if (positionNotational < 0 || positionSemantical == -1) {
            return UnexecutableCommand.INSTANCE;
        }

        Map<String, String> hints = new HashMap<String, String>();
        // For a base extension module both positions are reduced by one before being stored.
        // Example: a host at child index 3 with logical position 2 gives hints 2 and 1, while any
        // other module gives 3 and 2. The paste command receives the keys exactly as spelled here.
        if(HwconfigPackage.eINSTANCE.getBaseExtensionModule().isInstance(afterModule)) {
            positionNotational--;
            hints.put("positionNotational", String.valueOf(positionNotational));
            positionSemantical--;
            hints.put("postionSemantic", String.valueOf(positionSemantical));
        } else {
            hints.put("positionNotational", String.valueOf(positionNotational));
            hints.put("postionSemantic", String.valueOf(positionSemantical));
        }

        // The paste goes into the parent's View, not the host's, since the host only serves as the
        // position reference.
        View viewContext = ((IAdaptable) parentEditPart).getAdapter(View.class);
        ICustomData[] data = request.getData();
        if (data != null && viewContext != null) {
            CompoundCommand compoundCommand = new CompoundCommand();
            HwconfigPasteCommand pasteCommand = new HwconfigPasteCommand(parentEditPart.getEditingDomain(), DiagramUIMessages.PasteCommand_Label, viewContext, hints, data, MapModeUtil
                    .getMapMode(((GraphicalEditPart) getHost()).getFigure()));
            compoundCommand.add(new ICommandProxy(pasteCommand));
            
            // The refresh is added behind the paste, so it runs after the pasted content is in
            // place.
            if (HwconfigPackage.eINSTANCE.getModule().isInstance(afterEditPart.resolveSemanticElement()) && HwconfigModelUtils.getHardwareDevice(afterModule) != null) {
                compoundCommand.add(new ICommandProxy(new RefreshHardwareDeviceCommand(HwconfigModelUtils.getHardwareDevice(afterModule))));
            }

            return compoundCommand;
        } else {
            return null;
        }
    } else {
        return null;
    }
}}
