package com.privoza.event;

@Deprecated
public interface ObjectType {
    //NOTE: DO NOT USE THE VALUE 0 WITH THE TYPES BELOW - 
    // RESERVED FOR "ALL"

    public static final int ASSET = 1 ;

    public static final int SET = 2 ;

    public static final int EXPORT_LIST = 3 ;

    public static final int PRODUCT = 4 ;

    public static final int JOB = 5 ;

    public static final int QUERY = 6 ;

    public static final int LINK_TYPE = 9 ;

    public static final int TERM = 10 ;

    /**
     * Matches any object type, which is why no specific type may use 0.
     */
    public static final int ALL = 0;

}
