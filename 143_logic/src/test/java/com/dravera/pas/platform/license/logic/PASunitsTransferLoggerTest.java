package com.dravera.pas.platform.license.logic;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerFactory;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The PAS units transfer log is saved ciphered and read back by a new logger.
 */
public class PASunitsTransferLoggerTest {

	/** The program registers the package through plugin.xml (generated_package). */
	@BeforeClass
	public static void registerPackage() {
		PASunitTransferLoggerPackage.eINSTANCE.eClass();
	}

	private static Transaction transfer(String source, long amount) {
		Transaction transaction = PASunitTransferLoggerFactory.eINSTANCE.createTransaction();
		transaction.setDate(new Date());
		transaction.setSource(source);
		transaction.setDestination("project B");
		PASunit unit = transaction.getAmount();
		unit.setAmount(amount);
		return transaction;
	}

	@Test
	public void savedTransferIsReadBackAndEmptyOneIsDropped() {
		PASunitsTransferLogger logger = PASunitsTransferLogger.instance();
		int before = logger.getTransferLog().size();

		logger.savePASunitTransfer(transfer("project A", 25L));
		logger.savePASunitTransfer(transfer("project C", 0L));

		List<Transaction> log = new PASunitsTransferLogger().getTransferLog();
		assertEquals(before + 1, log.size());
		Transaction last = log.get(log.size() - 1);
		assertEquals("project A", last.getSource());
		assertEquals(25L, last.getAmount().getAmount());
	}
}
