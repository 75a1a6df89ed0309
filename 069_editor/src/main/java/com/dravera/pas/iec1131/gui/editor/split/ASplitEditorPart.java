package com.dravera.pas.iec1131.gui.editor.split;

import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.gui.compare.STMergeViewer;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.actions.FormatPOUHandler;
import com.dravera.pas.iec1131.gui.editor.actions.OpenEditorAction;
import com.dravera.pas.iec1131.gui.editor.actions.OpenPOUEditorAction;
import com.dravera.pas.iec1131.gui.editor.handers.AddFromLibraryHandler;
import com.dravera.pas.iec1131.gui.editor.handers.QuickFixHandler;
import com.dravera.pas.iec1131.gui.editor.il.format.templates.IlTextStandardTemplateFactory;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LDOffscreenEditPartGetter;
import com.dravera.pas.iec1131.gui.editor.logic.split.LadderReconciler;
import com.dravera.pas.iec1131.gui.editor.protection.actions.GeneralProtectionAction;
import com.dravera.pas.iec1131.gui.editor.split.commands.ToggleCommentHandler;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.editor.st.format.templates.StructuredTextStandardTemplateFactory;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.gui.marker.actions.OpenMarkerAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixRulerClickAction;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.gui.search.EditorSearchHandler;
import com.dravera.pas.iec1131.gui.treehierarchy.actions.ReferenceTreeActions;
import com.dravera.pas.iec1131.gui.validation.PostRenameValidation;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerGotoProvider;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorAnnotationHover;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorTextHover;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.views.palette.PalettePage;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IKeyBindingService;
import org.eclipse.ui.INestableKeyBindingService;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.internal.EditorHistory;
import org.eclipse.ui.internal.NavigationHistory;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.operations.OperationHistoryActionHandler;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.texteditor.TextSelectionNavigationLocation;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A parent top level editor containing all parts of a POU, possibly with nested
 * editors. The ASplitEditorPart manages the active nestedEditor for IDE
 * integration such that the submitted site will be appropriate. It manages
 * saving, dispose and title name changes. This implementation targets swt
 * NestedEditors, but could be adapted other implementations instead of SWT.
 * 
 * @see A1131TextEditor
 * @see LadderEditor
 */
public abstract class ASplitEditorPart extends EditorPart
        implements IGotoMarker, PropertyChangeListener, IReusableEditor, ITabbedPropertySheetPageContributor {

    private static Logger logger = null;

    private String _pouID;

    /**
     * A logger instance.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ASplitEditorPart.class);
        }

        return logger;
    }

    // Used to identify that this class is used to open a view

    static boolean onOpening = true;

    // The key for properties preferences
    public static final String VAR_SECTION_WEIGHT_PREFERENCE_KEY = ".variable.section.weight";

    /**
     * Keys are built as project name + "." + part name + suffix. Project "P1" and part "Main" give
     * "P1.Main.variable.section.weight" and "P1.Main.code.section.weight".
     */
    public static final String CODE_SECTION_WEIGHT_PREFERENCE_KEY = ".code.section.weight";

    // Composite object that contains the editors
    private SashForm _sash;

    // The active editor
    private IEditorPart _editor;

    // The editor list; potentially ordered 1 = editor, 2 = diagram, 3 = source
    private ArrayList<Object> _nestedEditors = new ArrayList<Object>(2);

    /**
     *
     * Default constructor
     */
    public ASplitEditorPart() {
        // Reset for every new instance, so the next setFocus passes true for folding updates to
        // the reconcilers.
        onOpening = true;
    }

    /**
     * Creates the composite in which to arrange the sub editors. The default
     * implementation makes a SashForm, but this is could possibly be a composite
     * containing a menu editor.
     * 
     * @param parent
     *            The parent composite
     * @return The Composite in which to create the sub Editors.
     */
    private Composite createContainer(Composite parent) {
        _sash = new SashForm(parent, SWT.VERTICAL);
        return _sash;
    }

    /**
     * Subclasses MUST override if they want the site created for expecting they may
     * contains sub editors
     */
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        setSite(site);
        setInput(input);
    }

    /**
     * Tells whether a sub editor is dirty
     */
    public boolean isDirty() {

        Iterator i = _nestedEditors.iterator();

        while (i.hasNext()) {

            IEditorPart editor = (IEditorPart) i.next();

            if (editor.isDirty()) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Store the weights of the splitters in the Preferences
     */
    protected void storeSashPosition(POU pou) {
        // Get the preferences store
        IPreferenceStore prefs = PlatformUI.getPreferenceStore();

        // A POU without a project stores nothing.
        if (pou.getProject() != null) {
            // Prepare the key for preferences
            String projectName = pou.getProject().getName();
            String varSectionWeightPrefKey = projectName + "." + getPartName() + VAR_SECTION_WEIGHT_PREFERENCE_KEY;
            String codeSectionWeightPrefKey = projectName + "." + getPartName() + CODE_SECTION_WEIGHT_PREFERENCE_KEY;

            // Values are written only once both keys are known. Otherwise only defaults are
            // registered, taken from the current sash weights.
            if (prefs.contains(varSectionWeightPrefKey) && prefs.contains(codeSectionWeightPrefKey)) {
                // The properties preferences seems to be initialized
                // Check the right panel is not disposed
                if (_sash != null && !_sash.isDisposed()) {
                    // set the preferences
                    prefs.setValue(varSectionWeightPrefKey, _sash.getWeights()[0]);
                    prefs.setValue(codeSectionWeightPrefKey, _sash.getWeights()[1]);
                }
            } else {
                if (_sash != null && !_sash.isDisposed()) {
                    prefs.setDefault(varSectionWeightPrefKey, _sash.getWeights()[0]);
                    prefs.setDefault(codeSectionWeightPrefKey, _sash.getWeights()[1]);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public final void createPartControl(Composite parent) {
        // Order matters. addPage creates the nested controls inside _sash, and setSashPosition
        // reads the active editor, which is the last page added.
        createContainer(parent);
        createPages();
        setSashPosition();

    }

    private void setSashPosition() {
        IEditorPart activeEditor = getActiveEditor();

        // Weights are restored only when the active editor is a source editor, since the
        // preference key needs its POU's project name.
        if (activeEditor instanceof ASourceEditor) {
            ASourceEditor sourceEditor = (ASourceEditor) activeEditor;
            String projectName = ((POU) sourceEditor.getPOU()).getProject().getName();
            String varSectionWeightPrefKey = projectName + "." + getPartName() + VAR_SECTION_WEIGHT_PREFERENCE_KEY;
            String codeSectionWeightPrefKey = projectName + "." + getPartName() + CODE_SECTION_WEIGHT_PREFERENCE_KEY;

            if (_sash != null) {
                // SashForm.setWeights needs one weight per child, so this assumes exactly two
                // pages.
                int[] weights = new int[2];
                IPreferenceStore prefs = PlatformUI.getPreferenceStore();

                if (prefs.contains(varSectionWeightPrefKey) && prefs.contains(codeSectionWeightPrefKey)) {
                    weights[0] = prefs.getInt(varSectionWeightPrefKey);
                    weights[1] = prefs.getInt(codeSectionWeightPrefKey);
                } else {
                    // The default 1:2 split gives the variable section one third of the height and
                    // the code section two thirds.
                    weights[0] = 1;
                    weights[1] = 2;

                    prefs.setDefault(varSectionWeightPrefKey, weights[0]);
                    prefs.setDefault(codeSectionWeightPrefKey, weights[1]);
                }
                _sash.setWeights(weights);
            }
        }
    }

    /**
     * The subclasses MUST override this method to create all sub editors
     */
    protected abstract void createPages();

    /**
     * Adds a nestedEditor to the nestedEditors list. The added editor becomes the
     * active editor.
     * 
     * @param index
     * @param editor
     * @param input
     * @throws PartInitException
     */
    public void addPage(int index, IEditorPart editor, IEditorInput input) throws PartInitException {
        // The nested editor gets its own sub-site and must be initialised before its control is
        // created in the sash.
        IEditorSite site = createSite(editor);

        editor.init(site, input);
        editor.createPartControl(_sash);

        // Dirty and title changes of a nested editor are passed on as this part's own property
        // changes.
        editor.addPropertyListener(new IPropertyListener() {
            public void propertyChanged(Object source, int propertyId) {
                handlePropertyChange(propertyId);
            }
        });

        _nestedEditors.add(editor);

        // The editor added last becomes the active editor.
        _editor = editor;
        // The POU ID is fixed once, from the first editor of the SplitEditorMain that owns this
        // site. That first editor must be an ASourceEditor with a POU.
        if (_pouID == null) {
            SplitEditorMain seMain = (SplitEditorMain) getSite().getPart();
            ArrayList<Object> editorParts = seMain.getContainedEditors();
            _pouID = ((POU) ((ASourceEditor) editorParts.get(0)).getPOU()).getId();
        }

        // Registering here lets propertyChange receive the "Gained" event when this nested editor
        // takes focus.
        if (_editor instanceof LadderEditor) {
            LadderEditor ld = (LadderEditor) _editor;

            ld.addPropertyChangeListener(this);
        }

        if (_editor instanceof ASourceEditor) {
            ASourceEditor abstractEditor = (ASourceEditor) _editor;

            abstractEditor.addPropertyChangeListener(this);
        }
    }

    /**
     * Standard property change handler.
     * <p>
     * subclasses may override
     * </p>
     */
    protected void handlePropertyChange(int propertyId) {
        this.firePropertyChange(propertyId);
    }

    /**
     * Tells the nestedEditor the parent IEditorSite; this implementation returns a
     * "sub-site" using this part's site as the parent.
     * <p>
     * Subclasses may override
     * </p>
     * 
     * @param editor
     *            the editor which we are creating the site for
     * @return the new site
     */
    protected IEditorSite createSite(IEditorPart editor) {
        return new SplitEditorSite(super.getSite(), this, editor);
    }

    /**
     * Overriding the SetFocus to pass focus to the active
     * editor.
     */
    public void setFocus() {
        
        // set the proper Key binding service.
        setUpKeyBinding();
        
        // This attribute deals with the fact that openings the view
        //  iterates through the whole process of setFocus once for
        // every editor opening => wasting cpu cycles and getting
        // annoying var/code swapping when the last code editor selected
        // comes back to the focus, while closing the editor, and then
        // return the focus to the last active code editor.

        boolean updateFolding = onOpening;
        // After the opening pass, the caret is restored only on the first focus while this part is
        // the active part. The static done flag then makes the next call clear it again, so the
        // calls alternate.
        if (!onOpening) {

            if (this.equals(this.getSite().getPage().getActivePart()) && !done) {
                done = true;
                if ((getActiveEditor() instanceof ASourceEditor)) {
                    ASourceEditor sourceEditor = (ASourceEditor) getActiveEditor();
                    sourceEditor.setCursorOffset();
                }
            } else if (done) {
                done = false;
            }
        } else {
            // The first call only clears the flag. updateFolding already holds true for the
            // reconcile below.
            onOpening = false;
        }

        firePropertyChange(PROP_TITLE);

        /*
         * TEXT EDITORS reconciliation on initial session opening , editor saving.
         */

        SplitEditorMain seMain = (SplitEditorMain) getSite().getPart();
        ArrayList<Object> editorParts = seMain.getContainedEditors();

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                .getPasProject((POU) ((ASourceEditor) editorParts.get(0)).getPOU());

        // Text reconciliation runs only for editors of the active project.
        if (pasProject.isActive()) {

            for (int i = 0; i < editorParts.size(); i++) {

                IEditorPart editor = (IEditorPart) editorParts.get(i);

                POUEditorInput pouInput = (POUEditorInput) editor.getEditorInput();

                IReconcilingStrategy rec = pouInput.getReconcilingStrategy();

                if ((rec instanceof Reconciler) && (editor instanceof A1131TextEditor)) {

                    // The POU is looked up again by ID in the current model, so a replaced model
                    // object is still found.
                    POU pou = ProjectNavigation.getPOUByID(pasProject.getModel(), _pouID);

                    if (rec instanceof LadderReconciler) {

                        PSection astNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou,
                                EditorSections.CODE_SECTION.name());

                        // Without a code section in the AST there is nothing to fancify, so a full
                        // reconcile is forced instead.
                        if (astNode == null) {
                            pouInput.forceReconcile();
                        } else {
                            ((LadderReconciler) rec).fancify(pou, ((LadderReconciler) rec).getVariableEditor(),
                                    updateFolding);
                        }
                    } else {
                        ((Reconciler) rec).fancify(pou, (A1131TextEditor) editor, updateFolding);
                    }
                }
            }
        }

        /*
         * END text editor reconciliation...
         */

        if (getActiveEditor() != null) {

            getActiveEditor().setFocus();

        } else if (!editorParts.isEmpty() && (editorParts.get(0) instanceof IEditorPart)) {

            ((IEditorPart) editorParts.get(0)).setFocus();

        }
        
        //Update Tabs
        if ((_propertySheetPage != null) && (!_propertySheetPage.getControl().isDisposed())) {
            // Refreshes the tabbed property labels, but only while the page made in getAdapter
            // still has a live control.
            _propertySheetPage.labelProviderChanged(null);

        }

    }

    /**
     * Sets active key binding service
     */
    private void setUpKeyBinding() {
        // Key bindings are routed to the active nested editor's site. With no active editor the
        // nested service is deactivated.
        IKeyBindingService service = getSite().getKeyBindingService();
        // Only the active nested editor's action handlers act.
        for (Object editor : _nestedEditors) {
            if (editor != getActiveEditor() && ((IEditorPart) editor).getEditorSite() instanceof SplitEditorSite) {
                ((SplitEditorSite) ((IEditorPart) editor).getEditorSite()).setActive(false);
            }
        }
        if (getActiveEditor() != null && getActiveEditor().getEditorSite() instanceof SplitEditorSite) {
            ((SplitEditorSite) getActiveEditor().getEditorSite()).setActive(true);
        }
        // check if it is a nestable key binding service
        if (service instanceof INestableKeyBindingService) {
            INestableKeyBindingService nestableService = (INestableKeyBindingService) service;
            if (getActiveEditor() != null) {
                nestableService.activateKeyBindingService(getActiveEditor().getEditorSite());
            } else {
                nestableService.activateKeyBindingService(null);
            }
        }
    }

    /**
     * Returns the active editor; or null if none are active.
     * 
     * @return The active editor
     */
    protected IEditorPart getActiveEditor() {
        return _editor;
    }

    /**
     * Sets the active editor.
     * 
     * @param part
     *            the nestedEditor part to set as the active editor
     */
    private void setActiveEditor(IEditorPart part) {
        _editor = part;
    }

    /**
     * Returns the list of nestedEditors
     * 
     * @return A collection of the sub-editors in this editor
     */
    public ArrayList<Object> getContainedEditors() {
        return _nestedEditors;
    }

    /**
     * Asks this editor to go to the specified marker.
     * 
     * @param marker
     *            the marker
     * @see IGotoMarker#gotoMarker
     */
    public void gotoMarker(IMarker marker) {

        try {
            for (int i = 0; i < _nestedEditors.size(); i++) {

                IEditorPart nestedEditor = (IEditorPart) _nestedEditors.get(i);

                // Matching is by substring of Class.toString ("class a.b.Name") against the
                // marker's EDITOR_CLASS_NAME attribute. Every matching editor is sent to the
                // marker.
                String editorClass = nestedEditor.getClass().toString();
                String markerEditorClass = (String) marker.getAttribute("EDITOR_CLASS_NAME");

                if (editorClass.contains(markerEditorClass)) {

                    IDE.gotoMarker(nestedEditor, marker);

                }
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e);
        }

    }

    /**
     * This is a callback that lets us detect when the a nestedEditor has been
     * activated.
     * 
     * @param event
     */
    public void propertyChange(PropertyChangeEvent event) {
        // Only "Gained" events change state. The event source becomes the active editor.
        if (event.getPropertyName().equals("Gained")) {

            IEditorPart partBefore = getActiveEditor();
            setActiveEditor((IEditorPart) event.getSource());
            IEditorPart partAfter = getActiveEditor();

            if ((partBefore instanceof ASourceEditor) && (partAfter instanceof ASourceEditor)) {

                /*
                 * WHEN HOVER TEXT VISIBLE AND NEW EDITOR TAKES FOCUS HIDE IT
                 */
                ASourceEditor dr = (ASourceEditor) partBefore;

                // Hover state is static and shared, so it is pointed at the new editor and the
                // previous editor's hover text is cleared.
                SSPTextEditorTextHover._editor = (ASourceEditor) partAfter;
                dr.hoverText = false;
                ASourceEditor._text = "";

                Point selection = dr.getAbstractSourceViewer().getSelectedRange();

                // When focus moves to a different editor with a selection (nonzero length), the
                // old editor's selection collapses to its caret.
                if (!partBefore.equals(partAfter) && (selection.y != 0)) {

                    dr.selectAndReveal(dr.getCaretOffset(), 0);

                }

            }
            
            // Set the Key Binding service after an other editor become active            
            setUpKeyBinding();
        }
    }

    /**
     * Responsible for indicating if one of the sub editors has errors
     * 
     * @param string
     *            The message to set
     */
    public abstract void setErrorTitleImage(String string);

    /**
     * Sets the weights of the multipanes
     * 
     * @param is
     *            the weights
     */
    protected void setContainedEditorWeights(int[] is) {
        _sash.setWeights(is);
    }

    /**
     * Disposes all sub editors
     */
    public void dispose() {
        // Dipose the content of the page
        @SuppressWarnings("cast")
        SplitEditorMain seMain = (SplitEditorMain) getSite().getPart();
        // The owning part, its input and its editor list are read before super.dispose tears down
        // the part.
        @SuppressWarnings("cast")
        SplitEditorInput sinput = (SplitEditorInput) seMain.getEditorInput();
        ArrayList<Object> editorParts = seMain.getContainedEditors();

        super.dispose();
        removeFromHistory(sinput);

        for (int i = 0; i < editorParts.size(); i++) {
            IEditorPart editor = (IEditorPart) editorParts.get(i);

            if (editor instanceof ITextEditor) {
                // Undo and redo handlers are disposed and removed before the editor itself, for
                // both actions alike.
                IAction oldAction = ((ITextEditor) editor).getAction(ITextEditorActionConstants.UNDO);
                if (oldAction instanceof OperationHistoryActionHandler) {
                    ((OperationHistoryActionHandler) oldAction).dispose();
                }
                ((ITextEditor) editor).setAction(ITextEditorActionConstants.UNDO, null);

                oldAction = ((ITextEditor) editor).getAction(ITextEditorActionConstants.REDO);
                if (oldAction instanceof OperationHistoryActionHandler) {
                    ((OperationHistoryActionHandler) oldAction).dispose();
                }
                ((ITextEditor) editor).setAction(ITextEditorActionConstants.REDO, null);

            }

            // The editor is disposed first. Its input's reconciling strategy is then cleared, and
            // the input and its sub-site are disposed.
            editor.dispose();

            POUEditorInput pouInput = (POUEditorInput) editor.getEditorInput();
            pouInput.setReconcilingStrategy(null);
            pouInput.dispose();

            ((SplitEditorSite) editor.getEditorSite()).dispose();

            setPartName(null);
            editor = null;
        }
        // Ensure doc disconnection in POUEditorInput, if one
        // disconnects the other gets invalid too
        sinput.dispose();
        // From here on, every field is null and the part must not be used again.
        _sash = null;
        _editor = null;
        _nestedEditors = null;
        _pouID = null;
    }

    protected void preSaveICMChanges(POU pou) {

        Project project = pou.getProject();

        if (project == null) {
            project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        }

        if (PlatformUI.isWorkbenchRunning()) {

            // getEditor(true) may restore an editor that is not yet created, so its dirty state
            // can be checked.
            IEditorReference ref = EditorController.getCurrentEditorRef(pou);
            IEditorPart editorPart = ref != null ? ref.getEditor(true) : null;

            if (ref != null && editorPart != null && (editorPart.getEditorInput() instanceof SplitEditorInput)) {

                SplitEditorMain editor = (SplitEditorMain) ref.getEditor(false);

                if (editorPart.isDirty()) {

                    // The top editor is saved only when dirty. The bottom editor is saved when
                    // dirty; otherwise only its saved properties are updated.
                    if (editor.getTopEditor().isDirty()) {
                        editor.getTopEditor().doSave(null);
                    }

                    IEditorPart bottomEditor = editor.getBottomEditor();

                    if (bottomEditor.isDirty()) {
                        bottomEditor.doSave(null);
                    } else {
                        POUController.updateSavedProperties((POUEditorInput) bottomEditor.getEditorInput());
                    }
                }
            }
        }
    }

    private void removeFromHistory(SplitEditorInput sinput) {

        // Uses workbench internal classes. The casts require the standard Workbench
        // implementation.
        EditorHistory history = (EditorHistory) ((Workbench) PlatformUI.getWorkbench()).getEditorHistory();

        history.remove(sinput);

        NavigationHistory navHistory = (NavigationHistory) getSite().getPage().getNavigationHistory();

        // Only a text selection location is disposed. A null or other location is skipped.
        TextSelectionNavigationLocation location = navHistory.getCurrentLocation() instanceof TextSelectionNavigationLocation
                ? (TextSelectionNavigationLocation) navHistory.getCurrentLocation() : null;

        if (location != null) {
            location.dispose();
        }

    }

    /**
     * This implementation of getAdapter in the Split Editor serves to give access to
     * Editors adapter state when the active part is one of its nestedEditors and the
     * editors are the one who responds to the adapter request, since according to
     * NestedEditor's adapters, the editors are not considered as active editors for
     * adapters
     * <p>
     * Subclasses may override to provide specific support for their adapters
     * </p>
     * 
     * @param adapterType
     *            the adapter interface that is requested
     * @return return an object which is an instance of the adapter
     */
    public Object getAdapter(Class adapterType) {

        // For these requesters, the adapter is the full list of contained editors, not an adapter
        // object. Callers must expect an ArrayList.
        if (OpenMarkerAction.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (OpenEditorAction.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (ReferenceTreeActions.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (SSPTextEditorAnnotationHover.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (ProblemMarkerUtils.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (EditorSearchHandler.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (STMergeViewer.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (EditorController.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (IlTextStandardTemplateFactory.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (StructuredTextStandardTemplateFactory.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (OpenPOUEditorAction.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (QuickFixRulerClickAction.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (FormatPOUHandler.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (RefactorRenameAction.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            return editors;
        } else if (IOverviewRulerGotoProvider.class.equals(adapterType)) {
            // Returns the first contained editor that can act as a goto provider, or null when
            // none can.
            Optional<IOverviewRulerGotoProvider> gotoProviderOptional = getContainedEditors().stream().filter(e -> e instanceof IOverviewRulerGotoProvider).map(e -> (IOverviewRulerGotoProvider) e).findFirst();
            return gotoProviderOptional.orElse(null);
        } else if (QuickFixHandler.class.equals(adapterType)) {

            // These handlers act on the active nested editor only.
            return getActiveEditor();
        } else if (ToggleCommentHandler.class.equals(adapterType)) {

            return getActiveEditor();
        } else if (PostRenameValidation.class.equals(adapterType)) {

            return getActiveEditor();
        } else if (GeneralProtectionAction.class.equals(adapterType)) {

            return getActiveEditor();
        } else if (AddFromLibraryHandler.class.equals(adapterType)) {

            return getActiveEditor();    
        } else if (IFindReplaceTarget.class.equals(adapterType)) {
            // Find/replace is delegated to the active nested editor, so an active editor must
            // exist.
            return getActiveEditor().getAdapter(adapterType);
        } else if (IPropertySheetPage.class.equals(adapterType)) {
        	// A new page is made on every request. It is kept in the field so setFocus can refresh
        	// its labels.
        	_propertySheetPage = new TabbedPropertySheetPage(this);
            return _propertySheetPage;
        } else if (IContentOutlinePage.class.equals(adapterType)) { // outline page adapter

            ArrayList<Object> editors = getContainedEditors();

            // Contained editors are asked in list order, and the first non-null answer wins.
            for (Object e : editors) {
                Object outline = ((IAdaptable) e).getAdapter(adapterType);
                if (outline != null) {
                    return outline;
                }
            }
            return null;
        } else if (adapterType == PalettePage.class) {
            ArrayList<Object> editors = getContainedEditors();
            // The palette always comes from the second contained editor, index 1.
            return ((EditorPart) editors.get(1)).getAdapter(adapterType);
        } else if (LDOffscreenEditPartGetter.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            for (Object e : editors) {
                Object adapted = ((IAdaptable) e).getAdapter(adapterType);
                if (adapted != null) {
                    return adapted;
                }
            }
            return null;
        } else if (CommandStack.class.equals(adapterType)) {
            ArrayList<Object> editors = getContainedEditors();
            for (Object e : editors) {
                Object adapted = ((IAdaptable) e).getAdapter(adapterType);
                if (adapted != null) {
                    return adapted;
                }
            }
            return null;
        } else if (POU.class.equals(adapterType)) {

            // The POU is resolved again by the stored ID in the first editor's project on each
            // request.
            SplitEditorMain seMain = (SplitEditorMain) getSite().getPart();
            ArrayList<Object> editorParts = seMain.getContainedEditors();
            Project project = ((POU) ((ASourceEditor) editorParts.get(0)).getPOU()).getProject();

            return ProjectNavigation.getPOUByID(project, _pouID);
        } else {

            return super.getAdapter(adapterType);
        }
    }

    public void saveEditor() {
        doSave(null);
    }

    public void setInput(IEditorInput input) {
        // PROP_INPUT is fired before the input is applied.
        super.firePropertyChange(PROP_INPUT);

        @SuppressWarnings("cast")
        SplitEditorMain splitEditorMain = (SplitEditorMain) getSite().getPart();

        ArrayList<Object> editorParts = splitEditorMain.getContainedEditors();

        // Once editors exist, the input is not replaced. Both text widgets are refilled from the
        // POU: index 0 gets the variable section and index 1 the code section. The input is stored
        // only when there are no editors yet.
        if (!editorParts.isEmpty()) {

            ASourceEditor variableEditor = (ASourceEditor) editorParts.get(0);

            POU pou = (POU) variableEditor.getPOU();

            ISourceViewer view = variableEditor.getAbstractSourceViewer();
            String topString = SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION);
            view.getTextWidget().setText(topString);

            ASourceEditor sourceEditor = (ASourceEditor) editorParts.get(1);

            ISourceViewer view2 = sourceEditor.getAbstractSourceViewer();
            String bottomString = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);
            view2.getTextWidget().setText(bottomString);
        } else {
            super.setInput(input);
        }
    }

    // When the editor close while projects view is not active, the updateTitle
    // refreshes the properties view and display previous POU, by setting the
    // refresh to false this case will be treated.
    public void setThePartName(SplitEditorMain splitEditorMain, String title) {
        // The comparison ignores case, so a rename that changes only letter case does not update
        // the title.
        if (!splitEditorMain.getTitle().equalsIgnoreCase(title)) {
            splitEditorMain.setPartName(title);
            PropertySheetRefresh.refreshPropsView(splitEditorMain.getPOU(), false);
        }
    }
    
    /**
     * Static, so the caret toggle in setFocus is shared by all split editors.
     */
    private static boolean done  = false;
    protected TabbedPropertySheetPage _propertySheetPage;

    
    @Override
	public String getContributorId() {
        // Uses the project view's contributor ID, so the tabbed property sections registered for
        // that view are shown here too.
        return "com.dravera.pas.platform.gui.internal.control.ProjView";
    }
}
