/*
 * Shows a project's library elements in a tabbed property section and lets the user bring them in
 * line with the library the project references. Each input change goes through setInput to
 * selectionChanged. That step either loads the project library into a six-column table or, when
 * the project has no project library, shows an upgrade button. Rows whose project version differs
 * from the referenced version get a warning icon. Selecting such rows can reveal a replace action,
 * which checks dependencies, asks for confirmation and then adds and replaces elements.
 * Library-manager callbacks and PasNotifier events rebuild the section asynchronously through
 * forceRefreshPropertySection.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.IProjectLibraryUpdater;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.librarymanagement.StructuredVersion;
import com.dravera.pas.librarymanagement.ui.dialogs.UpdateDependenciesDialog;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.librarymanagement.ui.util.ProjectLibraryUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.properties.PASAbstractPropertySection;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section about project libraries
 *
 */
public class ProjectLibrarySection extends PASAbstractPropertySection implements IPasEventListener
{
    /**
     * Only used for debug output listing elements whose signature changed, in
     * checkAndProcessDependencies.
     */
    private static Logger logger = PlatformCorePlugin.getLogger(ProjectLibrarySection.class);
    /**
     * Bold copy of the parent's font, built in createControls and applied to the form heading;
     * stays null when the parent has no font, and is disposed in disposeSection.
     */
    private Font bold;

    // Viewer stuff
    private Composite differences;
    /**
     * Kept as a field so selectionChanged can hand the current project to it before the viewer
     * gets new input.
     */
    private ProjectLibraryLabelProvider labelProvider;

    /**
     * Renders one LibraryElement per row; the project must be set first, because the
     * referenced-version column and the warning icon both look up that project's referenced
     * library.
     */
    private static class ProjectLibraryLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        private IProject project;

        public ProjectLibraryLabelProvider()
        {
        }

        public void setProject(IProject project)
        {
            this.project = project;
        }

        /**
         * Only column 0 can carry an image, and only when the two versions differ; every other
         * cell and every matching row gets no image.
         */
        public Image getColumnImage(Object element, int columnIndex)
        {
            if (columnIndex == 0)
            {
                if (isProjectLibraryVersionDifferent(project, element))
                {
                    return Activator.getImage("/icons/warning.gif", "/icons/warning.gif");
                }
            }

            return null;
        }

        /**
         * Column indices follow the order in which createControls adds the TableColumns (name,
         * project version, referenced version, checksum, safety state, last modified); an index
         * above 5 yields an empty cell.
         */
        public String getColumnText(Object element, int columnIndex)
        {
            if (columnIndex == 0)
            {
                return ((LibraryElement) element).getElementName();
            }
            else if (columnIndex == 1)
            {
                return getProjectLibraryVersion(element);
            }
            else if (columnIndex == 2)
            {
                return getReferencedLibraryVersion(project, element);
            }
            else if (columnIndex == 3)
            {
                return ((LibraryElement) element).getFsChecksum();
            }
            else if (columnIndex == 4)
            {
                return ((LibraryElement) element).getSafetyState();
            }
            else if (columnIndex == 5)
            {
                Date lastModDate = ((LibraryElement) element).getLastModificationDate();
                // An element with no modification date shows an empty cell instead of a formatted
                // date.
                if (lastModDate != null)
                {
                    return Utils.formatDate(lastModDate);
                }
                else
                {
                    return "";
                }
            }
            return "";
        }

    }

    /**
     * Any add, remove or replace reported by the library manager schedules a full asynchronous
     * rebuild rather than an in-place table update.
     */
    private void libraryChanged()
    {
        forceRefreshPropertySection();
    }

    /**
     * Registered in createControls and removed in disposeSection; updateRequest also removes it
     * while the upgrade runs, so the upgrade's own element changes do not each schedule a refresh,
     * and the finally block refreshes once instead.
     */
    private ILibraryManagementListener libraryListener = new ILibraryManagementListener.Stub()
    {

        public void elementAdded(Library library, LibraryElement element)
        {
            libraryChanged();
        }

        public void elementRemoved(Library library, LibraryElement element)
        {
            libraryChanged();
        }

        public void elementReplaced(Library library, LibraryElement oldVersion, LibraryElement newVersion)
        {
            libraryChanged();

        }
    };

    /**
     * The table input is the project library, so the row element's own version is the project-side
     * version.
     */
    private static String getProjectLibraryVersion(Object libraryElement)
    {
        return ((LibraryElement) libraryElement).getVersion();
    }

    /**
     * Finds the element with the same id in the project's referenced library and returns the first
     * match's version; returns "" when there is no referenced library or no match. The library
     * manager is queried on every call, so each cell and each selection check repeats the lookup.
     */
    private static String getReferencedLibraryVersion(IProject project, Object libraryElement)
    {
        Library referencedLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(project);
        if (referencedLibrary != null)
        {
            List<LibraryElement> refLibElem = referencedLibrary.getElementById(((LibraryElement) libraryElement).getId());
            if (refLibElem != null && refLibElem.size() > 0)
            {
                return refLibElem.get(0).getVersion();
            }
        }
        return "";
    }

    /**
     * Versions are compared through StructuredVersion.equals, not as raw strings. An element
     * missing from the referenced library gives "" and counts as not different, so it gets no
     * warning icon and is never offered for replacement.
     */
    private static boolean isProjectLibraryVersionDifferent(IProject project, Object libraryElement)
    {
        String projectVersion = getProjectLibraryVersion(libraryElement);
        String referencedLibVersion = getReferencedLibraryVersion(project, libraryElement);
        if (referencedLibVersion != null && !"".equals(referencedLibVersion))
        {
            StructuredVersion projectElementVersion = new StructuredVersion(projectVersion);
            StructuredVersion referencedElementVersion = new StructuredVersion(referencedLibVersion);
            if (projectElementVersion.equals(referencedElementVersion))
                return false;
            else
                return true;
        }
        return false;

    }

    /**
     * Set by selectionChanged; most methods below dereference it without a null check, so they
     * depend on setInput having delivered a PasProject first.
     */
    private PasProject selectedProject;
    /**
     * Upgrade button for projects without a project library; its GridData must stay a GridData
     * because setLibraryUpdateVisible casts it.
     */
    private Button update;
    private Composite view;
    private TableViewer viewer;
    private FormToolkit formToolkit;
    private ScrolledForm overallForm;
    /**
     * Its title, expansion and enablement are rewritten on every refresh by
     * updateLibraryElementSection.
     */
    private Section usedLibraryElementSection;
    /**
     * Warning label plus replace button, shown only while an outdated row is selected and the user
     * passes the authorization check.
     */
    private Composite replaceProjVersionSection;

    /**
     * Subscribes to three event types at low priority; disposeSection must unsubscribe with
     * exactly the same type strings.
     */
    public ProjectLibrarySection()
    {
        PasNotifier.getInstance().addListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent", PasNotifier.Priority.LOW);
        PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.login", PasNotifier.Priority.LOW);
        PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.usermanagement.save", PasNotifier.Priority.LOW);
    }

    /**
     * Runs when the parent composite is disposed and releases everything this section owns: the
     * bold font, both kinds of listener and the form toolkit.
     */
    private void disposeSection()
    {
        if (bold != null && !bold.isDisposed())
        {
            bold.dispose();
        }
        LibraryManagement.getDefault().getLibraryManager().removeListener(libraryListener);
        PasNotifier.getInstance().removeListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent");
        PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.logic.project.login");
        PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.usermanagement.save");
        formToolkit.dispose();
    }

    /**
     * Acts only on structured selections whose first element is a PasProject; any other selection
     * leaves the shown state untouched.
     */
    private void selectionChanged(ISelection selection)
    {
        if (selection == null)
            return;

        if (selection instanceof IStructuredSelection)
        {
            Object element = ((IStructuredSelection) selection).getFirstElement();
            if (element instanceof PasProject)
            {
                selectedProject = (PasProject) element;
                // Done before the viewer gets its input so the first render already resolves
                // referenced versions against this project.
                labelProvider.setProject(selectedProject.getEclipseProject());
                Library projectLib = LibraryManagement.getDefault().getLibraryManager()
                        .getProjectLibrary(selectedProject.getEclipseProject());
                if (projectLib != null)
                {
                    // project does not use old library (does not have .library file)
                    // fill in view with project library elements
                    if (viewer != null)
                        viewer.setInput(projectLib);
                }
                else
                {
                    // project uses old library
                    // make the information of the old library visible
                    overallForm.setText(PluginTexts.ProjectLibrarySection_LibraryBeingUsed + " "
                            + PluginTexts.ProjectLibrarySection_R1LibraryName);
                    differences.setVisible(false);
                    setLibraryUpdateVisible(true);
                }

                Library referencedLib = LibraryManagement.getDefault().getLibraryManager()
                        .getProjectReferencedLibrary(selectedProject.getEclipseProject());
                // Checked after the project-library branch so that, when a referenced library
                // exists, its title and the visible table override what the old-library branch
                // set.
                if (referencedLib != null)
                {
                    if (overallForm != null)
                    {
                        // The default system library gets a localized display name instead of its
                        // stored name.
                        if ("com.dravera.pas.library".equals(referencedLib.getId()))
                        {
                            overallForm.setText(
                                    PluginTexts.ProjectLibrarySection_LibraryBeingUsed + " " + PluginTexts.DefaultSystemLibrary_NAME);
                        }
                        else
                        {
                            overallForm.setText(PluginTexts.ProjectLibrarySection_LibraryBeingUsed + " " + referencedLib.getName());
                        }
                    }
                    differences.setVisible(true);
                    setLibraryUpdateVisible(false);
                }

                // The upgrade button is enabled only for an active project where the feature
                // expression passes; false is passed as the default.
                IAuthenticationService authenticationService = PASServicePlugin
                        .getPASService(IAuthenticationService.class);
                boolean isEnabledInLevel = authenticationService.evaluateFeatureExpression((PasProject) element,
                        "EDIT_FS_ST_PROJECT", false);
                update.setEnabled(((PasProject) element).isActive() && isEnabledInLevel);

                // Update the "differences between project version" and "use new version" button status
                handleLibraryElementsSelectionChanged(viewer.getSelection());

                view.layout();
                view.pack();
            }
        }

    }

    /**
     * Setting exclude removes the hidden button from the grid layout, so it leaves no blank cell;
     * setVisible alone would keep its space.
     */
    private void setLibraryUpdateVisible(boolean enable)
    {
        ((GridData) update.getLayoutData()).exclude = !enable;
        update.setVisible(enable);
    }

    /**
     * Checks if there are dirty editors.
     *
     * @return true if dirty editors are open, false otherwise
     */
    private boolean dirtyEditorsOpen()
    {
        // An empty dirty-editor array means nothing needs saving.
        IEditorPart[] editors = SaveAllDirtyEditorsDialog.getDirtyEditors();
        if (editors.length > 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Makes sure all dirty editors are saved, and posts a dialog to the user asking whether to save them if necessary. Returns false if
     * the user clicked "no" or cancelled the dialog, true otherwise.
     *
     * @return boolean If the editors were saved
     */
    private boolean ensureAllEditorsSaved()
    {
        // With no dirty editors this returns true without showing any dialog.
        if (dirtyEditorsOpen())
        {
            if (!shouldSaveDirtyEditors())
            {
                return false;
            }
            saveDirtyEditors();
        }
        return true;
    }

    /**
     * Upgrades a project without a project library. It refuses while unresolved-type errors exist,
     * then asks for confirmation, makes sure editors are saved, and runs LibraryUpdateUtils.update
     * under a progress dialog.
     */
    private void updateRequest()
    {
        if (doUnResolvedTypeDeclarationsExist())
        {
            MessageDialog.openError(getPart().getSite().getShell(), PluginTexts.ProjectLibrarySection_UpgradeToR2LibraryDialogTitle,
                    PluginTexts.ProjectLibrarySection_UpgradeToR2LibraryUnableToUpgadeBecauseOfPOUErrors + "\n"
                            + PluginTexts.ProjectLibrarySection_FixPOUErrorsAndTryAgain);
            return;
        }

        MessageDialog dialog = new MessageDialog(getPart().getSite().getShell(), PluginTexts.ProjectLibrarySection_UpgradeToR2LibraryDialogTitle,
                                                 null, PluginTexts.ProjectLibrarySection_UpgradeToR2DialogInfo,
                                                 MessageDialog.WARNING,
                new String[] { PluginTexts.ProjectLibrarySection_UpgradeToR2LibraryDialogYesUpgrade, PluginTexts.ProjectLibrarySection_UpgradeToR2LibraryDialogNoUpgrade }, 0);
        int response = dialog.open();

        // Index 0 is the first button label, the upgrade choice; any other result, including
        // closing the dialog, does nothing.
        if (response == 0)
        {
            // don't do anything when there are dirty editors and cancel was pressed
            if (!ensureAllEditorsSaved())
            {
                return;
            }

            try
            {
                // remove listener during the update
                LibraryManagement.getDefault().getLibraryManager().removeListener(libraryListener);
                // Fork true runs the update outside the UI thread, and cancelable false means the
                // user cannot abort it; run blocks until the runnable finishes.
                new ProgressMonitorDialog(getPart().getSite().getShell()).run(true, false, new IRunnableWithProgress()
                {
                    @Override
                    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
                    {
                        // UNKNOWN as total work makes the progress bar indeterminate, since no
                        // work units are reported.
                        monitor.beginTask(PluginTexts.ProjectLibrarySection_UpgradeToR2LibraryDialogTitle, IProgressMonitor.UNKNOWN);
                        LibraryUpdateUtils.update(selectedProject.getEclipseProject());
                    }
                });

                // add listener afterwards
                LibraryManagement.getDefault().getLibraryManager().addListener(libraryListener);
            }
            catch (Exception e)
            {
                ExceptionLogger.logException(e);
            }
            finally
            {
                // Runs even when the update throws, so the section and project explorer always
                // reflect whatever state the update left.
                forceRefreshPropertySection();
            }
        }

        // else do nothing if cancel was pressed
    }

    /**
     * Asks the AST utility for the latest errors of the project model and stops at the first
     * unresolved-type error; an empty error list yields false.
     */
    private boolean doUnResolvedTypeDeclarationsExist()
    {
        AstController astController = AccessHalUtility.getInstance().getASTController(selectedProject.getModel());
        List<HalTextErrorGUI> errors = AccessHalUtility.getInstance().getLatestErrors(astController.getAstRoot(), selectedProject.getModel());
        for (HalTextErrorGUI error : errors)
        {
            if (error.getErrorCode() == ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Posting through asyncExec lets library callbacks and notifier events call this from any
     * thread; the work then runs later on the UI thread, once per call.
     */
    private void forceRefreshPropertySection()
    {
        Display.getDefault().asyncExec(new Runnable()
        {
            @Override
            public void run()
            {
                // The section may be disposed by the time the posted runnable executes.
                if (view == null || view.isDisposed())
                    return;

                // reset properties view so next refresh makes changes visible
                setInput(getPart(), null);
                // Update and refresh the property section
                IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(selectedProject.getName());
                if (pasProject != null)
                {
                    setInput(getPart(), new StructuredSelection(pasProject));
                    refresh();
                    handleLibraryElementsSelectionChanged(viewer.getSelection());
                }

                // Update the project explorer
                ProjectViewManager.getCommonViewer().refresh();
            }
        });
    }

    /**
     * Shows a dialog that allows the user to confirm saving all dirty editors. This method simply prompts, and does not do any saving.
     *
     * @return boolean Whether the user has confirmed that the editors should be saved.
     */
    private boolean shouldSaveDirtyEditors()
    {
        // Only a return value of 0 counts as confirmation; any other button or closing the dialog
        // returns false.
        SaveAllDirtyEditorsDialog saveAllDialog = new SaveAllDirtyEditorsDialog(Display.getCurrent().getActiveShell());

        if (saveAllDialog.open() == 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Saves the list of dirty editors.
     */
    private void saveDirtyEditors()
    {
        // Each editor is saved synchronously with a no-op progress monitor, in the order the
        // dialog utility returns them.
        for (IEditorPart ieditorPart : SaveAllDirtyEditorsDialog.getDirtyEditors())
        {
            ieditorPart.doSave(new NullProgressMonitor());
        }
    }

    /**
     * Builds a scrolled form holding one expandable section, whose view composite stacks the
     * upgrade button, the table composite and the replace section. The library listener is
     * registered before any widgets are created.
     */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        LibraryManagement.getDefault().getLibraryManager().addListener(libraryListener);

        Font regular = parent.getFont();
        // Create bold text for all the variable text displays.
        if (regular != null)
        {
            // The style is set on the FontData array returned by getFontData, and that array is
            // used only to build the new bold font.
            FontData[] boldData = regular.getFontData();
            for (FontData data : boldData)
            {
                data.setStyle(SWT.BOLD);
            }
            bold = new Font(parent.getDisplay(), boldData);

            // Cleanup is tied to the parent's disposal; this listener is added only inside the
            // branch where the parent has a font.
            parent.addDisposeListener(new DisposeListener()
            {

                public void widgetDisposed(DisposeEvent e)
                {
                    disposeSection();
                }
            });
        }

        formToolkit = new FormToolkit(parent.getDisplay());
        overallForm = formToolkit.createScrolledForm(parent);
        overallForm.setFont(bold);

        // Update the section text with library name
        overallForm.setText(PluginTexts.ProjectLibrarySection_LibraryBeingUsed);
        formToolkit.decorateFormHeading(overallForm.getForm());
        Composite formBody = overallForm.getBody();
        formBody.setLayout(new GridLayout());
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        formBody.setLayoutData(data);

        // start expanded
        usedLibraryElementSection = formToolkit.createSection(formBody,
                ExpandableComposite.EXPANDED | ExpandableComposite.TITLE_BAR | ExpandableComposite.TWISTIE);
        usedLibraryElementSection.setText(PluginTexts.ProjectLibrarySection_DifferentElementVersions);

        Composite usedLibraryElementSectionComposite = formToolkit.createComposite(usedLibraryElementSection,
                SWT.NONE);
        usedLibraryElementSection.setClient(usedLibraryElementSectionComposite);
        usedLibraryElementSection.setLayout(new GridLayout());
        data = new GridData(SWT.FILL, SWT.FILL, true, true);
        usedLibraryElementSection.setLayoutData(data);

        usedLibraryElementSectionComposite.setLayout(new GridLayout());
        data = new GridData(SWT.FILL, SWT.FILL, true, true);
        usedLibraryElementSectionComposite.setLayoutData(data);

        // The section claims extra vertical space only while expanded, so a collapsed section does
        // not leave an empty area; reflow then recomputes the scrolled form's extent.
        usedLibraryElementSection.addExpansionListener(new ExpansionAdapter()
        {
            @Override
            public void expansionStateChanged(ExpansionEvent e)
            {
                GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, usedLibraryElementSection.isExpanded());
                usedLibraryElementSection.setLayoutData(layoutData);
                overallForm.reflow(true);
            }
        });

        // Single-column layout with no horizontal margin and no spacing; the same GridLayout
        // object is reused for the differences composite.
        view = new Composite(usedLibraryElementSectionComposite, SWT.NONE);
        GridLayout layout = new GridLayout(1, false);
        layout.marginWidth = 0;
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        view.setLayout(layout);
        view.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // create update button
        update = new Button(view, SWT.NONE);
        update.setText(PluginTexts.ProjectLibrarySection_UpgradeToR2Button);
        update.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                updateRequest();
            }
        });
        // A plain GridData is required here because setLibraryUpdateVisible later toggles its
        // exclude flag.
        GridData data1 = new GridData();
        update.setLayoutData(data1);

        // create viewer Table
        differences = new Composite(view, SWT.NONE);
        differences.setBackground(parent.getBackground());
        differences.setLayout(layout);
        GridData data2 = new GridData(SWT.FILL, SWT.FILL, true, true);
        data2.horizontalSpan = 3;
        differences.setLayoutData(data2);

        // TableViewer's single-argument constructor creates a multi-selection table, so the
        // replace logic can act on several selected rows at once.
        viewer = new TableViewer(differences);
        viewer.getTable().setHeaderVisible(true);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        viewer.getTable().setLayoutData(gridData);

        // Columns must be created in the order getColumnText indexes them, 0 to 5.
        TableColumn column = new TableColumn(viewer.getTable(), SWT.NONE);
        column.setText(PluginTexts.ProjectLibrarySection_ElementName);
        column.setWidth(250);

        column = new TableColumn(viewer.getTable(), SWT.NONE);
        column.setText(PluginTexts.ProjectLibrarySection_ElementProjectLibraryVersion);
        column.setWidth(100);

        column = new TableColumn(viewer.getTable(), SWT.NONE);
        column.setText(PluginTexts.ProjectLibrarySection_ElementReferencedLibraryVersion);
        column.setWidth(100);

        column = new TableColumn(viewer.getTable(), SWT.NONE);
        column.setText(PluginTexts.ProjectLibrarySection_ElementChecksum);
        column.setWidth(100);

        column = new TableColumn(viewer.getTable(), SWT.NONE);
        column.setText(PluginTexts.ProjectLibrarySection_ElementSafetyType);
        column.setWidth(100);

        column = new TableColumn(viewer.getTable(), SWT.NONE);
        column.setText(PluginTexts.ProjectLibrarySection_ElementLastModified);
        column.setWidth(100);

        // set content and label provider
        labelProvider = new ProjectLibraryLabelProvider();
        viewer.setContentProvider(new ProjectLibraryElementContentProvider());
        viewer.setLabelProvider(labelProvider);
        // Every change in row selection recomputes whether the replace section is shown.
        viewer.addSelectionChangedListener(new ISelectionChangedListener()
        {
            @Override
            public void selectionChanged(SelectionChangedEvent event)
            {
                handleLibraryElementsSelectionChanged(event.getSelection());
            }
        });

        viewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
        // The table stays hidden until selectionChanged finds a referenced library for the
        // project.
        differences.setVisible(false);

        // create section for replace new version library elements button
        replaceProjVersionSection = new Composite(view, SWT.NONE);
        replaceProjVersionSection.setBackground(view.getBackground());
        GridData projVersionSectionGridData = new GridData();
        projVersionSectionGridData.horizontalSpan = 3;
        replaceProjVersionSection.setLayoutData(projVersionSectionGridData);

        GridLayout projVersionSectionLayout = new GridLayout(2, false);
        projVersionSectionLayout.marginHeight = 0;
        replaceProjVersionSection.setLayout(projVersionSectionLayout);
        Label outOfDateWarning = new Label(replaceProjVersionSection, SWT.NONE);
        outOfDateWarning.setBackground(view.getBackground());
        outOfDateWarning.setText(PluginTexts.ProjectLibrarySection_NeedReplaceLabel);
        GridData label1Data = new GridData();
        label1Data.grabExcessVerticalSpace = false;
        outOfDateWarning.setLayoutData(label1Data);

        Button replaceProjVersion = new Button(replaceProjVersionSection, SWT.NONE);
        replaceProjVersion.setText(PluginTexts.ProjectLibrarySection_ReplaceLibraryElementButton);
        replaceProjVersion.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                replaceProjectVersions();
            }
        });
        GridData buttonData = new GridData();
        buttonData.grabExcessVerticalSpace = false;
        replaceProjVersion.setLayoutData(buttonData);
        // Because visible is false, the check in setReplaceProjectVersionSectionVisible
        // short-circuits before selectedProject, still null here, is read.
        setReplaceProjectVersionSectionVisible(false);

        overallForm.reflow(true);
    }

    /**
     * Handle the selection on library elements section
     *
     * @param selection
     */
    private void handleLibraryElementsSelectionChanged(ISelection selection)
    {
        // Show the replace section when any of the selected library elements is outdated
        boolean showReplaceProjectVersionSection = false;
        // A null or non-structured selection hides the section; otherwise it is shown as soon as
        // one selected row is outdated, and the loop stops there.
        if (selection != null && selection instanceof IStructuredSelection)
        {
            for (Object element : ((IStructuredSelection) selection).toArray())
            {
                if (isProjectLibraryVersionDifferent(selectedProject.getEclipseProject(), element))
                {
                    showReplaceProjectVersionSection = true;
                    break;
                }
            }
        }

        setReplaceProjectVersionSectionVisible(showReplaceProjectVersionSection);
    }

    /**
     * Update selected library elements with different versions between project versions and system library versions
     */
    private void replaceProjectVersions()
    {
        // Runs these steps in order: online-activity guard, confirmation, collecting the outdated
        // selected rows, saving editors, dependency check, eligibility check, and then the add and
        // replace under a progress dialog; a refresh follows even on failure.
        Shell shell = getPart().getSite().getShell();

        // Avoid any online activity
        boolean booleanOnlineActivityInProgress = OnlineOpenEditorActivityUtil
                .isOnlineActivityInProgress(PluginTexts.ProjectLibrarySection_CannotReplaceLibraryMessage);
        // When the utility reports an online activity in progress, the replace is abandoned before
        // any dialog is shown.
        if (booleanOnlineActivityInProgress)
            return;

        // Ask user for agreement to update library elements
        MessageDialog dialog = new MessageDialog(shell, PluginTexts.ProjectLibrarySection_ReplaceLibraryElementTitle, null,
                PluginTexts.ProjectLibrarySection_ReplaceLibraryElementDialogInfo, MessageDialog.WARNING,
                new String[] { PluginTexts.ProjectLibrarySection_ReplaceLibraryElementYes,
                        PluginTexts.ProjectLibrarySection_ReplaceLibraryElementNo },
                0);
        int response = dialog.open();
        // Confirmation is asked before checking that anything is outdated, so a confirmed request
        // with no outdated rows ends silently.
        if (response != 0) // quit
            return;

        // Get elements which have different versions between project versions and system library versions
        final List<LibraryElement> projectLibraryElements = getElementsWithDifferentProjectVersions();
        if (projectLibraryElements.isEmpty()) // quit. No elements to update
            return;

        // don't do anything when there are dirty editors and cancel was pressed
        if (!ensureAllEditorsSaved())
        {
            return;
        }
        final List<LibraryElement> elementsToUpdate = new ArrayList<LibraryElement>();
        final List<LibraryElement> elementsToAdd = new ArrayList<LibraryElement>();
        if (!checkAndProcessDependencies(projectLibraryElements, elementsToUpdate, elementsToAdd))
        {
            return;
        }

        if (!checkUpdateEligibility(projectLibraryElements))
            return;

        try
        {
            // Fork false runs the add and replace on the UI thread, and cancelable false means it
            // cannot be stopped part way.
            new ProgressMonitorDialog(getPart().getSite().getShell()).run(false, false, new IRunnableWithProgress()
            {
                @Override
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
                {
                    addAndReplaceElements(elementsToAdd, elementsToUpdate);

                }

            });

        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
        finally
        {
            // Force to refresh property section
            forceRefreshPropertySection();
        }

    }

    /**
     * Adds the new dependency elements first, then records for each element to update the project
     * version it will replace. It then replaces those elements, notifies every
     * projectLibraryUpdater extension of each old/new pair, and finally drops the stored build
     * CRC.
     */
    protected void addAndReplaceElements(List<LibraryElement> elementsToAdd, List<LibraryElement> elementsToUpdate)
    {
        LibraryUpdateUtils.addNewElements(selectedProject.getEclipseProject(), elementsToAdd);
        Library projectLib = LibraryManagement.getDefault().getLibraryManager()
                .getProjectLibrary(selectedProject.getEclipseProject());

        // Parallel lists: the same index holds one element's project version before the replace
        // and its incoming version.
        final List<LibraryElement> preReplaceElements = new ArrayList<LibraryElement>();
        final List<LibraryElement> postReplaceElements = new ArrayList<LibraryElement>();
        for (LibraryElement e : elementsToUpdate)
        {
            // The project library is searched with the element name; an element with no match is
            // left out of both lists, which keeps their indices aligned.
            List<LibraryElement> found = projectLib.getElementById(e.getElementName());
            if (found != null && !found.isEmpty())
            {
                preReplaceElements.add(found.get(0));
                postReplaceElements.add(e);
            }
        }

        // The pre-replace snapshot above must be taken before this call so the old project
        // elements are still available for the updater notifications.
        LibraryUpdateUtils.replaceProjectVersions(selectedProject.getEclipseProject(), elementsToUpdate);

        // Notify library updaters about replaced elements
        List<IProjectLibraryUpdater> projectLibraryUpdaters = new ExtensionHelper(
                "com.dravera.pas.platform.library.projectLibraryUpdater").getList();
        // Without registered updater extensions, no notifications are sent.
        if (projectLibraryUpdaters != null && !projectLibraryUpdaters.isEmpty())
        {
            for (int i = 0; i < preReplaceElements.size(); i++)
            {
                for (IProjectLibraryUpdater u : projectLibraryUpdaters)
                {
                    u.onLibraryElementReplaced(selectedProject.getModel(), preReplaceElements.get(i), postReplaceElements.get(i));
                }
            }
        }
        /*
         * CRC value is no longer the same, so delete it
         */
        selectedProject.removeProperty(IPasProject.Prop.BUILD_CRC);
    }

    /**
     * Checks whether the update can be done safely; currently the update is always allowed
     */
    private boolean checkUpdateEligibility(List<LibraryElement> projectLibraryElements)
    {
        return true;
    }

    /**
     * Collects the elements to update whose signature differs from the project element of the same name
     *
     * @param projectLibraryElements
     *            the elements of the project library
     * @param toUpdateElements
     *            the elements that will be updated
     * @param changedSignatures
     *            receives the elements to update with a changed signature
     *
     * @return true if any signature changed
     */
    private boolean checkForInterfaceChanges(Set<LibraryElement> projectLibraryElements, Set<LibraryElement> toUpdateElements,
            Set<LibraryElement> changedSignatures)
    {
        // Matches project and update elements by element name in a nested loop. Example: project
        // element FB_A with signature "x:INT" and update element FB_A with "x:DINT" puts the
        // update element into changedSignatures. The result is true when that set is non-empty,
        // which includes anything it held on entry.
        for (LibraryElement pe : projectLibraryElements)
        {
            // A project element without a signature is never compared, so a null signature cannot
            // reach equals.
            if (pe.getSignature() == null || pe.getSignature().isEmpty())
            {
                continue; // library element without signature is ignored here
            }

            for (LibraryElement se : toUpdateElements)
            {
                if (pe.getElementName().equals(se.getElementName()))
                {
                    if (!pe.getSignature().equals(se.getSignature()))
                    {
                        changedSignatures.add(se);
                    }
                }
            }
        }
        return !changedSignatures.isEmpty();
    }

    /**
     * check dependencies and add missing dependencies. This method may show a dialog if interface changes are detected and requires user
     * confirmation.
     *
     * @param inputElements
     *            the selected elements
     * @param outputToUpdateElements
     *            the elements to update including dependencies
     * @param outputToAddElements
     *            the dependencies to add to the project library
     * @return true if update can be proceeded, false if update should be aborted
     */
    private boolean checkAndProcessDependencies(List<LibraryElement> inputElements,
                                                      List<LibraryElement> outputToUpdateElements,
                                                      List<LibraryElement> outputToAddElements)
    {

        // Maps each selected element to its system-library counterpart by id. This collapses
        // duplicates and drops selected elements the system library lacks.
        Map<String, LibraryElement> updateElementsMap = new HashMap<String, LibraryElement>();
        ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
        IProject prj = selectedProject.getEclipseProject();
        Library projectLibrary = manager.getProjectLibrary(prj);
        Library systemLibrary = manager.getProjectReferencedLibrary(prj);

        Set<LibraryElement> dependentUpdateElementSet = new HashSet<LibraryElement>();
        Set<LibraryElement> dependentAddedElementSet = new HashSet<LibraryElement>();
        Set<Dependency> allMissingDeps = new HashSet<Dependency>();
        // Search new dependencies and missing dependencies
        for (LibraryElement e : inputElements)
        {
            List<LibraryElement> systemElements = systemLibrary.getElementById(e.getId());
            if (systemElements != null && !systemElements.isEmpty())
            {
                updateElementsMap.put(systemElements.get(0).getId(), systemElements.get(0));
            }
        }
        // Check Update and get dependencies
        for (LibraryElement e : updateElementsMap.values())
        {
            Set<Dependency> missingDeps = new HashSet<Dependency>();
            Set<LibraryElement> elementsToAdd = LibraryElementDependencyUtils
                    .getLibraryElementAndAllDependencies(systemLibrary, e, missingDeps);
            for (LibraryElement eToAdd : elementsToAdd)
            {
                // Skips the element itself and any element already selected for update, so each
                // element ends up in at most one of the update, add or selected groups.
                if (!eToAdd.equals(e) && !updateElementsMap.containsKey(eToAdd.getId()))
                {
                    List<LibraryElement> projectElementToAddList = projectLibrary.getElementById(eToAdd.getId());
                    if (projectElementToAddList != null && !projectElementToAddList.isEmpty())
                    {
                        LibraryElement projectElement = projectElementToAddList.get(0);
                        // check eToAdd (the dependency) has updates, if there is any, the dependency will be
                        // updated.
                        if (!(projectElement.getFsChecksum().equals(eToAdd.getFsChecksum())
                                && projectElement.getVersion().equals(eToAdd.getVersion())))
                        {
                            dependentUpdateElementSet.add(eToAdd);
                        }
                    }
                    else
                    {
                        // if the dependency does not exist in the project library, it will be added
                        dependentAddedElementSet.add(eToAdd);
                    }
                }
            }
            for (Dependency dep : missingDeps)
            {
                // Dependencies are looked up in the project library by name; one counts as missing
                // when the project lacks it or holds it with a different checksum.
                List<LibraryElement> projectElements = projectLibrary.getElementById(dep.getName());
                if (projectElements == null || projectElements.size() <= 0)
                {
                    allMissingDeps.add(dep);
                }
                else
                {
                    LibraryElement depElement = projectElements.get(0);
                    if (!dep.getFsChecksum().equals(depElement.getFsChecksum()))
                        allMissingDeps.add(dep);
                }

            }
        }

        // Check interface change
        Set<LibraryElement> interfaceChangeSet = new HashSet<LibraryElement>();
        // The interface check covers all project elements against both the selected updates and
        // the dependent updates.
        Set<LibraryElement> allProjectElements = new HashSet<LibraryElement>(projectLibrary.getElements());
        Set<LibraryElement> updateSet = new HashSet<LibraryElement>();
        updateSet.addAll(updateElementsMap.values());
        updateSet.addAll(dependentUpdateElementSet);
        if (checkForInterfaceChanges(allProjectElements, updateSet, interfaceChangeSet))
        {
            // Changed signatures are only logged here; the same set is also passed to the
            // confirmation dialog below.
            logger.debug("Project update detected the interfaces of the following element are changed");
            for (LibraryElement e : interfaceChangeSet)
            {
                logger.debug("Signature of element " + e.getElementName() + " changed");
            }
        }

        Shell shell = getPart().getSite().getShell();

        // Missing dependencies abort before any confirmation is asked. Names are quoted and
        // comma-separated after the message; for dependencies A and B the text ends in "A", "B" in
        // HashSet iteration order.
        if (!allMissingDeps.isEmpty())
        {
            MessageBox messageBox = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
            messageBox.setText(PluginTexts.UpdateIsMissingDependencies_TITLE);
            StringBuilder sb = new StringBuilder();
            sb.append(PluginTexts.UpdateIsMissingDependencies_MESSAGE);
            boolean firstElement = true;
            for (Dependency dep : allMissingDeps)
            {
                if (!firstElement)
                    sb.append(", ");
                sb.append("\"").append(dep.getName()).append("\"");
                firstElement = false;
            }
            messageBox.setMessage(sb.toString());
            messageBox.open();
            return false;
        }

        // Ask for user confirmation
        if (!interfaceChangeSet.isEmpty() || !dependentUpdateElementSet.isEmpty() || !dependentAddedElementSet.isEmpty())
        {
            UpdateDependenciesDialog dlg = new UpdateDependenciesDialog(shell, dependentAddedElementSet, dependentUpdateElementSet,
                    interfaceChangeSet);
            int result = dlg.open();
            // Output lists are filled only on confirmation (result 0); any other result returns
            // false and leaves them empty.
            if (result == 0)
            {
                outputToUpdateElements.addAll(updateElementsMap.values());
                outputToUpdateElements.addAll(dependentUpdateElementSet);
                outputToAddElements.addAll(dependentAddedElementSet);
            }
            if (result != 0)
            {
                return false;
            }
            return true;
        }

        // With no dependency work, only the selected system elements are updated and
        // outputToAddElements stays empty.
        outputToUpdateElements.addAll(updateElementsMap.values());
        return true;
    }

    /**
     * Gets all selected elements which have a different version in the project and the system library
     *
     * @return All selected elements which have a different version in the project and the system library
     */
    private List<LibraryElement> getElementsWithDifferentProjectVersions()
    {
        // Reads the viewer's current selection and applies the same test as
        // handleLibraryElementsSelectionChanged. A non-structured selection yields an empty list,
        // as does one with no outdated rows left.
        ArrayList<LibraryElement> elementsWithDifferentVersions = new ArrayList<LibraryElement>();
        ISelection selection = viewer.getSelection();
        if (selection instanceof IStructuredSelection)
        {
            for (Object element : ((IStructuredSelection) selection).toArray())
            {
                if (isProjectLibraryVersionDifferent(selectedProject.getEclipseProject(), element))
                {
                    // Add the outdated element for updating
                    elementsWithDifferentVersions.add((LibraryElement) element);
                }
            }
            return elementsWithDifferentVersions;
        }
        return elementsWithDifferentVersions;
    }

    /**
     * Changes the visibility of the replace new project version library elements section
     *
     * @param visible
     *            <code>true</code> if visibility should be set to <code>true</code>; <code>false</code> otherwise
     */
    private void setReplaceProjectVersionSectionVisible(boolean visible)
    {
        // The button "Replace project version" should ONLY be visible when the CURRENT user has the appropriate
        // authorization
        if (visible && selectedProject.isActive())
        {
            // The section is shown only for an active project whose user passes the feature
            // expression, with false as the default.
            IAuthenticationService authenticationService = PASServicePlugin
                    .getPASService(IAuthenticationService.class);
            boolean isEnable = authenticationService
                    .evaluateFeatureExpression(selectedProject, "EDIT_FS_ST_PROJECT", false);

            replaceProjVersionSection.setVisible(isEnable);
        }
        else
            replaceProjVersionSection.setVisible(false);

        // Re-lays out the view so the surrounding controls move into or out of the space the
        // section occupies.
        view.layout();
    }

    /**
     * The superclass stores the part and selection first; every input change, including the null
     * reset in forceRefreshPropertySection, then goes through selectionChanged.
     */
    @Override
    public void setInput(IWorkbenchPart part, ISelection selection)
    {
        super.setInput(part, selection);
        selectionChanged(selection);
    }

    /**
     * Returning true lets the tabbed property page give this section the remaining vertical space,
     * which the table needs.
     */
    @Override
    public boolean shouldUseExtraSpace()
    {
        return true;
    }

    /**
     * Returns the table control, so this is valid only after createControls has built the viewer.
     */
    public Control getControl()
    {
        return viewer.getControl();
    }

    /**
     * Objects-changed events refresh the section at once unless they come from the device or
     * network domain. An event of that type that is not an ObjectsChangedEvent always refreshes.
     * Login and user-management save events trigger the asynchronous full rebuild, since they can
     * change what the user may edit.
     */
    @Override
    public void handleEvent(IPasEvent event)
    {
        String eventType = event.getType();
        if (eventType.equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent"))
        {
            // default fallback to always react on events if not the right event class
            if (event instanceof ObjectsChangedEvent)
            {
                // stop handling network and device changes
                if (!((ObjectsChangedEvent) event).getDomain().equals(Link.Domain.DEVICE)
                        && !((ObjectsChangedEvent) event).getDomain().equals(Link.Domain.NETWORK))
                    refresh();
            }
            else
                refresh();
        }
        if (eventType.equals("com.dravera.pas.platform.logic.project.login")
                || eventType.equals("com.dravera.pas.platform.usermanagement.save"))
        {
            // force a refresh so the GUI reflects elements that are no longer changeable after the login
            forceRefreshPropertySection();
        }
    }

    /**
     * Does nothing before createControls has built the form and viewer. Otherwise it updates the
     * section header, reapplies table styling, re-queries the content provider and labels, and
     * reflows the form.
     */
    public void refresh()
    {
        if (overallForm == null || viewer == null)
            return;
        updateLibraryElementSection();

        PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(viewer.getTable());

        viewer.refresh();
        overallForm.reflow(true);
    }

    /**
     * Dirty editors take priority over an inactive project, which takes priority over the normal
     * state. Example: an active project with an unsaved editor gets the dirty-editor title and a
     * collapsed, disabled section. Either disabled state also stops the section from grabbing
     * vertical space.
     */
    private void updateLibraryElementSection()
    {
        boolean enable = true;
        String sectionTitle = "";

        if (usedLibraryElementSection != null && !usedLibraryElementSection.isDisposed())
        {
            if (getSaveAllButtonState())
            {
                sectionTitle = PluginTexts.ProjectLibrarySection_DirtyEditorSectionTitle;
                enable = false;
            }
            else if (!selectedProject.isActive())
            {
                sectionTitle = PluginTexts.ProjectLibrarySection_InactiveProjectSectionTitle;
                enable = false;
            }
            else
            {
                sectionTitle = PluginTexts.ProjectLibrarySection_DifferentElementVersions;
                enable = true;
            }

            usedLibraryElementSection.setExpanded(enable);
            usedLibraryElementSection.setEnabled(enable);
            usedLibraryElementSection.setText(sectionTitle);
            usedLibraryElementSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, enable));
            usedLibraryElementSection.pack();

        }
    }

    /**
     * The enabled state of the workbench's save-all action stands for whether unsaved changes
     * exist; without a running workbench this reports false.
     */
    private boolean getSaveAllButtonState()
    {
        if (PlatformUI.isWorkbenchRunning())
        {
            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            PASSaveAllAction action = PASSaveAllAction.getInstance(window);
            return action.isEnabled();
        }
        return false;
    }

    /**
     * Content provider for library elements listed in the section
     *
     */
    class ProjectLibraryElementContentProvider extends LibraryElementsContentProvider
    {

        /**
         * An inactive project shows an empty table. Otherwise only elements whose names are
         * user-visible and which are in use in the element's own project are listed, in library
         * order.
         */
        @Override
        public Object[] getElements(Object inputElement)
        {
            List<LibraryElement> visibleLibraryElementList = new ArrayList<LibraryElement>();

            if (selectedProject.isActive())
            {
                List<LibraryElement> projectLibraryElementList = getLibrary().getElements();
                projectLibraryElementList.forEach(libraryElement -> {

                    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(libraryElement.getProject());
                    String libraryElementName = libraryElement.getElementName();
                    // if library element visible and in use, it will be displayed in the section
                    if (LibraryElementUtils.isUserVisibleElement(libraryElementName)
                            && ProjectLibraryUtils.isLibraryElementInUse(pasProject, libraryElementName))
                    {
                        visibleLibraryElementList.add(libraryElement);
                    }
                });
            }
            return visibleLibraryElementList.toArray();
        }
    }

}
