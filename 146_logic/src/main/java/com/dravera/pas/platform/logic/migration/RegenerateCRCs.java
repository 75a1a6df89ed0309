/*
 * Recomputes a CRC for each file at the project root other than .project and for each file
 * directly inside its src folder. It stores each CRC in the project's internal properties file,
 * keyed by the bare file name, and then sets the project's corrupt flag to N. Each file is read to
 * the end through a CRCInputStream; the properties file is then loaded again, updated with that
 * one entry and written back whole. Helpers report failure through a shared static flag rather
 * than by throwing, and when it is set the corrupt flag is left unchanged; errors are logged
 * rather than passed to the caller.
 */
package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.CRCInputStream;
import com.dravera.pas.platform.logic.internal.resources.PASInternalProperties;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * This class provides methods to regenerate the CRC property files in a
 * project, when the original was lost, or deleted, or for some reason out of
 * sync.
 * 
 */
class RegenerateCRCs
{
    // Set when a helper could not store a CRC, so the corrupt flag is kept.
    private static boolean crcFailed;

    /**
     * This method is called to regenerate the crc stored in the properties file
     * 
     * @param projectDirectoryStr
     */
    public static void regenerateCRC(String projectDirectoryStr)
    {
        // If the path is not a readable directory, the exception that follows is logged by the
        // catch below and nothing is written.
        File projectDirectory = new File(projectDirectoryStr);
        // Do work on the contents of the PILZ Project
        File[] projectContents = projectDirectory.listFiles();

        InputStream inputStream = null;
        CRCInputStream inputCrcStream = null;
        CRCInputStream platformInputStream = null;

        try
        {
            // Reset at the start of each run, because the static flag keeps its value from the
            // previous call.
            crcFailed = false;

            for (int i = 0; i < projectContents.length; i++)
            {
                // Root files other than .project are read through a single CRC stream.
                if (projectContents[i].isFile() && !projectContents[i].getName().equals(".project"))
                {
                    inputStream = new FileInputStream(projectContents[i]);
                    platformInputStream = new CRCInputStream(inputStream);
                    loadFileAndSaveCRC(platformInputStream, projectDirectory, projectContents[i].getName());
                    inputStream.close();
                }

                // Only the folder named src is entered, and only the files directly inside it;
                // other folders are skipped.
                if (!projectContents[i].isFile() && projectContents[i].getName().equals("src"))
                {
                    File[] srcContents = projectContents[i].listFiles();
                    for (int j = 0; j < srcContents.length; j++)
                    {
                        if (srcContents[j].isFile())
                        {
                            inputCrcStream = new CRCInputStream(new FileInputStream(srcContents[j]));

                            // Names containing .pou are read fully and closed by their own helper;
                            // other files are wrapped in a second CRC stream, and the CRC of that
                            // outer stream is stored.
                            if (srcContents[j].getName().contains(".pou"))
                            {
                                loadAndSavePOUFile(inputCrcStream, projectDirectory, srcContents[j].getName());
                            }
                            else
                            {
                                platformInputStream = new CRCInputStream(inputCrcStream);
                                loadFileAndSaveCRC(platformInputStream, projectDirectory, srcContents[j].getName());
                                inputCrcStream.close();
                            }
                        }
                    }
                }
            }

            // A single failed file stops the corrupt flag from being reset; the IOException is
            // caught below and only logged.
            if (crcFailed)
            {
                throw new IOException("CRC could not be regenerated for every file");
            }

            // resetting the corrupt flag to "N"
            File propsFile = PASInternalProperties.getProjectProperties(projectDirectory.getAbsolutePath());
            inputStream = new FileInputStream(propsFile);
            Properties props = new Properties();
            props.load(inputStream);

            // Written through storeProperties like the CRC entries, so the whole file is rewritten
            // with all keys kept.
            props.setProperty("PROJECT_CORRUPT", "N");
            storeProperties(props, projectDirectory);
            System.out.println(projectDirectory.getPath() + ": " + "PROJECT_CORRUPT set to N");

            System.out.println("CRC's regenerated for " + projectDirectory.getPath());
            System.out.println("Finished");
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
        finally
        {
            // Closes whichever streams were assigned last; streams opened in earlier iterations
            // were closed inside the loop or by the helpers.
            try
            {
                if (inputStream != null)
                {
                    inputStream.close();
                }
                if (inputCrcStream != null)
                {
                    inputCrcStream.close();
                }
                if (platformInputStream != null)
                {
                    platformInputStream.close();
                }
            }
            catch (IOException e)
            {
                ExceptionLogger.logException(e);
            }
        }

    }

    /**
     * @param inputStream
     * @param projectDirectory
     * @param fileName
     */
    private static void loadAndSavePOUFile(CRCInputStream inputStream, File projectDirectory, String fileName)
    {
        try
        {
            // Reading to the end feeds every byte through the CRC stream, so the hex value below
            // covers the whole file; this call also closes the stream.
            readInputStreamAndConvertToString(inputStream);

            File propsFile = PASInternalProperties.getProjectProperties(projectDirectory.getAbsolutePath());
            InputStream inputStreamPropsFile = new FileInputStream(propsFile);
            Properties props = new Properties();
            props.load(inputStreamPropsFile);

            // Key is the bare file name, value is the CRC hex of the whole file.
            props.setProperty(fileName, inputStream.getCRCHex());

            storeProperties(props, projectDirectory);
            inputStreamPropsFile.close();
            inputStream.close();

        }
        catch (IOException e)
        {
            // Setting the flag makes regenerateCRC keep the corrupt flag instead of resetting it.
            crcFailed = true;
            ExceptionLogger.logException(e);
        }
        catch (Exception e)
        {
            crcFailed = true;
            ExceptionLogger.logException(e);
        }

    }

    private static void loadFileAndSaveCRC(CRCInputStream platformInputStream, File projectDirectory, String fileName)
    {
        try
        {
            byte[] buffer = new byte[2048];
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

            // Reads until read returns -1; the copied bytes are not used afterwards, and the loop
            // only drives the CRC over the whole file.
            int bytesRead = platformInputStream.read(buffer);
            while (bytesRead >= 0)
            {
                byteOut.write(buffer, 0, bytesRead);
                bytesRead = platformInputStream.read(buffer);
            }
            
            File propsFile = PASInternalProperties.getProjectProperties(projectDirectory.getAbsolutePath());
            InputStream inputStream = new FileInputStream(propsFile);
            Properties props = new Properties();
            props.load(inputStream);

            // The CRC is taken only after end of file, so it covers every byte.
            props.setProperty(fileName, platformInputStream.getCRCHex());

            storeProperties(props, projectDirectory);
            inputStream.close();
        }
        catch (Exception e)
        {
            crcFailed = true;
            ExceptionLogger.logException(e);
        }
    }

    /**
     * This method stores the properties to the file
     * 
     * @param props
     * @param projectDirectory
     * @throws Exception
     */
    private static void storeProperties(Properties props, File projectDirectory) throws Exception
    {
        // Overwrites the whole properties file; Properties.store writes the given comment and a
        // timestamp line before the entries.
        File propsFile = PASInternalProperties.getProjectProperties(projectDirectory.getAbsolutePath());
        FileOutputStream os = new FileOutputStream(propsFile);
        props.store(os, "Internal Properties"); //$NON-NLS-1$
        os.close();
    }

    /**
     * This method reads the input stream and converts it to a string for
     * processing
     * 
     * @param inputStream
     * @return string
     * @throws IOException
     */
    private static String readInputStreamAndConvertToString(InputStream inputStream) throws IOException
    {
        // Reads to end of file and decodes the bytes with the platform default charset. An
        // IOException is logged and rethrown wrapped in a new IOException, and the finally block
        // closes the input stream in every case.
        ByteArrayOutputStream byteOut = null;
        try
        {
            byte[] buffer = new byte[2048];
            byteOut = new ByteArrayOutputStream();

            int bytesRead = inputStream.read(buffer);
            while (bytesRead >= 0)
            {
                byteOut.write(buffer, 0, bytesRead);
                bytesRead = inputStream.read(buffer);
            }

            return new String(byteOut.toByteArray());

        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
            throw new IOException(e);
        }

        finally
        {
            if (inputStream != null)
            {
                inputStream.close();
            }
            if (byteOut != null)
            {
                byteOut.close();
            }
        }

    }

}
