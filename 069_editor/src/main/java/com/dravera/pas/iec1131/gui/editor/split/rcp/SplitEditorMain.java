package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.logic.split.LadderReconciler;
import com.dravera.pas.iec1131.gui.editor.logic.split.SplitReconciler;
import com.dravera.pas.iec1131.gui.editor.split.ASplitEditorPart;
import com.dravera.pas.iec1131.gui.editor.split.jobs.A1131SaveAsJob;
import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.refactoring.IRefactorLogicListener;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.ProgramItemProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.dialogs.SaveAsDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;

import java.util.Collection;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The editor of a program POU (EditorClassNames.SPLIT_EDITOR): the variable declaration editor
 * above, the editor of the POU's language (EditorClassNames.ST_EDITOR, IL_EDITOR or LD_EDITOR, as
 * the SplitEditorInput's bottom input names it) below.
 */
public class SplitEditorMain extends ASplitEditorPart implements IRefactorLogicListener {

    /** Passes this part's activation and closing on to the contained editors. */
    private ForwardingPartListener _partListener;

    /**
     * Makes both editors from the class names of the top and bottom inputs, links them through
     * their reconcilers, and adds them top first.
     */
    @Override
    protected void createPages() {
        IEditorInput[] inputs = ((SplitEditorInput) getEditorInput()).getEditorInputs();
        POUEditorInput topInput = (POUEditorInput) inputs[0];
        POUEditorInput bottomInput = (POUEditorInput) inputs[1];
        POU pou = bottomInput.getPOU();
        try {
            IEditorPart topEditor = newEditor(topInput.getEditorClassName());
            IEditorPart bottomEditor = newEditor(bottomInput.getEditorClassName());

            if (bottomEditor instanceof LadderEditor) {
                topInput.setReconcilingStrategy(
                        new LadderReconciler((VariableTextEditor) topEditor, (LadderEditor) bottomEditor, pou));
            } else {
                topInput.setReconcilingStrategy(new SplitReconciler(topEditor, bottomEditor, pou));
                bottomInput.setReconcilingStrategy(new SplitReconciler(bottomEditor, topEditor, pou));
            }
            addPage(0, topEditor, topInput);
            addPage(1, bottomEditor, bottomInput);
            _partListener = new ForwardingPartListener(this, topEditor, bottomEditor);
            getSite().getPage().addPartListener(_partListener);
        } catch (PartInitException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e);
        }
        setPartName(pou.getDisplayName());
        setTitleToolTip(getEditorInput().getToolTipText());
        commonUpdateTitleIcon(pou, false, PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive());
    }

    private static IEditorPart newEditor(String editorClassName) throws PartInitException {
        try {
            return (IEditorPart) Class.forName(editorClassName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new PartInitException("No editor " + editorClassName, e);
        }
    }

    /** The POU of the bottom input. */
    public POU getPOU() {
        return ((POUEditorInput) ((SplitEditorInput) getEditorInput()).getEditorInputs()[1]).getPOU();
    }

    /** The variable declaration editor. */
    public IEditorPart getTopEditor() {
        return (IEditorPart) getContainedEditors().get(0);
    }

    /** The language editor. */
    public IEditorPart getBottomEditor() {
        return (IEditorPart) getContainedEditors().get(1);
    }

    /** The contained editor that last had the focus. */
    public IEditorPart getActiveContainedEditor() {
        return getActiveEditor();
    }

    /**
     * Saves the contained editors that are dirty, top first, hands what the pre-save validation
     * gathered to the interface model (as 077's API does after its save), and keeps the sash weights.
     */
    @Override
    public void doSave(IProgressMonitor monitor) {
        POU pou = getPOU();
        for (Object editor : getContainedEditors()) {
            if (((IEditorPart) editor).isDirty()) {
                ((IEditorPart) editor).doSave(monitor);
            }
        }
        ICMController.getInstance(pou.getProject()).saveObjectsToICM(false);
        storeSashPosition(pou);
        firePropertyChange(PROP_DIRTY);
    }

    /**
     * Asks for the new name and saves a copy of the POU under the same parent; the copy is opened
     * in place of this editor.
     */
    @Override
    public void doSaveAs() {
        POU pou = getPOU();
        PObject parent = (PObject) pou.eContainer();
        SaveAsDialog dialog = new SaveAsDialog(getSite().getShell(), parent, pou);
        if (dialog.open() == Window.OK) {
            try {
                new ProgressMonitorDialog(getSite().getShell()).run(false, false,
                        new A1131SaveAsJob(this, dialog.getUserEnteredNewName(), pou, parent));
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                getLogger().error(e, e);
            }
        }
    }

    @Override
    public boolean isSaveAsAllowed() {
        return true;
    }

    @Override
    public void dispose() {
        if (_partListener != null) {
            getSite().getPage().removePartListener(_partListener);
        }
        storeSashPosition(getPOU());
        super.dispose();
    }

    @Override
    public void setErrorTitleImage(String string) {
        setTitleImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK));
        setTitleToolTip(string);
    }

    /**
     * Sets the title icon from the POU of the given (top or bottom) input.
     */
    public void setTitleIcon(IEditorInput input, boolean newProject, boolean isActiveProject) {
        commonUpdateTitleIcon(((POUEditorInput) input).getPOU(), newProject, isActiveProject);
    }

    /**
     * A POU of the active project shows the model's program image (it tells the safety type); an
     * inactive or new project shows the inactive editor icon.
     */
    public void commonUpdateTitleIcon(POU pou, boolean newProject, boolean isActiveProject) {
        Image titleImage = null;
        if (isActiveProject && !newProject) {
            Adapter adapter = new ProgItemProviderAdapterFactory().createProgramAdapter();
            if (adapter instanceof ProgramItemProvider) {
                titleImage = ExtendedImageRegistry.getInstance()
                        .getImage(((ProgramItemProvider) adapter).getImage(pou));
            }
        } else {
            titleImage = Activator.getDefault().getImageRegistry().get(Activator.INACTIVE_EDITOR_ICON);
        }
        if (titleImage != null) {
            setTitleImage(titleImage);
        }
    }

    /**
     * Refreshes the title icon and the properties view of each given POU's open split editor.
     */
    public static void updateTheGUIPropertiesAndTitleIcon(Collection<? extends POU> pous) {
        if (!PlatformUI.isWorkbenchRunning()) {
            return;
        }
        for (POU pou : pous) {
            IEditorReference ref = EditorController.getCurrentEditorRef(pou);
            IEditorPart part = ref != null ? ref.getEditor(false) : null;
            if (part instanceof SplitEditorMain) {
                ((SplitEditorMain) part).commonUpdateTitleIcon(pou, false, true);
                PropertySheetRefresh.refreshPropsView(pou, false);
            }
        }
    }

    /** A rename or save-as of this editor's POU gives it its new title. */
    public void handleRefreshEditor(POU selectedPOU, String rename, String oldName, boolean isMainCall) {
        if (selectedPOU != null && selectedPOU.equals(getPOU()) && rename != null) {
            setThePartName(this, rename);
        }
    }

    public <T> void handleRefreshGraphicalEditorParts(Set<T> changedEditorParts) {
        handleRefreshGraphicalEditors();
    }

    public void handleRefreshGraphicalEditors() {
        if (getContainedEditors().size() > 1 && getBottomEditor() instanceof LadderEditor) {
            ((LadderEditor) getBottomEditor()).refreshEditor();
        }
    }
}
