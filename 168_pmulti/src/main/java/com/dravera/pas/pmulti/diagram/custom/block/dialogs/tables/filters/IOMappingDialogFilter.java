/*
 * Filters the rows of the IO mapping dialog's table. It keeps only interface variables and
 * array-index proxies whose data type is a known basic or struct type, an array or a DDT. The type
 * must also equal the type picked in the combo, if one is picked, and the first-column label must
 * contain the filter text, ignoring case. While the dot-data button is checked, children of
 * predefined single-element structs are hidden, but array-index proxies are not. The widgets are
 * read again on every select call, so the current widget state applies whenever the viewer
 * re-evaluates its filters.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.filters;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateIOMappingDialog;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ConfigureInterfaceHelper;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

public class IOMappingDialogFilter extends ViewerFilter {
	
	private final Text filterText;
	private final MultiCombo dataTypeCmbBx;
	private final Button dotDataFilter;
	private final CreateIOMappingDialog mappingDialog;
	
	public IOMappingDialogFilter(Text filterText, MultiCombo dataTypeCmbBx,
			Button dotDataFilter, 
			final CreateIOMappingDialog mappingDialog) {		
		this.filterText = filterText;
		this.dataTypeCmbBx = dataTypeCmbBx;
		this.mappingDialog = mappingDialog;
		this.dotDataFilter = dotDataFilter;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Anything that is neither a variable nor an array-index proxy is dropped at once;
		// whatever gets past this check is handled as an IMAbstractVariable.
		boolean isIcmInterface = element instanceof IMAbstractVariable;
		EClass arrayIndexVarProxy = InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy();
		boolean isArrayIndexVarProxy = arrayIndexVarProxy.isInstance(element);
		if (!isIcmInterface && !isArrayIndexVarProxy) {
			return false;
		}
		
		IMAbstractVariable variable = (IMAbstractVariable) element;
		final String selectedDataType = dataTypeCmbBx.getSelection();
		String icmObjDataType = DatatypeUtilities.getStringForDatatype(variable.getDatatype());
		ContentViewer contentViewer = (ContentViewer) viewer;
		ITableLabelProvider labelProvider = (ITableLabelProvider) contentViewer.getLabelProvider();
		// The text filter matches what column 0 shows, so the viewer must be a ContentViewer whose
		// label provider is an ITableLabelProvider.
		String name = labelProvider.getColumnText(variable, 0);
		
		// The dot-data check runs before the type and text checks, and proxies are exempt from it.
		if (!isArrayIndexVarProxy && dotDataFilter.getSelection() && representsSingleElement(variable)) {
			return false;
		}
		return isDataTypeSupported(selectedDataType, icmObjDataType, name);
	}

	/**
	 * True only when the variable has a parent and that parent is a predefined single-element
	 * struct; a variable without a parent gives false.
	 */
	private boolean representsSingleElement(IMAbstractVariable variable) {
		boolean isSingleElementStruct = false;
		IMAbstractVariable parent = variable.getVariableParent();
		if (parent != null) {
			isSingleElementStruct = StructUtils.isPredefinedSingleElementStruct(parent);
		}
		return isSingleElementStruct;
	}

	private boolean isDataTypeSupported(final String selectedDataType, String icmObjDataType, String name) {
		// Types outside the basic list that are neither arrays nor DDTs are rejected, whatever the
		// combo and text say.
		if (!ConfigureInterfaceHelper.getDataTypeNamesWithoutANY().contains(icmObjDataType) 
				&& !com.dravera.pas.pmulti.pmultiModel.util.StructUtils.isArray(icmObjDataType)
				&& !com.dravera.pas.pmulti.pmultiModel.util.StructUtils.isDDT(icmObjDataType)) {
			return false;
		}
		
		// A null, empty or whitespace-only combo selection disables type filtering; otherwise the
		// match is exact and case-sensitive.
		if (selectedDataType != null && !selectedDataType.trim().equals("") 
				&& !icmObjDataType.equals(selectedDataType)) {
			return false;
		}
		
		String filterTextLC = filterText.getText().trim();
		// Example: the text " mot " is trimmed to "mot" and, compared upper-case, matches the
		// label "Motor_1".
		if (filterTextLC.length() > 0 && !name.toUpperCase().contains(filterTextLC.toUpperCase())) {
			return false;
		}
		return true;
	}
}
