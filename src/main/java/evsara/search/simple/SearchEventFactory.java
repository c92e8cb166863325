/*
 * Builds placeholder search events whose payloads hold only empty strings, zeros and freshly
 * created nodes, so a caller gets a correctly shaped event before real values are filled in. Each
 * method creates new objects on every call and passes the factory itself as the event source. The
 * plain TeamsEvent uses 0, and every other event is built with 1900544.
 */
package evsara.search.simple;

import evsara.prodmgmt.events.NameEvent;
import java.io.Serializable;

import evsara.common.common.TeamsEvent;

public class SearchEventFactory implements Serializable 
{
    public TeamsEvent makeSearchTeamsEvent() 
	{
		TeamsEvent tEvent = new TeamsEvent(this,0);
		return tEvent;
	}

	public IDEvent makeSearchIDEvent() 
	{
		IDEvent idEvent = new IDEvent(this,1900544,0);
		return idEvent;
	}

    public ModelColumnEvent makeSearchModelColumnEvent() 
	{
		// A one-element array holding a FldModelCol of seven empty strings, so the event never
		// carries an empty column list.
		FldModelCol[] modelColArr = new FldModelCol[1];
		modelColArr[0] = new FldModelCol("","","","","","","");
		ModelColumnEvent mdlcolEvent = new ModelColumnEvent(this,1900544,modelColArr);
		return mdlcolEvent;
	}

    public NameEvent makeSearchNameEvent() 
	{
		NameEvent nmEvent = new NameEvent(this,1900544,"");
		return nmEvent;
	}


	public SimpleSearchEvent makeSearchSimpleSearchEvent() 
	{
		// One default-constructed node, so the event's list is never empty.
		IdNameNode[] idNameNdArr = new IdNameNode[1];
		idNameNdArr[0] = new IdNameNode();
		SimpleSearchEvent simpleSrchEvt = 
						new SimpleSearchEvent(this, 1900544,idNameNdArr);
		return simpleSrchEvt; 
	}
	
	/**
	 * Each size sets the length of one array: fldCondSize for field conditions, ftArrSize for
	 * full-text conditions, termSize for class nodes and sortSize for sort entries. For example
	 * (2,1,0,3) gives 2 FldCond, 1 FullTxtCond, no IdNameNode and 3 SrchSort. Zero yields an empty
	 * array, and a negative size throws NegativeArraySizeException before any event exists.
	 */
	public SearchCriteriaEvent makeSearchSearchCriteriaEvent(int fldCondSize, int ftArrSize,
											int termSize, int sortSize)
	{

		// Build full text condition
		FullTxtCond[] ftCondArr = new FullTxtCond[ftArrSize];
		// Every slot is filled and each setter given an empty string or 0, so no element stays
		// null.
		for ( int i = 0; i < ftCondArr.length; i++)
		{
			ftCondArr[i] = new FullTxtCond();
			ftCondArr[i].setBoolOper("");
			ftCondArr[i].setLeftParen("");
			ftCondArr[i].setScopeId(0);
			ftCondArr[i].setSrchTerm("");
			ftCondArr[i].setMinScore(0);
			ftCondArr[i].setRightParen("");
			ftCondArr[i].setPolName("");
			ftCondArr[i].setResultTab("");
		}
		SrchSimple simpleSrch = new SrchSimple(ftCondArr);

		IdNameNode[] nodeArr = new IdNameNode[termSize];
		for ( int i = 0; i < nodeArr.length; i++)
		{
			nodeArr[i] = new IdNameNode();
			nodeArr[i].setId("");
			nodeArr[i].setName("");
		}
		
		// Build search by class
		SrchClass classSrch = new SrchClass(nodeArr,0,"",0,"");

		FldCond[] fieldCondArr = new FldCond[fldCondSize];
		for ( int i = 0; i < fieldCondArr.length; i++ )
		{
			fieldCondArr[i] = new FldCond("","","","","","","","","","","");
		}
		SrchField fieldSrch = new SrchField("",fieldCondArr);

		
		// Visual search with empty values
		SrchVisual visualSrch = new SrchVisual("","","",0,0,0,0);

		// Intermediate step to build search Criteria
		SrchSort[] sortArr = new SrchSort[sortSize];
		for (int i = 0; i < sortArr.length; i++)
		{
			sortArr[i] = new SrchSort("","","","","","");
		}

		// Thirteen strings select the SrchSave constructor without a creation type, so
		// creationTypeId stays null.
		SrchSave saveSrch = new SrchSave("","","","","","","","","","","","","");

		SearchCriteriaEvent scEvent = 
			new SearchCriteriaEvent(this, 1900544,simpleSrch, classSrch, fieldSrch, 
						visualSrch, sortArr, saveSrch); 

		return scEvent;
	}

	
/**
 * StatMsgEvent takes the string first and the number second, the reverse of the other events built
 * here.
 */
public StatMsgEvent makeSearchStatMsgEvent() 
	{
		StatMsgEvent stmsgEvent = new StatMsgEvent("",1900544);
		return stmsgEvent;
	}



}
