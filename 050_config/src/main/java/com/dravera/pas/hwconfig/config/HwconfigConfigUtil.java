package com.dravera.pas.hwconfig.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list of module products, read once from /hwconfig/modules.config in this bundle: one
 * product a line, "name;file;type;drawer;stack;palette index[;identifier;variant]" (stack may be
 * empty; without identifier and variant a product is number 0 of the default variant). Lines
 * starting with # are comments.
 */
public final class HwconfigConfigUtil {
	private static final String CONFIG_FILE = "/hwconfig/modules.config";

	private static HwconfigConfigUtil instance;

	private final List<HwconfigConfigItem> configItems = new ArrayList<HwconfigConfigItem>();

	private HwconfigConfigUtil() {
		InputStream in = HwconfigConfigUtil.class.getResourceAsStream(CONFIG_FILE);
		if (in == null) {
			return;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split(";", -1);
				int identifier = f.length > 6 ? Integer.parseInt(f[6].trim()) : 0;
				VariantType variant = f.length > 7 ? VariantType.get(f[7].trim()) : VariantType.DEFAULT_VARIANT;
				configItems.add(new HwconfigConfigItem(f[0], f[1], f[2], f[3], f[4].isEmpty() ? null : f[4], identifier, variant,
						Integer.parseInt(f[5].trim())));
			}
		} catch (IOException e) {
			throw new IllegalStateException(CONFIG_FILE + " could not be read", e);
		}
	}

	public static synchronized HwconfigConfigUtil getInstance() {
		if (instance == null) {
			instance = new HwconfigConfigUtil();
		}
		return instance;
	}

	public List<HwconfigConfigItem> getConfigItems() {
		return Collections.unmodifiableList(configItems);
	}

	/**
	 * The product of the given name, or null.
	 */
	public HwconfigConfigItem getNode(String name) {
		for (HwconfigConfigItem item : configItems) {
			if (item.getName().equals(name)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * The id of a palette entry made from the given text: every character that is no letter, digit
	 * or underscore becomes an underscore.
	 */
	public static String generateModuleId(String text) {
		return text.replaceAll("[^A-Za-z0-9_]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
