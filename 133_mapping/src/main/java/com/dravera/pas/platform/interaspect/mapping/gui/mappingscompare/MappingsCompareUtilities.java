package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.TypedMapping;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * The mappings of a project as text, one mapping a line ("left TAB right TAB type"), in the
 * sorted, language independent form the checksum is computed from.
 */
public final class MappingsCompareUtilities {

	private static final String LINE_SEPARATOR = "\n"; //$NON-NLS-1$

	private MappingsCompareUtilities() {
	}

	public static String getMappingContents(IPasProject pasProject) {
		StringBuilder builder = new StringBuilder();
		for (TypedMapping mapping : MappingUtilities.getMappingsForCheckSum(pasProject, false)) {
			builder.append(mapping.getLeft()).append('\t').append(mapping.getRight()).append('\t')
					.append(mapping.getType() == null ? "" : mapping.getType().getDisplayName()) //$NON-NLS-1$
					.append(LINE_SEPARATOR);
		}
		return builder.toString();
	}
}
