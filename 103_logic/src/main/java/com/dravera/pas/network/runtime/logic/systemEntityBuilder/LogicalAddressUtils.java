/*
 * Uses the link resolver service to answer three questions about logical-address links in a
 * project: whether a link is part of a complex variable, which link contains it, and what children
 * it has. The answers are stored in three static maps keyed by Link. The keys do not include the
 * project, so answers from one project are still returned for another until clearCache runs.
 * getContainingComplexType, getParentComplexType and isPartOfComplexVariable call one another to
 * climb from a variable through its parent variables.
 */
package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.SspIdToLinkConverterService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class LogicalAddressUtils {

	/**
	 * Keyed by the link inside the resolve result. Only non-null children collections are stored,
	 * so a link without children is resolved again on every call.
	 */
	private static Map<Link, Collection<PBaseObject>> childrenCache = new HashMap<Link, Collection<PBaseObject>>();

	/**
	 * Keyed by the prepareLinkForBuild form of the child.
	 */
	private static Map<Link, Link> complexTypeCache = new HashMap<Link, Link>();

	/**
	 * Stores both true and false results, keyed by the link exactly as it was passed in.
	 */
	private static Map<Link, Boolean> isPartOfComplexTypeCache = new HashMap<Link, Boolean>();

	@SuppressWarnings("unchecked")
	/**
	 * 
	 * @param possibleParent
	 * @param currentProject
	 * @return Children Collection
	 */
	public static Collection<PBaseObject> getChildren(Link possibleParent, IPasProject currentProject) {
		final LinkResolverService linkRes = LinkResolverService.getInstance();

		final LinkResult linkInterface = linkRes.resolve(currentProject, possibleParent);

		// An unresolved link and a link with no children both return a new empty list, so callers
		// never get null from this method.
		if (linkInterface != null) {
			Collection<PBaseObject> children = getChildren(linkInterface);
			if (children != null) {
				return children;
			}
		}
		return new LinkedList<PBaseObject>();
	}

	/**
	 * 
	 * @param possibleChildElement
	 * @param currentProject
	 * @return Link to Complex Type
	 */
	public static Link getContainingComplexType(Link possibleChildElement, IPasProject currentProject) {
		// Lookup and storage both use the prepareLinkForBuild form of the child. The returned
		// parent is the form before that preparation.
		Link strippedLinkChild = SspIdToLinkConverterService.getInstance()
				.prepareLinkForBuild(possibleChildElement);
		Link parent = complexTypeCache.get(strippedLinkChild);
		if (parent == null) {
			// The computed link is cached even when it is the child link itself, so later lookups
			// for top-level or unresolved links do no resolving.
			parent = getParentComplexType(possibleChildElement, currentProject);
			complexTypeCache.put(strippedLinkChild, parent);
		}
		return parent;
	}

	/**
	 * 
	 * @param possibleChildElement
	 * @param currentProject
	 * @return Link to Parent Complex Type
	 */
	private static Link getParentComplexType(Link possibleChildElement, IPasProject currentProject) {
		Link possibleChild = possibleChildElement;
		final LinkResolverService linkRes = LinkResolverService.getInstance();
		final LinkResult linkInterface = linkRes.resolve(currentProject, possibleChild);

		if (linkInterface != null) {

			final IMInterface interfaceIm = linkInterface.getInterface();
			if (interfaceIm != null) {

				if (interfaceIm.getParent() != null) {
					if (interfaceIm instanceof IMAbstractVariable) {
						final IMAbstractVariable variable = (IMAbstractVariable) interfaceIm;

						final IMAbstractVariable parent = variable.getVariableParent();
						if (parent != null) {
							// Moves up one level. If this parent is not part of a complex
							// variable, the parent link is returned. If there is no parent, the
							// original link is returned.
							possibleChildElement = GetLinkForIMInterfaceService.getInstance().getLink(currentProject, parent);
							if (isPartOfComplexVariable(possibleChildElement, currentProject)) {
								// The recursion goes through the caching method, so each
								// ancestor's answer is cached too. For example, if a.b counts as
								// part of a complex variable, the answer for a.b.c becomes the
								// answer for a.b.
								return getContainingComplexType(possibleChildElement, currentProject);
							}

						}
					}
				}
			}
		}
		return possibleChildElement;
	}

	/**
	 * 
	 * @param variableToExamine
	 * @param currentProject
	 * @return True if the current variable is a child of a complexType
	 */
	public static boolean isPartOfComplexVariable(Link variableToExamine, IPasProject currentProject) {
		final Boolean isPartOfComplex = isPartOfComplexTypeCache.get(variableToExamine);
		if (isPartOfComplex == null) {
			final LinkResolverService linkRes = LinkResolverService.getInstance();

			// A link whose text ends in ".valid" is never part of a complex variable, and it is
			// not resolved.
			if (!variableToExamine.toString().endsWith(".valid")) {

				// An array element counts as part of a complex variable without being resolved.
				if (variableToExamine.isArrayElement()) {
					isPartOfComplexTypeCache.put(variableToExamine, true);
					return true;
				}
				final LinkResult linkInterface = linkRes.resolve(currentProject, variableToExamine);
				if (linkInterface != null) {

					final Collection<PBaseObject> children = getChildren(linkInterface);
					// A resolved link counts if its interface returns any non-null children
					// collection, even an empty one.
					if ((children != null) && (linkInterface.getLink() != null)) {
						isPartOfComplexTypeCache.put(variableToExamine, true);
						return true;
					}
				}
			}
			isPartOfComplexTypeCache.put(variableToExamine, false);
			return false;
		} else {
			return isPartOfComplex;
		}

	}

	/**
	 * 
	 * @param linkInterface
	 * @return Children of the current Link
	 */
	@SuppressWarnings("unchecked")
	private static Collection<PBaseObject> getChildren(LinkResult linkInterface) {
		final Link logicalAddress = linkInterface.getLink();
		Collection<PBaseObject> children = childrenCache.get(logicalAddress);
		if (children == null) {
			if (linkInterface.getInterface() != null) {
				children = linkInterface.getInterface().getChildren();
				if (children != null) {
					childrenCache.put(logicalAddress, children);
				}
			}
		}
		return children;
	}

	/**
	 * Clears all Cache Collections
	 */
	public static void clearCache() {
		// Empties all three caches, so later calls resolve links again against the project they
		// are given.
		childrenCache.clear();
		complexTypeCache.clear();
		isPartOfComplexTypeCache.clear();
		childrenCache = new HashMap<Link, Collection<PBaseObject>>();
		complexTypeCache = new HashMap<Link, Link>();
		isPartOfComplexTypeCache = new HashMap<Link, Boolean>();
	}

}
