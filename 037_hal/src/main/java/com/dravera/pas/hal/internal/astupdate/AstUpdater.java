package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ElemIdPostfixOps;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.internal.semantics.typelibs.UnusedLibraryElemRemover;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Default implementation of IAstUpdater
 */

public class AstUpdater implements IAstUpdater {
	/**
	 * Root taken from the controller once, at construction; replaceSubtree, delete and deleteElems
	 * all work on this instance.
	 */
	final PAspect astRoot;
	private final AstController controller; 
	
	public AstUpdater(AstController cntrller) {
		 astRoot = cntrller.getAstRoot();
		 this.controller = cntrller;
	}

	@Override
	public PAspect replaceSubtree(Map<String, ArrayList<Start>> elemMap) {
		// Each parsed tree under an element id is handled by its own processor carrying that id;
		// an empty map leaves the tree unchanged and returns the same root.
		Iterator<Entry<String, ArrayList<Start>>> it = elemMap.entrySet().iterator();
		while(it.hasNext()){
			String elemId = it.next().getKey();
			ArrayList<Start> nodes = elemMap.get(elemId);
			
			Iterator<Start> itNodes = nodes.iterator();
			while(itNodes.hasNext()){
				Start node = itNodes.next();
				node.apply(new ElementTypeProcessor(this, elemId, node));
			}
		}
		return this.astRoot;
	}	
	
	@Override
	public PAspect delete(Collection<String> elemIds) {
		// Matches go into a separate list first, so detaching them does not modify the element
		// list while it is being iterated.
		LinkedList<PElem> elems = this.astRoot.getElem();
		LinkedList<PElem> markedForDeletion = new LinkedList<PElem>();
		// Ids that match no element are ignored; an empty collection deletes nothing.
		for(PElem e : elems){
			if(elemIds.contains(e.getId())){
				markedForDeletion.add(e);
			}
		}
		if(markedForDeletion.size() >0){
			for(PElem e : markedForDeletion){
					e.replaceBy(null);					
			}
		}
		return this.astRoot;
	}
	
	public PAspect deleteElems(Collection<PElem> elems) {
		// Only library elements are considered; entries of elems that are not in the libelem list
		// are skipped.
		LinkedList<PElem> libElems = this.astRoot.getLibelem();
		LinkedList<PElem> markedForDeletion = new LinkedList<PElem>();
		for(PElem e : libElems){
			if(elems.contains(e)){
				markedForDeletion.add(e);
			}
		}
		if(markedForDeletion.size() >0){
			for(PElem e : markedForDeletion){
					e.replaceBy(null);					
			}
		}
		return this.astRoot;
	}
				
	/**
	 * Inserts a collection of library elements into ast
	 * 
	 * @param start
	 *             the tree whose elements are inserted
	 * @param typeKey 
	 *                the key for function or user type            
	 * @return list of {@link PElem} nodes inserted into astRoot
	 */
	public Collection<PElem> insertLibElemNodes(Start start, String typeKey) {		
		// If type is already available don't insert the lib elements again for this type. 
		if(!this.controller.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().containsKey(typeKey.toUpperCase()) && 
				!this.controller.getFuncCollectorProxy().getAllFunctionDefinitions().containsKey(typeKey)){
			// Reached only when typeKey is neither a user-defined type (looked up upper-cased) nor
			// a function definition (looked up as given).
			return insertLibElemNodes(start);
		}else{
			// Null, not an empty collection, means the type was already present; callers must
			// check for it.
			return null;
		}
	}
	/**
	 * Inserts a collection of library elements into ast
	 * 
	 * @param start
	 *             the tree whose elements are inserted
	 *                         
	 * @return list of {@link PElem} nodes inserted into astRoot
	 */
	public Collection<PElem> insertLibElemNodes(Start start) {
		// transform the list to Linked list.
		LinkedList<PElem> libElems = new LinkedList<PElem>(start.getPAspect().getElem());
		//insert into astRoot Linkedlist
		this.astRoot.addAllLibelem(libElems);		
		//return the libelem list.
		return libElems;
	}
	
	/**
	 * Delete all unused Library elements from ast
	 * 
	 * @return list of deleted {@link PElem} nodes
	 */
	public LinkedList<PElem> deleteUnUsedLibElems() {
		// Starts at 1 so that at least one pass runs.
		int count = 1;
		LinkedList<PElem> allUnusedLibElems = new LinkedList<PElem>();
		UnusedLibraryElemRemover remover = new UnusedLibraryElemRemover(this.controller);

		// while there are elements to be deleted do the iteration
		// until there are no more elements to be deleted
		while (count > 0) {
			// A pass that deletes anything triggers another, so elements that become unused only
			// after earlier deletions are caught too; the loop ends after a pass with no
			// deletions.
			count = 0;
			// remove iteratively all unused library elements
			if (this.controller.getAstRoot().getLibelem() != null && this.controller.getAstRoot().getLibelem().size() > 0) {
				for (PElem e : this.controller.getAstRoot().getLibelem()) {
					// Reset before each element so the deletion count and element list belong to
					// that element only.
					remover.reset();
					e.apply(remover);
					count += remover.getNumOfDeletions();
					// Accumulates across passes, so deleteElems gets every element found so far;
					// entries already detached are no longer in libelem and are skipped.
					allUnusedLibElems.addAll(remover.getElemList());
				}
			}
			
			if(count > 0){
				//now delete
				this.deleteElems(allUnusedLibElems);
				// Also clear the decorations of the library elements for the libElements and types which
				// we wanted to delete
				controller.getDecorationManager().clearLibElementsFromProxies(allUnusedLibElems);
			}
		} // while
		return allUnusedLibElems;
	}
	
	/**
	 * Reset the library element decorations.
	 * 
	 * @param libName
	 *            name of the library element
	 * @return the IDs of elements affected because of the reset
	 */
	public HashSet<String> resetLibraryElemInAst(String libName) {		
		// Holds the elements that contain affected references, not ids; the ids are collected at
		// the end.
		HashSet<PElem> elemIdSet = new HashSet<PElem>();
		
		PouNameGetter nameGetter = new PouNameGetter();
		NamedPouGetter ddtGetter = null;

		//1) get all the library elements having the libName
		//2) check the functions contained in the variable section and the corresponding functions. for library types check the corresponding varsection.
		//3) Reset the decorations of these library functions and types
		
		
		if(this.controller.getAstRoot().getLibelem() != null){
			for(PElem elem : this.controller.getAstRoot().getLibelem()){
				nameGetter.reset();
				elem.apply(nameGetter);				
				String elemName = nameGetter.getName();
				// Names are compared case-insensitively; elements whose name cannot be determined
				// are skipped.
				if(elemName != null && elemName.equalsIgnoreCase(libName)){
					HashSet<AFunctionRef> functionDefinitions = null;
					if(elem instanceof AFunctionElem){						
						functionDefinitions = new HashSet<AFunctionRef>();
						AFunctionVarSection varSection = (AFunctionVarSection) ((AFunctionElem)elem).getVarSection();						
						for(PFunctionRef xFuncRef : varSection.getFunctionDefinitionRef()){							
							elemIdSet.add(Utilities.getContainingElem(xFuncRef));							
							functionDefinitions.add((AFunctionRef) xFuncRef);
						}
						
						// Each function reference goes back into the incomplete-function
						// decorations under its function name and loses its definition.
						for(AFunctionRef xSltdFuncRef : functionDefinitions){
							controller.getDecorationManager().getIncompleteFuncDecorations().addDecoration(
									xSltdFuncRef.getFunctionName().getText(), xSltdFuncRef);
							xSltdFuncRef.setFunctionDefinition(null);
						}
					}

					// lib element resolved was a library DDT					
					List<ITypeReference> refList = new ArrayList<ITypeReference>();
					// A POU element supplies its type references directly; for a types element the
					// named DDT is first looked up in the whole AST.
					if(elem instanceof APouElem){
						APouElem pouElem = (APouElem)elem;						
						refList.addAll(pouElem.getPou().getTypeRef());						
					}else if(elem instanceof ATypesElem){
						 ddtGetter = new NamedPouGetter(libName);
						this.controller.apply(ddtGetter);
						refList.addAll( ((IType) ddtGetter.getNamedDDT()).getTypeRef());
						
					}
					// This is the same list object as refList, not a copy.
					List<ITypeReference> listCopy = refList;
					listCopy.forEach( xTypeRef -> {
						// note the containing elem
						elemIdSet.add(Utilities.getContainingElem(xTypeRef.getNode()));
						
						// Transfer the local definition to 'unresolved' map in
						// decorationmanager
						controller.getDecorationManager().getIncompleteTypeDecorations()
								.addDecoration(xTypeRef.getType().getTypeName(), xTypeRef);
						// and reset the definition
						xTypeRef.setType(null);
					});
				}
			}
		}
		
		// Now delete all the library elements which are not used
		if(elemIdSet.size()>0){
			// Cleanup and the adapter reset run only if at least one reference was found.
			deleteUnUsedLibElems();			
			this.controller.getLibManager().resetLibraryAdapter();
		}
		
		
		// collect the IDs of the affected elements
		HashSet<String> allElemIds = new HashSet<String>();
		// An element with no id is a library element; it is reset in turn by name, so elements
		// that depend on it are reported as well.
		for (PElem elem : elemIdSet) {
			if (elem.getId() != null) {
				allElemIds.add(elem.getId());				
			} else {
				nameGetter.reset();				
				elem.apply(nameGetter);
				allElemIds.addAll(this.resetLibraryElemInAst(nameGetter.getName()));
			}
		}
		return allElemIds;
	}

	/**
	 * Visitor over one freshly parsed snippet. The first section kind it meets decides how the snippet
	 * is merged into the updater's AST. Each case sets _stopVisiting, so only that first section is
	 * handled.
	 */
	static class ElementTypeProcessor extends DepthFirstAdapter
	{
	    /**
	     * Ids are stored and looked up without their postfix. targetElem is the existing element with
	     * that id, or null when the id is new. headElem is the snippet's first element, renamed to the
	     * postfix-free id so it can take the place of targetElem under the same id.
	     */
	    public ElementTypeProcessor(AstUpdater updater, String elId, Start start) {
	        this.updater = updater;

	        this.elements = ((AAspect)updater.astRoot).getElem();
	        this.targetElem = null;
	        this.headElem = null;

	        this.start = null;
	        this.elemId = elId;
	        this.targetElem = findElemById(ElemIdPostfixOps.getIDWithoutPostfix(this.elemId));

	        this.start = start;

	        if(start.getPAspect() != null) {
	        	LinkedList<PElem> startElements = start.getPAspect().getElem();
	        	if(startElements != null && !startElements.isEmpty() && startElements.get(0) != null) {
	        		this.headElem = startElements.get(0);
	        		this.headElem.setId(ElemIdPostfixOps.getIDWithoutPostfix(this.elemId));
	        	}
	        }

	    }

	    /**
	     * Pattern shared by all section cases: stretch the section to the snippet's end, then merge it
	     * into the existing element, or hand it to the parent when no element has this id yet.
	     */
	    @Override
	    public void caseAGlobalVarSection(AGlobalVarSection node) {
	        extendToEof(node);

	        if(null != this.targetElem) 
	        {
	            //there is an existing GVL -- replace UNKNOWN by it
	            this.targetElem.apply(new varSectionReplacer(this,node));
	        }
	        else
	        {
	            //there is no existing GVL -- apply to parent
	            applyToParent(node);
	        }

	        //no need for further processing
	        _stopVisiting = true;
	    }

	    @Override
	    public void caseAFunctionVarSection(AFunctionVarSection node) {
	    	 extendToEof(node);

	         if(null != this.targetElem) 
	         {
	             //there is an existing function -- replace UNKNOWN by it 
	             this.targetElem.apply(new FunctionVarSectionReplacer(this,node));
	         }
	         else
	         {
	             //there is no existing function -- apply to parent
	             applyToParent(node);
	         }

	         //no need for further processing
	         _stopVisiting = true;
	    }

	    @Override
	    public void caseAVarSection(AVarSection node) {
	        extendToEof(node);

	        if(null != this.targetElem) 
	        {
	            //there is an existing var-section -- replace UNKNOWN by it
	            this.targetElem.apply(new varSectionReplacer(this,node));
	        }
	        else
	        {
	            //there is no existing var-section -- apply to parent
	            applyToParent(node);
	        }

	        //no need for further processing
	        _stopVisiting = true;
	    }

	    @Override
	    public void caseACodeSection(ACodeSection node) {
	    	extendToEof(node);

	        if(null != this.targetElem)
	        {
	            //there is an existing code-section -- replace UNKNOWN by it
	            this.targetElem.apply(new CodeSectionReplacer(this,node));
	        }
	        else
	        {
	            //there is no existing code-section -- apply to parent
	            applyToParent(node);
	        }

	        //no need for further processing
	        _stopVisiting = true;
	    }

	    /**
	     * Type sections replace the whole element rather than one section inside it, so headElem must
	     * already carry the postfix-free id.
	     */
	    @Override
	    public void caseATypeSection(ATypeSection node) {
	        extendToEof(node);

	        //replace the existing elem
	        if(null != this.targetElem) 
	        {
	            replaceElem(this.headElem);
	        }
	        else // no existing elem -- apply to parent
	        {
	            applyToParent(node);
	        }

	        //no need for further processing
	        _stopVisiting = true;
	    }

	    @Override
	    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
	    	 extendToEof(node);

	         if(null != this.targetElem) 
	         {
	             //there is an existing code-section -- replace UNKNOWN by it
	             this.targetElem.apply(new UnrecognisedCodeSectionReplacer(this,node));
	         }
	         else
	         {
	             //there is no existing code-section -- apply to parent
	             applyToParent(node);
	         }

	         //no need for further processing
	         _stopVisiting = true;
	    }

	    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
	    	extendToEof(node);

	        if(null != this.targetElem) 
	        {
	            //replace the existing elem
	            replaceElem(this.headElem);
	        }
	        else // no existing elem -- apply to parent
	        {
	            applyToParent(node);
	        }

	        //no need for further processing
	        _stopVisiting = true;
	    }

	    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
	    	 extendToEof(node);

	         if(null != this.targetElem) // there is an existing var-section -- replace UNKNOWN by it
	         {
	        	 this.targetElem.apply(new UnrecognisedVarSectionReplacer(this,node));
	         }
	         else // there is no existing var-section -- apply to parent
	         {
	             applyToParent(node);
	         }

	         //no need for further processing
	         _stopVisiting = true;
	    }

	    /// <summary>
	    /// Extend section to end of file if it does not already end on the last line.
	    /// </summary>
	    /// <param name="node">Section to be extended</param>
	    private void extendToEof(PSection node) {
	    	// Only sections ending before the EOF line are moved. Position and line are set together
	    	// so they stay consistent.
	    	if(node.getLineEnd() != this.start.getEOF().getLine())
	         {
	        	node.setPosEnd(this.start.getEOF().getPos());
	            node.setLineEnd(this.start.getEOF().getLine());
	         }
	    }

	    /**
	     * Used only when no element with this id exists in the AST yet.
	     */
	    private void applyToParent(PSection node) {
	        node.parent().apply(new NewElemAdder(this));
	    }

	    /// <summary>
	    /// Finds a PAspect element by id.
	    /// </summary>
	    /// <param name="elemId">Id of element to be searched for</param>
	    /// <returns>First matching element - null if not existing</returns>
	    private PElem findElemById(String elemId) {
	        // The match is case-insensitive and the first hit wins. Returns null when elements is null
	        // or nothing matches. The postfix is stripped again here, so callers may pass either form
	        // of the id.
	        PElem result = null;

	        elemId = ElemIdPostfixOps.getIDWithoutPostfix(elemId);

	        if(elements != null) {
	        	for(PElem cur : elements) {
	        		if (elemId.equalsIgnoreCase(cur.getId())) {
	        			result = cur;
	        			break;
	        		}
	        	}
	        }

	        return result;
	    }

	    /// <summary>
	    /// Remove the element with the same id and add the new one.
	    /// </summary>
	    /// <param name="newElem">Element to be added</param>
	    void replaceElem(PElem newElem)
	    {
	        // remove the old element
	    	LinkedList<String> idList = new LinkedList<String>();

	    	// Delete must run before the add. delete removes by id, and the new element has the same
	    	// id, so adding first would remove it as well.
	    	idList.add(newElem.getId());
	        this.updater.delete(idList);

	        // add the new element
	        addToAspect(newElem);
	    }

	    /// <summary>
	    /// Adds an element to the AST node.
	    /// </summary>
	    /// <param name="element">Element to be added</param>
	    void addToAspect(PElem element)
	    {
	    	// The new element is appended at the end of the aspect, not at the old element's position.
	    	this.updater.astRoot.addElem(element);
	    }


	    LinkedList<PElem> elements;
	    final String elemId;
	    PElem targetElem;
	    PElem headElem;
	    Start start;
	    final AstUpdater updater;

		/**
		 * Holds a var section; for each kind of visited element it decides which element the processor
		 * puts in place of the target.
		 */
		static class FunctionVarSectionReplacer extends DepthFirstAdapter {
			final ElementTypeProcessor processor;
			private final PSection section;

			FunctionVarSectionReplacer(
					ElementTypeProcessor processor,PSection varSection) {
				this.processor = processor;
					this.section = varSection;
			}

			@Override
			public void caseAFunctionElem(AFunctionElem node) {
				// The visited function's code section moves onto the function that owns the held var
				// section, and that function takes the target's place. The owner must be an AFunctionElem,
				// or the cast fails.
				PSection codeSection = node.getCodeSection();
				((AFunctionElem)section.parent()).setCodeSection(codeSection);						
				processor.replaceElem((PElem)section.parent());					
			}

			@Override
			public void caseAUnrecognisedElem(AUnrecognisedElem node) {
				if(node.getCodeSection() != null){							
					// Move the code section to the function holding the var section
					((AFunctionElem)section.parent()).setCodeSection(node.getCodeSection());												
					// Now change the headElem
					processor.replaceElem((PElem)section.parent());
				}else{
					// An unrecognised element without code gives nothing to merge, so the head element
					// replaces the target.
					processor.replaceElem(processor.headElem);						
				}									
			}			

			@Override
			public void caseATypesElem(final ATypesElem node) {
				processor.replaceElem(processor.headElem);
			}

			@Override
			public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
				// Only a function head has its var section pushed into the target; any other head replaces
				// the target outright.
				if(processor.headElem instanceof AFunctionElem){
					varSectionReplacer varReplacer = new varSectionReplacer(processor,
							((AFunctionElem)processor.headElem).getVarSection()); 
					processor.targetElem.apply(varReplacer);
				}
				else{
					processor.replaceElem(processor.headElem);
				}
			}

			@Override
			public void caseAPouElem(final APouElem node) {			
				// A POU without a code section leaves the target unchanged.
				if(node.getPou().getCodeSection() != null){									
					PSection codeSection = null;
					if (node.getPou().getCodeSection() != null) {
						// get the code section
						codeSection = node.getPou().getCodeSection();
						// move the code section to the function holding the var section
						((AFunctionElem)section.parent()).setCodeSection(codeSection);
						// now change the headElem
						processor.replaceElem((PElem)section.parent());
					}
				}					
			}
		}

		/**
		 * Holds a code section and installs it in the visited element, either replacing an existing one in
		 * place or setting it when absent.
		 */
		static class CodeSectionReplacer extends DepthFirstAdapter {
			final ElementTypeProcessor processor;

			private final PSection section;

			CodeSectionReplacer(
					ElementTypeProcessor processor,
					PSection codeSection) {
				this.processor = processor;
				this.section = codeSection;
			}

			@Override
			public void caseAFunctionElem(final AFunctionElem node) {
				if(node.getCodeSection() !=null){
					// insert the secton skipping it's header
					node.getCodeSection().replaceBy(this.section);
				}else{
					node.setCodeSection(this.section);
				}
			}

			@Override
			public void caseAPouElem(final APouElem node) {
				if(node.getPou().getCodeSection() !=null){
					// insert the secton skipping it's header
					node.getPou().getCodeSection().replaceBy(this.section);
				}else{
					node.getPou().setCodeSection(this.section);
				}			
			}

			@Override
			public void caseAUnrecognisedElem(final AUnrecognisedElem node) {
				// An unrecognised element with code but no var section is replaced by the head element
				// instead of taking the new code.
				if (node.getCodeSection() != null) {
					// node contains a code section.
					if(node.getVarSection() != null){
						node.setCodeSection(this.section);
					}else{
						processor.replaceElem(processor.headElem);					
					}
				} else {
					// set the current codeSection to this node.
					node.setCodeSection(this.section);
				}
			}

			/**
			 * Types and global declaration elements take no code section here; the head element replaces
			 * them.
			 */
			@Override
			public void caseATypesElem(final ATypesElem node) {
				processor.replaceElem(processor.headElem);
			}

			@Override
			public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
				processor.replaceElem(processor.headElem);			
			}
		}

		/**
		 * Holds a code section; function and POU elements take it only when it came from an unrecognised
		 * element.
		 */
		static class UnrecognisedCodeSectionReplacer extends DepthFirstAdapter {
			final ElementTypeProcessor processor;

			private final PSection section;

			UnrecognisedCodeSectionReplacer(
					ElementTypeProcessor processor,
					PSection codeSection) {
				this.processor = processor;
				this.section = codeSection;
			}

			@Override
			public void caseAFunctionElem(final AFunctionElem node) {
				// Only a visited element that has a var section receives the code; otherwise the element
				// is left unchanged.
				if(section.parent() instanceof AUnrecognisedElem){
					if(node.getVarSection() != null){						 																												
						// Set the extracted code section on the node							
						node.setCodeSection(this.section);						
					}
				}
			}

			@Override
			public void caseAPouElem(final APouElem node) {
				if(section.parent() instanceof AUnrecognisedElem){
				if(node.getPou().getVarSection() != null){						 																												
						// Set the extracted code section on the pou							
						node.getPou().setCodeSection(this.section);						
					}
				}
			}

			/**
			 * An unrecognised element always takes the code, replacing in place so the section keeps its
			 * position in the tree.
			 */
			@Override
			public void caseAUnrecognisedElem(final AUnrecognisedElem node) {
				// Replace the current code section or set it
				if (node.getCodeSection() != null) {																		
					node.getCodeSection().replaceBy(this.section);
				} else {
					// set the current codeSection to this node.									
					node.setCodeSection(this.section);

				}
			}

			/**
			 * Types and global declaration elements cannot take code; the head element replaces them.
			 */
			@Override
			public void caseATypesElem(final ATypesElem node) {
				processor.replaceElem(processor.headElem);		
			}

			@Override
			public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
				processor.replaceElem(processor.headElem);					
			}
		}

		/**
		 * Holds a var section; when it belongs to an unrecognised element, that element absorbs the
		 * visited element's code and replaces it.
		 */
		static class UnrecognisedVarSectionReplacer extends DepthFirstAdapter {
			final ElementTypeProcessor processor;

			private final PSection section;

			UnrecognisedVarSectionReplacer(
					ElementTypeProcessor processor,
					PSection varSection) {
				this.processor = processor;
				section = varSection;
			}

			@Override
			public void caseAUnrecognisedElem(AUnrecognisedElem node) {
				// The existing var section is replaced in place; when there is none, the held one is set.
				if(node.getVarSection() != null){							
					// Replace the current var section with the extracted one							
					node.getVarSection().replaceBy(section);												
				}else{
					node.setVarSection(section);
				}												
			}

			@Override
			public void caseAFunctionElem(AFunctionElem node) {
				// Only when the held section's owner is an unrecognised element; otherwise a function
				// element is left unchanged.
				if(section.parent() instanceof AUnrecognisedElem){
					if(node.getCodeSection() != null){							
						// Move the code section to the element holding the var section							
						((AUnrecognisedElem)section.parent()).setCodeSection(node.getCodeSection());													
					}										
					processor.replaceElem((AUnrecognisedElem)section.parent());										
				}
			}

			@Override
			public void caseAPouElem(final APouElem node) {					
				if(section.parent() instanceof AUnrecognisedElem){
					// The code section is carried over only if present, but the owner replaces the target
					// either way.
					if(node.getPou() != null){
							if(node.getPou().getCodeSection() != null){
								((AUnrecognisedElem)section.parent()).setCodeSection(node.getPou().getCodeSection());
							}
						}										
						processor.replaceElem((AUnrecognisedElem)section.parent());					
					}								
				}

			@Override
			public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
				// Assumes the global declarations element already has a var section; a null one raises
				// NullPointerException.
				node.getVarSection().replaceBy(section);

			}	

			@Override
			public void caseATypesElem(final ATypesElem node) {
				processor.replaceElem(processor.headElem);		
			}
		}

		/**
		 * Gives each visited element the processor's id with its postfix stripped, then adds the element
		 * to the aspect.
		 */
		static class NewElemAdder extends DepthFirstAdapter {
			final ElementTypeProcessor processor;

			NewElemAdder(
					ElementTypeProcessor processor) {
				this.processor = processor;
			}
			@Override
			public void caseAFunctionElem(AFunctionElem node) {			
				node.setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
				processor.addToAspect(node);
			}	

			/**
			 * The case fires on the POU node, so the id and aspect entry go to its parent PElem.
			 */
			@Override
			public void caseAProgramPou(AProgramPou node) {
				// For the pou elems , the PElem is the parent.
				((PElem)node.parent()).setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));

				processor.addToAspect((PElem)node.parent());	
			}

			/**
			 * Function-block POUs follow the same rule: the parent PElem is updated and added.
			 */
			@Override
			public void caseAFunctionblockPou(AFunctionblockPou node) {
				// For the pou elems , the PElem is the parent.
				((PElem)node.parent()).setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
				processor.addToAspect((PElem)node.parent());		
			}

			@Override
			public void caseAUnrecognisedElem(AUnrecognisedElem node) {
				node.setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
				processor.addToAspect(node);		

			}



			@Override
			public void caseATypesElem(ATypesElem node) {				
				node.setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
				processor.addToAspect(node);
			}

			@Override
			public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
				node.setId(ElemIdPostfixOps.getIDWithoutPostfix(processor.elemId));
				processor.addToAspect(node);			
			}

		}

		/**
		 * Installs the held var section in the visited target. If the target has code and the section
		 * belongs to a POU, that POU is rebuilt with the code and replaces the target.
		 */
		public static class varSectionReplacer extends DepthFirstAdapter {
			PSection section = null;
			final ElementTypeProcessor processor;
			public varSectionReplacer(ElementTypeProcessor processor,PSection varSection){
				this.processor = processor;
				this.section = varSection;
			}
			@Override
			public void caseAUnrecognisedElem(AUnrecognisedElem node) {
				PSection codeSection = null;
				if (node.getCodeSection() != null) {
					// get the code section
					codeSection = node.getCodeSection();
					// move the code section to the pou holding the var section
					if(section.parent() instanceof PPou){
						((PPou)section.parent()).setCodeSection(codeSection);
						// now change the headElem
						processor.replaceElem((APouElem) section.parent().parent());	
					}else{
						node.setVarSection(section);	
					}

				} else {
					// no code section: replace with the headElem
					processor.replaceElem(processor.headElem);
				}
			}

			@Override
			public void caseATypesElem(final ATypesElem node) {
				processor.replaceElem(processor.headElem);
			}

			@Override
			public void caseAFunctionElem(final AFunctionElem node) {
				PSection codeSection = null;
				if (node.getCodeSection() != null) {
					// get the code section
					codeSection = node.getCodeSection();
					// move the code section to the pou holding the var section
					if(section.parent() instanceof PPou){
						((PPou)section.parent()).setCodeSection(codeSection);
						// now change the headElem
						processor.replaceElem((APouElem) section.parent().parent());	
					}else{
						node.setVarSection(section);	
					}

				} else {
					node.setVarSection(section);
				}

			}

			@Override
			public void caseAPouElem(final APouElem node) {
				PSection codeSection = null;
				if (node.getPou().getCodeSection() != null) {
					// get the code section
					codeSection = node.getPou().getCodeSection();
					// move the code section to the pou holding the var section
					if(section.parent() instanceof PPou){
						((PPou)section.parent()).setCodeSection(codeSection);
						// now change the headElem
						processor.replaceElem((APouElem) section.parent().parent());	
					}else{
						node.getPou().setVarSection(section);	
					}

				} else {
					node.getPou().setVarSection(section);
				}

			}


			@Override
			public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {			
				// Replaced in place; assumes the element already has a var section.
				node.getVarSection().replaceBy(this.section);						
			}
		}
	}
}
