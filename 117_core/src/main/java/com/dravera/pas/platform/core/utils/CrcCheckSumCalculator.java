package com.dravera.pas.platform.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

/**
 * CRC32 checksums over the files of a project: the source files (src, without its NonCRC folder and
 * the files ignored for the build check), the build output (bin) and the project checksum made from
 * the checksums of its devices. Checksums are given as lower-case hex strings, the form the
 * project properties store.
 */
public class CrcCheckSumCalculator {

	private static final String NON_CRC = "NonCRC"; //$NON-NLS-1$

	private CrcCheckSumCalculator() {
	}

	/**
	 * The CRC of the source files below the given folder: the relative path and the contents of
	 * each file, in path order.
	 */
	public static String computeCRCOfProjectSourceFiles(String srcDirectory) throws IOException {
		return computeCRC(new File(srcDirectory), true, true);
	}

	/**
	 * The CRC of the source files as earlier versions computed it: the contents only, in path
	 * order.
	 */
	public static String computeCRCOfProjectSourceFilesOld(String srcDirectory) throws IOException {
		return computeCRC(new File(srcDirectory), true, false);
	}

	/**
	 * The CRC of every file below the build output folder: relative path and contents, in path
	 * order.
	 */
	public static String computeCRCOfBinDirectoryContents(File binDirectory) throws IOException {
		return computeCRC(binDirectory, false, true);
	}

	/**
	 * The project checksum made from the checksums of its devices, in the order given.
	 */
	public static long calculateProjectCRCsFromDeviceCRCs(List<Long> deviceChecksums) {
		CRC32 crc = new CRC32();
		for (Long checksum : deviceChecksums) {
			long value = checksum == null ? 0L : checksum.longValue();
			for (int shift = 56; shift >= 0; shift -= 8) {
				crc.update((int) (value >>> shift) & 0xFF);
			}
		}
		return crc.getValue();
	}

	private static String computeCRC(File root, boolean sourcesOnly, boolean withPaths) throws IOException {
		if (!root.isDirectory()) {
			throw new IOException("Not a folder: " + root); //$NON-NLS-1$
		}
		List<String> paths = new ArrayList<String>();
		collect(root, "", sourcesOnly, paths); //$NON-NLS-1$
		Collections.sort(paths);
		CRC32 crc = new CRC32();
		byte[] buffer = new byte[8192];
		for (String path : paths) {
			if (withPaths) {
				crc.update(path.getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = new FileInputStream(new File(root, path))) {
				int read;
				while ((read = in.read(buffer)) != -1) {
					crc.update(buffer, 0, read);
				}
			}
		}
		return Long.toHexString(crc.getValue());
	}

	private static void collect(File folder, String prefix, boolean sourcesOnly, List<String> paths) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		IsIgnoredFileForBuildCheckPredicate ignored = new IsIgnoredFileForBuildCheckPredicate();
		for (File file : files) {
			String path = prefix + file.getName();
			if (file.isDirectory()) {
				if (!(sourcesOnly && prefix.isEmpty() && NON_CRC.equals(file.getName()))) {
					collect(file, path + "/", sourcesOnly, paths); //$NON-NLS-1$
				}
			} else if (!sourcesOnly || !ignored.test(file.getName())) {
				paths.add(path);
			}
		}
	}
}
