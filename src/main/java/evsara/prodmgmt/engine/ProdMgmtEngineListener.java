package evsara.prodmgmt.engine;

import java.util.EventListener;

import evsara.prodmgmt.events.BuildListRetrievedEvent;
import evsara.prodmgmt.events.BuildListSumListEvent;
import evsara.prodmgmt.events.ExportExportListReplyEvent;
import evsara.prodmgmt.events.ProdInstanceSumListEvent;
import evsara.prodmgmt.events.ProdRetrievedEvent;
import evsara.prodmgmt.events.ProdSumListEvent;
import evsara.prodmgmt.events.StatInfoEvent;
import evsara.prodmgmt.events.StringArrayEvent;
import evsara.search.simple.SearchResultEvent;

/**
 * Callback set for product management results. An implementer must supply every method, even for
 * results it ignores.
 */
public interface ProdMgmtEngineListener extends EventListener {

  /**
   * retrieve the result set for all products
   * @param e_ the event passed up from the engine
   */
  public void onProdSumListResult(ProdSumListEvent e_);

  /**
   * retrieve the result set for all instances of a product in a build list
   * @param e_ the event passed up from the engine
   */
  public void onProdInstanceSumListResult(ProdInstanceSumListEvent e_);

  /**
   * retrieve the result set for a product detail
   * @param e_ the event passed up from the engine
   */
  public void onProdDetailResult(ProdRetrievedEvent e_);

  /**
   * event indicating status of product save
   * @param e_ the event passed up from the engine
   */
  public void onProdSaveResult(StatInfoEvent e_);

  /**
   * event indicating status of product unlock
   * @param e_ the event passed up from the engine
   */
  public void onProdUnlockResult(StatInfoEvent e_);

  /**
   * event indicating status of product delete
   * @param e_ the event passed up from the engine
   */
  public void onDeleteProductResult(StatInfoEvent e_);

  /**
   * retrieve the result set for all content types
   * @param e_ the event passed up from the engine
   */
  public void onContentTypesRetrieved(StringArrayEvent e_);

  /**
   * retrieve the result set for all build lists
   * @param e_ the event passed up from the engine
   */
  public void onBuildListSumListResult(BuildListSumListEvent e_);

  /**
   * event indicating status of build list save
   * @param e_ the event passed up from the engine
   */
  public void onBuildListSaveResult(StatInfoEvent e_);

  /**
   * retrieve the result set for a build list detail
   * @param e_ the event passed up from the engine
   */
  public void onBuildListDetailResult(BuildListRetrievedEvent e_);

  /**
   * event indicating status of build list unlock
   * @param e_ the event passed up from the engine
   */
  public void onBuildListUnlockResult(StatInfoEvent e_);

  /**
   * event indicating status of build list delete
   * @param e_ the event passed up from the engine
   */
  public void onBuildListDeleteResult(StatInfoEvent e_);

  /**
   * @param e_ the event passed up from the engine
   */
  public void onSearchResult(SearchResultEvent e_);

  /**
   * event indicating status of assemble product results
   * @param e_ the event passed up from the engine
   */
  public void onAssembleProductResult(StatInfoEvent e_);

  /**
   * event indicating status of export export list results
   * @param e_ the event passed up from the engine
   */
  public void onExportExportListResult(ExportExportListReplyEvent e_);
}
