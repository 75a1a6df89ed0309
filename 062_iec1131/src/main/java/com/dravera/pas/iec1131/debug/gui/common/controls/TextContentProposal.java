/*
 * Wraps one instance-tree node as a field-assist proposal. The content is the node's full path,
 * collected by a visitor that walks up the tree. For array elements the last dot becomes brackets,
 * while the label is just the node name, bracketed for array elements.
 */
package com.dravera.pas.iec1131.debug.gui.common.controls;

import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITPathToGetter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.fieldassist.IContentProposal;

public class TextContentProposal implements IContentProposal {
	private IPlatformInstanceTreeNode _content;
	
	
	public TextContentProposal( IPlatformInstanceTreeNode content) {
		super();
		_content = content;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.fieldassist.IContentProposal#getContent()
	 */
	public String getContent() {
		PITPathToGetter leafgetter = new PITPathToGetter();
		// applyUp walks from this node toward the root, so the getter ends up with the whole path.
		_content.applyUp(leafgetter);
		String pathToVariable = leafgetter.getPathAsString();
		if(_content.getLink() != null && _content.getLink().isArrayElement()) {
			int index = pathToVariable.lastIndexOf(".");
			// The last dot becomes "[" and "]" is appended, e.g. "a.b.3" becomes "a.b[3]".
			StringBuffer buff = new StringBuffer(pathToVariable).replace(index, index + 1, "[").append("]");
			return buff.toString();
		}
		else {
			return pathToVariable;
		}

	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.fieldassist.IContentProposal#getCursorPosition()
	 */
	public int getCursorPosition() {
		// The path is rebuilt on each call, and the cursor goes after its last character.
		return getContent().length();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.fieldassist.IContentProposal#getDescription()
	 */
	public String getDescription() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.fieldassist.IContentProposal#getLabel()
	 */
	public String getLabel() {
		if(_content.getLink() != null && _content.getLink().isArrayElement()) {
			StringBuffer buff = new StringBuffer();
			// For an array element named "3" the label is "[3]".
			buff.append(new StringBuilder("[").append(_content.getName()).append("]").toString());
			return buff.toString();			
		}
		else {
			return _content.getName();
		}

	}



}
