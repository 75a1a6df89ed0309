package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * Multi-page editor for interaspect connections. There are two sub-editors.
 * The first page holds the complete mapping editor, the second page holds the
 * agree mapping editor.
 * 
 */
public class MappingMultiPageEditor extends MultiPageEditorPart implements
		IProjectNotifier, IPartListener {

	/**
	 * The context under wich this editor is activated.
	 */
	private static final String CONTEXT_ID = "com.dravera.pas.platform.interaspect.mapping.gui.context"; //$NON-NLS-1$

	/**
	 * Title image shows whether this editor's project is the active project.
	 */
	static final String INACTIVE_ICON = "/icons/full/zzz.gif";
	static final String ACTIVE_ICON = "/icons/full/mapping.png";

	/**
	 * Page indices used by createPages. The complete editor always occupies page 0 and the agree
	 * editor page 1.
	 */
	private final static int NEW_INDEX = 0;

	private final static int AGREE_INDEX = 1;

	/**
	 * The state memento of this editor. There is only one memento for all the
	 * editors. The multi page editor. It passes the state of this memento to
	 * every sub-editor's state.
	 */
	private IMemento _multiPageMemento;

	/**
	 * The {@link IPersistableElement} of this editor. Everything about this
	 * editor lands to this element.
	 */
	private IPersistableElement _persistableElement;

	/**
	 * The complete mapping editor. One of the two editors of this
	 * multi-page editor.
	 */
	private CompleteMappingEditor _completeMappingEditor;
	/**
	 * The agree mapping editor. One of the two editors of this
	 * multi-page editor.
	 */
	private AgreeMappingEditor _agreeMappingEditor;

	/**
	 * Token from partActivated, kept so partDeactivated can release the same activation.
	 */
	private IContextActivation _fActivatedContext;

	/**
	 * The project notifier source calls back only ProjectNotifier instances, so this one passes
	 * the project events on to the editor.
	 */
	private final ProjectNotifier _projectNotifier = new ProjectNotifier() {
		public void activateProjectInitialisation(IPasProject pasProject) {
			MappingMultiPageEditor.this.activateProjectInitialisation(pasProject);
		}

		public void closeProjectFinalisation(IPasProject pasProject) {
			MappingMultiPageEditor.this.closeProjectFinalisation(pasProject);
		}

		public void inactiveProjectFinalisation(IPasProject pasProject) {
			MappingMultiPageEditor.this.inactiveProjectFinalisation(pasProject);
		}

		public void prePasProjectDelete(IPasProject pasProject) {
			MappingMultiPageEditor.this.prePasProjectDelete(pasProject);
		}
	};

	/**
	 * Creates the pages of the multi-page editor.
	 */
	protected void createPages() {
		/*
		 * This is necessary in order to have all the viewer's selections to be
		 * handled by one provider and introduce several sub-editors without
		 * breaking the viewer selection provision for every editor and viewer.
		 */
		ComposedCommonICMViewerSelectionProvider compoundDelegatingProvider = new ComposedCommonICMViewerSelectionProvider();
		// One provider is installed on the site and handed to both sub-editors. The site then
		// reports the selection of whichever viewer last gained focus, whatever the sub-editor.
		this.getEditorSite().setSelectionProvider(compoundDelegatingProvider);
		/* Create general editor */
		this._completeMappingEditor = new CompleteMappingEditor(getContainer(),
				((ICMMappingEditorInput) getEditorInput()).getProject(),
				this.getEditorSite(), compoundDelegatingProvider);
		// Both sub-editors read the one memento that init loaded. init must therefore run before
		// createPages.
		this._completeMappingEditor.loadState(_multiPageMemento);
		/* Create Agree Editor */
		this._agreeMappingEditor = new AgreeMappingEditor(getContainer(),
				((ICMMappingEditorInput) getEditorInput()).getProject(),
				this.getEditorSite(), compoundDelegatingProvider);
		this._agreeMappingEditor.loadState(_multiPageMemento);

		/* Add editors to MultiEditor */
		addPage(NEW_INDEX, _completeMappingEditor.getControl());
		// Page text must be set after addPage, because the index has to exist.
		setPageText(NEW_INDEX,
				PluginTexts.ICMGeneralEditor_GeneralSubEditorTitle);
		addPage(AGREE_INDEX, _agreeMappingEditor.getControl());
		setPageText(AGREE_INDEX,
				PluginTexts.ICMGeneralEditor_AgreeSubEditorTitle);
		// Needs both sub-editors, so it can only run after they are built.
		resetViewableStuff();
	}

	/**
	 * See {@link ISaveablePart#isSaveAsAllowed()}. No save-as for this type of
	 * editor.
	 * 
	 * @return <code>false</code>
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Update the image of this editor. The image displayed by the editor
	 * reflects if the editor's project is the active project.
	 */
	public void updateTitleImage() {
		Project activeProject = null;
		Project currentProject = ((ICMMappingEditorInput) getEditorInput())
				.getProject();
		// No active project at all also counts as inactive. A project matches the active one only
		// by identity.
		if (PlatformUIPlugin.getProjectManager().getActivePasProject() == null) {
			setTitleImage(Activator.getDefault().getImageFromRegistry(
					INACTIVE_ICON));
		} else {
			activeProject = PlatformUIPlugin.getProjectManager()
					.getActiveProject();
			if (currentProject != activeProject) {
				setTitleImage(Activator.getDefault().getImageFromRegistry(
						INACTIVE_ICON));
			} else {
				setTitleImage(Activator.getDefault().getImageFromRegistry(
						ACTIVE_ICON));
			}
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite,
	 *      org.eclipse.ui.IEditorInput)
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// Must come first, because getEditorInput and getSite are only valid after the base init.
		super.init(site, input);
		PlatformLogicPlugin.getProjectManager().getProjectNotifierSource()
				.addListener(_projectNotifier);
		// The input's persistable element must be an ICMMappingEditorInput, or the cast throws.
		_persistableElement = input.getPersistable();
		_multiPageMemento = ((ICMMappingEditorInput) _persistableElement)
				.loadState();
		updateTitleImage();
		// Paired with removePartListener in dispose. Without it, the context would never be
		// activated.
		getSite().getPage().addPartListener(this);
	}

	public CompleteMappingEditor getCompleteMappingEditor() {
		return _completeMappingEditor;
	}

	public AgreeMappingEditor getAgreeMappingEditor() {
		return _agreeMappingEditor;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.EditorPart#dispose()
	 */
	@Override
	public void dispose() {
		// Assumes createPages has built both sub-editors. Both write into the shared memento
		// before the persistable element saves it. Saving the element first would store stale
		// sub-editor state.
		getSite().getPage().removePartListener(this);
		ArrayIndexVarProxiesFactory.clearProxyMaps();
		_completeMappingEditor.saveState(_multiPageMemento);
		_agreeMappingEditor.saveState(_multiPageMemento);
		_persistableElement.saveState(_multiPageMemento);
		PlatformLogicPlugin.getProjectManager().getProjectNotifierSource()
				.removeListener(_projectNotifier);
		super.dispose();
	}

	/**
	 * Do Nothing.
	 * 
	 * @param monitor
	 */
	public void doSave(IProgressMonitor monitor) {
		// Nothing to do here.
	}

	/**
	 * This method will do nothing, as save as operations are not allowed
	 */
	public void doSaveAs() {
		// Nothing to do here.
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#activateProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void activateProjectInitialisation(final IPasProject pasProject) {
		// Input project is read on the calling thread. Only the title update is posted to the UI
		// thread.
		final Project currentProject = ((ICMMappingEditorInput) getEditorInput())
				.getProject();
		// The title image is set through asyncExec so the widget update runs on the SWT UI thread,
		// whatever thread sends the notification.
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				// Projects are matched by id string, not identity. A null project on either side
				// changes nothing.
				if (currentProject != null
						&& pasProject != null
						&& currentProject.getId().compareTo(
								pasProject.getModel().getId()) == 0) {
					setTitleImage(Activator.getDefault().getImageFromRegistry(
							ACTIVE_ICON));
				}
			}
		});
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#closeProjectFinalisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void closeProjectFinalisation(IPasProject pasProject) {
		// Unlike the title updates, closing runs synchronously on the calling thread, without
		// saving.
		final Project currentProject = ((ICMMappingEditorInput) getEditorInput())
				.getProject();
		if (currentProject != null
				&& pasProject != null
				&& currentProject.getId().compareTo(
						pasProject.getModel().getId()) == 0) {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.closeEditor(this, false);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#inactiveProjectFinalisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void inactiveProjectFinalisation(IPasProject pasProject) {
		final Project currentProject = ((ICMMappingEditorInput) getEditorInput())
				.getProject();
		// pasProject must not be null here, because its id is read before the runnable is posted.
		final String id = pasProject.getModel().getId();
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				if (currentProject != null && pasProject != null
						&& currentProject.getId().compareTo(id) == 0) {
					setTitleImage(Activator.getDefault().getImageFromRegistry(
							INACTIVE_ICON));
				}
			}
		});
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#loadPasProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void loadPasProjectInitialisation(final IPasProject pasProject) {

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#newProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void newProjectInitialisation(final IPasProject pasProject) {

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#openProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void openProjectInitialisation(final IPasProject pasProject) {

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#prePasProjectDelete(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void prePasProjectDelete(IPasProject pasProjectDeleted) {
		final Project currentProject = ((ICMMappingEditorInput) getEditorInput())
				.getProject();
		if (currentProject != null
				&& pasProjectDeleted != null
				&& currentProject.getId().compareTo(
						pasProjectDeleted.getModel().getId()) == 0) {
			// A deleted project closes its mapping editor immediately, without saving.
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					getSite().getPage().closeEditor(
							MappingMultiPageEditor.this, false);
				}
			});
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#postPasProjectActivate(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void postPasProjectActivate(final IPasProject pasProject) {

	}

	/**
	 * The selection provider for all the viewers used in this editor. It
	 * represents the entire provider.
	 * 
	 * 
	 */
	public class ComposedCommonICMViewerSelectionProvider implements
			ISelectionProvider, ISelectionChangedListener, FocusListener {

		/**
		 * The listeners notified about selection changes.
		 */
		private List<ISelectionChangedListener> privateListeners = new ArrayList<ISelectionChangedListener>();
		/**
		 * The viewer that is producing the events.
		 */
		private StructuredViewer structuredViewer;

		/**
		 * {@inheritDoc}
		 * 
		 * @see org.eclipse.jface.viewers.ISelectionProvider#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
			// The same listener is never registered twice, so each one gets an event only once.
			if (!privateListeners.contains(listener))
				privateListeners.add(listener);
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see org.eclipse.jface.viewers.ISelectionProvider#getSelection()
		 */
		public ISelection getSelection() {
			// Stays null until a viewer of one of the sub-editors has gained focus.
			if (structuredViewer != null) {
				return structuredViewer.getSelection();
			}
			return null;
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see org.eclipse.jface.viewers.ISelectionProvider#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void removeSelectionChangedListener(
				ISelectionChangedListener listener) {
			privateListeners.remove(listener);
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see org.eclipse.jface.viewers.ISelectionProvider#setSelection(org.eclipse.jface.viewers.ISelection)
		 */
		public void setSelection(ISelection selection) {
			if (structuredViewer != null) {
				structuredViewer.setSelection(selection);
			}
		}

		/**
		 * This method is the core of this provider. Fires events to all the
		 * listeners.
		 * 
		 * @param event
		 *            the event to set as a selection.
		 */
		public void selectionChanged(SelectionChangedEvent event) {
			// The event is re-created with this provider as its source, so listeners see one
			// provider rather than the individual viewers.
			SelectionChangedEvent wrappedEvent = new SelectionChangedEvent(this,
					event.getSelection());
			for (ISelectionChangedListener changedListener : privateListeners) {
				changedListener.selectionChanged(wrappedEvent);
			}
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
		 */
		public void focusGained(FocusEvent e) {
			StructuredViewer structuredViewerTemp = null;
			// The complete editor is asked first. The agree editor is asked only if the complete
			// editor does not own the focused control.
			structuredViewerTemp = _completeMappingEditor
					.getFocusedStructuredViewer(e);

			if (structuredViewerTemp == null) {
				structuredViewerTemp = _agreeMappingEditor
						.getFocusedStructuredViewer(e);
			}

			// Take the right provider depending on the current viewer.
			if (structuredViewerTemp != null)
				structuredViewer = structuredViewerTemp;
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
		 */
		public void focusLost(FocusEvent e) {
			// Do nothing.
		}

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partActivated(IWorkbenchPart part) {
		// Reacts only to this editor. The returned token is kept for deactivation.
		if (part.equals(this)) {
			final IContextService contextService = getSite()
					.getService(IContextService.class);
			_fActivatedContext = contextService.activateContext(CONTEXT_ID);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.IPartListener#partBroughtToTop(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partBroughtToTop(IWorkbenchPart part) {
		// Nothing to do
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.IPartListener#partClosed(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partClosed(IWorkbenchPart part) {
		// Nothing to do
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.IPartListener#partDeactivated(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partDeactivated(IWorkbenchPart part) {
		if (part.equals(this)) {
			final IContextService contextService = getSite()
					.getService(IContextService.class);
			// Releases the activation stored by partActivated.
			contextService.deactivateContext(_fActivatedContext);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.IPartListener#partOpened(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partOpened(IWorkbenchPart part) {
		// Nothing to do
	}

	public String getTitleToolTip() {
		// The tooltip names the PAS project that belongs to this editor's input project.
		return NLS.bind(
				PluginTexts.ICMMultiEditor_TitleTooltip,
				PlatformLogicPlugin
						.getProjectManager()
						.getPasProject(
								((ICMMappingEditorInput) getEditorInput())
										.getProject())
						.getName());

	}

	/**
	 * Resets all the tiles of the editors and the sub-editors.
	 */
	public void resetViewableStuff() {
		// Tells the workbench to refresh the title and tooltip, for example after a project
		// rename.
		firePropertyChange(IWorkbenchPart.PROP_TITLE);
		setPartName(NLS
				.bind(PluginTexts.ICMMultiEditor_Title, PlatformLogicPlugin
						.getProjectManager()
						.getPasProject(
								((ICMMappingEditorInput) getEditorInput())
										.getProject()).getName()));
		_completeMappingEditor.resetViewableStuff();
		_agreeMappingEditor.resetViewableStuff();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.MultiPageEditorPart#setActivePage(int)
	 */
	public void setActivePage(int pageIndex) {
		super.setActivePage(pageIndex);
	}

}
