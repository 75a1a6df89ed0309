/*
 * Collects a set of error codes for a transfer object. setAstErrorForNode asks the node's
 * AstController for the errors it has gathered for that node. It maps recursion errors to
 * ERROR_RECURSIVE_CALL and other errors of ERROR severity to FAULTY_POU, while callers can also
 * add codes directly through setStatus.
 */
package com.dravera.pas.iec1131.dataservices.multitransfer;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalErrorGUI;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.HashSet;
import java.util.Set;

public abstract class MultTransferObject {
	
	/**
	 * Error code enumaration for multi-recognition/transaction use cases
	 */
	public enum iec1131MultiErrorCode {
		ERROR_RECURSIVE_CALL,
		IN_OUT_VAR,
		VAR_GLOBAL,
		PROGRAM_POU,
		FAULTY_POU,
		UNRECOVERABLE_SYNTAX_ERROR
	}
	
	/**
	 * A set, so adding a code that is already present changes nothing; getStatus returns this live
	 * set rather than a copy.
	 */
	private Set<iec1131MultiErrorCode> _status = new HashSet<MultTransferObject.iec1131MultiErrorCode>();
	
	/**
	 * sets the status of this MultiTransactionObject.
	 */
	public void setStatus(iec1131MultiErrorCode status) {
		_status.add(status);
	}
	
	
	/**
	 * Return the status of this object
	 */
	public Set<iec1131MultiErrorCode> getStatus() {
		return _status;
	}
	
	public void setAstErrorForNode(Node node) {
		// A null node leaves the status unchanged.
		if(node != null) {
			HalErrorListGUI errors = ((AstController)node.getAstControllerFor()).collectErrors(node);
			if (errors != null) {
				for(HalErrorGUI error:errors.getError()) {
					HalTextErrorGUI te = ((HalTextErrorGUI) (Object) error);
					// The recursion check comes first, so a recursion error of ERROR severity adds
					// only ERROR_RECURSIVE_CALL, not FAULTY_POU as well.
					if(te.getErrorCode() == ErrorCodes.RECURSION_ERROR || te.getErrorCode() == ErrorCodes.RECURSION_CALL) {
						setStatus(iec1131MultiErrorCode.ERROR_RECURSIVE_CALL);
					}
					else if(te.getErrorCode().getSeverity() == ErrorCodes.Severity.ERROR) {
						setStatus(iec1131MultiErrorCode.FAULTY_POU);
					}
				}
			}
		}
	}
}
