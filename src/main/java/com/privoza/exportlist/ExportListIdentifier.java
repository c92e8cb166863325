package com.privoza.exportlist;

import java.io.Serializable;

/**
 * ExportListIdentifier class which identifies an export list
 */
@Deprecated
public class ExportListIdentifier implements Serializable
{
    private String _id = "";

    /**
     * Package-private, so identifiers are made only inside com.privoza.exportlist.
     */
    ExportListIdentifier(String id)
    {
        _id = id;
    }

    public String getId()
    {
        return _id;
    }
}
