/*
 * Supplies the filters that decide which tree nodes the mapping editor's common viewers show,
 * based on the mapping type and the viewer side. getFilters always adds four structural filters
 * first, then appends side-specific filters chosen in a switch, and returns a new list on each
 * call. Each filter is a stateless nested class whose select returns true to keep a node. Several
 * filters treat ICMInterface nodes with an aspect ID in SOFTWARE_ASPECT_IDS specially.
 * Program-level filters look up a RuntimeProgram's connected interfaces for aspect ID 4 and skip
 * those whose struct lives under GlobalVariables.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.mapping.ui.AppsWrapper;
import com.dravera.pas.iec1131.mapping.ui.GlobalVarNodeWrapper;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;

public class SharedICMCommonViewerProvider extends AbstractProvider
		implements ICMCommonViewerProvider {
    
    /**
     * Aspect IDs that mark software interfaces, read by the safe, standard, input and output
     * filters; static and mutable, so one list is shared by every filter instance.
     */
    private static List<Integer> SOFTWARE_ASPECT_IDS = new ArrayList<Integer>();
    static {
        SOFTWARE_ASPECT_IDS.add(4);
        SOFTWARE_ASPECT_IDS.add(5);
    }

	/**
	 * Default constructor.
	 */
	public SharedICMCommonViewerProvider() {
        // intentionally empty.
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean provides(IOperation operation) {
        // Any subclass of AbstractICMCommonViewerOperation is accepted; a null operation fails
        // instanceof and yields false.
        if (operation instanceof AbstractICMCommonViewerOperation)
            return true;
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<ICMMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType, String side) {
    	// These four filters are added for every mapping type and side, and they come before any
    	// side-specific filter in the returned list.
    	List<ICMMappingCommonViewerFilter> filters = new ArrayList<ICMMappingCommonViewerFilter>();
        filters.add(new OnlyBlockNodesWithHardwarePointsViewerFilter());
        filters.add(new RemoveAnyTypeNodesViewerFilter());
        filters.add(new DissallowMultiDimensionalArrays());
        filters.add(new POUMustContainLocatedVarsViewerFilter());
        
    	// A null mappingType throws here, and a null side throws at its first comparison inside a
    	// case.
    	switch(mappingType) {
			case AGREE: {
				// BOTTOM and TOP receive the same five filters except the safety filter: BOTTOM
				// keeps safe nodes and TOP keeps standard nodes.
				if(side.equalsIgnoreCase("BOTTOM")) {
					filters.add(new OutputViewerFilter());
					filters.add(new SafeViewerFilter());
					filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
					filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
					filters.add(new OnlyBooleanNodesViewerFilter());
				}
				if(side.equalsIgnoreCase("TOP")) {
					filters.add(new OutputViewerFilter());
					filters.add(new StandardViewerFilter());
					filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
					filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
					filters.add(new OnlyBooleanNodesViewerFilter());
				}
				// The AGREERHS side only hides the variable and application wrapper nodes; a side
				// matching none of the three names gets no extra filters.
				if(side.equalsIgnoreCase("AGREERHS")) {
					filters.add(new RemoveVARWrapperFilter());
				}
				break;
			}
			case VAR_IO: {
				// Unlike the AGREE case, these side checks use equals and are case-sensitive, so
				// "rhs" adds nothing.
				if(side.equals("RHS")) {
					filters.add(new RemoveVARWrapperFilter());
				}
				if(side.equals("LHS")) {
				    filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
                    filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
				}
				break;
			}
			case VAR_VAR: {
                // Both VAR_VAR sides get the located-variable filters; the side then picks the
                // direction, with RHS showing inputs and LHS showing outputs.
                filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
                filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
				if(side.equalsIgnoreCase("RHS")) {
					filters.add(new InputViewerFilter());
				} else {
                    // Eclipse Assert throws an AssertionFailedException at runtime when the side
                    // is neither RHS nor LHS, ignoring case, so an unknown side is rejected rather
                    // than treated as LHS.
                    Assert.isTrue(side.equalsIgnoreCase("LHS"));
                    filters.add(new OutputViewerFilter());
				} 
				break;
			}
			case VAR_PROFIBUS: {
                if(side.equals("RHS")) {
                    filters.add(new RemoveVARWrapperFilter());
                }
                if(side.equals("LHS")) {
                    filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
                    filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
                }
                break;
			}
			case VAR_MODBUS: {
                if(side.equals("RHS")) {
                    filters.add(new RemoveVARWrapperFilter());
                }
                if(side.equals("LHS")) {
                    filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
                    filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
                }
                break;
			}
			case VAR_ETHIP: {
                if(side.equals("RHS")) {
                    filters.add(new RemoveVARWrapperFilter());
                }
                if(side.equals("LHS")) {
                    filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
                    filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
                }
                break;
            }
			default: {
				// Mapping types without their own case only hide the wrapper nodes, regardless of
				// side.
				filters.add(new RemoveVARWrapperFilter());
			}
		}
        
        return filters;
    }
	
	private static class RemoveVARWrapperFilter extends ICMMappingCommonViewerFilter {

        /**
		 * {@inheritDoc}
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Hides GlobalVarNodeWrapper and AppsWrapper nodes; in a tree viewer a hidden node
			// also hides its subtree.
			if((element instanceof GlobalVarNodeWrapper || element instanceof AppsWrapper))
				return false;
			return true;
		}
	}
	
	/**
	 * Filter for Safe navigator item values.
	 */
	private static class SafeViewerFilter extends ICMMappingCommonViewerFilter {
		/**
		 * {@inheritDoc}
		 */
		@Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            // The EMF class check guards the cast, so only software-aspect ICMInterfaces enter
            // this branch; when the parent is not a TreePath the branch falls through and the node
            // is kept.
            if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element) && SOFTWARE_ASPECT_IDS.contains(((ICMInterface)element).getAspectID())) {
            	if(parentElement instanceof TreePath) {
            		ICMInterface interfaceElement = (ICMInterface) element;
					// Execution interfaces are kept for SAFE or SAFEANDSTANDARD, while all other
					// interface types must be exactly SAFE; for example, a SAFEANDSTANDARD
					// non-execution interface is hidden.
					if(interfaceElement.getIMInterfaceType() == IMInterfaceType.IM_EXECUTION) {
						if(interfaceElement.getSafetytype() == Safetytype.SAFE||interfaceElement.getSafetytype() == Safetytype.SAFEANDSTANDARD)
							return true;
						else
							return false;
					} else {
						if(interfaceElement.getSafetytype() == Safetytype.SAFE)
							return true;
						return false;
					}
            	}
            } else if (element instanceof IMInterface) {
            	IMInterface icmInterface = (IMInterface)element;
            	if (SOFTWARE_ASPECT_IDS.contains(icmInterface.getAspectID())) {
	            	Safetytype safetyType = icmInterface.getSafetytype();
	            	if(safetyType == Safetytype.SAFE || safetyType == Safetytype.SAFEANDSTANDARD)
	    				return true;
	    	    	return false;
            	}
            }
            // Nodes of any other kind are not judged by safety and stay visible.
            return true;
        }
	}
	
	/**
	 * Filter for Standard navigator item values.
	 */
	private static class StandardViewerFilter extends ICMMappingCommonViewerFilter {
		/**
		 * {@inheritDoc}
		 */
		@Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            // Under a TreePath parent, a software-aspect ICMInterface is kept only when its safety
            // type is exactly STANDARD, so SAFEANDSTANDARD is hidden.
            if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element) && SOFTWARE_ASPECT_IDS.contains(((ICMInterface)element).getAspectID())) {
            	if(parentElement instanceof TreePath) {
            		ICMInterface interfaceElement = (ICMInterface) element;
            		if(interfaceElement.getSafetytype() == Safetytype.STANDARD)
	    				return true;
            		return false;
	    	    }
            } else {
            	// A program is shown only if at least one of its connected aspect-4 interfaces,
            	// outside global variables, is STANDARD; an empty list hides it.
            	if (element instanceof RuntimeProgram) {
            		RuntimeProgram runtimeProgram = (RuntimeProgram) element;
            		List<IMInterface> connectedIMInterfaces = IAMServicesControllerImpl.getInstance(runtimeProgram).getConnectedInterfacesByAspectID(runtimeProgram, 4); 
            		for (IMInterface imInterface : connectedIMInterfaces) {
            			if (imInterface instanceof ICMInterface) {
            				ICMInterface icmInterface = (ICMInterface) imInterface;
            				
            				// The leaf is traced up to its enclosing struct so that a member of a
            				// global struct is skipped together with its struct; a struct that is
            				// not an ICMInterface is not skipped.
            				IMAbstractVariable struct = StructUtils.getStructGivenLeaf(icmInterface);
            				
            				if (struct instanceof ICMInterface) {
            				    IMInterface interfaze = ((ICMInterface) struct).getContainedDomainObject();
            				    if (interfaze != null && interfaze.eContainer() != null) {
            				        if (interfaze.eContainer() instanceof GlobalVariables) {
            				            // skip it.
            				            continue;
            				        }
            				    }
            				}
        				
            				if (icmInterface.getSafetytype() == Safetytype.STANDARD) {
                				return true;
                        	}
            			}
            		}
            		return false;
            	} else if (element instanceof NavigatorBlockInstance) {
                    NavigatorBlockInstance navigatorBlockInstance = (NavigatorBlockInstance)element;
                    BlockInstance blockInstance = navigatorBlockInstance.getBlockInstance();
    		        // A navigator block without a block instance gets false from
    		        // containsStandardNode and is hidden.
    		        return containsStandardNode(blockInstance);
            	}
            }
            return true;
        }
        
        /**
         * Returns whether the block instance contains a standard terminal or not.
         * @param blockInstance
         * @return boolean
         */
        private boolean containsStandardNode(BlockInstance blockInstance) {
            // Searches depth-first, checking the block's own interface instances before recursing
            // into child instances, and stops at the first STANDARD one; a leaf block with no
            // STANDARD instance yields false.
            if (blockInstance == null)
                return false;
            
		    EList<BlockInterfaceInstance> interfaceInstances = blockInstance.getInterfaceInstances();
		    for (BlockInterfaceInstance ii : interfaceInstances) {
		        if (ii.getSafetytype() == Safetytype.STANDARD) {
		            return true;
		        }
		    }
		    
		    EList<BlockInstance> childInstances = blockInstance.getChildInstances();
		    for (BlockInstance cbi : childInstances) {
		        if (containsStandardNode(cbi)) {
		            return true;
		        }
		    }
            return false;
        }
	}
	
	/**
	 * Filter for input navigator item values.
	 */
	private static class InputViewerFilter extends ICMMappingCommonViewerFilter {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
		    // Software-aspect ICMInterfaces are kept only if they are inputs; every other element
		    // passes unchanged.
		    if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element) && SOFTWARE_ASPECT_IDS.contains(((ICMInterface)element).getAspectID()))
				return ((ICMInterface)element).isInput();
			return true;
		}
	}
	
	/**
	 * Filter for output navigator item values.
	 */
	private static class OutputViewerFilter extends ICMMappingCommonViewerFilter {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
            // Mirrors InputViewerFilter using isOutput; nodes outside the software aspects are not
            // judged.
            if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element) && SOFTWARE_ASPECT_IDS.contains(((ICMInterface)element).getAspectID()))
				return ((ICMInterface)element).isOutput();
			return true;
		}
	}
	
	/**
     * Filter for disallowing multi-dimensional arrays.
     */
    private static class DissallowMultiDimensionalArrays extends ICMMappingCommonViewerFilter {
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)) {
                ICMInterface icmInterface = (ICMInterface)element;
                // The array size list holds one entry per dimension, so a two-dimensional array
                // with two entries is hidden, while a one-dimensional array or a non-array type is
                // kept.
                if (icmInterface.getDatatype() != null && icmInterface.getDatatype() instanceof IfaceDataTypeArray) {
                    // NOTE: if there are more than one array dimensions, return false.
                    if(((IfaceDataTypeArray)icmInterface.getDatatype()).getArraySize().size()>1) {
                        return false;
                    }
                    return true;
                }
                return true;
            }
            return true;
        }
    }
	
	/**
	 * Filter for removing any type data types.
	 */
	private static class RemoveAnyTypeNodesViewerFilter extends ICMMappingCommonViewerFilter {
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)) {
                ICMInterface icmInterface = (ICMInterface)element;
                // Only simple variables with a datatype are tested; complex variables and those
                // with a null datatype are always kept.
                if(!icmInterface.isComplexVariable()) {
                    if (icmInterface.getDatatype() != null) {
                        // The datatype is converted to its string form because the any-type test
                        // in DatatypeUtilities works on that string.
                        String datatype = DatatypeUtilities.getStringForDatatype(icmInterface.getDatatype());
                        if (DatatypeUtilities.isAnyType(datatype)) {
                            return false;
                        }
                        return true;
                    }
                }
                return true;
            }
            return true;
        }
    }
	
	/**
     * Filter that accepts only IEC 1131 programs that contain located variables.
     */
    private static class POUMustContainLocatedVarsViewerFilter extends ICMMappingCommonViewerFilter {
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            // Only consider IEC1131 Programs.
			if (ProgPackage.eINSTANCE.getRuntimeProgram().isInstance(element)) {
				RuntimeProgram iec1131Program = (RuntimeProgram) element;
				// The same aspect-4 lookup used by the standard and boolean filters; the loop
				// stops at the first qualifying variable.
				List<IMInterface> connectedIMInterfaces = IAMServicesControllerImpl.getInstance(iec1131Program).getConnectedInterfacesByAspectID(iec1131Program, 4); 
				Object[] variables = connectedIMInterfaces.toArray();
				boolean isLocated = false;
				for (Object variable : variables) {
					if (variable instanceof ICMInterface) {
						ICMInterface icmInterface = (ICMInterface) variable;
						boolean isGlobalInterface = isGlobalInterface(icmInterface);
						// Global variables never make a program count as located; only non-global
						// interfaces whose domain object is a POUMarkerInstance are considered.
						if (!isGlobalInterface && icmInterface != null) {
							if (icmInterface.getContainedDomainObject() != null
									&& ProgPackage.eINSTANCE
											.getPOUMarkerInstance()
											.isInstance(
													icmInterface
															.getContainedDomainObject())) {
								POUMarkerInstance pou = (POUMarkerInstance) icmInterface
										.getContainedDomainObject();
								if (pou.isLocated()) {
									isLocated = true;
									break;
								}
							}
						}
					}
				}
				// False when no connected variable qualifies, including when the program has no
				// connected interfaces, which hides the program.
				return isLocated;
			}
			return true;
        }
        
        /**
         * Check if the interface is a Global variable or not.
         * @param icmInterface
         * @return boolean
         */
        private boolean isGlobalInterface(ICMInterface icmInterface) {
            // Precondition: the struct returned for the leaf must be an ICMInterface, since it is
            // cast without a check; a leaf that is not part of a struct is expected to come back
            // as its own struct.
            ICMInterface ii = (ICMInterface) StructUtils.getStructGivenLeaf(icmInterface);
            IMInterface domVar = ii.getContainedDomainObject();
            // Global means the struct's domain object is directly contained in a GlobalVariables
            // object; a missing domain object or container counts as not global.
            if (domVar != null && domVar.eContainer()!=null && ProgPackage.eINSTANCE.getGlobalVariables().isInstance(domVar.eContainer()))
				return true;
            return false;
        }
    }
	
	/**
	 * Filter that accepts only those nodes, under the global variables node, that are located.
	 */
	private static class LocatedVarUnderGlobalOnlyViewerFilter extends ICMMappingCommonViewerFilter {
		/**
		 * {@inheritDoc}
		 */
		@Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
		    // Only ICMInterfaces whose direct tree parent is the global variable wrapper are
		    // judged; nodes elsewhere in the tree pass.
		    if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element) && parentElement instanceof TreePath) {
		        TreePath treePath = (TreePath)parentElement;
		        if (treePath.getLastSegment() instanceof GlobalVarNodeWrapper) {
		            ICMInterface icmInterface = (ICMInterface)element;
		            if (icmInterface.getContainedDomainObject() instanceof POUMarker) {
		                POUMarker pou = (POUMarker) icmInterface.getContainedDomainObject();
		                if (pou.isLocated()) {
		                    return true;
		                }
		            }
		            // Under the global node, anything that is not a located POUMarker is hidden,
		            // including interfaces with no domain object.
		            return false;
		        }
		    }
			return true;
		}
	}
	
	/**
     * Filter that accepts only those nodes, under IEC 1131 programs, that are located and not global.
     */
    private static class NonExtensionUnderPOUOnlyViewerFilter extends ICMMappingCommonViewerFilter {
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            // Unlike the other direction filters, this one compares the aspect ID against 4 alone
            // instead of SOFTWARE_ASPECT_IDS, and it only judges nodes directly under a
            // RuntimeProgram.
            if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element) && ((ICMInterface)element).getAspectID() == 4 && parentElement instanceof TreePath) {
                TreePath treePath = (TreePath)parentElement;
                if (treePath.getLastSegment() instanceof RuntimeProgram) {
                    ICMInterface icmInterface = (ICMInterface)element;
                    if (icmInterface.getContainedDomainObject() instanceof POUMarker) {
                        POUMarker pou = (POUMarker) icmInterface.getContainedDomainObject();
                        // A located marker is still hidden when it has no container or when it
                        // belongs to GlobalVariables, so global variables do not appear under a
                        // program.
                        if (pou.isLocated() && pou.eContainer() != null  && !(pou.eContainer() instanceof GlobalVariables)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return true;
        }
    }
	
	/** 
	 * Filter to accept only PMulti Function Blocks which contain directly or indirectly,
	 * Hardware points blocks.
	 */
	private static class OnlyBlockNodesWithHardwarePointsViewerFilter extends ICMMappingCommonViewerFilter {
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            // Only NavigatorBlockInstance nodes are filtered; a navigator node without a block
            // instance is hidden.
            if (PmultiPackage.eINSTANCE.getNavigatorBlockInstance().isInstance(element)) {
                NavigatorBlockInstance blockInstanceElement = (NavigatorBlockInstance) element;
                if (blockInstanceElement.getBlockInstance() != null) {
                    BlockInstance blockInstance = blockInstanceElement.getBlockInstance();    
                    
                    // we need to check if this block instance contains any hardware
                    // points block instances directly or indirectly.
                    List<BlockInterfaceInstance> flattenedTypes = new ArrayList<BlockInterfaceInstance>();
                    // Collects interface instances post-order, children before the block's own, so
                    // the first decisive match in the loop below may come from a nested block.
                    gatherAllInterfaceInstances(flattenedTypes, blockInstance);
                    
                    // The loop returns on the first instance that matches any branch, so later
                    // instances are only looked at when earlier ones have no type reference; an
                    // empty collection reaches the final false.
                    for (BlockInterfaceInstance interfaceInstance : flattenedTypes) {
                        // Check if this is a Hardware points block or not.
                        if (interfaceInstance != null && interfaceInstance.getTypeRef() != null && interfaceInstance.getTypeRef() instanceof BlockInterface
                                && ((BlockInterface)interfaceInstance.getTypeRef()).getCategory() == InterfaceCategory.HARDWARE_POINTS) {
                            return true;
                        } else if (interfaceInstance != null && interfaceInstance.getTypeRef()!=null && blockInstance.getTypeRef() instanceof POUMarkerType) {
                            return true;
                        } else if (interfaceInstance.getTypeRef() != null) {
                            if (blockInstance.getTypeRef() instanceof BlockInterface) {
                                if (interfaceInstance.getTypeRef() instanceof BlockInterface && ((BlockInterface) interfaceInstance.getTypeRef()).getCategory() == InterfaceCategory.HARDWARE_POINTS)
                                    return select(viewer, parentElement, interfaceInstance.getTypeRef());
                            } else {
                                // The recursive call passes the type reference as the element;
                                // unless it is a NavigatorBlockInstance, select falls through to
                                // the final true, so the node is kept.
                                return select(viewer, parentElement, interfaceInstance.getTypeRef());
                            }
                            
                        }
                    }
                    return false;
                }
                return false;
            }
            // Nodes other than navigator block instances are not judged by this filter.
            return true;
        }
        
        /**
         * Gather all interface instances for an entire block instance (including nested children).
         * @param flattenedTypes
         * @param blockInstance
         */
        private void gatherAllInterfaceInstances(List<BlockInterfaceInstance> flattenedTypes, BlockInstance blockInstance) {
            if (!blockInstance.getChildInstances().isEmpty()) {
                for (BlockInstance child : blockInstance.getChildInstances()) {
                    gatherAllInterfaceInstances(flattenedTypes , child);
                }
            }
            // For a block with one child that has interfaces A and B, and own interface C, the
            // list becomes A, B, C.
            flattenedTypes.addAll(blockInstance.getInterfaceInstances());
        }
	}
	
	/**
     * Only accept RuntimePrograms and NavigatorBlockInstances that contain boolean nodes.
     */
    private static class OnlyBooleanNodesViewerFilter extends ICMMappingCommonViewerFilter {
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            // Any ICMInterface is judged here, whatever its aspect, and is kept only if it or a
            // nested member is boolean.
            if (element instanceof ICMInterface) {
                return containsBooleanNode((ICMInterface)element);
            } else if (element instanceof RuntimeProgram) {
                RuntimeProgram runtimeProgram = (RuntimeProgram) element;
                // Uses the same aspect-4 lookup and global-struct skip as StandardViewerFilter,
                // but tests each remaining interface for a boolean node instead of a safety type.
                List<IMInterface> connectedIMInterfaces = IAMServicesControllerImpl.getInstance(runtimeProgram)
				.getConnectedInterfacesByAspectID(runtimeProgram, 4); 
				for (IMInterface imInterface : connectedIMInterfaces) {
					if (imInterface instanceof ICMInterface) {
						ICMInterface icmInterface = (ICMInterface) imInterface;
						
						IMAbstractVariable struct = StructUtils.getStructGivenLeaf(icmInterface);
    				
        				if (struct instanceof ICMInterface) {
        				    IMInterface interfaze = ((ICMInterface) struct).getContainedDomainObject();
        				    if (interfaze != null && interfaze.eContainer() != null) {
        				        if (interfaze.eContainer() instanceof GlobalVariables) {
        				            // skip it.
        				            continue;
        				        }
        				    }
        				}
    				
						if (containsBooleanNode(icmInterface)) {
							return true;
						}
					}
				}
				// No connected non-global interface holds a boolean, so the program is hidden; an
				// empty list gives the same result.
				return false;
            } else if (element instanceof NavigatorBlockInstance) {
                NavigatorBlockInstance navigatorBlockInstance = (NavigatorBlockInstance)element;
                BlockInstance blockInstance = navigatorBlockInstance.getBlockInstance();
                // A null block instance is handled by the overload and yields false.
                return containsBooleanNode(blockInstance);
            }
            return true;
        }
        
        /**
         * Check if the icm interface or any of its sub-nodes are boolean or not.
         * @param icmInterface
         * @return boolean
         */
        private boolean containsBooleanNode(ICMInterface icmInterface)  {
            // A null interface counts as having no boolean node, which also covers block interface
            // instances without a containing ICMInterface.
            if (icmInterface != null) {
                AIfaceDataType aifdt = icmInterface.getDatatype();
                // Complex variables are examined by their element or member types; a simple
                // variable counts only if its own datatype is boolean.
                if (icmInterface.isComplexVariable()) {
                    
                    // For arrays only the element type matters: ARRAY OF BOOL yields true, and
                    // ARRAY OF INT yields false without looking at sub-variables.
                    if (aifdt instanceof IfaceDataTypeArray) {
                        IfaceDataTypeArray asArray = (IfaceDataTypeArray) aifdt;
                        return asArray.getArrayType() instanceof IfaceDataTypeBool;
                    } else if (DatatypeUtilities.isDDTOfTypeArray(aifdt)) {
                        // Precondition: a user-defined type that DatatypeUtilities reports as an
                        // array must have an IfaceDataTypeArray as its first contained type, since
                        // that entry is cast without a check.
                        IfaceDataTypeUserDefined iddt = (IfaceDataTypeUserDefined) aifdt;
                        EList<AIfaceDataType> containedTypes = iddt.getContainedTypes();
                        IfaceDataTypeArray asArray = (IfaceDataTypeArray) containedTypes.get(0);
                        return asArray.getArrayType() instanceof IfaceDataTypeBool;
                    } else {
                        // For structs, every sub-variable is gathered and tested; ICMInterface
                        // members recurse so nested arrays and structs are handled, and the first
                        // boolean found returns true.
                        List<IMAbstractVariable> subVariables = new BasicEList<IMAbstractVariable>();
                        StructUtils.getAllSubVariables(icmInterface, subVariables);
                        // check all subvariables for boolean nodes.
                        for (IMAbstractVariable subVariable : subVariables) {
                            if (subVariable instanceof ICMInterface)  {
                                if (containsBooleanNode((ICMInterface)subVariable)) {
                                    return true;
                                }
                            } else {
                                // Sub-variables that are not ICMInterfaces are not recursed into;
                                // only their own datatype is tested.
                                if (subVariable.getDatatype() instanceof IfaceDataTypeBool) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                } else if (aifdt instanceof IfaceDataTypeBool) {
                    return true;
                }
            }
            return false;
        }
        
        /**
         * Check if any of the block instance's interface instances or it's children
         * block instances have boolean node.
         * @param blockInstance
         * @return boolean
         */
        private boolean containsBooleanNode(BlockInstance blockInstance) {
            
            if (blockInstance == null)
                return false;
            
            EList<BlockInterfaceInstance> interfaceInstances = blockInstance.getInterfaceInstances();
            for (BlockInterfaceInstance blockInstanceInterface : interfaceInstances) {
                // Each interface instance is judged through its containing ICMInterface, and the
                // block's own instances are checked before its children.
                if (containsBooleanNode(blockInstanceInterface.getContainingICMInterface())) {
                    return true;
                }
            }
            
            // Child blocks are searched recursively, so a boolean anywhere in the nested hierarchy
            // keeps the block; a block with no instances and no children yields false.
            EList<BlockInstance> childInstances = blockInstance.getChildInstances();
            for (BlockInstance childInstance : childInstances) {
                if (containsBooleanNode(childInstance)) {
                    return true;
                }
            }
            return false;
        }
    }
}
