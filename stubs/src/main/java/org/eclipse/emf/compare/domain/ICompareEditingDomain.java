// Stand-in for org.eclipse.emf.compare.domain.ICompareEditingDomain (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.domain;

import org.eclipse.emf.common.command.CommandStack;

/** The editing domain of a comparison: the command stack its merges run on. */
public interface ICompareEditingDomain {

	CommandStack getCommandStack();

	void dispose();
}
