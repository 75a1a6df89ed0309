package com.dravera.pas.platform.uai.model;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the SSP ids a device reports to their real names, read from the runtime's uaisspid.log,
 * which the local runtime's build writes (193's SSPIdFileUAIUtils): a header, then a line for each
 * id, "name  |  algorithm  |  channel  |  FS/ST  |  MD5" (the id, in hex).
 */
public final class SSPConverterUtils {

	private static SSPConverterUtils instance;

	private final Map<String, String> realNames = new HashMap<String, String>();

	private SSPConverterUtils() {
	}

	public static synchronized SSPConverterUtils getInstance() {
		if (instance == null) {
			instance = new SSPConverterUtils();
		}
		return instance;
	}

	/** Reads the id/name pairs of the log into the map; an unreadable file leaves it as it is. */
	public void parseOutSSPRealNames(File uaiSspIdLog) {
		try (BufferedReader reader = new BufferedReader(new FileReader(uaiSspIdLog))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.split("\\|"); //$NON-NLS-1$
				if (fields.length == 5 && !fields[4].trim().isEmpty()) {
					realNames.put(fields[4].trim(), fields[0].trim());
				}
			}
		} catch (IOException e) {
			// no names: the ids are shown as they are
		}
	}

	/** @return the real name of the id, or null if none is known */
	public String getRealName(String sspId) {
		return realNames.get(sspId);
	}
}
