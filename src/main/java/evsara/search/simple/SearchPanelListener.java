/*
 * Declares the callbacks that listeners of a search panel receive. Most requests come in pairs: a
 * method taking the request event and a matching Results method taking the event that carries the
 * answer, such as an IDEvent for model columns answered by a ModelColumnEvent. Saved searches are
 * addressed by a NameEvent, while saves and updates carry a full SearchCriteriaEvent.
 */
package evsara.search.simple;

import evsara.prodmgmt.events.NameEvent;
import java.util.EventListener;

import evsara.common.common.TeamsEvent;

/********************************************************************
 *
 * This is the listener for SearchPanel
 *
 *
 /*******************************************************************/

public interface SearchPanelListener extends EventListener
{
	/**
	 * Takes only a plain TeamsEvent, while onExecuteSearch receives the full criteria.
	 */
	public void onPrepareExecuteSearch(TeamsEvent ev);
	public void onExecuteSearch(SearchCriteriaEvent ev);
	public void onClearSearch(TeamsEvent ev);
	public void onCancelSearch(TeamsEvent ev);
	
	public void onPanelGetScopes(TeamsEvent ev);
	public void onPanelGetScopesResults(SimpleSearchEvent ev);

	public void onPanelGetModels(TeamsEvent ev);
	public void onPanelGetModelsResults(SimpleSearchEvent ev);
	
	public void onPanelGetModelColumns(IDEvent ev);
	public void onPanelGetModelColumnsResults(ModelColumnEvent ev);
	
	public void onPanelGetColumnValues(IDEvent ev);
	public void onPanelGetColumnValuesResults(SimpleSearchEvent ev);

	public void onPanelSaveSearch(SearchCriteriaEvent ev);
	public void onPanelSaveSearchResults(StatMsgEvent ev);

	public void onPanelRetrieveSearch(NameEvent ev);
	public void onPanelRetrieveSearchResults(StatMsgEvent ev);
	
	public void onPanelDeleteSavedSearch( NameEvent nmEvt );
	public void onPanelUpdateSavedSearch( SearchCriteriaEvent scEvt );
	public void onPanelExecuteSavedSearch( NameEvent nmEvt );
	
	public void onPanelGetAllSearchOperators( SearchOperatorEvent ev );
	public void onPanelGetAllSearchOperatorsResults( SearchOperatorEvent searchOperatorEvent );



}
