package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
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
				node.apply(new AstUpdater$ElementTypeProcessor(this, elemId, node));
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
}
