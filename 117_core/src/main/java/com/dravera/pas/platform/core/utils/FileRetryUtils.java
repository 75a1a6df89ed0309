/*
 * Runs Eclipse workspace file operations (set contents, delete, move) in a retry loop that repeats
 * an attempt while it fails with an exception whose cause chain holds a FileNotFoundException or
 * ResourceException. Each public repeat method wraps its call in a ResourceOperationRunnable that
 * carries the retry count, the pause and whether a dialog may be shown, then hands it to
 * repeatRun. repeatRun first retries silently with a fixed sleep. Once the count is used up, it
 * either throws the last exception or, when dialogs are allowed, keeps asking the user through a
 * Retry/Cancel message box shown on the GUI thread.
 */
package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.internal.PASMessages;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceStatus;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class FileRetryUtils
{
    // A resource operation that is retried while it fails with a file-related
    // exception of the given type.

    public static abstract class ResourceOperationRunnable<T extends Exception>
    {
        private final String _resourceName;
        private final boolean _showError;
        /**
         * Only exceptions assignable to this class are caught for retrying; repeatRun rethrows any
         * other RuntimeException at once.
         */
        private final Class<T> _exceptionType;
        /**
         * Pause in milliseconds after each failed silent attempt; retries chosen in the dialog run
         * without it.
         */
        private final int _sleepMS;
        /**
         * Number of silent attempts before the last exception is thrown or, if dialogs are
         * allowed, the user is asked.
         */
        private final int _repeatCount;

        /**
         * @param exceptionType indicates the type of exception that should be repeated if it is thrown
         */
        public ResourceOperationRunnable(String resourceName, boolean showError, Class<T> exceptionType, int repeatCount, int sleepMS)
        {
            _resourceName = resourceName;
            _showError = showError;
            _exceptionType = exceptionType;
            _repeatCount = repeatCount;
            _sleepMS = sleepMS;
        }

        /**
         * @param exceptionType indicates the type of exception that should be repeated if it is thrown
         */
        public ResourceOperationRunnable(String resourceName, boolean showError, Class<T> exceptionType)
        {
            // The defaults give 20 silent attempts with a 50 ms pause after each failure, so about
            // 20 × 50 = 1000 ms of waiting before giving up or asking the user.
            this(resourceName, showError, exceptionType, 20, 50);

        }

        /**
         * Performs one attempt; it may be called many times, so each call has to be able to repeat
         * the whole operation from the start.
         */
        public abstract void run() throws T;

        public final String getResourceName()
        {
            return _resourceName;
        }

        public Class<T> getExceptionType()
        {
            return _exceptionType;
        }

        public int getRepeatCount()
        {
            return _repeatCount;
        }

        public int getSleepMS()
        {
            return _sleepMS;
        }

        public boolean showError()
        {
            return _showError;
        }

    }

    /**
     * Passes false for showError, so a failing write never gets a dialog and ends after the silent
     * attempts.
     */
    public static void repeatSetContents(final IFile resource, final InputStream source, final boolean force, final boolean keepHistory, final IProgressMonitor monitor) throws CoreException
    {
        // The contents are read once so that every attempt writes them in full.
        final byte[] contents = readContents(source);
        repeatRun(new ResourceOperationRunnable<CoreException>(resource.getLocation().toOSString(), false, CoreException.class)
        {
            @Override
            public void run() throws CoreException
            {
                // A null source stays null for every attempt instead of being wrapped in a stream.
                resource.setContents(contents == null ? null : new ByteArrayInputStream(contents), force, keepHistory, monitor);
            }
        });
    }

    /**
     * showError is true here, in repeatMove and in the other repeatDelete, so these calls may end
     * in the Retry/Cancel dialog.
     */
    public static void repeatDelete(final IResource resource, final boolean force, final IProgressMonitor monitor) throws CoreException
    {
        repeatRun(new ResourceOperationRunnable<CoreException>(resource.getLocation().toOSString(), true, CoreException.class)
        {
            @Override
            public void run() throws CoreException
            {
                resource.delete(force, monitor);
            }
        });
    }

    public static void repeatMove(final IResource resource, final IPath destination, final boolean force, final IProgressMonitor monitor) throws CoreException
    {
        repeatRun(new ResourceOperationRunnable<CoreException>(resource.getLocation().toOSString(), true, CoreException.class)
        {
            @Override
            public void run() throws CoreException
            {
                resource.move(destination, force, monitor);
            }
        });
    }

    /**
     * Same as the other repeatDelete, but passes the resource update flags through instead of a
     * force flag.
     */
    public static void repeatDelete(final IResource resource, final int updateFlags, final IProgressMonitor monitor) throws CoreException
    {
        repeatRun(new ResourceOperationRunnable<CoreException>(resource.getLocation().toOSString(), true, CoreException.class)
        {
            @Override
            public void run() throws CoreException
            {
                resource.delete(updateFlags, monitor);
            }
        });
    }

    /**
     * Custom preference exists to prevent endless exception loop.
     */
    public static <T extends Exception> void repeatRun(final ResourceOperationRunnable<T> runnable) throws T
    {
        // If unset, IO exceptions are not ignored, so the error dialog may be shown.
        IPreferencesService service = Platform.getPreferencesService();
        // The preference is read from the node named after this package,
        // "com.dravera.pas.platform.core.utils".
        String pref = service.getString(FileRetryUtils.class.getPackage().getName(), "ignoreIOExceptions", "false", null);
        // The comparison ignores case, so "TRUE" also turns dialogs off.
        boolean ignoreIOException = "true".equalsIgnoreCase(pref);
        // Both conditions are evaluated once, before the first attempt; the workbench state is not
        // read again inside the loop.
        boolean isInteractive = PlatformUI.isWorkbenchRunning() && runnable.showError();
        boolean showErrorMessage = !ignoreIOException && isInteractive;
        T e = null;
        int count = 0;
        // When showErrorMessage is true, the count no longer bounds the loop: it ends only on
        // success, on a non-file exception, or when the user does not choose Retry. Otherwise,
        // with the defaults, attempts run for count 0 to 19 and the loop exits after the twentieth
        // failure with e still set.
        while (count < runnable.getRepeatCount() || showErrorMessage)
        {
            try
            {
                runnable.run();

                // Clearing e ensures nothing is thrown after the loop once an attempt succeeds.
                e = null;
                break;
            }
            catch (Exception ex)
            {
                // isAssignableFrom also accepts subclasses of the declared exception type, so
                // those are retried too.
                if (runnable.getExceptionType().isAssignableFrom(ex.getClass()))
                {
                    e = (T)ex;
                    // Only file-related failures are retried; any other exception of the type is
                    // thrown at once below.
                    if (isFileException(e))
                    {
                        // The dialog appears only after all silent attempts are spent; with the
                        // defaults, the twenty-first failure is the first to ask the user, and
                        // every later failure asks again.
                        if (showErrorMessage && count >= runnable.getRepeatCount())
                        {
                            int selection = showErrorMessage(runnable.getResourceName());
                            // After Cancel, or when no dialog could be shown, the last exception is thrown below.
                            if (selection != SWT.RETRY)
                                break;
                        }
                        else
                        {
                            try
                            {
                                // An interrupt only cuts the pause short; the interrupted state is
                                // dropped and the next attempt still runs.
                                Thread.sleep(runnable.getSleepMS());
                            }
                            catch (InterruptedException ignore)
                            {}
                        }
                        // The count also grows after the user chooses Retry, so it keeps passing
                        // getRepeatCount and the next failure shows the dialog again without
                        // sleeping.
                        count++;
                    }
                    else
                    {
                        throw e;
                    }
                }
                else
                {
                    // A runtime exception outside the retried type passes through unchanged; a
                    // checked one outside it is wrapped in an IllegalStateException.
                    if (ex instanceof RuntimeException)
                        throw (RuntimeException)ex;
                    throw new IllegalStateException("This exception should never have made it to this catch block.", ex); //$NON-NLS-1$
                }
            }
        }
        // Reached after the silent attempts run out or after Cancel, so the caller receives the
        // last exception of the expected type.
        if (e != null)
            throw e;
    }

    @SuppressWarnings("boxing")
    private static int showErrorMessage(final String resourceName)
    {
        // A one-element array lets the anonymous Runnable hand its result back, because it cannot
        // assign a local variable of this method. The value stays -1 when no workbench, display or
        // active window is available, and repeatRun treats that as not Retry.
        final int[] resultContainer = new int[1];
        resultContainer[0] = -1;
        Display display = GuiThreadProviderUtil.getDisplay();
        if (PlatformUI.isWorkbenchRunning() && display != null)
        {
            // syncExec blocks until the runnable has finished on the GUI thread, so any result it
            // stores is in place before it is read below.
            display.syncExec(new Runnable()
            {
                @Override
                public void run()
                {
                    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                    if (window == null)
                        return;
                    Shell shell = window.getShell();
                    MessageBox messageBox = new MessageBox(shell, SWT.RETRY | SWT.CANCEL | SWT.ICON_ERROR);

                    // The resource name, an OS path from the caller, fills the placeholder in the
                    // localized message.
                    String errorMessage = NLS.bind(PASMessages.PAS_ERROR_CANNOT_WRITE_TO_DISK, resourceName);

                    messageBox.setMessage(errorMessage);
                    int result = messageBox.open();
                    resultContainer[0] = result;
                }
            });
        }

        return resultContainer[0];
    }

    /**
     * Reads the whole source into memory and closes it, so repeatSetContents can replay the bytes;
     * a null source gives null.
     */
    private static byte[] readContents(InputStream source) throws CoreException
    {
        if (source == null)
            return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = new BufferedInputStream(source);
        try
        {
            // Bytes are copied one at a time, and the BufferedInputStream keeps this from reaching
            // the underlying stream for every byte.
            for (int b = in.read(); b != -1; b = in.read())
                out.write(b);
            return out.toByteArray();
        }
        catch (IOException ex)
        {
            // A read failure becomes a CoreException with status FAILED_READ_LOCAL, the exception
            // type the repeat methods declare; String.valueOf turns a null message into "null".
            throw new CoreException(new Status(IStatus.ERROR, ResourcesPlugin.PI_RESOURCES, IResourceStatus.FAILED_READ_LOCAL, String.valueOf(ex.getMessage()), ex));
        }
        finally
        {
            try
            {
                // Closing the buffered wrapper also closes the caller's stream; a failure to close
                // is dropped so it cannot replace the result or the read error.
                in.close();
            }
            catch (IOException ignore)
            {}
        }
    }

    private static boolean isFileException(Throwable t)
    {
        boolean isFileException = false;
        // At most the first ten links of the cause chain are checked, which also bounds the walk
        // if a chain loops back on itself.
        for (int i = 0; i < 10 && t != null; t = t.getCause(), i++)
        {
            if (t instanceof FileNotFoundException || t instanceof ResourceException)
            {
                isFileException = true;
                break;
            }
        }
        return isFileException;
    }
}
