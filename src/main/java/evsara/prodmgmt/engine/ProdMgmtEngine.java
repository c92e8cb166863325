package evsara.prodmgmt.engine;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.export.legacy.LegacyExportHelper;
import com.eldanex.export.legacy.LegacyExportListHelper;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.engine.TeamsEngine;
import evsara.common.xdr.StatMsg;
import evsara.prodmgmt.assembler.ExportExportListReply;
import evsara.prodmgmt.assembler.ExportList;
import evsara.prodmgmt.assembler.PrefInfo;
import evsara.prodmgmt.builder.BuildList;
import evsara.prodmgmt.builder.BuildListDetailResult;
import evsara.prodmgmt.builder.BuildListResult;
import evsara.prodmgmt.prodcfg.ContentTypesResult;

/**
 * Engine facade for product management. Every operation builds a fresh helper and hands it this
 * engine's security context, so the engine keeps no per-call state beyond the context and the
 * validity flag.
 */
public class ProdMgmtEngine extends TeamsEngine implements Serializable {

  private static final Log log = LogFactory.getLog(ProdMgmtEngine.class);
  /**
   * Starts false and only becomes true through initializeEngine() or init(). Nothing in this class
   * sets it back to false.
   */
  private boolean isValid = false;

  public ProdMgmtEngine() {
    super();
  }

  /**
   * A null context is accepted. Only the debug log is skipped, and the null is still stored.
   */
  public ProdMgmtEngine(TSecCtx secCtx_) {
    super();
    if (secCtx_ != null) {
      log.debug("Login name=" + secCtx_.getLoginName());
    }
    // The context has to be stored before any operation is called, because every helper call reads
    // it back through getSecurityContext().
    super.setSecurityContext(secCtx_);
  }

  public boolean isValid() {
    return isValid;
  }

  /**
   * This has the same effect as init(). It gives callers outside the superclass a public way to
   * mark the engine valid.
   */
  public void initializeEngine() {
    isValid = true;
  }

  /**
   * The superclass hook. Here it only marks the engine valid.
   */
  @Override
  protected void init() {
    isValid = true;
  }
  
  /**
   * This is the only operation that declares BaseTeamsException. The other operations report their
   * outcome through their return value instead of throwing.
   */
  public ExportExportListReply exportExportList(ExportList exportList_,
      PrefInfo prefInfo_) throws BaseTeamsException {
    log.debug("ExportExportList");

    // A new helper is created on every call, so no helper state carries over between exports.
    LegacyExportHelper exportHelper = new LegacyExportHelper();
    return exportHelper.exportExportList(exportList_, prefInfo_, this.getSecurityContext());
  }

  /**
   * retrieve all content types
   * @param userId_ login id of the current user
   * @return a ContentTypesResult object with all content types
   */
  public ContentTypesResult retrieveContentTypes(String userId_) {
    // As with the other operations, the user id is passed through unchecked. The helper decides
    // what a null or unknown id means.
    LegacyExportListHelper helper = new LegacyExportListHelper();
    return helper.retrieveContentTypes(userId_, this.getSecurityContext());
  }

  /**
   * retrieve all build lists available to this user
   * @param userId_ login id of the current user
   * @return a BuildListResult object with all available build lists
   */
  public BuildListResult retrieveBuildLists(String userId_) {
    LegacyExportListHelper helper = new LegacyExportListHelper();
    return helper.retrieveBuildLists(userId_, this.getSecurityContext());
  }

  /**
   * save the given object back into the database
   * @param buildListToSave the object to save
   * @return a status code and message
   */
  public StatMsg saveThisBuildList(BuildList buildListToSave) {
    // The status code and message are whatever the helper returns. This method adds nothing to
    // them.
    LegacyExportListHelper helper = new LegacyExportListHelper();
    return helper.saveThisBuildList(buildListToSave, this.getSecurityContext());
  }

  /**
   * retrieve the details for the given build list
   * @param buildListId_ the unique ID of the build list to retrieve
   * @param userId_ login id of the current user
   * @param readOnlyFlag_ edit flag passed on to the helper
   * @return a BuildListDetailResult object with the details for the given build list
   */
  public BuildListDetailResult retrieveDetailForBuildList(int buildListId_, String userId_,
      String readOnlyFlag_) {
    // readOnlyFlag_ is passed through as a String. The flag values defined in ProdMgmtConstants
    // are "Y" and "N".
    LegacyExportListHelper helper = new LegacyExportListHelper();
    return helper.retrieveDetailForBuildList(buildListId_, userId_, readOnlyFlag_,
        this.getSecurityContext());
  }

  /**
   * Lock the build list associated with the given id.
   * @param buildListId_ id of build list to lock
   * @param userId_ name of user
   * @return a status code and message
   */
  public StatMsg lockBuildList(int buildListId_, String userId_) {
    // Locking and unlocking are separate helper calls. A caller that locks a list is expected to
    // call unlockThisBuildList later.
    LegacyExportListHelper helper = new LegacyExportListHelper();
    return helper.lockBuildList(buildListId_, userId_, this.getSecurityContext());
  }

  /**
   * Unlock the build list associated with the given id.
   * @param buildListId_ id of build list to unlock
   * @param userId_ name of user
   * @return a status code and message
   */
  public StatMsg unlockThisBuildList(int buildListId_, String userId_) {
    LegacyExportListHelper helper = new LegacyExportListHelper();
    return helper.unlockThisBuildList(buildListId_, userId_, this.getSecurityContext());
  }

  /**
   * Delete the build list associated with the given id.
   * @param buildListId_ id of build list to delete
   * @param userId_ name of user
   * @return a status code and message
   */
  public StatMsg deleteThisBuildList(int buildListId_, String userId_) {
    // Deletion takes only the id and user. Any lock check is left to the helper.
    LegacyExportListHelper helper = new LegacyExportListHelper();
    return helper.deleteThisBuildList(buildListId_, userId_, this.getSecurityContext());
  }

}
