package com.eldanex.export.util;

import com.eldanex.transformer.TransformerArgument;
import com.eldanex.transformer.TransformerArguments;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * A collection of utility methods used by the export package.
 */
public final class ExportUtil {
    private ExportUtil() {
    }

    /**
     * Assigns actual transformer arguments values to the associated argument
     * display elements.
     * 
     * @param transformerArgs
     * @param args
     */
    public static void buildTransformerArguments(
            TransformerArguments transformerArgs, List<TransformerArgument> args) {
        // Values are matched to arguments by position, so both lists must be in the same order.
        Iterator<String> valueIterator = transformerArgs.getArguments()
                .iterator();
        // When there are fewer values than arguments, the remaining arguments keep their current
        // defaults; extra values are ignored.
        for (TransformerArgument transformerArgument : args) {
            if (valueIterator.hasNext()) {
                // Assumes every argument has a display element; a null display would throw here.
                if ("EDITABLE"
                        .equalsIgnoreCase(transformerArgument.getDisplay()
                                .getName())) {
                    transformerArgument.setDefaultValue(valueIterator.next());
                } else {
                    // if the argument is not editable, we still need to get
                    // the next value from the iterator to retain synchronization
                    valueIterator.next();
                }
            }
        }
    }

    /**
     * Null or empty input gives null, not an empty list, so callers must check for null.
     */
    public static List<String> parseTransformerArgumentsString(String argString) {
        if (argString == null || argString.length() == 0) {
            return null;
        }
        // Splitting on single spaces drops empty tokens, so "a  b" gives [a, b]; an argument
        // containing a space cannot survive this round trip.
        String[] args = StringUtils.split(argString, ' ');
        // The list is fixed-size and backed by the array, so adding or removing elements throws.
        return Arrays.asList(args);
    }

    /**
     * Inverse of parseTransformerArgumentsString: ["-a", "1"] gives "-a 1", and null or empty
     * input gives null.
     */
    public static String buildTransformerArgsString(List<String> arguments) {
        if (arguments == null || arguments.isEmpty()) {
            return null;
        }
        StringBuilder args = new StringBuilder();
        for (String arg : arguments) {
            if (args.length() > 0) {
                args.append(' ');
            }
            args.append(arg);
        }
        return args.toString();
    }
}
