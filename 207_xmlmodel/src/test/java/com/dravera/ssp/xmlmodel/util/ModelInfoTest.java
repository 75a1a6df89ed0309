/*
 * Tests how ModelInfo matches a converter class, described by its SupportedVersionInfo and
 * DocumentTypeInfo annotations, against a model package name. Each check either returns or throws
 * IllegalArgumentException, which expectRejected catches.
 */
package com.dravera.ssp.xmlmodel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * A converter fits a model package only when its supported major version is the package's model
 * version and the package is a bound model package.
 */
public class ModelInfoTest {

	@SupportedVersionInfo(majorSupVersion = "1", lowerVersionBoundary = "0", upperVersionBoundary = "2")
	@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rpl.tct.61131.v1")
	static class V1Converter {
	}

	/**
	 * Its major 0 agrees with an unversioned package, but its lower boundary 3 lies above its
	 * upper 1, and it has no DocumentTypeInfo.
	 */
	@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "3", upperVersionBoundary = "1")
	static class EmptyRangeConverter {
	}

	@Test
	public void modelVersionComesFromThePackageName() {
		assertEquals(0, ModelInfo.getModelVersion("com.dravera.ssp.xmlmodel.rpl.tct"));
		assertEquals(2, ModelInfo.getModelVersion("com.dravera.ssp.xmlmodel.v2.rpl.tct"));
	}

	@Test
	public void majorVersionMustMatchThePackage() {
		ModelInfo.checkPackageVersions("com.dravera.ssp.xmlmodel.v1.rpl.tct", V1Converter.class);
		expectRejected(() -> ModelInfo.checkPackageVersions("com.dravera.ssp.xmlmodel.rpl.tct", V1Converter.class));
		expectRejected(() -> ModelInfo.checkPackageVersions("com.dravera.ssp.xmlmodel.rpl.tct", EmptyRangeConverter.class));
	}

	@Test
	public void docTypeNeedsAModelPackageAndAnAnnotation() {
		ModelInfo.checkPackageDocType("com.dravera.ssp.xmlmodel.v1.rpl.tct", V1Converter.class);
		// The util package is not a model package, so even the annotated converter is refused.
		expectRejected(() -> ModelInfo.checkPackageDocType("com.dravera.ssp.xmlmodel.util", V1Converter.class));
		expectRejected(() -> ModelInfo.checkPackageDocType("com.dravera.ssp.xmlmodel.v1.rpl.tct", EmptyRangeConverter.class));
	}

	private static void expectRejected(Runnable check) {
		try {
			check.run();
			// fail throws AssertionError, not IllegalArgumentException, so an accepted check
			// escapes the catch and fails the test.
			fail("accepted");
		} catch (IllegalArgumentException expected) {
			// rejected as it should be
		}
	}
}
