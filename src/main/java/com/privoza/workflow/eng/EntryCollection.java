/*
 * Loads all records of one tabular property of an asset into an in-memory list of Entry objects,
 * lets callers add, edit and remove entries, and writes the whole list back with save. The
 * constructor reads records by increasing index until getRecordAt throws a RuntimeException.
 * Removal only nulls an entry's slot, so positions and row indexes stay fixed. save rebuilds the
 * table from the entries that are left and persists it through the asset's model properties.
 * m_recordCount tracks how many records the property holds, and addEntry relies on it to fetch the
 * record it has just added.
 */
package com.privoza.workflow.eng;

import com.privoza.asset.Asset;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetEnumerator;
import com.privoza.asset.AssetFactory;
import com.privoza.common.ObjectImpl;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.Record;
import com.privoza.meta.TabularProperty;
import com.privoza.query.PropertyCondition;
import com.privoza.query.Query;
import com.privoza.security.SecurityControl;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

public class EntryCollection
{
	private static final Log log = LogFactory.getLog(EntryCollection.class);
	
    private TabularProperty m_tabularProperty;
    private Asset m_asset;
    
    private Vector m_entries = new Vector();
    /**
     * Number of records in the tabular property: set after loading, increased by addEntry, and
     * reset by save and clear.
     */
    private int m_recordCount;

    public EntryCollection(TabularProperty tabularProperty, Asset asset)
    {
        m_asset = asset;
        m_tabularProperty = tabularProperty;
        Record xnextRecord = null;
        int xrecordIndex = 0; 
        boolean xisMoreRecords = true;
        while (xisMoreRecords)
        {
            try
            {
                // The end of the table is detected only by getRecordAt throwing; any
                // RuntimeException stops loading, and an empty table yields no entries.
                xnextRecord = m_tabularProperty.getRecordAt(xrecordIndex++);
            }
            catch (RuntimeException xe)
            {
                xisMoreRecords = false;   
                continue;
            }
        
            // Each entry's row index equals its position in m_entries, which removeEntry depends
            // on.
            m_entries.addElement(new Entry(this,xnextRecord,m_entries.size()));
        }
        m_recordCount = m_entries.size();
    }
    
    public String getName()
    {
        return m_tabularProperty.getName();
    }
    
    public int size()
    {
        return m_entries.size();
    }
    
    public Vector getEntries()
    {
        // Returns the live vector, including null slots for removed entries, so a caller that
        // changes it changes this collection.
        return m_entries;
    }
    
    public Entry getEntry(int position)
    {
        return (Entry)m_entries.elementAt(position);
    }
    
    public String[] getColumnNames()
    {
        return m_tabularProperty.getColumnNames();
    }
    
    public Entry addEntry()
    {
        // The new record is assumed to land at the index equal to the current stored record
        // count, which is tracked separately from the in-memory entry slots.
        int xnewRecordIndex = m_recordCount++;
        // Example: with 3 records loaded and none added, m_recordCount is 3, so the new record is
        // read back at index 3 and the count becomes 4. The entry's row index is m_entries.size(),
        // which also counts removed slots.
        m_tabularProperty.addRecord();
        Entry xnewEntry = new Entry(this,m_tabularProperty.getRecordAt(xnewRecordIndex),m_entries.size());
        m_entries.addElement(xnewEntry);
        return xnewEntry;
    }
    
    public void removeEntry(Entry entry)
    {
        int xposition = entry.getRowIndex();
    	// The slot is set to null rather than removed, so other entries keep their row indexes;
    	// save skips null slots and toString marks them REMOVED.
    	m_entries.setElementAt(null,xposition);
    }
    
    public void save() throws TeamsException
    {
    	log.debug("EntryCollection.save()");
        // The table is cleared and rebuilt from the entries that are left, so removed slots
        // disappear and the remaining records are numbered from zero.
        m_tabularProperty.clear();
        String[] xcolumns = getColumnNames();
        int xrecordIndex = 0;
        if(log.isDebugEnabled()){
        	log.debug("# entries: "+m_entries.size());
        }
        for (int i=0; i < m_entries.size(); i++)
        {
            Entry xentry = (Entry)m_entries.elementAt(i);
            if(log.isDebugEnabled()){
            	log.debug("Entry: "+i+" has value:\n "+xentry);
            }
            if (xentry == null)
            {
                continue;   
            }
            m_tabularProperty.addRecord();
            for (int j=0; j < xcolumns.length; j++)
            {
                String xcolValue = xentry.getColumnValue(xcolumns[j]);
                // Blank or whitespace-only values are not written, so those columns are saved
                // empty.
                if ( xcolValue != null && xcolValue.trim().length() > 0)
                {
                    m_tabularProperty.setStringAt(xrecordIndex,xcolumns[j],xcolValue);           
                }
            }
            xrecordIndex++;
        }
        
        // Example: three entries with the second removed produce records 0 and 1 and a count of 2,
        // while m_entries still has its three slots.
        m_recordCount = xrecordIndex;
        
        //persist the model change
        TSecCtx xsecCtx = ((ObjectImpl)m_asset.getImpl()).getTSecCtx();
        String xmodel = m_asset.getModel();
        // A mutable property list for the asset's model, built with the asset's security context,
        // carries only this tabular property to saveModelProperties.
        MutablePropertyList xMPL = MutablePropertyList.createMutablePropertyList(xmodel,xsecCtx);
        xMPL.addProperty(m_tabularProperty);
        m_asset.saveModelProperties(xMPL);        
    }
    
    protected TSecCtx getTSecCtx(){
    	// The asset's implementation object must be an ObjectImpl, or the cast throws
    	// ClassCastException.
    	return ((ObjectImpl)m_asset.getImpl()).getTSecCtx();
    }
    
    public void clear()
    {
    	log.debug("EntryCollection.clear()");
        // Empties the table and starts a new entry vector without calling saveModelProperties.
        m_tabularProperty.clear();
        m_recordCount = 0;
        m_entries = new Vector();    
    }
    
    protected Asset getAsset(){
    	return m_asset;
    }
    
    protected TabularProperty getTabularProperty(){
    	return m_tabularProperty;
    }
    
    public String toString()
    {
        StringBuffer xbuf = new StringBuffer();
        xbuf.append("===== begin Entrycollection dump ====\n");
        for (int i=0; i < m_entries.size(); i++)
        {
            Entry xnextEntry = (Entry)m_entries.elementAt(i);
            if (xnextEntry != null)
            {
                xbuf.append("\nEntry [" + i + "]:\n" + xnextEntry.toString());          
            }
            else
            {
                xbuf.append("\nEntry [" + i + "]: REMOVED!\n");   
            }          
        }
        xbuf.append("\n====== end Entrycollection dump =====\n");
        return xbuf.toString();
    }
    
    
    /**
     * Runnable entry point that logs in, queries for a project named "owned prj", loads its
     * "Project States" table, sets Due Date on the entry at position 1, and saves while the asset
     * is locked.
     */
    public static void main(String[] args)
    {
        TSecCtx secCtx = null;
        Asset asset = null;

        
        try
        {
            String userName = "demo_user";
            String password = "<password>";
            
            secCtx = SecurityControl.login(userName,password,null);
            String queryName = "Project Query";
            String queryDescription = "All Projects";
            Query q = new Query(queryName, 1, queryDescription, secCtx);
            String model = "Project";
            
            PropertyCondition pc = PropertyCondition.createPropertyCondition(model, secCtx);
            
            pc.addScalarClause("Project Name", "is", "owned prj");
            
            q.setPropertyCondition(pc);
            
            AssetCollection coll = AssetFactory.getAssetFactory().retrieveAssets(q, secCtx);
            
            AssetEnumerator enumer = coll.getEnumerator();
            
            // Only the first matching asset is used.
            asset = enumer.nextAsset();
            
    
            TabularProperty xtab = (TabularProperty)asset.retrieveModelProperty("Project States");
            
            EntryCollection xec = new EntryCollection(xtab,asset);
            
            Vector xentries = xec.getEntries();
            
            // Position 1 is the second entry; a table with fewer than two records throws here, and
            // the empty catch below absorbs it.
            Entry xentry1 = (Entry)xentries.elementAt(1);
            
            xentry1.setColumnValue("Due Date","09/09/1999");
            
            
            asset.lock();
            xec.save();
            asset.unlock();
        }
        catch (Throwable e)
        {
        }
        finally
        {
            if (asset != null)
            {
                // Unlock is repeated in finally so the asset is released even when save fails;
                // errors from this second unlock are ignored.
                try {asset.unlock();}catch (Throwable xe) {}    
            }
            if (secCtx != null)
            {
                SecurityControl.logout(secCtx);
            }           
        }
        
        // exit ends the JVM even if library threads are still running.
        System.exit(0);
        
    }
    
}
