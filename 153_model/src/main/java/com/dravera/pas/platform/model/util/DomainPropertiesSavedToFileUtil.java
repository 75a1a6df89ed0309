/*
 * Reads and writes a fixed set of string and boolean properties on any object by passing each call
 * to every provider contributed to the domainPropertiesSavedToFileProvider extension point. Each
 * public method first gets the contributions from getConfigurationElements, then turns each one
 * into a provider through getExtensionImplementation, which instantiates the class again on every
 * call and yields null for contributions it cannot use. Getters return the first non-null,
 * non-empty answer in contribution order; getCommentProperty keeps the last one instead. Setters
 * hand the value to every provider. The only shared state is the logger, created on first use.
 */
package com.dravera.pas.platform.model.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.properties.provider.IDomainPropertiesSavedToFileProvider;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The Class DomainPropertiesSavedToFileUtil.
 */
public class DomainPropertiesSavedToFileUtil {

	/**
	 * Stays null until getLogger first runs, then holds the same logger for the rest of the
	 * class's life.
	 */
	private static Logger logger = null;

	/**
	 * Gets the logger.
	 *
	 * @return the logger
	 */
	public static Logger getLogger() {
		// Fetched from the core plugin once; later calls reuse the stored instance.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DomainPropertiesSavedToFileUtil.class);
		}
		return logger;
	}

	/**
	 * Gets the name property.
	 *
	 * @param object the object
	 * @return the name property
	 */
	public static String getNameProperty(Object object) {
		// Contributions are looked up again on each call, so nothing about the providers is cached
		// here; null means no extension registry was available.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			// Providers are asked in contribution order: if the first returns an empty string and
			// the second returns a name, the second one's name is the result.
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					final String name = domainSavedPropProvider.getNameProperty(object);
					// An empty string counts as no answer, so the loop moves on to the next
					// provider instead of returning it.
					if (name != null && !name.equals("")) {
						return name;
					}
				}
			}
			// Reached when no provider gave a non-empty name, including when none is contributed
			// or none could be instantiated.
			return null;
		}
		return null;
	}

	/**
	 * Sets the name property.
	 *
	 * @param object  the object
	 * @param newName the new name
	 */
	public static void setNameProperty(Object object, String newName) {
		// Unlike the getter, nothing stops the loop early: every provider that could be
		// instantiated receives the new name.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					domainSavedPropProvider.setNameProperty(object, newName);
				}
			}
			return;
		}
	}

	/**
	 * Gets the author property.
	 *
	 * @param object the object
	 * @return the author property
	 */
	public static String getAuthorProperty(Object object) {
		// Uses the same first non-empty answer rule as getNameProperty, here for the author value.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					final String author = domainSavedPropProvider.getAuthorProperty(object);
					if (author != null && !author.equals("")) {
						return author;
					}
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Sets the author property.
	 *
	 * @param object    the object
	 * @param newAuthor the new author
	 */
	public static void setAuthorProperty(Object object, String newAuthor) {
		// Every usable provider is given the author; a provider that returned nothing for the
		// getter is still called here.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					domainSavedPropProvider.setAuthorProperty(object, newAuthor);
				}
			}
			return;
		}
	}

	/**
	 * Gets the creation date property.
	 *
	 * @param object the object
	 * @return the creation date property
	 */
	public static String getCreationDateProperty(Object object) {
		// The creation date is handled as an opaque string; it is neither parsed nor checked, and
		// the first non-empty provider value wins.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					final String creationDate = domainSavedPropProvider.getCreationDateProperty(object);
					if (creationDate != null && !creationDate.equals("")) {
						return creationDate;
					}
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Sets the creation date property.
	 *
	 * @param object          the object
	 * @param newCreationDate the new creation date
	 */
	public static void setCreationDateProperty(Object object, String newCreationDate) {
		// The date string goes unchanged to each provider, so its format is whatever the caller
		// passes.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					domainSavedPropProvider.setCreationDateProperty(object, newCreationDate);
				}
			}
			return;
		}
	}

	/**
	 * Gets the last download date property.
	 *
	 * @param object the object
	 * @return the last download date property
	 */
	public static String getLastDownloadDateProperty(Object object) {
		// Same first non-empty answer rule as the other string getters, applied to the last
		// download date.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					final String lastDownloadDate = domainSavedPropProvider.getLastDownloadDateProperty(object);
					if (lastDownloadDate != null && !lastDownloadDate.equals("")) {
						return lastDownloadDate;
					}
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Sets the last download date property.
	 *
	 * @param object              the object
	 * @param newLastDownloadDate the new last download date
	 */
	public static void setLastDownloadDateProperty(Object object, String newLastDownloadDate) {
		// Each provider gets the same string; none of their results is checked.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					domainSavedPropProvider.setLastDownloadDateProperty(object, newLastDownloadDate);
				}
			}
			return;
		}
	}

	/**
	 * Gets the CRC property.
	 *
	 * @param object the object
	 * @return the CRC property
	 */
	public static String getCRCProperty(Object object) {
		// The CRC is carried as a string, so its text form is set by the provider that answers
		// first with a non-empty value.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					final String crc = domainSavedPropProvider.getCRCProperty(object);
					if (crc != null && !crc.equals("")) {
						return crc;
					}
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Sets the CRC property.
	 *
	 * @param object the object
	 * @param newCRC the new CRC
	 */
	public static void setCRCProperty(Object object, String newCRC) {
		// All usable providers receive the same CRC string.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					domainSavedPropProvider.setCRCProperty(object, newCRC);
				}
			}
			return;
		}
	}

	/**
	 * Gets the comment property.
	 *
	 * @param object the object
	 * @return the comment property
	 */
	public static String getCommentProperty(Object object) {
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			// Holds the most recent non-empty comment seen; a later provider overwrites it, so
			// providers returning "a" then "b" give "b".
			String populatedComment = null;
			// There is no early return: every provider is queried even after a comment has been
			// found.
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					final String comment = domainSavedPropProvider.getCommentProperty(object);
					if (comment != null && !comment.equals("")) {
						populatedComment = comment;
					}
				}
			}
			// With a registry present but no non-empty comment, the result is the empty string
			// rather than null, which sets this getter apart from the others.
			if(populatedComment == null) {
				return "";
			}else {
				return populatedComment;
			}
		}
		// Null here only when getConfigurationElements returned null, that is when no registry was
		// available.
		return null;
	}

	/**
	 * Sets the comment property.
	 *
	 * @param object     the object
	 * @param newComment the new comment
	 */
	public static void setCommentProperty(Object object, String newComment) {
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					domainSavedPropProvider.setCommentProperty(object, newComment);
				}
			}
			return;
		}
	}

	/**
	 * Gets the approved by property.
	 *
	 * @param object the object
	 * @return the approved by property
	 */
	public static String getApprovedByProperty(Object object) {
		// Same first non-empty answer rule as getNameProperty, applied to the approver value.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					final String approvedBy = domainSavedPropProvider.getApprovedByProperty(object);
					if (approvedBy != null && !approvedBy.equals("")) {
						return approvedBy;
					}
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Sets the approved by property.
	 *
	 * @param object        the object
	 * @param newApprovedBy the new approved by
	 */
	public static void setApprovedByProperty(Object object, String newApprovedBy) {
		// Each usable provider is given the approver; there is no early exit.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					domainSavedPropProvider.setApprovedByProperty(object, newApprovedBy);
				}
			}
			return;
		}
	}
	/**
	 * Gets the active project property.
	 *
	 * @param object the object
	 * @return the active project property
	 */
	public static boolean getActiveProjectProperty(Object object) {
		// Acts as a logical OR across providers: true as soon as any provider reports true,
		// otherwise false, including when there are no providers or no registry.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					final boolean active = domainSavedPropProvider.getActiveProjectProperty(object);
					if (active) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Sets the active project property.
	 *
	 * @param object    the object
	 * @param active    the active
	 */
	public static void setActiveProjectProperty(Object object, boolean active) {
		// Every provider gets the same flag, false included, so a false value is passed on just
		// like true.
		IConfigurationElement[] implementorsDomainPropProv = getConfigurationElements();
		if (implementorsDomainPropProv != null) {
			for (int i = 0; i < implementorsDomainPropProv.length; i++) {
				IDomainPropertiesSavedToFileProvider domainSavedPropProvider = getExtensionImplementation(
						implementorsDomainPropProv[i]);
				if (domainSavedPropProvider != null) {
					domainSavedPropProvider.setActiveProjectProperty(object, active);
				}
			}
			return;
		}
	}
	/**
	 * Gets the configuration elements for the domainPropertiesSavedToFileProvider
	 * extension point
	 */
	private static IConfigurationElement[] getConfigurationElements() {
		// Platform.getExtensionRegistry can return null when no registry is running; callers treat
		// the resulting null as having no providers.
		final IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
			return null;

		// The extension point id is fixed, and the returned array holds contributions from all
		// plug-ins that extend it.
		final IExtensionPoint extensionPoint = registry
				.getExtensionPoint("com.dravera.pas.platform.model.domainPropertiesSavedToFileProvider"); //$NON-NLS-1$
		return extensionPoint.getConfigurationElements();
	}

	private static IDomainPropertiesSavedToFileProvider getExtensionImplementation(IConfigurationElement element) {
		// A contribution without this attribute gives no provider and is skipped by the callers'
		// null checks.
		if (element.getAttribute("domainPropertiesSavedToFileProviderClass") != null) { //$NON-NLS-1$
			try {
				// createExecutableExtension loads and instantiates the named class each time, so
				// no provider instance is kept between calls; the cast expects that class to
				// implement the provider interface.
				IDomainPropertiesSavedToFileProvider domainPrpertiesSavedToFileProvider = (IDomainPropertiesSavedToFileProvider) element
						.createExecutableExtension("domainPropertiesSavedToFileProviderClass"); //$NON-NLS-1$
				return domainPrpertiesSavedToFileProvider;
			} catch (final CoreException e) {
				// A creation failure is logged twice, to the exception logger and to this class's
				// logger, and then handled like a missing contribution by returning null.
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Domain Properties Saved To File Provider by using Extension Point.", //$NON-NLS-1$
						e);
			}
		}
		return null;
	}

}
