package com.dravera.pas.pmulti.diagram.compare;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.compare.MultiCompareEqualityHelper;
import com.dravera.pas.pmulti.pmultiModel.compare.MultiCompareUtil;
import com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.provider.TreeContentMergeViewerItemContentProvider;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem;
import org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.IDifferenceGroupProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IContentProvider;

/**
 * Content provider for the pmulti compare tree. It regroups a page's children into inputs,
 * outputs, blocks, connections and then the rest. It also hides interface descriptions that need
 * no merging.
 */
public class MultiTreeContentMergeViewerItemContentProvider extends TreeContentMergeViewerItemContentProvider implements IContentProvider {

	/**
	 * These are kept so that child items are fetched with the same group provider and filter the
	 * base class was given.
	 */
	private IDifferenceGroupProvider _differenceGroupProvider;
	private Predicate<? super EObject> _differenceFilterPredicate;
	
	public MultiTreeContentMergeViewerItemContentProvider(AdapterFactory adapterFactory,
			IDifferenceGroupProvider differenceGroupProvider, Predicate<? super EObject> differenceFilterPredicate) {
		super(adapterFactory, differenceGroupProvider, differenceFilterPredicate);
		_differenceGroupProvider = differenceGroupProvider;
		_differenceFilterPredicate = differenceFilterPredicate;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.provider.TreeContentMergeViewerItemContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(Object object) {
		// Blocks sit inside a map-entry item, and getChildren lists them directly under the page.
		// Skipping the entry level here keeps parent and child navigation consistent.
		if (object instanceof IMergeViewerItem.Container) {
			final IMergeViewerItem.Container item = (IMergeViewerItem.Container)object;
			final Object value = item.getSideValue(item.getSide());
			if (value instanceof AbstractBlock) {
				// We need to return the corresponding page instead
				return super.getParent(item.getParent());
			}
		}
		return super.getParent(object);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.provider.TreeContentMergeViewerItemContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object object) {
		Object[] children = null;
		if(object instanceof IMergeViewerItem.Container) {
			final IMergeViewerItem.Container item = (IMergeViewerItem.Container)object;
			final Object value = item.getSideValue(item.getSide());
			if (value instanceof Page) {
				List<Object> properChildren = new ArrayList<>();
				List<Object> otherChildren = new ArrayList<>();
				List<Object> inputs = new ArrayList<>();
				List<Object> outputs = new ArrayList<>();
				List<Object> blocks = new ArrayList<>();
				List<Object> connections = new ArrayList<>();
				children = super.getChildren(item);
				// first categorize the children appropriately
				for (Object childObject : children) {
					if (childObject instanceof IMergeViewerItem.Container) {
						// Now we need to see which children of the page need to be moved to which categories
						final IMergeViewerItem.Container childItem = (IMergeViewerItem.Container)childObject;
						final Object childValue = childItem.getSideValue(childItem.getSide());
						final Object otherSide = childItem.getSideValue(childItem.getSide().opposite());
						if (childValue instanceof StringToAbstractBlockMapImpl) {
							// This is a block - drill down a bit to obtain the blocks themselves
							for(IMergeViewerItem abstractBlock : childItem.getChildren(_differenceGroupProvider, _differenceFilterPredicate)) {
								IMergeViewerItem.Container abstractBlockItem = (IMergeViewerItem.Container)abstractBlock;
								Object thisSideAbstractBlockItem = abstractBlockItem.getSideValue(abstractBlockItem.getSide());
								Object otherSideAbstractBlockItem = abstractBlockItem.getSideValue(abstractBlockItem.getSide().opposite());
								// A block present on both sides is listed by its own item,
								// directly under the page. Otherwise the map-entry item is listed,
								// so an added or removed entry shows with its key.
								if (thisSideAbstractBlockItem != null && otherSideAbstractBlockItem != null ) {
									MultiCompareUtil.handleSorting(abstractBlockItem, blocks);	
								} else {
									MultiCompareUtil.handleSorting(childItem, blocks);
								}
							}
						} else if (childValue instanceof EIntegerToAbstractBlockMapImpl){
							// This is a grid - drill down a bit to obtain the blocks themselves
							for(IMergeViewerItem abstractBlock : childItem.getChildren(_differenceGroupProvider, _differenceFilterPredicate)) {
								IMergeViewerItem.Container abstractBlockItem = (IMergeViewerItem.Container)abstractBlock;
								Object abstractBlockValue = abstractBlockItem.getSideValue(abstractBlockItem.getSide());
								Object thisSideAbstractBlockItem = abstractBlockItem.getSideValue(abstractBlockItem.getSide());
								Object otherSideAbstractBlockItem = abstractBlockItem.getSideValue(abstractBlockItem.getSide().opposite());
								// Grid entries are split by block type: InputMulti goes to inputs,
								// and every other block type goes to outputs.
								if (abstractBlockValue instanceof InputMulti) {
									if (thisSideAbstractBlockItem != null && otherSideAbstractBlockItem != null ) {
										MultiCompareUtil.handleSorting(abstractBlockItem, inputs);
									} else {
										MultiCompareUtil.handleSorting(childItem, inputs);
									}
								} else {
									if (thisSideAbstractBlockItem != null && otherSideAbstractBlockItem != null ) {
										MultiCompareUtil.handleSorting(abstractBlockItem, outputs);
									} else {
										MultiCompareUtil.handleSorting(childItem, outputs);
									}
								}
								
							}
						} else if (childValue instanceof Connection) {
							MultiCompareUtil.handleSorting(childObject, connections);
						} else if (otherSide instanceof StringToAbstractBlockMapImpl){
							MultiCompareUtil.handleSorting(childItem, blocks);
						} else if (otherSide instanceof EIntegerToAbstractBlockMapImpl){
							EIntegerToAbstractBlockMapImpl ladderFunctionBlock = (EIntegerToAbstractBlockMapImpl)otherSide;
							final AbstractBlock ladderBlock = ladderFunctionBlock.getValue();
							if (ladderBlock instanceof InputMulti) {
								MultiCompareUtil.handleSorting(childItem, inputs);
							} else {
								MultiCompareUtil.handleSorting(childItem, outputs);
							}
						} else if (otherSide instanceof Connection) {
							// connections present only on the other side are sorted as connections too
							MultiCompareUtil.handleSorting(childObject, connections);
						}else {
							// This is not lower than a page - we can just add it to the end
							otherChildren.add(childObject);
						}	
					}
				}
				
				// Then, compose in the appropriate order
				properChildren.addAll(inputs);
				properChildren.addAll(outputs);
				properChildren.addAll(blocks);
				properChildren.addAll(connections);
				properChildren.addAll(otherChildren);
				children = properChildren.toArray();
			} else {
				children = super.getChildren(object); // just pass it right through
			}
		}
		// This is null only when the object is not a container.
		if (children == null) {
			children = super.getChildren(object);
		}
		// Every result, for a page or not, passes through MULTI_MODEL_FILTER.
		return Iterables.toArray(Iterables.filter(Arrays.asList(children), MULTI_MODEL_FILTER), Object.class);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.provider.TreeContentMergeViewerItemContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object object) {
		if (object instanceof IMergeViewerItem.Container) {
			// need to drill down a bit here to discover if this thing will have children
			for (IMergeViewerItem child : ((IMergeViewerItem.Container)object).getChildren(_differenceGroupProvider, _differenceFilterPredicate)) {
				final Object thisSideItem = child.getSideValue(child.getSide());
				// We only care about abstract blocks
				if (thisSideItem instanceof AbstractBlock) {
					// Now we check to see whether the corresponding container on the other side exists
					final Object otherSideItem = child.getSideValue(child.getSide().opposite());
					// Inside this branch thisSideItem is non-null, so this is true exactly when
					// the block is missing on the other side. A single such child makes the whole
					// item report no children.
					if ((thisSideItem != null)^(otherSideItem != null)) {
						// Once we see a missing corresponding container - we can skip the whole thing
						return false;
					}
				}
			}
		}
		return super.hasChildren(object);
	}
	
	/**
	 * This filter hides interface description items. Every other item passes.
	 */
	private static final Predicate<Object> MULTI_MODEL_FILTER = new Predicate<Object>() {
		public boolean apply(Object input) {
			if (input instanceof IMergeViewerItem) {
				final IMergeViewerItem item = (IMergeViewerItem)input;
				final Object thisSide = item.getSideValue(item.getSide());
				final Object otherSide = item.getSideValue(item.getSide().opposite());
				if (thisSide instanceof InterfaceDescription) {
					final InterfaceDescription thisSideDescription = (InterfaceDescription)thisSide;
					final InterfaceDescription otherSideDescription = (InterfaceDescription)otherSide;
					// The checks run in order: differing block types, non-interface connection
					// point, equivalent sides, and then visibility.
					if (areDifferentBlockTypes(item, thisSideDescription, otherSideDescription)) {
						// If the block types change the underlying description will as well
						return false;
					}
					if (thisSideDescription.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)) {
						// we do not want these interfaces shown in the compare model
						return false;
					}
					if (MultiCompareEqualityHelper.areEObjectsEquivalent(thisSideDescription, otherSideDescription)) {
						// will not require any actual merging
						return false;
					}
					// The visibility rule applies only when both descriptions exist and neither is
					// a ParameterPoint.
					if (!(thisSideDescription instanceof ParameterPoint) && !(otherSideDescription instanceof ParameterPoint)){
						if ((thisSideDescription != null) && (otherSideDescription != null)) {
							// Hide it when neither side is set visible
							if ((thisSideDescription.isVisible() == false) && (otherSideDescription.isVisible() == false)) {
								return false;
							}
						}
					}
				} 
			}
			return true;
		}
		
		// This is true only when both owning blocks resolve and their type id or block type name
		// differ. If either block cannot be resolved, the item is kept.
		private boolean areDifferentBlockTypes(IMergeViewerItem item, final InterfaceDescription descriptionA, final InterfaceDescription descriptionB) {
			final AbstractBlock blockA = getAbstractBlock(item, item.getSide(), descriptionA);
			final AbstractBlock blockB = getAbstractBlock(item, item.getSide().opposite(), descriptionB);
			if (blockA != null && blockB != null) {
				if (!(blockA.getTypeId().equals(blockB.getTypeId())) || !(blockA.getBlockTypeName().equals(blockB.getBlockTypeName()))) {
					return true;
				}
			}
			return false;
		}

		// Finds the owning block on the given side. Returns null when the description is null or
		// its container is neither a block nor a block type.
		private AbstractBlock getAbstractBlock(final IMergeViewerItem item, IMergeViewer.MergeViewerSide side, final InterfaceDescription description) {
			AbstractBlock block = null;
			if (description != null) {
				if (description.eContainer() instanceof AbstractBlock) {
					// We have not left the confines of a block
					block = (AbstractBlock)description.eContainer();
				} else if (description.eContainer() instanceof BlockType) {
					// we have left the confines of a block and reached a block type - so we try again from the parent(a concrete block)
					block = (AbstractBlock)item.getParent().getSideValue(side);
				}
			}
			
			return block;
		}
	};
}
