/*
 * Command handler that renames the element selected in the common project viewer. It reads that
 * selection itself rather than from the execution event. isEnabled refuses block instances whose
 * block has no page, and also refuses elements whose page MultiModelUtils.checkProtection reports
 * as protected. execute resolves the selection to a PObject and runs RefactorPMultiRenameAction on
 * it.
 */
package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.gui.refactoring.actions.RefactorPMultiRenameAction;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;

public class PMultiRenameHandler extends AbstractHandler {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PMultiRenameHandler.class);
		}
		return logger;
	}

	@Override
	public boolean isEnabled() {
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager
			.getCommonViewer()
			.getSelection();
		Object sel = selection.getFirstElement();
		// Base enablement is set to true on every call. This makes super.isEnabled return true
		// unless one of the checks below returns false first.
		setBaseEnabled(true);

		if (sel instanceof TBlockInstance) {
			AbstractBlock selectedPObject = ((TBlockInstance) sel)
				.getAbstractBlock();
			if (selectedPObject != null && selectedPObject.getPage() == null) {
				return false;
			}

			Page page;
			// When the instance has no abstract block, its own page is checked for protection.
			if (selectedPObject == null) {
				page = ((TBlockInstance) sel).getPage();
			} else {
				page = selectedPObject.getPage();
			}
			if (MultiModelUtils.checkProtection(page)) {
				return false;
			}

		} else if (sel instanceof ComponentBlockType) {
			Page page = ((ComponentBlockType) sel).getWrappedObject().getPage();
			if (MultiModelUtils.checkProtection(page)) {
				return false;
			}
		}
		return super.isEnabled();
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager
			.getCommonViewer()
			.getSelection();
		Object sel = selection.getFirstElement();
		getLogger().log(UserActions.USER_ACTION, "Renaming " + sel);
		PObject selectedPObject = null;

		if (sel instanceof TBlockInstance) {
			selectedPObject = ((TBlockInstance) sel).getAbstractBlock();

			// A block instance without an abstract block is renamed through the definition of its
			// page, if it has a page.
			if (selectedPObject == null
				&& ((TBlockInstance) sel).getPage() != null) {
				selectedPObject = ((TBlockInstance) sel).getPage().getPageDefinition();
			}
		}
		// A selected PObject is renamed directly. This check runs after the TBlockInstance branch,
		// so it wins if both apply.
		if (sel instanceof PObject) {
			selectedPObject = (PObject) sel;
		}

		// execute refactor rename action
		if (selectedPObject != null) {
			RefactorPMultiRenameAction action = new RefactorPMultiRenameAction();
			action.run(selectedPObject);
		}
		// AbstractHandler.execute must return null.
		return null;
	}

}
