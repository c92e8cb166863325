/*
 * Declares what ExportListFactory delegates: finding an export list by name and access type or by
 * identifier, retrieving all lists of an access type, and deleting several lists.
 */
package com.privoza.exportlist;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

public interface ExportListFactoryImpl
{
    ExportListImpl findExportList(String name, int access_type, TSecCtx sec_ctx)
                    throws TeamsException;

    ExportListImpl findExportList(ExportListIdentifier id, TSecCtx sec_ctx)
                    throws TeamsException;

    ExportListImpl[] retrieveExportLists(int access_type, TSecCtx sec_ctx) throws TeamsException;

    void deleteExportLists(ExportListImpl[] list, TSecCtx secCtx)
                    throws TeamsException;
}
