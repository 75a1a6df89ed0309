package com.dravera.pas.iec1131.gui.editor.split.find.action;

import com.dravera.pas.iec1131.gui.editor.AGraphicalEditor;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.gui.findreplace.action.TextFindReplaceAction;
import com.dravera.pas.iec1131.gui.findreplace.action.TextFindReplaceDialogStub;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/*
 * <p>
 * Suchen/Ersetzen fuer den Split-Editor: hier bekommen der obere und der
 * untere Editor den Focus-Listener.
 */

public class SplitFindReplaceAction extends TextFindReplaceAction   {

	private SplitEditorMain _main;
	private Control topTextWidget;
	private Control bottomTextWidget;
	private Control bottomGraphicalControl;

	public SplitFindReplaceAction(IWorkbenchPart workbenchPart) {
		super(workbenchPart, false);

		// We don't know in SWT when a text control in a split editor has the focus.
		// So we have to register to listen on focus events of both editors.
		IWorkbench workbench = PlatformUI.getWorkbench();
		IPartService service = workbench.getActiveWorkbenchWindow()
		.getPartService();
		// Listeners are registered only when the active part is a split editor; otherwise _main
		// stays null and focusGained and clearFocusListeners do nothing.
		if (service.getActivePart() instanceof SplitEditorMain) {
			_main = (SplitEditorMain) service.getActivePart();
			IEditorPart bottomEditor = _main.getBottomEditor();
			IEditorPart topEditor = _main.getTopEditor();
			// The top half is cast to ASourceEditor without a check, so it must always be a source
			// editor.
			topTextWidget = ((ASourceEditor)topEditor).getAbstractSourceViewer().getTextWidget();
			topTextWidget.addFocusListener(this);
			// The bottom half is either a source or a graphical editor; for a graphical one only
			// its viewer control is listened to and bottomTextWidget stays null.
			if (bottomEditor instanceof ASourceEditor) {
				bottomTextWidget = ((ASourceEditor)bottomEditor).getAbstractSourceViewer().getTextWidget();
				bottomTextWidget.addFocusListener(this);
			}
			else if (bottomEditor instanceof AGraphicalEditor) {
				bottomGraphicalControl = ((AGraphicalEditor)bottomEditor).getGraphicalViewer().getControl();
				bottomGraphicalControl.addFocusListener(this);
			}
			update();
		}
	}



	@Override
	public IWorkbenchPart getRequiredPart(IWorkbenchPart targetPart, IWorkbenchPart activePart) {
		// Inside a split editor a VariableTextEditor target maps to the bottom half, any other
		// target to the top half.
		if (activePart instanceof SplitEditorMain) {
			SplitEditorMain main = (SplitEditorMain) activePart;
			if (targetPart instanceof VariableTextEditor) {
				return main.getBottomEditor();
			}
			return main.getTopEditor();
		}
		return targetPart;
	}

	@Override
	public boolean isTopEditor(IWorkbenchPart part) {
		return part instanceof VariableTextEditor;
	}

	@Override
	public void focusGained(FocusEvent e) {
		if (_main != null) {
			IWorkbenchPart part = getPart();
			IFindReplaceTarget target = getTarget();
			TextFindReplaceDialogStub dialogStub = getDialogStub();
			// Points find/replace at the part and target that now hold the focus.
			updateTarget(part, target, dialogStub);
		}

	}

	public void clearFocusListeners() {
		if (_main != null) {
			// Listeners are removed from each control that is set and undisposed.
			// we remove the focus listeners to get rid of this action
			if (topTextWidget != null && !topTextWidget.isDisposed()) {
				topTextWidget.removeFocusListener(this);
			}
			if (bottomTextWidget != null && !bottomTextWidget.isDisposed()) {
				bottomTextWidget.removeFocusListener(this);
			}
			if (bottomGraphicalControl != null && !bottomGraphicalControl.isDisposed()) {
				bottomGraphicalControl.removeFocusListener(this);
			}
	
		}
	}

}
