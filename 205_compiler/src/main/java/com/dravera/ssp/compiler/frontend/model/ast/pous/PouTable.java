package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

/**
 * This class contains the pous of the project, keyed by their id
 * 
 * 
 */
public class PouTable extends AAstNode {

	// TreeMap keeps the pous sorted by their id
	private final TreeMap<String, IIec61131Pou> pous;

	/**
	 * Keys are ids, so iteration and name lookup follow id order.
	 */
	public PouTable() {
		super();
		pous = new TreeMap<String, IIec61131Pou>();
	}

	public void clear() {
		pous.clear();
	}

	public boolean containsPou(String id) {
		return pous.containsKey(id);
	}

	/**
	 * Removing an id that is not present does nothing.
	 */
	public void removePou(String id) {
		pous.remove(id);
	}

	/**
	 * A duplicate id is reported as a problem. The POU is still stored, under the id with the
	 * current time in milliseconds (or the next unused later value) appended, so both entries
	 * stay in the table and the new one cannot be found under the id passed in.
	 */
	public void updatePou(String id, IIec61131Pou pou) {
		if (pous.get(id) != null) {
			addLocatedProblem(pou.getLocation(), EProblemType.DUPLICATE_TYPE_NAME, String.format("[Error] Pou %s already exists", pou.getPouName()));

			// Change id to a unique string, so we do not lose any pou
			// (while tolerating duplicate declaration of pous).
			long stamp = System.currentTimeMillis();
			while (pous.containsKey(id + stamp)) {
				stamp++;
			}
			id = id + stamp;
		}
		pous.put(id, pou);
	}

	public IIec61131Pou getPouByID(String id) {
		return pous.get(id);
	}
	
	/**
	 * Tries to find a pou with the given name. If more than one pou with the name exists, the first one in id order is returned
	 * @param pouName The name of the pou to be looked up (is case insensitive)
	 */
	public IIec61131Pou getPouByName(String pouName) {
		IIec61131Pou pou = null;
		for(IIec61131Pou entry : pous.values()) {
			// Linear scan over all POUs, so the cost grows with the size of the table.
			if(entry.getPouName().equalsIgnoreCase(pouName)) {
				pou = entry;
				break;
			}
		}
		
		return pou;
	}

	/**
	 * Live view in id order; later changes to the table show through.
	 */
	public Collection<IIec61131Pou> getAllPous() {
		return pous.values();
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		if (walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traversePouTable(this);
		}

	}

	public String toString() {
		StringBuffer strBuffer = new StringBuffer();

		strBuffer.append("[PouTable]\n");
		strBuffer.append(this.getClass().toString() + "\n");
		strBuffer.append("entries: " + pous.size() + "\n");
		strBuffer.append("[No source location]");

		return strBuffer.toString();
	}

	/**
	 * Returns all pseudo POUs of the table
	 * @return The collection of pous that are "pseudo pous"
	 */
	public Collection<IIec61131Pou> getPseudoPous() {
		// Builds a new list in id order that does not follow later changes to the table.
		ArrayList<IIec61131Pou> result = new ArrayList<IIec61131Pou>();
		
		for (IIec61131Pou entry : pous.values()) {
			if(entry.isPseudoPou()) {
				result.add(entry);
			}
		}
		
		return result;
	}
}
