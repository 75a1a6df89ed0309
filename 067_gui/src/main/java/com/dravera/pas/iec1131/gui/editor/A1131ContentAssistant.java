package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.gui.WorkbenchPreferencePage1;

import org.eclipse.jface.text.DefaultInformationControl;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class is a ContentAssistant implementation used by the editor.
 */
public class A1131ContentAssistant 
	extends ContentAssistant 
{
	/**
	 * System preference listener for auto activation changes. This
	 * is to make content assist respond to dynamic changes
	 * 
	 */
	private IPropertyChangeListener _autoActivationPropertyListener;
	
	/**
	 * This class models the auto activation property listener of content assistant.
	 * 
	 */
	private final class AutoActivationPropertyListener 
		implements IPropertyChangeListener 
	{
		
		@Override
		public void propertyChange(PropertyChangeEvent event) 
		{
			if (event.getProperty().equals(WorkbenchPreferencePage1.AUTO_COMPLETION)) 
			{
				// The value is re-read from the preference store rather than taken from the event,
				// so the same inversion applies as at construction.
				A1131ContentAssistant.this.enableAutoActivation(isAutoActivationEnabled());
			}
		}
	}
	
	/**
	 * Instantiates a new content assistant.
	 */
	public A1131ContentAssistant() 
	{
		super();
		
		// auto activation depends on the auto completion preference
		this.enableAutoActivation(isAutoActivationEnabled());
		
		// delay in milliseconds before auto activation
		this.setAutoActivationDelay(500);
		
		// code assist orientation
		this.setProposalPopupOrientation(IContentAssistant.PROPOSAL_OVERLAY);
		this.setContextInformationPopupOrientation(IContentAssistant.CONTEXT_INFO_BELOW);
		
		// When enabled, repeated invocations while the popup is open cycle through proposal sets;
		// isCycling() reports this state.
		this.setRepeatedInvocationMode(true); // cyclic invocation
		this.setStatusLineVisible(true); // show status line
		setStatusMessage(ResourceMessages.Variable_Proposals);
		setInformationControlCreator(new IInformationControlCreator() 
		{
			@Override
			public IInformationControl createInformationControl(Shell parent) 
			{
				// The information control starts with an empty status text.
				return new DefaultInformationControl(parent, "");
			}
		});
		
		// auto activation listener for preference changes
		_autoActivationPropertyListener = new AutoActivationPropertyListener();
		// This listener is registered on the workbench-wide preference store and stays registered
		// until uninstall() removes it.
		PlatformUI.getPreferenceStore().addPropertyChangeListener(_autoActivationPropertyListener);		
	}
	
	/**
	 * Checks if is cycling, i.e. whether the proposal popup is
	 * already active.
	 * 
	 * @return true, if is cycling
	 */
	public boolean isCycling() 
	{
		// True while the proposal popup is open.
		return super.isProposalPopupActive();
	}
	
	/**
	 * Sets the message shown when no proposals are available.
	 * 
	 * @param message
	 * 		Text displayed
	 */
	@Override
	public void setEmptyMessage(String message) 
	{
		super.setEmptyMessage(message);
	}
	
	/**
	 * Overridden to remove the listener too.
	 * 
	 */
	@Override
	public void uninstall() 
	{
		// remove the listener
		PlatformUI.getPreferenceStore().removePropertyChangeListener(_autoActivationPropertyListener);
		// The listener is removed before the base uninstall, so preference changes no longer reach
		// this assistant afterwards.
		super.uninstall();
	}
	
	/**
	 * Checks if is auto activation enabled.
	 * 
	 * @return true, if is auto activation enabled
	 */
	private boolean isAutoActivationEnabled() 
	{
		// The preference is inverted: auto activation is on only when AUTO_COMPLETION is false.
		return !PlatformUI.getPreferenceStore().getBoolean(WorkbenchPreferencePage1.AUTO_COMPLETION);
	}
}
