/*
 * Tests that transfers saved through the shared logger instance are read back by a newly
 * constructed logger, and that a zero-amount transfer is not kept. It also checks that
 * constructing a logger where no log file exists creates the file without logging any warning. The
 * model package is initialised once before any test, so the factory can create transactions and
 * the log can be loaded.
 */
package com.dravera.pas.platform.license.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerFactory;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The PAS units transfer log is saved ciphered and read back by a new logger.
 */
public class PASunitsTransferLoggerTest {

	/** The program registers the package through plugin.xml (generated_package). */
	@BeforeClass
	public static void registerPackage() {
		// Accessing eINSTANCE initialises the package and registers it in EMF's package registry,
		// which outside the running platform would otherwise not happen.
		PASunitTransferLoggerPackage.eINSTANCE.eClass();
	}

	private static Transaction transfer(String source, long amount) {
		Transaction transaction = PASunitTransferLoggerFactory.eINSTANCE.createTransaction();
		transaction.setDate(new Date());
		transaction.setSource(source);
		transaction.setDestination("project B");
		// The amount is not set as a new object but taken from the transaction, so getAmount must
		// already return a PASunit here; null would throw NullPointerException.
		PASunit unit = transaction.getAmount();
		unit.setAmount(amount);
		return transaction;
	}

	@Test
	public void savedTransferIsReadBackAndEmptyOneIsDropped() {
		PASunitsTransferLogger logger = PASunitsTransferLogger.instance();
		// The log file may already hold entries from earlier runs, so the assertions count
		// relative to this size.
		int before = logger.getTransferLog().size();

		logger.savePASunitTransfer(transfer("project A", 25L));
		// A zero amount: the size check below expects only one of the two transfers to be stored.
		logger.savePASunitTransfer(transfer("project C", 0L));

		// A fresh logger rather than the shared instance, so the entries checked are those read
		// back from the saved log.
		List<Transaction> log = new PASunitsTransferLogger().getTransferLog();
		assertEquals(before + 1, log.size());
		Transaction last = log.get(log.size() - 1);
		assertEquals("project A", last.getSource());
		assertEquals(25L, last.getAmount().getAmount());
	}

	@Test
	public void aNewLogLiesInTheAllUsersDataFolderAndLoads() {
		// When ALLUSERSPROFILE is unset, getenv returns null and the path is resolved relative to
		// the working directory; the result of delete is ignored because the file may not exist
		// yet.
		File log = new File(System.getenv("ALLUSERSPROFILE"), "Acme/PAS4000/accountLog.PTL");
		log.delete();
		final List<String> warnings = new ArrayList<String>();
		// Records the rendered text of every WARN or higher event reaching the root logger while
		// the constructor runs.
		AppenderSkeleton appender = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				if (event.getLevel().isGreaterOrEqual(Level.WARN)) {
					warnings.add(event.getRenderedMessage());
				}
			}

			@Override
			public boolean requiresLayout() {
				return false;
			}

			@Override
			public void close() {
			}
		};
		Logger.getRootLogger().addAppender(appender);
		try {
			new PASunitsTransferLogger();
		} finally {
			// Removed in finally, so a failing constructor does not leave the appender collecting
			// events from later tests.
			Logger.getRootLogger().removeAppender(appender);
		}
		assertTrue(log.isFile());
		// the new log is read as it was written, not deleted and written again
		assertEquals(new ArrayList<String>(), warnings);
	}
}
