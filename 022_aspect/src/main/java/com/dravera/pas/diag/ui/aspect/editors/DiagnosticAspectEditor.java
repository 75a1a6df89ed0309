/*
 * A multi-page form editor for the current project's DiagnosticAspect, which also contributes a
 * tabbed property sheet. In init it loads the aspect and prepares three title images. It then
 * registers three listeners: one for project activation events, one for workspace POST_CHANGE
 * resource events, and one for selections in the project tree; dispose removes all three. A tree
 * selection reloads _diagAspect. An activation event or a diagnostic marker change updates the
 * title image and refreshes the basic information page on the UI thread. The dirty state is a
 * plain flag that callers set through setDirty and that doSave clears.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.editors.pages.AbstractDiagTablePage;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.PriorityPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.ResponsibilityPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.ScopePage;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.osgi.framework.Bundle;

public class DiagnosticAspectEditor extends FormEditor implements ITabbedPropertySheetPageContributor, IPasEventListener, IResourceChangeListener {

	public static final String ID = "com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor"; //$NON-NLS-1$

	public static final String DIAGNOSTIC_ICON_FILE = "/icons/diagnostic.png"; //$NON-NLS-1$

	public static final String DIAGNOSTIC_ICON_ZZZ = "/icons/zzz.gif"; //$NON-NLS-1$

	/**
	 * Stays null until updateDiagnosticAspect finds a current project whose Eclipse project is
	 * open, so doSave checks it before saving.
	 */
	protected DiagnosticAspect _diagAspect = null;

	private boolean _dirty = false;

	/**
	 * _errorTitleImage is _activeTitleImage with an overlay, and resourceChanged compares the
	 * shown image with _inactiveTitleImage by identity to tell an inactive project from an active
	 * one.
	 */
	private Image _activeTitleImage;
	private Image _errorTitleImage;
	private Image _inactiveTitleImage;

	private String _tooltip = ""; //$NON-NLS-1$

	private SelectionListener _projectTreeSelectionListener;

	@Override
	protected void addPages() {
		// All four addPage calls share one try block, so a PartInitException on any page also
		// skips every page after it. The basic information page is added first, and
		// refreshInstance looks it up by its ID.
		try {
			BasicDiagInformationPage basicPage = new BasicDiagInformationPage(this);

			addPage(basicPage);

			AbstractDiagTablePage priorityPage = new PriorityPage(this);
			addPage(priorityPage);

			ScopePage scopePage = new ScopePage(this);
			addPage(scopePage);

			ResponsibilityPage responsibilityPage = new ResponsibilityPage(this);
			addPage(responsibilityPage);

		}
		catch (PartInitException ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);

		// Index 2 passed to getOverlayedImage selects the overlay drawn on top of the active image
		// for _errorTitleImage.
		_activeTitleImage = Activator.getImage("PROCESS_DIAGNOSTICS_EDITOR_CONTEXT", DIAGNOSTIC_ICON_FILE); //$NON-NLS-1$
		_inactiveTitleImage = Activator.getImage("PROCESS_DIAGNOSTICS_ZZZ", DIAGNOSTIC_ICON_ZZZ); //$NON-NLS-1$
		// overlay the error decoration on the active image
		_errorTitleImage = com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(_activeTitleImage, 2);
		// The active image is the default until setToolTipAndTitleImage or resourceChanged picks
		// another.
		setTitleImage(_activeTitleImage);

		// Runs in init, which comes before the form pages are built, so _diagAspect is already set
		// when addPages creates them.
		updateDiagnosticAspect();

		// Subscribes to the activation event type only, which is the one case that handleEvent
		// handles.
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.activate", PasNotifier.Priority.LOW); //$NON-NLS-1$

		// POST_CHANGE delivers deltas after a workspace change is complete, which is where
		// resourceChanged looks for marker changes.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);

		// Each tree selection reloads the aspect of whatever project is current at that moment;
		// the pages are not refreshed here.
		_projectTreeSelectionListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateDiagnosticAspect();
			}
		};
		ProjectViewManager.getCommonViewer().getTree().addSelectionListener(_projectTreeSelectionListener);
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// Saving is skipped when there is no aspect or it belongs to no EMF resource, but the
		// dirty flag is cleared anyway.
		if (_diagAspect != null && _diagAspect.eResource() != null) {
			DiagPersistenceUtils.saveDiagnosticsAspect(_diagAspect);
		}
		setDirty(false);
		// Tells the active page's managed form that the dirty state changed, so its dirty
		// indicator updates; this assumes a page is active.
		getActivePageInstance().getManagedForm().dirtyStateChanged();
	}

	@Override
	public void doSaveAs() {
		// not needed
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public String getContributorId() {
		return ID;
	}

	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
		if (adapter == IPropertySheetPage.class) {
			// Each request gets a new tabbed page, which uses ID through getContributorId.
			return new TabbedPropertySheetPage(this);
		}
		return super.getAdapter(adapter);
	}

	@Override
	public boolean isDirty() {
		return _dirty;
	}

	public void setDirty(boolean dirty) {
		_dirty = dirty;
	}

	public String getTitleToolTip() {
		return _tooltip;
	}

	/**
	 * The tooltip comes from the bundle's localization key and is the same for both states. An
	 * active project shows the error image when any diagnostic errors exist and the plain active
	 * image otherwise; an inactive project shows the zzz image.
	 */
	public void setToolTipAndTitleImage(boolean active) {
		Bundle DIAG_ASPECT_BUNDLE = Activator.getDefault().getBundle();
		_tooltip = Platform.getResourceString(DIAG_ASPECT_BUNDLE, "%Diagnostics_Caption_SKIP_KEY"); //$NON-NLS-1$
		setTitleToolTip(_tooltip);
		if (active) {
			setTitleImage(DiagProblemMarkerUtils.errorsExist() ? _errorTitleImage : _activeTitleImage);
		}
		else {
			setTitleImage(_inactiveTitleImage);
		}
	}

	@Override
	public void setFocus() {
		super.setFocus();
		// Focusing the editor while the basic page is shown refreshes that page's diagnostic
		// language.
		if (getActivePageInstance() instanceof BasicDiagInformationPage) {
			((BasicDiagInformationPage) getActivePageInstance()).updateDiagnosticLanguage();
		}

	}

	/**
	 * Refresh diagnostic instance in Model Viewer.
	 * 
	 * @param diagItem
	 *            diagnostic item
	 */
	public void refreshInstance(DiagnosticItem diagItem) {
		// Returns early when no page is active. When another page is active, the editor switches
		// to the basic page by ID, and that page's tree is refreshed with its labels updated.
		TreeViewer treeViewer = null;
		if (getActivePageInstance() == null) {
			return;
		}
		if (getActivePageInstance() instanceof BasicDiagInformationPage) {
			BasicDiagInformationPage page = (BasicDiagInformationPage) getActivePageInstance();
			treeViewer = page.getTableComposite().getTreeViewer();
		}
		else {
			BasicDiagInformationPage page = (BasicDiagInformationPage) setActivePage(BasicDiagInformationPage.ID);
			treeViewer = page.getTableComposite().getTreeViewer();
		}
		// A disposed tree widget can't be refreshed, so the refresh is skipped.
		if (treeViewer != null && !treeViewer.getTree().isDisposed()) {
			treeViewer.refresh(diagItem, true);
		}

	}

	/**
	 * Refreshes the diagnostic editor tab image and tooltip.
	 * 
	 * @param pasProject
	 *            the pas project
	 */
	public static void refreshDiagnosticEditorTabImageAndTooltip(IPasProject pasProject) {
		// Does nothing when the editor isn't open in the active workbench page.
		DiagnosticAspectEditor editor = getEditor();
		if (editor != null) {
			editor.setToolTipAndTitleImage(pasProject.isActive());
		}
	}

	private static DiagnosticAspectEditor getEditor() {
		// Returns the first reference with this editor's ID. getPart(false) does not restore an
		// editor that hasn't been created yet, so the result can be null.
		IEditorReference[] editorRefs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		IEditorReference currRef = null;
		for (IEditorReference editorRef : editorRefs) {
			currRef = editorRef;
			if (currRef.getId().equals(ID)) {
				return (DiagnosticAspectEditor) currRef.getPart(false);
			}
		}
		return null;
	}

	public DiagnosticAspect getCurrentDiagnosticAspect() {
		return _diagAspect;
	}

	private void updateDiagnosticAspect() {
		// When there is no current project, or its Eclipse project is closed, _diagAspect keeps
		// its previous value.
		IPasProject pasProject = (PlatformLogicPlugin.getProjectManager().getCurrentPasProject());
		if (pasProject != null && pasProject.isEclipseProjectOpen()) {
			_diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(pasProject.getModel());
		}
	}

	@Override
	public void handleEvent(final IPasEvent event) {
		IPasProject pasProject = event.getProject();
		// Events are ignored in shadow mode and for projects hidden in the GUI; the event's
		// project is used without a null check.
		if (PlatformLogicPlugin.getProjectManager().isShadowMode() || pasProject.isHiddenInGui()) {
			return;
		}
		switch (event.getType()) {
		case "com.dravera.pas.platform.logic.project.activate": //$NON-NLS-1$
			// The listener may be called off the UI thread, so the image and page updates run
			// later on the display thread.
			Display.getDefault().asyncExec(() -> {
				setToolTipAndTitleImage(true);
				if (getActivePageInstance() instanceof BasicDiagInformationPage) {
					BasicDiagInformationPage page = (BasicDiagInformationPage) getActivePageInstance();
					page.refresh();
				}
			});
			break;
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.logic.project.activate"); //$NON-NLS-1$
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);

		// Removes the same listener object from the same common viewer tree that init registered
		// it with.
		ProjectViewManager.getCommonViewer().getTree().removeSelectionListener(_projectTreeSelectionListener);
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		// Only marker changes that concern diagnostics trigger the UI update.
		if (DiagProblemMarkerUtils.containsDiagnosticMarkerChange(event)) {
			Display.getDefault().asyncExec(() -> {
				// While the inactive image is shown, a marker change doesn't bring back the active
				// or error image.
				if (getTitleImage() != _inactiveTitleImage) {
					setTitleImage(DiagProblemMarkerUtils.errorsExist() ? _errorTitleImage : _activeTitleImage);
				}
				if (getActivePageInstance() instanceof BasicDiagInformationPage) {
					BasicDiagInformationPage page = (BasicDiagInformationPage) getActivePageInstance();
					page.refresh();
				}
			});
		}
		
	}

}
