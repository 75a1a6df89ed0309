/*
 * Binds the SAMPLE domain to the shared importer base and overrides the import and validation
 * steps with empty bodies, so this class adds no behaviour of its own.
 */
package com.dravera.pas.platform.migration.icmremoval.importers.sample;

import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.importers.AbstractICMRemovalImporter;
import com.dravera.pas.platform.migration.icmremoval.importers.ICMRemovalImporterContext;

public class SampleICMRemovalImporter extends AbstractICMRemovalImporter {

	public SampleICMRemovalImporter() {
		super(Domain.SAMPLE);
	}

	@Override
	public void doImport(final ICMRemovalImporterContext context) {
	}

	@Override
	public void doValidate(final ICMRemovalImporterContext context) {
	}

}
