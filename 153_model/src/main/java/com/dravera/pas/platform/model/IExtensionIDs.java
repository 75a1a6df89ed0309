/*
 * Holds two dotted identifier strings and the attribute-name strings that name each one's provider
 * class.
 */
package com.dravera.pas.platform.model;

public interface IExtensionIDs
{
	public final static String META_DATA_READER_PROVIDER = "com.dravera.pas.platform.model.metaDataReaderProvider";
	
	public final static String DOMAIN_PROPERTIES_SAVED_TO_FILE_PROVIDER = "com.dravera.pas.platform.model.domainPropertiesSavedToFileProvider";
	
	public interface Attribute
	{
		public static final String META_DATA_READER_PROVIDER_CLASS_NAME = "metaDataReaderProviderClass";
	}
	
	/**
	 * Pairs with DOMAIN_PROPERTIES_SAVED_TO_FILE_PROVIDER, but sits at the top level rather than
	 * inside Attribute.
	 */
	public final static String DOMAIN_PROPERTIES_SAVED_TO_FILE_PROVIDER_CLASS_NAME = "domainPropertiesSavedToFileProviderClass";
	
}
