/*
 * Builds a wizard page where the user exports a library element: it chooses whether the element
 * appears in the palette, picks optional large and small icon files, and sets a point type for
 * each variable. createControl builds the icon area first, then the variable table; the icon area
 * sets multiDisabled when the model reports an incompatibility, and the table code reads that
 * flag. Icon text edits are validated and redrawn at once, and failures are kept in a set that
 * drives the page message and the wizard buttons. When the wizard finishes, applyToModel copies
 * the choices into the model and the library element.
 */
package com.dravera.pas.librarymanagement.ui.export.dialogs;

import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.librarymanagement.ui.Activator;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel.IconSize;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel.Variable;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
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
     * Passed to setDescription in the constructor; nothing else in the page changes it.
     */
    private static String MultiPage_DESC = "";

    /**
     * Set only by createIconBrowserArea when the element cannot be shown in multi mode;
     * createParamPointsArea reads it to disable the table, so the icon area must be built first.
     */
    boolean multiDisabled;

    // Widgets
    private Button showInMulti;
    private Text icon24x24LocationText;
    private Text icon16x16LocationText;
    /**
     * Each holder keeps the widgets for one icon size and the images it has loaded; both stay null
     * when multi mode is disabled.
     */
    private IconWidgets widgets24x24;
    private IconWidgets widgets16x16;
    private TableViewer pointTableViewer;
    private PointsContentProvider pointContentProvider;
    private Table pointTable;
    private GridData gdLabelWarning;
    private Label labelWarning;
    /**
     * Holds the icon errors that are currently active. Shown code only adds the two icon-invalid
     * values, so a non-empty set always yields a message from getStatusMessage.
     */
    private Set<StatusMessage> _errorManager;

    protected MultiPage(ExportLibraryElementModel model) {
        super(model, "Image & Multi Page");
        this.setTitle(Messages.MultiPage_SUBTITLE);
        this.setDescription(MultiPage_DESC);
        _errorManager = new HashSet<StatusMessage>();
    }

    /**
     * Icon paths are written only while the checkbox is selected, so a disabled or unticked page
     * leaves the model's icon paths as they were. Palette visibility is always set, to ALWAYS or
     * NEVER. Attach points are created for every variable the provider holds, extended ones
     * included, not only the rows the table shows.
     */
    @Override
    protected void applyToModel() {
        if (this.getShowInMulti()) {
            this.getModel().setElementIcon24x24Path(this.getElementIcon24x24Path());
            this.getModel().setElementIcon16x16Path(this.getElementIcon16x16Path());
        }
        LibraryElement elem = getModel().getLibraryElement();
        // Update palette visibility
        elem.setPaletteVisibility(this.getShowInMulti() ? PaletteVisibility.ALWAYS : PaletteVisibility.NEVER);
        for (Variable var : pointContentProvider.getAllVars()) {
            this.getModel().createAttachPoint(elem, var, var.pointType);
        }
    }

    /**
     * The page is complete only when the filled-in icon paths pass validation and every visible
     * row has a point type. A single row still showing a blank type keeps the wizard from
     * advancing.
     */
    @Override
    public boolean isPageComplete() {
        if (!validateIcons()) {
            return false;
        }
        // Only non-extended variables become table items, so extended variables are not part of
        // this check.
        for (TableItem item : pointTableViewer.getTable().getItems()) {
            Variable var = (Variable) item.getData();
            if (var.pointType == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * The icon area must be built before the points area because it sets multiDisabled. The
     * warning width is fixed last, after the table also affects the shell size.
     */
    @Override
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        setControl(container);
        container.setLayout(new GridLayout(1, false));

        this.createIconBrowserArea(container);
        this.createParamPointsArea(container);
        updateWarningLabelWidth();
    }

    protected void createIconBrowserArea(Composite parent) {
        Composite iconGroup = new Composite(parent, SWT.NONE);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        iconGroup.setLayoutData(gridData);
        iconGroup.setLayout(new GridLayout(2, false));

        // Show a warning instead of the multi options if the element is multi incompatible
        final String multiMessage;
        // Only the two incompatibility cases shown here replace the icon controls with a warning;
        // any other value shows the normal widgets.
        final ExportLibraryElementModel.MultiCompatibility multiCompatibility = getModel().getMultiCompatibility();

        switch (multiCompatibility) {
        case HasMultiDimensionalArrays:
            multiMessage = Messages.MultiPage_WARNING_HasMultiDimensionalArrays;
            break;
        case HasInputOutputVars:
            multiMessage = Messages.MultiPage_WARNING_HasInputOutputVars;
            break;
        default:
            multiMessage = null;
            break;
        }

        // On this path showInMulti and both icon holders are never created. getShowInMulti then
        // returns false, and the icon validation and applyToModel treat the page as not shown in
        // multi mode.
        if (multiMessage != null) {
            Composite compositeWarningArea = new Composite(iconGroup, SWT.NONE);
            gridData = new GridData(GridData.FILL_HORIZONTAL);
            gridData.horizontalSpan = 2;
            compositeWarningArea.setLayoutData(gridData);
            compositeWarningArea.setLayout(new GridLayout(2, false));

            // Warning exclamation image
            final CLabel iconLabel = new CLabel(compositeWarningArea, SWT.NONE);
            iconLabel.setImage(Activator.getImage("/icons/warning.gif", "/icons/warning.gif"));

            // Warning label
            this.labelWarning = new Label(compositeWarningArea, SWT.WRAP);
            this.labelWarning.setImage(null);
            gdLabelWarning = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            // This is the starting wrap width. updateWarningLabelWidth replaces it with the
            // label's laid-out width once the shell has been packed.
            gdLabelWarning.widthHint = 470;
            this.labelWarning.setLayoutData(gdLabelWarning);
            this.labelWarning.setText(multiMessage);
            multiDisabled = true;
            return;
        }

        // Else show UI widgets to allow the user to choose icon picture location
        showInMulti = new Button(iconGroup, SWT.CHECK);
        showInMulti.setText(Messages.MultiPage_ShowInMulti_Label);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        showInMulti.setLayoutData(gridData);
        // Ticked by default, so a compatible element starts out shown in the palette and its icon
        // paths are checked.
        showInMulti.setSelection(true);
        showInMulti.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Turning the option off clears both icon errors, so stale messages do not block
                // the page. Turning it back on checks the current paths again, so an invalid file
                // left in a field shows its error again.
                boolean enableMulti = showInMulti.getSelection();
                pointTable.setEnabled(enableMulti);
                widgets16x16.iconPath.setEnabled(enableMulti);
                widgets16x16.pickButton.setEnabled(enableMulti);
                widgets24x24.iconPath.setEnabled(enableMulti);
                widgets24x24.pickButton.setEnabled(enableMulti);
                if (enableMulti) {
                    validateIconPathAndRedraw(widgets24x24, IconSize.LARGE.getSize());
                    validateIconPathAndRedraw(widgets16x16, IconSize.SMALL.getSize());
                } else {
                    updateStatusMessage(false, IconSize.LARGE.getSize());
                    updateStatusMessage(false, IconSize.SMALL.getSize());
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }

        });

        // 24 x 24
        widgets24x24 = makeIconPicker(Messages.MultiPage_IconLocation24_Label, iconGroup, IconSize.LARGE.getSize());
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        widgets24x24.composite.setLayoutData(gridData);
        this.icon24x24LocationText = widgets24x24.iconPath;

        // 16 x 16
        widgets16x16 = makeIconPicker(Messages.MultiPage_IconLocation16_Label, iconGroup, IconSize.SMALL.getSize());
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        widgets16x16.composite.setLayoutData(gridData);
        this.icon16x16LocationText = widgets16x16.iconPath;
    }

    /**
     * The first pack lays out the shell with the fixed hint. The label's actual width then becomes
     * the hint, and the second pack lets the wrapped text take its height at that width. It does
     * nothing when no warning was created.
     */
    private void updateWarningLabelWidth() {
        if (labelWarning != null) {
            getShell().pack();
            gdLabelWarning.widthHint = labelWarning.getBounds().width;
            getShell().pack();
        }
    }

    private void createParamPointsArea(Composite container) {
        TabFolder tabFolder = new TabFolder(container, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
        // There is one tab, named after the model's program, and it holds the variable table.
        tabItem.setText(getModel().getProgram().getDisplayName());

        Composite paramPointsTableComposite = new Composite(tabFolder, SWT.NONE);
        tabItem.setControl(paramPointsTableComposite);
        TableColumnLayout tcl_paramPointsTableComposite = new TableColumnLayout();
        paramPointsTableComposite.setLayout(tcl_paramPointsTableComposite);
        pointTableViewer = new TableViewer(paramPointsTableComposite, SWT.BORDER | SWT.FULL_SELECTION);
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
                // Shows the variable's path; a null row gives an empty cell rather than an
                // exception.
                return (element == null) ? "" : ((Variable) element).path;
            }
        });
        TableColumn interfacePointColumn = tableViewerColumn.getColumn();
        tcl_paramPointsTableComposite.setColumnData(interfacePointColumn, new ColumnWeightData(1, 20, true));
        interfacePointColumn.setText(Messages.MultiPage_InterfacePoint_Col);

        TableViewerColumn tableViewerColumn_1 = new TableViewerColumn(pointTableViewer, SWT.NONE);
        tableViewerColumn_1.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public Image getImage(Object element) {
                return null;
            }

            @Override
            public String getText(Object element) {
                PointType pointType = ((Variable) element).pointType;
                return getPointTypeText(pointType);
            }
        });
        tableViewerColumn_1.setEditingSupport(new EditingSupport(pointTableViewer) {

            private ComboBoxCellEditor editor;

            @Override
            protected boolean canEdit(Object element) {
                // Editing is refused in three cases: when multi mode is off, when the row is one
                // of the two output types, and when the variable's parent node is an
                // ordinary-variables section. So an input variable of another section can be
                // edited, but an ordinary variable with no type stays blank.
                if (!MultiPage.this.getShowInMulti()) {
                    return false;
                }
                PVariable var = ((Variable) element).var;
                PointType pointType = ((Variable) element).pointType;
                if (pointType == PointType.OUT_POINT || pointType == PointType.OUT_HARDWARE_POINT) {
                    return false;
                }
                // Ordinary variables are not editable, whatever their point type, even none
                return !(var.parent() instanceof AOrdinaryVariables);
            }

            @Override
            protected CellEditor getCellEditor(Object element) {
                // The drop-down offers only the two input choices, parameter point and connection
                // point; hardware and output types can be shown but not chosen.
                String[] items = {
                            getPointTypeText(PointType.IN_PARAMETER_POINT),
                            getPointTypeText(PointType.IN_CONNECTION_POINT) };

                // The editor is created once and reused for every row, because the item list never
                // changes.
                if (editor == null) {
                    editor = new ComboBoxCellEditor(pointTable, items, SWT.READ_ONLY);
                    editor.setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
                }

                return editor;
            }

            @Override
            protected Object getValue(Object element) {
                // Gives the enum ordinal of the current type, or -1 when the type is null.
                return getPointTypeIndex(((Variable) element).pointType);
            }

            @Override
            protected void setValue(Object element, Object value) {
                // The combo index is turned into a point type through getPointTypeFromIndex. An
                // index with no matching ordinal, such as -1, gives null and leaves the variable
                // unchanged.
                Integer valueAsInt = (Integer) value;
                PointType pointType = getPointTypeFromIndex(valueAsInt);
                if (pointType != null) {
                    ((Variable) element).pointType = pointType;

                    // The row is refreshed so the new label shows, and the buttons are updated
                    // because isPageComplete depends on every row having a type.
                    pointTableViewer.update(element, null);
                    getWizard().getContainer().updateButtons();
                }
            }
        });
        TableColumn pointTypeColumn = tableViewerColumn_1.getColumn();
        tcl_paramPointsTableComposite.setColumnData(pointTypeColumn, new ColumnWeightData(1, 20, true));
        pointTypeColumn.setText(Messages.MultiPage_PointType_Col);

        // This keeps an incompatible element's table read-only; the checkbox listener that would
        // toggle it does not exist in that case.
        if (multiDisabled) {
            pointTable.setEnabled(false);
        }

        // The program is used only as the trigger for getElements; the rows come from the
        // provider's copied variable list.
        pointTableViewer.setInput(this.getModel().getProgram());
        PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(pointTable);
    }

    /**
     * Builds a row of four cells: label, path field, browse button and preview canvas. The canvas
     * is sized to the icon's dimensions, so the preview matches the size the file must have.
     */
    private IconWidgets makeIconPicker(String labelText, Composite parent, final int dimensions) {
        final IconWidgets widgets = new IconWidgets();

        widgets.composite = new Composite(parent, SWT.NONE);
        widgets.composite.setLayout(new GridLayout(4, false));
        GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
        widgets.composite.setLayoutData(gridData);

        Label label = new Label(widgets.composite, SWT.NONE);
        label.setText(labelText);
        gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        label.setLayoutData(gridData);

        widgets.iconPath = new Text(widgets.composite, SWT.BORDER);
        gridData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
        gridData.horizontalIndent = 12;
        gridData.widthHint = 230;
        widgets.iconPath.setLayoutData(gridData);
        // Every edit, including a path set by the browse button, validates and repaints the
        // preview at once.
        widgets.iconPath.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                validateIconPathAndRedraw(widgets, dimensions);
            }

        });

        // The same GridData, with its indent and width hint, is applied again to the path field.
        widgets.iconPath.setLayoutData(gridData);

        widgets.pickButton = new Button(widgets.composite, SWT.NONE);
        widgets.pickButton.addSelectionListener(new IconButtonListener(widgets.iconPath));
        widgets.pickButton.setText(Messages.ExportWizard_Ellipsis);

        widgets.imageCanvas = new Canvas(widgets.composite, SWT.NONE);
        gridData = new GridData(SWT.CENTER, SWT.CENTER, false, false);
        gridData.widthHint = dimensions;
        gridData.heightHint = dimensions;
        widgets.imageCanvas.setLayoutData(gridData);
        // The canvas owns both images. Disposing it frees them so no native image handles stay
        // behind when the page closes.
        widgets.imageCanvas.addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                if (widgets.image != null) {
                    widgets.image.dispose();
                }
                if (widgets.scaledImage != null) {
                    widgets.scaledImage.dispose();
                }
            }

        });
        widgets.imageCanvas.addPaintListener(new PaintListener() {

            @Override
            public void paintControl(PaintEvent e) {
                Image image = widgets.image;
                Canvas imageCanvas = widgets.imageCanvas;

                // Calculate dimensions of image
                Rectangle dstRect = imageCanvas.getClientArea();

                if (image != null) {
                    // The scaled copy is made on the first paint after a change and cached.
                    // validateIconPathAndRedraw disposes it, so the next paint scales the new
                    // image again.
                    if (widgets.scaledImage == null) {
                        // Create a resized version of the image with the correct dimensions
                        widgets.scaledImage = new Image(Display.getCurrent(), image.getImageData().scaledTo(
                            dstRect.width, dstRect.height));
                    }
                    e.gc.drawImage(widgets.scaledImage, 0, 0);
                } else {
                    // Set background to white
                    Color backgroundColour = new Color(Display.getCurrent(), 255, 255, 255);
                    e.gc.setBackground(backgroundColour);
                    e.gc.fillRectangle(dstRect);
                    backgroundColour.dispose();
                }
            }

        });

        return widgets;
    }

    /**
     * For a non-empty path, the old image is disposed, and then the file is loaded again only if
     * it has exactly the expected size; otherwise the image becomes null and the error flag for
     * that size is set. An empty path clears the flag and keeps the old image. For example, a
     * 32x32 file in the large slot sets LARGE_ICON_FILE_INVALID and the canvas paints white.
     */
    private void validateIconPathAndRedraw(IconWidgets widgets, int dimensions) {
        String iconPath = widgets.iconPath.getText();

        if (iconPath != null && iconPath.length() != 0) {
            // Update the status message depending on whether the icon image is valid
            if (widgets.image != null) {
                widgets.image.dispose();
            }
            if (validateIcon(iconPath, dimensions, dimensions)) {
                widgets.image = loadImage(iconPath);
                updateStatusMessage(false, dimensions);
            } else {
                widgets.image = null;
                updateStatusMessage(true, dimensions);
            }
        } else {
            updateStatusMessage(false, dimensions);
        }

        // Clear away previous scaled copy of image (will have been created if the image has been drawn already)
        if (widgets.scaledImage != null) {
            widgets.scaledImage.dispose();
            widgets.scaledImage = null;
        }

        widgets.imageCanvas.redraw();
    }

    /**
     * Safe to call before or without the icon widgets; a missing checkbox counts as not shown in
     * multi mode.
     */
    protected boolean getShowInMulti() {
        return this.showInMulti != null && showInMulti.getSelection();
    }

    //
    // Utility methods
    //

    private IPath getElementIcon24x24Path() {
        return getTextAsPath(icon24x24LocationText);
    }

    private IPath getElementIcon16x16Path() {
        return getTextAsPath(icon16x16LocationText);
    }

    /**
     * An empty field gives null rather than an empty path, so an icon the user leaves blank
     * reaches the model as null.
     */
    private IPath getTextAsPath(Text text) {
        String pathAsString = text.getText();
        if (pathAsString == null || pathAsString.length() == 0) {
            return null;
        } else {
            return new Path(pathAsString);
        }
    }

    private int getPointTypeIndex(PointType type) {
        return type != null ? type.ordinal() : -1;
    }

    /**
     * Searches all enum values for the one whose ordinal equals the index. A value of -1, or any
     * value past the last ordinal, returns null.
     */
    private PointType getPointTypeFromIndex(int index) {
        for (PointType pointType : PointType.values()) {
            if (index == getPointTypeIndex(pointType)) {
                return pointType;
            }
        }
        return null;
    }

    /**
     * A null type, or one not listed here, gives an empty string, which is how a variable with no
     * type shows in the table.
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

        return "";
    }


    /**
     * Empty fields count as valid because both icons are optional; only a filled-in path must
     * point to a file of the exact size. The text fields are read only after getShowInMulti is
     * true, which means the icon widgets were created.
     */
    private boolean validateIcons() {
        // If icons shouldn't be shown in multi mode, no validation is necessary
        if (!this.getShowInMulti()) {
            return true;
        }

        String icon24x24 = this.icon24x24LocationText.getText();
        if (icon24x24 != null && !icon24x24.isEmpty()
            && !validateIcon(icon24x24, IconSize.LARGE.getSize(), IconSize.LARGE.getSize())) {
            return false;
        }

        String icon16x16 = this.icon16x16LocationText.getText();
        if (icon16x16 != null && !icon16x16.isEmpty()
            && !validateIcon(icon16x16, IconSize.SMALL.getSize(), IconSize.SMALL.getSize())) {
            return false;
        }

        return true;
    }

    /**
     * Returns the first image frame in the file, or null when the file is missing, cannot be
     * decoded, or holds no frames. The stream is closed in the finally block on every path.
     */
    private ImageData loadImageData(String path) {
        ImageLoader imageLoader = new ImageLoader();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            ImageData[] images = imageLoader.load(fis);
            if (images == null || images.length == 0) {
                LOGGER.warn("User supplied invalid icon to export dialog " + path);
                return null;
            }
            return images[0];
        } catch (FileNotFoundException e) {
            LOGGER.error("User supplied icon image path is invalid", e);
            return null;
        } catch (SWTException e) {
            LOGGER.warn("User supplied invalid icon to export dialog " + path);
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The caller owns the returned Image and must dispose it; IconWidgets does this when the
     * canvas is disposed or the image is replaced.
     */
    private Image loadImage(String path) {
        ImageData imageData = loadImageData(path);
        if (imageData == null) {
            return null;
        }

        return new Image(Display.getCurrent(), imageData);
    }

    /**
     * Width and height must match exactly, with no tolerance: a 24x24 file passes only when both
     * sizes asked for are 24.
     */
    private boolean validateIcon(String path, int width, int height) {
        ImageData imageData = loadImageData(path);
        if (imageData == null) {
            LOGGER.warn("User supplied invalid icon to export dialog " + path);
            return false;
        }
        if (imageData.height == height && imageData.width == width) {
            return true;
        }
        LOGGER.warn("User supplied icon image has the wrong dimensions");
        return false;

    }

    /**
     * When both icons are invalid, the large-icon error is the one shown; the small one appears
     * after the large one is cleared.
     */
    private StatusMessage getStatusMessage() {
        if (_errorManager.contains(StatusMessage.LARGE_ICON_FILE_INVALID)) {
            return StatusMessage.LARGE_ICON_FILE_INVALID;
        }
        if (_errorManager.contains(StatusMessage.SMALL_ICON_FILE_INVALID)) {
            return StatusMessage.SMALL_ICON_FILE_INVALID;
        }
        return null;
    }

    /**
     * The size is used to choose which flag to add or remove, and any other size leaves the set
     * unchanged. Whatever the set then holds decides the page message: the highest-priority error
     * with its status, or no message. The buttons are always refreshed afterwards, so
     * isPageComplete is checked again.
     */
    private void updateStatusMessage(boolean showErrorMessage, int dimensions) {
        if (dimensions == IconSize.LARGE.getSize()) {
            if (showErrorMessage) {
                _errorManager.add(StatusMessage.LARGE_ICON_FILE_INVALID);
            } else {
                _errorManager.remove(StatusMessage.LARGE_ICON_FILE_INVALID);
            }
        } else if (dimensions == IconSize.SMALL.getSize()) {
            if (showErrorMessage) {
                _errorManager.add(StatusMessage.SMALL_ICON_FILE_INVALID);
            } else {
                _errorManager.remove(StatusMessage.SMALL_ICON_FILE_INVALID);
            }
        }
        if (_errorManager.size() > 0) {
            StatusMessage statusMessage = getStatusMessage();
            setMessage(statusMessage.getMessage(), statusMessage.getStatus());
        } else {
            setMessage(null);
        }
        getWizard().getContainer().updateButtons();
    }

    //
    // Helper classes
    //

    private static class IconButtonListener implements SelectionListener {

        private Text text;

        public IconButtonListener(Text text) {
            this.text = text;
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            // Only one path is taken from the dialog, the one open returns. Cancelling returns
            // null and leaves the field as it was.
            FileDialog dlg = new FileDialog(Display.getCurrent().getActiveShell(), SWT.MULTI);
            dlg.setText(Messages.MultiPage_ImportButton_Label);
            dlg.setFilterPath("C:/");
            String[] filterExt = { "*.png", "*.gif" };
            dlg.setFilterExtensions(filterExt);
            String selected = dlg.open();

            if (selected != null) {
                // Setting the text fires the field's modify listener, which validates the chosen
                // file and repaints the preview.
                this.text.setText(selected);
            }
        }

    }

    /**
     * A plain holder for one icon row. image is the full-size loaded file, and scaledImage is a
     * cache of it scaled to the canvas, rebuilt after each path change.
     */
    private static class IconWidgets {
        public Composite composite;
        public Text iconPath;
        public Button pickButton;
        public Canvas imageCanvas;
        public Image image;
        public Image scaledImage;
    }

    /**
     * Copies the model's variables once, when the page is built. Table edits change these same
     * Variable objects, so applyToModel later sees the chosen point types.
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
            if (!(inputElement instanceof ProgramImpl)) {
                return new Object[0];
            }
            List<Variable> results = new ArrayList<Variable>();
            for (Variable var : allVars) {
                if (!var.extendedVar) {
                    results.add(var);
                }
            }
            return results.toArray(new Variable[results.size()]);
        }

        @Override
        public void dispose() {
            // Not needed
        }

        @Override
        public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
            // Not needed
        }
    }

}
