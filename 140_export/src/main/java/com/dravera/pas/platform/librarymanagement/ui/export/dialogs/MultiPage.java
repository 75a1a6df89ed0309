/*
 * Wizard page where the user chooses whether the exported library element appears in the Multi
 * palette, picks optional 24x24 and 16x16 icons, and assigns a point type to each interface
 * variable. createControl builds the icon area first and the point table second. applyToModel
 * later writes the icon paths, the palette visibility and one attach point per variable back to
 * the shared ExportLibraryElementModel. When the model reports a compatibility problem, the icon
 * area shows only a warning and no checkbox is created, so getShowInMulti stays false and icon
 * validation and icon copying are skipped. Edits to the icon paths and point types call
 * updateButtons so the wizard re-evaluates isPageComplete.
 */
package com.dravera.pas.platform.librarymanagement.ui.export.dialogs;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.platform.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.platform.librarymanagement.ui.export.model.ExportLibraryElementModel;
import com.dravera.pas.platform.librarymanagement.ui.export.model.ExportLibraryElementModel.Variable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class MultiPage extends AbstractExportPage {

	private static final Logger LOGGER = Logger.getLogger(MultiPage.class);

	/**
	 * Set by createIconBrowserArea in the warning layout and read afterwards by
	 * createParamPointsArea to disable the table, so the icon area must be built before the table.
	 */
	boolean multiDisabled;

	private Button showInMulti;
	private Text icon24x24LocationText;
	private Text icon16x16LocationText;
	private IconWidgets widgets24x24;
	private IconWidgets widgets16x16;
	private TableViewer pointTableViewer;
	private PointsContentProvider pointContentProvider;
	private Table pointTable;
	/**
	 * Both warning fields stay null unless a compatibility warning is shown;
	 * updateWarningLabelWidth tests labelWarning for null before touching either of them.
	 */
	private GridData gdLabelWarning;
	private Label labelWarning;

	protected MultiPage(ExportLibraryElementModel model) {
		super(model, "wizardPage");

		setTitle(Messages.MultiPage_SUBTITLE);
		setDescription(Messages.MultiPage_DESC);
	}

	@Override
	public void applyToModel() {
		// Icon paths are copied only while the checkbox exists and is ticked; otherwise the
		// model's icon paths are not touched here.
		if (getShowInMulti()) {
			getModel().setElementIcon24x24Path(getElementIcon24x24Path());
			getModel().setElementIcon16x16Path(getElementIcon16x16Path());
		}

		LibraryElement elem = getModel().getLibraryElement();

		elem.setPaletteVisibility(getShowInMulti() ? PaletteVisibility.ALWAYS : PaletteVisibility.NEVER);

		// Loops over every variable, including extended ones hidden from the table, and runs
		// whether or not the checkbox is ticked, so each variable gets an attach point with
		// whatever point type it currently holds.
		for (Variable var : pointContentProvider.getAllVars()) {
			getModel().createAttachPoint(elem, var, var.pointType);
		}
	}

	@Override
	public boolean isPageComplete() {
		// validateIcons returns true when the checkbox is unticked or absent, so icons can only
		// block completion while Multi is enabled.
		if (!validateIcons()) {
			return false;
		}

		// Every row in the table must have a point type before the page can finish. This check
		// applies only while the Multi checkbox is selected. Rows come from getElements, so extended variables
		// are never checked here.
		for (TableItem item : pointTableViewer.getTable().getItems()) {
			Variable var = (Variable)item.getData();
			if (var.pointType == null && getShowInMulti()) {
				return false;
			}
		}

		return true;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(1, false));

		// Order matters: the icon area sets multiDisabled before the table reads it, and the
		// warning label must exist before its width is measured.
		createIconBrowserArea(container);

		createParamPointsArea(container);

		updateWarningLabelWidth();
	}

	protected void createIconBrowserArea(Composite parent) {
		Composite iconGroup = new Composite(parent, SWT.NULL);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		iconGroup.setLayoutData(gridData);
		iconGroup.setLayout(new GridLayout(2, false));

		String multiMessage;

		// Each of the three named compatibility problems maps to its own warning text; any other
		// value leaves multiMessage null, and the full checkbox and icon pickers are built
		// instead.
		switch (getModel().getMultiCompatibility())
		{
		case HasInputOutputVars:
			multiMessage = Messages.MultiPage_WARNING_HasInputOutputVars;
			break;
		case HasComplexTypes:
			multiMessage = Messages.MultiPage_WARNING_HasComplexTypes;
			break;
		case NoInputOrOutputVars:
			multiMessage = Messages.MultiPage_WARNING_NoInputsOrOutputs;
			break;
		default:
			multiMessage = null;
		}

		if (multiMessage != null) {
			Composite compositeWarningArea = new Composite(iconGroup, SWT.NULL);

			gridData = new GridData(GridData.FILL_HORIZONTAL);
			gridData.horizontalSpan = 2;
			compositeWarningArea.setLayoutData(gridData);
			compositeWarningArea.setLayout(new GridLayout(2, false));

			CLabel iconLabel = new CLabel(compositeWarningArea, SWT.NONE);
			iconLabel.setImage(imageWarning);

			labelWarning = new Label(compositeWarningArea, SWT.WRAP);
			labelWarning.setImage(null);
			gdLabelWarning = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			// Starting hint that limits how wide the wrapping label grows before the shell is
			// packed; updateWarningLabelWidth later replaces it with the measured width.
			gdLabelWarning.widthHint = 470;
			labelWarning.setLayoutData(gdLabelWarning);
			labelWarning.setText(multiMessage);

			multiDisabled = true;
			// Returning here leaves showInMulti, both IconWidgets and both icon text fields null.
			// The null check in getShowInMulti and the early return in validateIcons keep the rest
			// of the page from touching them.
			return;
		}

		showInMulti = new Button(iconGroup, SWT.CHECK);
		showInMulti.setText(Messages.MultiPage_ShowInMulti_Label);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		showInMulti.setLayoutData(gridData);
		// Starts ticked, so the page opens with the pickers and the table enabled, and
		// applyToModel would set palette visibility to ALWAYS.
		showInMulti.setSelection(true);
		showInMulti.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only enables or disables the controls; unticking keeps the point types and icon
				// paths already entered.
				boolean enableMulti = showInMulti.getSelection();

				pointTable.setEnabled(enableMulti);
				widgets16x16.iconPath.setEnabled(enableMulti);
				widgets16x16.pickButton.setEnabled(enableMulti);
				widgets24x24.iconPath.setEnabled(enableMulti);
				widgets24x24.pickButton.setEnabled(enableMulti);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		widgets24x24 = makeIconPicker(Messages.MultiPage_IconLocation24_Label, iconGroup, 24);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		widgets24x24.composite.setLayoutData(gridData);
		icon24x24LocationText = widgets24x24.iconPath;

		widgets16x16 = makeIconPicker(Messages.MultiPage_IconLocation16_Label, iconGroup, 16);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		widgets16x16.composite.setLayoutData(gridData);
		icon16x16LocationText = widgets16x16.iconPath;
	}

	private void updateWarningLabelWidth() {
		if (labelWarning != null) {
			// The first pack lays the label out at its natural width. The hint is then pinned to
			// that width, and the second pack lets the wrapped text set the final height.
			getShell().pack();
			gdLabelWarning.widthHint = labelWarning.getBounds().width;
			getShell().pack();
		}
	}

	private void createParamPointsArea(Composite container) {
		TabFolder tabFolder =  new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		// The single tab is labelled with the model program's display name.
		tabItem.setText(getModel().getProgram().getDisplayName());

		Composite paramPointsTableComposite = new Composite(tabFolder, SWT.NONE);
		tabItem.setControl(paramPointsTableComposite);

		TableColumnLayout paramPointsTableLayout = new TableColumnLayout();
		paramPointsTableComposite.setLayout(paramPointsTableLayout);

		pointTableViewer = new TableViewer(paramPointsTableComposite, SWT.FULL_SELECTION | SWT.BORDER);
		// The provider's constructor copies the model's variable list right away, so the model
		// must already hold its variables when the page is created.
		pointContentProvider = new PointsContentProvider();
		pointTableViewer.setContentProvider(pointContentProvider);
		pointTable = pointTableViewer.getTable();
		pointTable.setHeaderVisible(true);
		pointTable.setLinesVisible(true);

		TableViewerColumn tableViewerColumn = new TableViewerColumn(pointTableViewer, SWT.NONE);
		tableViewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public String getText(Object element) {
				return element == null ? "" : ((Variable)element).path; //$NON-NLS-1$
			}
		});
		TableColumn interfacePointColumn = tableViewerColumn.getColumn();
		// Both columns share the width equally, each keeps at least 20 pixels, and each can be
		// resized.
		paramPointsTableLayout.setColumnData(interfacePointColumn, new ColumnWeightData(1, 20, true));
		interfacePointColumn.setText(Messages.MultiPage_InterfacePoint_Col);

		TableViewerColumn pointTypeViewerColumn = new TableViewerColumn(pointTableViewer, SWT.NONE);
		pointTypeViewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public String getText(Object element) {
				PointType pointType = ((Variable)element).pointType;
				return getPointTypeText(pointType);
			}
		});
		pointTypeViewerColumn.setEditingSupport(new EditingSupport(pointTableViewer)
		{
			@Override
			protected boolean canEdit(Object element) {
				// A row is editable only while Multi is enabled, its type is not an output type,
				// its variable's parent is not an AOrdinaryVariables node, and its declared type
				// is not a structure or array. For example, an array variable with no type yet can
				// never be edited here.
				if (!getShowInMulti()) {
					return false;
				}

				PVariable var = ((Variable)element).var;

				PointType pointType = ((Variable)element).pointType;
				if (pointType != null) {
					switch (pointType)
					{
					case OUT_POINT:
					case OUT_HARDWARE_POINT:
						return false;
					default:
						break;
					}
				}

				if (var.parent() instanceof AOrdinaryVariables) {
					return false;
				}

				IType varType = var.getType();

				if (varType instanceof  AStructureType || varType instanceof AArrayType) {
					return false;
				}

				return true;
			}

			@Override
			protected CellEditor getCellEditor(Object element) {
				// Only the two input kinds are offered. Combo index 0 shows the IN_PARAMETER_POINT
				// text and index 1 shows the IN_CONNECTION_POINT text.
				String[] items = new String[] {
					getPointTypeText(PointType.IN_PARAMETER_POINT),
					getPointTypeText(PointType.IN_CONNECTION_POINT)
				};
				ComboBoxCellEditor editor = new ComboBoxCellEditor(pointTable,
						items, SWT.READ_ONLY);
				editor.setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
				return editor;
			}

			@Override
			protected Object getValue(Object element) {
				// The editor value is the enum ordinal of the current type, or -1 when the row has
				// none.
				return getPointTypeIndex(((Variable)element).pointType);
			}

			@Override
			protected void setValue(Object element, Object value) {
				Integer valueAsInt = (Integer)value;
				// The combo index is matched against enum ordinals: index 1 selects whichever
				// PointType has ordinal 1. An index that matches no constant gives null, and the
				// row is left unchanged.
				PointType pointType = getPointTypeFromIndex(valueAsInt);
				if (pointType != null) {
					((Variable)element).pointType = pointType;
					pointTableViewer.update(element, null);
					// Recomputes the Finish and Next buttons, because a row that newly has a type
					// may make isPageComplete return true.
					getWizard().getContainer().updateButtons();
				}
			}
		});
		TableColumn pointTypeColumn = pointTypeViewerColumn.getColumn();
		paramPointsTableLayout.setColumnData(pointTypeColumn, new ColumnWeightData(1, 20, true));
		pointTypeColumn.setText(Messages.MultiPage_PointType_Col);

		if (multiDisabled) {
			// In the warning layout the table still lists the variables but cannot be edited, and
			// canEdit also refuses because getShowInMulti is false.
			pointTable.setEnabled(false);
		}

		// The input only decides whether rows appear: getElements returns rows only for a
		// ProgramImpl and otherwise draws from the provider's own list.
		pointTableViewer.setInput(getModel().getProgram());
	}

	/**
	 * Builds one four-column row: label, path text, browse button and a preview canvas sized
	 * dimensions by dimensions. The text's modify listener drives validation, image loading and
	 * the preview repaint.
	 */
	private IconWidgets makeIconPicker(String labelText, Composite parent, final int dimensions) {
		final IconWidgets widgets = new IconWidgets();

		widgets.composite = new Composite(parent, SWT.NULL);
		widgets.composite.setLayout(new GridLayout(4, false));
		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		widgets.composite.setLayoutData(gridData);

		Label label = new Label(widgets.composite, SWT.NULL);
		label.setText(labelText);
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		label.setLayoutData(gridData);

		widgets.iconPath = new Text(widgets.composite, SWT.BORDER);
		gridData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
		gridData.horizontalIndent = 12;
		gridData.widthHint = 230;
		widgets.iconPath.setLayoutData(gridData);
		widgets.iconPath.addModifyListener(new ModifyListener()
		{
			@Override
			public void modifyText(ModifyEvent e)
			{
				String iconPath = widgets.iconPath.getText();
				// An empty path is treated as "no icon" and only hides the warning decorator;
				// validateIcons also lets an empty path pass.
				if (iconPath == null || iconPath.length() == 0)
				{
					widgets.iconPathDecorator.hide();
				}
				else if (validateIcon(iconPath, dimensions, dimensions))
				{
					if (widgets.image != null)
						widgets.image.dispose();
					widgets.image = loadImage(iconPath);
					widgets.iconPathDecorator.hide();
				}
				else
				{
					// An invalid or wrongly sized file clears the preview image and shows the
					// decorator.
					if (widgets.image != null)
						widgets.image.dispose();
					widgets.image = null;
					widgets.iconPathDecorator.show();
				}

				// The scaled preview is cached per image, so it is dropped on every edit and
				// rebuilt from the current image on the next paint.
				if (widgets.scaledImage != null)
				{
					widgets.scaledImage.dispose();
					widgets.scaledImage = null;
				}

				widgets.imageCanvas.redraw();

				getWizard().getContainer().updateButtons();
			}
		});
		widgets.iconPath.setLayoutData(gridData);

		widgets.iconPathDecorator = makeDecorator(widgets.iconPath, Messages.MultiPage_IconLocation_Label_Warn, true);

		widgets.pickButton = new Button(widgets.composite, SWT.NONE);
		widgets.pickButton.addSelectionListener(new IconButtonListener(widgets.iconPath));
		widgets.pickButton.setText(com.dravera.pas.platform.librarymanagement.ui.export.internal.resources.Messages.ExportWizard_Ellipsis);

		widgets.imageCanvas = new Canvas(widgets.composite, SWT.NULL);
		gridData = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		gridData.widthHint = dimensions;
		gridData.heightHint = dimensions;
		widgets.imageCanvas.setLayoutData(gridData);
		// The canvas owns both images; when it is disposed they are released with it.
		widgets.imageCanvas.addDisposeListener(new DisposeListener()
		{
			@Override
			public void widgetDisposed(DisposeEvent e)
			{
				if (widgets.image != null)
					widgets.image.dispose();
				if (widgets.scaledImage != null)
					widgets.scaledImage.dispose();
			}
		});
		widgets.imageCanvas.addPaintListener(new PaintListener()
		{
			@Override
			public void paintControl(PaintEvent e)
			{
				Image image = widgets.image;
				Canvas imageCanvas = widgets.imageCanvas;
				Rectangle dstRect = imageCanvas.getClientArea();
				if (image != null)
				{
					if (widgets.scaledImage == null)
					{
						// Scaled once to the canvas client area (for example 24x24 in the 24 pixel
						// picker) and reused by later paints until the next text edit clears it.
						widgets.scaledImage = new Image(Display.getCurrent(), image.getImageData().scaledTo(dstRect.width, dstRect.height));
					}

					e.gc.drawImage(widgets.scaledImage, 0, 0);
				}
				else
				{
					// Without an image the canvas is filled with white; the colour is created and
					// disposed within each paint.
					Color backgroundColour = new Color(Display.getCurrent(), 255, 255, 255);
					e.gc.setBackground(backgroundColour);
					e.gc.fillRectangle(dstRect);
					backgroundColour.dispose();
				}
			}
		});

		return widgets;
	}

	protected boolean getShowInMulti() {
		// False when the checkbox was never created, so the warning layout behaves like an
		// unticked box.
		return showInMulti != null && showInMulti.getSelection();
	}

	public IPath getElementIcon24x24Path() {
		// Reads the text field, which is null in the warning layout; applyToModel calls this only
		// when getShowInMulti is true.
		return getTextAsPath(icon24x24LocationText);
	}

	public IPath getElementIcon16x16Path() {
		return getTextAsPath(icon16x16LocationText);
	}

	/**
	 * Filters all variables, including extended ones, by exact point type. Passing null returns
	 * the variables that still have no type.
	 */
	public List<Variable> getVariables(PointType pointType) {
		ArrayList<Variable> results = new ArrayList<Variable>();
		for (Variable var : pointContentProvider.getAllVars()) {
			if (var.pointType == pointType) {
				results.add(var);
			}
		}

		return results;
	}

	private int getPointTypeIndex(PointType type) {
		// -1 stands for "no type" and matches no ordinal, so getPointTypeFromIndex turns it back
		// into null.
		return type != null ? type.ordinal() : -1;
	}

	private PointType getPointTypeFromIndex(int index) {
		for (PointType pointType : PointType.values()) {
			if (index == getPointTypeIndex(pointType)) {
				return pointType;
			}
		}

		return null;
	}

	/**
	 * Every PointType constant has its own label; a null type shows as an empty cell.
	 */
	private String getPointTypeText(PointType type) {
		if (type != null) {
			switch (type) {
			case IN_PARAMETER_POINT:
				return Messages.MultiPage_PointType_InParameterPoint;
			case IN_CONNECTION_POINT:
				return Messages.MultiPage_PointType_InConnectionPoint;
			case IN_HARDWARE_POINT:
				return Messages.MultiPage_PointType_InHardwarePoint;
			case OUT_POINT:
				return Messages.MultiPage_PointType_OutConnectionPoint;
			case OUT_HARDWARE_POINT:
				return Messages.MultiPage_PointType_OutHardwarePoint;
			}
		}

		return ""; //$NON-NLS-1$
	}

	private boolean validateIcons() {
		if (!getShowInMulti()) {
			return true;
		}

		String icon24x24 = icon24x24LocationText.getText();
		// Each icon is optional. Only a non-empty path is loaded and its size checked, so a 24
		// pixel path pointing at a 32x32 file blocks completion, while an empty one does not.
		if (icon24x24 != null && !icon24x24.isEmpty() &&
				!validateIcon(icon24x24, 24, 24))
			return false;

		String icon16x16 = icon16x16LocationText.getText();
		if (icon16x16 != null && !icon16x16.isEmpty() &&
				!validateIcon(icon16x16, 16, 16))
			return false;

		return true;
	}

	/**
	 * Returns the first frame of the file, or null when the file is missing, SWT cannot decode it,
	 * or it yields no frames. The stream is closed in the finally block on every path.
	 */
	private ImageData loadImageData(String path) {
		ImageLoader imageLoader = new ImageLoader();
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(path);
			ImageData[] images = imageLoader.load(fis);
			if (images == null || images.length == 0) {
				LOGGER.warn("User supplied invalid icon to export dialog " + path); //$NON-NLS-1$
				return null;
			}

			return images[0];
		} catch (FileNotFoundException e) {
			LOGGER.error("User supplied icon image path is invalid", e); //$NON-NLS-1$
			return null;
		} catch (SWTException e) {
			LOGGER.warn("User supplied invalid icon to export dialog " + path, e); //$NON-NLS-1$
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e3) {
					e3.printStackTrace();
				}
			}
		}
	}

	private Image loadImage(String path)
	{
		ImageData imageData = loadImageData(path);
		if (imageData == null)
		{
			return null;
		}

		return new Image(Display.getCurrent(), imageData);
	}

	private boolean validateIcon(String path, int width, int height) {
		ImageData imageData = loadImageData(path);
		if (imageData == null)
		{
			LOGGER.warn("User supplied invalid icon to export dialog " + path); //$NON-NLS-1$
			return false;
		}

		// Sizes must match exactly; no scaling is accepted at validation time.
		if (imageData.height != height || imageData.width != width) {
			LOGGER.warn("User supplied icon image has the wrong dimensions"); //$NON-NLS-1$
			return false;
		}

		return true;
	}

	/**
	 * Widgets and images for one icon row. image holds the full-size loaded icon and scaledImage
	 * the cached preview. The modify and dispose listeners in makeIconPicker are the only places
	 * that dispose them.
	 */
	private static class IconWidgets
	{
		public Composite composite;
		public ControlDecoration iconPathDecorator;
		public Text iconPath;
		public Button pickButton;
		public Canvas imageCanvas;
		public Image image;
		public Image scaledImage;
	}

	private static class IconButtonListener implements SelectionListener {
		private Text text;

		public IconButtonListener(Text text)
		{
			this.text = text;
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// SWT.MULTI allows several selections, but open returns only the first chosen path,
			// and that path is copied into the text field, which then triggers validation.
			FileDialog dlg = new FileDialog(Display.getCurrent().getActiveShell(), SWT.MULTI);
			dlg.setText(Messages.MultiPage_ImportButton_Label);
			dlg.setFilterPath("C:/"); //$NON-NLS-1$
			String filterExt[] = {"*.png", "*.gif"}; //$NON-NLS-1$ //$NON-NLS-2$
			dlg.setFilterExtensions(filterExt);
			String selected = dlg.open();
			if (selected != null) {
				text.setText(selected);
			}
		}

	}

	/**
	 * Holds the page's own list of the model's variables, filled once at construction. The table,
	 * applyToModel and getVariables all read this same list, and point-type edits change the
	 * Variable objects in it.
	 */
	private class PointsContentProvider implements IStructuredContentProvider {
		private List<Variable> allVars = new ArrayList<Variable>();

		public PointsContentProvider() {
			this.allVars.addAll(getModel().getVars());
		}

		public List<Variable> getAllVars() {
			return this.allVars;
		}

		@Override
		public Object[] getElements(Object inputElement) {
			// Any input other than a ProgramImpl yields an empty table.
			if (!(inputElement instanceof ProgramImpl))
				return new Object[]{};

			List<Variable> results = new ArrayList<Variable>();

			for (Variable var : allVars) {
				// Extended variables are kept in allVars but never shown as rows, so the user
				// cannot edit them and isPageComplete does not check them.
				if (!var.extendedVar) {
					results.add(var);
				}
			}

			return results.toArray(new Variable[results.size()]);
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
		}
	}
}
