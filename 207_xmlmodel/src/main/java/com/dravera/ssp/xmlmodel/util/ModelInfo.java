package com.dravera.ssp.xmlmodel.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks that a converter class fits the JAXB model package it reads. The package must hold an
 * ObjectFactory; its major model version is N for com.dravera.ssp.xmlmodel.vN... and 0 for the
 * package without a version segment.
 */
public final class ModelInfo
{
	private static final String MODEL_ROOT = "com.dravera.ssp.xmlmodel.";

	private static final Pattern VERSION_SEGMENT = Pattern.compile("v(\\d+)(\\..*)?");

	private ModelInfo()
	{
	}

	/**
	 * The converter must name a document type, and the package must be a model package. A package
	 * whose package-info names a document type must name the converter's.
	 */
	public static void checkPackageDocType(String packageName, Class<?> converter)
	{
		DocumentTypeInfo typeInfo = converter.getAnnotation(DocumentTypeInfo.class);
		if (typeInfo == null || typeInfo.documentType().trim().length() == 0) {
			throw new IllegalArgumentException(converter.getName() + " names no document type");
		}
		Class<?> factory;
		try {
			factory = Class.forName(packageName + ".ObjectFactory", false, converter.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(packageName + " is no model package (no ObjectFactory)", e);
		}
		DocumentTypeInfo packageInfo = factory.getPackage().getAnnotation(DocumentTypeInfo.class);
		if (packageInfo != null && !packageInfo.documentType().equals(typeInfo.documentType())) {
			throw new IllegalArgumentException(converter.getName() + " reads " + typeInfo.documentType()
					+ " but " + packageName + " binds " + packageInfo.documentType());
		}
	}

	/**
	 * The converter's supported major version must be the package's model version, and its minor
	 * range must not be empty.
	 */
	public static void checkPackageVersions(String packageName, Class<?> converter)
	{
		SupportedVersionInfo info = converter.getAnnotation(SupportedVersionInfo.class);
		if (info == null) {
			throw new IllegalArgumentException(converter.getName() + " names no supported version");
		}
		int major;
		int lower;
		int upper;
		try {
			major = Integer.parseInt(info.majorSupVersion().trim());
			lower = Integer.parseInt(info.lowerVersionBoundary().trim());
			upper = Integer.parseInt(info.upperVersionBoundary().trim());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(converter.getName() + " has a supported version that is no number", e);
		}
		if (lower > upper) {
			throw new IllegalArgumentException(converter.getName() + " supports no version: " + major + "."
					+ lower + "-" + major + "." + upper);
		}
		int modelVersion = getModelVersion(packageName);
		if (modelVersion != major) {
			throw new IllegalArgumentException(converter.getName() + " supports version " + major + ".x but "
					+ packageName + " is model version " + modelVersion);
		}
	}

	/**
	 * Major model version of a package: "com.dravera.ssp.xmlmodel.v2.rpl.tct" gives 2,
	 * "com.dravera.ssp.xmlmodel.rpl.tct" gives 0.
	 */
	public static int getModelVersion(String packageName)
	{
		if (packageName.startsWith(MODEL_ROOT)) {
			Matcher m = VERSION_SEGMENT.matcher(packageName.substring(MODEL_ROOT.length()));
			if (m.matches()) {
				return Integer.parseInt(m.group(1));
			}
		}
		return 0;
	}
}
