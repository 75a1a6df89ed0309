/*
 * Copy-and-paste helpers that pass deep copying, ID renewal and the tracking of related objects to
 * providers registered under a deep copy extension point. Each public operation reads the
 * extension point again and creates each provider declared with a class attribute. It then either
 * stops at the first non-null answer (getDeepCopy, populateWithNewID) or lets every provider act
 * (storeExternalOrRelatedObjects). getAllDeepCopiesForParent walks a tree and swaps nodes for
 * provider copies wherever a provider returns one. populateNewIDs walks a list and assigns fresh
 * IDs, first through Utils and then through the providers, while the listing methods print a
 * tree's types and IDs to standard output.
 */
package com.dravera.pas.platform.logic.copypaste;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class DeepCopyUtil {
	private static Logger logger = null;

	/**
	 * Creates the logger on first use and reuses it on later calls.
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(DeepCopyUtil.class);
		return logger;
	}

	/**
	 * Asks the providers in registration order and returns the first non-null result; returns null
	 * if no provider answers or no extension registry exists.
	 */
	public static PBaseObject populateWithNewID(PBaseObject copiedObject) {
		PBaseObject copyWithNewIDs = null;
		IConfigurationElement[] implementorsDeepCopy = DeepCopyUtil.getConfigurationElements();
		if (implementorsDeepCopy != null) {

			// The loop ends as soon as one provider returns a result, so providers later in the
			// array are never instantiated.
			for (int i = 0; i < implementorsDeepCopy.length && copyWithNewIDs == null; i++) {
				IDeepCopyProvider deepCopyProvider = getExtensionImplementation(implementorsDeepCopy[i]);
				if (deepCopyProvider != null) {
					copyWithNewIDs = deepCopyProvider.populateWithNewID(copiedObject);
				}
			}
			return copyWithNewIDs;
		}
		return null;

	}

	/**
	 * Unlike the lookup methods, this calls every registered provider in turn, and each one adds
	 * to the same map owned by the caller.
	 */
	public static void storeExternalOrRelatedObjects(IPasProject originalPasProject, PBaseObject copyOfOriginal,
			PBaseObject original, PBaseObject copyToBePasted, HashMap<Object, Object> externalOrRelatedObjectsMap) {
		IConfigurationElement[] implementorsDeepCopy = DeepCopyUtil.getConfigurationElements();
		if (implementorsDeepCopy != null) {
			for (int i = 0; i < implementorsDeepCopy.length; i++) {
				IDeepCopyProvider deepCopyProvider = getExtensionImplementation(implementorsDeepCopy[i]);
				if (deepCopyProvider != null) {
					deepCopyProvider.storeExternalOrRelatedObjects(originalPasProject, copyOfOriginal, original,
							copyToBePasted, externalOrRelatedObjectsMap);
				}
			}
			return;
		}

	}

	/**
	 * Replaces each child for which a provider returns a deep copy, then recurses into the copy's
	 * children, or into the original's children when no copy exists. With a non-empty children
	 * list it returns topLevelElement unchanged and ignores the flag. Example: for (root, root,
	 * root.getChildren(), false) where root has children, only the descendants are swapped; where
	 * root has none, root itself is copied and the copy is returned.
	 */
	public static PBaseObject getAllDeepCopiesForParent(PBaseObject topLevelElement, PBaseObject parent,
			List<PBaseObject> children, boolean computedDeepCopyForTopLevelElement) {
		if (children != null) {
			if (children.size() > 0) {
				// Iterates over an array snapshot because the loop removes and adds entries in
				// parent's children list, which in recursive calls is the same list as children.
				Object[] listOfChildren = children.toArray();
				for (int i = 0; i < listOfChildren.length; i++) {
					PBaseObject deepCopy = getDeepCopy((PBaseObject) listOfChildren[i]);
					if (deepCopy != null) {
						// Removing the original and appending the copy moves the copy to the end
						// of the list, so sibling order changes wherever a copy is made.
						parent.getChildren().remove((PBaseObject) listOfChildren[i]);
						parent.getChildren().add(deepCopy);
						getAllDeepCopiesForParent(topLevelElement, deepCopy, deepCopy.getChildren(), true);
					} else
						getAllDeepCopiesForParent(topLevelElement, (PBaseObject) listOfChildren[i], ((PBaseObject) listOfChildren[i]).getChildren(), true);
				}
				return topLevelElement;
			}
		}
		// Reached only when the children list is null or empty; recursive calls pass true, so the
		// top element is copied at most once.
		if (!computedDeepCopyForTopLevelElement) {
			PBaseObject deepCopy = getDeepCopy(topLevelElement);
			if (deepCopy != null) {
				topLevelElement = deepCopy;
			}
			deepCopy = null;
			getAllDeepCopiesForParent(topLevelElement, topLevelElement, topLevelElement.getChildren(), true);
		}
		return topLevelElement;
	}

	/**
	 * Returns the first non-null copy from the providers in registration order, or null when none
	 * makes one, in which case callers keep the original.
	 */
	public static PBaseObject getDeepCopy(PBaseObject objectToCopy) {
		PBaseObject deepCopy = null;
		IConfigurationElement[] implementorsDeepCopy = DeepCopyUtil.getConfigurationElements();
		if (implementorsDeepCopy != null) {
			for (int i = 0; i < implementorsDeepCopy.length && deepCopy == null; i++) {
				IDeepCopyProvider deepCopyProvider = getExtensionImplementation(implementorsDeepCopy[i]);
				if (deepCopyProvider != null) {
					deepCopy = deepCopyProvider.getDeepCopy(objectToCopy);
				}
			}
		}
		return deepCopy;
	}

	/**
	 * Looks up the extension point by its ID on every call; returns null only when the platform
	 * has no extension registry.
	 */
	private static IConfigurationElement[] getConfigurationElements() {
		IConfigurationElement[] result = null;
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		final IExtensionPoint extensionPoint = registry
				.getExtensionPoint("com.dravera.pas.platform.logic.deepCopyProvider");
		result = extensionPoint.getConfigurationElements();
		return result;
	}

	/**
	 * Creates a new provider from the element's class attribute on each call; elements without
	 * that attribute, or whose class cannot be created, yield null, and a creation failure is
	 * logged.
	 */
	private static IDeepCopyProvider getExtensionImplementation(IConfigurationElement pElem) {

		if (pElem.getAttribute("deepCopyProviderClass") != null) {
			try {
				IDeepCopyProvider deepCopyProvider = (IDeepCopyProvider) pElem
						.createExecutableExtension("deepCopyProviderClass");
				return deepCopyProvider;
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Deep Copy Provider by using Extension Point.", e);

			}
		}
		return null;
	}

	/**
	 * Prints each object's type and ID depth first, with each object's children listed right after
	 * it.
	 */
	public static void listALLObjects(List<PBaseObject> list) {
		int size = list.size();
		if (size > 0) {
			for (PBaseObject object : list) {
				System.out.println("Object Type is " + object.getObjectType() + " and ID is " + object.getId());
				listALLObjects(object.getChildren());
			}
		}
	}

	/**
	 * Same depth-first print for a mixed collection; entries that are not PBaseObject instances
	 * are skipped along with anything below them.
	 */
	public static void listALLObjects(Collection<Object> list) {
		int size = list.size();
		if (size > 0) {
			for (Object object : list) {
				if (object instanceof PBaseObject) {
					System.out.println("Object Type is " + ((PBaseObject) object).getObjectType() + " and ID is " + ((PBaseObject) object).getId());
					listALLObjects(((PBaseObject) object).getChildren());
				}
			}
		}
	}

	/**
	 * Assigns new IDs through the whole tree depth first: Utils first, then the first provider
	 * that answers, then the children of whichever object resulted.
	 */
	public static void populateNewIDs(List<PBaseObject> list) {
		int size = list.size();
		if (size > 0) {
			for (PBaseObject pastedObject : list) {
				// Reassigning the loop variable only decides whose children are visited next; the
				// list itself keeps its original entries.
				pastedObject = Utils.populateNewID(pastedObject);
				PBaseObject obj = DeepCopyUtil.populateWithNewID(pastedObject);
				if (obj != null)
					pastedObject = obj;
				DeepCopyUtil.populateNewIDs(pastedObject.getChildren());
			}
		}
	}
}
