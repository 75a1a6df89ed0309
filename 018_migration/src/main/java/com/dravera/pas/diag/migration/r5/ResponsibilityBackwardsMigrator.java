package com.dravera.pas.diag.migration.r5;

public class ResponsibilityBackwardsMigrator extends AbstractResponsibilityMigrator {

	@Override
	protected Responsibility findMatch(int number, String name) {
		return Responsibility.findByEnumNameOrNull(number, name);
	}

	@Override
	protected String getReplacementText(Responsibility matched) {
		// The first possible translation when no text was recorded for this constant.
		return matched.getPreviousText();
	}

}
