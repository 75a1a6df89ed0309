import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build step of 046_iec1131parsers, run with the JDK's source launcher after SableCC 3.2 has made a
 * language's parser from its grammar in src/main/sablecc. It writes the two tables in the layout the
 * part's Parser and Lexer read:
 * <ul>
 * <li>parser.dat: SableCC's action table, goto table and error table, the messages naming the
 * expected tokens by their node class ("expecting: TTkVar, EOF") as SyntaxErrorPostProcessor
 * translates them, then the recovery data the parser reads after them: no token sets, no recovery
 * declarations, no goto map.</li>
 * <li>lexer.dat: SableCC's automaton and accept table, then for each token number the simple name
 * of its node class.</li>
 * </ul>
 * For a grammar with an abstract syntax tree section built of the node package's classes, it also
 * writes the node-building code SableCC made for each reduction as the class Reductions of the
 * language's parser package (given as a fifth argument), which that Parser extends.
 * <p>
 * Usage: java ParseTables.java GENERATED_PACKAGE_DIR PARSER_DAT LEXER_DAT [REDUCTIONS_JAVA PACKAGE]
 */
public class ParseTables
{
    public static void main(String[] args) throws IOException
    {
        Path gen = Path.of(args[0]);
        writeParser(gen, Path.of(args[1]));
        writeLexer(gen, Path.of(args[2]));
        if(args.length > 4)
        {
            writeReductions(gen, Path.of(args[3]), args[4]);
        }
    }

    private static void writeReductions(Path gen, Path target, String pkg) throws IOException
    {
        String parser = Files.readString(gen.resolve("parser/Parser.java"));
        List<String> columns = new ArrayList<>();
        Matcher rule = Pattern.compile("case (\\d+): /\\* reduce [\\w$]+ \\*/\\s*\\{\\s*ArrayList list = new(\\d+)\\(\\);"
            + "\\s*push\\(goTo\\((\\d+)\\)").matcher(parser);
        while(rule.find())
        {
            if(!rule.group(1).equals(rule.group(2)) || Integer.parseInt(rule.group(1)) != columns.size())
            {
                throw new IOException("reductions out of order in the generated parser");
            }
            columns.add(rule.group(3));
        }
        StringBuilder out = new StringBuilder();
        out.append("package ").append(pkg).append(";\n\n");
        out.append("import com.dravera.pas.hal.iec1131parsers.node.*;\n\n");
        out.append("import java.util.ArrayList;\nimport java.util.LinkedList;\n\n");
        out.append("/**\n * Made by the build (src/build/ParseTables.java) from the node-building code SableCC 3.2 wrote\n");
        out.append(" * for the grammar's reductions. Do not edit.\n */\n");
        out.append("@SuppressWarnings({\"rawtypes\", \"unchecked\", \"unused\", \"hiding\"})\n");
        out.append("abstract class Reductions\n{\n");
        out.append("    /** The goto column (left-hand side) of each reduction. */\n");
        out.append("    static final int[] COLUMNS = {").append(String.join(", ", columns)).append("};\n\n");
        out.append("    /** Takes the node list of the top state off the stack. */\n    abstract ArrayList pop();\n\n");
        out.append("    /** Builds the nodes of a reduction from the states it pops. */\n    ArrayList reduce(int rule)\n    {\n");
        out.append("        switch(rule)\n        {\n");
        for(int i = 0; i < columns.size(); i++)
        {
            out.append("        case ").append(i).append(": return new").append(i).append("();\n");
        }
        out.append("        default: throw new IllegalArgumentException(\"no reduction \" + rule);\n        }\n    }\n");
        Matcher method = Pattern.compile("\\n    ArrayList new\\d+\\(\\)").matcher(parser);
        while(method.find())
        {
            int end = parser.indexOf("\n    }\n", method.start());
            out.append("\n").append(parser, method.start() + 1, end + 7);
        }
        out.append("}\n");
        Files.createDirectories(target.getParent());
        Files.writeString(target, out.toString());
    }

    private static void writeParser(Path gen, Path target) throws IOException
    {
        Map<String, String> names = displayNames(gen.resolve("node"));
        try(DataInputStream in = new DataInputStream(new BufferedInputStream(
            new FileInputStream(gen.resolve("parser/parser.dat").toFile())));
            DataOutputStream out = open(target))
        {
            // action table [state][entry][3] and goto table [production][entry][2], copied
            for(int width : new int[] {3, 2})
            {
                int count = copyInt(in, out);
                for(int i = 0; i < count; i++)
                {
                    int length = copyInt(in, out);
                    for(int j = 0; j < length * width; j++)
                    {
                        copyInt(in, out);
                    }
                }
            }
            int messages = copyInt(in, out);
            for(int i = 0; i < messages; i++)
            {
                StringBuilder text = new StringBuilder();
                int length = in.readInt();
                for(int j = 0; j < length; j++)
                {
                    text.append(in.readChar());
                }
                String message = translate(text.toString(), names);
                out.writeInt(message.length());
                out.writeChars(message);
            }
            int errors = copyInt(in, out);
            for(int i = 0; i < errors; i++)
            {
                copyInt(in, out);
            }
            // token sets, recovery declarations, recovery goto map
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
        }
    }

    private static void writeLexer(Path gen, Path target) throws IOException
    {
        List<String> classes = new ArrayList<>();
        Matcher m = Pattern.compile("Token new(\\d+)\\(.*?\\{\\s*return new (\\w+)\\(")
            .matcher(Files.readString(gen.resolve("lexer/Lexer.java")));
        while(m.find())
        {
            if(Integer.parseInt(m.group(1)) != classes.size())
            {
                throw new IOException("token numbers out of order in the generated lexer");
            }
            classes.add(m.group(2));
        }
        if(classes.isEmpty())
        {
            throw new IOException("no token classes in the generated lexer");
        }
        byte[] tables = Files.readAllBytes(gen.resolve("lexer/lexer.dat"));
        try(DataOutputStream out = open(target))
        {
            out.write(tables);
            out.writeInt(classes.size());
            for(String name : classes)
            {
                out.writeInt(name.length());
                out.writeChars(name);
            }
        }
    }

    /**
     * SableCC names a token in a message by its fixed text in quotes ('var') or by its name with
     * blanks for underscores (tk identifier); the parsers' messages name the node class.
     */
    private static Map<String, String> displayNames(Path nodes) throws IOException
    {
        Map<String, String> names = new TreeMap<>();
        Pattern fixed = Pattern.compile("super\\.setText\\(\"((?:[^\"\\\\]|\\\\.)*)\"\\)");
        try(var files = Files.list(nodes))
        {
            for(Path file : (Iterable<Path>) files::iterator)
            {
                String cls = file.getFileName().toString().replace(".java", "");
                if(!cls.startsWith("T"))
                {
                    continue;
                }
                Matcher m = fixed.matcher(Files.readString(file));
                if(m.find())
                {
                    String text = m.group(1).replace("\\\"", "\"").replace("\\\\", "\\").replace("\\'", "'");
                    names.put("'" + text + "'", cls);
                }
                else
                {
                    // TTkIdentifier -> "tk identifier"
                    names.put(cls.substring(1).replaceAll("(?<!^)([A-Z])", " $1").toLowerCase(), cls);
                }
            }
        }
        names.put("EOF", "EOF");
        return names;
    }

    private static String translate(String message, Map<String, String> names) throws IOException
    {
        String prefix = "expecting: ";
        if(!message.startsWith(prefix))
        {
            return message;
        }
        StringBuilder result = new StringBuilder(prefix);
        String rest = message.substring(prefix.length());
        while(!rest.isEmpty())
        {
            String match = null;
            for(String display : names.keySet())
            {
                if(rest.startsWith(display) && (rest.length() == display.length()
                    || rest.startsWith(", ", display.length())) && (match == null || display.length() > match.length()))
                {
                    match = display;
                }
            }
            if(match == null)
            {
                throw new IOException("unknown token in message: " + message);
            }
            if(result.length() > prefix.length())
            {
                result.append(", ");
            }
            result.append(names.get(match));
            rest = rest.substring(match.length());
            if(rest.startsWith(", "))
            {
                rest = rest.substring(2);
            }
        }
        return result.toString();
    }

    private static int copyInt(DataInputStream in, DataOutputStream out) throws IOException
    {
        int value = in.readInt();
        out.writeInt(value);
        return value;
    }

    private static DataOutputStream open(Path target) throws IOException
    {
        Files.createDirectories(target.getParent());
        return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(target.toFile())));
    }
}
