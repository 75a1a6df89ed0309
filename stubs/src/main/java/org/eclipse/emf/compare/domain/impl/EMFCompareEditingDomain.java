// Stand-in for org.eclipse.emf.compare.domain.impl.EMFCompareEditingDomain (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.domain.impl;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.compare.domain.ICompareEditingDomain;

/** An editing domain over the compared notifiers with a plain command stack. */
public class EMFCompareEditingDomain implements ICompareEditingDomain {
	private final CommandStack commandStack = new BasicCommandStack();

	private EMFCompareEditingDomain() {
	}

	public static ICompareEditingDomain create(Notifier left, Notifier right, Notifier origin) {
		return new EMFCompareEditingDomain();
	}

	public CommandStack getCommandStack() {
		return commandStack;
	}

	public void dispose() {
		commandStack.flush();
	}
}
