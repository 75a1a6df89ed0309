/*
 * Feeds a BIRT scripted data set with the project's typed mappings. It writes a header row
 * whenever the mapping type changes, then one left/right row per mapping. beforeOpen loads the
 * list from the project in the report's app context. fetch walks it using currentRowNumber and
 * currentMappingType, which persist between calls.
 */
package com.dravera.pas.platform.report.crossref.eventhandlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.TypedMapping;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.util.WordWrapper;

import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

public class IOMappingsDataEventHandler extends ScriptedDataSetEventAdapter {

	/**
	 * Wrap width passed to WordWrapper for both cells.
	 */
	private static final int MAX_CHAR = 27;

	private List<TypedMapping> mappings;

	/**
	 * Index of the next mapping; a header row leaves it unchanged, so the same mapping is written
	 * as a detail row on the next call.
	 */
	private int currentRowNumber;

	/**
	 * Type of the last header written; null until the first header.
	 */
	private CompleteMappingEditorConstants.MappingType currentMappingType;

	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		Object object = reportContext.getAppContext().get("pasProject"); //$NON-NLS-1$
		if (object instanceof IPasProject) {
			IPasProject pasProject = (IPasProject) object;
			this.mappings = MappingUtilities.getTypedMappings(pasProject, false);
		}
	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {
		// No project in the app context means nothing was loaded and no rows are produced.
		if (this.mappings == null) {
			return false;
		}
		if (this.currentRowNumber == this.mappings.size()) {
			this.mappings.clear();
			return false;
		}

		TypedMapping mapping = this.mappings.get(this.currentRowNumber);
		CompleteMappingEditorConstants.MappingType mappingType = mapping.getType();

		try {
			// Example: types A, A, B give header A, two rows, header B, one row, five rows in all.
			// A header appears whenever the type differs from the previous mapping's, so a type
			// split across the list gets more than one header.
			if (this.currentMappingType != null && this.currentMappingType == mappingType) {
				WordWrapper wordWrapper = WordWrapper.getInstance();

				row.setColumnValue(1, wordWrapper.wrap(mapping.getLeft(), MAX_CHAR));
				row.setColumnValue(2, wordWrapper.wrap(mapping.getRight(), MAX_CHAR));

				this.currentRowNumber++;
			} else {
				this.currentMappingType = mappingType;
				row.setColumnValue(1, this.currentMappingType.getDisplayName());
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			// Skipping the mapping on failure keeps fetch from retrying the same index on every
			// call.
			this.currentRowNumber++;
		}

		return true;
	}

}
