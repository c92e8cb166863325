/*
 * Callback contract with eight handlers, each taking one event object, where request handlers such
 * as onGetProdSumList sit beside result handlers such as onProdSumListResult. Nothing here fixes
 * call order, threading or what an implementation must do with an event.
 */
package evsara.prodmgmt.prodcfg;

import java.util.EventListener;

import evsara.prodmgmt.events.IdNameEvent;
import evsara.prodmgmt.events.InfoRequestEvent;
import evsara.prodmgmt.events.NameEvent;
import evsara.prodmgmt.events.ProdRetrievedEvent;
import evsara.prodmgmt.events.ProdSumListEvent;

/**
 * Listener for ProdCfgListPanel
 * 
 */
public interface ProdCfgPanelListener extends EventListener {
	
	public void onGetProdSumList(NameEvent event);
	
	public void onProdSumListResult(ProdSumListEvent event);
	
	public void onGetProdDetail(InfoRequestEvent event);
	
	public void onProdDetailResult(ProdRetrievedEvent event);
	
	public void onProdUnlock(IdNameEvent event);
	
	public void onProdSave(ProdRetrievedEvent event);
	
	public void onGetBuildListSumList(NameEvent event);
	
	public void onDeleteProduct(IdNameEvent event);
}
