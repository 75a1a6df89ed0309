/*
 * Checks a paste before it happens. For each pasted Program whose name already belongs to a POU, a
 * WRITE, READ or READ_CERTIFY protection status blocks the paste with an error box. Other
 * statuses, or names with no match, let the paste through.
 */
package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.IPreEditValidation;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

public class PreEditValidation implements IPreEditValidation {

	@Override
	public boolean validatePrePaste(List<PBaseObject> topLevelPastedObjects,
			ClipBoardContents clipBoardContents) {
		for (PBaseObject object : topLevelPastedObjects) {
			if (object instanceof Program) {
				Program program = (Program) object;
				//check if POU with same name exists
				if (ProjectNavigation.getPOU(program.getName()) != null) {
					if (program.getPouProtectionProperty()
							.getProtectionStatus().equals(ProtectionStatus.WRITE)
							|| program.getPouProtectionProperty()
							.getProtectionStatus().equals(ProtectionStatus.READ)
							|| program.getPouProtectionProperty()
							.getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY)){
						String placeHolder = "POU";
						// Type definitions get their own placeholder text in the message instead
						// of POU.
						if (program instanceof TypeDefinitionsImpl)
							placeHolder = ResourceMessages.DDT_PlaceHolder; 
						String errorMsg = NLS.bind(ResourceMessages.MSG_CANNOT_PASTE_EXISTING_POU_IN_PROTECT, placeHolder);
						// Needs the UI thread, since Display.getCurrent() gives null on other
						// threads.
						MessageBox mb = new MessageBox(Display.getCurrent()
								.getActiveShell(), SWT.ICON_ERROR | SWT.OK);
						mb.setText("PAS4000");
						mb.setMessage(errorMsg);
						mb.open();
						// Stops at the first blocked program, so later ones are not checked and
						// only one error box is shown.
						return false;
					}
				}
			}
		}
		return true;
	}
}
