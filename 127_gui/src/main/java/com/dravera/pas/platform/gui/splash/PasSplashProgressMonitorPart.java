/*
 * Shows startup progress inside a splash shell by implementing the Eclipse progress-monitor
 * contract on top of a PasSplashProgressBar child. Each progress call is wrapped in a Runnable and
 * passed to updateUI. That runs it at once on the display thread, or queues it there from any
 * other thread. Task and subtask names are ignored, and the cancel flag changes only through
 * setCanceled.
 */
package com.dravera.pas.platform.gui.splash;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.StartupThreading;

class PasSplashProgressMonitorPart extends Composite
    implements IProgressMonitor {

  private PasSplashProgressBar _progressBar;
  private boolean              isCanceled;
  /**
   * Decides whether and where updates run: when it is null or disposed, updateUI drops every
   * update.
   */
  private Shell                _splashShell;

  public PasSplashProgressMonitorPart ( Composite parent, Shell splashShell ) {
    super( parent, SWT.NONE );
    _splashShell = splashShell;
    _progressBar = new PasSplashProgressBar( this, SWT.NONE );

  }

  /**
   * @return Returns the progress bar.
   */
  public PasSplashProgressBar getProgressBar ( ) {
    return _progressBar;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.IProgressMonitor#beginTask(java.lang.String,
   * int)
   */
  public void beginTask ( String name, final int totalWork ) {
    updateUI( new Runnable() {

      public void run ( ) {
        // A queued runnable can run after this composite is disposed, so the bar is left untouched
        // in that case.
        if( isDisposed() ) return;
        _progressBar.beginTask( totalWork );

      }
    } );

  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.IProgressMonitor#done()
   */
  public void done ( ) {
    updateUI( new Runnable() {

      public void run ( ) {
        if( isDisposed() ) return;

        _progressBar.done();
      }
    } );

  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.IProgressMonitor#internalWorked(double)
   */
  public void internalWorked ( final double work ) {
    updateUI( new Runnable() {

      public void run ( ) {
        if( isDisposed() ) return;
        _progressBar.worked( work );

      }
    } );

  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.IProgressMonitor#isCanceled()
   */
  public boolean isCanceled ( ) {
    return isCanceled;
  }

  public void setCanceled ( boolean b ) {
    isCanceled = b;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.IProgressMonitor#setTaskName(java.lang.String)
   */
  public void setTaskName ( String name ) {
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.IProgressMonitor#subTask(java.lang.String)
   */
  public void subTask ( String name ) {
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.IProgressMonitor#worked(int)
   */
  public void worked ( int work ) {
    // Integer work takes the same queued path as fractional work; worked(3) becomes
    // internalWorked(3.0).
    internalWorked( work );

  }

  private void updateUI ( final Runnable r ) {

    // Runs directly on the display thread, otherwise asynchronously on it
    if( _splashShell == null || _splashShell.isDisposed() ) return;

    Display display = _splashShell.getDisplay();
    if( Thread.currentThread() == display.getThread() ) {
      r.run();
    } else {

      // Off the display thread the work is wrapped in a StartupThreading runnable and posted with
      // asyncExec, so the caller returns before the bar changes.
      StartupThreading.StartupRunnable startupRunnable = new StartupThreading.StartupRunnable() {
        public void runWithException ( ) throws Throwable {
          r.run();
        }
      };
      display.asyncExec( startupRunnable );
    }
  }

}
