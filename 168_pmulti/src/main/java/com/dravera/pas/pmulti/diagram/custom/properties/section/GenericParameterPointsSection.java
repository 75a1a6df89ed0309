/*
 * Shows the parameter interfaces of the selected block as rows of a three-column table (name, data
 * type, value) and lets only leaf parameter values be edited. The content provider rebuilds all
 * rows on every refresh from the block's input interfaces, listing the sub-interfaces of a struct
 * parameter after it unless that parameter is in the collapsed set. It then appends stored values
 * whose interface no longer has a row. The field instance is set only in the content provider's
 * inputChanged, which tableViewer.setInput triggers, and every label provider, editor and check
 * reads it. Typed values are checked on each key release and again before the change command runs,
 * with errors shown in the red label above the table.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.RepairPapValues;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.ParameterTypeValueValidation;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.SubActionBars;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section showing the parameter points of a block in an editable
 * table.
 */

public class GenericParameterPointsSection extends AbstractSection {

	private TableViewer tableViewer;
	private ParameterColumnListener columnListener;

	/**
	 * Shared by validateInput and the cell editor's focus listener; an empty text means no current
	 * error.
	 */
	Label errorLabel = null;
	private AbstractBlock instance;
	/**
	 * Added to both the toolbar and the menu of the section's action bars, and given the current
	 * block on every setInput.
	 */
	RepairPapValues _repairPapAction = null;
	private SubActionBars subActionBars;
	/**
	 * Struct interfaces whose sub-interface rows are hidden; emptied on every setInput, so each
	 * new or refreshed selection starts fully expanded.
	 */
	private final Set<BlockInterface> _collaspedInterfaces = new HashSet<>();
	private TabbedPropertySheetPage _tabbedPropertySheetPage;

	@Override
	public void createControls(final Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		_parentComposite = parent;
		_tabbedPropertySheetPage = tabbedPropertySheetPage;
		Composite composite = new Composite(parent, parent.getStyle());
		composite.setBackground(parent.getBackground());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		composite.setLayout(layout);

		errorLabel = new Label(composite, SWT.LEFT);
		errorLabel.setBackground(parent.getBackground());
		errorLabel.setForeground(ColorConstants.red);
		errorLabel.setText("");

		// Several rows can be selected, but the mouse handler acts only on the first selected
		// element.
		tableViewer = new TableViewer(composite, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		final Table table = tableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		columnListener = new ParameterColumnListener();
		createColumn(tableViewer, ParameterColumnListener.ParameterColumn.InterfaceName, new ColumnLabelProvider() {

			@Override
			public String getToolTipText(final Object element) {
				ParameterPoint pp = (ParameterPoint) element;
				String tooltipText = null;
				// Only array-typed interfaces get a tooltip, in the form "<type> : <full array
				// definition>"; returning null shows no tooltip for other rows.
				BlockInterface bInterface = PropertyUtils.getBlockInterface(instance, (pp).name);
				if (bInterface != null && DatatypeUtilities.isDDTOfTypeArray(bInterface.getDatatype())) {
					IfaceDataTypeArray datatype = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(bInterface);
					String definationText = DatatypeUtilities.getFullStringForDataType(datatype);
					tooltipText = new StringBuilder(String.valueOf(bInterface.getType())).append(" : ")
							.append(definationText).toString();
				}
				return tooltipText;
			}

			@Override
			public String getText(final Object element) {
				ParameterPoint pp = (ParameterPoint) element;
				String result;
				BlockInterface inf = PropertyUtils.getBlockInterface(instance, (pp).name);
				// Sub-interface rows of a struct parameter are indented by four spaces so they
				// read as children of the row above.
				if (inf != null && inf.isPartOfComplexVariable() && inf.getCategory() == InterfaceCategory.PARAMETERS) {
					result = new StringBuilder("    ").append((pp).name).toString();
				} else {
					result = (pp).name;
				}
				return result;
			}

			@Override
			public Image getImage(final Object element) {
				ParameterPoint pp = (ParameterPoint) element;
				if (PropertyUtils.isInterfaceStruct(instance, (pp).name)) {
					BlockInterface inf = PropertyUtils.getBlockInterface(instance, pp.name);
					// The icon shows the row's current state and flips when the mouse handler
					// toggles membership in the collapsed set.
					if (_collaspedInterfaces.contains(inf)) {
						return PropertyUtils.getCollaspedImage();
					} else {
						return PropertyUtils.getExpandedImage();
					}
				} else {
					return null;
				}
			}
		});

		createColumn(tableViewer, ParameterColumnListener.ParameterColumn.DataType, new ColumnLabelProvider() {

			@Override
			public String getText(final Object element) {
				return ((ParameterPoint) element).varType;
			}
		});

		final TableViewerColumn tvCol = createColumn(tableViewer, ParameterColumnListener.ParameterColumn.Value,
				new ColumnLabelProvider() {

					@Override
					public String getText(final Object element) {
						ParameterPoint pp = (ParameterPoint) element;
						return instance.getParameterPointValue(pp.name);
					}

					@Override
					public Image getImage(final Object element) {
						ParameterPoint pp = (ParameterPoint) element;
						String value = instance.getParameterPointValue(pp.name);

						// A struct row with any stored value gets the error icon; struct rows are
						// not type-checked.
						if (PropertyUtils.isInterfaceStruct(instance, pp.name)) {
							return (value != null && !value.isEmpty())
									? PlatformUI.getWorkbench().getSharedImages().getImage(
											ISharedImages.IMG_OBJS_ERROR_TSK) : null;
						}

						String errorText = null;

						errorText = checkForError(value, pp);

						// A failed type check shows the error icon for a non-empty value and the
						// warning icon for a null or empty one.
						if (errorText != null) {
							return (value != null && !value.equals(""))
									? PlatformUI.getWorkbench().getSharedImages()
											.getImage(ISharedImages.IMG_OBJS_ERROR_TSK)
											: PlatformUI.getWorkbench().getSharedImages()
											.getImage(ISharedImages.IMG_OBJS_WARN_TSK);
						} else
						if (PropertyUtils.getBlockInterface(instance, pp.name) != null
								&& PropertyUtils.getBlockInterface(instance, pp.name)
										.getCategory() == InterfaceCategory.PARAMETERS) {
							return null;
						} else {
							return PlatformUI.getWorkbench().getSharedImages()
									.getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
						}

					}
				});
		// Only the value column is editable; canEdit further limits which rows accept edits.
		tvCol.setEditingSupport(new ParameterPointEditingSupport(tableViewer, tvCol.getViewer()));

		tableViewer.setContentProvider(new ParameterPointContentProvider());

		tableViewer.getTable().addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(final MouseEvent e) {
				// nothing
			}

			@Override
			public void mouseDown(final MouseEvent e) {
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				Object firstElement = selection.getFirstElement();
				if (firstElement instanceof ParameterPoint) {
					ParameterPoint pp = (ParameterPoint) firstElement;
					if (PropertyUtils.isInterfaceStruct(instance, pp.name)) {

						// a click in the name column toggles expansion of the struct
						Point point = new Point(e.x, e.y);
						ViewerCell clickedCell = tableViewer.getCell(point);
						// The expansion state toggles only when the click lands in column 0; a
						// click elsewhere on a struct row still refreshes and repacks, leaving the
						// state as it was.
						if (clickedCell != null && clickedCell.getColumnIndex() == 0) {
							BlockInterface blockInf = PropertyUtils.getBlockInterface(instance, pp.name);
							if (_collaspedInterfaces.contains(blockInf)) {
								_collaspedInterfaces.remove(blockInf);
							} else {
								_collaspedInterfaces.add(blockInf);
							}
						}
						// Refreshing reruns getElements so the sub rows appear or vanish; packing
						// and resizing the scrolled page fit the new row count.
						tableViewer.refresh();
						table.pack();
						_tabbedPropertySheetPage.resizeScrolledComposite();
					}
				}
			}

			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				// nothing
			}
		});

		// Needed for the name column's getToolTipText to be shown per cell.
		ColumnViewerToolTipSupport.enableFor(tableViewer);

		_repairPapAction = new RepairPapValues(this);

		// Wraps the page site's action bars so this section's contributions can be switched on and
		// off in aboutToBeShown and aboutToBeHidden.
		subActionBars = new SubActionBars(tabbedPropertySheetPage.getSite().getActionBars());
		subActionBars.getToolBarManager().add(_repairPapAction);
		subActionBars.getMenuManager().add(_repairPapAction);

		table.pack();
		composite.pack();
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
	}

	/**
	 * Header text and width come from the column enum; every column shares one listener that
	 * receives its resize and move events.
	 */
	public TableViewerColumn createColumn(final TableViewer tableViewer,
			final ParameterColumnListener.ParameterColumn pc, final ColumnLabelProvider labelProvider) {
		final TableViewerColumn tvCol = new TableViewerColumn(tableViewer, SWT.LEFT);
		final TableColumn col = tvCol.getColumn();
		col.setText(pc.getName());
		col.setWidth(pc.getWidth());
		col.addControlListener(columnListener);
		tvCol.setLabelProvider(labelProvider);
		return tvCol;
	}

	@Override
	public boolean shouldUseExtraSpace() {
		return true;
	}

	@Override
	public void setInput(final IWorkbenchPart part, final ISelection selection) {

		// The superclass call comes first so element refers to the new selection before it is
		// handed to the viewer.
		super.setInput(part, selection);
		// Cleared before the viewer gets its input, so the getElements pass that follows lists all
		// sub-interface rows.
		_collaspedInterfaces.clear();
		tableViewer.setInput(element);
		// Runs after tableViewer.setInput, because that call fires inputChanged, which sets
		// instance to the new block.
		_repairPapAction.setData(instance);
		errorLabel.setText("");
		tableViewer.refresh();
		tableViewer.getTable().pack();

		subActionBars.getToolBarManager().markDirty();
		subActionBars.getMenuManager().markDirty();
		subActionBars.updateActionBars();
		if (_tabbedPropertySheetPage != null) {
			_tabbedPropertySheetPage.resizeScrolledComposite();
		}
	}

	@Override
	public void aboutToBeHidden() {
		super.aboutToBeHidden();
		subActionBars.deactivate();
		subActionBars.updateActionBars();
	}

	@Override
	public void aboutToBeShown() {
		super.aboutToBeShown();
		tableViewer.getTable().pack();
		tableViewer.getTable().getParent().pack();
		subActionBars.activate();
	}

	@Override
	public void refresh() {
		// Redoes the whole setInput, so a refresh also resets every collapsed struct to expanded.
		setInput(getPart(), getSelection());
	}

	@Override
	void addListeners() {

	}

	@Override
	void removeListeners() {
	}

	/**
	 * Returns whether value may be stored for the row and updates the error label to match,
	 * repacking its parent so the layout fits the new text.
	 */
	private boolean validateInput(final Object element, final Object value) {
		boolean isValid = false;

		ParameterPoint pp = (ParameterPoint) element;

		String errorText = null;

		// An empty string skips the type check and is accepted, so clearing a value is allowed.
		if (((value != null) & (!((String) value).isEmpty()))) {
			errorText = checkForError(value, pp);
		}

		if (errorText == null) {
			errorLabel.setText("");
			(errorLabel.getParent()).pack();
			isValid = true;
		} else {
			errorLabel.setText(errorText);
			errorLabel.pack();
			(errorLabel.getParent()).pack();
			isValid = false;
		}

		return isValid;

	}

	/**
	 * Returns the validation message for value against the row's type, or null when it fits.
	 */
	private String checkForError(final Object value, final ParameterPoint pp) {
		String type = pp.varType;

		// The check is case-insensitive, but only uppercase "SAFE" text is removed, so the base
		// type's formatter and check apply; for example "SAFEINT" becomes "INT".
		if (type.toUpperCase().indexOf("SAFE") != -1) {
			type = type.replace("SAFE", "");
		}
		// The text is converted by the type's formatter first, and the converted form is what gets
		// validated.
		String castValue = MultiModelUtils.getFormatter(type).convert((String) value);
		ParameterTypeValueValidation validation = new ParameterTypeValueValidation(type, castValue);
		return validation.checkValueEnteredWithDatatype();
	}

	/**
	 * Supplies a text editor for the value column and writes accepted values through the
	 * parameter-value command.
	 */
	class ParameterPointEditingSupport extends EditingSupport {

		private TableViewer tableViewer;
		private TextCellEditor currentEditor;

		public ParameterPointEditingSupport(final TableViewer tableViewer, final ColumnViewer viewer) {
			super(viewer);
			this.tableViewer = tableViewer;
		}

		@Override
		protected CellEditor getCellEditor(final Object element) {
			// Disposes the previous editor before making a new one, so at most one editor created
			// here is alive at a time.
			if (currentEditor != null) {
				currentEditor.dispose();
			}
			TextCellEditor textEditor = new TextCellEditor(tableViewer.getTable());
			currentEditor = textEditor;

			((Text) textEditor.getControl()).addKeyListener(new KeyListener() {

				// Holds the row being edited so each keystroke is checked against that row's type.
				private Object _element;
				{
					_element = element;
				}

				@Override
				public void keyPressed(final KeyEvent e) {

				}

				@Override
				public void keyReleased(final KeyEvent e) {
					String value = ((Text) e.getSource()).getText();

					// Only updates the error label; the value is written only when the edit is
					// committed through setValue.
					validateInput(_element, value);

				}
			});

			((Text) textEditor.getControl()).addFocusListener(new FocusListener() {

				@Override
				public void focusLost(final FocusEvent e) {

					// Leaving the editor clears the message even if invalid text is still in the
					// field.
					errorLabel.setText("");
					(errorLabel.getParent()).pack();

				}

				@Override
				public void focusGained(final FocusEvent e) {
					// nothing
				}
			});

			return textEditor;
		}

		@Override
		protected boolean canEdit(final Object element) {
			ParameterPoint pp = (ParameterPoint) element;
			String parameterPointName = pp.name;
			BlockInterface inf = PropertyUtils.getBlockInterface(instance, parameterPointName);
			// Only PARAMETERS interfaces with no sub-interfaces are editable, so struct rows and
			// rows whose interface no longer exists stay read-only.
			return inf != null && inf.getCategory() == InterfaceCategory.PARAMETERS && inf.getSubInterfaces().isEmpty();
		}

		@Override
		protected Object getValue(final Object element) {
			ParameterPoint pp = (ParameterPoint) element;
			String value = instance.getParameterPointValue((pp).name);
			// A missing stored value is shown to the editor as empty text.
			return value == null ? "" : value;
		}

		@Override
		protected void setValue(final Object element, final Object value) {
			// The committed value is checked again; an invalid value is dropped and the error
			// label keeps the message.
			if (validateInput(element, value)) {
				ParameterPoint pp = (ParameterPoint) element;
				// Goes through the command with the section's undo context, then redraws only the
				// edited row.
				SetInterfaceParameterValueCommand.setParameterValue(value,
						PropertyUtils.getBlockInterface(instance, pp.name), getUndoContext());
				getViewer().update(element, null);
			}
		}
	}

	class ParameterPointContentProvider implements IContentProvider, IStructuredContentProvider {

		@Override
		public Object[] getElements(final Object inputElement) {
			// With no block, or a block that has no library element, the table is empty.
			if (instance != null) {
				LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(instance);
				if (element == null) {
					return new ParameterPoint[0];
				}

				List<ParameterPoint> parameterPoints = new ArrayList<>();

				// Rows are ordered as the block lists its inputs, each parameter followed directly
				// by its sub rows when not collapsed.
				for (InputInterface input : instance.getInputInterfaces()) {
					if (input.getCategory() == InterfaceCategory.PARAMETERS) {
						ParameterPoint pp = new ParameterPoint(input.getName(), DatatypeUtilities
								.getStringForDatatype(input.getSafetytype() == Safetytype.SAFE, input.getDatatype()));
						parameterPoints.add(pp);

						if (input.getSubInterfaces().size() > 0 && !_collaspedInterfaces.contains(input)) {
							for (BlockInterface subvariable : input.getSubInterfaces()) {

								String type = DatatypeUtilities.getStringForDatatype(
										subvariable.getSafetytype() == Safetytype.SAFE, subvariable.getDatatype());

								// Child rows use the sub-interface's parameter name, which the
								// label providers and editor use again to find the interface and
								// value.
								ParameterPoint childPp = new ParameterPoint(subvariable.getParameterName(), type);
								parameterPoints.add(childPp);

							}
						}
					}
				}

				// check for parameter point values with no interface
				Map<String, ParameterPoint> errorPaps = new TreeMap<>();
				// Any non-empty stored value whose name matches no built row, ignoring case, is
				// appended as a leftover row; the TreeMap sorts these by name and keeps one row
				// per name.
				for (com.dravera.pas.pmulti.pmultiModel.ParameterPoint pp : instance.getInputParameterPoints()) {
					if (pp.getValue() != null && !pp.getValue().isEmpty()) {
						boolean papStillExists = false;
						BlockInterface infWithValue = PropertyUtils.getBlockInterface(instance, pp.getName());
						// Values of sub-interfaces hidden under a collapsed parent still count as
						// present, so collapsing a struct does not turn its values into leftover
						// rows.
						if (infWithValue != null && infWithValue.isPartOfComplexVariable()
								&& _collaspedInterfaces.contains(infWithValue.getVariableParent())) {
							papStillExists = true;
						} else {

							for (ParameterPoint currentPP : parameterPoints) {
								if (currentPP.name.equalsIgnoreCase(pp.getName())) {
									papStillExists = true;
									break;
								}
							}
						}
						if (!papStillExists) {
							// Leftover rows take their type from the stored value, since no
							// interface supplies one.
							ParameterPoint invalidPp = new ParameterPoint(pp.getName(), pp.getType());
							errorPaps.put(invalidPp.name, invalidPp);
						}
					}

				}
				if (errorPaps.size() > 0) {
					for (ParameterPoint pp : errorPaps.values()) {
						parameterPoints.add(pp);
					}
				}
				ParameterPoint[] result = new ParameterPoint[parameterPoints.size()];
				return parameterPoints.toArray(result);
			} else {
				return new ParameterPoint[0];
			}
		}

		@Override
		public void dispose() {
			// nothing
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Any input that is not a block clears instance, so the providers show an empty table.
			if (newInput instanceof AbstractBlock) {
				instance = (AbstractBlock) newInput;
			} else {
				instance = null;
			}
			viewer.refresh();

			tableViewer.getTable().pack();
			tableViewer.getTable().getParent().pack();
			subActionBars.getToolBarManager().markDirty();
			// Removing everything before adding back the repair action keeps it on the toolbar
			// once, however often the input changes.
			subActionBars.getToolBarManager().removeAll();
			subActionBars.getToolBarManager().add(_repairPapAction);
			subActionBars.getMenuManager().markDirty();

			subActionBars.updateActionBars();
		}
	}

	/**
	 * One table row: name is used to look up the interface and value on each label call, and
	 * varType is the data type text shown in the second column.
	 */
	class ParameterPoint {

		String name;
		String varType;

		ParameterPoint(final String name, final String varType) {
			this.name = name;
			this.varType = varType;
		}

	}

}
