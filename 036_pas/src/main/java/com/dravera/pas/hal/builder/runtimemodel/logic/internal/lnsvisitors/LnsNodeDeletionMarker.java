/*
 * Flags LNS nodes for deletion during a tree walk, keeping pous whose instance names are listed. A
 * top-level pou that is not listed becomes currentPou and is flagged. Until its own end event,
 * every nested pou, IO variable and local variable is flagged too. Begin and end pou events must
 * come in pairs, or currentPou is never cleared.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal.lnsvisitors;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LnsNodeDeletionMarker extends ALnsVisitor{
	private final Collection<String> deletionNames;
	/**
     * used to mark if we are currently in a deletable pou
     */
	private ILnsNode currentPou = null;
	/**
	 * Put in front of each listed name in matchesDeletionPattern. (?i) makes the match ignore
	 * case, and RTP? needs R and T with an optional P. So for the name motor, both RTmotor and
	 * rtpMOTOR match, but plain motor does not.
	 */
	private final String rtpPrefixPattern = "(?i)RTP?";
	public LnsNodeDeletionMarker(Collection<String> deletionNames) {
		super();
		// Names are lower-cased once here, so the contains check in visitPouNodeBegin can compare
		// them with lower-cased instance names.
		this.deletionNames = new ArrayList<String>();
		for(String name : deletionNames){
			this.deletionNames.add(name.toLowerCase());
		}
	}
	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) {
		return deleteIfInsidePou(node);
	}
	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node) {
		return deleteIfInsidePou(node);
	}
	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode node){
		if (currentPou != null){
			// nestling pou -> flag for deletion
			((ALnsNode)node).setDeleteFlag(true);
		}else{
			// we are outside of pous we flag for deletion
			if (matchesDeletionPattern(deletionNames, node)){
				// Skips the whole subtree: neither this pou nor anything under it is flagged, and
				// currentPou stays null.
				return VisitorStateEnum.NO_TRAVERSAL;
			}else if (!deletionNames.contains(node.getInstanceObjectName().toLowerCase())){
				// we are in a deletable pou
				currentPou = node;
				((ALnsNode)node).setDeleteFlag(true);
			}
		}
		return VisitorStateEnum.WORKING;
	}
	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode node){
		// Only the pou that set currentPou clears it; the end events of nested pous leave it set.
		if (node.equals(currentPou)){
			currentPou = null;
		}
		return VisitorStateEnum.WORKING;
	}
	
	private VisitorStateEnum deleteIfInsidePou(ILnsNode node) {
		if (currentPou != null){
			// inside a deletable pou -> flag for deletion
			((ALnsNode)node).setDeleteFlag(true);
			return VisitorStateEnum.WORKING;
		}else{
			return VisitorStateEnum.WORKING;
		}
	}

	private boolean matchesDeletionPattern( Collection<String> deletionNames, LnsPouNode node) {
		boolean isRemoveable = false;
		for (String deletionName: deletionNames){
			Pattern p = Pattern.compile(rtpPrefixPattern + deletionName);
			Matcher m = p.matcher(node.getInstanceObjectName());
			isRemoveable |= m.matches();
		}
		return isRemoveable;
	}

}
