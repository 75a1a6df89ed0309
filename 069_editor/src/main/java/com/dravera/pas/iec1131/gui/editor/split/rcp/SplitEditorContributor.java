/*
 * Routes workbench action bar contributions for a split editor whose contained editors are source
 * and ladder editors. When the split editor becomes active, the contributor unwraps it to its
 * active contained editor and registers itself as a listener on each contained source and ladder
 * editor. It then rewires the action bars for that page. A later "Gained" event from a contained
 * editor passes that editor back into setActiveEditor, which then only switches the page.
 * setActivePage lazily creates one text contributor and one ladder contributor, hands the page to
 * the matching one, and replaces the Find/Replace handler with a fresh SplitFindReplaceAction
 * bound to that page. For ladder-language POUs it also adds row and element count items to the
 * status line and asks the bottom ladder editor to refresh them.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.LadderStatusLineContributionItem;
import com.dravera.pas.iec1131.gui.editor.ld.LadderActionBarContributor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.split.find.action.SplitFindReplaceAction;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorContributor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.part.WorkbenchPart;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

public class SplitEditorContributor extends MultiPageEditorActionBarContributor implements PropertyChangeListener {

    /**
     * The page last passed to setActivePage; comparing against it turns a repeated activation of
     * the same page into a no-op.
     */
    private IEditorPart _activeEditorPart;

    /**
     * Created on the first text page and reused for all later text pages until dispose.
     */
    private SourceEditorContributor _textContributor;

    /**
     * The split editor last activated; populateStatusLine reads it, so a split editor must have
     * been activated before that call.
     */
    private SplitEditorMain _split;

    /**
     * The Find/Replace handler for the current page, rebuilt on every page change.
     */
    private Action findAction;

    private LadderActionBarContributor _ladderContributor;

    @Override
	public void setActiveEditor(IEditorPart part) {
        // The find target and status line are refreshed only when the split editor itself is
        // activated, not when a contained page arrives directly.
        boolean updateTargetAndStatusLine = false;
        if (part instanceof SplitEditorMain) {
            this._split = (SplitEditorMain) part;
            part = this._split.getActiveContainedEditor();
            // Runs on each activation of the split editor, before the page switch, so the
            // contained editors can report focus changes back here.
            addPropertyChangeListener();
            updateTargetAndStatusLine = true;

        }
        setActivePage(part);
        if (updateTargetAndStatusLine) {
            updateFindReplaceTarget(part);
            populateStatusLine();
        }
    }

    /**
     * Adds the property change listener.
     */
    private void addPropertyChangeListener() {
        // Only source and ladder editors are registered; any other contained editor is ignored.
        ArrayList<Object> parts = this._split.getContainedEditors();
        for (int i = 0; i < parts.size(); i++) {
            if (parts.get(i) instanceof ASourceEditor) {
                ((ASourceEditor) parts.get(i)).addPropertyChangeListener(this);
            }
            else if (parts.get(i) instanceof LadderEditor) {
                ((LadderEditor) parts.get(i)).addPropertyChangeListener(this);
            }
        }

    }

    /**
     * Update find replace target.
     *
     * @param part
     *            the part
     */
    private void updateFindReplaceTarget(IEditorPart part) {
        if (this.findAction != null && (this.findAction instanceof SplitFindReplaceAction)) {
            SplitFindReplaceAction action = (SplitFindReplaceAction) this.findAction;
            // The target is updated only while the find dialog is open; the part is cast to
            // WorkbenchPart, and its adapter may give a null target.
            if (action.getDialogStub() != null && action.getDialogStub().getDialog() != null) {
                IFindReplaceTarget target = part.getAdapter(IFindReplaceTarget.class);
                action.setTarget(target);
                action.setfWorkbenchPart((WorkbenchPart) part);
                action.updateTarget(part, target, action.getDialogStub());
            }
        }
    }

    @Override
	public void setActivePage(IEditorPart part) {
        // The identity check also skips rebuilding the find action, so the existing handler stays
        // bound.
        if (_activeEditorPart == part) {
            return;
        }

        _activeEditorPart = part;

        IActionBars actionBars = getActionBars();

        // The first text page initialises the text contributor with the shared action bars. Later
        // text pages clear the status line and refill it, so items added for the previous page do
        // not remain alongside the new ones.
        if (part instanceof ITextEditor) {
            if (_textContributor == null) {
                _textContributor = new SourceEditorContributor();
                _textContributor.init(actionBars, getPage());
                contributeToStatusLine(actionBars, part);
            }
            else {
                actionBars.getStatusLineManager().removeAll();
                _textContributor.contributeToStatusLine(actionBars.getStatusLineManager());
                contributeToStatusLine(actionBars, part);
            }

            _textContributor.setActiveEditor(part);
        }
        else if (part instanceof LadderEditor) {

            // Ladder pages reuse one ladder contributor, and this branch leaves the status line
            // untouched.
            if (_ladderContributor == null) {
                _ladderContributor = new LadderActionBarContributor();
                _ladderContributor.init(actionBars, getPage());
            }
            _ladderContributor.setActiveEditor(part);
        }

        // The old action's focus listeners are cleared before it is dropped, then a new action
        // bound to this part becomes the global FIND handler.
        if (findAction != null) {
            ((SplitFindReplaceAction) findAction).clearFocusListeners();
            findAction = null;
        }
        findAction = new SplitFindReplaceAction(part);
        getActionBars().setGlobalActionHandler(ActionFactory.FIND.getId(), findAction);
        findAction.setActionDefinitionId("org.eclipse.ui.edit.findReplace");
        // Source editors also get the action as their own FIND action, marked content dependent so
        // its enablement follows the document.
        if (part instanceof ASourceEditor) {
            ((ASourceEditor) part).setAction(ITextEditorActionConstants.FIND, findAction);
            ((ASourceEditor) part).markAsContentDependentAction(ITextEditorActionConstants.FIND, true);
        }

        actionBars.updateActionBars();
    }

    /**
     * Contribute to status line.
     *
     * @param actionBars
     *            the action bars
     * @param part
     *            the part
     */
    private void contributeToStatusLine(IActionBars actionBars, IEditorPart part) {
        // Row and element count items are added only for a ladder-language POU; getPOU returns
        // null for a source editor whose POU is not LD.
        Program pou = getPOU(part);
        if (pou != null) {
            if (pou.getLanguage().equals(POULanguage.LD)) {
                contributeToStatusLine(actionBars.getStatusLineManager(), pou);
                populateStatusLine();
            }
        }
    }

    /**
     * Populate status line.
     */
    private void populateStatusLine() {
        // The split editor's POU decides whether counts are shown, and only a LadderEditor bottom
        // page is asked to refresh them.
        if (getPOU(_split).getLanguage().equals(POULanguage.LD)) {
            IEditorPart editorPart = _split.getBottomEditor();
            if (editorPart instanceof LadderEditor) {
                ((LadderEditor) editorPart).updateStatusLine();
            }
        }
    }

    /**
     * Gets the pOU.
     *
     * @param part
     *            the part
     * @return the pOU
     */
    private Program getPOU(IEditorPart part) {
        // A source editor's POU is returned only when its language is LD, while ladder and split
        // editors return theirs unconditionally; any other part gives null.
        if (part instanceof ASourceEditor) {
            Program pou = (Program) ((ASourceEditor) part).getPOU();
            if (pou.getLanguage().equals(POULanguage.LD)) {
                return pou;
            }
        }
        else if (part instanceof LadderEditor) {
            Program pou = (Program) ((LadderEditor) part).getPou();
            return pou;
        }
        else if (part instanceof SplitEditorMain) {
            Program pou = (Program) ((SplitEditorMain) part).getPOU();
            return pou;
        }
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    @Override
	public void propertyChange(PropertyChangeEvent event) {
        // Only "Gained" events act; their source is a contained editor, so setActiveEditor takes
        // the non-split path.
        if (event.getPropertyName().equals("Gained")) {
            setActiveEditor((IEditorPart) event.getSource());
        }
    }

    @Override
	public void contributeToMenu(IMenuManager mm) {
        mm.findMenuUsingPath("edit");
    }

    @Override
	public void dispose() {
        // Both contributors are disposed and the find action's listeners are cleared before the
        // shared action bars are emptied and the superclass disposes.
        _activeEditorPart = null;
        if (_textContributor != null) {
            _textContributor.dispose();
        }
        _textContributor = null;
        if (_ladderContributor != null) {
            _ladderContributor.dispose();
        }
        _ladderContributor = null;
        if (findAction != null) {
            ((SplitFindReplaceAction) findAction).clearFocusListeners();
        }
        findAction = null;
        _split = null;

        getActionBars().clearGlobalActionHandlers();
        getActionBars().getMenuManager().dispose();
        getActionBars().getStatusLineManager().removeAll();
        getActionBars().getToolBarManager().removeAll();
        super.dispose();
    }

    /**
     * Contribute to status line.
     *
     * @param statusLineManager
     *            the status line manager
     * @param pou
     *            the pou
     */
    public void contributeToStatusLine(IStatusLineManager statusLineManager, Program pou) {

        // The superclass contribution comes first, then the row count and element count items are
        // appended in that order.
        super.contributeToStatusLine(statusLineManager);
        // add the row count information
        LadderStatusLineContributionItem mStatusLineModeItem1 = new LadderStatusLineContributionItem("ROW_COUNT", true,
                7); //$NON-NLS-1$
        statusLineManager.add(mStatusLineModeItem1);

        // add the element count information
        LadderStatusLineContributionItem mStatusLineModeItem2 = new LadderStatusLineContributionItem("ELEMENT_COUNT", true,
                7); //$NON-NLS-1$
        statusLineManager.add(mStatusLineModeItem2);

    }

}
