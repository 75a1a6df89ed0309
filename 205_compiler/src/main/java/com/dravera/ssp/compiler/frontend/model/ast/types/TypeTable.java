package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.Comment;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * Represents a the type table of a program.
 * contains all type elements including types and subranges.
 * 
 */
public class TypeTable extends AAstNode {
	
	/**
	 * Map, which contains all types by its' type name.
	 */
	private final TreeMap<String, LinkedList<IType>> typesByName;
	
	/**
	 * List of type blocks.
	 */
	private final LinkedList<TypeBlock> typeBlocks;
	
	/**
	 * List of comments.
	 */
	private final LinkedList<Comment> comments;
	
	/**
	 * Internal type factory.
	 */
	public TypeFactory factory;
	
	
	/**
	 * Constructor of class TypeTable.
	 */
	public TypeTable() {
		super();
		
		// Sorted by lowercased name, so iteration and getAllTypes follow name order. Several types
		// may share one name.
		this.typesByName = new TreeMap<String, LinkedList<IType>>();
		this.typeBlocks = new LinkedList<TypeBlock>();
		this.comments = new LinkedList<Comment>();
	}
	
	@Override
	public void finalize() throws Throwable {
		super.finalize();
		
		this.clear();
	}
	
	
	/**
	 * Adds a type to the type table.
	 * 
	 * @param newType object of the new type
	 */
	public void add(IType newType) {
		final String keyName;
		
		// Types without a name or with an empty name are not stored.
		if ((newType != null) && (newType.getTypeName() != null) && 
			(newType.getTypeName().length() != 0)) {
			
			keyName = newType.getTypeName().toLowerCase();
			if (this.typesByName.containsKey(keyName) == true) {
				final List<IType> list = this.typesByName.get(keyName);
				// The same type object, compared by equals, is stored only once per name. Distinct
				// types with the same name are all kept in insertion order.
				if (list.contains(newType) == false) {
					list.add(newType);
				}
			}
			else {
				final LinkedList<IType> newTypeList = new LinkedList<IType>();
				newTypeList.add(newType);
				typesByName.put(keyName, newTypeList);
			}
			
		}
	}
	
	/**
	 * Removes a type from the type table.
	 * 
	 * @param typeToRemove object of the type to remove
	 */
	public void remove(IType typeToRemove) {
		final String keyName;
		
		if (typeToRemove != null) {
			
			// Uses the lowercased name, as add does, so the type must have a non-null name.
			keyName = typeToRemove.getTypeName().toLowerCase();
			if (this.typesByName.containsKey(keyName)) {
				typesByName.get(keyName).remove(typeToRemove);
				if (typesByName.get(keyName).isEmpty()) {
					typesByName.remove(keyName);
				}
			}
		
		}
	}
	
	/**
	 * Checks whether a type exists.
	 * 
	 * @param name name of the type
	 * @return true, if the type exists
	 */
	public boolean exists(String name) {
		return typesByName.containsKey(name.toLowerCase());
	}
	
	/**
	 * Clears all stored types.
	 */
	public void clear() {
		// Only the type map is emptied; type blocks and comments remain.
		this.typesByName.clear();
	}
	
	/**
	 * Looks up a type in the type table.
	 * 
	 * @param name name of the desired type
	 * @return object of the desired type
	 */
	public List<IType> lookup(String name) {
		// Case-insensitive; the name must not be null. Returns null for unknown names.
		return this.typesByName.get(name.toLowerCase());
	}
	
	public List<IType> getAllTypes() {
		// Returns a new list, flattened in name order and in insertion order within each name.
		LinkedList<IType> lstReturn = new LinkedList<IType> ();
		
		for (LinkedList<IType> elem : this .typesByName.values() ) {
			lstReturn.addAll(elem);
		}
		
		return lstReturn;
	}
	
	public Iterator<LinkedList<IType>> getTypeMapIterator() {
		// Iterates the live lists. Removing through the iterator drops a whole name from the
		// table.
		return this.typesByName.values().iterator();
	}
	
	/*
	 * @see AAstNode#acceptWalker(IAstWalker)
	 */
	@Override
	public void acceptWalker(IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker)astWalker).traverseTypeTable(this);
		}
	}
	
	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String resultString;
		SourceLocation location;
		
		resultString = "[TypeTable]\n";
		resultString += this.getClass().toString() + "\n";
		
		location = this.getLocation();
		if (location != null) {
			resultString += location.toString();
		}
		else {
			resultString += "[No source location available]";
		}
		
		/* done */
		return resultString;
	}
	
	public void addComment(Comment comment) {
		this.comments.add(comment);
	}
	
	public List<Comment> getCommentList() {
		// Returns the stored list itself, not a copy.
		return this.comments;
	}
	
	public void addTypeBlock(TypeBlock typeBlock) {
		this.typeBlocks.add(typeBlock);
	}
}
