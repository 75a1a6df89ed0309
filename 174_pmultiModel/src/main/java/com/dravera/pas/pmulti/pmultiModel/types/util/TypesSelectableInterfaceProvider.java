/*
 * Returns, for a block, the ordered set of interface names that can be selected on it. It starts
 * with a fixed list chosen by the block's numeric type code, sometimes narrowed by the block's
 * version, and then adds every diagnostic name declared on the block's type. Version checks go
 * through VersionRange. When a block of code 50 has no version label of its own, the version is
 * read from the matching library element. Callers get a new provider from getInstance and call
 * getSelectableInterfaces, and nothing is kept between calls.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class TypesSelectableInterfaceProvider {

	public Set<String> getSelectableInterfaces(AbstractBlock block) {
		// The LinkedHashSet keeps insertion order, so type-code names come before diagnostics, and
		// a diagnostic that repeats a fixed name appears once, in its earlier position. A code
		// that matches no branch yields only the diagnostics.
		Set<String> selections = new LinkedHashSet<>();
		if (block.getBlockType() == 18) {
			selections.add("Valve1");
			selections.add("Valve2");
		}else if (block.getBlockType() == 25) {
			selections.add("Output2");
		}else if( block.getBlockType() == 46) {
			// A single-argument VersionRange has no upper bound, so this accepts 1.1.0 and
			// anything later, such as 1.3.0.
			VersionRange versionRange110 = new VersionRange("1.1.0");
			if (versionRange110.contains(block.getVersionLabel())) {
				selections.add("ValueValid");
			}
		}else if( block.getBlockType() == 50) {
			VersionRange versionRange110 = new VersionRange("1.1.0");
			VersionRange versionRange120 = new VersionRange("1.2.0");
			String blkVersion = block.getVersionLabel();
			// With no version label on the block, the version of the library element for the ID
			// passed here is used; if no element is found, blkVersion stays null and is passed to
			// contains as it is.
			if ( blkVersion == null) {
				blkVersion = getVersionLabel(block, "FS_CounterDual");
			}
			// The 1.2.0 check must come first: both ranges are open at the top, so a 1.2.0 version
			// also lies in the 1.1.0 range and would otherwise get only the shorter list. A
			// version below 1.1.0 adds nothing.
			if (versionRange120.contains(blkVersion)) {
				selections.add("CountingDown");
				selections.add("CountingUp");
				selections.add("DeltaValue");
				selections.add("DeltaValueMax");
				selections.add("LastStartStopTime");
				selections.add("OverFlow");
				selections.add("Speed");
				selections.add("Standstill");
				selections.add("UnderFlow");
				selections.add("Value");
			}else if (versionRange110.contains(blkVersion)) {
				selections.add("DeltaValue");
				selections.add("OverFlow");
				selections.add("Speed");
				selections.add("StandStill");
				selections.add("UnderFlow");
				selections.add("Value");
			}
		}else if( block.getBlockType() == 62) {
			selections.add("MutingActive");
		}else if( block.getBlockType() == 77) {
			selections.add("StateCascading");
			selections.add("StateSTO_Timer1");
			selections.add("StateSTO_Timer2");
			selections.add("AutomaticSTO");
		}else if( block.getBlockType() == 202) {
			selections.add("Output1");
			selections.add("Output2");
		}else if( block.getBlockType() == 85) {
			selections.add("SecurityID");
			selections.add("KeySerialNumber");
			selections.add("DiagSystemError");
		}else if( block.getBlockType() == 84) {
			selections.add("DiagPermissionDenied");
			selections.add("DiagParameterError");
		}
		
		// The type's diagnostics are appended for every type code, after the fixed names.
		for (InterfaceDescription diagnostic : block.getType().getDiagnostics()) {
			selections.add(diagnostic.getName());
		}
		return selections;
	}
	
	/**
	 * Each call builds a new provider; the class holds no fields.
	 */
	public static TypesSelectableInterfaceProvider getInstance() {
		
		return new TypesSelectableInterfaceProvider();
	}
	
	/**
	 * Looks up the library element for the block, passing the true flag through unchanged, and
	 * returns its version, or null when no element is found.
	 */
	private static String getVersionLabel(AbstractBlock block, String libElementID) {
		String version = null;
		LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(libElementID, block, true);
		if ( element != null) {
			version = element.getVersion();
		}
		return version;
	}

}
