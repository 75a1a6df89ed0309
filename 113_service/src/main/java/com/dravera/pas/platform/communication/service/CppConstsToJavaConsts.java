/*
 * Generates a Java constants class from a C++ header by line-based text substitution. main checks
 * the arguments and calls convert. convert derives the class name and an optional package name,
 * then copies each header line into the new class body. Lines with braces, preprocessor directives
 * or namespace are skipped, and static const declarations are rewritten into public static final
 * fields. The output file is written next to the header and named after the class.
 */
package com.dravera.pas.platform.communication.service;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This class takes a c++ header that defines some constants for some c++ messages
 * and creates and equivalent java class ready for java to use in testing
 * 
 */
public class CppConstsToJavaConsts {
    
    public static void main(String[] args) throws Exception
    {
        // With no arguments only the usage text is printed. The second argument is passed on only
        // when there are exactly two arguments, so with three or more it is ignored as well.
        if (args.length < 1)
        {
            usage();
            return;
        }
        if (args.length == 2)
        {
            convert(args[0], args[1]);
        }
        else
        {
            convert(args[0], null);
        }
    }

    public static void usage()
    {
        System.out.println("Convert cpp service constants to java class.");
        System.out.println("Arguments are: pathToCppfile [javaClassName]");
        System.out.println("pathToCppfile: Full path to cpp header e.g. c:\\temp\\testConsts.h");
        System.out.println("javaClassName: Optional java class name including package e.g. com.dravera.pas.platform.Test");
        System.out.println("If not supplied java class name will be based on cpp header file name and will be in the default package");
        System.out.println("Java file will be generated in same location as cpp header file");
    }

    public static void convert(String pathToCppfile, String javaClassName) throws Exception
    {
        File inFile = new File(pathToCppfile);

        String className = null;
        String packageName = null;
        char dot = '.';
        
        // Without a class name, the header file name minus its last extension is used; for
        // example, testConsts.h gives class testConsts in the default package.
        if (javaClassName == null)
        {
            if (inFile.getName().lastIndexOf(dot) != -1) {
                className = inFile.getName().substring(0, inFile.getName().lastIndexOf(dot));
            }
            else{
                className = inFile.getName();
            }
        }
        else
        {
            // calling class name must contain . in order to 
            // include package name
            if (javaClassName.lastIndexOf(dot) != -1)
            {
                // For com.dravera.pas.platform.Test, the text after the last dot, Test, becomes
                // the class name and com.dravera.pas.platform becomes the package.
                className = javaClassName.substring(javaClassName.lastIndexOf(dot) + 1);
                packageName = javaClassName.substring(0, javaClassName.lastIndexOf(dot));
            }
            else{
                className = javaClassName;
            }
        }

        // For a bare relative file name getParentFile() is null, and File(null, name) then
        // resolves against the working directory.
        File outFile = new File(inFile.getParentFile(), className + ".java");
        
        System.out.println("Input file = " + inFile.getAbsolutePath());
        System.out.println("Output file = " + outFile.getAbsolutePath());
       
        // The reader is opened before the try, so a failure while creating the writer still
        // reaches the finally block that closes the reader.
        BufferedReader in = new BufferedReader(new FileReader(inFile));
        PrintWriter out = null;
        try {
        out = new PrintWriter(new BufferedWriter(new FileWriter(outFile)));
        
        if (packageName != null){
        	out.println("package " + packageName + ";");
        	out.println();
        }
        
        out.println("// Service constants automatically generated from: \n// " + inFile.getAbsolutePath());
        // The timestamp uses the default time zone and locale, so the generated header comment
        // changes on every run.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        out.println("// " + date);
        out.println();
        out.println("public class " + className);
        out.println("{");
        
        String line;
        while ( (line = in.readLine()) != null )
        {
            // only want to deal with 'interesting' lines
            // if line contains '{' or '}' ignore it
            if (line.indexOf('{') != -1 || line.indexOf('}') != -1)
                continue;
            // A line is dropped if these words appear anywhere in it, even inside a comment or a
            // string value, not only when they start a directive.
            if (line.contains("namespace") || line.contains("#define") || line.contains("#endif") || line.contains("#ifndef"))
                continue;

            // now for some string replacing
            line = line.replace("static const std::string", "public static final String");
            // Only these three declaration forms are rewritten; every other surviving line, such
            // as comments or other types, is copied as-is with a tab indent.
            line = line.replace("static const int", "public static final int");
            line = line.replace("static const long", "public static final long");
            out.println("\t" + line);
        }
        
        // The closing brace is written only if every input line was read without an exception.
        out.println("}");
        } finally {
            if (out != null) {
                out.close();
            }
            in.close();
        }
    }
}
