/*
 * Holds one post-processing step as a numeric id and an array of parameter strings; PrefInfo
 * carries an array of these and embeds each one's toString in its own. The no-argument constructor
 * gives id 0 and a null array, and the array is stored by reference.
 */
package evsara.prodmgmt.assembler;

public class PostProcess
{
    private int id;
    private String [] parameters;
    
    public PostProcess ()
    {
	id = 0;
	parameters = null;

    }
    
    public PostProcess (int id_, String [] parameters_)
    {
	id = id_;
	parameters = parameters_;
    }
    
    
    public int getId () 
    {
	return id;
	
    }
    
    public void setId (int id_)
    {
	id = id_;
    }
    
    
    public String [] getParameters () 
    {
	return parameters;
	
    }
    
    public void setParameters (String [] parameters_)
    {
	parameters = parameters_;
    }

    @Override
    public String toString()
    {
        StringBuffer s = new StringBuffer();

        s.append("\n[id: " + String.valueOf(id) + " | ");
    
        // A null array prints a note, and an empty one prints nothing between the id and the
        // closing bracket.
        if (parameters != null)
        {
            for (int i = 0; i < parameters.length; i++)
            {
                s.append("\nparameters["+i+"]: " + parameters[i] + " | " );
            }
        }
        else
        {
            s.append("parameters is null.");
        }
        s.append("]");

        return s.toString();
    }

}
