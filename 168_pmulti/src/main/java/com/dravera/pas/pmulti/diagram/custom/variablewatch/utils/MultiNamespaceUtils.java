/*
 * Builds the fully qualified variable name for a project link. It finds the interface instance or
 * block instance that the link points to and asks MultiFlatteningConverter for its runtime name,
 * falling back to the instance address. An array element is named after its enclosing array
 * interface plus the link's tail instance. Interface instance names are cached on the instance the
 * first time they are resolved, while block instance names are recomputed on every call.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.utils;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiArrayUtils;

public class MultiNamespaceUtils {

	/**
	 * Returns an empty string when no matching instance is found. For an array element, the suffix
	 * is added only when the array's name is non-empty, so an array named "Prog.arr" with tail
	 * instance "3" yields "Prog.arr.3".
	 */
	public static String getFqvn(Project project, Link link) {

		String retVal = "";

		if (link.isArrayElement()) {

			TInterfaceInstance arrayTii = MultiArrayUtils.getArrayInterfaceForElement(project, link);

			if (arrayTii != null) {

				retVal = getFqvn(arrayTii);

				if (retVal != null && !retVal.isEmpty()) {

					retVal += "." + link.getTail().getInstance();
				}
			}
		} else {

			// Interface instances are checked first, and the block instance lookup runs only when
			// no interface matches the link.
			MultiInstanceController mic = MultiInstanceController.getInstance(project);
			TInterfaceInstance tii = mic.findInterfaceInstance(link);
			if (tii != null) {
				retVal = getFqvn(tii);
			} else {
				// maybe a block instance?
				TBlockInstance tbi = mic.findBlockInstance(link);
				if (tbi != null) {
					retVal = getFqvn(tbi);
				}
			}
		}
		return retVal;
	}

	public static String getFqvn(TInterfaceInstance ii) {
		String retVal = "";
		// The converter is consulted only while no name is stored, so later calls return the
		// stored value even if the converter would now give another name.
		if (ii.getFqvn() == null) {
			retVal = MultiFlatteningConverter.getRuntimeName(ii);

			if (retVal == null) {
				retVal = ii.getAddress();
			}

			ii.setFqvn(retVal);
		}

		return ii.getFqvn();
	}

	public static String getFqvn(TBlockInstance bi) {

		// Unlike the interface variant, nothing is stored on the block instance.
		String fromConverter = MultiFlatteningConverter.getRuntimeName(bi);
		if (fromConverter == null) {
			fromConverter = bi.getAddress();
		}
		return fromConverter;
	}

	public static TInterfaceInstance getAliasBii(TInterfaceInstance bii) {

		// Delegates to the converter and returns null when it finds no alias.
		TInterfaceInstance aliasBii = MultiFlatteningConverter.getAliasBii(bii);

		if (aliasBii != null) {
			return aliasBii;
		}

		return null;
	}
}
