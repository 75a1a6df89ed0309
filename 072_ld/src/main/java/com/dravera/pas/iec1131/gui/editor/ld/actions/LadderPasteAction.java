package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.model.Program;

import java.util.List;

import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;

/**
 * The ladder editor's paste actions. Rungs and comments on the clipboard are pasted after (Edit >
 * Paste, Ctrl+V) or before (ID_BEFORE) the selected rung or comment (LadderPasteRungRequest);
 * elements are pasted in series (Edit > Paste, ID_AND) or in parallel (ID_OR) with the minimal
 * rung of the selected elements (LadderPasteRequest). Greyed when the clipboard holds nothing the
 * selection takes.
 */
public class LadderPasteAction extends AbstractModelChangeAction {

	public static final String ID_AND = "ladderaction.paste.and";

	public static final String ID_OR = "ladderaction.paste.or";

	public static final String ID_BEFORE = "ladderaction.paste.rung.before";

	private final String _kind;

	/** @param kind ActionFactory.PASTE's id, ID_AND, ID_OR or ID_BEFORE */
	public LadderPasteAction(IWorkbenchPart part, String kind) {
		super(part);
		_kind = kind;
		setText(ID_AND.equals(kind) ? ResourceMessages.Paste_AND : ID_OR.equals(kind) ? ResourceMessages.Paste_OR
				: ID_BEFORE.equals(kind) ? ResourceMessages.Paste_Before : ResourceMessages.Ladder_Paste_Action);
	}

	private static boolean clipboardHolds(Class<?> type) {
		Object contents = Clipboard.getDefault().getContents();
		if (contents instanceof List) {
			for (Object o : (List<?>) contents) {
				if (type.isInstance(o)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean pastesRungs() {
		return ID_BEFORE.equals(_kind)
				|| (ActionFactory.PASTE.getId().equals(_kind) && clipboardHolds(PLadderDiagramElement.class));
	}

	@Override
	public Request createRequest() {
		boolean rungs = pastesRungs();
		CreateRequest request = new CreateRequest(rungs ? "LadderPasteRungRequest" : "LadderPasteRequest");
		request.getExtendedData().put(rungs ? "afterBefore" : "andOr", !ID_BEFORE.equals(_kind) && !ID_OR.equals(_kind));
		return request;
	}

	@Override
	protected boolean calculateEnabled() {
		if (!LadderUtility.isAllowed(_ladderEditor.getPou()) || LadderUtility.isProtected((Program) _ladderEditor.getPou())) {
			return false;
		}
		if (pastesRungs()) {
			return clipboardHolds(PLadderDiagramElement.class) && LadderUtility.topLevelObjectSelected(getSelectedObjects());
		}
		return clipboardHolds(INode.class) && !MinimalRungUtility.getMinimalRung(getSelectedObjects()).isEmpty();
	}

	@Override
	public void run() {
		execute(getCommand());
	}
}
