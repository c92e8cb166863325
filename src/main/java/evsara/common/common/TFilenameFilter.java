package evsara.common.common;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * Accepts names matching a spec with one leading and/or trailing "*", or any number of "?",
 * filtered by whether the entry is a file or a directory.
 */
public class TFilenameFilter implements FilenameFilter {
    /**
     * Cached on first use and shared by every instance; the constructor fills both so accept() can
     * read them directly.
     */
    private static String slash;
    private static boolean ignoreCase;
    private static boolean isIgnoreCaseInitialized;

    /**
     * Bitmask to specify that only directories should be accepted.
     *
     * @see #accept
    **/
    public static final int FLAGS_ACCEPT_DIRECTORIES = 1;

    /**
     * Bitmask to specify that only files should be accepted.
     *
     * @see #accept
    **/
    public static final int FLAGS_ACCEPT_FILES = 2;

    /**
     * Bitmask to specify that all directories and files should be accepted.
     *
     * @see #accept
    **/
    public static final int FLAGS_ACCEPT_ALL = 3;

    private String filterspec;
    private String filter;

    private int filterType;
    private int flags;

    // These are filterType.
    private final int FILTER_BEGINS_WITH = 1;
    private final int FILTER_ENDS_WITH = 2;
    private final int FILTER_MATCHES = 3;
    private final int FILTER_CONTAINS = 4;
    private final int FILTER_ALL = 5;
    private final int FILTER_QUESTION_MARKS = 6;

    /**
     *
     * @param filterspec   a filter specification that should start with and
     *          contain only one wildcard "*", OR "?"s
     * @param flags   flag bitmask specifying what type of filenames should be accepted
     * @see #accept
    **/
    public TFilenameFilter(String filterspec, int flags) {
	    // "." is treated as matching everything.
	    if (filterspec.equals(".")) {
		    filterspec = "*";
	    }
	    this.filterspec = filterspec;
	    this.flags = flags;
        
	    // These calls fill the static caches that accept() and the lowercasing below rely on.
	    TFilenameFilter.getSlash();
	    TFilenameFilter.getIgnoreCase();
        
	    int filterspecLength = filterspec.length();
	    boolean done = false; // default

	    if (filterspec.indexOf('*') != -1) {
		    if (filterspecLength == 1) {
			    // Filter matches everything anyway.
			    this.filter = ""; // Replace whatever we have with a
			    // equivalent canonical value.
			    this.filterType = FILTER_ALL;
			    done = true;
		    }
            
		    // "*abc*" becomes a contains test on "abc"; "*abc" becomes an ends-with test on "abc".
		    if (!done && filterspec.startsWith("*")) {
			    if (filterspec.endsWith("*")) {
				    this.filter = filterspec.substring(1, filterspecLength - 1);
				    this.filterType = FILTER_CONTAINS;
				    done = true;
			    } else {
				    this.filter = filterspec.substring(1);
				    this.filterType = FILTER_ENDS_WITH;
				    done = true;
			    }
		    }
            
		    // Reached only when the single "*" is trailing, e.g. "abc*" becomes begins-with "abc".
		    // A "*" in the middle falls through and is rejected below.
		    if (!done && filterspec.endsWith("*")) {
			    this.filter = filterspec.substring(0, filterspecLength - 1);
			    this.filterType = FILTER_BEGINS_WITH;
			    done = true;
		    }
	    }

	    if (!done && filterspec.indexOf('?') != -1) {
		    this.filter = filterspec;
		    this.filterType = FILTER_QUESTION_MARKS;
		    done = true;
	    }
	    
	    if (!done) {
		    this.filter = filterspec;
		    this.filterType = FILTER_MATCHES;
	    }
	    // Any "*" left in the filter means the spec had a star somewhere other than the ends, or
	    // more than one, e.g. "a*b" or "**x*".
	    if (this.filter.indexOf('*') != -1) {
		    throw new IllegalArgumentException("Too many \"*\" wildcards.");
	    }
	    if (this.filter.indexOf('?') != -1 && filterType != FILTER_QUESTION_MARKS) {
		    throw new IllegalArgumentException("Can't mix \"*\" and \"?\" wildcards.");
	    }

        // The filter is lowercased once here and each name in accept(), so matching ignores case
        // on such systems.
        if (ignoreCase) {
            filter = filter.toLowerCase();
        }
    }

    /**
     * Returns True if fileName or directoryName passes through this filter.
     *
     * @param dir the File of the directory the filenames are from
     * @param fileName  the name of the file or directory
     * @return true if the filename is acceptable or False otherwise
    **/
    @Override
    public boolean accept(File dir, String fileName) {
        boolean isDirectory;
		
	    // The separator is needed because the parent File is turned into a string, which does not
	    // end in one.
	    File f = new File(dir + slash + fileName);
        isDirectory = f.isDirectory();
	    
	    // The file/directory flags are checked before any name matching, so a name that matches
	    // still fails if its kind is not accepted.
	    if (isDirectory) {
		    if ((flags & FLAGS_ACCEPT_DIRECTORIES) == 0) {
			    return false;
		    }
	    } else {
		    if ((flags & FLAGS_ACCEPT_FILES) == 0) {
			    return false;
		    }
	    }
        
        if (ignoreCase) {
            fileName = fileName.toLowerCase();
        }
        
        /*
         * Notes that the filter "*" will never appear here because "*" is either
         * canonicalized to "" because it filters all, and "." is canonicalized to "*" in the constructor.
         */
        switch (filterType) {
	    case FILTER_BEGINS_WITH: if (fileName.startsWith(filter)) return true; break;
	    case FILTER_ENDS_WITH: if (fileName.endsWith(filter)) return true; break;
	    case FILTER_MATCHES: if (fileName.equals(filter)) return true; break;
	    case FILTER_CONTAINS: if (fileName.indexOf(filter) != -1) return true; break;
	    case FILTER_ALL: return true;
	    // Lengths must be equal; each "?" matches exactly one character, e.g. "a?c" matches "abc"
	    // but not "ac" or "abcd".
	    case FILTER_QUESTION_MARKS:
		    {
			    int fileNameLength = fileName.length();
			    if (fileNameLength != filter.length()) {
				    return false;
			    }
			    
			    int i;
			    for (i = 0; i < fileNameLength; i++) {
				    // Note that the following comparison is case-sensitive as long as
				    // "ignoreCase" is false.
				    char filename_char = fileName.charAt(i);
				    char filter_char = filter.charAt(i);
				    
				    if (filter_char != '?') {
					    if (filename_char != filter_char) {
						    break;
					    }
				    }
			    }
			    
			    // The loop ran to the end only if no character differed.
			    if (i == fileNameLength) {
				    return true;
			    }
		    }
	    }
		
        return false;
    }

    /**
     * Returns the filter string used to filter objects.
     *
     * @return a String
    **/
    public String getFilterspec() {
	    return filterspec;
    }

    /**
     * Returns true if the two files are equal, comparing their canonical paths
     * and ignoring case where the filesystem does.
     *
     * @return true if both files resolve to the same path
    **/
    public static boolean areFilesEqual(File f1, File f2) {
        String f1Name, f2Name;

        try {
            f1Name = f1.getCanonicalPath();
            f2Name = f2.getCanonicalPath();
        } catch (IOException ex) {
            return false;
        }

        if(getIgnoreCase()) {
            return f1Name.equalsIgnoreCase(f2Name);
        } else {
            return f1Name.equals(f2Name);
        }
    }

    /**
     * Returns the local filesystem path slash in a String.
     * @return a String
    **/
    public static String getSlash() {
        if (slash == null) {
            slash = System.getProperty("file.separator");
        }
	    
        return slash;
    }
    

    /**
     * Returns true if file comparison should ignore case. Otherwise returns false.
     * (Determines from the operating system name.)
     * @return  true if file comparison should ignore case. Otherwise returns false.
     * @exception (unchecked) SecurityException -- Thrown to indicate that a security violation has occured during the method execution.
    **/
    public static boolean getIgnoreCase() {
        String os;
        
        if (!isIgnoreCaseInitialized) {
            os = System.getProperty("os.name");
            
            if (os.equalsIgnoreCase("SunOS") || os.equalsIgnoreCase("Linux")) {
                ignoreCase = false;
            } else {
                ignoreCase = true;
            }
            
            isIgnoreCaseInitialized = true;
        }
        
        return ignoreCase;
    }

}
