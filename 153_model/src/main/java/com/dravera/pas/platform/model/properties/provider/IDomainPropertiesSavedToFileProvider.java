/*
 * Declares get and set pairs for per-object text properties (name, author, creation and last
 * download dates, CRC, comment and approver) plus one boolean active-project flag. Objects are
 * untyped and dates are strings, so implementations decide which objects they accept and how dates
 * are formatted.
 */
package com.dravera.pas.platform.model.properties.provider;

public interface IDomainPropertiesSavedToFileProvider {

	String getNameProperty(Object object);

	void setNameProperty(Object object, String value);

	String getAuthorProperty(Object object);

	void setAuthorProperty(Object object, String value);

	String getCreationDateProperty(Object object);

	void setCreationDateProperty(Object object, String value);

	String getLastDownloadDateProperty(Object object);

	void setLastDownloadDateProperty(Object object, String value);

	String getCRCProperty(Object object);

	void setCRCProperty(Object object, String value);

	String getCommentProperty(Object object);

	void setCommentProperty(Object object, String value);

	String getApprovedByProperty(Object object);

	void setApprovedByProperty(Object object, String value);

	boolean getActiveProjectProperty(Object object);

	void setActiveProjectProperty(Object object, boolean value);
}
