/*
 * Builds a form page that edits the EthipConfiguration of the owning EthipEditor: product
 * identity, cycle time, a table of scanner assemblies and, for the selected assembly, its
 * endianness, flags and virtual modules. createFormContent lays out the widgets through a
 * SwtBuilder and then calls updateElements to copy the model into them. User actions change the
 * model through EthipEditUtil and then call refresh methods that read the shared field
 * _ethipAssemblySelected. PasNotifier mapping and link events clear a cache that decides whether
 * the instance number is typed inline or changed through a refactor dialog.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.utils.ui.SelectionProviderIntermediate;
import com.dravera.pas.device.utils.ui.SwtBuilder;
import com.dravera.pas.device.utils.ui.Tag;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipConfiguredState;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.ethip.ui.newEditor.EthipTags;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinkEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IAgreeMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Observes EthipGUIElements, so changes to the module count, array size or list choice recompute
 * the spinner maximum. It also listens for PasNotifier events, which keep the mapped-state cache
 * current. It is registered with PasNotifier at the end of createFormContent and unregistered in
 * dispose.
 */
public class EthipForm extends FormPage implements Observer, IPasEventListener {
	/**
	 * Current maximum of the module-count spinner. It starts at 999, the largest value the
	 * three-digit text limit allows, and resetMaxModuleInstanceMultiplier lowers it to what the
	 * selected assembly still has room for. NumModulesKeyListener compares typed values against
	 * it.
	 */
	private int _maxModuleInstanceMultiplier = 999;
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EthipForm.class);
	}
	private static final String DCOLON = ":";
	private static final String EMPTY = "";
	private static final int COLUMN_WIDTH = 136;
	/**
	 * Message keys for the EthipErrorManager, so each warning can be added and later removed on
	 * its own without touching the others.
	 */
	private static final String SCANNERINPUT = "SCANNERINPUT";
	private static final String SCANNEROUTPUT = "SCANNEROUTPUT";
	private static final String MAX_BYTES = "MAX_BYTES";
	private static final String MAX_MODULES = "MAX_MODULES";
	/**
	 * Holds the current module count, array multiplier and list choice, which the byte
	 * calculations read. This form is added as its observer in the constructor.
	 */
	private EthipGUIElements _ethipGUIElements = new EthipGUIElements();
	// START: Error messages
	private EthipErrorManager _errorManager;
	// END: Error messages
	
	// START: Main form
	private EthipEditor _ethipEditor;
	private FormToolkit _toolkit;
	// END: Main form

	// START: Identity Object Config
	private Text _productCode;
	private Text _productName;
	// END: Identity Object Config
	private Map<String, Control> _manageEnabledComponents = new HashMap<String, Control>();
	/**
	 * activateGUIComponents uses both maps. Controls in _manageEnabledComponents are enabled or
	 * disabled with the editable state. Controls in this map, the assembly and module tables, are
	 * always enabled, so their rows can still be selected when the page is read-only.
	 */
	private Map<String, Control> _manageEnabledComponentsReadOnlyDisabled = new HashMap<String, Control>();

	// START: Assembly Table
	private TableViewer _moduleTableViewer;
	private TableViewer _assemblyTableViewer;
	/**
	 * The assembly whose settings and modules are shown. Most refresh and add/delete methods
	 * branch on its runtime type, StInputAssembly or StOutputAssembly, and treat null as "no
	 * assembly". It is set in createAssemblyTable, in the assembly selection listener, in
	 * deleteAssembly and in refreshUndo.
	 */
	private EthipAssembly _ethipAssemblySelected;
	private Button _deleteAssemblyButton;
	private Button _addStInputAssemblyButton;
	private Button _addStOutputAssemblyButton;
	// END: Assembly Table

	// START: Selected EthipAssembly properties
	private Text _instanceNbrTextbox;
	private Button _refactorInstanceNbr;
	private Button _bigEndian;
	private Button _littleEndian;
	private Button _useDeviceName;
	private Button _runIdleHeaderCheckbox;
	private Button _useStatusWordCheckbox;
	// END: Selected EthipAssembly properties

	// START: Selected EthipAssembly properties Modules
	private Button _deleteModuleButton;
	private Button _addModuleButton;
	/**
	 * True when the last isAddModuleAllowed check found that the chosen modules exceed the
	 * remaining bytes. While it is true, the key listener and refreshUndo hide the configuration
	 * warnings so that the MAX_BYTES warning is shown on its own.
	 */
	private boolean _maxBytes = false;
	private List _mainModuleList;

	/**
	 * Registered as the editor site's selection provider. The module table becomes its delegate
	 * when it gains focus or when a module is added or deleted, so selection-based actions act on
	 * the module rows.
	 */
	final SelectionProviderIntermediate selectionProvider = new SelectionProviderIntermediate();
	/**
	 * Module type names offered for input and output assemblies. updateElements and the assembly
	 * selection listener swap them into _mainModuleList. Names containing "n" have that letter
	 * replaced by the array size when a module is added, so "IBAn" with size 8 becomes "IBA8".
	 */
	public static final String[] _inputModuleList = { "16IX", "IBAn", "IW", "IWAn", "ID" };
	public static final String[] _outputModuleList = { "16OX", "OBAn", "OW", "OWAn", "OD" };
	private static final String CONTROL_NAME = "name";
	private Spinner _moduleInstanceMultiplier;
	private Combo _arraySizeCombo;
	private Text _moduleSize;
	private Text _bytesRemaining;
	private Text _bytesConfigured;
	// END: Selected EthipAssembly properties Modules

	// START: Cycle Time
	private EthipCycleTimeGroup _ethipCycleTimeGroup;
	// END: Cycle Time

	private boolean isEditable = true;
	/**
	 * Caches isConnectionMapped per assembly. Weak keys let deleted assemblies drop out, and
	 * handleEvent clears the whole map on mapping or link events, so the next lookup recomputes
	 * the value.
	 */
	private Map<EthipAssembly,Boolean> _isMappedCache = new WeakHashMap<EthipAssembly,Boolean>();

	protected IManagedForm _headerEthipForm;
	/**
	 * Per-instance key passed to the SwtBuilder and used by Tag lookups and Tag.untagAll in
	 * dispose. Because it comes from this form's hash code, two open forms keep their tagged
	 * controls apart.
	 */
	final Integer ID = hashCode();
	private Label _statusLabel;
	private Label _runIdleLabel;
	private AssemblyTableSelectionChangeListener _assemblySelectionChangeListener = new AssemblyTableSelectionChangeListener();
	// swt builder
	private SwtBuilder _swtBuilder;
	private ModuleTableSelectionChangeListener _moduleTableSelectionListener;

	/**
	 * The editor must be an EthipEditor, because the cast here fails otherwise. The observer is
	 * added before any widget exists, so update() can run before createFormContent has built the
	 * spinner.
	 */
	public EthipForm(FormEditor editor, String id, String title) {
		super(editor, id, title);
		_ethipGUIElements.addObserver(this);
		_ethipEditor = (EthipEditor) editor;
	}

	
	// ********** HELPER *********//
	private EthipConfiguration getEthipConfiguration() {
		return this._ethipEditor.getEthipConfiguration();
	}

	public boolean isEditable() {
		return this.isEditable;
	}

	/**
	 * Builds the lower module area with the builder. The left column takes 40 percent of the width
	 * and holds the module type list, count spinner, array size combo, size readout, add button
	 * and bytes summary. The right column, attached 10 pixels to the left column's right edge,
	 * holds the configured module table and the delete button.
	 */
	private void virtualModuleConfiguration(SwtBuilder swtBuilder) {

		FormLayout layout = new FormLayout();
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.marginTop = 0;
		layout.marginBottom = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.spacing = 0;
		swtBuilder.add(Composite.class,layout);

		RowLayout verticalRow = new RowLayout(SWT.VERTICAL);
		verticalRow.marginBottom = 0;
		verticalRow.marginTop = 0;
		verticalRow.marginLeft = 0;
		verticalRow.marginRight = 5;
		verticalRow.marginHeight = 0;
		verticalRow.marginWidth = 0;
		verticalRow.spacing = 10;
		verticalRow.fill = true;

		 FillLayout verticalFill = new FillLayout(SWT.VERTICAL);
		 Composite verticalComposite = swtBuilder.add(Composite.class,verticalFill); 
             FormData fData = new FormData();
            fData.top = new FormAttachment(0);
		     fData.left = new FormAttachment(0);
             fData.right = new FormAttachment(40);
		     fData.bottom = new FormAttachment(100);
             verticalComposite.setLayoutData(fData);
		
		swtBuilder.add(Section.class,Messages.EthipSelectVirtualModuleAdapterType,Section.TITLE_BAR);
		
			RowLayout horizontalLayoutInsideSection= new RowLayout(SWT.HORIZONTAL);	
			horizontalLayoutInsideSection.marginHeight = 0;
			horizontalLayoutInsideSection.marginWidth = 0;
			horizontalLayoutInsideSection.marginBottom = 10;
			horizontalLayoutInsideSection.marginLeft = 10;
			horizontalLayoutInsideSection.marginTop = 10;
			horizontalLayoutInsideSection.marginRight = 0;
			horizontalLayoutInsideSection.fill = true;		
		swtBuilder.add(Composite.class,horizontalLayoutInsideSection);
			// Starts with one empty item so the list has a row before any assembly is selected.
			// updateElements or the assembly selection listener later replace it with the input or
			// output type names.
			_mainModuleList = swtBuilder.add(List.class,SWT.BORDER,EthipTags.ModuleTypes);
			_mainModuleList.add(EMPTY);
			_mainModuleList.addKeyListener(new ModuleListKeyListener());
			_mainModuleList.addSelectionListener(new ModuleListSelectionListener());
			_mainModuleList.addMouseListener(new ModuleListMouseListener());
           _manageEnabledComponents.put(EthipTags.ModuleTypes.toString(),_mainModuleList);
		
		GridLayout modulesControlLayout =  new GridLayout(2,false); 
		modulesControlLayout.marginBottom = 0;
		modulesControlLayout.marginTop = 0;
		modulesControlLayout.marginLeft = 20;
		modulesControlLayout.marginRight = 0;
		modulesControlLayout.marginHeight = 0;
		modulesControlLayout.marginWidth = 0;	
		Composite addModuleComposite = swtBuilder.add(Composite.class,modulesControlLayout);

			swtBuilder.add(Label.class,Messages.EthipNbrModulesToAdd);
			// Values run from 1 up to _maxModuleInstanceMultiplier, and the text limit of 3 digits
			// matches the starting maximum of 999.
			_moduleInstanceMultiplier = new Spinner(addModuleComposite, SWT.BORDER);
			_moduleInstanceMultiplier.setMinimum(1);
			_moduleInstanceMultiplier.setTextLimit(3);
			GridData noGridData = new GridData();
			noGridData.horizontalAlignment = SWT.RIGHT;
			noGridData.widthHint = 16;
			_moduleInstanceMultiplier.setLayoutData(noGridData);
			_manageEnabledComponents.put(EthipTags.ModuleInstanceMultiplier.toString(),_moduleInstanceMultiplier);
			// During construction the spinner is reset to its minimum of 1 only when
			// createAssemblyTable already selected an assembly. EthipGUIElements gets the same
			// value so the byte calculation and the spinner agree.
			if (_ethipAssemblySelected != null) {
				_moduleInstanceMultiplier.setSelection(_moduleInstanceMultiplier.getMinimum());
				_ethipGUIElements.setModuleInstanceMultiplier(_moduleInstanceMultiplier.getMinimum());
			}
			_moduleInstanceMultiplier.addKeyListener(new NumModulesKeyListener());
			_moduleInstanceMultiplier.setMaximum(_maxModuleInstanceMultiplier);
			// Every edit of the count updates the model-side multiplier, re-evaluates the add
			// button and refreshes the size readout. Text cleared by the user counts as 0, which
			// makes the selected byte size 0. isAddModuleAllowed then returns false and the add
			// button is disabled.
			_moduleInstanceMultiplier.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(final ModifyEvent e) {
				if (e.getSource() instanceof Spinner) {
					Spinner sourceSpinner = (Spinner) e.getSource();
					int spinnerValue = 0;
					if (!sourceSpinner.getText().isEmpty())
						spinnerValue = Integer.parseInt(sourceSpinner.getText());
					_ethipGUIElements.setModuleInstanceMultiplier(spinnerValue);
					_addModuleButton.setEnabled(isAddModuleAllowed());
					updateNbrOfBytes();
				}
			}
		});

			swtBuilder.add(Label.class,Messages.EthipModuleArraySize);
			// The combo is read-only and lists only numbers, so the Integer.parseInt in its modify
			// listener always gets a numeric string. It stays disabled until a selected module
			// type is an array module.
			_arraySizeCombo = swtBuilder.add(Combo.class,SWT.READ_ONLY | SWT.BORDER, EthipTags.ModuleArraySizeMultiplier,Arrays.asList("2","4","8","16","32","64"),SwtBuilder.layoutData(GridData.class, SwtBuilder.HORIZONTALALIGNMENT(SWT.RIGHT)));
	        _manageEnabledComponents.put(EthipTags.ModuleArraySizeMultiplier.toString(), _arraySizeCombo); 
			_arraySizeCombo.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					if (e.getSource() instanceof Combo) {
						Combo source = (Combo) e.getSource();
						int comboValue = Integer.parseInt(source.getText()); 
						_ethipGUIElements.setModuleArrayMultiplier(comboValue);
						_addModuleButton.setEnabled(isAddModuleAllowed());
						updateNbrOfBytes();
					}
				}
			});
			// ModuleListSelectionListener and refreshModuleSection enable the combo again when the
			// chosen type is an array module.
			_arraySizeCombo.setEnabled(false);
			swtBuilder.add(Label.class,Messages.EthipSelectedModuleSize + DCOLON);
			_moduleSize = new Text(addModuleComposite, SWT.READ_ONLY | SWT.RIGHT);
			GridData sizeGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
			sizeGridData.widthHint = 30;
			_moduleSize.setLayoutData(sizeGridData);
			Tag tag = EthipTags.TotalByteSize;
			// Read-only field showing the selected type's byte size times the module count.
			// updateNbrOfBytes writes it.
			tag.tag(0, _moduleSize);
			_moduleSize.setData(CONTROL_NAME, Tag.getTagName(tag));
			
			swtBuilder.add(Label.class,EMPTY);
			swtBuilder.add(Label.class,EMPTY);
			swtBuilder.add(Label.class,"\n\n");
			_addModuleButton = swtBuilder.add(Button.class,Messages.EthipAddModule,EthipTags.AddModule);
			swtBuilder.add(Label.class,"\n");
			GridData addGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
			addGridData.widthHint = 83;
			_addModuleButton.setLayoutData(addGridData);
			_manageEnabledComponents.put(EthipTags.AddModule.toString(), _addModuleButton);
			_addModuleButton.addSelectionListener(new AddModuleButtonListener());
		swtBuilder.end();
	swtBuilder.end();
	swtBuilder.end();

		
	    GridLayout gridLayout = new GridLayout(2, false);
	    gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginTop = 10;
		gridLayout.marginLeft = 10;
		gridLayout.marginRight = 0;
		gridLayout.marginBottom = 10;	
		
	swtBuilder.add(Section.class,Messages.EthipBytesRemaining,Section.TITLE_BAR);	
	Composite stillAvailable = swtBuilder.add(Composite.class,gridLayout);

			
			swtBuilder.add(Label.class,Messages.EthipBytesRemaining + DCOLON);
			_bytesRemaining = new Text(stillAvailable, SWT.READ_ONLY | SWT.RIGHT);
			GridData bytesGridData = new GridData();
			bytesGridData.widthHint = 23;
			_bytesRemaining.setLayoutData(bytesGridData);
			tag = EthipTags.BytesRemaining;
			tag.tag(0, _bytesRemaining);
			_bytesRemaining.setData(CONTROL_NAME, Tag.getTagName(tag));
			
			swtBuilder.add(Label.class,Messages.EthipBytesConfigured + DCOLON);
			_bytesConfigured = new Text(stillAvailable, SWT.READ_ONLY | SWT.RIGHT);
			_bytesConfigured.setData(CONTROL_NAME,
					EthipTags.BytesConfigured);
			GridData configuredGridData = new GridData();
			configuredGridData.widthHint = 23;
			_bytesConfigured.setLayoutData(configuredGridData);
			tag = EthipTags.BytesConfigured;
			tag.tag(0, _bytesConfigured);
			_bytesConfigured.setData(CONTROL_NAME, Tag.getTagName(tag));
		swtBuilder.end();
	swtBuilder.end();
swtBuilder.end();
		
        // The right column is attached 10 pixels after verticalComposite and stretches to the
        // right edge of the form, next to the 40 percent left column.
        Composite innerRight = _swtBuilder.add(Composite.class,verticalFill); 
        fData = new FormData();
        fData.top = new FormAttachment(0);
		fData.left = new FormAttachment(verticalComposite, 10);	
        fData.right = new FormAttachment(100);
		fData.bottom = new FormAttachment(100);
        innerRight.setLayoutData(fData);
		GridLayout gridLayoutNoMargins = new GridLayout();
		gridLayoutNoMargins.marginBottom = 0;
		gridLayoutNoMargins.marginTop = 0;
		gridLayoutNoMargins.marginLeft = 0;
		gridLayoutNoMargins.marginRight = 0;
		gridLayoutNoMargins.marginHeight = 0;
		gridLayoutNoMargins.marginWidth = 0;
		swtBuilder.add(Section.class,Messages.EthipConfiguredVirtualModules,Section.TITLE_BAR);

		

			swtBuilder.add(Composite.class,horizontalLayoutInsideSection);
			Composite moduleTableComposite = swtBuilder.add(Composite.class,gridLayoutNoMargins);
			// Builds the module table inside the composite just added. The table is created here,
			// after createAssemblyTable has run in createFormContent, so loadModuleTable can
			// already show the modules of the selected assembly.
			createModuleTableComposite(moduleTableComposite,gridLayoutNoMargins);
			_deleteModuleButton = swtBuilder.add(Button.class,Messages.EthipDeleteModule,EthipTags.DeleteModule
						);
			_deleteModuleButton
			.addSelectionListener(new DeleteModuleButtonSelectionListener());
    	    _manageEnabledComponents.put(EthipTags.DeleteModule.toString(), _deleteModuleButton);
    swtBuilder.end();
		swtBuilder.end();
	swtBuilder.end();
		swtBuilder.end();
	swtBuilder.end();

		// END: Module composite
		
	}
	
	/**
	 * Adds a composite through the shared _swtBuilder field, gives it the margin-free grid layout
	 * and creates the module table inside it. The composite is returned for the caller.
	 */
	private Composite createModuleTableComposite(Composite moduleConfigClientComposite, GridLayout gridLayoutNoMargins) {
		Composite moduleTableComposite =  _swtBuilder.add(Composite.class);
		moduleTableComposite.setLayout(gridLayoutNoMargins);
        GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
		moduleTableComposite.setLayoutData(data);
		createModuleTable(moduleTableComposite);
		return moduleTableComposite;
	}
	
	/**
	 * Creates the multi-select module table with its columns, drag and drop, context menu and
	 * listeners. It then fills the table from _ethipAssemblySelected through loadModuleTable. The
	 * editor is also given this viewer as its current viewer for the context menu.
	 */
	private void createModuleTable(final Composite moduleTableComposite) {
		
		_moduleTableViewer = new TableViewer(moduleTableComposite, SWT.FLAT | SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI);
		final Table moduleTable = _moduleTableViewer.getTable();

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
		gridData.heightHint = 270;
		Tag tag = EthipTags.ConfiguredModules;
		tag.tag(0, moduleTable);
		tag.tag(0, _moduleTableViewer);
		moduleTable.setData(CONTROL_NAME, Tag.getTagName(tag));
		_manageEnabledComponentsReadOnlyDisabled.put(EthipTags.ConfiguredModules.toString(),moduleTable);
		moduleTable.setLayoutData(gridData);
		moduleTable.setLinesVisible(true);
		moduleTable.setHeaderVisible(true);
		createModuleTableColumns();

		ArrayContentProvider contentProvider = new ArrayContentProvider();
		_moduleTableViewer.setContentProvider(contentProvider);
		// Drag and drop both use LocalTransfer. The adapters receive this form so that dropped
		// rows can be applied to the model and the form refreshed.
		int dndOperations = DND.DROP_MOVE
				| DND.DROP_COPY | DND.DROP_LINK;
		Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };
		_moduleTableViewer.addDragSupport(dndOperations, transfers,
				new ModuleTableItemDragAdapter(_moduleTableViewer,this));
		_moduleTableViewer.addDropSupport(dndOperations, transfers,
				new ModuleTableItemDropAdapter(_moduleTableViewer,this));

		((EthipEditor) getEditor()).createContextMenuFor(_moduleTableViewer);
		((EthipEditor) getEditor()).setCurrentViewer(_moduleTableViewer);

	    // select(0) is called before loadModuleTable fills the rows, so on an empty table it
	    // selects nothing.
	    _moduleTableViewer.getTable().select(0);
		_moduleTableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		loadModuleTable();
		_moduleTableSelectionListener = new ModuleTableSelectionChangeListener();
		_moduleTableViewer.addSelectionChangedListener(_moduleTableSelectionListener);
		// When the module table gains focus it becomes the delegate of the site selection
		// provider, so editor actions see the module rows.
		moduleTable.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
				selectionProvider.setSelectionProviderDelegate(_moduleTableViewer);

			}

			public void focusLost(FocusEvent e) {
			}
		});
		
		// Ctrl+A selects every module row. The state mask is compared for equality, so the call
		// does not happen when another modifier such as Shift is also held.
		moduleTable.addKeyListener(new KeyListener() {
			
			public void keyReleased(KeyEvent e) {
				// CTRL is 262144
				if(e.stateMask == 262144 && e.keyCode == 97) 
					selectAll();
			}
			public void keyPressed(KeyEvent e) {
			}
		});
		// The intermediate provider is registered with the site once. Later code only swaps its
		// delegate.
		getEditorSite().setSelectionProvider(selectionProvider);
	}

	/**
	 * Defines the module table columns: a hidden zero-width column, the slot index, the module
	 * name, the start byte and the byte length. Slot and start byte are computed from the list of
	 * _ethipAssemblySelected on each cell update, so a refresh after any change in list order
	 * shows new values.
	 */
	private void createModuleTableColumns() {
		
		// Zero width, not resizable and not movable, with a label provider that writes nothing, so
		// this first column never shows content.
		TableViewerColumn SWT_FIX = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
		SWT_FIX.getColumn().setWidth(0);
		SWT_FIX.getColumn().setResizable(false);
		SWT_FIX.getColumn().setMoveable(false);
		SWT_FIX.getColumn().setToolTipText("");
		SWT_FIX.getColumn().setText("");
		
		SWT_FIX.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell dummyCell) {}
			
		});
		
		
		TableViewerColumn moduleSlotColumn = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
		moduleSlotColumn.getColumn().setResizable(false);
		moduleSlotColumn.getColumn().setText(Messages.EthipModuleSlot);
		moduleSlotColumn.getColumn().setWidth(COLUMN_WIDTH);
		moduleSlotColumn.setLabelProvider(new CellLabelProvider() {
			public void update(final ViewerCell nameCell) {
				// The slot is the module's position in the selected assembly's list, found by
				// object identity. An element that is not in the list shows 0.
				int slotNumber = 0;
				if (_ethipAssemblySelected instanceof StInputAssembly) {
					StInputAssembly assembly = (StInputAssembly) _ethipAssemblySelected;
					slotNumber = 0;
					for (int i = 0; i < assembly.getInputModuleList().size(); i++) {
						if (assembly.getInputModuleList().get(i) == nameCell.getElement()) {
							slotNumber = i;
							break;
						}
					}
				} else if (_ethipAssemblySelected instanceof StOutputAssembly) {
					StOutputAssembly assembly = (StOutputAssembly) _ethipAssemblySelected;
					slotNumber = 0;
					for (int i = 0; i < assembly.getOutputModuleList().size(); i++) {
						if (assembly.getOutputModuleList().get(i) == nameCell.getElement()) {
							slotNumber = i;
							break;
						}
					}
				}
				nameCell.setText(slotNumber + EMPTY);
			}
		});

		TableViewerColumn moduleNameColumn = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
		moduleNameColumn.getColumn().setResizable(false);
		moduleNameColumn.getColumn().setText(Messages.EthipModuleName);
		moduleNameColumn.getColumn().setWidth(COLUMN_WIDTH);
		moduleNameColumn.setLabelProvider(new CellLabelProvider() {
			public void update(final ViewerCell nameCell) {
				String moduleName = ((EthipModule) nameCell.getElement()).getModuleName();
				nameCell.setText(moduleName);
			}
		});

		TableViewerColumn startByteColumn = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
		startByteColumn.getColumn().setResizable(false);
		startByteColumn.getColumn().setText(Messages.EthipStartByte);
		startByteColumn.getColumn().setWidth(COLUMN_WIDTH);
		startByteColumn.setLabelProvider(new CellLabelProvider() {
			public void update(final ViewerCell startCell) {
				// Start byte is the sum of the byte sizes of all modules before this one. For
				// modules of sizes 2, 4 and 1 the column shows 0, 2 and 6.
				int startByte = 0;
				if (_ethipAssemblySelected instanceof StInputAssembly) {
					StInputAssembly assembly = (StInputAssembly) _ethipAssemblySelected;
					int tmpStartByte = 0;
					for (EthipModule module : assembly.getInputModuleList()) {
						if (module == startCell.getElement()) {
							startByte = tmpStartByte;
							break;
						}
						tmpStartByte += module.calculateByteSize();
					}
				} else if (_ethipAssemblySelected instanceof StOutputAssembly) {
					StOutputAssembly assembly = (StOutputAssembly) _ethipAssemblySelected;
					int tmpStartByte = 0;
					for (EthipModule module : assembly.getOutputModuleList()) {
						if (module == startCell.getElement()) {
							startByte = tmpStartByte;
							break;
						}
						tmpStartByte += module.calculateByteSize();
					}
				} else {
					// A start-byte cell can only be drawn when the selected assembly is an input
					// or output assembly. Any other value, including null, throws here.
					throw new RuntimeException("Unknown EthipAssembly type "	+ _ethipAssemblySelected);
				}
				startCell.setText(Integer.toString(startByte));
			}
		});

		// Shows the module's own calculateByteSize, the same value the start-byte column adds up.
		TableViewerColumn byteLengthColumn = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
		byteLengthColumn.getColumn().setResizable(false);
		byteLengthColumn.getColumn().setText(Messages.EthipModuleLength);
		byteLengthColumn.getColumn().setWidth(COLUMN_WIDTH);
		byteLengthColumn.setLabelProvider(new CellLabelProvider() {
			public void update(final ViewerCell startCell) {
				int moduleSize = ((EthipModule) startCell.getElement()).calculateByteSize();
				startCell.setText(Integer.toString(moduleSize));
			}
		});
	}

	// ********** HELPER *********//

	/**
	 * Refresh cycle time intervals enablement
	 */
	private void refreshCycle() {
		_ethipCycleTimeGroup.refreshCycleTime();
	}

	/**
	 * Builds the whole page. The order matters: the error manager is created before the cycle time
	 * group that receives it, and _swtBuilder exists before virtualModuleConfiguration uses the
	 * field. createAssemblyTable sets _ethipAssemblySelected before the module table loads. After
	 * layout, the page pulls model values, sets editability from the project state and registers
	 * for PasNotifier events.
	 */
	@Override
	protected void createFormContent(final IManagedForm managedForm) {

		// TOOLKIT 
		_toolkit = managedForm.getToolkit();
			
		// HEADER
		EthipForm page = (EthipForm) managedForm.getContainer();
		// The managed form's container is this page, so this resolves the owning editor. Its
		// header form hosts the page title and the error manager's messages.
		EthipEditor editor = (EthipEditor) page.getEditor();
		this._headerEthipForm = editor.getHeaderForm();
		this._errorManager = new EthipErrorManager(this._headerEthipForm);
		
		editor.setEditorPageTitle(this._headerEthipForm,  Messages.EthipConfigurator);

		// FORM
		final ScrolledForm scrolledForm = managedForm.getForm();
		//Title for the form
		scrolledForm.setText(Messages.EthipConfigurator);
 
		// The form body uses a FillLayout with 10-pixel margins. The builder's outer vertical
		// RowLayout composite is placed inside it.
		FillLayout formBodyLayout = new FillLayout();
			formBodyLayout.marginHeight = 10;
			formBodyLayout.marginWidth = 10;
			scrolledForm.getBody().setLayout(formBodyLayout);

		RowLayout verticalRow = new RowLayout(SWT.VERTICAL);
			verticalRow.marginBottom = 0;
			verticalRow.marginTop = 0;
			verticalRow.marginLeft = 0;
			verticalRow.marginRight = 0;
			verticalRow.marginHeight = 0;
			verticalRow.marginWidth = 0;
			verticalRow.fill = true;

		GridLayout gridLayout = new GridLayout(2, false);
			gridLayout.marginHeight = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginBottom = 8;
			
		GridData gridData =  new GridData();
			gridData.grabExcessHorizontalSpace = true;
			gridData.horizontalAlignment = SWT.FILL;
// ************************************* STARTING POINT *****************************
			Composite body = scrolledForm.getBody();
			// Each add of a container opens a nesting level, and the end() calls below close them
			// in reverse order, as the trailing comments mark.
			_swtBuilder = new SwtBuilder(managedForm,ID);
			_swtBuilder.add(Composite.class,body,verticalRow);
			
			 FormLayout layout = new FormLayout();
				layout.marginLeft = 0;
				layout.marginRight = 0;
				layout.marginHeight = 0;
				layout.marginWidth = 0;
				layout.spacing = 0;
			 _swtBuilder.add(Composite.class,layout);
			 
			    GridLayout gridLayoutOutsideLeftSection = new GridLayout(1, false);
				gridLayoutOutsideLeftSection.marginHeight = 0;
				gridLayoutOutsideLeftSection.marginWidth = 0;
				gridLayoutOutsideLeftSection.marginBottom = 0;
				gridLayoutOutsideLeftSection.marginTop = 0;
				gridLayoutOutsideLeftSection.marginRight = 0;
				gridLayoutOutsideLeftSection.marginLeft = 0;    
			Composite innerLeft = _swtBuilder.add(Composite.class,gridLayoutOutsideLeftSection);
             FormData fData = new FormData();
             fData.top = new FormAttachment(0);
      		 fData.left = new FormAttachment(0);
             // Left column of the header area, from the left edge to 40 percent of the width. The
             // cycle time column attaches to its right edge.
             fData.right = new FormAttachment(40);
      		 fData.bottom = new FormAttachment(100);
             innerLeft.setLayoutData(fData);
    
		// START: Identity Object Config & product information
		GridLayout gridLayoutInsideSection2Cols = new GridLayout(2, false);
		gridLayoutInsideSection2Cols.marginHeight = 0;
		gridLayoutInsideSection2Cols.marginWidth = 0;
		gridLayoutInsideSection2Cols.marginBottom = 0;
		gridLayoutInsideSection2Cols.marginLeft = 10;
		gridLayoutInsideSection2Cols.marginTop = 10;
		gridLayoutInsideSection2Cols.marginRight = 0;
		
		  _swtBuilder.add(Section.class,Messages.EthipIdentityObjectConfiguration, Section.TITLE_BAR, new GridData(SWT.FILL, SWT.FILL, true, true));
		  Composite compProduct = _swtBuilder.add(Composite.class,gridLayoutInsideSection2Cols);

		// Toggling this checkbox calls setProduct, which stores the choice in the model and
		// rereads the product code and name.
		_useDeviceName = _swtBuilder.add(Button.class,SWT.CHECK, Messages.EthipUseDefaultName,EthipTags.DefaultName);			
		_useDeviceName.addSelectionListener(new ChangeDeviceName());
		_manageEnabledComponents.put(EthipTags.DefaultName.toString(), _useDeviceName);

		_swtBuilder.add(Label.class,"  ");
		_swtBuilder.add(Label.class,Messages.EthipProductCode);
		// Product code and name are read-only. refreshProductCodeArea fills them from the model,
		// so they change only when the model does.
		_productCode = new Text(compProduct, SWT.READ_ONLY);
			GridData gridData2 = new GridData();
			gridData2.widthHint = 25;
		_productCode.setLayoutData(gridData2);
		Tag tag = EthipTags.ProductCode;
		tag.tag(0, _productCode);
		_productCode.setData(CONTROL_NAME, Tag.getTagName(tag));

		 _swtBuilder.add(Label.class,Messages.EthipProductName);		
		_productName = new Text(compProduct, SWT.READ_ONLY);
		GridData gridData3 = new GridData();
		gridData3.widthHint = 160;
		_productName.setLayoutData(gridData3);
		tag = EthipTags.ProductName;
		tag.tag(0, _productName);
		_productName.setData(CONTROL_NAME, Tag.getTagName(tag));

		// END: Identity Object Config & product information
		
_swtBuilder.end(); //Section
_swtBuilder.end(); //Content Composite
_swtBuilder.end(); //Left type composite

  
		    GridLayout gridLayoutOutsideRightSection = new GridLayout(1, false);
			gridLayoutOutsideRightSection.marginHeight = 0;
			gridLayoutOutsideRightSection.marginWidth = 0;
			gridLayoutOutsideRightSection.marginBottom = 0;
			gridLayoutOutsideRightSection.marginTop = 0;
			gridLayoutOutsideRightSection.marginRight = 0;
			gridLayoutOutsideRightSection.marginLeft = 10;    
  		Composite innerRight = _swtBuilder.add(Composite.class,gridLayoutOutsideRightSection);
           fData = new FormData();
           fData.top = new FormAttachment(0);
    	    fData.left = new FormAttachment(innerLeft);
            fData.right = new FormAttachment(100);
    	    fData.bottom = new FormAttachment(100);
            innerRight.setLayoutData(fData);
            

		// START: Cycle Time Config
		// Section [Cycle Time Configuration] inside parent
		  Section cycletimeSection = _swtBuilder.add(Section.class,Messages.EthipCycleTimeConfiguration, Section.TITLE_BAR, new GridData(SWT.FILL, SWT.FILL, true, true));

	 		Composite cycletimeConfigClientComposite = _swtBuilder.add(Composite.class,gridLayoutInsideSection2Cols);

		// The cycle time group builds its own controls into the section client and returns them by
		// key. They are added to _manageEnabledComponents so activateGUIComponents enables and
		// disables them with the rest of the page.
		_ethipCycleTimeGroup = new EthipCycleTimeGroup();
		Map<String, Control> cycleTimeGUIComponents = _ethipCycleTimeGroup.createCycleTimeGroup(_errorManager,_toolkit, cycletimeConfigClientComposite,getEthipConfiguration());
		
		_manageEnabledComponents.putAll(cycleTimeGUIComponents);
		cycletimeSection.setClient(cycletimeConfigClientComposite);
		_swtBuilder.end(); //Section 	
_swtBuilder.end(); //Content Composite
_swtBuilder.end(); //Right type composite
_swtBuilder.end(); //Left + Right Master composite


		FillLayout fillLayout = new FillLayout();
		fillLayout.marginHeight = 10;
		fillLayout.marginWidth = 0;
		
				
		
		_swtBuilder.add(Composite.class,fillLayout);

		
		_swtBuilder.add(Section.class,Messages.EthipScannerAssemblyIConfig,Section.TITLE_BAR);

		// START: Assembly for my scanner

		GridLayout gridLayoutInsideSection3Cols = new GridLayout(3, false);
		gridLayoutInsideSection3Cols.marginHeight = 0;
		gridLayoutInsideSection3Cols.marginWidth = 0;
		gridLayoutInsideSection3Cols.marginBottom = 0;
		gridLayoutInsideSection3Cols.marginLeft = 10;
		gridLayoutInsideSection3Cols.marginTop = 10;
		gridLayoutInsideSection3Cols.marginRight = 0;
		gridLayoutInsideSection3Cols.horizontalSpacing = 10;
		_swtBuilder.add(Composite.class,gridLayoutInsideSection3Cols);

		
		RowLayout rowLayoutNoMargins = new RowLayout(SWT.VERTICAL);
		rowLayoutNoMargins.marginBottom = 0;
		rowLayoutNoMargins.marginTop = 0;
		rowLayoutNoMargins.marginLeft = 0;
		rowLayoutNoMargins.marginRight = 0;
		rowLayoutNoMargins.marginHeight = 0;
		rowLayoutNoMargins.marginWidth = 0;
		rowLayoutNoMargins.fill = true;
		rowLayoutNoMargins.pack = false;
		_swtBuilder.add(Composite.class,rowLayoutNoMargins, new GridData(SWT.LEFT, SWT.TOP, false,false));
		
		// The button stored as _addStInputAssemblyButton carries the AddOutputAssembly label and
		// tag and creates StInputAssembly objects. The next button does the opposite pairing.
		_addStInputAssemblyButton = _swtBuilder.add(Button.class,Messages.EthipAddOutputAssembly, EthipTags.AddOutputAssembly);
		_addStInputAssemblyButton.addSelectionListener(new AddStInputAssemblyButtonListener());
		_manageEnabledComponents.put(EthipTags.AddOutputAssembly.toString(), _addStInputAssemblyButton);

		_addStOutputAssemblyButton = _swtBuilder.add(Button.class,Messages.EthipAddInputAssembly,	EthipTags.AddInputAssembly);		
		_addStOutputAssemblyButton.addSelectionListener(new AddStOutputAssemblyButtonListener());
		_manageEnabledComponents.put(EthipTags.AddInputAssembly.toString(),_addStOutputAssemblyButton);

		_deleteAssemblyButton = _swtBuilder.add(Button.class,Messages.EthipDeleteAssembly,EthipTags.DeleteAssembly);
		_deleteAssemblyButton.addSelectionListener(new DeleteAssemblyButtonSelectionListener());
		// Delete starts disabled and is enabled by refreshAssemblySection or the selection
		// listener once an assembly row is selected.
		_deleteAssemblyButton.setEnabled(false);
		_manageEnabledComponents.put(EthipTags.DeleteAssembly.toString(), _deleteAssemblyButton);
		_swtBuilder.end();
		
		RowLayout rowLayoutNoMargins1  = new RowLayout();
		rowLayoutNoMargins1.marginBottom = 0;
		rowLayoutNoMargins1.marginTop = 0;
		rowLayoutNoMargins1.marginLeft = 0;
		rowLayoutNoMargins1.marginRight = 0;
		rowLayoutNoMargins1.marginHeight = 0;
		rowLayoutNoMargins1.marginWidth = 0;
		
		Composite assemblyTableComposite = _swtBuilder.add(Composite.class,rowLayoutNoMargins1, new GridData(SWT.LEFT, SWT.TOP, false,false));
		assemblyTableComposite.setLayout(rowLayoutNoMargins1);
		createAssemblyTable(assemblyTableComposite);
		
		_swtBuilder.end();

		// START: Selected EthipAssembly properties
		GridLayout gridLayoutNoMargins = new GridLayout();
		gridLayoutNoMargins.marginBottom = 0;
		gridLayoutNoMargins.marginTop = 0;
		gridLayoutNoMargins.marginLeft = 0;
		gridLayoutNoMargins.marginRight = 0;
		gridLayoutNoMargins.marginHeight = 0;
		gridLayoutNoMargins.marginWidth = 0;
		_swtBuilder.add(Composite.class,gridLayoutNoMargins);
		
			_swtBuilder.add(Group.class,SWT.SHADOW_ETCHED_IN, Messages.EthipselectedInstanceProperties,gridLayoutNoMargins, SwtBuilder.layoutData(GridData.class));
				_swtBuilder.add(Composite.class,SwtBuilder.layout(GridLayout.class,SwtBuilder.NUMCOLUMNS(3)));


					_swtBuilder.add(Label.class,Messages.EthipAssemblyInstance+DCOLON);
					_instanceNbrTextbox = _swtBuilder.add(Text.class);		
					// Instance numbers can have at most four digits. The textbox starts disabled,
					// and refreshInstanceNumberWidgetsBasedOnMappedState decides later whether it
					// becomes editable.
					_instanceNbrTextbox.setTextLimit(4);
					_instanceNbrTextbox.setEnabled(false);
					
					// Shows an edit or lock image via updateRefactorButton. It is visible only
					// while the selected assembly is mapped.
					_refactorInstanceNbr = _swtBuilder.add(Button.class, EthipTags.RefactorInstance);
						updateRefactorButton(isEditable);
						_refactorInstanceNbr.setToolTipText(Messages.Refactor_Instance_Number_ToolTip);
						// Renumbering a mapped assembly goes through a dialog. If the user
						// declines the unsaved-changes prompt, nothing happens. When the dialog
						// returns OK, the editor is saved at once, so the new number is persisted
						// together with whatever else was pending.
						_refactorInstanceNbr.addSelectionListener(new SelectionListener() {

							@Override
							public void widgetSelected(final SelectionEvent e) {
 							
								// forUnSavedChangesWarn returns false when the user declines to go
								// on, and the handler then returns.
								boolean status = EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
										        com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts.GeneralUnSavedChangesDialog);	
								
								 if(!status){
									 return; 
								 }
								
								// Get the assembly instance
								IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
								EthipAssembly assembly = (EthipAssembly)structuredSelection.getFirstElement();
								
								// The dialog gets the number currently in the textbox and the
								// selected assembly, which is the first element of the
								// single-select table.
								EthipAssemblyNumberRefactorDialog dialog =new EthipAssemblyNumberRefactorDialog(
														Display.getCurrent().getActiveShell(), Messages.Refactor_Instance_Number,  _instanceNbrTextbox.getText(), assembly);
								int status1 = dialog.open();
								if(status1 == org.eclipse.jface.dialogs.IDialogConstants.OK_ID){
									 _ethipEditor.doSave(new NullProgressMonitor());
								}
							}

							@Override
							public void widgetDefaultSelected(final SelectionEvent arg0) {}
							
						});
			_swtBuilder.end();
					_manageEnabledComponents.put(EthipTags.RefactorInstance.toString(), _refactorInstanceNbr);
					tag = EthipTags.InstanceNumber;
					tag.tag(0, _instanceNbrTextbox);
					_instanceNbrTextbox.setData(CONTROL_NAME, Tag.getTagName(tag));
					// An instance number is committed either with Enter
					// (InstanceNbrReturnKeyListener) or on focus loss (InstanceNbrFocusListener).
					// Each keystroke only triggers InstanceNbrTextboxListener, which validates and
					// colours the text without changing the model.
					_instanceNbrTextbox.addModifyListener(new InstanceNbrTextboxListener());
					_instanceNbrTextbox.addKeyListener(new InstanceNbrReturnKeyListener());	
					_manageEnabledComponents.put(EthipTags.InstanceNumber.toString(), _instanceNbrTextbox);
					_instanceNbrTextbox.addFocusListener(new InstanceNbrFocusListener());

					_swtBuilder.add(Composite.class,SwtBuilder.layout(RowLayout.class,SwtBuilder.TYPE(SWT.HORIZONTAL)));
						_swtBuilder.add(Group.class,SWT.SHADOW_ETCHED_IN,Messages.EthipSwapBytes, SwtBuilder.layout(GridLayout.class), SwtBuilder.layoutData(RowData.class));
						// Only _bigEndian gets a listener. SWT sends Selection to both radios of a
						// group when the choice changes, so clicking Little Endian also fires it
						// with getSelection() false.
						_bigEndian = _swtBuilder.add(Button.class, SWT.RADIO, Messages.EthipBigEndian, EthipTags.BigEndian);
							_littleEndian = _swtBuilder.add(Button.class,SWT.RADIO, Messages.EthipLittleEndian, EthipTags.LittleEndian);
							_bigEndian.addSelectionListener(new EndianessModifyListener());
					_manageEnabledComponents.put(EthipTags.BigEndian.toString(), _bigEndian);
					_manageEnabledComponents.put(EthipTags.LittleEndian.toString(), _littleEndian);
					_swtBuilder.end();
				
						_swtBuilder.add(Composite.class,SwtBuilder.layout(RowLayout.class,SwtBuilder.TYPE(SWT.VERTICAL)));
					// The status word label starts grey. createFormContent and the assembly
					// selection listener turn it black while the checkbox is enabled.
					_useStatusWordCheckbox = _swtBuilder.add(Button.class, SWT.CHECK,Messages.EthipEnableStatusWord, EthipTags.EnableStatusWord);
					_statusLabel = _swtBuilder.add(Label.class, Messages.OnlyScannerInputAssembly);
					_useStatusWordCheckbox.addSelectionListener(new StatusWordCheckboxSelectionListener());
					_manageEnabledComponents.put(EthipTags.EnableStatusWord.toString(), _useStatusWordCheckbox);
		
					_runIdleHeaderCheckbox = _swtBuilder.add(Button.class,  SWT.CHECK, Messages.EthipEnableRunIdle, EthipTags.EnableRunIdle);
					_runIdleLabel = _swtBuilder.add(Label.class, Messages.OnlyScannerOutputAssembly);
					_runIdleLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND));
					_manageEnabledComponents.put(EthipTags.EnableRunIdle.toString(), _runIdleHeaderCheckbox);
				_swtBuilder.end();

	 _swtBuilder.end();
	_swtBuilder.end();
_swtBuilder.end();
		
	 _swtBuilder.end();
	_swtBuilder.end();
_swtBuilder.end();
		
		// The module area is built last, inside the containers still open. The end() calls after
		// it close the remaining outer levels.
		virtualModuleConfiguration( _swtBuilder);
	
_swtBuilder.end();
_swtBuilder.end();
_swtBuilder.end();
	
	// Local helper that selects the first entry of a tagged Combo or List. It then fires a
	// Selection event by hand, because programmatic selection in SWT does not notify selection
	// listeners.
	class SelectFirstItem
	{
		private void inList(final Tag tag) {
			Control control = tag.getTaggedObject(EthipForm.this.ID, Control.class);
			if ( control instanceof Combo) {
				((Combo) control).select(0);
			} else if ( control instanceof List) {
				((List) control).select(0);
			}
			
			// A tag that resolves to neither a Combo nor a List still has the event fired on it. A
			// null control fails here.
			control.notifyListeners(SWT.Selection, new Event());
		}
	}
	
		// Puts the array size combo on its first value, 2, before updateElements computes byte
		// sizes.
		SelectFirstItem selectFirstItem = new SelectFirstItem();
		selectFirstItem.inList(EthipTags.ModuleArraySizeMultiplier);
				
				
		scrolledForm.setExpandHorizontal(true);
		scrolledForm.setExpandVertical(true);
		scrolledForm.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		scrolledForm.pack();
		// After packing, the widgets are filled from the model. updateElements must run after all
		// controls exist because it touches nearly every one of them.
		refreshProductCodeArea();
		this.updateElements();

		// The page is editable only if its project is active and the editor allows its input to be
		// active. Otherwise every managed control is disabled.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getEthipConfiguration());
		if(pasProject.isActive() && this._ethipEditor.isFormEditorInputAllowedToBeActive()) {
			activateGUIComponents(true);
		}
		else
		{
			activateGUIComponents(false);
		}
		// The label colour follows the checkbox's enabled state as set by updateAssemblyParameters
		// during updateElements.
		if(this._useStatusWordCheckbox.getEnabled() == true)
			this._statusLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		else
			this._statusLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND));
		updateConfigurationWarning();
		// The three event types match the ones handleEvent checks. dispose removes the same
		// listeners.
		PasNotifier.getInstance().addListener(this,  "com.dravera.pas.platform.interaspect.mapping.update");
		PasNotifier.getInstance().addListener(this,  "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent");
		PasNotifier.getInstance().addListener(this,  "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");
	}
	
	
	/**
	 * Copies the model into every section. The assembly selection is read before loadAssemblyTable
	 * resets the table input, and the later branch uses that first element for endianness and
	 * instance number. It is called after module adds and deletes, undo and activation, so it must
	 * not depend on widgets that have not been created.
	 */
	public void updateElements() {
		updateRefactorButton(isEditable);
		_useDeviceName.setSelection(getEthipConfiguration().isProductDefault());
		refreshProductCodeArea();

		// Cycle time configuration section is always refreshed from the model.
		refreshCycle();

		// Snapshot of the selection taken before the reload. The endianness and instance number
		// below come from this assembly, not from _ethipAssemblySelected.
		IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
		EthipAssembly assembly = (EthipAssembly)structuredSelection.getFirstElement();

		loadAssemblyTable();
		refreshAssemblySection();
		if (!structuredSelection.isEmpty()) {

			// Any endianness other than "big" selects the little-endian radio here.
			// updateAssemblyParameters, called just after, throws for values other than "big" or
			// "little".
			String endianess = assembly.getEndianess();
			if (endianess.compareTo("big") == 0) {
				_bigEndian.setSelection(true);
			} else {
				_littleEndian.setSelection(true);
			}
			int instanceNbr = assembly.getInstanceNbr();
			_instanceNbrTextbox.setText(Integer.toString(instanceNbr));
		}
		// Re-checks whether the selected assembly is mapped, which decides whether the textbox or
		// the refactor button handles the instance number.
		refreshInstanceNumberWidgetsBasedOnMappedState();
		updateAssemblyParameters();

		// EthipAssembly modules
		loadModuleTable();

		updateBytesRemaining();
		updateBytesConfigured();
		// The type list is replaced only when its first item differs from the expected list's
		// first item. Refreshing an assembly of the same kind therefore keeps the user's current
		// type choice, while a switch from input to output resets it to item 0.
		if (_assemblyTableViewer.getTable().getItemCount() != 0) {
			if (_ethipAssemblySelected instanceof StInputAssembly) {
				if (_mainModuleList.getItemCount() == 0 || _inputModuleList[0].compareTo(_mainModuleList.getItem(0)) != 0) {
					_mainModuleList.setItems(_inputModuleList);
					_mainModuleList.select(0);
				}
			} else {
				if (_ethipAssemblySelected instanceof StOutputAssembly) {
					if (_mainModuleList.getItemCount() == 0	|| _outputModuleList[0].compareTo(_mainModuleList.getItem(0)) != 0) {
						_mainModuleList.setItems(_outputModuleList);
						_mainModuleList.select(0);
					}
				} 
			}
			// With assemblies present the count spinner is enabled and its maximum recomputed from
			// the remaining bytes. With none it is disabled.
			_moduleInstanceMultiplier.setEnabled(true);
			resetMaxModuleInstanceMultiplier();
		} else {
			_moduleInstanceMultiplier.setEnabled(false);
		}

		refreshModuleSection();
		
	}


	/**
	 * Each add button is enabled only while its assembly count is below the device limit.
	 * isAddStInputAssemblyAllowed and isAddStOutputAssemblyAllowed hold the rule.
	 */
	private void updateAddAssemblyButtonState() {
		if (isAddStInputAssemblyAllowed()) {
			_addStInputAssemblyButton.setEnabled(true);
		} else {
			_addStInputAssemblyButton.setEnabled(false);
		}

		if (isAddStOutputAssemblyAllowed()) {
			_addStOutputAssemblyButton.setEnabled(true);
		} else {
			_addStOutputAssemblyButton.setEnabled(false);
		}
	}

	/**
	 * Removes every selected module row from the selected assembly, refreshes the page, then
	 * reselects a nearby row. Does nothing when the page is read-only or no row is selected.
	 */
	protected void deleteModule() {
		if(isEditable ) {
			IStructuredSelection structuredSelection = (IStructuredSelection) _moduleTableViewer.getSelection();
			if (!structuredSelection.isEmpty()) {
				// Index of the selection reported by the table, kept so that a row near the same
				// place can be selected again after the rows change.
				int selIndex = _moduleTableViewer.getTable().getSelectionIndex();
				Object[] selected = structuredSelection.toArray();
				java.util.List<EthipModule> selectedModules = new ArrayList<EthipModule>();
				for (Object obj : selected) {
					// Every selected element must be an EthipModule. An element of any other type
					// fails the assertion before the model is touched.
					Assert.isTrue(EthipPackage.eINSTANCE.getEthipModule().isInstance(obj));
					selectedModules.add((EthipModule)obj);
				}
				if (_ethipAssemblySelected instanceof StInputAssembly) {
					EthipEditUtil.deleteModule(getEthipConfiguration(),	(StInputAssembly) _ethipAssemblySelected, selectedModules);
				}
				if (_ethipAssemblySelected instanceof StOutputAssembly) {
					EthipEditUtil.deleteModule(getEthipConfiguration(),	(StOutputAssembly) _ethipAssemblySelected, selectedModules);
				}
				// updateElements reloads the module table, so the old row objects and indices are
				// stale after this call.
				updateElements();	
				if (!isModuleTableViewerContentEmpty()) {
					// The index is kept when it still exists, otherwise the last row is chosen.
					// For five rows with row 4 selected, deleting it leaves four rows, and row 3
					// becomes selected.
					if ((selIndex > -1) && (_moduleTableViewer.getTable().getItemCount() > (selIndex))) {
						_moduleTableViewer.getTable().setSelection(selIndex);
					}
					else if (_moduleTableViewer.getTable().getItemCount() <= selIndex) {
						_moduleTableViewer.getTable().setSelection(_moduleTableViewer.getTable().getItemCount() - 1 );
					} else{
						_moduleTableViewer.getTable().setSelection(_moduleTableViewer.getTable().getItemCount()-1);
					}
					// Setting the viewer's own selection back fires its selection-changed
					// listeners, so the delete button and delete action follow the new row.
					_moduleTableViewer.setSelection(_moduleTableViewer.getSelection());
					selectionProvider.setSelectionProviderDelegate(_moduleTableViewer);
				}
				this._addModuleButton.setEnabled(isAddModuleAllowed());
			}
		}
	}

	/**
	 * True only when the textbox holds an integer that canUseInstanceNbr accepts for this
	 * configuration. Text that does not parse returns false after being logged as handled.
	 */
	private boolean isValidInstanceNbr() {
		boolean isTrue;
		try {
			isTrue = (isChgInstanceNbrAllowed(getEthipConfiguration(),
					Integer.parseInt(_instanceNbrTextbox.getText())));
		} catch (Exception e) {
			ExceptionLogger.handledException("Integer parsing resulted in error, safe to ignore!", e);
			return false;
		}

		return isTrue;
	}

	/**
	 * Only checks that the textbox text parses as an integer. Empty text, letters or values beyond
	 * int range return false.
	 */
	private boolean isValidNbr() {
		boolean isTrue = true;
		try {
			Integer.parseInt(_instanceNbrTextbox.getText());
		} catch (Exception e) {
			ExceptionLogger.handledException("Integer parsing resulted in error, safe to ignore!", e);
			return false;
		}

		return isTrue;
	}

	/**
	 * Commits the typed instance number. The information message is cleared first. An accepted
	 * number is written to the selected assembly through EthipEditUtil. A rejected or unparseable
	 * value puts the assembly's current number back in the textbox, so the model and the field
	 * agree again.
	 */
	private void changeInstanceNumber() {
		_errorManager.removeMessage("instanceNbrExist", IMessageProvider.INFORMATION);
		try {
			int newInstNbr = Integer.parseInt(_instanceNbrTextbox.getText());
			// canUseInstanceNbr decides whether the number is accepted. Typing the assembly's own
			// current number goes to the else branch, which writes the same value back.
			if (isChgInstanceNbrAllowed(getEthipConfiguration(), newInstNbr)) {
				_instanceNbrTextbox.setBackground(_instanceNbrTextbox.getDisplay().getSystemColor(SWT.COLOR_WHITE));
				IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
				EthipAssembly assembly = (EthipAssembly)structuredSelection.getFirstElement();
				if (assembly != null) {
					EthipEditUtil.setInstanceNbr(assembly,newInstNbr);
					refreshAssemblySection();
				}
			} else { 
				_instanceNbrTextbox.setBackground(_instanceNbrTextbox.getDisplay().getSystemColor(SWT.COLOR_WHITE));
				IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
				EthipAssembly assembly = (EthipAssembly)structuredSelection.getFirstElement();
				_instanceNbrTextbox.setText(Integer.toString(assembly.getInstanceNbr()));
			}
		} catch (Exception e) {
			// An empty field or non-numeric text ends here. The textbox is reset from the selected
			// assembly when there is one.
			ExceptionLogger.handledException("Integer parsing resulted in error, safe to ignore!", e);
			_instanceNbrTextbox.setBackground(_instanceNbrTextbox.getDisplay().getSystemColor(SWT.COLOR_WHITE));
			IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
			EthipAssembly assembly = (EthipAssembly)structuredSelection.getFirstElement();
			if (assembly != null) {
				_instanceNbrTextbox.setText(Integer.toString(assembly.getInstanceNbr()));
			}
		} 
	}

	/**
	 * Stores the "use default name" choice in the model and rereads the product code and name,
	 * which depend on it.
	 */
	private void setProduct(final boolean devNameSel) {
		EthipEditUtil.setProductDefault(getEthipConfiguration(), devNameSel);
		refreshProductCodeArea();
	}

	private void refreshProductCodeArea() {
		_productCode.setText(Integer.toString(getEthipConfiguration().getProductCode()));
		_productName.setText(getEthipConfiguration().getProductName());
	}

	/**
	 * Compares the configuration's input assembly count with the maximum that EthipDDFUtils
	 * reports for the device's order number and release cycle. The add button is enabled only
	 * while the count is below it. For a maximum of 2 with 2 present, it returns false.
	 */
	private boolean isAddStInputAssemblyAllowed() {
		Device d = EthipModelUtils.getDevice(getEthipConfiguration());
		if (getEthipConfiguration().getStInputAssemblyList().size() < EthipDDFUtils.getMaxNumberInputAssemblies(
				d.getOrderNo(), d.getReleaseCycleNumber())) {
			return true;
		}
		return false;
	}

	private boolean isAddStOutputAssemblyAllowed() {
		Device d = EthipModelUtils.getDevice(getEthipConfiguration());
		if (getEthipConfiguration().getStOutputAssemblyList().size() < EthipDDFUtils.getMaxNumberOutputAssemblies(
				d.getOrderNo(), d.getReleaseCycleNumber())) {
			return true;
		}
		return false;
	}

	/**
	 * Syncs the assembly controls with the current table selection: delete button, table labels,
	 * add button limits, instance number text and the endianness and flag widgets.
	 */
	private void refreshAssemblySection() {
		if (!_assemblyTableViewer.getSelection().isEmpty()) {
			_deleteAssemblyButton.setEnabled(true);
		} else {
			_deleteAssemblyButton.setEnabled(false);
		}
		_assemblyTableViewer.refresh();
		updateAddAssemblyButtonState();
		updateChgInstanceButtonState();
		updateAssemblyParameters();
	}

	/**
	 * Copies the selected assembly's instance number into the textbox, or clears it when nothing
	 * is selected. setText raises a Modify event, so InstanceNbrTextboxListener reruns its checks
	 * on the new text.
	 */
	private void updateChgInstanceButtonState() {
		IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
		if (!structuredSelection.isEmpty()) {
			EthipAssembly assembly = (EthipAssembly)structuredSelection.getFirstElement();
			String instanceNbr = Integer.toString(assembly.getInstanceNbr());
			_instanceNbrTextbox.setText(instanceNbr);
		} else {
			_instanceNbrTextbox.setText(EMPTY);
		}
	}

	/**
	 * Single-select table of every input and output assembly. Rows are sorted by instance number.
	 * After filling, the first row is selected when any assembly exists, and
	 * _ethipAssemblySelected is set to it, because the module table built later reads that field.
	 */
	private void createAssemblyTable(final Composite assemblyTableComposite) {
		_assemblyTableViewer = new TableViewer(assemblyTableComposite, SWT.FLAT | SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE);
		final Table assemblyTable = _assemblyTableViewer.getTable();
		Tag tag = EthipTags.Assembly;
		tag.tag(0, assemblyTable);
		tag.tag(0, _assemblyTableViewer);
		assemblyTable.setData(CONTROL_NAME, Tag.getTagName(tag));
		_manageEnabledComponentsReadOnlyDisabled.put(EthipTags.Assembly.toString(), assemblyTable);
		
		// Fixed size of 500 by 80 pixels inside the row layout.
		RowData rowData = new RowData(500, 80);
		assemblyTable.setLayoutData(rowData);
		assemblyTable.setHeaderVisible(true);
		assemblyTable.setLinesVisible(true);
		
		createAssemblyTableColumns();
		// Sorts rows by ascending instance number whatever the assembly kind, so 100, 101 and 105
		// appear in that order. Mixed element types throw.
		_assemblyTableViewer.setComparator(new ViewerComparator() {

			@Override
			public int compare(final Viewer viewer, final Object e1, final Object e2) {
				if ((e1 instanceof EthipAssembly) && (e2 instanceof EthipAssembly)) {
					return((EthipAssembly) e1).getInstanceNbr() - ((EthipAssembly) e2).getInstanceNbr();
				} else {
					throw new IllegalArgumentException("Not comparable objects: " + e1 + " and " + e2);
				}
			}
		});
		ArrayContentProvider contentProvider = new ArrayContentProvider();
		_assemblyTableViewer.setContentProvider(contentProvider);
		loadAssemblyTable();

		// The selection listener is added only after this initial selection, so the first
		// selection does not run the listener's refresh code.
		if (EthipModelUtils.hasAssemblies(getEthipConfiguration())) {
			_assemblyTableViewer.getTable().setSelection(0);
			IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
			_ethipAssemblySelected = (EthipAssembly) structuredSelection.getFirstElement();
		} else {
			_ethipAssemblySelected = null;
		}

		_assemblyTableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		_assemblyTableViewer.addSelectionChangedListener(_assemblySelectionChangeListener);
		assemblyTable.addKeyListener(new DeleteAssemblyKeyListener());
	}

	/**
	 * Columns are a zero-width placeholder, the instance number and the assembly type. The type
	 * column shows a different message for each assembly class.
	 */
	private void createAssemblyTableColumns() {
		TableViewerColumn blank = new TableViewerColumn(_assemblyTableViewer, SWT.CENTER);
		blank.getColumn().setResizable(false);
		blank.getColumn().setText("");
		blank.getColumn().setWidth(0);
		blank.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
// Widening fix
			}});
			
		TableViewerColumn instanceNbrColumn = new TableViewerColumn(_assemblyTableViewer, SWT.CENTER);
		instanceNbrColumn.getColumn().setText(Messages.EthipAssemblyInstance);
		instanceNbrColumn.getColumn().setResizable(false);
		instanceNbrColumn.getColumn().setWidth(100);
		instanceNbrColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell instanceCell) {
				int instanceNbr = ((EthipAssembly)instanceCell.getElement()).getInstanceNbr();
				instanceCell.setText(Integer.toString(instanceNbr));
			}
		});
		TableViewerColumn assemblyTypeColumn = new TableViewerColumn(_assemblyTableViewer, SWT.CENTER);
		assemblyTypeColumn.getColumn().setResizable(false);
		assemblyTypeColumn.getColumn().setText(Messages.EthipAssemblyType);
		assemblyTypeColumn.getColumn().setWidth(400);
		assemblyTypeColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell typeCell) {
				// StInputAssembly rows are labelled with EthipStOutputAssemblyType and
				// StOutputAssembly rows with EthipStInputAssemblyType, the same pairing the add
				// buttons use.
				if (typeCell.getElement() instanceof StInputAssembly) {
					typeCell.setText(Messages.EthipStOutputAssemblyType);
				} else {
					if (typeCell.getElement() instanceof StOutputAssembly) {
						typeCell.setText(Messages.EthipStInputAssemblyType);
					}}
			}
		});
	}

	/**
	 * Feeds the module table with the live module list of the selected assembly. refresh(true)
	 * also updates labels, so slot and start-byte values follow changes in order or size.
	 */
	private void loadModuleTable() {
		if (_ethipAssemblySelected instanceof StInputAssembly) {
			StInputAssembly inputAssembly = (StInputAssembly) _ethipAssemblySelected;
			_moduleTableViewer.setInput(inputAssembly.getInputModuleList());
		} else if (_ethipAssemblySelected instanceof StOutputAssembly) {
			StOutputAssembly outputAssembly = (StOutputAssembly) _ethipAssemblySelected;
			_moduleTableViewer.setInput(outputAssembly.getOutputModuleList());
		} else {
			// With no usable assembly the table gets an empty list.
			_moduleTableViewer.setInput(Collections.emptyList());
		}
		_moduleTableViewer.refresh(true);
	}

	/**
	 * Rebuilds the table input from both assembly lists, input first and output second. The
	 * comparator then orders rows by instance number. The selection listener is removed around
	 * setInput so the reload does not run the selection handler.
	 */
	private void loadAssemblyTable() {
		_assemblyTableViewer.removeSelectionChangedListener(_assemblySelectionChangeListener);
		java.util.List<EthipAssembly> allAssembliesList = new ArrayList<EthipAssembly>();
		if (getEthipConfiguration().getStInputAssemblyList() != null) {
			allAssembliesList.addAll(getEthipConfiguration().getStInputAssemblyList());
		}
		if (getEthipConfiguration().getStOutputAssemblyList() != null) {
			allAssembliesList.addAll(getEthipConfiguration().getStOutputAssemblyList());
		}
		_assemblyTableViewer.setInput(allAssembliesList);
		_assemblyTableViewer.addSelectionChangedListener(_assemblySelectionChangeListener);
	}

	/**
	 * Sets the endianness radios and the status word and run/idle checkboxes from
	 * _ethipAssemblySelected. With no assembly all of them are disabled and cleared.
	 */
	private void updateAssemblyParameters() {
		if(_ethipAssemblySelected != null) {

			_bigEndian.setEnabled(isEditable);
			_littleEndian.setEnabled(isEditable);
			String endianess = _ethipAssemblySelected.getEndianess();
			// Endianness must be exactly "little" or "big". Any other stored value throws.
			if (endianess.matches("little")) {
				_littleEndian.setSelection(true);
				_bigEndian.setSelection(false);
			} else if (endianess.matches("big")) {
				_littleEndian.setSelection(false);
				_bigEndian.setSelection(true);
			} else {
				throw new RuntimeException("Unknown EthipAssembly endianess = " + endianess);
			}

			// For input assemblies the run/idle checkbox shows the model value but stays disabled,
			// and the status word is cleared. For output assemblies the status word is editable
			// only when the page is editable and canSetUseStatusWord accepts the opposite of the
			// current value.
			if (_ethipAssemblySelected instanceof StInputAssembly) {
				_runIdleHeaderCheckbox.setSelection(((StInputAssembly) _ethipAssemblySelected).isRunIdleHeader());
				_runIdleHeaderCheckbox.setEnabled(false);
				_useStatusWordCheckbox.setSelection(false);
				_useStatusWordCheckbox.setEnabled(false);
			} else if (_ethipAssemblySelected instanceof StOutputAssembly) {
				StOutputAssembly stOutputAssembly = (StOutputAssembly) _ethipAssemblySelected;
				// The check uses the toggled value, so the checkbox is enabled only if clicking it
				// would produce a valid configuration.
				boolean isChangeable = EthipValidationUtils.isValidResult(EthipValidationUtils.canSetUseStatusWord(stOutputAssembly, !stOutputAssembly.isUseStatusWord()));
				_useStatusWordCheckbox.setSelection(stOutputAssembly.isUseStatusWord());
				_useStatusWordCheckbox.setEnabled(isEditable & isChangeable);
				_runIdleHeaderCheckbox.setSelection(false);
				_runIdleHeaderCheckbox.setEnabled(false);
			} else {
				throw new RuntimeException("Unknown EthipAssembly type " + _ethipAssemblySelected);
			}
		}
				
		else {
			// Not valid instance no assembly
			_bigEndian.setEnabled(false);
			_littleEndian.setEnabled(false);
			_runIdleHeaderCheckbox.setSelection(false);
			_runIdleHeaderCheckbox.setEnabled(false);
			_useStatusWordCheckbox.setSelection(false);
			_useStatusWordCheckbox.setEnabled(false);
		}

	}

	/**
	 * Shows the byte size of the chosen type times the module count, or clears the field when no
	 * type is selected.
	 */
	private void updateNbrOfBytes() {
		if (_mainModuleList.getSelectionIndex() == -1) {
			_moduleSize.setText(EMPTY);
			return;
		}
		int noOfBytes = calculateSelectedModuleByteSizeByNumberOfModules();
		_moduleSize.setText(noOfBytes + EMPTY);
	}

	/**
	 * Shows the selected assembly's remaining byte count as stored in the model. It is empty when
	 * none is selected.
	 */
	private void updateBytesRemaining() {
		if (_ethipAssemblySelected == null) {
			_bytesRemaining.setText(EMPTY);
			return;
		}
		int bytesRemaining = _ethipAssemblySelected.getBytesRemaining();
		_bytesRemaining.setText(bytesRemaining + EMPTY);
	}

	/**
	 * Configured bytes are derived from the remaining bytes, and input assemblies subtract 4 more.
	 * With 500 bytes remaining an input assembly shows 508 - 504 = 4 and an output assembly shows
	 * 8.
	 */
	private void updateBytesConfigured() {
		if (_ethipAssemblySelected == null) {
			_bytesConfigured.setText(EMPTY);
			return;
		}
		int bytesConfigured;
		if (_ethipAssemblySelected instanceof StInputAssembly) {
			bytesConfigured = 508 - (_ethipAssemblySelected.getBytesRemaining() + 4);
		} else {
			bytesConfigured = 508 - (_ethipAssemblySelected.getBytesRemaining());
		}
		_bytesConfigured.setText(bytesConfigured + EMPTY);
	}

	/**
	 * Total size of the pending add. A type of 6 bytes with a count of 3 gives 18.
	 */
	private int calculateSelectedModuleByteSizeByNumberOfModules() {
		return calculateSelectedModuleByteSize() * _ethipGUIElements.getModuleInstanceMultiplier();
	}

	/**
	 * Size of one module of the chosen type, from GUIUtilities. Array types are multiplied by the
	 * combo value. It returns 0 when no type is selected, which callers treat as "nothing to add".
	 * An array type of 2 bytes with array size 8 gives 16.
	 */
	private int calculateSelectedModuleByteSize() {
		// Determine which list has focus-used
		List list = getSelectedModuleList();
		if (list.getSelectionIndex() == -1)
			return 0;
		String module = list.getItem(list.getSelectionIndex());
		int moduleSize = GUIUtilities.getModuleSize(module);

		// array modules are of individual size, not of combined size
		if (GUIUtilities.isArrayModule(module)) {
			moduleSize = moduleSize * _ethipGUIElements.getModuleArrayMultiplier();
		}
		return moduleSize;
	}

	/**
	 * Both branches yield _mainModuleList, so every caller reads the one type list.
	 */
	private List getSelectedModuleList() {
		List selectedList;
		if (_mainModuleList.getSelectionIndex() == -1) {
			selectedList = _mainModuleList;
		} else {
			selectedList = _mainModuleList;
		}
		return selectedList;
	}

	// TODO: Move to EthipValidationUtils
	private boolean isChgInstanceNbrAllowed(final EthipConfiguration config, final int newInstanceNbr) {
		// canUseInstanceNbr returns validation results for the number in this configuration.
		// isValidResult turns them into a yes or no.
		java.util.List<BaseValidator.ValidationResult> results = EthipValidationUtils.canUseInstanceNbr(config, newInstanceNbr);
		return EthipValidationUtils.isValidResult(results);
	}

	/**
	 * Validates adding a newly created assembly before the add buttons commit it to the model.
	 */
	private boolean canAddAssembly(EthipConfiguration config, EthipAssembly assembly) {
		java.util.List<BaseValidator.ValidationResult> results = EthipValidationUtils.canAddAssemby(config, assembly);
		return EthipValidationUtils.isValidResult(results);
	}

	// TODO: Move to EthipValidationUtils
	private boolean canAddModuleToAssembly(EthipAssembly assembly, String moduleName) {
		// Checked in doFormAddModule with the final type name, after any array size has replaced
		// the "n".
		java.util.List<BaseValidator.ValidationResult> results = EthipValidationUtils.canAddModuleToAssembly(assembly, moduleName);
		return EthipValidationUtils.isValidResult(results);
	}

	// TODO: Move to EthipModelInitializer
	private int createNewInstanceNbr() {
		// Returns one more than the highest instance number in use, but never less than 100. With
		// input assemblies 100 and 103 and an output 101, the value rises to 101 then 104, and 101
		// leaves it at 104.
		int newInstanceNbr = 100;
		for (StInputAssembly stInAssembly : getEthipConfiguration().getStInputAssemblyList()) {
			if (stInAssembly.getInstanceNbr() >= newInstanceNbr) {
				newInstanceNbr = stInAssembly.getInstanceNbr() + 1;
			}
		}
		for (StOutputAssembly stOutAssembly : getEthipConfiguration().getStOutputAssemblyList()) {
			if (stOutAssembly.getInstanceNbr() >= newInstanceNbr) {
				newInstanceNbr = stOutAssembly.getInstanceNbr() + 1;
			}
		}
		return newInstanceNbr;
	}

	
	// *********** Module section
	private void refreshModuleSection() { 
		// Reloads the modules of the selected assembly and resets the add and delete controls and
		// byte readouts. The add button's final state comes from isEditable && isAddModuleAllowed
		// further down.
		loadModuleTable();

		if (_ethipAssemblySelected instanceof StInputAssembly) {
			if (_ethipGUIElements.isInputModuleListSelected()) {
				_addModuleButton.setEnabled(true);
			} else {
				_addModuleButton.setEnabled(false);
			}
		} else {
			if (_ethipGUIElements.isInputModuleListSelected()) {
				_addModuleButton.setEnabled(false);
			} else {
				_addModuleButton.setEnabled(true);
			} 
		}
		updateNbrOfBytes();
		updateBytesRemaining();
		updateBytesConfigured();
		//add module button
		if (isEditable && isAddModuleAllowed()) {
			// The array size combo is enabled only when the chosen type is an array module. It
			// keeps its state when the list is empty or has no selection.
			_addModuleButton.setEnabled(true);
			List list = getSelectedModuleList();
			if ((list.getItems().length > 0) && list.getSelectionIndex() != -1) {
				String module = list.getItem(list.getSelectionIndex());
				_arraySizeCombo
				.setEnabled(GUIUtilities.isArrayModule(module));
			}
		} else {
			_addModuleButton.setEnabled(false);
		}
		_ethipEditor.getSelectAllAction().setEnabled(_moduleTableViewer.getTable().getItemCount()>0);
		// the type list takes the size of the module types it lists now (laid out with none)
		_mainModuleList.getParent().layout();
		//delete module button
		if (isEditable & !_moduleTableViewer.getSelection().isEmpty()) {
			// Delete needs an editable page and at least one selected module row. The editor's
			// delete action follows the button.
			_deleteModuleButton.setEnabled(true);
			_ethipEditor.getDeleteAction().setEnabled(true);
		} else {
			_deleteModuleButton.setEnabled(false);
			_ethipEditor.getDeleteAction().setEnabled(false);
		}
	}


	/**
	 * Show message in case an input or output assembly is missing.
	 */
	private void updateConfigurationWarning() {
		// Chooses the header warning from the configuration's state. A complete or empty
		// configuration removes both warnings. A missing assembly kind adds the matching message
		// under its key, so a later call can remove it.
		EthipConfiguredState state = getEthipConfiguration().getConfiguredState();
		switch (state) {
		case CONFIGURED:
		case NOT_CONFIGURED:
			_errorManager.removeMessage(SCANNEROUTPUT,IMessageProvider.WARNING);
			_errorManager.removeMessage(SCANNERINPUT,IMessageProvider.WARNING);
			break;
		case OUTPUT_ASSEMBLY_NOT_CONFIGURED:
			_errorManager.addMessage(SCANNERINPUT,IMessageProvider.WARNING,	Messages.EthipStOutputAssemblyMissingWarning);
			break;
		case INPUT_ASSEMBLY_NOT_CONFIGURED:
			_errorManager.addMessage(SCANNEROUTPUT,IMessageProvider.WARNING,Messages.EthipStInputAssemblyMissingWarning);
			break;	
		default:
			break;
		}
	}

	/**
	 * Clears both missing-assembly warnings. This is used while a bytes or module-count warning is
	 * shown so that only one warning appears.
	 */
	private void removeConfigWarning() {
		_errorManager.removeMessage(SCANNEROUTPUT,IMessageProvider.WARNING);
		_errorManager.removeMessage(SCANNERINPUT,IMessageProvider.WARNING);
	}

	/**
	 * Decides whether the pending modules fit into the selected assembly and updates the warnings
	 * to match. Zero pending bytes returns false with no message change. If the pending size
	 * exceeds the remaining bytes, _maxBytes is set and the MAX_BYTES warning is shown. Otherwise
	 * both limit warnings are cleared and the configuration warning is re-evaluated.
	 */
	private boolean isAddModuleAllowed() {
		if (!(_ethipAssemblySelected instanceof StInputAssembly) && !(_ethipAssemblySelected instanceof StOutputAssembly)) {
			return false;
		}
		int selectedBytes = calculateSelectedModuleByteSizeByNumberOfModules();
		if (selectedBytes == 0) {
			return false;
		}
		// If reading the remaining bytes fails, the exception is logged and 0 is used, so any
		// nonzero request is refused.
		int remainingBytes = 0;
		try {
			remainingBytes = _ethipAssemblySelected.getBytesRemaining();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		// With 10 bytes remaining, a request of 12 gives -2 and fails, while a request of 10 gives
		// 0 and is allowed.
		boolean result = (remainingBytes - selectedBytes) >= 0;
		if (!result) {
			_maxBytes = true;
			if (_ethipAssemblySelected instanceof StInputAssembly) {
				_errorManager.addMessage(MAX_BYTES, IMessageProvider.WARNING, Messages.EthipMaxInputAssemblyBytesWarning);
				removeConfigWarning();
			} else if (_ethipAssemblySelected instanceof StOutputAssembly) {
				_errorManager.addMessage(MAX_BYTES, IMessageProvider.WARNING, Messages.EthipMaxOutputAssemblyBytesWarning);
				removeConfigWarning();
			}
		} else {
			_maxBytes = false;
			_errorManager.removeMessage(MAX_BYTES, IMessageProvider.WARNING);
			_errorManager.removeMessage(MAX_MODULES, IMessageProvider.WARNING);
			updateConfigurationWarning();
		}
		return result;
	}

	/**
	 * The input is cast to EList, the list type setInput receives from the model getters.
	 */
	private boolean isModuleTableViewerContentEmpty() {
		Object o = _moduleTableViewer.getInput();
		EList<?> e = (EList<?>) o;
		return e.isEmpty();
	}

	/**
	 * Returns the first input assembly, then the first output assembly, with the given number, or
	 * null when none has it.
	 */
	private EthipAssembly findAssemblyWith(final int instanceNbr) {
		EthipConfiguration configuration = getEthipConfiguration();
		for (EthipAssembly assembly : configuration.getStInputAssemblyList()) {
			if (assembly.getInstanceNbr() == instanceNbr) {
				return assembly;
			}
		}
		for (EthipAssembly assembly : configuration.getStOutputAssemblyList()) {
			if (assembly.getInstanceNbr() == instanceNbr) {
				return assembly;
			}
		}
		return null;
	}

	/**
	 * Adds the chosen module type count times to the selected assembly, then refreshes and selects
	 * the last row. Nothing happens without a selected assembly or when the bytes do not fit. The
	 * button, Enter in the list and a double-click all arrive here.
	 */
	private void doFormAddModule() {
		if( (_ethipAssemblySelected != null) && isAddModuleAllowed()) {
			// Determine which list has focus-used
			List selectedList = getSelectedModuleList();
			// No chosen type means nothing to add.
			if(selectedList.getSelectionIndex() == -1) {
				return;
			}
			String moduleType = selectedList.getSelection()[0];
			int nbrModules = _ethipGUIElements.getModuleInstanceMultiplier();
			// Dont forget to add the array size for the array modules!
			if (_ethipGUIElements.isArrayModuleType()) {
				// Array types carry "n" in their name, and the array size replaces it, so "OWAn"
				// with size 4 is added as "OWA4".
				int arraySize = _ethipGUIElements.getModuleArrayMultiplier();
				moduleType = moduleType.replace("n", String.valueOf(arraySize));
			}
			// Validation is done with the final name. The add itself also requires the type to
			// belong to the assembly kind: input types into StInputAssembly, output types into
			// StOutputAssembly.
			if (canAddModuleToAssembly(_ethipAssemblySelected, moduleType)) {

				// A type that does not match the assembly kind is skipped without a message.
				if (EthipPackage.eINSTANCE.getStInputAssembly().isInstance(_ethipAssemblySelected) && GUIUtilities.isInputModule(moduleType)) {
					EthipEditUtil.addModule(getEthipConfiguration(), (StInputAssembly) _ethipAssemblySelected, moduleType, nbrModules);
				} else if (EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(_ethipAssemblySelected) && GUIUtilities.isOutputModule(moduleType)) {
					EthipEditUtil.addModule(getEthipConfiguration(), (StOutputAssembly) _ethipAssemblySelected, moduleType,	nbrModules);
				}
			} 
			// updateElements runs even when nothing was added, so the page always shows the model
			// state afterwards.
			updateElements();
			if (!isModuleTableViewerContentEmpty()) {
				_moduleTableViewer.getTable().setSelection(_moduleTableViewer.getTable().getItemCount()-1);
				_moduleTableViewer.setSelection(_moduleTableViewer.getSelection());
				_deleteModuleButton.setEnabled(true);
				_ethipEditor.getDeleteAction().setEnabled(true);
				selectionProvider.setSelectionProviderDelegate(_moduleTableViewer);
			} else{
				_deleteModuleButton.setEnabled(false);
				_ethipEditor.getDeleteAction().setEnabled(false);
			}
			_addModuleButton.setEnabled(isAddModuleAllowed());
		}
	}

	/**
	 * Removes the selected assembly and selects the first remaining one, or clears the assembly
	 * controls when none remain. The module section and warnings are then refreshed.
	 */
	public void deleteAssembly() {
		if(isEditable) {
			IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
			if (!structuredSelection.isEmpty()) {
				Object selectedObj = structuredSelection.getFirstElement();
				if (selectedObj instanceof StInputAssembly) {
					EthipEditUtil.deleteAssembly(getEthipConfiguration(),(StInputAssembly) selectedObj);
				} else if (selectedObj instanceof StOutputAssembly) {
					EthipEditUtil.deleteAssembly(getEthipConfiguration(),(StOutputAssembly) selectedObj);
					this._statusLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND));
				}
			}
			// The table is reloaded even when nothing was deleted, for example on an empty
			// selection.
			loadAssemblyTable();
			if (EthipModelUtils.hasAssemblies(getEthipConfiguration())) {
				_assemblyTableViewer.getTable().setSelection(0);
				// Firing Selection on the table makes the viewer report a selection change, so
				// AssemblyTableSelectionChangeListener fills the page for the new first row.
				_assemblyTableViewer.getTable().notifyListeners(SWT.Selection, new Event());
				structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
				_ethipAssemblySelected = (EthipAssembly) structuredSelection.getFirstElement();
				_deleteAssemblyButton.setEnabled(true);
			} else {
				// No assemblies left, disable all controls with the group
				_deleteAssemblyButton.setEnabled(false);
				// With no assemblies left, the instance field, flags and type list are cleared and
				// _ethipAssemblySelected becomes null, so module refreshes treat the page as
				// empty.
				_instanceNbrTextbox.setText(EMPTY);
				_bigEndian.setEnabled(false);
				_littleEndian.setEnabled(false);
				_useStatusWordCheckbox.setSelection(false); 
				_useStatusWordCheckbox.setEnabled(false); 
				_runIdleHeaderCheckbox.setSelection(false);
				_runIdleHeaderCheckbox.setEnabled(false);
				_mainModuleList.setItems(new String[0]);
				_ethipAssemblySelected = null;
			}
			refreshModuleSection();

			if (_maxBytes)
				_errorManager.removeMessage(MAX_BYTES,IMessageProvider.WARNING);

			// The configuration may now lack an input or output assembly, so the missing-assembly
			// warning is re-evaluated.
			updateConfigurationWarning();
		}
	}

	/**
	 * Runs when EthipGUIElements notifies a change, for example a new count, array size or list
	 * choice. It keeps the spinner maximum in line with the remaining bytes.
	 */
	@Override
	public void update(Observable observable,
			Object arg) {
		if (observable != null && observable instanceof EthipGUIElements) {
			resetMaxModuleInstanceMultiplier();
		}
	}

	/**
	 * The spinner is touched only when the computed maximum differs from the stored one.
	 */
	private void resetMaxModuleInstanceMultiplier() {
		final int nextMaxModuleInstanceMultiplier = getMaxModuleInstanceMultiplier();
		if (_maxModuleInstanceMultiplier != nextMaxModuleInstanceMultiplier) {
			_maxModuleInstanceMultiplier = nextMaxModuleInstanceMultiplier;
			_moduleInstanceMultiplier.setMaximum(nextMaxModuleInstanceMultiplier);
		}
	}

	/**
	 * Largest module count that still fits. With no assembly the stored value is kept, and a zero
	 * module size gives 1.
	 */
	private int getMaxModuleInstanceMultiplier() {
		if (_ethipAssemblySelected == null) {
			return _maxModuleInstanceMultiplier;
		}
		final int bytesRemaining = _ethipAssemblySelected.getBytesRemaining();
		final int nextPotentialModuleByteSize = calculateSelectedModuleByteSize();
		if (nextPotentialModuleByteSize == 0) {
			return 1;
		}
		// Integer division drops the remainder, and the result is never below 1. With 20 bytes
		// left and 6 per module the maximum is 3. With 4 bytes left it would be 0 and becomes 1.
		int maxModuleInstanceMultiplier = bytesRemaining / nextPotentialModuleByteSize;
		if (maxModuleInstanceMultiplier == 0) {
			maxModuleInstanceMultiplier = 1;
		}
		return maxModuleInstanceMultiplier;
	}

	/**
	 * Undo feature triggers a refresh which sometimes ends with no assembly selected.
	 * In that case we need to select default assembly.
	 */
	public void refreshUndo() {
		// The first row is selected only when there are assemblies but none is selected, so
		// updateElements has an assembly to show.
		if (_assemblyTableViewer.getSelection().isEmpty() && EthipModelUtils.hasAssemblies(getEthipConfiguration())) {
			_assemblyTableViewer.getTable().setSelection(0);
			IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
			_ethipAssemblySelected = (EthipAssembly) structuredSelection.getFirstElement();
		}
		updateElements();

		// The missing-assembly warning is restored only while no max-bytes warning is active.
		if (!_maxBytes) {
			updateConfigurationWarning();
		} else {
			removeConfigWarning();
		}

	}

	/**
	 * Sets editability for the whole page. Tables stay enabled in both states, while the other
	 * managed controls follow isActive. Disposed or null controls are skipped. Only when
	 * activating does it call updateElements, which restores the finer enable rules that the
	 * blanket setEnabled(true) would otherwise override.
	 */
	public void activateGUIComponents(final boolean isActive) {
		
		this.isEditable = isActive;
		for(Control guiComponentControler : _manageEnabledComponentsReadOnlyDisabled.values()) {
			if(guiComponentControler == null || guiComponentControler.isDisposed()){
				continue;
			}
			guiComponentControler.setEnabled(true);
		}
		for(Control guiComponentControler : _manageEnabledComponents.values()) {
			if(guiComponentControler == null || guiComponentControler.isDisposed()){
				continue;
			}
			guiComponentControler.setEnabled(isActive);
		}

		updateRefactorButton(isEditable);
		_ethipEditor.getSelectAllAction().setEnabled(_moduleTableViewer.getTable().getItemCount()>0);	
		if(isActive) 
			this.updateElements();
	}

	
	/**
	 * Brings the widget for a model property into view and focuses it. An EthipAssembly argument
	 * is selected first. An Integer property is a module row index. Other properties are looked up
	 * as EMF features in populateLabelToControlMap, and unknown ones are ignored.
	 */
	protected void setFocusToWidget(Object property, EObject assembly) {

		if(assembly != null && assembly instanceof EthipAssembly)
		{
			setFocusToAssembly((EthipAssembly)assembly);
		}
		
		// Integer properties are module row indices and are handled before the feature map is
		// built.
		if(isVirtualModuleIndex(property))
		{
			setFocusToVirtualModule(property);
			return;
		}
		
		HashMap<Object,Object> labelToWidgetMap = populateLabelToControlMap();
		Object widget = labelToWidgetMap.get(property);
		if (widget == null) {
			return;
		}
		if (widget == _ethipCycleTimeGroup.getCycleTimeText()) {
			DeviceUiUtils.showWithinOverallScrolledForm(_ethipCycleTimeGroup.getCycleTimeText());
			_ethipCycleTimeGroup.setFocusToWidget();
		} else if (widget == _bigEndian) {
			// The endianness feature maps to _bigEndian, but focus goes to whichever radio is
			// currently selected.
			if (_bigEndian.getSelection()) {
				DeviceUiUtils.showWithinOverallScrolledForm(_bigEndian);
				_bigEndian.forceFocus();
			} else {
				DeviceUiUtils.showWithinOverallScrolledForm(_littleEndian);
				_littleEndian.forceFocus();
			}
		} else if (widget instanceof Button) {
			DeviceUiUtils.showWithinOverallScrolledForm((Button) widget);
			((Button) widget).forceFocus();
		} else {
			DeviceUiUtils.showWithinOverallScrolledForm((Control) widget);
			((Control) widget).setFocus();
		}

		labelToWidgetMap.clear();
	}
	
	/**
	 * Any Integer counts as a module index, whatever its value.
	 */
	private boolean isVirtualModuleIndex(Object property) {
		if (property instanceof Integer) {
			return true;
		} 
		return false;
	}

	/**
	 * Selects and reveals the assembly, then refreshes the sections directly, because those
	 * refreshes bring the page up to date for the new selection.
	 */
	private void setFocusToAssembly(EthipAssembly assembly) {
		DeviceUiUtils.showWithinOverallScrolledForm(_assemblyTableViewer.getTable());
		_assemblyTableViewer.setSelection(new StructuredSelection(assembly), true);
		refreshAssemblySection();
		refreshModuleSection();
		updateConfigurationWarning();
		_assemblyTableViewer.getTable().forceFocus();
	}
	
	/**
	 * The index is used without a range check. Re-setting the viewer selection notifies listeners
	 * so the delete controls follow.
	 */
	private void setFocusToVirtualModule(Object index) {
		DeviceUiUtils.showWithinOverallScrolledForm(_moduleTableViewer.getTable());
		Integer indexValue = (Integer) index;
		_moduleTableViewer.getTable().setSelection(indexValue.intValue());
		_moduleTableViewer.setSelection(_moduleTableViewer.getSelection());
		_moduleTableViewer.getTable().forceFocus();
	}
	

	/**
	 * Maps EMF structural features of the model to the widgets that edit them. The map is built on
	 * each call and cleared after use.
	 */
	private HashMap<Object,Object> populateLabelToControlMap() {
		HashMap<Object,Object> labelToWidgetMap = new HashMap<Object,Object>();
		labelToWidgetMap.put(EthipPackage.eINSTANCE.getEthipConfiguration_ProductDefault(), _useDeviceName);
		labelToWidgetMap.put(EthipPackage.eINSTANCE.getEthipConfiguration_ConfigCycleTime(), _ethipCycleTimeGroup.getCycleTimeText());
		labelToWidgetMap.put(EthipPackage.eINSTANCE.getEthipAssembly_InstanceNbr(), _instanceNbrTextbox);
		labelToWidgetMap.put(EthipPackage.eINSTANCE.getEthipAssembly_Endianess(), _bigEndian);
		labelToWidgetMap.put(EthipPackage.eINSTANCE.getStOutputAssembly_UseStatusWord(), _useStatusWordCheckbox);
		labelToWidgetMap.put(EthipPackage.eINSTANCE.getStInputAssembly_RunIdleHeader(), _runIdleHeaderCheckbox);
		return labelToWidgetMap;
	}

	/**
	 * Undoes what createFormContent registered: the PasNotifier listeners, the viewer selection
	 * listeners and the tags stored under ID. It also disposes the assembly table and the toolkit,
	 * then drops the control maps and references.
	 */
	@Override
	public void dispose() {
		super.dispose();
		PasNotifier.getInstance().removeListener(this,  "com.dravera.pas.platform.interaspect.mapping.update");
		PasNotifier.getInstance().removeListener(this,  "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent");
		PasNotifier.getInstance().removeListener(this,  "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");
		_assemblyTableViewer.removeSelectionChangedListener(_assemblySelectionChangeListener);
		_moduleTableViewer.removeSelectionChangedListener(_moduleTableSelectionListener);
		if (!_assemblyTableViewer.getControl().isDisposed()) {
			_assemblyTableViewer.getControl().dispose();
		}
		if (_toolkit != null) {
			_toolkit.dispose();
		}
		_manageEnabledComponents.clear();
		_manageEnabledComponentsReadOnlyDisabled.clear();
		_ethipEditor = null;
		_swtBuilder = null;

		// Removes every EthipTags entry stored under this form's ID, so another open form keeps
		// its tags.
		Tag.untagAll(ID, EthipTags.class);
	}
	
	
	/*
	 * Resolve CTRL+A problem
	 */
	protected void selectAll()
	{	
		// setSelection(0, count - 1) selects all rows. On an empty table the range is 0 to -1 and
		// nothing is selected.
		int count=_moduleTableViewer.getTable().getItemCount();
		_moduleTableViewer.getTable().setSelection(0,count-1);
		_moduleTableViewer.getTable()
		.forceFocus();
		// Delete is enabled only on an editable page with at least one row selected.
		this._deleteModuleButton.setEnabled(isEditable & (_moduleTableViewer.getTable().getSelectionCount() > 0));
		_ethipEditor.getDeleteAction().setEnabled(isEditable & (!_moduleTableViewer.getSelection().isEmpty()));	
     }
	
	/**
	 * Shows the edit image when editable and the lock image otherwise, at a fixed 20 by 20 pixel
	 * size.
	 */
	private void updateRefactorButton(boolean isEditable) {
		Image image = null;
		if(isEditable) {
			image = ContainerEditPlugin.INSTANCE.getBundledImage("gif/edit");
		}
		else
		{
			image = ContainerEditPlugin.INSTANCE.getBundledImage("gif/lock");

		}
		
		_refactorInstanceNbr.setImage(image);
		_refactorInstanceNbr.setSize(20, 20);
		
	}

	/**
	 * Clears the mapping cache on mapping update and link added/removed events.
	 */
	public void handleEvent(IPasEvent event) {

		//Need to get the current project
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getEthipConfiguration());

		// A mapping update counts only when it belongs to this form's project. Link added and
		// removed events below are not filtered by project, only by domain.
		if(event.getType().equals( "com.dravera.pas.platform.interaspect.mapping.update" ) && event.getProject().equals( pasProject ))
		{
			if(getLogger().isTraceEnabled()) {

				getLogger().trace("Clear the cache due to a mapping update event");
			}
			// Clearing the cache makes the next isConnectionMapped call recompute the value from
			// the mapper.
			this._isMappedCache.clear();
			refreshInstanceNumberWidgetsBasedOnMappedState();
		}
		else if(event.getType().equals( "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent" ) ||
				event.getType().equals( "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent" ))
		{
			// Only links in the MAPPING domain affect the cache. Other link domains are ignored.
			LinkEvent linkEvent = (LinkEvent)event;
			Link.Domain domain = linkEvent.getDomain();
			if(domain == Link.Domain.MAPPING)
			{
				if(getLogger().isTraceEnabled()) {
					getLogger().trace("Clear the cache due to a mapping being added/removed");
				}
				this._isMappedCache.clear();
				refreshInstanceNumberWidgetsBasedOnMappedState();
			}
		}
	}

	/**
	 * A mapped assembly shows the refactor button and locks the textbox, so its number can be
	 * changed only through the dialog. An unmapped assembly hides the button and leaves the
	 * textbox editable when the page is. syncExec blocks the caller until the widgets are updated.
	 */
	private void refreshInstanceNumberWidgetsBasedOnMappedState() {
		// Make sure this gets executed in the UI thread...
		getSite().getShell().getDisplay().syncExec(new Runnable()
		{

			public void run()
			{
				if(isConnectionMapped(EthipForm.this._ethipAssemblySelected))
				{
					EthipForm.this._refactorInstanceNbr.setVisible(true);
					EthipForm.this._instanceNbrTextbox.setEnabled(false);

				}
				else
				{
					EthipForm.this._refactorInstanceNbr.setVisible(false);
					EthipForm.this._instanceNbrTextbox.setEnabled(isEditable);
				}
				EthipForm.this._refactorInstanceNbr.setEnabled(isEditable);
			}});
	}

	/**
	 * Returns whether any mapping in the assembly's project refers to it. A null assembly returns
	 * false, and cached answers are reused. The assembly is resolved to a link, and each regular
	 * mapping contributes its two ends while each agree mapping contributes three parts. The first
	 * non-null part that contains that link ends the search. The result is cached either way.
	 */
	private boolean isConnectionMapped(EthipAssembly assembly) {
		if(assembly == null) {
			return false;
		}
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(assembly);
		IMapper mapper = MapperFactory.getMapper(pasProject);
		
		// The cache is checked after the mapper is fetched, so a cache hit still costs that
		// lookup.
		if(_isMappedCache.containsKey(assembly)) {
			return _isMappedCache.get(assembly).booleanValue();
		}
		
		DeviceLinkResult dlr = SubLinkResolverService.getInstance().resolvePartialLink(assembly);
		java.util.List<java.util.List<Link>> mappings = new ArrayList<java.util.List<Link>>();
		for (IMapping mapping : mapper.getMappings().getMappings()) {
			mappings.add(Arrays.asList(mapping.getOne(), mapping.getTwo()));
		}
		for (IAgreeMapping agreeMapping : mapper.getAgreeMappings().getAgreeMappings()) {
			mappings.add(Arrays.asList(agreeMapping.getFSOut(), agreeMapping.getSafe(), agreeMapping.getStandard()));
		}
		boolean isMappingFound = false;
		// The inner break leaves one mapping and the outer break stops the scan, so the search
		// ends at the first match.
		for(java.util.List<Link> links : mappings){

			for(Link link : links){
				if(link != null && link.contains(dlr.getLink())){
					isMappingFound = true;
					break;
				}
				
			}
			if(isMappingFound) {
				break;
			}
		}
		_isMappedCache.put(assembly, new Boolean(isMappingFound));
		return isMappingFound;
	}
	
	
	// ********** INNER CLASSES ********* //

	private class AddStInputAssemblyButtonListener implements SelectionListener {
		public void widgetDefaultSelected(final SelectionEvent e) {
		}

		/**
		 * Adds a new StInputAssembly with instance number 100 if that number is free, otherwise
		 * the next number above all in use. The new assembly is then selected and the sections
		 * refreshed.
		 */
		public void widgetSelected(final SelectionEvent e) {
			// First check all the requirements if form must be updated
			if (isAddStInputAssemblyAllowed()) {
				// Determine instance number for this assembly
				int newInstanceNbr = 0;
				if (isChgInstanceNbrAllowed(getEthipConfiguration(), 100)) {
					newInstanceNbr = 100;
				} else {
					newInstanceNbr = createNewInstanceNbr();
				}
				
				StInputAssembly stInputAssembly = EthipModelInitializer.createStInputAssembly(newInstanceNbr);
				if (canAddAssembly(getEthipConfiguration(), stInputAssembly)) {
					EthipEditUtil.addStInputAssembly(getEthipConfiguration(), stInputAssembly);
				}
				loadAssemblyTable();

				// The assembly is located again by its number after the reload. The assertion
				// fails if canAddAssembly refused it and no other assembly has that number.
				EthipAssembly lastCreated = findAssemblyWith(newInstanceNbr);
				Assert.isNotNull(lastCreated);
				// Selecting the new row fires the selection listener, which makes it
				// _ethipAssemblySelected and loads its modules.
				_assemblyTableViewer.setSelection(new StructuredSelection(lastCreated), true);
				refreshAssemblySection();
				refreshModuleSection();
				updateConfigurationWarning();
			}
		}
}

	/**
	 * Same flow as the input button, but creates a StOutputAssembly and prefers instance number
	 * 101.
	 */
	private class AddStOutputAssemblyButtonListener implements SelectionListener {
		public void widgetDefaultSelected(final SelectionEvent e) {}

		public void widgetSelected(final SelectionEvent e) {
			// First check all the requirements if form must be updated
			if (isAddStOutputAssemblyAllowed()) {
				// Determine instance number for this assembly
				int newInstanceNbr;
				if (isChgInstanceNbrAllowed(getEthipConfiguration(), 101)) {
					newInstanceNbr = 101;
				} else {
					newInstanceNbr = createNewInstanceNbr();
				}

				StOutputAssembly stOutputAssembly = EthipModelInitializer.createStOutputAssembly(newInstanceNbr);
				if (canAddAssembly(getEthipConfiguration(), stOutputAssembly)) {
					EthipEditUtil.addStOutputAssembly(getEthipConfiguration(), stOutputAssembly);
				}
				loadAssemblyTable();

				EthipAssembly lastCreated = findAssemblyWith(newInstanceNbr);
				Assert.isNotNull(lastCreated);
				_assemblyTableViewer.setSelection(new StructuredSelection(lastCreated), true);				
				refreshAssemblySection();
				refreshModuleSection();
				updateConfigurationWarning();
			}
		}
	}

	private class AddModuleButtonListener implements SelectionListener {
		public void widgetDefaultSelected(final SelectionEvent e) {

		}

		/**
		 * After the add, the spinner maximum is recomputed, because the remaining bytes have
		 * dropped.
		 */
		public void widgetSelected(final SelectionEvent e) {
			doFormAddModule();
			resetMaxModuleInstanceMultiplier();
		}
	}

	private class DeleteAssemblyButtonSelectionListener implements SelectionListener {

		public void widgetDefaultSelected(final SelectionEvent e) {
		}

		public void widgetSelected(final SelectionEvent e) {
			deleteAssembly();

		}
	}

	private class DeleteModuleButtonSelectionListener implements SelectionListener {

		public void widgetDefaultSelected(final SelectionEvent e) {
		}

		public void widgetSelected(final SelectionEvent e) {
			deleteModule();
		}
	}
	/**
	 * Writes "big" when _bigEndian is selected and "little" otherwise into the selected assembly.
	 */
	private class EndianessModifyListener implements SelectionListener {


		public void widgetSelected(final SelectionEvent e) {
			String endianess;
			if (_bigEndian.getSelection()) {
				endianess = "big";
			} else {
				endianess = "little";
			}
			EthipEditUtil.setEndianess(_ethipAssemblySelected, endianess);
		}
		public void widgetDefaultSelected(final SelectionEvent e) {

		}
	}

	
	/**
	 * Forwards the checkbox state to setProduct.
	 */
	private class ChangeDeviceName implements SelectionListener {
		public void widgetSelected(final SelectionEvent e) {
			setProduct(_useDeviceName.getSelection());
		}
		public void widgetDefaultSelected(final SelectionEvent e) {
		}
	}

	/**
	 * Checks the typed module count on each key release and manages the MAX_MODULES warning. The
	 * spinner's own maximum does not stop typed text before this check runs.
	 */
	private class NumModulesKeyListener implements KeyListener {

		public void keyPressed(final KeyEvent e) {
		}

		public void keyReleased(final KeyEvent e) {
			if (!_moduleInstanceMultiplier.getText().trim().equals(EMPTY)) {
				if (!_maxBytes)	{
					try {
						// A value above the current maximum shows MAX_MODULES and hides the
						// missing-assembly warning. With a maximum of 3, typing 5 shows it, and
						// typing 2 clears it.
						if (Integer.parseInt(_moduleInstanceMultiplier.getText()) > _maxModuleInstanceMultiplier) {
							_errorManager.addMessage(MAX_MODULES, IMessageProvider.WARNING, Messages.EthipMaxModulesWarning);
							removeConfigWarning();
						} else {
							_errorManager.removeMessage(MAX_MODULES,IMessageProvider.WARNING);
							updateConfigurationWarning();
						}
					} catch (NumberFormatException nfe) {
						removeConfigWarning();
						ExceptionLogger.handledException("Ignore NFE", nfe);
					}
				} else {
					// While a max-bytes warning is active, only the missing-assembly warnings are
					// cleared and the count is not checked.
					removeConfigWarning();
				}
			} else {
				// An empty field clears the module-count warning. The missing-assembly warning is
				// restored unless max bytes is active.
				_errorManager.removeMessage(MAX_MODULES, IMessageProvider.WARNING);
				if (_maxBytes) {
					removeConfigWarning();
				} else {
					updateConfigurationWarning();
				}
			}

		}
	}

	private class ModuleListSelectionListener implements SelectionListener {

		public void widgetDefaultSelected(final SelectionEvent e) {
		}

		/**
		 * A new type choice updates the size readout, enables the array combo for array types,
		 * re-checks the add button and recomputes the spinner maximum.
		 */
		public void widgetSelected(final SelectionEvent e) {
			updateNbrOfBytes();
			List list = getSelectedModuleList();
			if (list != null) {
				// getItem throws when the selection index is -1. A selection event normally comes
				// with a selected item.
				String moduleName = list.getItem(list.getSelectionIndex());
				boolean isArrayModuleSelected = GUIUtilities.isArrayModule(moduleName);
				_arraySizeCombo.setEnabled(isArrayModuleSelected);
				_addModuleButton.setEnabled(isAddModuleAllowed());
				resetMaxModuleInstanceMultiplier();
			}
		}
	}
	
	private class ModuleListKeyListener implements KeyListener {

		public void keyPressed(final KeyEvent e) {
		}

		/**
		 * Enter on the main keyboard (key code 13) or the keypad adds the chosen module type.
		 */
		public void keyReleased(final KeyEvent e) {

			if ((e.keyCode == SWT.KEYPAD_CR) || (e.keyCode == 13)) {
				doFormAddModule();
			}
		}
	}

	/**
	 * Double-click adds the clicked type. Mouse-up records in EthipGUIElements which kind of list
	 * it was and which index was chosen.
	 */
	private class ModuleListMouseListener implements MouseListener {

		List _sourceList;

		@Override
		public void mouseDoubleClick(final MouseEvent e) {
			doFormAddModule();
		}

		@Override
		public void mouseDown(final MouseEvent e) {
		}

		@Override
		public void mouseUp(final MouseEvent e) {
			if (e.getSource() instanceof List) {
				_sourceList = (List) e.getSource();
				if (_sourceList.getSelectionIndex() != -1) {
					// The list kind is taken from its first item. "16IX" contains "I" and marks
					// the input list, while "16OX" does not.
					if (_sourceList.getItem(0).contains("I")) {
						_ethipGUIElements.setInputModuleListSelected(true);
					} else {
						_ethipGUIElements.setInputModuleListSelected(false);
					}
					_ethipGUIElements.setSelectedListElement(_sourceList.getSelectionIndex());
				}
			}
		}

	}

	/**
	 * Moves the page to the newly selected assembly. It swaps in the matching module type list,
	 * selects the first type, sets _ethipAssemblySelected and refreshes parameters, modules, byte
	 * counts and the instance number widgets.
	 */
	private class AssemblyTableSelectionChangeListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			ISelection newSelection = event.getSelection();
			IStructuredSelection structuredSelection = (IStructuredSelection) newSelection;
			EthipAssembly assembly = (EthipAssembly)structuredSelection.getFirstElement();
			// setText fires InstanceNbrTextboxListener, which finds the assembly's own number and
			// shows it in black.
			_instanceNbrTextbox.setText(Integer.toString(assembly.getInstanceNbr()));

			if (assembly instanceof StInputAssembly) {
				_mainModuleList.setItems(_inputModuleList);
			} else if (assembly instanceof StOutputAssembly) {
				_mainModuleList.setItems(_outputModuleList);
			}
			_mainModuleList.select(0);

			
			// The field is set only after the type list is swapped. The refresh calls below read
			// it.
			_ethipAssemblySelected = assembly;
			updateAssemblyParameters();	
			loadModuleTable(); 
			updateBytesRemaining();
			updateBytesConfigured();
			refreshModuleSection();
			if(_useStatusWordCheckbox.getEnabled() == true)
				_statusLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
			else
				_statusLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND));
			// Delete is enabled only on an editable page. It is never disabled here.
			if(isEditable)
			  _deleteAssemblyButton.setEnabled(true);
			
			refreshInstanceNumberWidgetsBasedOnMappedState();
		}
	
	}
	private class ModuleTableSelectionChangeListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			// Read-only pages leave the delete and select-all controls untouched.
			IStructuredSelection selection = (IStructuredSelection) _moduleTableViewer.getSelection();
			if(isEditable) {
				_deleteModuleButton.setEnabled(!selection.isEmpty());
				_ethipEditor.getDeleteAction().setEnabled(!selection.isEmpty());
				_ethipEditor.getSelectAllAction().setEnabled(_moduleTableViewer.getTable().getItemCount()>0);
			}
		}
	}
	

	/**
	 * Validates the instance number on each edit without changing the model. An accepted number or
	 * the assembly's own number is shown in black and clears the message. Any other value is shown
	 * in red, and a numeric value posts the first validation message as an error.
	 */
	private class InstanceNbrTextboxListener implements ModifyListener {

		public void modifyText(final ModifyEvent e) {
			if (_instanceNbrTextbox.getText().compareTo(EMPTY) != 0) {
				IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
				Assert.isNotNull(structuredSelection);
				if (structuredSelection.getFirstElement() != null) {
					Assert.isNotNull(structuredSelection.getFirstElement());
					Assert.isTrue(EthipPackage.eINSTANCE.getEthipAssembly().isInstance(structuredSelection.getFirstElement()));
					EthipAssembly selectedAssembly = (EthipAssembly)structuredSelection.getFirstElement();
					// isValidInstanceNbr runs the configuration check. The branch after it accepts
					// the current number, so it does not show as an error.
					if (isValidInstanceNbr()) {
						_instanceNbrTextbox.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
						_errorManager.removeMessage("instanceNbrExist",IMessageProvider.INFORMATION);
					} else if (isValidNbr() && (selectedAssembly.getInstanceNbr() == Integer.parseInt(_instanceNbrTextbox.getText()))) {
						_instanceNbrTextbox.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
						_instanceNbrTextbox.setBackground(_instanceNbrTextbox.getDisplay().getSystemColor(SWT.COLOR_WHITE));
						_errorManager.removeMessage("instanceNbrExist",IMessageProvider.INFORMATION);
					} else {
						// Red marks text that is not accepted. Text that does not parse gets no
						// error message, because only isValidNbr input reaches the validation
						// call.
						_instanceNbrTextbox.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
						if (isValidNbr()) {
							java.util.List<BaseValidator.ValidationResult> errorMsg = EthipValidationUtils.canUseInstanceNbr(getEthipConfiguration(), Integer.parseInt(_instanceNbrTextbox.getText()));
							// Only the first validation result is shown, so the list must not be
							// empty when the number is rejected.
							_errorManager.addMessage("instanceNbrExist",IMessageProvider.ERROR, errorMsg.get(0).getMessage());
						}
					}
				} else {
					//No assemblies left
					if (_assemblyTableViewer.getTable().getItemCount() == 0) {
						// With no selection and no rows left, the type list is emptied, matching
						// deleteAssembly's cleanup.
						_mainModuleList.setItems(new String[0]);
					}
				}
			}
		}
	}

	private class DeleteAssemblyKeyListener implements KeyListener {
		public void keyPressed(final KeyEvent e) {
		}

		public void keyReleased(final KeyEvent e) {
			// Delete on the assembly table removes the selected assembly, subject to the same
			// editable check as the button.
			if ((e.keyCode == SWT.DEL)) {
				deleteAssembly();
			}
		}

	}

	private class InstanceNbrReturnKeyListener implements KeyListener {

		public void keyPressed(final KeyEvent e) {
			// Enter, from the main keyboard or the keypad, commits the number at key press. Focus
			// loss commits it as well.
			if ((e.keyCode == SWT.KEYPAD_CR) || (e.character == SWT.CR)) {
				changeInstanceNumber();
			}
		}

		public void keyReleased(final KeyEvent e) {
		}
	}

	private class InstanceNbrFocusListener implements FocusListener {

		public void focusGained(final FocusEvent e) {
			// not used
		}

		/**
		 * Leaving the field always commits, so a value typed without Enter is still applied or
		 * reverted.
		 */
		public void focusLost(final FocusEvent e) {
			changeInstanceNumber();
		}
	}

	private class StatusWordCheckboxSelectionListener implements SelectionListener {

		public void widgetDefaultSelected(final SelectionEvent e) {
		}

		/**
		 * Stores the checkbox state in the selected output assembly. The assertions require an
		 * output assembly to be selected. The byte readouts are refreshed because they depend on
		 * the remaining bytes.
		 */
		public void widgetSelected(final SelectionEvent event) {
			if (event.getSource() instanceof Button) {
				Button statusWordCheckbox = (Button) event.getSource();
				boolean isSelected = statusWordCheckbox.getSelection();
				IStructuredSelection structuredSelection = (IStructuredSelection) _assemblyTableViewer.getSelection();
				Assert.isTrue(!structuredSelection.isEmpty());
				Assert.isTrue(EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(structuredSelection.getFirstElement()));
				StOutputAssembly outputAssembly = (StOutputAssembly)structuredSelection.getFirstElement();
				EthipEditUtil.setUseStatusWord(outputAssembly, isSelected);
				// Refreshed right after the model change so both byte fields show the new
				// remaining value.
				updateBytesRemaining();
				updateBytesConfigured();
			}

		}
	}


}
