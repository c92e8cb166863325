package com.eldanex.asset.selection;

/**
 * Constants for the Selection Service and associated contexts.
 * 
 *
 */
public class SelectionConstants {

    /**
     * When processing an selection request, should child asset - descendants, be included. Default is none.
     */
    public static enum Descendants { ALL, IMMEDIATE, NONE };    
    

}
