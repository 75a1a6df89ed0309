package com.dravera.pas.platform.report.customize.proposal.adapter;

import com.dravera.pas.platform.report.customize.proposal.internal.ReportProposalLabelProvider;
import com.dravera.pas.platform.report.customize.proposal.internal.StyleTextContentAdapter;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;

/**
 * This contains the configuration for the content proposal adapter.
 */
public class ContentProposalAdapterConfig {

	/**
	 * A new adapter and label provider are created for each config, so two configs never share
	 * these objects.
	 */
	private IControlContentAdapter controlContentAdapter = new StyleTextContentAdapter();
	private ILabelProvider labelProvider = new ReportProposalLabelProvider();
	// Auto-activation is triggered by '$' or '{'
	private String autoActivationString = new String(new char[] { '$', '{' });
	/**
	 * A delay of 0 opens the popup as soon as an activation character is typed.
	 */
	private int autoActivationDelay = 0;
	/**
	 * Ctrl+Space by default; the boxed values are unboxed into the int modifier and key arguments
	 * of KeyStroke.getInstance.
	 */
	private KeyStroke triggerKeyStroke = KeyStroke.getInstance(new Integer(SWT.CTRL),
			new Integer(' '));
	/**
	 * Insert mode puts the accepted proposal at the cursor instead of replacing the control's
	 * whole text.
	 */
	private int proposalAcceptanceStyle = ContentProposalAdapter.PROPOSAL_INSERT;
	private boolean popupFocus = true;
	/**
	 * Separate from filterStyle: this flag is only stored and returned here, and the adapter's own
	 * filtering is set by filterStyle.
	 */
	private boolean filterProposal = false;
	private boolean propagateKeys = true;
	/**
	 * With FILTER_NONE the typed text is not used to narrow the proposal list.
	 */
	private int filterStyle = ContentProposalAdapter.FILTER_NONE;
	/**
	 * Null until set, which means no explicit popup size.
	 */
	private Point popupSize;

	/**
	 * Creates an instance of {@code ContentProposalAdapterConfig} with default values.
	 */
	public ContentProposalAdapterConfig() {
	}

	/**
	 * Constructs an instance of {@code ContentProposalAdapterConfig} with the specified fields. Fields that are not
	 * specified keep their default values.
	 * 
	 * @param autoActivationChars
	 *            the autoactivation chars, or null if autoactivation should
	 *            not occur.
	 * @param triggerKeyStroke
	 *            the keystroke used to activate the proposal popup.
	 * @param proposalAcceptanceStyle
	 *            defines how proposal acceptance affects the control's
	 *            contents.
	 * @param popupFocus
	 *            {@code true} if the proposal popup gets the focus
	 *            when opened, false otherwise.
	 */
	public ContentProposalAdapterConfig(char[] autoActivationChars,
			KeyStroke triggerKeyStroke, int proposalAcceptanceStyle,
			boolean popupFocus) {
		// Null is kept as null so the getter reports no auto-activation. A non-null array is
		// copied into a String, so later changes to the caller's array do not reach this config.
		// An empty array yields an empty String, and the getter then returns an empty array rather
		// than null.
		this.autoActivationString = autoActivationChars == null ? null : new String(autoActivationChars);
		// Replaces the Ctrl+Space default with the value as given, null included. Fields not
		// passed here (adapters, delay, filtering, popup size) keep their defaults.
		this.triggerKeyStroke = triggerKeyStroke;
		this.proposalAcceptanceStyle = proposalAcceptanceStyle;
		this.popupFocus = popupFocus;
	}

	/**
	 * Return the content adapter.
	 * 
	 * @return the content adapter.
	 */
	public IControlContentAdapter getControlContentAdapter() {
		return controlContentAdapter;
	}

	/**
	 * Set the content adapter to use for retrieving and modifying the control's
	 * contents.
	 * 
	 * @param contentAdapter
	 *            the content adapter.
	 */
	public void setControlContentAdapter(IControlContentAdapter contentAdapter) {
		this.controlContentAdapter = contentAdapter;
	}

	/**
	 * Return the label provider.
	 * 
	 * @return the label provider.
	 */
	public ILabelProvider getLabelProvider() {
		return labelProvider;
	}

	/**
	 * Set the label provider.
	 * 
	 * @param labelProvider
	 *            the label provider to use.
	 */
	public void setLabelProvider(ILabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	/**
	 * Return the autoactivation characters.
	 * 
	 * @return the autoactivation characters, or null if there are none.
	 */
	public char[] getAutoActivationCharacters() {
		// Null is kept distinct from an empty array so callers can tell no auto-activation from an
		// empty set of characters.
		if (autoActivationString == null) {
			return null;
		}
		// toCharArray returns a new array on each call, so callers may modify the result without
		// affecting this config.
		return autoActivationString.toCharArray();
	}

	/**
	 * Sets the characters that trigger autoactivation of the proposal popup.
	 * 
	 * @param autoActivationCharacters
	 *            an array of characters that trigger auto-activation of content
	 *            proposal, or <code>null</code> if there are none.
	 * @see #getAutoActivationCharacters()
	 */
	public void setAutoActivationCharacters(char[] autoActivationCharacters) {
		if (autoActivationCharacters == null) {
			this.autoActivationString = null;
		} else {
			// Copied into a String for the same reason as in the constructor: the caller's array
			// stays detached from this config.
			this.autoActivationString = new String(autoActivationCharacters);
		}
	}

	/**
	 * Return the delay in milliseconds after which the proposal popup should be
	 * opened.
	 * 
	 * @return the delay in milliseconds.
	 */
	public int getAutoActivationDelay() {
		return autoActivationDelay;
	}

	/**
	 * Set the delay in milliseconds after which the proposal popup should be
	 * opened. The default delay is 0.
	 * 
	 * @param delay
	 *            the auto activation delay.
	 */
	public void setAutoActivationDelay(int delay) {
		this.autoActivationDelay = delay;
	}

	/**
	 * Return the style indicating the impact of content proposal acceptance on
	 * the control's contents.
	 * 
	 * @return the style indicating how acceptance of a proposal affects the
	 *         control's contents.
	 */
	public int getProposalAcceptanceStyle() {
		return proposalAcceptanceStyle;
	}

	/**
	 * Defines how acceptance of a content proposal by the user affects the
	 * control's contents. The default is insert.
	 * 
	 * @param acceptance
	 *            the acceptance style.
	 * @see ContentProposalAdapter#PROPOSAL_REPLACE
	 * @see ContentProposalAdapter#PROPOSAL_IGNORE
	 * @see ContentProposalAdapter#PROPOSAL_INSERT
	 */
	public void setProposalAcceptanceStyle(int acceptance) {
		this.proposalAcceptanceStyle = acceptance;
	}

	/**
	 * Return the style indicating how the control's contents will be filtered
	 * during content proposal.
	 * 
	 * @return the style defining proposal filtering.
	 */
	public int getFilterStyle() {
		return filterStyle;
	}

	/**
	 * Defines how the control's contents are used to filter the list of
	 * possible proposals. The default is FILTER_NONE, which means that content
	 * is not used to filter the proposals.
	 * 
	 * @param filterStyle
	 *            the filterStyle that describes how the contents of the
	 *            control's content should be used when proposals are
	 *            calculated.
	 * @see ContentProposalAdapter#FILTER_NONE
	 * @see ContentProposalAdapter#FILTER_CHARACTER
	 * @see ContentProposalAdapter#FILTER_CUMULATIVE
	 */
	public void setFilterStyle(int filterStyle) {
		this.filterStyle = filterStyle;
	}

	/**
	 * Return the size of the proposal popup.
	 * 
	 * @return Point containing the size in pixels, or null if no size has been specified.
	 */
	public Point getPopupSize() {
		return popupSize;
	}

	/**
	 * The size for the proposal popup.
	 * 
	 * @param size
	 *            the size specified as a Point or null if no explicit size is
	 *            preferred.
	 */
	public void setPopupSize(Point size) {
		this.popupSize = size;
	}

	/**
	 * Return the flag indicating whether control key contents should be propagated when posting an
	 * event to the control when a proposal is accepted.
	 * 
	 * @return {@code true} if control key contents should be propagated.
	 */
	public boolean getPropagateKeys() {
		return propagateKeys;
	}

	/**
	 * Defines whether key events detected by the control for which there are
	 * proposals should be propagated to the control with a post event when a
	 * proposal is accepted. The default is {@code true}.
	 * 
	 * @param propagateKeys
	 *            {@code true} if control key contents should be
	 *            propagated to underlying field, and {@code false}
	 *            otherwise.
	 */
	public void setPropagateKeys(boolean propagateKeys) {
		this.propagateKeys = propagateKeys;
	}

	/**
	 * Return the keystroke that is used the first time to invoke the proposal
	 * popup.
	 * 
	 * @return the keystroke that will trigger content proposal.
	 */
	public KeyStroke getActivationKeystroke() {
		return triggerKeyStroke;
	}

	/**
	 * Set the keystroke that is used the first time to invoke the proposal
	 * popup.
	 * 
	 * @param keyStroke
	 *            the keystroke that should trigger showing the contents
	 *            proposals. The default is Ctrl-Space.
	 */
	public void setActivationKeystroke(KeyStroke keyStroke) {
		this.triggerKeyStroke = keyStroke;
	}

	/**
	 * Sets whether a proposal popup window gets focus when it is open.
	 * <p>
	 * The default is {@code true}.
	 * </p>
	 * 
	 * @param popupFocus
	 *            {@code true} if the popup should get focus when
	 *            opened, and {@code false} otherwise.
	 */
	public void setProposalPopupFocus(boolean popupFocus) {
		this.popupFocus = popupFocus;
	}

	/**
	 * Return {@code true} if the proposal popup takes focus when it is open, {@code false} otherwise.
	 * 
	 * @return {@code true} if the proposal popup takes focus when it is open.
	 */
	public boolean getProposalPopupFocus() {
		return popupFocus;
	}

	/**
	 * Sets whether the report proposals are filtered.
	 * 
	 * @param filteringEnabled
	 *            {@code true} if the filtering of the report proposal is only for existing values.
	 */
	public void setFilterProposalEnabled(boolean filteringEnabled) {
		this.filterProposal = filteringEnabled;
	}

	/**
	 * @return {@code true} if the filtering of the report proposal is only for existing values.
	 */
	public boolean isFilterProposalEnabled() {
		return this.filterProposal;
	}
}
