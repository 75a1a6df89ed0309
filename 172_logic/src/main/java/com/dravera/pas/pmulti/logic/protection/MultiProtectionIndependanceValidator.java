/*
 * Checks whether a multi protection tree stands alone, meaning no page outside the root page and
 * its dependents uses the tree's interface DDTs or block types. Both checks accept only a
 * ProtectionContextMulti and throw IllegalArgumentException for any other context.
 */
package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.iec1131.logic.protection.IProtectionContext;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class MultiProtectionIndependanceValidator {

	
	public boolean isDdtIndependent(Project project, IProtectionContext protectionContext, Set<String> ddtDependentNames) {
		if(!(protectionContext instanceof ProtectionContextMulti)) {
			throw new IllegalArgumentException("Method doesn't work for this protection context " + protectionContext.getClass().getName());
		}
		ProtectionContextMulti multiContext = (ProtectionContextMulti)protectionContext;
		
		// The pages outside the tree are all CB type pages of the project minus the root page and
		// its dependents.
		Set<Page> nonDependentPages = MultiModelUtils.getCBTypePages(project);
		nonDependentPages.remove(multiContext.getRootPage());
		nonDependentPages.removeAll(multiContext.getMultiDependents());
		
		
		// Collects the names of the interface DDTs used on those outside pages, so the comparison
		// below is by name, not by object identity.
		Set<String> ddtNamesInNonDependentPages = MultiModelUtils.getInterfaceDDTsInDependentMultiPages(nonDependentPages, project).stream().map(p -> p.getName()).collect(Collectors.toSet());
		// True as soon as one requested name is also used outside the tree. For example, names {A,
		// B} against outside names {B} gives true, so the method returns false. An empty name set
		// gives false, so the DDTs count as independent.
		boolean isDdtInNonDependentPages = ddtDependentNames.stream().map(p -> ddtNamesInNonDependentPages.contains(p)).filter(b -> b).findAny().isPresent();
		return !isDdtInNonDependentPages;
		
	}

	public boolean isBlockTypeIndependent(List<String> rootDependanciesOfType, Project project, IProtectionContext protectionContext, TypeCategory typeToValidate) {
		if(!(protectionContext instanceof ProtectionContextMulti)) {
			throw new IllegalArgumentException("Method doesn't work for this protection context " + protectionContext.getClass().getName());
		}
		ProtectionContextMulti multiContext = (ProtectionContextMulti)protectionContext;
		// For each name, this finds all blocks of the given type category with that name and the
		// pages that reference them. It returns false at the first such page that is not a
		// dependent. An empty name list returns true.
		for(String name : rootDependanciesOfType) {
			List<AbstractBlock> allBlocksOfTypeAndName = TypesController.getInstance(project).getBlocksOfType(typeToValidate.getLiteral(), name);
			Optional<String> rootPageName = Optional.of(multiContext.getRootPage().getName());
			Set<Page> allPagesReferencingBlocks = MultiModelUtils.findPagesReferencingBlocks(allBlocksOfTypeAndName, false, rootPageName);
			
			Optional<Page> notAllReferencesDependent = Optional.empty();
			// getMultiDependents excludes the root page, so any page found here other than a
			// dependent makes the type shared.
			notAllReferencesDependent = allPagesReferencingBlocks.stream().filter(p-> !multiContext.getMultiDependents().contains(p)).findFirst();
			if(notAllReferencesDependent.isPresent()) {
				return false;
			}
		}
		return true;
		
	}
	
	
}
