package com.dravera.pas.hal.internal.calltree;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The helper class which provides static methods to work with the Call Tree.
 */
public class CallTreeUtils {

	 /**
	   * Returns the call tree path between 2 nodes found in string format.
	   * 
	   * @param path Path to be converted represented by a list of ICallTreeNode objects.
	   * @return Path as string - node names are separated by '.' (dot)
	   */
	static public String getPathInStringFormat(ArrayList<ICallTreeNode> path)
	{
	  // Nodes whose name is null are skipped. For example, names A, null, B give "A.B", and an
	  // empty path gives "".
	  StringBuffer buffer = new StringBuffer();
	  for (ICallTreeNode curPathNode : path)
	  {
		  if (curPathNode.getNodeName() != null)
		  {
			  buffer.append(curPathNode.getNodeName());
			  buffer.append(".");
		  }
	  }
	  // drop the trailing separator, if any name was appended
	  if (buffer.length() > 0)
	  {
		  buffer.deleteCharAt(buffer.length()-1);
	  }
	  return buffer.toString();
	}
	
	/**
	 * Checks whether a node contains "Recursion-Error".
	 * @param node The node to be checked
	 * @return True if the node contains "Recursion-Error"; false, otherwise
	 */
	public static boolean isRecursionErrorOnNode(TextNode node)
	{
	  // True if any error has code RECURSION_CALL; the loop does not stop at the first hit.
	  boolean result = false;
	  if(node.getErrors() != null
		 && node.getErrors() != null
		 && !node.getErrors().isEmpty())
	  {
	    // Assumes getErrors returns a HashSet whose items are TextError.
	    for(TextError some : (HashSet<TextError>) (HashSet) node.getErrors()) {
	    	if(some.getCode() == ErrorCodes.RECURSION_CALL) {
	    		result = true;
            }
	    }
	  }
	  
	  return result;
	}
	
}
