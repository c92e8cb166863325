package evsara.common.common;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.fielded.data.Field;

/**
 * Keeps fields ordered by their sequence and sub-sequence numbers.
 */
public class FieldSequenceVector
{

	private static final Log log = LogFactory.getLog(FieldSequenceVector.class);

	// Variables
	private Vector 			m_Vector		= null;


/*
* Constructors:
*
* FieldSequenceVector()
* ===========================================================
*/


	public FieldSequenceVector()
	{
		m_Vector = new Vector();
	}


/*
* Public Methods:
*
* addElement(Field)
* ===========================================================
*/


	/**
	 * This method adds the field to the vector.
	 * It inserts each field by its assigned sequence number
	 * and sub-sequence number, in order.
	 * It does not require that fields are added to the
	 * vector in order.
	 */
	public void addElement (Field _field)
	{
		Field	xfield		= null;

		// Sequence numbers
		int	currSeqNum	= 0;
		int	currSubNum	= 0;

		// Make sure that we add the element
		boolean		addedElement	= false;

		// New field sequence numbers
		int	newSeqNum	= _field.getSeqNum();
		int	newSubNum	= _field.getSubSeqNum();

		if (m_Vector.size() != 0)
		{
			for (int i = 0;i < m_Vector.size();i++)
			{
				// Get the vector's values
				xfield		= (Field)m_Vector.elementAt(i);
				currSeqNum	= xfield.getSeqNum();
				currSubNum	= xfield.getSubSeqNum();

				// Is the vector's sequence number >= our sequence number?
				if (currSeqNum >= newSeqNum)
				{
					// Same sequence number, so compare the sub-sequence numbers
					if (currSeqNum == newSeqNum)
					{
						// Higher subsequence number so insert node
						if (currSubNum >= newSubNum)
						{
							// Both sequence numbers equal - this should not happen
							if (currSubNum == newSubNum)
							{
								log.debug("Something is really wrong... no two fields should have the same seq/sub seq numbers: " + currSeqNum  + ":" + currSubNum);
							}
							else
							{
								// The current sub seq should be > new sub seq!
								// insert
								log.debug("Inserting field [" + newSeqNum + ":" + newSubNum + "] at position " + i);
								m_Vector.insertElementAt(_field,i);
								addedElement = true;
								break;
							}
						}
					}
					else
					{
						// The vector's sequence number is greater, so insert before it
						log.debug("Inserting field [" + newSeqNum + ":" + newSubNum + "] at position " + i);
						m_Vector.insertElementAt(_field,i);
						addedElement = true;
						break;
					}
				}

			} // End looping through vector

			// Should we just add to the end of the vector?
			if (!addedElement)
			{
				log.debug("We haven't added this element yet; tack it on the end of the vector.");
				m_Vector.insertElementAt(_field,m_Vector.size());
			}

		} // End if the vector has >0 elements
		else
		{
			m_Vector.insertElementAt(_field,0);
		}

	}




/*
* Public Methods:
*
* Vector	getVector ()
* ===========================================================
*/


	public Vector getVector ()
	{
		return m_Vector;
	}

/*
* Public Methods:
*
* void	dumpVector ()
* ===========================================================
*/


	public void dumpVector ()
	{

		Field	xfield	= null;

		for (int i = 0;i < m_Vector.size();i++)
		{
			log.debug("*** Vector index " + i + " ***");

			xfield	= (Field)m_Vector.elementAt(i);
						
			log.debug("Field prompt: " + xfield.getPrompt());
			log.debug("Seq num: " + xfield.getSeqNum());
			log.debug("Sub seq num: " + xfield.getSubSeqNum());

		} // End looping through vector
	}




}
