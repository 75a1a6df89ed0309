/*
 * Shows one form page with the devices of the selected project's first device container in a
 * data-bound table, with two filtered tables of deployed units below it. The constructor binds the
 * editor to the selected project, its IAM controller and its transactional editing domain. A
 * command stack listener saves the container's resource after each command that affects it.
 * createPages builds the page; createDevicesSection must run first because it sets
 * deviceContainer, element and _tableViewer, which the later steps read. Selection moves from the
 * current viewer through setSelection to the registered listeners and the status line, and project
 * lifecycle events switch the title icon, register or unregister device listeners, or close the
 * editor.
 */
package com.dravera.pas.network.gui;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.network.gui.internal.resources.PluginTexts;
import com.dravera.pas.network.gui.utils.NetworkGUIUtils;
import com.dravera.pas.network.gui.view.FSTableSection;
import com.dravera.pas.network.gui.view.FsFilter;
import com.dravera.pas.network.gui.view.GadgetTableDropAdapter;
import com.dravera.pas.network.gui.view.InactiveProjectRuntimeDeviceTableSelectionListener;
import com.dravera.pas.network.gui.view.MyCellNetworkContentAdapter;
import com.dravera.pas.network.gui.view.NetworkMultiEditorInput;
import com.dravera.pas.network.gui.view.OnlineTableSection;
import com.dravera.pas.network.gui.view.PopulateDeployedUnitsCommand;
import com.dravera.pas.network.gui.view.RuntimeDeviceTableViewer;
import com.dravera.pas.network.gui.view.StFilter;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.databinding.viewers.ObservableMapLabelProvider;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.MultiEditorInput;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * This class implements the network view editor Tab
 */
public class NetworkMultiPageEditor extends MultiPageEditorPart implements ISelectionProvider, IMenuListener,
		IEditingDomainProvider {
	/**
	 * Defines the editor ID for this editor
	 */
	public static final String ID = "NetworkMultiPageEditor"; //$NON-NLS-1$
	/**
	 * IAM controller for the project selected at construction; start/stopListeningForDeployments
	 * add and remove each Device as an IAM listener on it.
	 */
	protected IAMServicesController controller;
	/**
	 * The first ParentSideOfReference child of the project, chosen in createDevicesSection; it is
	 * the device table's input and is cast to DeviceContainer for the populate command.
	 */
	ParentSideOfReference deviceContainer = null;

	/**
	 * Set in createNetworkRuntimePage from createSTPOUSection's result, while
	 * _stResourcesTableViewer takes createFSPOUSection's result; both go to the inactive-project
	 * selection listener in that order.
	 */
	TableViewer _fsResourcesTableViewer;
	TableViewer _stResourcesTableViewer;

	/**
	 * Defines the image constants.
	 */
	static final String INACTIVE_NETWORK_ICON = "/icons/16x16/inactive_network.gif"; //$NON-NLS-1$
	/**
	 * Bundle-relative icon paths; the active icon is shown while this editor's project is the
	 * active project, the inactive icon otherwise.
	 */
	static final String ACTIVE_NETWORK_ICON = "/icons/16x16/NetworkView.gif"; //$NON-NLS-1$

	/**
	 * Captured at construction; the project callbacks post their title and close work through it
	 * so that work runs on the UI thread whichever thread delivers the event.
	 */
	private Display display = Display.getDefault();

	/**
	 * Both images are loaded once per editor; updateTitleImage picks between them by project
	 * identity.
	 */
	private Image _activeIconImage = Activator.getDefault().getBundledImage(ACTIVE_NETWORK_ICON);
	private Image _inactiveIconImage = Activator.getDefault().getBundledImage(INACTIVE_NETWORK_ICON);

	/**
	 * This keeps track of the content outline viewer.
	 */
	protected TreeViewer contentOutlineViewer;

	/**
	 * This keeps track of the property sheet page.
	 */
	protected PropertySheetPage propertySheetPage;

	/**
	 * This keeps track of the active viewer.
	 */
	protected Viewer currentViewer;

	/**
	 * This keeps track of all the
	 * {@link org.eclipse.jface.viewers.ISelectionChangedListener}s that are
	 * listening to this editor.
	 */
	protected Collection<ISelectionChangedListener> selectionChangedListeners = new ArrayList<ISelectionChangedListener>();

	/**
	 * This keeps track of the status line manager of the content outline.
	 */
	protected IStatusLineManager contentOutlineStatusLineManager;

	/**
	 * This allows to keep a reference to the listener so that it can be later
	 * removed
	 */
	protected ISelectionChangedListener selectionChangedListener;

	/**
	 * This adapter listens to changes that are being made on the DeviceContainer.
	 */
	private MyCellNetworkContentAdapter cellNetworkContentAdapter;

	/**
	 * Fixed for the editor's lifetime; its isActive state at page creation and at dispose decides
	 * whether device listeners are registered or removed.
	 */
	private Project _project;

	/**
	 * Assigned in the constructor, so with several editors constructed it refers to the last one.
	 */
	public static NetworkMultiPageEditor instance;

	/**
	 * The logger instance
	 */
	private static Logger logger = null;

	/**
	 * Returns the logger
	 * 
	 * @return The logger instance
	 */
	private static Logger getLogger() {
		// Created lazily on first use and reused afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NetworkMultiPageEditor.class);
		}
		return logger;
	}

	/**
	 * The project notifier source calls back only ProjectNotifiers: this one hands the project
	 * events to the editor.
	 */
	private final ProjectNotifier _projectNotifier = new ProjectNotifier() {
		// Each method forwards to the editor method of the same name; the editor's
		// loadPasProjectInitialisation, openProjectInitialisation and postPasProjectActivate are
		// not forwarded here.
		public void activateProjectInitialisation(IPasProject pasProject) {
			NetworkMultiPageEditor.this.activateProjectInitialisation(pasProject);
		}

		public void closeProjectFinalisation(IPasProject pasProject) {
			NetworkMultiPageEditor.this.closeProjectFinalisation(pasProject);
		}

		public void inactiveProjectFinalisation(IPasProject pasProject) {
			NetworkMultiPageEditor.this.inactiveProjectFinalisation(pasProject);
		}

		public void newProjectInitialisation(IPasProject pasProject) {
			NetworkMultiPageEditor.this.newProjectInitialisation(pasProject);
		}

		public void prePasProjectDelete(IPasProject pasProject) {
			NetworkMultiPageEditor.this.prePasProjectDelete(pasProject);
		}
	};

	/**
	 * Creates the network multi-page editor.
	 */
	public NetworkMultiPageEditor() {
		// The project is looked up first because the controller, the notifier's comparisons and
		// the editing domain all depend on it; no page exists yet at this point.
		_project = NetworkGUIUtils.getSelectedProject();
		this.controller = IAMServicesControllerImpl.getInstance(_project);
		// Registered here and removed in dispose; from now on project events can reach the editor.
		instance = this;
		PlatformLogicPlugin.getProjectManager().getProjectNotifierSource().addListener(_projectNotifier);
		// Sets editingDomain and adapterFactory, which the status line text and the property sheet
		// need later.
		initializeEditingDomain(_project);
		// Only created here; createDevicesSection attaches it to the container and dispose removes
		// it through element.
		this.cellNetworkContentAdapter = new MyCellNetworkContentAdapter();
	}

	/**
	 * Initializes the editor and registers it as the site's selection provider.
	 */
	public void init(IEditorSite site, MultiEditorInput input) throws PartInitException {
		// Called from createPages with the site and input already set; it makes this editor the
		// site's selection provider, so the workbench reads editorSelection.
		super.init(site, input);
		site.setSelectionProvider(this);
		// The same listener instance is removed in dispose.
		site.getPage().addPartListener(partListener);
	}

	/**
	 * This sets the current viewer, removing the selection listener from the old
	 * viewer and adding it to the new one.
	 */
	public void setCurrentViewer(Viewer viewer) {
		// If it is changing...
		//
		if (currentViewer != viewer) {
			// Created once and reused, so removing it from the old viewer finds the same instance
			// that was added.
			if (selectionChangedListener == null) {
				// Create the listener on demand.
				//
				selectionChangedListener = new ISelectionChangedListener() {
					// This just notifies those things that are affected by the
					// section.
					//
					@Override
					public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
						// A selection in the viewer becomes the editor selection, which notifies
						// the editor's own listeners and updates the status line.
						setSelection(selectionChangedEvent.getSelection());
					}
				};
			}

			// Stop listening to the old one.
			//
			if (currentViewer != null) {
				currentViewer.removeSelectionChangedListener(selectionChangedListener);
			}

			// Start listening to the new one.
			//
			if (viewer != null) {
				viewer.addSelectionChangedListener(selectionChangedListener);
			}

			// Remember it.
			//
			currentViewer = viewer;
		}
	}

	/**
	 * Starts empty, so getSelection returns a non-null selection until setSelection is first
	 * called.
	 */
	protected ISelection editorSelection = StructuredSelection.EMPTY;

	/**
	 * Stores the selection, sends each registered listener a new event whose source is this
	 * editor, then updates the status line; it does not push the selection into a viewer, which
	 * setSelectionToViewer does.
	 */
	public void setSelection(ISelection selection) {
		editorSelection = selection;

		for (ISelectionChangedListener listener : selectionChangedListeners) {
			listener.selectionChanged(new SelectionChangedEvent(this, selection));
		}
		setStatusLineManager(selection);
	}

	/**
	 * Goes through getActionBarContributor, whose cast requires the site's contributor to be an
	 * EditingDomainActionBarContributor.
	 */
	public IActionBars getActionBars() {
		return getActionBarContributor().getActionBars();
	}

	public EditingDomainActionBarContributor getActionBarContributor() {
		return (EditingDomainActionBarContributor) getEditorSite().getActionBarContributor();
	}

	protected IPartListener partListener = new IPartListener() {
		public void partActivated(IWorkbenchPart p) {
			// Only when the Properties view is showing this editor's page does activating it make
			// this the contributor's active editor, so shared global actions work on this editor's
			// domain.
			if (p instanceof PropertySheet) {
				if (((PropertySheet) p).getCurrentPage() == propertySheetPage) {
					getActionBarContributor().setActiveEditor(NetworkMultiPageEditor.this);
				}
			}
		}

		public void partBroughtToTop(IWorkbenchPart p) {
			// Ignore.
		}

		public void partClosed(IWorkbenchPart p) {
			// Ignore.
		}

		public void partDeactivated(IWorkbenchPart p) {
			// Ignore.
		}

		public void partOpened(IWorkbenchPart p) {
			// Ignore.
		}
	};
	/**
	 * No method here assigns dirty, so isDirty reports false; changes are saved by
	 * MyCommandstackListener instead.
	 */
	private boolean dirty;
	/**
	 * The same object as deviceContainer, set in createDevicesSection; dispose, updateTitleImage,
	 * the listener registration methods and the command stack listener read it, so it must be set
	 * before any of them runs.
	 */
	private EObject element;

	/**
	 * Kept so dispose can remove exactly this listener from the command stack.
	 */
	private MyCommandstackListener myCommandstackListener;

	/**
	 * The device table, created in createDevicesSection; createNetworkRuntimePage then attaches
	 * the selection listener and the context menu to it.
	 */
	private TableViewer _tableViewer;

	/**
	 * Owned by the editor; both page builders create their widgets with it and dispose releases
	 * it.
	 */
	private FormToolkit _toolkit;

	/**
	 * Updates the status line message for the given selection
	 */
	public void setStatusLineManager(ISelection selection) {
		// Messages go to the outline's status line only when the current viewer is the outline
		// viewer, otherwise to the editor's action bars.
		IStatusLineManager statusLineManager = currentViewer != null && currentViewer == contentOutlineViewer
				? contentOutlineStatusLineManager : getActionBars().getStatusLineManager();

		if (statusLineManager != null) {
			if (selection instanceof IStructuredSelection) {
				Collection<?> collection = ((IStructuredSelection) selection).toList();
				// The message depends on the selection size: 0 gives the no-object key, 1 gives
				// the object's label, and 2 or more give the multi-object key, so selecting two
				// devices shows the multi-object message.
				switch (collection.size()) {
				case 0: {
					statusLineManager.setMessage("_UI_NoObjectSelected");
					break;
				}
				case 1: {
					// The item delegator asks the adapter factory's item provider for the object's
					// label text.
					String text = new AdapterFactoryItemDelegator(adapterFactory).getText(collection.iterator().next());
					statusLineManager.setMessage(text);
					break;
				}
				default: {
					statusLineManager.setMessage("_UI_MultiObjectSelected");
					break;
				}
				}
			} else {
				// A selection that is not structured clears the message.
				statusLineManager.setMessage(""); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Only delegates; MultiPageEditorPart passes focus to the active page.
	 */
	public void setFocus() {
		super.setFocus();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.MultiPageEditorPart#createPages()
	 * 
	 */
	@Override
	protected void createPages() {
		// Page creation runs init again to add the part listener and the selection provider; if it
		// fails the error is logged and the page is still built.
		try {
			init(getEditorSite(), (MultiEditorInput) getEditorInput());
		} catch (PartInitException partInitException) {
			ExceptionLogger.logException(partInitException);
			NetworkMultiPageEditor.getLogger().error(partInitException);
		}

		// The multi-page container; each page added with addPage becomes a tab in it.
		Composite mainComposite = getContainer();

		// create the tab composite for runtime network view
		createNetworkRuntimePage(mainComposite);
		// Uses the project manager's current PAS project for the tab name, not _project.
		updateTitle();
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.MultiPageEditorPart#createSite(org.eclipse.ui.IEditorPart)
	 */
	@Override
	protected IEditorSite createSite(IEditorPart editor) {
		// Only delegates to the default site creation.
		IEditorSite site = null;
		site = super.createSite(editor);
		return site;
	}

	/**
	 * This creates a runtime network tab
	 * 
	 * @param mainComposite
	 */
	private void createNetworkRuntimePage(Composite mainComposite) {
		// Stored in _toolkit before createDevicesSection, which reads the field instead of taking
		// a parameter.
		FormToolkit networkViewToolKit = _toolkit = new FormToolkit(getContainer().getDisplay());

		// Create the form and form layout
		ScrolledForm form = networkViewToolKit.createScrolledForm(mainComposite);
		GridLayout formLayout = new GridLayout();
		// Form margins are 20 pixels left and right and 5 at the bottom.
		formLayout.marginRight = 20;
		formLayout.marginLeft = 20;
		formLayout.marginBottom = 5;
		form.getBody().setLayout(formLayout);
		form.getBody().setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		// The heading names the PAS project that belongs to _project.
		form.setText(NLS.bind(PluginTexts.NetworkViewEditor_SUBHEADINGLABEL_ExtensionWithContext,
				PlatformLogicPlugin.getProjectManager().getPasProject(_project).getName()));

		// create the network tab composite and set layout to it
		Composite networkViewComposite = networkViewToolKit.createComposite(form.getBody());
		networkViewComposite.setLayout(new GridLayout());
		networkViewComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// create the devices section
		createDevicesSection(networkViewComposite);

		// create the resources section and set its layout
		Section resourceSection = networkViewToolKit.createSection(networkViewComposite, Section.DESCRIPTION
				| Section.TITLE_BAR);
		// By this point createDevicesSection has set deviceContainer, element and _tableViewer,
		// which the listener setup and populate command below rely on.
		resourceSection.setActiveToggleColor(networkViewToolKit.getHyperlinkGroup().getActiveForeground());
		resourceSection.setToggleColor(networkViewToolKit.getColors().getColor(IFormColors.SEPARATOR));

		GridData gd = new GridData(GridData.FILL_BOTH);
		resourceSection.setLayoutData(gd);
		resourceSection.setText(Messages.ResourceFormTitle);
		resourceSection.setDescription(Messages.ResourceViewDescription);

		// create the resources section composite
		Composite resourceSectionComposite = networkViewToolKit.createComposite(resourceSection, SWT.WRAP);
		GridLayout sectionCompositeLayout = new GridLayout();
		sectionCompositeLayout.numColumns = 1;
		resourceSectionComposite.setLayout(sectionCompositeLayout);
		// setClient makes the composite the section body and setExpanded(true) shows it open.
		resourceSection.setClient(resourceSectionComposite);
		resourceSection.setExpanded(true);

		// create the resources tables
		_stResourcesTableViewer = createFSPOUSection(resourceSectionComposite);
		// Both resource tables show the same DEVICE__FSST_DEPLOYED_UNITS feature and differ only
		// in their filter and title.
		_fsResourcesTableViewer = createSTPOUSection(resourceSectionComposite);

		// Built for both branches but added to the device table only when the project is inactive.
		InactiveProjectRuntimeDeviceTableSelectionListener inactiveProjectRuntimeDeviceTableSelectionListener = new InactiveProjectRuntimeDeviceTableSelectionListener(
				_stResourcesTableViewer, _fsResourcesTableViewer);
		// For an active project the deployed units are filled in once now, and for an inactive one
		// selecting a device drives the two resource tables through the listener.
		if (_project.isActive()) {
			_tableViewer.removeSelectionChangedListener(
					inactiveProjectRuntimeDeviceTableSelectionListener);
			PopulateDeployedUnitsCommand populateDeployedUnitsCommand = new PopulateDeployedUnitsCommand(
					(DeviceContainer) this.deviceContainer);
			try {
				// Runs with no progress reporting and a null adaptable; a failure is logged and
				// page creation continues.
				populateDeployedUnitsCommand.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e1) {
				ExceptionLogger.logException(e1);
				PlatformCorePlugin.getLogger(NetworkMultiPageEditor.class).error(e1.getMessage(), e1);
			}

		} else if (!_project.isActive()) {
			_tableViewer.addSelectionChangedListener(
					inactiveProjectRuntimeDeviceTableSelectionListener);

		}

		// Add context menu to tables
		createContextMenuFor(this._tableViewer);

		// create the form container
		int index = addPage(form);
		// addPage returns the new page index, which the tab label is set on.
		setPageText(index, Messages.NetworkManager_Tab_Name);
		// Needs element, which createDevicesSection has already set.
		updateTitleImage();
		form.setImage(Activator.getDefault().getBundledImage(ACTIVE_NETWORK_ICON));
		// Applies the toolkit's heading style to the form title bar.
		networkViewToolKit.decorateFormHeading(form.getForm());
	}

	/**
	 * This composes the top side table (network devices) of the screen
	 * 
	 * @param networkViewComposite
	 */
	private void createDevicesSection(Composite networkViewComposite) {
		// Relies on createNetworkRuntimePage having assigned _toolkit first.
		FormToolkit networkViewToolKit = _toolkit;

		// Add devices section
		Composite composite = OnlineTableSection.createOfflineSection(this, networkViewToolKit, networkViewComposite,
				Messages.DeviceViewTitle, Messages.DeviceViewDescription, true);
		// SINGLE allows one device at a time and FULL_SELECTION highlights the whole row.
		Table parentTable = networkViewToolKit.createTable(composite,
				SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);

		GridData parentTablegd = new GridData(GridData.FILL_BOTH);
		parentTablegd.horizontalAlignment = SWT.FILL;
		parentTablegd.verticalAlignment = SWT.FILL;
		parentTable.setLayoutData(parentTablegd);

		// Looks up the selected project again rather than using _project.
		Project project = NetworkGUIUtils.getSelectedProject();

		// Requires at least one ParentSideOfReference child, because the lines after the loop
		// dereference deviceContainer; only the first match is kept.
		for (PBaseObject container : project.getChildren()) {
			if (container instanceof ParentSideOfReference) {
				// only the first device container is used
				this.deviceContainer = (ParentSideOfReference) container;
				break;
			}
		}
		// element and deviceContainer name the same object from here on.
		this.element = this.deviceContainer;
		// The adapter sees changes made to the container; dispose removes it through element.
		this.deviceContainer.eAdapters().add(this.cellNetworkContentAdapter);

		// Inactive projects are registered later, when activateProjectInitialisation reports this
		// editor's project.
		if (_project.isActive()) {
			this.startListeningForDeployments();

		}
		_tableViewer = new RuntimeDeviceTableViewer(parentTable);

		// Data binding the table
		ObservableListContentProvider contentProvider = new ObservableListContentProvider();
		// The content provider's known-elements set feeds the label maps, so a changed attribute
		// updates its cell without a refresh.
		_tableViewer.setContentProvider(contentProvider);

		// One map per column, in order: name, device type, IP address, serial number and order
		// number; ObservableMapLabelProvider uses map i for column i.
		IObservableMap[] map = EMFObservables.observeMaps(contentProvider.getKnownElements(),
				new EStructuralFeature[] { FrameworkPackage.Literals.POBJECT__NAME,
						DevicePackage.Literals.DEVICE__DEVICE_TYPE, DevicePackage.Literals.DEVICE__IP_ADDRESS,
						DevicePackage.Literals.DEVICE__SERIAL_NO, DevicePackage.Literals.DEVICE__ORDER_NO });
		ObservableMapLabelProvider lp = new ObservableMapLabelProvider(map);
		_tableViewer.setLabelProvider(lp);
		// The container feature at index 11 of the DEVICE_CONTAINER class is observed, so adding
		// or removing its elements in the model adds or removes table rows.
		IObservableList list = EMFObservables.observeList(deviceContainer,
				ContainerPackage.Literals.DEVICE_CONTAINER.getEStructuralFeature(11));
		_tableViewer.setInput(list);
		// Selects the first row at the widget level, which SWT ignores when the table is empty;
		// setCurrentViewer then makes this table the source of the editor selection.
		_tableViewer.getTable().select(0);

		// Selection section
		setCurrentViewer(_tableViewer);
	}

	/**
	 * Runs after setCurrentViewer, so currentViewer passed here is the device table; the section
	 * shows the deployed-units feature through an FsFilter for the project.
	 */
	private TableViewer createFSPOUSection(Composite networkViewComposite) {

		Project project = NetworkGUIUtils.getSelectedProject();
		FsFilter fsFilter = new FsFilter(project);
		TableViewer fsResourcesTableViewer = FSTableSection.createFSResourcesSection(this, networkViewComposite,
				Messages.ResourceFSSectionTitle, false, currentViewer,
				DevicePackage.Literals.DEVICE__FSST_DEPLOYED_UNITS, fsFilter, project);
		return fsResourcesTableViewer;
	}

	/**
	 * The same section as createFSPOUSection, with an StFilter and the ST title.
	 */
	private TableViewer createSTPOUSection(Composite networkViewComposite) {
		Project project = NetworkGUIUtils.getSelectedProject();
		StFilter stFilter = new StFilter(project);
		TableViewer stResourcesTableViewer = FSTableSection.createFSResourcesSection(this, networkViewComposite,
				Messages.ResourceSTSectionTitle, false, currentViewer,
				DevicePackage.Literals.DEVICE__FSST_DEPLOYED_UNITS, stFilter, project);
		return stResourcesTableViewer;
	}

	/**
	 * Updates the tab title according the current PAS project
	 */
	void updateTitle() {
		// Set the tab title
		Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
		// The tab label is filled with the project's name.
		setPartName(NLS.bind(PluginTexts.NetworkViewEditor_TABLABEL_ExtensionWithContext, project.getName()));
	}

	/**
	 * Returns the contained editor part identified by its index
	 * <p>
	 * 
	 * @return The contained editor identified by its index
	 */
	public IEditorPart getActiveEditor() {
		// getActivePage is -1 when there are no pages; the only page added here is a control, for
		// which MultiPageEditorPart.getEditor returns null.
		int index = getActivePage();
		if (index != -1)
			return getEditor(index);
		else
			return null;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.MultiPageEditorPart#dispose()
	 */
	@Override
	public void dispose() {
		// Unregistration mirrors construction and page creation: adapter, device listeners,
		// command stack listener, part listener, project notifier, then the contributor's active
		// editor and the property sheet.
		this.element.eAdapters().remove(this.cellNetworkContentAdapter);
		// Uses the project's state at dispose time, which the project events may have changed
		// since page creation.
		if (_project.isActive()) {
			this.stopListeningForDeployments();
		}
		editingDomain.getCommandStack().removeCommandStackListener(this.myCommandstackListener);
		getSite().getPage().removePartListener(partListener);
		PlatformLogicPlugin.getProjectManager().getProjectNotifierSource().removeListener(_projectNotifier);
		if (getActionBarContributor().getActiveEditor() == this) {
			getActionBarContributor().setActiveEditor(null);
		}
		if (propertySheetPage != null) {
			propertySheetPage.dispose();
		}
		super.dispose();
		// The toolkit is disposed after super.dispose has disposed the page widgets built with it.
		if (_toolkit != null) {
			_toolkit.dispose();
		}
	}

	/**
	 * This also changes the editor's input.
	 */
	public void doSaveAs() {
		// Runs Save As on whichever editor is active in the workbench page, then takes that
		// editor's input as this editor's input and refreshes the title; isSaveAsAllowed returns
		// false, so the workbench does not enable Save As here.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor().doSaveAs();

		setInput(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor()
				.getEditorInput());
		updateTitle();
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * This accesses a cached version of the property sheet.
	 */
	public IPropertySheetPage getPropertySheetPage() {
		// Created on first request and cached; dispose disposes the cached page.
		if (propertySheetPage == null) {
			propertySheetPage = new ExtendedPropertySheetPage(editingDomain) {
				// A selection made from the property sheet goes into the current viewer, and focus
				// returns to this editor.
				public void setSelectionToViewer(List<?> selection) {
					NetworkMultiPageEditor.this.setSelectionToViewer(selection);
					NetworkMultiPageEditor.this.setFocus();
				}

				@Override
				public void setActionBars(IActionBars actionBars) {
					super.setActionBars(actionBars);
					// Shares the contributor's global action handlers with the Properties view's
					// action bars.
					getActionBarContributor().shareGlobalActions(this, actionBars);
				}
			};
			// Property sources come from the item providers of this editor's adapter factory.
			propertySheetPage.setPropertySourceProvider(new AdapterFactoryContentProvider(adapterFactory));
		}

		return propertySheetPage;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.IAdaptable#getAdapter(java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object getAdapter(Class type) {
		// The property sheet is the cached page, no outline page is offered, and any other type is
		// left to the superclass.
		if (type.equals(IPropertySheetPage.class)) {
			return getPropertySheetPage();
		}
		if (type == IContentOutlinePage.class) {
			return null;
		}
		return super.getAdapter(type);
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.MultiPageEditorPart#pageChange(int)
	 */
	@Override
	protected void pageChange(int newPageIndex) {
		// Do nothing
	}

	/**
	 * Does nothing; resources are saved by MyCommandstackListener after each command instead.
	 */
	public void doSave(IProgressMonitor monitor) {
		// Do nothing
	}

	/**
	 * Saves the editor's resource when the most recent command affected it and
	 * refreshes the property sheet.
	 */
	private class MyCommandstackListener implements CommandStackListener {
		/**
		 * Each change posts a UI runnable that reads the most recent command when it runs, not
		 * when the event fires; only the first affected object's resource is compared by identity
		 * with element's resource, and on a match the whole resource is saved. For example, a
		 * command renaming a device of the container saves that resource, while a command whose
		 * first affected object lives in another resource saves nothing.
		 */
		public void commandStackChanged(final EventObject event) {
			getContainer().getDisplay().asyncExec(new Runnable() {
				public void run() {

					Command mostRecentCommand = ((CommandStack) event.getSource()).getMostRecentCommand();
					if (mostRecentCommand != null) {
						Collection<?> objects = mostRecentCommand.getAffectedObjects();

						Resource editorResource = getElement().eResource();
						Resource objectResource = null;
						// An empty or null affected-object list leaves objectResource null.
						if (objects != null && objects.size() > 0) {
							Iterator<?> oi = objects.iterator();
							if (oi.hasNext()) {
								objectResource = ((EObject) oi.next()).eResource();
							}
						}
						if (editorResource == objectResource) {
							try {
								// Saved with no options; an IOException is logged and the property
								// sheet is still refreshed.
								objectResource.save(Collections.EMPTY_MAP);

							} catch (IOException e) {
								ExceptionLogger.logException(e);
							}
							// Skipped when the page was never created or its control is already
							// disposed.
							if (propertySheetPage != null && !propertySheetPage.getControl().isDisposed()) {
								propertySheetPage.refresh();
							}
						}
					}
				}
			});
		}
	}

	/**
	 * This sets up the editing domain for the model editor.
	 */
	protected void initializeEditingDomain(Project project) {
		// The editing domain is the PAS project's transactional domain, not created here; the
		// casts require it to be an AdapterFactoryEditingDomain with a ComposedAdapterFactory.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		editingDomain = (AdapterFactoryEditingDomain) pasProject.getTransactionalEditingDomain();
		adapterFactory = (ComposedAdapterFactory) editingDomain.getAdapterFactory();
		CommandStack commandStack = editingDomain.getCommandStack();

		this.myCommandstackListener = new MyCommandstackListener();
		// Kept in a field so dispose can remove it again.
		commandStack.addCommandStackListener(this.myCommandstackListener);

	}

	/**
	 * Set in initializeEditingDomain; used for status line labels and property sources.
	 */
	protected ComposedAdapterFactory adapterFactory;

	/**
	 * Set in initializeEditingDomain and returned by getEditingDomain.
	 */
	protected AdapterFactoryEditingDomain editingDomain;

	/**
	 * This sets the selection into whichever viewer is active.
	 */
	public void setSelectionToViewer(Collection<?> collection) {
		// A null or empty collection does nothing; otherwise the runnable runs at once on the
		// caller's thread and selects and reveals the items in the current viewer, if there is
		// one.
		final Collection<?> theSelection = collection;
		// Make sure it's okay.
		//
		if (theSelection != null && !theSelection.isEmpty()) {
			Runnable runnable = new Runnable() {
				public void run() {
					// Try to select the items in the current content viewer of the editor.
					//
					if (currentViewer != null) {
						currentViewer.setSelection(new StructuredSelection(theSelection.toArray()), true);
					}
				}
			};
			runnable.run();
		}
	}

	/**
	 * This implements {@link org.eclipse.jface.viewers.ISelectionProvider}.
	 */
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		// ArrayList keeps duplicates, so a listener added twice is notified twice, and each remove
		// call removes one occurrence.
		selectionChangedListeners.add(listener);
	}

	/**
	 * This removes a {@link org.eclipse.jface.viewers.ISelectionChangedListener}.
	 */

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.remove(listener);
	}

	/**
	 * This implements {@link org.eclipse.jface.viewers.ISelectionProvider}.
	 */

	public ISelection getSelection() {
		return editorSelection;
	}

	/**
	 * This implements {@link org.eclipse.emf.edit.domain.IEditingDomainProvider}.
	 */

	public EditingDomain getEditingDomain() {
		return editingDomain;
	}

	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * Null until createDevicesSection has run.
	 */
	public EObject getElement() {
		return this.element;
	}

	protected Composite createPageContainer(Composite parent) {
		// Only delegates to the default page container.
		Composite composite = super.createPageContainer(parent);
		return composite;
	}

	/**
	 * Unregisters the devices of the container from deployment and IAM
	 * notifications.
	 */
	private void stopListeningForDeployments() {
		// Removes each Device child of the container from the deployment controller's task
		// listeners and from this editor's IAM controller; children that are not devices are
		// skipped.
		IAMServicesControllerImpl.getInstance(((DeviceContainer) getElement()).getProject());
		DeploymentController depCon = DeploymentController.getInstance(getElement());
		for (PBaseObject networkElement : ((DeviceContainer) getElement()).getChildren()) {
			if (DevicePackage.Literals.DEVICE.isInstance(networkElement)) {
				Device device = (Device) networkElement;
				depCon.removeITaskListener(device);
				this.controller.removeIAMListener(device);
			}
		}
	}

	/**
	 * Registers the devices of the container for deployment and IAM
	 * notifications.
	 */
	private void startListeningForDeployments() {
		// Adds each Device in the container's getChildrenLink list as a deployment task listener
		// and as an IAM listener on this editor's controller.
		DeploymentController depCon = DeploymentController.getInstance(getElement());
		for (PBaseObject networkElement : ((DeviceContainer) getElement()).getChildrenLink()) {
			if (DevicePackage.Literals.DEVICE.isInstance(networkElement)) {
				Device device = (Device) networkElement;
				depCon.addITaskListener(device);
				this.controller.addIAMListener(device);
			}
		}
	}

	/**
	 * Compares by object identity the project that owns the container with the active project; for
	 * example, with two projects open, the editor of the one not active shows the inactive icon.
	 */
	public void updateTitleImage() {
		Image image = null;
		DeviceContainer cellNetwork = (DeviceContainer) getElement();
		Project currentProject = PlatformLogicPlugin.getProjectManager().getPasProject(cellNetwork).getModel();
		Project activeProject = PlatformUIPlugin.getProjectManager().getActiveProject();
		if (currentProject != activeProject) {
			image = this._inactiveIconImage;
		} else {
			image = this._activeIconImage;
		}
		setTitleImage(image);
	}

	public Project getProject() {
		return this._project;
	}

	/**
	 * Acts only when the activated project's id equals this editor's project id; the icon change
	 * runs later on the UI thread, while listener registration runs at once on the calling thread.
	 */
	public void activateProjectInitialisation(final IPasProject pasProject) {
		final Project currentProject = ((NetworkMultiEditorInput) getEditorInput()).getProject();
		this.display.asyncExec(new Runnable() {

			@Override
			public void run() {
				if (currentProject != null && pasProject != null
						&& currentProject.getId().compareTo(pasProject.getModel().getId()) == 0) {
					setTitleImage(Activator.getDefault().getBundledImage(ACTIVE_NETWORK_ICON));
				}
			}
		});

		if (currentProject != null && pasProject != null
				&& currentProject.getId().compareTo(pasProject.getModel().getId()) == 0) {
			startListeningForDeployments();
		}
	}

	/**
	 * For a matching id, device listeners are removed and the editor is closed without saving on
	 * the active window's page.
	 */
	public void closeProjectFinalisation(IPasProject pasProject) {
		final Project currentProject = ((NetworkMultiEditorInput) getEditorInput()).getProject();
		if (currentProject != null && pasProject != null
				&& currentProject.getId().compareTo(pasProject.getModel().getId()) == 0) {

			stopListeningForDeployments();

			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(this, false);
		}
	}

	/**
	 * The icon update is posted to the UI thread, while removing the listeners happens on the
	 * calling thread.
	 */
	public void inactiveProjectFinalisation(IPasProject projectBeingMadeInactive) {
		final Project currentProject = ((NetworkMultiEditorInput) getEditorInput()).getProject();
		// When this editor's own project is made inactive, the editor shows the inactive icon
		// and stops listening. Another project's deactivation changes neither.
		if (currentProject != null && projectBeingMadeInactive != null) {
			final String currentId = currentProject.getId();
			final String id = projectBeingMadeInactive.getModel().getId();
			this.display.asyncExec(new Runnable() {

				@Override
				public void run() {
					if (currentId.compareTo(id) == 0) {
						setTitleImage(Activator.getDefault().getBundledImage(INACTIVE_NETWORK_ICON));
					}
				}
			});

			if (currentId.compareTo(id) == 0) {
				stopListeningForDeployments();
			}
		}
	}

	public void loadPasProjectInitialisation(IPasProject pasProject) {
		// Do nothing
	}

	/**
	 * Reacts only when the new project's id differs from this editor's project id: the icon
	 * switches to inactive and device listeners are removed; a matching id changes nothing.
	 */
	public void newProjectInitialisation(final IPasProject pasProject) {
		final Project currentProject = ((NetworkMultiEditorInput) getEditorInput()).getProject();
		this.display.asyncExec(new Runnable() {

			@Override
			public void run() {
				if (currentProject != null && pasProject != null
						&& currentProject.getId().compareTo(pasProject.getModel().getId()) != 0) {
					setTitleImage(Activator.getDefault().getBundledImage(INACTIVE_NETWORK_ICON));
				}
			}

		});

		if (currentProject != null && pasProject != null
				&& currentProject.getId().compareTo(pasProject.getModel().getId()) != 0) {

			stopListeningForDeployments();
		}
	}

	public void openProjectInitialisation(IPasProject pasProject) {
		// Do nothing
	}

	public void postPasProjectActivate(IPasProject pasProject) {
		// Do nothing
	}

	/**
	 * syncExec waits until the editor has been closed on the UI thread before returning, so the
	 * editor is gone before deletion continues; other projects are ignored.
	 */
	public void prePasProjectDelete(IPasProject pasProjectDeleted) {
		final Project currentProject = ((NetworkMultiEditorInput) getEditorInput()).getProject();
		if (currentProject != null && pasProjectDeleted != null
				&& currentProject.getId().compareTo(pasProjectDeleted.getModel().getId()) == 0) {

			this.display.syncExec(new Runnable() {

				@Override
				public void run() {
					getSite().getPage().closeEditor(NetworkMultiPageEditor.this, false);
				}
			});
		}

	}

	/**
	 * A slash followed by the PAS project name, for example "/Plant1".
	 */
	public String getTitleToolTip() {
		return String.format("/%s",
				PlatformLogicPlugin.getProjectManager().getPasProject(this._project).getName()); //$NON-NLS-1$
	}

	/**
	 * This creates a context menu for the viewer and adds a listener as well
	 * registering the menu for extension.
	 */
	public void createContextMenuFor(StructuredViewer viewer) {
		// setRemoveAllWhenShown empties the menu before each showing and menuAboutToShow refills
		// it; registering through UnwrappingSelectionProvider lets extensions see the unwrapped
		// model objects of the selection.
		MenuManager contextMenu = new MenuManager("#PopUp");
		contextMenu.add(new Separator("additions"));
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(this);
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		getSite().registerContextMenu(contextMenu, new UnwrappingSelectionProvider(viewer));

		// Copy, move and link are allowed with local selection transfer; dragging uses
		// ViewerDragAdapter and drops are handled by GadgetTableDropAdapter.
		int dndOperations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;
		Transfer[] transfers = new Transfer[] { LocalSelectionTransfer.getTransfer() };
		viewer.addDragSupport(dndOperations, transfers, new ViewerDragAdapter(viewer));
		viewer.addDropSupport(dndOperations, transfers, new GadgetTableDropAdapter(viewer));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.IMenuListener#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
	 */

	public void menuAboutToShow(IMenuManager manager) {
		// Runs each time the menu opens; the cast requires the contributor to implement
		// IMenuListener, and any failure in the cast or the calls is logged, not thrown.
		try {
			// The contributor's generic cut, paste and delete would bypass the project's own device
			// delete, so they are removed again; plug-in contributions are added after this and stay.
			((IMenuListener) getEditorSite().getActionBarContributor()).menuAboutToShow(manager);
			manager.removeAll();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(NetworkMultiPageEditor.class).error(e.getMessage(), e);
		}
	}
}
