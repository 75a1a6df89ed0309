/*
 * Exercises the safety loop build helpers one at a time: CommonCompare's runtime compare, the
 * SSPID array-name translator, the mapping CRC of MappingWalker, the MD5 cache check and the data
 * broker generator. Each test builds its own model objects through the EMF factories, so no test
 * depends on another's state or order.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.pas.sspbuildsystem.safetylooplogic.converter.MD5CacheChecker;
import com.dravera.pas.sspbuildsystem.safetylooplogic.db.CommonCompare;
import com.dravera.pas.sspbuildsystem.safetylooplogic.db.DataBrokerGenerator;
import com.dravera.pas.sspbuildsystem.safetylooplogic.walker.ArrayNameToSSPIDTranslator;
import com.dravera.pas.sspbuildsystem.safetylooplogic.walker.MappingWalker;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.security.MessageDigest;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class SafetyLoopLogicTest {

	/**
	 * Builds a runtime with one device whose data broker has the given document name and is marked
	 * as holding fail-safe data. A non-null fsProduction adds one production of that name with
	 * Fsst.FS. A null fsProduction leaves the broker with no productions, which the
	 * missing-production test relies on.
	 */
	private static NetworkRuntime runtime(String deviceName, String docName, String fsProduction) {
		NetworkRuntime rt = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName(deviceName);
		DataBroker db = DBFactory.eINSTANCE.createDataBroker();
		db.setConfigurationDocumentName(docName);
		db.setContainsFailSafeData(true);
		if (fsProduction != null) {
			Production p = ModelFactory.eINSTANCE.createProduction();
			p.setProductionName(fsProduction);
			p.setFsst(Fsst.FS);
			db.getProductions().add(p);
		}
		device.setDataBroker(db);
		rt.getDevices().add(device);
		return rt;
	}

	/** The runtime compare of the reverse build: devices paired by name ignoring case. */
	@Test
	public void rtCompareAcceptsMatchingDataBrokers() throws SafetyLoopException {
		// The two sides differ only in the case of the device, document and production names, so
		// the assertion expects all three to match ignoring case.
		assertTrue(new CommonCompare().RTcompare(runtime("Dev1", "db.xml", "P1"), runtime("DEV1", "DB.XML", "p1")));
	}

	@Test
	public void rtCompareRejectsMissingFailSafeProduction() {
		try {
			// The second runtime has no production, so the FS production P1 of the first has no
			// counterpart, and the message must name it.
			new CommonCompare().RTcompare(runtime("Dev1", "db.xml", "P1"), runtime("Dev1", "db.xml", null));
			fail("a fail-safe production missing from the shadow must stop the build");
		} catch (SafetyLoopException e) {
			assertTrue(e.getMessage().contains("P1"));
		}
	}

	@Test
	public void rtCompareRejectsDocumentNameMismatch() {
		try {
			// Neither broker has productions and only the document names differ, so the expected
			// failure comes from the name check.
			new CommonCompare().RTcompare(runtime("Dev1", "db.xml", null), runtime("Dev1", "other.xml", null));
			fail("document name mismatch must stop the build");
		} catch (SafetyLoopException e) {
			assertTrue(e.getMessage().contains("Document Name Mismatch"));
		}
	}

	@Test
	public void sspidArrayComponentsBecomeBracketedIndexes() {
		assertTrue(ArrayNameToSSPIDTranslator.containsSSPIDArrayName("a.1.b"));
		// An empty component between two dots is not an array index, while a digits-only component
		// such as the 1 in a.1.b is.
		assertFalse(ArrayNameToSSPIDTranslator.containsSSPIDArrayName("a..b"));
		// Consecutive numeric components merge into one bracket of comma-separated indexes and
		// lose their dots: a.1.2.b gives a[1,2]b, and a trailing x.y.3 gives x.y[3].
		assertEquals("a[1,2]b", ArrayNameToSSPIDTranslator.convertSSPIDToPASArrayName("a.1.2.b"));
		assertEquals("x.y[3]", ArrayNameToSSPIDTranslator.convertSSPIDToPASArrayName("x.y.3"));
	}

	@Test
	public void mappingCrcIsLeadingMd5Word() throws Exception {
		byte[] md5 = MessageDigest.getInstance("MD5").digest("N124->P11004".getBytes());
		// The expected CRC is the first four bytes of the MD5 digest, read as a big-endian int,
		// which is ByteBuffer's default order.
		assertEquals(ByteBuffer.wrap(md5).getInt(), MappingWalker.calculateCrcFromString("N124->P11004"));
	}

	@Test
	public void md5CacheCheckRejectsChangedCache() throws SafetyLoopException {
		MD5CacheChecker checker = new MD5CacheChecker();
		// Equal strings pass, but the comparison is case-sensitive, so abc against ABC must throw.
		checker.checkMD5OfLoadedCache("abc", "abc");
		try {
			checker.checkMD5OfLoadedCache("abc", "ABC");
			fail("case differs: cache counts as modified");
		} catch (SafetyLoopException expected) {
		}
	}

	/** A device with no data broker document among its documents is skipped by the reverse build. */
	@Test
	public void deviceWithoutDataBrokerDocumentGetsNoDataBroker() {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		HashMap<PilzDevice, ArrayList<SSPDocumentType>> docs = new HashMap<PilzDevice, ArrayList<SSPDocumentType>>();
		docs.put(device, new ArrayList<SSPDocumentType>());
		// The device is mapped to an empty document list, so the generator finds no data broker
		// document and leaves the device's broker unset.
		new DataBrokerGenerator().createDatabroker(docs, ModelFactory.eINSTANCE.createNetworkRuntime());
		assertNull(device.getDataBroker());
	}
}
