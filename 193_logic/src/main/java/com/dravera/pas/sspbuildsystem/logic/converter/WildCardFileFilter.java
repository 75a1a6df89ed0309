package com.dravera.pas.sspbuildsystem.logic.converter;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Accepts the files whose name matches a pattern in which '*' stands for any characters and '?'
 * for one, e.g. "md5cache*.xmi".
 */
public class WildCardFileFilter implements java.io.FileFilter {

	private final Pattern _pattern;

	public WildCardFileFilter(String wildCard) {
		StringBuilder regex = new StringBuilder();
		for (char c : wildCard.toCharArray()) {
			if (c == '*') {
				regex.append(".*"); //$NON-NLS-1$
			} else if (c == '?') {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		_pattern = Pattern.compile(regex.toString());
	}

	@Override
	public boolean accept(File file) {
		return file.isFile() && _pattern.matcher(file.getName()).matches();
	}
}
