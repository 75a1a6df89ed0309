package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

public class ProviderUtils {

	/**
	 * Converts the interface of a variable, port, method etc. into a string.
	 * 
	 * @param element
	 *            the marker to convert
	 * @return String with datatype and name.
	 */
	public static String getText(POUMarker element) {
		String result;

		result = element.getDisplayName();

		if (result != null && result.length() > 0) {
			// This keeps only the part after the last dot, so "a.b.x" becomes "x". A name whose
			// only dot is at index 0 stays whole.
			if (result.lastIndexOf('.') > 0) {
				result = result.substring(result.lastIndexOf('.') + 1);
			}
		} else {
			// A null or empty display name falls back to the interface name.
			result = element.getInterfaceName();
		}

		AIfaceDataType datatype = element.getDatatype();
		String convert = DatatypeUtilities.getStringForDatatype(datatype);

		// check if array of already created type. On the marker the attribute
		// GenType is not present for arrays, so we have to get the type by
		// instance tree
		// of the program variable.
		if (convert.equalsIgnoreCase(DatatypeUtilities.ARRAY_INTERFACE) && !element.isInLibrary()) {
			Object program = element.eContainer();

			if (program instanceof ProgramImpl) {
				ProgramImpl prog = (ProgramImpl) program;
				IPlatformInstanceTreeNode root = (IPlatformInstanceTreeNode) prog.getInstanceTree();

				for (Object object : root.getChildren()) {
					IPlatformInstanceTreeNode child = (IPlatformInstanceTreeNode) object;
					// The name is matched without regard to case, and the first match wins. With
					// no match, convert keeps the generic array string.
					if (child.getName().equalsIgnoreCase(result)) {
						Object node = child.getNode();
						// a program's tree holds the IEC 61131 instance tree's nodes (ProgramImpl)
						convert = node instanceof IITNode ? ((IITNode) node).getDataType() : ((IInstanceTreeNode) node).getDataType();
						break;
					}
				}
			}
		}

		// Without a datatype, only the name is returned, with no " : type" suffix.
		if (datatype != null) {
			if (element.getSafetytype() == Safetytype.SAFE && DatatypeUtilities.isElementryType(convert)) {
				// The safety type is joined to the type name without a space, and only for
				// elementary types.
				result += " : " + Safetytype.SAFE + convert;
			} else {
				result += " : " + convert;
			}
		}

		return result;
	}
}
