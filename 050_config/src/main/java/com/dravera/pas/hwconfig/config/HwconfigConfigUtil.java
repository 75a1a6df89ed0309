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
 * product a line, "name;file;type;drawer;stack;palette index" (stack may be empty). Lines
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
				configItems.add(new HwconfigConfigItem(f[0], f[1], f[2], f[3], f[4].isEmpty() ? null : f[4], Integer.parseInt(f[5].trim())));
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
}
