/*
 * Exposes build lists from the product-management engine as export lists, filtered by whether each
 * list is public or private. retrieveExportLists does the work: it sets the security context and
 * asks the engine for list summaries. It counts the matching summaries to size the result, then
 * fetches each match's detail and wraps it in an EngExportListImpl. Both findExportList variants
 * call it and scan the result, so every lookup fetches the detail of every matching list.
 * deleteExportLists removes the persistent build list behind each given export list.
 */
package com.privoza.exportlist.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.exportlist.ExportListFactoryImpl;
import com.privoza.exportlist.ExportListIdentifier;
import com.privoza.exportlist.ExportListImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.xdr.StatMsg;
import evsara.prodmgmt.builder.BuildList;
import evsara.prodmgmt.builder.BuildListDetailResult;
import evsara.prodmgmt.builder.BuildListResult;
import evsara.prodmgmt.builder.BuildListSummary;
import evsara.prodmgmt.engine.ProdMgmtEngine;

public class EngExportListFactoryImpl extends EngObjectImpl implements ExportListFactoryImpl {
    private static final Log log = LogFactory.getLog(EngExportListFactoryImpl.class);

    // No constructor needed for this class.
    //
    public EngExportListFactoryImpl () {}

    /**
     * Parses the id, loads lists of every access type and returns the first whose build list id
     * matches, or throws.
     */
    @Override
    public ExportListImpl findExportList(ExportListIdentifier identifier, TSecCtx sec_ctx)
                 throws TeamsException {

    	// All export list identifiers are build list ids.
    	//
    	int id = 0;
    	// Integer.parseInt accepts only an optional sign and digits, so "42" gives 42 while "",
    	// "4a" or " 42" end up as a TeamsException.
    	try {
            id  = Integer.parseInt(identifier.getId());
    	}
    	catch (NumberFormatException exp) {
            throw new TeamsException(5,
                                     "ComponentMsg458759",
                                     "The id must be a number string.");
 
        }
    	// Access type 3: all export lists, public and private.
    	ExportListImpl[] impls = retrieveExportLists(3, sec_ctx);
    	if (impls != null) {
    	    ExportListImpl retImpl = null;
		    for (int i = 0; i < impls.length; i++) {
		         // The cast holds because retrieveExportLists fills its array with
		         // EngExportListImpl instances.
		         EngExportListImpl engImpl = (EngExportListImpl) impls[i];
                 if (engImpl.getBuildListId() == id) {
                 	retImpl = impls[i];
                 	break;
                 }
		    }
            // A miss, such as id 7 against lists with ids 3 and 5, is reported as an error rather
            // than returned as null.
            if (retImpl != null) {
            	return (retImpl);
            }
            else {
                throw new TeamsException(5,
                                         "ComponentMsg458759",
                                         "No export list matched the identifier.");
            }
    	}
    	else {
            throw new TeamsException(5,
                                     "ComponentMsg458759",
                                     "Error occurred while finding export list.");
    	}
    }

    /**
     * Returns the first list of the given access type whose name equals name exactly, case
     * included, or null when none matches; unlike the id lookup, a miss here is not an error.
     */
    @Override
    public ExportListImpl findExportList(String name, int access_type, TSecCtx sec_ctx)
                 throws TeamsException {

        ExportListImpl retImpl = null;

        ExportListImpl[] impls = retrieveExportLists(access_type, sec_ctx);
        if (impls != null) {

            for (int i = 0; i < impls.length; i++) {

                EngExportListImpl engImpl = (EngExportListImpl) impls[i];
                if (name.equals(engImpl.getName())) {

                    retImpl = impls[i];
                    break;
                }
            }
        }
        return (retImpl);
    }

    /**
     * Returns one export list per build list matching accessType (3 all, 1 non-public, 2 public);
     * any other value matches nothing and yields an empty array.
     */
    @Override
    public ExportListImpl[] retrieveExportLists(int accessType, TSecCtx secCtx)
                            throws TeamsException {

        // Set before getEngine so the engine and later calls run under the caller's security
        // context.
        setTSecCtx(secCtx);

        String userId = secCtx.getUserId();

        // Get a list of only the summary build list information.
        // We need to do this so we can go through each build
        // list and pick up only the ones the user has access to
        // based on the access type privileges they have.
        //
        ProdMgmtEngine engine =
            (ProdMgmtEngine) getEngine(ProdMgmtEngine.class.getName());

        BuildListResult reply = engine.retrieveBuildLists(userId);

        // A zero status number means success; anything else releases the engine and throws.
        if (reply.getStatNum() == 0) {

            BuildListSummary[] summary = reply.getBuildLists();
            if (summary == null) {
                // If no lists are there, make an empty list
                // and move on.
                //
                summary = new BuildListSummary[0];
            }

            // Now get the detailed information about each build list
            // that exists.  Only get the ones the user has access to.
            //

            int max_access = getAccessibleList(accessType, summary);
            // Sized by the same filter the loop applies; for example four summaries with three
            // public and accessType 2 give length 3.
            ExportListImpl[] exportLists = new ExportListImpl[max_access];
            int buildListId = 0;
            String toEdit = "N";
            BuildListDetailResult detailReply = null;
            int count = 0;
            for (int i = 0; i < summary.length; i++) {

                // Access type 3: all, 1: private only, 2: public only.
                if ( (accessType == 3) ||
                     (accessType == 1
                        && (!summary[i].getIsPublic().equalsIgnoreCase("Y")) ||
                     (accessType == 2
                        && (summary[i].getIsPublic().equalsIgnoreCase("Y"))))) {

                    buildListId = summary[i].getId();

                    // One engine round trip per matching list, always with toEdit "N".
                    detailReply =
                         engine.retrieveDetailForBuildList(
                         buildListId, userId, toEdit);

                    // A failed detail request aborts the whole retrieval, and lists already built
                    // in this call are discarded.
                    if (detailReply.getStatNum() == 0) {

                        exportLists[count] = new EngExportListImpl();

                        exportLists[count].setName(summary[i].getName());

                        ((EngExportListImpl) exportLists[count]).add(
                            detailReply.getBuildList());

                        ((EngExportListImpl) exportLists[count]).setTSecCtx(secCtx);
                        // count advances only after a slot is filled, so entries stay contiguous
                        // and count ends equal to the array length.
                        count++;
                    }
                    else {
                        // Released before throwing, as on every other exit of this method.
                        releaseEngine(engine);
                        throw new TeamsException(5,
                                                 "ComponentMsg458759",
                                                 "Error occurred while retrieving export lists.");
                    }
                }
            }

            releaseEngine(engine);

            return (exportLists);
        }
        else {
            releaseEngine(engine);
            throw new TeamsException(5,
                                     "ComponentMsg458759",
                                     "Error occurred while retrieving export lists.");
        }
    }

    /**
     * Counts summaries passing the same public/private test as retrieveExportLists; if the two
     * tests differed, the result array would be too short or keep trailing nulls.
     */
    private int getAccessibleList(int accessType, BuildListSummary[] lists) {

        int max_accessible = 0;
        for (int i = 0; i < lists.length; i++) {

        // isPublic is compared to "Y" ignoring case, so "y" counts as public and any other value,
        // such as "N", as private.
        if ( (accessType == 3) ||
             (accessType == 1
              && (!lists[i].getIsPublic().equalsIgnoreCase("Y")) ||
             (accessType == 2
              && (lists[i].getIsPublic().equalsIgnoreCase("Y"))))) {

                max_accessible++;
            }
        }
        return (max_accessible);
    }

    /**
     * Deletes, in array order, the build list behind each export list under the caller's user id.
     */
    @Override
    public void deleteExportLists(ExportListImpl[] lists, TSecCtx secCtx) throws TeamsException {

        setTSecCtx(secCtx);

        ProdMgmtEngine engine =
            (ProdMgmtEngine) getEngine(ProdMgmtEngine.class.getName());

        BuildList buildList = null;
        StatMsg reply = null;
        for (int i = 0; i < lists.length; i++) {

            // The first list without a persistent build list stops the loop.
            buildList = ((EngExportListImpl) lists[i]).getPersistentList();
            if (buildList == null) {

                log.error("No persistent list to delete.");
                releaseEngine(engine);
                throw new TeamsException(5,
                                         "ComponentMsg458760",
                                         "Error: No persistent list to delete.");
            }

            reply = engine.deleteThisBuildList(buildList.getId(), secCtx.getUserId());

            // When a delete fails, lists earlier in the array have already been deleted, and this
            // method does not restore them.
            if (reply.getStatNum() != 0) {
                releaseEngine(engine);
                throw new TeamsException(5,
                                         "ComponentMsg458760",
                                         "Error: deleting export list: " + buildList.getName());
            }
        }
        // Reached only when every list was deleted; an empty array deletes nothing.
        releaseEngine(engine);
    }
}//end public class EngExportListFactoryImpl extends EngObjectImpl implements ExportListFactoryImpl
