package com.dravera.pas.iec1131.gui.findreplace.action;

import com.dravera.pas.iec1131.gui.findreplace.dialog.TextFindReplaceDialog;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import java.util.ResourceBundle;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.ui.util.PartListenerAdapter;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.ITextEditorExtension2;
import org.eclipse.ui.texteditor.ResourceAction;

/**
 * Action which opens the find/replace dialog. It uses a <code>TextFindReplaceDialogStub</code>
 * to keep the dialog instance across several action instances.
 */
public class TextFindReplaceAction extends ResourceAction implements FocusListener {

    /**
     * Resource bundle taken from org.eclipse.ui.texteditor.ConstructedEditorMessages.
     */
    private static final String BUNDLE_NAME= "org.eclipse.ui.texteditor.ConstructedEditorMessages";//$NON-NLS-1$

    /**
     * Prefix for all find/replace related actions.
     */
    private static final String PREFIX= "Editor.FindReplace";//$NON-NLS-1$
    /**
     * The stub for the dialog which searches the edit shell
     * The dialog is closed on deactivation of the editor
     */
    private static TextFindReplaceDialogStub fgFindReplaceDialogStub;

    /**
     * The stub for the dialog which searches the owner shell
     * The dialog is not closed on deactivation of the editor
     */
    private static TextFindReplaceDialogStub fgFindReplaceDialogStubShell;

    /**
     * Shared by all actions. It is added to the active window's part service only when the
     * edit-shell stub goes from null to set, and removed when that stub is cleared.
     */
    private static IPartListener _partListener;

    /**
     * The window whose part service holds <code>_partListener</code>.
     */
    private static IWorkbenchWindow _partListenerWindow;

    private IFindReplaceTarget fTarget;
    private IWorkbenchPart fWorkbenchPart;
    private IWorkbenchWindow fWorkbenchWindow;
    private Shell fShell;
    private Control _control;


    public void setfWorkbenchPart(IWorkbenchPart fWorkbenchPart) {
        this.fWorkbenchPart = fWorkbenchPart;
    }

    public TextFindReplaceAction(IWorkbenchPart workbenchPart) {
        this(workbenchPart, true);
    }

    /**
     * The part must not be null. When addFocusListener is true, the part also has to supply a
     * Control adapter, because it is cast and used without a check.
     */
    public TextFindReplaceAction(IWorkbenchPart workbenchPart, boolean addFocusListener) {
        super(ResourceBundle.getBundle(BUNDLE_NAME), PREFIX);
        Assert.isLegal(workbenchPart != null);
        fWorkbenchPart= workbenchPart;

        // Computes the target and the enabled state from the part before anything else uses
        // fTarget.
        update();
        if (addFocusListener) {
            // The control is kept so clearFocusListeners can detach this action later.
            _control = (Control) fWorkbenchPart.getAdapter(Control.class);
            _control.addFocusListener(this);
        }
    }

    /*
     * @see Action#run()
     */
    public void run() {

        // Without a target there is nothing to search, so no dialog is created or opened.
        if (fTarget == null) {
            return;
        }

        TextFindReplaceDialog dialog;
        boolean isEditable;

        // With no owner shell the static edit-shell stub is used, so every action shares one
        // dialog. With an owner shell a separate stub is used.
        if (fShell == null) {
            // edit shell connected dialog
            if (fgFindReplaceDialogStub != null) {
                // checkShell runs before the null test. If the dialog belongs to another shell, it
                // is closed and the stub is cleared, so the next line creates a new stub for this
                // part's shell.
                Shell shell = fWorkbenchPart.getSite().getShell();
                fgFindReplaceDialogStub.checkShell(shell);
            }
            if (fgFindReplaceDialogStub == null) {
                // Goes through setDialogStub so that the part listener controlling dialog
                // visibility is registered.
                setDialogStub(new TextFindReplaceDialogStub(fWorkbenchPart.getSite(), this));
            }
            // For text editors, whether the editor input can be modified decides whether replacing
            // is offered, rather than the target's own answer.
            if(fWorkbenchPart instanceof ITextEditorExtension2){
                isEditable = ((ITextEditorExtension2)fWorkbenchPart).isEditorInputModifiable();
            } else {
                isEditable = fTarget.isEditable();
            }
            dialog = fgFindReplaceDialogStub.getDialog();
        } else {
            // owner shell connected dialog
            if (fgFindReplaceDialogStubShell != null) {
                fgFindReplaceDialogStubShell.checkShell(fShell);
            }
            if (fgFindReplaceDialogStubShell == null) {
                // Assigned directly rather than through setDialogStub, so no part listener is
                // attached. This matches the rule that the owner-shell dialog is not closed when
                // the editor is deactivated.
                fgFindReplaceDialogStubShell = new TextFindReplaceDialogStub(fShell, this);
            }
            isEditable = fTarget.isEditable();
            dialog = fgFindReplaceDialogStubShell.getDialog();
        }
        // run passes true as the third argument. The focus and part-listener paths pass false
        // through the public updateTarget.
        dialog.updateTarget(fTarget, isEditable, true, fWorkbenchPart, this);
        dialog.open();
    }

    /**
     * Updates the enable state of this action by determining whether
     * a <code>IFindReplaceTarget</code> is available for the workbench part.
     */
    public void update() {

        // When an owner shell is set, fTarget is left as given by setTarget, and only the enabled
        // state below is recomputed.
        if (fShell == null) {
            // Falls back to the window's active part only when no part has been set.
            if (fWorkbenchPart == null && fWorkbenchWindow != null) {
                fWorkbenchPart= fWorkbenchWindow.getPartService().getActivePart();
            }
            if (fWorkbenchPart != null) {
                fTarget= getTarget(fWorkbenchPart);
            } else {
                fTarget= null;
            }
        }
        // Enabled only when a target exists and reports that it can perform a find.
        setEnabled(fTarget != null && fTarget.canPerformFind());
    }

    /*
     * @see IAction#isEnabled()
     */
    public boolean isEnabled() {
        return super.isEnabled();
    }

    /*
     * @see IAction#setEnabled(boolean)
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * Set the target.
     *
     * @param target the find replace target
     */
    public void setTarget(IFindReplaceTarget target) {
        fTarget= target;
    }

    /**
     * Returns the stub.
     *
     * @return the stub contained in the action or null
     */
    public TextFindReplaceDialogStub getDialogStub() {
        return fgFindReplaceDialogStub;
    }

    /**
     * Set the stub.
     *
     * @param stub the find replace dialog stub
     */
    public void setDialogStub(TextFindReplaceDialogStub stub) {
        // The listener is added or removed only on the null-to-set and set-to-null transitions.
        // Replacing one stub with another keeps the current listener, and clearing an already null
        // stub does nothing.
        if (fgFindReplaceDialogStub == null && stub != null) {
            /**
             * An IPartListener has to be added to manage dialog visibility
             * only, if the stub (fgFindReplaceDialogStub) was null and a
             * new stub has been added
             */
            _partListener = new FindReplaceDialogVisibilityPartListener();
            // Registration uses the window active at the time of the call; removal uses that same window.
            _partListenerWindow = getActiveWorkbenchWindow();
            _partListenerWindow.getPartService().addPartListener(
                    _partListener);
        } else if (fgFindReplaceDialogStub != null && stub == null) {
            _partListenerWindow.getPartService().removePartListener(
                    _partListener);
            _partListener = null;
            _partListenerWindow = null;
        }
        fgFindReplaceDialogStub= stub;
    }


    /**
     * Returns the part required by the receiving action.
     * May be different from <code>activePart</code>.
     *
     * @param targetPart the part currently providing the target
     * @param activePart the currently active part
     * @return the required part
     */
    public IWorkbenchPart getRequiredPart(IWorkbenchPart targetPart, IWorkbenchPart activePart) {
        return targetPart;
    }

    /**
     * Returns whether the given part is the top-most editor.
     *
     * @param part the required part
     * @return if the given part the top-most editor
     * @see #getRequiredPart(IWorkbenchPart, IWorkbenchPart)
     */
    public boolean isTopEditor(IWorkbenchPart part) {
        return false;
    }


    /**
     * When this part's control gains focus, an open shared dialog is retargeted to this part.
     * update() then refreshes this action's own target and enabled state.
     */
    public void focusGained(FocusEvent e) {

        IFindReplaceTarget target= getTarget(fWorkbenchPart);

        // getDialog is null once the dialog shell has been disposed. In that case focus changes
        // are ignored.
        if (fgFindReplaceDialogStub != null && fgFindReplaceDialogStub.getDialog() != null) {
            updateTarget(fWorkbenchPart, target, fgFindReplaceDialogStub);
            update();
        }
    }

    public void focusLost(FocusEvent e) {
        // nothing to do here
    }


    public void formatViewer () {
        if (fWorkbenchPart instanceof ASourceEditor){
            ((ASourceEditor) fWorkbenchPart).formatViewer();
        }
    }

    public void selectText () {
        if (fWorkbenchPart instanceof ASourceEditor){
            ((ASourceEditor) fWorkbenchPart).selectText();
        }
    }

    /**
     * Updates the receiver's target.
     * @param part
     *            the new target part
     * @param target
     *            the target
     * @param dialogStub
     *            the dialog stub
     */
    public void updateTarget(IWorkbenchPart part, IFindReplaceTarget target, TextFindReplaceDialogStub dialogStub) {
        // Does nothing while no dialog exists. isEditable stays false when the part is not an
        // ITextEditorExtension2 and there is no target.
        if (dialogStub != null && dialogStub.getDialog() != null) {
            boolean isEditable= false;
            if(part instanceof ITextEditorExtension2) {
                ITextEditorExtension2 extension= (ITextEditorExtension2)part;
                isEditable= extension.isEditorInputModifiable();
            } else if (target != null) {
                isEditable= target.isEditable();
            }
            dialogStub.getDialog().updateTarget(target, isEditable, false, part, this);
        }
    }


    /**
     * Returns the current target.
     *
     * @return the Target
     */
    protected IFindReplaceTarget getTarget() {
        return fTarget;
    }

    public IWorkbenchPart getPart(){
        return fWorkbenchPart;
    }

    /**
     * Removes this action as focus listener from the part's control.
     */
    public void clearFocusListeners(){
        // Safe to call when no focus listener was added or the control is already disposed.
        if(_control!=null&&!_control.isDisposed()){
            _control.removeFocusListener(this);
        }
    }

    /**
     * Extracts the Find/Replace target from the workbench part.
     *
     * @param part the workbench part from which to extract the target
     * @return the find/replace target from the given part
     */
    private static IFindReplaceTarget getTarget(IWorkbenchPart part) {
        // A null part yields a null target, so callers may pass parts that were not restored.
        return (part == null ? null : part.getAdapter(IFindReplaceTarget.class));
    }

    /**
     * Returns the active workbench window.
     * @return the active workbench window
     */
    private static IWorkbenchWindow getActiveWorkbenchWindow() {
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    }

    /**
     * Requires the edit-shell stub and its dialog to exist. Returns true only when the part
     * supplies a target different from the one the dialog already holds.
     */
    private boolean updateTarget(IWorkbenchPart part) {
        IFindReplaceTarget target= getTarget(part);
        if (target != null && target != fgFindReplaceDialogStub.getDialog().getTarget()) {
            updateTarget(part, target, fgFindReplaceDialogStub);
            return true;
        }
        return false;
    }

    /**
     * Manages the visibility of an existing find/replace dialog and connects it with
     * the currently active part
     *
     */
    private class FindReplaceDialogVisibilityPartListener extends PartListenerAdapter {
        /**
         * Shows/hides the dialog depending on whether a target can be provided by the active part
         *
         * @see IPartListener#partActivated(IWorkbenchPart)
         */
        public void partActivated(IWorkbenchPart part) {
            // Runs only while the listener is registered, which implies the edit-shell stub is
            // set.
            boolean visible = isFindReplaceDialogVisible(part);
            Shell shell = fgFindReplaceDialogStub.getDialog().getShell();
            if (visible != shell.isVisible()) {
                /**
                 * Hide the dialog only if there does not exist a part which
                 * can provide a FindReplaceTarget
                 */
                if (visible || existsIFindReplaceTargetAdaptable()) {
                    shell.setVisible(visible);
                } else {
                    shell.close();
                }
            }
            // Retargeting happens whether or not the visibility changed.
            updateTarget(part);

        }

        /**
         * Updates the Dialog target
         *
         * @see IPartListener#partClosed(IWorkbenchPart)
         */
        public void partClosed(IWorkbenchPart part) {
            // Closing a part without a target leaves the dialog untouched.
            if (getTarget(part) == null) {
                return;
            }
            if (isFindReplaceDialogVisible(part)) {
                IWorkbenchPage page= part.getSite().getPage();
                IWorkbenchPart activePart= page.getActivePart();
                // Only when the newly active part offers no target are the visible views tried, in
                // page order. The first view that gives a new target wins.
                if (getTarget(activePart) == null) {
                    IViewReference viewReference[] = page.getViewReferences();
                    for (IViewReference vr: viewReference) {
                        IViewPart view = vr.getView(false);
                        if (page.isPartVisible(view)) {
                            if (updateTarget(view)) {
                                return;
                            }
                        }
                    }
                }
            } else {
                // No remaining part offers a target, so the dialog is closed.
                fgFindReplaceDialogStub.getDialog().getShell().close();
            }
        }

        /**
         * Returns whether a part can provide a find/replace target.
         *
         * @param part
         *            the part to test
         * @return <code>true</code> iff <code>part</code> is visible and can provide a
         *         find/replace target, the active editor can provide one or a visible
         *         view can provide one; <code>false</code> otherwise.
         */
        private boolean isFindReplaceDialogVisible(IWorkbenchPart part) {
            // Checked in order: the part itself if visible, then the active editor, then every
            // visible view.
            IWorkbenchPage page = part.getSite().getPage();
            if (page.isPartVisible(part) && getTarget(part) != null) {
                return true;
            } else if (getTarget(page.getActiveEditor()) != null) {
                return true;
            } else {
                IViewReference viewReferences[] = page.getViewReferences();
                for (IViewReference viewReference : viewReferences) {
                    IViewPart view = viewReference.getView(false);
                    if (page.isPartVisible(view) && getTarget(view) != null) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Determines whether on the active workbench page parts exist
         * which adapt to an IFindReplaceTarget.
         * @return true, iff there exists a part which adapts to an IFindReplaceTarget
         */
        private boolean existsIFindReplaceTargetAdaptable() {
            // Uses the active window's page, not the page of the part that triggered the check.
            // Hidden parts count too. getEditor(false) and getView(false) do not restore parts, so
            // unrestored ones are not counted.
            IWorkbenchPage page = getActiveWorkbenchWindow().getActivePage();

            //Check editors
            IEditorReference[] editorReferences = page.getEditorReferences();
            for (IEditorReference editorReference: editorReferences) {
                IEditorPart editor = editorReference.getEditor(false);
                if (getTarget(editor) != null) {
                    return true;
                }
            }

            //Check views
            IViewReference viewReference[] = page.getViewReferences();
            for (IViewReference vr: viewReference) {
                IViewPart view = vr.getView(false);
                if (getTarget(view) != null) {
                    return true;
                }
            }

            return false;
        }
    }

}
