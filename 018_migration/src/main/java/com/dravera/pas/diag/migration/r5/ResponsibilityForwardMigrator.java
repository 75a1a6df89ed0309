/*
 * Migrates forward: a name that is a known translation for its number becomes the enum name, so
 * "Bediener" with number 2 becomes "RESP_TXT2".
 */
package com.dravera.pas.diag.migration.r5;

import com.dravera.pas.platform.logic.migration.MigrationContext;

public class ResponsibilityForwardMigrator extends AbstractResponsibilityMigrator {

	@Override
	public void preMigrate(MigrationContext context) {
		// This clears the states recorded by earlier runs before tracking starts.
		Responsibility.resetAllStates();
		super.preMigrate(context);
	}

	@Override
	protected Responsibility findMatch(int number, String name) {
		return Responsibility.findByTranslatedTextOrNull(number, name);
	}

	@Override
	protected String getReplacementText(Responsibility matched) {
		return matched.name();
	}
}
