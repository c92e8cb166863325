package evsara.common.common;

import java.io.IOException;
import java.util.Vector;

/**
 * Return a navigable filespec tree. The filespec can contain wildcards.
 *
 * When the tree is created the leaf nodes are collected as TFilespecParser objects,
 * one per visited directory.
 */

public class TFilespecParserTree {
    private TFilespecParser[] tfilespecParserList;
    private boolean recurseSubdirs;
    private Vector tfilespecParserVector; // Used while building the leaf nodes
    private String slash;
    private String topLevelDirectory; // How much we remove with getRecursionPath().
    private int recursionLevel; // addNode() depth level.

    /**
     * Build the TFilespecParser tree leaf nodes from a filespec, optionally recursing subdirectories.
     *
     * @param fileSpec is a valid filesystem path string
     * @param recurseSubdirs is true if subdirectories should be recursed otherwise false
     * @exception (unchecked) IllegalArgumentException -- if the filename part has an unsupported wildcard pattern.
     */
    public TFilespecParserTree(String fileSpec, boolean recurseSubdirs) throws IOException  {
        this.recurseSubdirs = recurseSubdirs;
        this.slash = System.getProperty("file.separator");
        this.tfilespecParserVector = new Vector();
        
        addNode(fileSpec); // Build the Vector of file names.
        // The vector holds parsers in pre-order: each directory comes before its subdirectories.
        this.tfilespecParserList = new TFilespecParser[this.tfilespecParserVector.size()]; // Build the array from the Vector
        this.tfilespecParserVector.copyInto(this.tfilespecParserList);
    }

    /**
     * Take the first input and use it to create the leaf node(s) members of TFilespecParserTree.
     * addNode() handles both non-recursion and recursed subdirectories.
     * @param fileSpec is a valid filesystem path string
     * @exception (unchecked) IllegalArgumentException -- if the filename part has an unsupported wildcard pattern.
     */
    protected void addNode(String fileSpec) throws IOException {
        TFilespecParser subdir;
        TFilespecParser thisDir;
        String[] subdirList;
        String subdirFilespec;
        String filespecAllFiles;

        // The depth is counted so that only the outermost call records topLevelDirectory. It is
        // decremented on return, so it is back to zero after construction.
        this.recursionLevel++;

        // Add a TFilespecParser and (optionally) non-filtered subdirectories for all files under directory.
        thisDir = new TFilespecParser(fileSpec, TFilenameFilter.FLAGS_ACCEPT_FILES);
        subdir = null;

        if (this.recursionLevel == 1) {
            // This prefix is what getRecursionPath() strips.
            this.topLevelDirectory = thisDir.getBasePathOfFilespec();
        }

        if (recurseSubdirs) {
            // Gets something like "/foo/bar/*"
            filespecAllFiles = thisDir.getBasePathOfFilespec() + "*";
            // The "*" spec lists every subdirectory regardless of the user's pattern.
            subdir = new TFilespecParser(filespecAllFiles, TFilenameFilter.FLAGS_ACCEPT_DIRECTORIES); // directories only
        }

        this.tfilespecParserVector.addElement(thisDir); // One leaf node.

        // Now recursively add properly filtered directories.
        if (subdir != null) {
            // Get the subdirectory names, like "sd1"
            subdirList = subdir.getFileList();
            // Now we have all subdirectories that we saved off, so add them all.
    
            if (subdirList != null) {
                for (int i = 0; i < subdirList.length; i++) {
                    // Now construct useful filespec for the subdirectory to be added.
                    subdirFilespec = subdir.getBasePathOfFilespec() + subdirList[i] + slash + thisDir.getFilenameOfFilespec();
                    addNode(subdirFilespec); // Recursive
                }
            }
        }
        this.recursionLevel--;
    }

    /**
     * Return the array of parsed filespec leaf node objects
     * @return    the array of parsed filespec objects
     */
    public TFilespecParser[] getTFilespecParserList() {
        return this.tfilespecParserList;
    }

    /**
     * Return true for a recurse filespec parser specification.
     * @return    true if subdirectory recursion is enabled otherwise false
     */
    public boolean getRecursionState() {
        return this.recurseSubdirs;
    }

    /**
     * Return the top level directory of the filespec, i.e. the base path of the original filespec.
     * @return    the top level directory
     */
    public String getTopLevelDirectory() {
        return this.topLevelDirectory;
    }

    /**
     * Return the filepath after the top level directory has been stripped.
     * This is suitable for use by both recursive and non-recursive directories.
     * @param path is a valid filepath string.
     * @return    the stripped filepath
     */
    public String getRecursionPath(String path) {
        String retStr;
        
        // A path equal to or shorter than the top-level prefix, or one not starting with it, is
        // returned unchanged, e.g. "/foo/sd1/a.job" with top "/foo/" gives "sd1/a.job".
        if (path.length() > this.topLevelDirectory.length()) {
            // If the top level directory is on the front of the filename, then remove it.
            // It's no big deal if it's not found.
            if (path.startsWith(this.topLevelDirectory)) {
                int len = this.topLevelDirectory.length();
                retStr = path.substring(len);
            } else {
                retStr = path;
            }
        } else {
            retStr = path;
        }
        return retStr;
    }

}
