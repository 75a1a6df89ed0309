/*
 * Splits label parsing between two GMF parsers: showing text, giving edit text and spotting
 * relevant events go to the reader, while checking, applying and completing typed text go to the
 * writer.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.parsers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

public class CompositeParser implements IParser {
	
	private final IParser writer;

	private final IParser reader;

	/**
	 * Neither parser is checked for null, so a missing reader or writer shows up as a
	 * NullPointerException only when a method routed to it is called.
	 */
	public CompositeParser(IParser reader, IParser writer) {
		this.reader = reader;
		this.writer = writer;
	}

	/**
	 * Whether a model event should refresh the label is decided by the reader alone, since the
	 * reader also produces the text shown.
	 */
	@Override
	public boolean isAffectingEvent(Object event, int eventType) {
		return reader.isAffectingEvent(event, eventType);
	}

	@Override
	public String getPrintString(IAdaptable element, int flags) {
		return reader.getPrintString(element, flags);
	}

	@Override
	public String getEditString(IAdaptable element, int flags) {
		return reader.getEditString(element, flags);
	}

	/**
	 * Checking goes to the writer, the same parser that builds the parse command, so a string is
	 * judged by the parser that will apply it.
	 */
	@Override
	public IParserEditStatus isValidEditString(IAdaptable element, String editString) {
		return writer.isValidEditString(element, editString);
	}

	@Override
	public ICommand getParseCommand(IAdaptable element, String newString, int flags) {
		return writer.getParseCommand(element, newString, flags);
	}

	@Override
	public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
		return writer.getCompletionProcessor(element);
	}

}
