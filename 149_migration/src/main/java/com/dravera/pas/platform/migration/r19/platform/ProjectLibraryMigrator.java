/*
 * Rewrites the encrypted project library file ProjectLibrary/library.xml in the target project
 * folder. It decrypts the file into memory and deletes every line that consists only of a
 * self-closing <elements href="..."/> tag. The result is encrypted back into the same file, but
 * only if at least one line was removed. Decryption and encryption both use the same key string,
 * and any failure in either is logged and raised as MigrationException.
 */
package com.dravera.pas.platform.migration.r19.platform;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.PASAESCipherImpl;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.internal.resources.Messages;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProjectLibraryMigrator extends ASimpleMigration {

	private static final String PROJECT_LIBRARY_PATH = "ProjectLibrary/library.xml";

	/**
	 * MULTILINE lets ^ and $ match at each line, so a match covers one tag line with its
	 * surrounding blanks, and the line break after $ stays.
	 */
	private static final Pattern PATTERN_CHILD_HREF = Pattern.compile("^\\s*?<elements href=\\\".+?\\\"\\s*?/>\\s*?$",
			Pattern.MULTILINE);

	private static final String AES_CIPHER_KEY = "<AES_CIPHER_KEY>";

	@Override
	public void migrateForward(MigrationContext context) {
		File projectLibraryFile = new File(context.getProjectFolderTo(), PROJECT_LIBRARY_PATH);

		if (projectLibraryFile.exists()) {
			boolean modification = false;

			StringBuilder projectLibraryContent = decryptLibrary(projectLibraryFile);

			// The matcher reads the StringBuilder live, so find(restartIndex) rescans the
			// shortened text. For "<a>\n <elements href=\"x\"/>\n</a>" the match starts at 4;
			// after the deletion the search restarts at 4, where the next line now begins, and
			// finds nothing more.
			int restartIndex = 0;
			Matcher m = PATTERN_CHILD_HREF.matcher(projectLibraryContent);
			while (m.find(restartIndex)) {
				projectLibraryContent.replace(m.start(), m.end(), "");
				restartIndex = m.start();
				modification = true;
			}
			if (modification) {
				encrypt(projectLibraryContent.toString(), projectLibraryFile);
			}
		}
	}

	@Override
	public void migrateBackwards(MigrationContext context) {
		// nothing to do here
	}

	/**
	 * Returns the whole decrypted text as a StringBuilder so the caller can delete matches in
	 * place.
	 */
	private StringBuilder decryptLibrary(File libraryFile) {
		InputStream inFile = null;
		InputStream decryptedInFile = null;

		try {
			PASAESCipherImpl cipher = new PASAESCipherImpl(AES_CIPHER_KEY);
			inFile = new FileInputStream(libraryFile);
			decryptedInFile = cipher.decrypt(inFile);
			StringBuilder result = new StringBuilder(convertStreamToString(decryptedInFile));
			decryptedInFile.close();
			inFile.close();
			return result;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS, true);
		} finally {
			closeQuietly(decryptedInFile);
			closeQuietly(inFile);
		}
	}

	/**
	 * Copies the text through the cipher stream into the library file in 64-byte chunks. The
	 * cipher stream is flushed and closed before the file stream so its remaining output reaches
	 * the file while the file is still open.
	 */
	private void encrypt(String content, File libraryFile) {
		InputStream inStream = null;
		OutputStream cipherOutFile = null;
		OutputStream outFile = null;

		try {
			inStream = new ByteArrayInputStream(content.getBytes());
			PASAESCipherImpl cipher = new PASAESCipherImpl(AES_CIPHER_KEY);
			outFile = new FileOutputStream(libraryFile);
			cipherOutFile = cipher.encrypt(outFile);
			byte[] input = new byte[64];
			int bytesRead;
			while ((bytesRead = inStream.read(input)) != -1) {
				cipherOutFile.write(input, 0, bytesRead);
			}
			inStream.close();
			cipherOutFile.flush();
			cipherOutFile.close();
			outFile.close();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS, true);
		} finally {
			// These closes matter when an exception skipped the explicit ones; close errors are
			// only logged.
			closeQuietly(inStream);
			closeQuietly(cipherOutFile);
			closeQuietly(outFile);
		}
	}

	/**
	 * The delimiter \A matches only at the start of input, so the first token is the entire
	 * stream. An empty stream yields "".
	 */
	private String convertStreamToString(InputStream is) {
		@SuppressWarnings("resource")
		Scanner s = new Scanner(is).useDelimiter("\\A");
		return s.hasNext() ? s.next() : "";
	}

	private void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
	}
}
