/*
 * Forwards selection and post-selection events from a swappable delegate viewer to listeners
 * registered here. setSelectionProviderDelegate moves two inner listeners from the old delegate to
 * the new one and announces the new delegate's selection on both channels. The inner listeners
 * forward an event only while its source is still the delegate, re-sent with this object as
 * source. Reading and setting the selection go straight to the delegate.
 */
package com.dravera.pas.device.utils.ui;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The selection provider of a part that holds several viewers: it passes on the selection of the
 * viewer set as its delegate, so the part's site sees the selection of whichever viewer is active.
 */
public class SelectionProviderIntermediate implements IPostSelectionProvider
{
   /**
    * Listeners of this provider for plain selection changes; ListenerList ignores adding one
    * already registered.
    */
   private final ListenerList selectionListeners = new ListenerList();

   private final ListenerList postSelectionListeners = new ListenerList();

   /**
    * The current source of selections; null until one is set or after null is set.
    */
   private ISelectionProvider delegate;

   private ISelectionChangedListener selectionListener = new ISelectionChangedListener()
   {
      public void selectionChanged(SelectionChangedEvent event)
      {
         // Events from a provider that is no longer the delegate are dropped.
         if (event.getSelectionProvider() == delegate)
            fireSelectionChanged(selectionListeners, event.getSelection());
      }
   };

   private ISelectionChangedListener postSelectionListener = new ISelectionChangedListener()
   {
      public void selectionChanged(SelectionChangedEvent event)
      {
         if (event.getSelectionProvider() == delegate)
            fireSelectionChanged(postSelectionListeners, event.getSelection());
      }
   };

   /**
    * Pass on the selection of this provider from now on; its current selection is announced at once.
    */
   public void setSelectionProviderDelegate(ISelectionProvider newDelegate)
   {
      // Setting the same delegate again neither re-registers nor re-announces.
      if (delegate == newDelegate)
         return;
      if (delegate != null)
      {
         delegate.removeSelectionChangedListener(selectionListener);
         // Post-selection listening is only attached to providers that support it, so it is only
         // removed from them.
         if (delegate instanceof IPostSelectionProvider)
            ((IPostSelectionProvider) delegate).removePostSelectionChangedListener(postSelectionListener);
      }
      delegate = newDelegate;
      if (newDelegate != null)
      {
         newDelegate.addSelectionChangedListener(selectionListener);
         if (newDelegate instanceof IPostSelectionProvider)
            ((IPostSelectionProvider) newDelegate).addPostSelectionChangedListener(postSelectionListener);
         fireSelectionChanged(selectionListeners, newDelegate.getSelection());
         // Both channels get the new selection, even when the delegate has no post-selection
         // support.
         fireSelectionChanged(postSelectionListeners, newDelegate.getSelection());
      }
   }

   private void fireSelectionChanged(ListenerList list, ISelection selection)
   {
      // The event carries this object as its source, so listeners never see the inner viewer.
      SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
      // getListeners returns an array, so a listener may add or remove listeners while the event
      // is delivered.
      for (Object listener : list.getListeners())
         ((ISelectionChangedListener) listener).selectionChanged(event);
   }

   public void addSelectionChangedListener(ISelectionChangedListener listener)
   {
      selectionListeners.add(listener);
   }

   public void removeSelectionChangedListener(ISelectionChangedListener listener)
   {
      selectionListeners.remove(listener);
   }

   public void addPostSelectionChangedListener(ISelectionChangedListener listener)
   {
      postSelectionListeners.add(listener);
   }

   public void removePostSelectionChangedListener(ISelectionChangedListener listener)
   {
      postSelectionListeners.remove(listener);
   }

   public ISelection getSelection()
   {
      // Without a delegate the empty selection is returned instead of null.
      return delegate == null ? StructuredSelection.EMPTY : delegate.getSelection();
   }

   public void setSelection(ISelection selection)
   {
      // With no delegate the selection is dropped.
      if (delegate != null)
         delegate.setSelection(selection);
   }
}
