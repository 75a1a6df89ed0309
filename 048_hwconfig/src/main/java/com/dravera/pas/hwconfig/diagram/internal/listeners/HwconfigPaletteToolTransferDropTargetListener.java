/*
 * Restricts where palette tools may be dropped in the hardware configuration diagram. After the
 * base class picks a target edit part, the override clears that target in several cases: when the
 * current editor has no hardware device, when the target is the hardware device or a module
 * container itself, when the target's semantic element cannot be resolved, or when that element
 * belongs to a hardware device whose id differs from the editor's.
 */
package com.dravera.pas.hwconfig.diagram.internal.listeners;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.parts.PaletteToolTransferDropTargetListener;

public class HwconfigPaletteToolTransferDropTargetListener extends PaletteToolTransferDropTargetListener {

	public HwconfigPaletteToolTransferDropTargetListener(EditPartViewer viewer) {
		super(viewer);
	}
	
	
	@Override
	protected void updateTargetEditPart(){
		super.updateTargetEditPart();
		
		HardwareDevice activeEditorHardwareDevice = HwconfigGMFEditorUtils.getHardwareDeviceFromCurrentEditor();
		if(activeEditorHardwareDevice == null){
			setTargetEditPart(null);
		}
		EditPart editPart =getTargetEditPart();
		if(editPart!=null && (editPart instanceof HardwareDeviceEditPart || editPart instanceof ModuleContainerEditPart)){
			setTargetEditPart(null);	
		}else if(editPart!=null && editPart instanceof GraphicalEditPart){
			GraphicalEditPart gep = (GraphicalEditPart)editPart;
			EObject resolved = gep.resolveSemanticElement();
			if (resolved == null){
				setTargetEditPart(null);
			}else{
				// An element that belongs to no hardware device (null) stays a drop target; only
				// another device's id blocks the drop.
				HardwareDevice targettedHardwareDevice = HwconfigModelUtils.getHardwareDevice(resolved);
				
				if(targettedHardwareDevice!=null && !activeEditorHardwareDevice.getId().equals(targettedHardwareDevice.getId())){
					setTargetEditPart(null);
				}
			}
		}
			
	}

}
