package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.GlobalVariableDeclCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * A proxy class to VariableDeclCollector and GlobalVariableDeclCollector.
 * This proxy caches the collected declarations per element, so the analysis
 * of an element is only done once.
 *
 */
public class VariableDeclCollectorProxy {
	
	/**Local variable declarations per containing element*/
	private final HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> locals;
	/**
	 * External variable declarations per containing element. Like locals, tempVars and
	 * ordinaryVars, it only ever holds non-empty maps, so a missing key means either "not
	 * collected yet" or "collected and empty".
	 */
	private final HashMap<TextNode, LinkedHashMap<String, ArrayList<PExternalVariable>>> externals;
	/**
	 * Null until getAllGlobals runs. addLibGlobalVar and unlinkGlobalRefs use this field directly,
	 * so getAllGlobals must have been called before them.
	 */
	private LinkedHashMap<String, ArrayList<PVariable>> allGlobals = null;
	/**
	 * Null until getUserDefinedGlobals runs. unlinkGlobalRefs passes it straight to
	 * removeEntryAndGetFirst, which needs a non-null map.
	 */
	private LinkedHashMap<String, ArrayList<PVariable>> userDefinedGlobals = null;
	/**
	 * Unlike the other per-element maps, this one also stores empty results and is cleared as a
	 * whole by clearMaps.
	 */
	private final HashMap<TextNode, ArrayList<PVariable>> interfaceVars;
	private final HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> tempVars;
	private final HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> ordinaryVars;
	private final DecorationManager decorations;
	/**External variables matched to a global declaration, waiting for resolveUpdatedDecorations*/
	private final ResolvableDecorations<PVariable, PExternalVariable> pendingDecorations =
			new ResolvableDecorations<PVariable, PExternalVariable>();
	private final AstController controller;
	
	/**
	 * Constructor of the object to hold all collected variable declarations
	 */
	public VariableDeclCollectorProxy(AstController controller,
			DecorationManager decorations){
		this.controller = controller;
		this.decorations = decorations;
		this.locals = new HashMap<TextNode,LinkedHashMap<String, ArrayList<PVariable>>>();
		this.tempVars = new HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>>();
		this.ordinaryVars = new HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>>();
		this.externals = new HashMap<TextNode, LinkedHashMap<String, ArrayList<PExternalVariable>>>();
		this.interfaceVars = new HashMap<TextNode, ArrayList<PVariable>>();
	}
	
	/**
	 * @return all local variables defined in the map
	 */
	public HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> getLocals(){
		return this.locals;
	}

	/**
	 * @return the external variable declarations of the containing pou element,
	 * 			or null if there is none
	 */
	public HashMap<String, ArrayList<PExternalVariable>> getExternalsFor(TextNode node) {
		PElem containingElem = Utilities.getContainingElem(node);
		
		// Externals are looked up only for POU and unrecognised elements. A function element
		// returns null here, while the other getters accept it.
		if(containingElem == null || (! (containingElem instanceof APouElem ||
				containingElem instanceof AUnrecognisedElem ))){
			return null;
		}
		
		// An element without externals never gets an entry, so it is analysed again on every call
		// and null is returned each time.
		if(!this.externals.containsKey(containingElem)){
			//Collector for getting the external references
			collectDeclarations(containingElem);
		}
		
		return this.externals.get(containingElem);
	}
	
	/**
	 * Retrieves all local variables defined for a given pou element
	 * 
	 * @param node The element of the pou element to be analysed
	 * @return A <code>HashMap</code> with all the local variables
	 */
	public HashMap<String, ArrayList<PVariable>> getLocalsFor(TextNode node) {
		PElem containingElem = Utilities.getContainingElem(node);
		
		if(containingElem == null || (! (containingElem instanceof APouElem ||
			containingElem instanceof AFunctionElem ||
			containingElem instanceof AUnrecognisedElem))){
			return null;
		}

		if(!this.locals.containsKey(containingElem)){
			collectDeclarations(containingElem);
		}
		
		return this.locals.get(containingElem);
	}

	public ArrayList<PVariable> getInterfaceVarsFor(TextNode node) {
		PElem containingElem = Utilities.getContainingElem(node);
		
		if(containingElem == null || (! (containingElem instanceof APouElem ||
			containingElem instanceof AFunctionElem ||
			containingElem instanceof AUnrecognisedElem))){
			return null;
		}

		// The result is stored even when empty, so each element is analysed only once until
		// clearMaps runs.
		if(!this.interfaceVars.containsKey(containingElem)){
			VariableDeclCollector volCollector = new VariableDeclCollector();			

			containingElem.apply(volCollector);
			
			this.interfaceVars.put(containingElem, volCollector.getInterfaceVariableDeclarations());
		}
		
		return this.interfaceVars.get(containingElem);	}
	
	/**
	 * Calls the {@link VariableDeclCollector} on the given node and stores the
	 * non-empty results in this object
	 * 
	 * @param node The node to be analysed
	 */
	private void collectDeclarations(TextNode node){
		VariableDeclCollector volCollector = new VariableDeclCollector();
		
		node.apply(volCollector);
		// Only non-empty results are stored, so the getters return null for an element without
		// declarations of that kind. A repeated collection replaces all four entries of the node.
		if(volCollector.getVariableDeclarations().size() > 0){
			this.locals.put(node, volCollector.getVariableDeclarations()); 
		}
		
		if(volCollector.getExternalVariableDeclarations().size() > 0){
			this.externals.put(node, volCollector.getExternalVariableDeclarations()); 
		}
		
		if(volCollector.getTempVariableDeclarations().size() > 0){
			this.tempVars.put(node, volCollector.getTempVariableDeclarations()); 
		}
		
		if(volCollector.getOrdinaryVariableDeclarations().size() > 0){
			this.ordinaryVars.put(node, volCollector.getOrdinaryVariableDeclarations());
		}
	}
	
	/**
	 * @return defined global variables for the entire project. Initializes the 
	 * 			proper variables if necessary 
	 */
	public HashMap<String, ArrayList<PVariable>> getAllGlobals() {
		if (this.allGlobals == null){
			allGlobals = new LinkedHashMap <String, ArrayList<PVariable>>();
			
			GlobalVariableDeclCollector varColl = new GlobalVariableDeclCollector ();
			controller.apply(varColl);
			// The collector's map replaces the empty one created above.
			allGlobals = varColl.getGlobalVariableDeclarations();
		}		
		return allGlobals;
	}
	
	/**
	 * @return global variables declared in the global declaration elements of the
	 * 			project. Initializes the proper variables if necessary 
	 */
	public HashMap<String, ArrayList<PVariable>> getUserDefinedGlobals() {
		if (this.userDefinedGlobals == null){
			userDefinedGlobals = new LinkedHashMap <String, ArrayList<PVariable>>();

			LinkedHashMap<String, ArrayList<PVariable>> localUserDefinedGlobals = new LinkedHashMap <String, ArrayList<PVariable>>();
			LinkedList<PElem> listOfElems = controller.getElem();
			// With no element list the cache becomes an empty map and is not rebuilt on later
			// calls.
			if( listOfElems != null)
			{
				for( PElem el : listOfElems )
				{
					if (el instanceof AGlobalDeclarationsElem)
					{
						GlobalVariableDeclCollector varColl = new GlobalVariableDeclCollector ();
						el.apply(varColl);
						
						for ( String variableName : varColl.getGlobalVariableDeclarations().keySet() )
						{
							// A name declared in several global declaration elements gets one list
							// holding all its declarations, in element order.
							if ( localUserDefinedGlobals.containsKey ( variableName ) )
							{
								ArrayList<PVariable> newVariableDeclaration = varColl.getGlobalVariableDeclarations().get( variableName );
								localUserDefinedGlobals.get( variableName ).addAll ( newVariableDeclaration );
							}
							else{
								localUserDefinedGlobals.put( variableName, varColl.getGlobalVariableDeclarations().get( variableName ) );
							}
						}
					}
				}
			}
			userDefinedGlobals.putAll ( localUserDefinedGlobals );
			
		}		
		return userDefinedGlobals;
	}	
	
	/**
	 * Retrieves all temporary variables defined for a given pou element
	 * 
	 * @param node The element of the pou element to be analysed
	 * @return A <code>HashMap</code> with all the temporary variables
	 */	
	public HashMap<String, ArrayList<PVariable>> getTempsFor( TextNode node )
	{
		PElem containingElem = Utilities.getContainingElem(node);
		
		if(containingElem == null || (! (containingElem instanceof APouElem ||
			containingElem instanceof AFunctionElem ||
			containingElem instanceof AUnrecognisedElem))){
			return null;
		}
		
		if(!this.tempVars.containsKey(containingElem)){
			collectDeclarations(containingElem);
		}
		
		return this.tempVars.get(containingElem);
	}
	
	public HashMap<String, ArrayList<PVariable>> getOrdinaryFor( TextNode node )
	{
		PElem containingElem = Utilities.getContainingElem(node);
		
		if(containingElem == null || (! (containingElem instanceof APouElem ||
			containingElem instanceof AFunctionElem ||
			containingElem instanceof AUnrecognisedElem))){
			return null;
		}
		
		if(!this.ordinaryVars.containsKey(containingElem)){
			collectDeclarations(containingElem);
		}
		
		return this.ordinaryVars.get(containingElem);
	}	
	
	/**
	 * Adds global variable to the allGlobals data
	 * 
	 * @param node The node to be analysed for global variables
	 */
	public void addLibGlobalVar( TextNode node )
	{
		GlobalVariableDeclCollector varColl = new GlobalVariableDeclCollector ();
		node.apply(varColl);
		
		for ( String variableName : varColl.getGlobalVariableDeclarations().keySet() )
		{
			// Lookup and insertion use the upper-cased name. A name that is already present keeps
			// its existing declarations, and the library declaration is not added.
			ArrayList<PVariable> var = allGlobals.get( variableName.toUpperCase() );
			if ( var == null )
			{
				var = new ArrayList<PVariable>();
				var.addAll ( varColl.getGlobalVariableDeclarations().get( variableName.toUpperCase() ) );
				allGlobals.put( variableName.toUpperCase(), var );
			}	
		}
	}
	
	/**
	 * @param node The pou to be checked for located variables
	 * @return A list of all located variables or null if no variables are available
	 */
	public ArrayList<PVariable> getLocatedVarListForPou ( TextNode node )
	{
		HashMap<String, ArrayList<PVariable>> variables = this.getOrdinaryFor( node );
		ArrayList<PVariable> varList = null;
	
		if ( variables != null )
		{
			for ( Map.Entry<String, ArrayList<PVariable>> curVar : variables.entrySet() )
			{	
				for ( PVariable var : curVar.getValue() )
				{
					// A variable counts as located when it has a location prefix.
					if ( var.getLocationPrefix() != null )
					{
						// the list is only created once a located variable is found
						if ( varList == null )
						{
							varList = new ArrayList<PVariable>();
						}
						varList.add( var );
					}
				}
			}
		}
		
		return varList;
	}
	
	/**
	 * Clear the maps containing the information about the various elements
	 * that are supplied in the list. 
	 * 
	 * @param elems The elements whose information is cleared
	 */
	public void clearMaps(LinkedList<PElem> elems){
		for(PElem node:elems){
			//Remove the global declarations of the element and unlink the
			//external variables referring to them
			unlinkGlobalRefs(node);
			this.locals.remove(node);
			clearExternalsFor(node);
			this.tempVars.remove(node);
			this.ordinaryVars.remove(node);
		}
		
		//Interface vars are collected again on demand
		this.interfaceVars.clear();
	}
	
	/**
	 * Clears the map of externals and removes the external variables from
	 * the set of changed external variables in the decorations.
	 * 
	 * @param node The node to clear the map of
	 */
	private void clearExternalsFor(PElem node) {
		LinkedHashMap<String, ArrayList<PExternalVariable>> variableMap = this.externals.get(node);
		if(variableMap != null) {
			for(Map.Entry<String, ArrayList<PExternalVariable>> e : variableMap.entrySet()) {
				for(PExternalVariable variable : e.getValue()) {
					// These externals are dropped from the changed set because the element's
					// declarations are collected again on demand.
					this.decorations.getChangedExtVars().remove(variable);
				}
			}
		}
		this.externals.remove(node);
	}

	/**
	 * Removes the variables of the entry from the list stored under the entry's
	 * key and removes the key if the list becomes empty.
	 * 
	 * @param map The map to remove the variables from
	 * @param entry The entry whose variables are removed
	 * @return The first remaining variable or null if none remains
	 */
	private PVariable removeEntryAndGetFirst(HashMap<String, ArrayList<PVariable>> map, Map.Entry<String, ArrayList<PVariable>>entry){
		if(map.containsKey(entry.getKey())){
			ArrayList<PVariable> list = map.get(entry.getKey());
			// Removes by equality. Example: map "X" -> [a, b] and entry "X" -> [a] leaves [b] and
			// returns b. Entry "X" -> [a, b] empties the list, drops the key and returns null.
			list.removeAll(entry.getValue());
			if(!list.isEmpty())  {
				return list.get(0);
			}
			else{
				map.remove(entry.getKey());
			}
		}
		return null;
	}	
	
	/**
	 * Searches the given element for global variable definitions and removes
	 * these from the maps. Additionally the decoration pointers of the
	 * referring external variables are updated
	 * 
	 * @param node The element that contains the global variable definitions
	 */
	private void unlinkGlobalRefs(PElem node) {
		GlobalVariableDeclCollector varColl = new GlobalVariableDeclCollector ();
		node.apply(varColl);
		
		for(Map.Entry<String, ArrayList<PVariable>> e: varColl.getGlobalVariableDeclarations().entrySet()) {
			
			// Repeating the removal for each global changes nothing after the first pass. Every
			// pass yields the same remaining first declaration, or null once the key is gone.
			for(PVariable global : e.getValue()) {
				//Remove all global variable with the same name from the map
				removeEntryAndGetFirst(this.allGlobals, e);
				
				PVariable globalDecl = removeEntryAndGetFirst(this.userDefinedGlobals, e);
				
				// The loop runs over a copy, so changes made to the global's reference list during
				// the loop do not affect the iteration.
				for(PExternalVariable extGlobal : new ArrayList<PExternalVariable>(global.getGlobalDeclRef())) {
					
					this.decorations.getChangedExtVars().add(extGlobal);
					
					// When no declaration of the name remains, the external is parked under its
					// name text. addGlobalDecls can then rebind it once a declaration with a
					// matching key is added.
					if(globalDecl == null  && extGlobal.getName() != null){
						this.decorations.getIncompleteExtVarDecorations().addDecoration(extGlobal.getName().getText(), extGlobal);
					}
					
					// globalDecl may be null, which leaves the external without a global
					// declaration.
					extGlobal.setGlobalDecl(globalDecl);
				}
			}
		}		
	}
	
	/**
	 * The node supplied in the list will be analysed for global declarations, these 
	 * are added to this object. Further the pending global references will be 
	 * resolved if possible and stored in pendingDecorations until resolveUpdatedDecorations
	 * is called. After that the decoration value is stored in the external var.
	 * 
	 * @param ids The ids of the nodes to be analysed
	 */
	public void updateMaps(Collection<String> ids){
		// Only matches found by this call are applied by resolveUpdatedDecorations.
		this.pendingDecorations.clear();
		LinkedList<PElem> tList = this.controller.getElemById(ids);
		
		for(PElem node : tList) {
			
			// Only elements whose id is among the requested ids are analysed.
			if(ids.contains(node.getId())) {
				addGlobalDecls(node);
			}
		}
		resolveUpdatedDecorations();
	}
	
	/**
	 * Merges two variable maps which is used in updateMaps to add globally
	 * declared variables to the set already in the objects. In case there is an
	 * overlap the variables not yet contained are appended to the existing list.
	 * 
	 * @param map The map where the entries are to be added
	 * @param varName The name of the variable
	 * @param variable The list of the variables associated with the name
	 */
	private void mergeGlobals(HashMap<String, ArrayList<PVariable>> map, String varName, ArrayList<PVariable> variable) {
		ArrayList<PVariable> entries = map.get(varName);
		if(entries!=null) {
			for(PVariable e: variable) {
				if(!entries.contains(e)) {
					entries.add(e);
				}
			}
		} else {
			// The caller's list is stored as it is. addGlobalDecls passes the same list for both
			// maps, so a new name can end up sharing one list between allGlobals and
			// userDefinedGlobals.
			map.put(varName, variable);
		}
	}
	
	/**
	 * Adds the global declaration in the given node to the existing map with
	 * the variables. It additionally checks if there are external variables
	 * without a decoration and tries to find one if any are available
	 * 
	 * @param node The node to be checked for global declarations
	 */
	private void addGlobalDecls(PElem node) {
		GlobalVariableDeclCollector varColl = new GlobalVariableDeclCollector ();
		node.apply(varColl);
		
		for ( Map.Entry<String, ArrayList<PVariable>> entry : varColl.getGlobalVariableDeclarations().entrySet() )
		{
			// These getters build the caches on first use, so allGlobals is non-null and holds
			// this key when it is read below.
			mergeGlobals(this.getAllGlobals(), entry.getKey(), entry.getValue());
			mergeGlobals(this.getUserDefinedGlobals(), entry.getKey(), entry.getValue());
						
			Set<PExternalVariable> unresolved = 
					this.decorations.getIncompleteExtVarDecorations().removeDecoration(entry.getKey());
			
			if(unresolved != null) {
				// All parked externals of the name are bound to the first declaration listed for
				// it in allGlobals.
				this.pendingDecorations.addDecoration(this.allGlobals.get(entry.getKey()).get(0), unresolved);
				this.decorations.getChangedExtVars().addAll(unresolved);					
			}
		}				
	}		
	
	/** 
	 * Goes through all changes added by updateMaps and updates the references
	 * in the related PExternalVariable depending on the availability of a global
	 * variable.
	 */
	public void resolveUpdatedDecorations(){
		// The external and all of its variable references are pointed at the same global
		// declaration.
		for(PVariable var:this.pendingDecorations.getDecorationSet()) {
			for(PExternalVariable externalVar : this.pendingDecorations.getDecoration(var)) {
				externalVar.setGlobalDecl(var);
				//Update the variable references of the external variable too
				if(externalVar.getExternalVariableRef() != null) {
					for (PVariableReference ref:  externalVar.getExternalVariableRef()){
						ref.setVariable(var);
					}
				}
			}
		}
	}
	
	/**
	 * Removes the elements of the library from the variable maps so that locals are not included for the current
	 * library element.
	 * @param elems any Library element within which local variables shall be removed.
	 */
	public void removeLibraryElemFromMap ( LinkedList<PElem> elems )
	{
		// Unlike clearMaps, this neither unlinks global declarations, nor changes the decorations,
		// nor clears the interface variables.
		for(PElem node:elems){
			this.locals.remove(node);
			this.externals.remove(node);
			this.tempVars.remove(node);
			this.ordinaryVars.remove(node);
		}
	}

}
