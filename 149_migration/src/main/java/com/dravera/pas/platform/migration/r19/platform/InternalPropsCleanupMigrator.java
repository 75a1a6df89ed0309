/*
 * Removes entries from the project's internal properties whose keys fully match one of a fixed set
 * of patterns, which here is only the c_rules.config entry. The properties are saved back only
 * when at least one key was removed. Migrating backwards does nothing.
 */
package com.dravera.pas.platform.migration.r19.platform;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;
import com.dravera.pas.platform.model.util.PasProperties;

import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InternalPropsCleanupMigrator extends ASimpleMigration {

	private static final Pattern PATTERN_C_RULES_RESOURCE = Pattern.compile("^c_rules.config$");

	/**
	 * Patterns are tried in insertion order, and a key is removed when its whole text matches any
	 * one of them.
	 */
	private static final Collection<Pattern> _redundantPatterns = new LinkedHashSet<Pattern>();

	static {
		_redundantPatterns.add(PATTERN_C_RULES_RESOURCE);
	}

	@Override
	public void migrateForward(MigrationContext context) {
		boolean modificationPerformed = false;

		PasProperties internalProps = CommonMigrationUtils.getInternalProperties(context);

		for (Enumeration<Object> keys = internalProps.keys(); keys.hasMoreElements();) {
			Object key = keys.nextElement();
			// Keys that are not strings cannot name a resource file, so they are left in place.
			if (key instanceof String) {
				String filename = (String) key;
				for (Pattern p : _redundantPatterns) {
					final Matcher m = p.matcher(filename);
					if (m.matches()) {
						internalProps.remove(key);
						modificationPerformed = true;
						// Once the key is removed, no other pattern needs testing against it.
						break;
					}
				}

			}
		}

		// If nothing matched, the properties file is not rewritten.
		if (modificationPerformed) {
			CommonMigrationUtils.saveInternalProperties(context, internalProps);
		}
	}

	@Override
	public void migrateBackwards(MigrationContext context) {
		// nothing to do here
	}
}
