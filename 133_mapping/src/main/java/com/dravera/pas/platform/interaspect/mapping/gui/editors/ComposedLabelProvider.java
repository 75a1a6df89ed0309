/*
 * Builds the rows of a three-part mapping table, one connection per row. Columns left of a centre
 * index show the connection's first variable through the left-side label provider. Columns right
 * of it show the second variable through the right-side provider. The centre column shows an arrow
 * for the data direction. Both side providers are looked up by side type at construction, and no
 * column images are supplied.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableService;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Class that helps other classes to compose the table labels depending on the
 * {@link CompleteMappingEditorConstants.MappingType mapping type} and the
 * current column position.
 * 
 * 
 */
public class ComposedLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	private static final String LTR = "-->"; //$NON-NLS-1$
	private static final String RTL = "<--"; //$NON-NLS-1$
	private static final String UKN = "<->"; //$NON-NLS-1$

	/**
	 * The index number of the middle column.
	 */
	private int _center;
	/**
	 * The label provider for the left side.
	 */
	private IBaseLabelProvider _lhsLabelProvider;
	/**
	 * The label provider for the right side.
	 */
	private IBaseLabelProvider _rhsLabelProvider;

	/**
	 * Selects which arrow strings getColumnText treats as the first and the second direction.
	 */
	private CompleteMappingEditorConstants.MappingType _currentMappingType;

	public ComposedLabelProvider(CompleteMappingEditorConstants.MappingSideType leftType,
			CompleteMappingEditorConstants.MappingSideType rightType, int center,
			CompleteMappingEditorConstants.MappingType mappingType) {
		super();
		this._center = center;
		this._lhsLabelProvider = ICMSharedTableService.getInstance()
				.getLabelProvider(leftType);
		this._rhsLabelProvider = ICMSharedTableService.getInstance()
				.getLabelProvider(rightType);
		_currentMappingType = mappingType;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		String result = ""; //$NON-NLS-1$
		// The element must be an IACConnection whose connected interfaces list holds at least two
		// IMAbstractVariable entries. Index 0 feeds the left columns and index 1 the right ones.
		IACConnection conn = (IACConnection) element;
		IMAbstractVariable imVar1 = (IMAbstractVariable) conn
				.getConnectedInterfaces().get(0);
		IMAbstractVariable imVar2 = (IMAbstractVariable) conn
				.getConnectedInterfaces().get(1);
		String mode1;
		String mode2;
		switch (_currentMappingType) {
		case IO_IO:
			mode1 = LTR;
			mode2 = RTL;
			break;
		case VAR_IO:
			mode1 = RTL;
			mode2 = LTR;
			// VAR_IO returns early for the centre column and never gives an arrow for a mixed
			// pair. Input plus input gives <--, output plus output gives -->, and any mix gives
			// <->.
			if (columnIndex == _center) {
				if (imVar1.isInput() && imVar2.isInput()) {
					return mode1;
				} else if (imVar1.isOutput() && imVar2.isOutput()) {
					return mode2;
				} else {
					return UKN;
				}
			}
			break;
		case VAR_VAR:
			mode1 = RTL;
			mode2 = LTR;
			break;
		case VAR_MODBUS:
			mode1 = RTL;
			mode2 = LTR;
			break;
		case IO_MODBUS:
			mode1 = LTR;
			mode2 = RTL;
			break;
		case VAR_PROFIBUS:
			mode1 = RTL;
			mode2 = LTR;
			break;
		case IO_PROFIBUS:
			mode1 = LTR;
			mode2 = RTL;
			break;
		case VAR_ETHIP:
			mode1 = RTL;
			mode2 = LTR;
			break;
		case IO_ETHIP:
			mode1 = LTR;
			mode2 = RTL;
			break;
		/* Fallback direction for all other mapping types, AGREE included. */
		default:
			mode1 = LTR;
			mode2 = RTL;
			break;
		}
		// For the other types the arrow follows the first variable, as long as the second is an
		// input or an output. Under IO_IO, input first gives --> and output first gives <--; any
		// other combination gives <->.
		if (columnIndex == _center) {
			if ((imVar1.isInput() && imVar2.isOutput())
					|| (imVar1.isInput() && imVar2.isInput())) {
				result = mode1;
			} else if ((imVar1.isOutput() && imVar2.isInput())
					|| (imVar1.isOutput() && imVar2.isOutput())) {
				result = mode2;
			} else {
				result = UKN;
			}
		} else if (columnIndex > _center) {
			// Right-hand columns are renumbered from zero for the right provider. With centre 3,
			// column 4 becomes offset 0 and column 6 becomes offset 2.
			int offset = columnIndex - _center - 1;
			result = ((ITableLabelProvider) _rhsLabelProvider)
					.getColumnText(imVar2, offset);
		} else if (columnIndex < _center && columnIndex >= 0) {
			result = ((ITableLabelProvider) _lhsLabelProvider).getColumnText(
					imVar1, columnIndex);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		// The side providers obtained from the shared table service are disposed together with
		// this one.
		_lhsLabelProvider.dispose();
		_rhsLabelProvider.dispose();
		super.dispose();
	}
}
