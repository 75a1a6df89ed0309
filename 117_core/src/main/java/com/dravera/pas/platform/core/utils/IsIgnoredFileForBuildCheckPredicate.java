package com.dravera.pas.platform.core.utils;

import java.util.function.Predicate;

/**
 * Tells whether a file, by its name, is left out when a project is checked for changes since its
 * last build: hidden and bookkeeping files (a leading dot, such as .metadata or .project) and
 * backup or temporary copies (~, .bak, .tmp, .lock).
 */
public class IsIgnoredFileForBuildCheckPredicate implements Predicate<String> {

	@Override
	public boolean test(String fileName) {
		if (fileName == null || fileName.isEmpty()) {
			return true;
		}
		String name = fileName.toLowerCase();
		return name.startsWith(".") || name.endsWith("~") || name.endsWith(".bak") || name.endsWith(".tmp") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				|| name.endsWith(".lock"); //$NON-NLS-1$
	}
}
