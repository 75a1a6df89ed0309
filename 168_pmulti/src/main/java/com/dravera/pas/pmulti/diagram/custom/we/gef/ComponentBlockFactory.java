/*
 * GEF creation factory for compound blocks. It takes the ComponentBlockType selected in the
 * project view and creates a CompoundBlock linked to that type and to the BlockType registered
 * under its name. The new block copies the type's safety type, author and version. A static
 * recursive check reports whether dropping a type into a page definition would place that type
 * inside itself through nested pages.
 */
package com.dravera.pas.pmulti.diagram.custom.we.gef;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;
import com.dravera.pas.pmulti.validation.NameValidation;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ComponentBlockFactory implements CreationFactory {

	@Override
	public Object getNewObject() {
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		// The first selected element must be a ComponentBlockType, or the cast throws
		// ClassCastException.
		ComponentBlockType cbt = (ComponentBlockType) selection.getFirstElement();
		return getNewCB(cbt);
	}

	public CompoundBlock getNewCB(final ComponentBlockType cbt) {
		CompoundBlock cb = PmultiFactory.eINSTANCE.createCompoundBlock();

		cb.setImage(getImage());
		// A unique name for the current page is preferred, and NamesProvider derives a name from
		// the type only when that lookup yields null.
		String blkName = NameValidation.getUniqueBlockNameInPage();
		if (blkName == null) {
			blkName = NamesProvider.getCBName(cbt);
		}

		// Link the CompoundBlock with the corresponding ComponentBlockType
		cb.setCbType(cbt);

		// Link the CompoundBlock with the corresponding BlockType
		TypesController instance = TypesController.getInstance(cbt);

		// The block gets a BlockType only when a types controller exists and it knows a
		// compound-block type with the component type's name.
		if (instance != null) {
			BlockType blockType = instance.getTypeFromName(TypeCategory.COMPOUND_BLOCK.getLiteral(), cbt.getName());
			if (blockType != null) {
				cb.setType(blockType);
			}
		}

		cb.setSafetytype(cbt.getSafetytype());

		cb.setName(blkName);
		cb.setAuthor(cbt.getAuthor());
		cb.setCreationDate(new Date());
		cb.setLastModificationDate(new Date());
		cb.setVersion(cbt.getVersion());

		List<AbstractBlock> ladderBlocks = new ArrayList<AbstractBlock>();
		ladderBlocks.addAll(cbt.getWrappedObject().getPage().getInputBlocks());
		ladderBlocks.addAll(cbt.getWrappedObject().getPage().getOutputBlocks());

		// Stores the component type's name under the "name" parameter key.
		cb.getParameters().put("name", cbt.getName()); //$NON-NLS-1$

		return cb;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object getObjectType() {
		return CompoundBlock.class;

	}

	/**
	 * Returns true when the target page definition carries the dropped type's name. Otherwise, for
	 * a non-top page, it visits every compound block instance of the component type that owns the
	 * page and repeats the check on each instance's parent page definition. For example, dropping
	 * type A into B's page, while a B block sits on A's page, returns true on that second level.
	 * Top pages end the climb with false.
	 */
	public static boolean isDroppingCBTypeInTheSameCBType(final String typeThatWeDrop, final PageDefinition pageDefWeDropInto) {
		// best case: we drop into the same page definition which belongs to a
		// page.
		if (typeThatWeDrop.equals(pageDefWeDropInto.getName())) {
			return true;
		} else {
			if (!pageDefWeDropInto.getPage().isTopPage()) {
				ComponentBlockType cbtAbove = pageDefWeDropInto.getPage().getCbType();

				Iterator iterator = cbtAbove.getComponentBlocks().iterator();
				while (iterator.hasNext()) {
					CompoundBlock cbAbove = (CompoundBlock) iterator.next();
					// Each instance's parent is expected to be a Page, and its page definition is
					// the next level to test.
					PageDefinition pageDefAbove = MultiModelUtils.getPageDefinitionFromPageObject((Page) cbAbove.getParent());
					boolean ret = isDroppingCBTypeInTheSameCBType(typeThatWeDrop, pageDefAbove);
					if (ret) {
						return ret;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Fixed palette icon used for every compound block.
	 */
	public static String getImage() {
		return "icons/wizban/newPalette_UserDefinedBlock_24.png";
	}
}
