package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.services.core.logic.interfaces.MultiPouDDTUsageService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class implements the MultiPouDDTUsageService service
 * in pmultiModel plugin.
 * 
 */
public class MultiPouDDTUsage implements MultiPouDDTUsageService {

	/**
	 * get(0) needs a non-empty list. An empty list throws IndexOutOfBoundsException.
	 */
	@Override
	public PBaseObject getPOUCausingErrorInMultiAfterDeletion(final List<PBaseObject> objectsToBeDeleted) {
		final PBaseObject firstObjectToBeDeleted = objectsToBeDeleted.get(0);

		if (objectsToBeDeleted.size() > 1) {

			// With several objects, the set of affected POU links is computed. Only one of them is
			// reported, taken first from a HashSet, so which one is not fixed when several
			// qualify.
			final Set<Link> pousCausingErrorsInMulti = getPousCausingErrorsInMultiAfterDeletion(objectsToBeDeleted);

			// check if any PoUs causing error found in Multi
			if (pousCausingErrorsInMulti.isEmpty()) {

				return null;
			}
			else {
				// resolve the Link to the POU with logical address resolver
				final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
						firstObjectToBeDeleted.getProject());
				final LinkResult linkResult = new IEC1131DomainResolver().resolve(pasProject, pousCausingErrorsInMulti
						.iterator().next());
				final IMInterface singlePouCausingErrorInMulti = linkResult.getInterface();

				// null is returned when the link resolves to no interface, or to one that is not a
				// PBaseObject.
				if (singlePouCausingErrorInMulti != null && singlePouCausingErrorInMulti instanceof PBaseObject) {
					return (PBaseObject) singlePouCausingErrorInMulti;
				}
				else {
					return null;
				}
			}
		}
		else {

			// For a single object, type definitions are excluded here and are handled by
			// getDDTCausingErrorInMultiAfterDeletion instead.
			if (!(firstObjectToBeDeleted instanceof TypeDefinitionsImpl)
					&& MultiModelUtils.isPouUsedInMulti(firstObjectToBeDeleted)) {
				return firstObjectToBeDeleted;
			}
			else {

				return null;
			}
		}
	}

	@Override
	public PBaseObject getDDTCausingErrorInMultiAfterDeletion(final List<PBaseObject> objectsToBeDeleted) {
		// This mirrors the POU check: get(0) needs a non-empty list, and only one DDT is reported,
		// taken first from a HashSet.
		final PBaseObject firstObjectToBeDeleted = objectsToBeDeleted.get(0);

		if (objectsToBeDeleted.size() > 1) {

			final Set<Link> ddtsCausingErrorsInMulti = getDDTsCausingErrorsInMultiCBsAfterDelete(objectsToBeDeleted);

			// check if any DDTs causing error found in Multi
			if (ddtsCausingErrorsInMulti.isEmpty()) {

				return null;
			}
			else {
				// resolve the Link to the DDT with logical address resolver
				final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
						firstObjectToBeDeleted.getProject());
				final LinkResult linkResult = new IEC1131DomainResolver().resolve(pasProject, ddtsCausingErrorsInMulti
						.iterator().next());
				final IMInterface singleDDTCausingErrorInMulti = linkResult.getInterface();

				if (singleDDTCausingErrorInMulti != null && singleDDTCausingErrorInMulti instanceof PBaseObject) {

					return (PBaseObject) singleDDTCausingErrorInMulti;
				}
				else {
					return null;
				}
			}
		}
		else {

			// For a single object, only a TypeDefinitionsImpl can be reported, and only when a
			// component block uses it.
			if (firstObjectToBeDeleted instanceof TypeDefinitionsImpl
					&& StructUtils.isDDTUsedInMultiCBs(firstObjectToBeDeleted)) {
				return firstObjectToBeDeleted;
			}
			else {

				return null;
			}
		}
	}

	/**
	 * Method To Get DDTs Causing Errors In Multi After Deletion
	 * @param objectsToBeDeleted
	 * @return Set<Link>
	 */
	private Set<Link> getDDTsCausingErrorsInMultiCBsAfterDelete(final List<PBaseObject> objectsToBeDeleted) {

		final Set<Link> multiDDTLinks = new HashSet<Link>();
		final Project pasPrj = objectsToBeDeleted.get(0).getProject();
		final Set<Page> cBTypePages = MultiModelUtils.getCBTypePages(pasPrj);

		final Set<Page> cbTypesToBeDeleted = getCBTypesToBeDeleted(objectsToBeDeleted);

		// clear Pages to be deleted
		cBTypePages.removeAll(cbTypesToBeDeleted);

		// Pages of component block types being deleted are removed first, so DDTs used only by
		// those pages are not reported.
		final Set<POU> ddts = MultiModelUtils
				.getInterfaceDDTsInDependentMultiPages(new HashSet<Page>(cBTypePages), pasPrj);

		for (final POU ddt : ddts) {
			final Link ddtLink = ddt.getLink();

			for (final PBaseObject objectToBeDeleted : objectsToBeDeleted) {

				// DDT still used in the remaining pages but about to be deleted
				if (objectToBeDeleted instanceof ProgramImpl) {

					if (ddtLink.equals(((ProgramImpl) objectToBeDeleted).getLink())) {

						multiDDTLinks.add(ddtLink);
					}
				}
			}
		}

		return multiDDTLinks;
	}

	/**
	 * Method To Get POUs Causing Errors In Multi After Deletion
	 * @param objectsToBeDeleted
	 * @return Set<Link>
	 */
	private Set<Link> getPousCausingErrorsInMultiAfterDeletion(final List<PBaseObject> objectsToBeDeleted) {

		final Project pasPrj = objectsToBeDeleted.get(0).getProject();

		final List<Link> aspectBlksInMultiLinks = new ArrayList<Link>();
		final List<Link> aspectBlksInMultiLinksToRemove = new ArrayList<Link>();
		final List<Link> multiObjTobeDeletedLinks = new ArrayList<Link>();
		final Set<Link> uniquePOUsInMultiAfterDel = new HashSet<Link>();
		final Set<Link> multiPOULinks = new HashSet<Link>();

		// Both the pages under the multi root and the component block type pages are searched.
		final List<Page> pages = MultiModelUtils.getPages(MultiModelUtils.getMultiRoot(pasPrj));
		pages.addAll(MultiModelUtils.getCBTypePages(pasPrj));

		// collect AspectBlocks in Multi
		final List<AspectBlock> allAspectBlksInMulti = MultiModelUtils.getAllAspectBlksInPages(new HashSet<Page>(pages));

		for (final AspectBlock aspectBlock : allAspectBlksInMulti) {
			aspectBlksInMultiLinks.add(aspectBlock.getLink());
		}

		for (final PBaseObject pBaseObject : objectsToBeDeleted) {

			if (pBaseObject instanceof ComponentBlockType) {

				final ComponentBlockType componentBlockType = (ComponentBlockType) pBaseObject;
				multiObjTobeDeletedLinks.add(componentBlockType.getLink());
			}
			else if (pBaseObject instanceof PageDefinition) {

				final PageDefinition pageDef = (PageDefinition) pBaseObject;
				multiObjTobeDeletedLinks.add(pageDef.getLink());
			}
			else if (pBaseObject instanceof AspectBlock) {

				final AspectBlock aspectBlock = (AspectBlock) pBaseObject;
				multiObjTobeDeletedLinks.add(aspectBlock.getLink());
			}
		}

		// An aspect block is dropped when its link contains the link of a deleted component block
		// type, page definition or aspect block. This way, blocks inside a deleted container go
		// with it.
		for (final Link multiDelLink : multiObjTobeDeletedLinks) {

			// clear aspect blocks from pages as cBtype,
			// pageDefinition or aspectBlock to be deleted
			for (final Link aspectBlkLink : aspectBlksInMultiLinks) {

				// if aspect block link contains multi object link,
				// if yes, then remove them from aspect block links
				if (aspectBlkLink.contains(multiDelLink)) {

					aspectBlksInMultiLinksToRemove.add(aspectBlkLink);
				}
			}
		}
		// remove if any aspectBlocks are there to be deleted
		// then remove the aspect block links
		aspectBlksInMultiLinks.removeAll(aspectBlksInMultiLinksToRemove);

		// Collect unique pous used in multi pages after deletion
		for (final Link iec1131ObjectLink : aspectBlksInMultiLinks) {

			// Index 1 of the domain split is the part compared against the deleted objects' links
			// below. The set merges aspect blocks that use the same POU.
			uniquePOUsInMultiAfterDel.add(iec1131ObjectLink.splitByDomain()[1]);
		}

		for (final Link pouLink : uniquePOUsInMultiAfterDel) {


			for (final PBaseObject objectToBeDeleted : objectsToBeDeleted) {

				// POU still used in Multi but about to be deleted
				if (objectToBeDeleted instanceof ProgramImpl) {

					// A POU is reported only when it is still used after the deletion and is
					// itself a ProgramImpl being deleted.
					if (pouLink.equals(((ProgramImpl) objectToBeDeleted).getLink())) {

						multiPOULinks.add(pouLink);
					}
				}
			}
		}

		return multiPOULinks;
	}

	/**
	 * Method to get CBTypes to be deleted
	 * @param objectsToBeDeleted
	 * @return Set<Page>
	 */
	private Set<Page> getCBTypesToBeDeleted(final List<PBaseObject> objectsToBeDeleted) {
		// The page wrapped by each component block type being deleted. Other object types add
		// nothing.
		final Set<Page> cbtypesToBeDeleted = new HashSet<>();

		for (final PBaseObject pBaseObject : objectsToBeDeleted) {

			if (pBaseObject instanceof ComponentBlockType) {
				final Page page = ((ComponentBlockType) pBaseObject).getWrappedObject().getPage();
				cbtypesToBeDeleted.add(page);
			}
		}

		return cbtypesToBeDeleted;
	}

}
