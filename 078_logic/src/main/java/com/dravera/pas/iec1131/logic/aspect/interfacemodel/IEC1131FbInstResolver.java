package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.Project;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Resolves logical addresses of FB instances to nodes of an instance tree.
 */
public class IEC1131FbInstResolver {


	public static final char DOT = '.';
	public static final char OPEN_BRACKET = '[';
	public static final char CLOSE_BRACKET = ']';
	
	/**
	 * Resolves a logic FBI to an instance tree of an FBT.
	 * @param proj the project to resolve to.
	 * @param logicalAddress the logical address to resolve. This address
	 * should contain the name and variablename of the FBI to resolve to. The
	 * nodes in this address should be separated by '.'
	 * @param pou the POU in which the FBI is declared to resolve to
	 * @param newitnode2 the concrete Instance Tree to walk to find the FBI
	 * @return true if and only if the found node is contained in the given POU;
	 * if the logical address is null then the resolve fails
	 * and this method returns false.
	 */
	 public boolean resolve(Project proj, String logicalAddress, IITNode newitnode2, POU pou) {

	        if (logicalAddress==null) {
	            return false;
	        }

	        // The first three characters are compared ignoring case, and when they spell "rtp"
	        // they are dropped before the lookup, so "RTPs[1].x" and "rtps[1].x" resolve alike.
	        if (logicalAddress.regionMatches
	            (true, 0, "rtp", 0, 3)) {///not case sens
	            logicalAddress = logicalAddress.substring
	                (3, logicalAddress.length());///rtps[1].signaltype -> s[1].signaltype
	        }

	        AstController astCntrl = AccessHalUtility.getInstance().getASTController(proj);
	            IITNode node = findNodeFromLogicalAddress
	                                (astCntrl, logicalAddress, proj, newitnode2);

		// A null node means the address did not resolve to anything, so the result is false.
		if (node != null) {
			TextNode pouNode = Utilities.getContainingPOU ( (TextNode) node.getASTNode());
			/* now that we have the construct node, get its name*/
			PouNameGetter png = new PouNameGetter();
			pouNode.apply(png);
			// POU names are compared ignoring case by lowercasing both sides.
			if (png.getName().toLowerCase().equals(pou.getName().toLowerCase())) {
				return true;
			}
			else {
				return false;
			}
		  }
		  else {
			return false;
		  }

	}

	    /**
	     * Searches newitnode2 for the node specified by logicalAddress.
	     * <ul>
	     *   <li>If the address contains a numeric index between brackets, the
	     *         index is taken off and the address is cut at the opening bracket.
	     *   <li>The address is looked up below "root." in newitnode2.
	     *   <li>If nothing is found and the address has exactly one '.', the
	     *         instance tree of the POU or type named before the '.' is built
	     *         and searched for the address.
	     *   <li>For array variables the index must lie within every subrange.
	     * </ul>
	     */
	    public static IITNode findNodeFromLogicalAddress(
	              AstController astCntrl,
	              String logicalAddress,
	              Project proj, IITNode newitnode2) {

	          Integer arrayIndex = null;

	          String searchStr;
	          String symb = "";

	          // check if the value between [] contains a number. This tell us that
	          // the address refers to an array element
	          if (logicalAddress.indexOf(OPEN_BRACKET)!= -1) {
	            // Only the text between the first '[' and the first ']' is taken, e.g. "s[12].x"
	            // gives "12".
	            symb =  logicalAddress.substring( logicalAddress.indexOf(OPEN_BRACKET)+1,logicalAddress.indexOf(CLOSE_BRACKET));
	          }
	          // parseInt serves only as a check. When symb is not a number, including the empty
	          // string left when there is no bracket, the address stays unchanged and arrayIndex
	          // stays null. "s[1].signaltype" becomes "s" with index 1, so everything from the
	          // bracket on is dropped.
	          try {
	              Integer.parseInt(symb);
	              arrayIndex = Integer.valueOf(symb);
	              logicalAddress = logicalAddress.substring(0, logicalAddress.indexOf(OPEN_BRACKET));
	          } catch(NumberFormatException e) {
	          }
	          searchStr = logicalAddress;
	          // The tree passed in is searched below the "root." prefix, while the fallback tree
	          // further down is searched without it.
	          ITVisitorNodeFinder nodeFinder = new ITVisitorNodeFinder("root." + searchStr);
	          newitnode2.apply(nodeFinder);
	          IITNode node = nodeFinder.getFoundNode();
			  if (node == null) {
			  	int firstIndex = logicalAddress.indexOf(DOT);
			  	int lastIndex = logicalAddress.lastIndexOf(DOT);

			  	// The fallback runs only for addresses with exactly one dot, e.g. "Fb1.x": both
			  	// indexes are equal and not -1.
			  	if(firstIndex==lastIndex && firstIndex!=-1) {
			  		/*try to get the pou scoped to search for the logical address*/
			  		String pouName = logicalAddress.substring(0,firstIndex);

			  		//get the pou
			  		PElem pou = astCntrl.getElemById(ProjectNavigation.getPOUOrTypeFromName(proj, pouName).getId());
			  		//now build the instance tree from this pou to find the variable in the pou itself
			  		ITFromNodeBuilder itBuilder = new ITFromNodeBuilder(astCntrl, false);
			  		// A fresh instance tree is built from the POU or type itself, so a variable
			  		// declared there can be found even when newitnode2 holds no instance of it.
			  		pou.apply(itBuilder);
			  		IITNode newitnode3 = itBuilder.getIT();

			  		searchStr = logicalAddress;
			  		ITVisitorNodeFinder newNodeFinder = new ITVisitorNodeFinder(searchStr);
			  		newitnode3.apply(newNodeFinder);
			  		node = newNodeFinder.getFoundNode();

			  		if (node == null) {
          				return null;
          			}

			  	}
          		else {
          			return null;
          		}
	          }


	          // Bounds are checked only when a numeric index was given and the node is an array
	          // variable; any other node is returned as found.
	          if (node != null && node.getASTNode() instanceof AArrayVariable
	                      && arrayIndex != null) {
	              // now look for the array spec
	              AArrayVariable arrNode = ( (AArrayVariable) node.getASTNode());
	              AArrayType arrayType = (AArrayType) arrNode.getAnonType();
	              LinkedList<PSubrange> subranges = arrayType.getArraySpecInit().
	                                     getSpecification().getSubranges();
	              // now check all the subranges
	              int tmpLow, tmpHigh;
	              tmpLow = 0;
	              tmpHigh = 0;
	              for (Iterator<PSubrange> iterator = subranges.iterator(); iterator.hasNext(); ) {
	                PSubrange subrange = iterator.next();
	                // Bounds are parsed from each subrange's text, and the one index is checked
	                // against every dimension. For ARRAY[1..10, 0..3], index 5 is rejected because
	                // 5 > 3.
	                tmpLow = Integer.parseInt(subrange.getLowerBound().toString().trim());
	                tmpHigh = Integer.parseInt(subrange.getUpperBound().toString().trim());
	                // index out of bounds
	                if ((arrayIndex < tmpLow) || (arrayIndex > tmpHigh)) {
	                  return null;
	                }
	              }
	          }

	          return node;

	    }

}
