/*
 * Looks up one value in a preference definition file by component, key and value name. Each call
 * to the public getValue reopens the file and skips any byte-order mark. It then scans forward to
 * the matching [component\key] header and reads that section's lines until one has the requested
 * name. LineParser turns that line into a PrefData. The reader and the _eof flag are fields reset
 * by each lookup, and getValue is synchronized so concurrent lookups on one instance do not
 * interleave. An absent section or entry yields null rather than an exception.
 */
package evsara.common.TPrefJApi;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.BOMSkipUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
* PreferenceParser
*
* This class is responsible for decoding the entries in a Preference Definition file. 
**/

public class PreferenceParser
{
    private static final Log log = LogFactory.getLog(PreferenceParser.class);

    private BufferedReader _reader;
    /**
     * Set when readLine returns null, and also by getValueLine when the entry is absent; getValue
     * reads it to decide whether a line was found.
     */
    private boolean _eof;
    private File _inputFile;
    private LineParser _lineParser = new LineParser();

  
    public PreferenceParser(File inputFile)
    {
        _inputFile = inputFile;
    }

  
    /**
     * Checks only that the file exists; readability and contents are tested only when getValue
     * opens it.
     */
    public boolean isValid()
    {
        return _inputFile.exists();
    }

    private String getNextLine() throws PreferenceException
    {
        String line = null;

        try
        {
            line = _reader.readLine();
        }
        catch (IOException exp)
        {
            // The IOException message is kept, but the exception is not attached as the cause.
            throw new PreferenceException(exp.getMessage());
        }

        if (line == null)
        {
            _eof = true;
        }

        return(line);
    }

  
    private String getNextValidLine() throws PreferenceException
    {
        boolean done = false;
        String line = null;

        while (!_eof && !done)
        {
            line = getNextLine();
            // At end of file the null line falls through and is returned, so callers must check
            // _eof or null.
            if (_eof != true)
            {
                String clean = line.trim();
                if (clean.length() != 0)
                {
                    // The untrimmed line is tested, so "  # note" with leading spaces is not
                    // treated as a comment and counts as a valid line.
                    if (!_lineParser.isComment(line))
                    {
                        done = true;
                    }
                }
            }
        }

        return(line);
    }

  
    private boolean isMyHeader(String line, String component, String key)
    {
        String thisComponent;
        String thisKey;
        boolean retval = false;
        StringTokenizer tokens;

        if (_lineParser.isHeader(line))
        {
            // Extract the component and key for this line and see if they
            // match the parameters.

            String header = _lineParser.getHeader(line);

            // Brackets and backslash are delimiters, so "[Comp\Key]" yields Comp then Key. The
            // comparison below is exact and case-sensitive.
            tokens = new StringTokenizer(header, LineParser.HEADER_TOKENS, false);
            if (tokens.hasMoreTokens())
            {
                thisComponent = tokens.nextToken();
                thisKey = tokens.nextToken();
                if ((component.equals(thisComponent)) &&
                    (key.equals(thisKey)))
                {
                    // We are in the correct section.

                    retval = true;
                }
            }
        }

        return(retval);
    }

  
    private String getValueLine(String component, String key, String valName)
    {
        boolean found = false;
        String retval = null;

        try
        {
            if (_eof != true)
            {
                // State 1.  Has a section header been located:

                String line;
                do
                {
                    line = getNextValidLine();
                    if (line == null)
                    {
                        _eof = true;
                    }
                }
                while ((!_eof) && (!isMyHeader(line, component, key)));

                // State 2: scan the section's lines. The loop ends at the next header, so a
                // same-named value in a later section is never picked up.
                if (!_eof)
                {
                    do
                    {
                        line = getNextValidLine();
                        if (line != null)
                        {
                            String lhs = _lineParser.getLHS(line);
                            if (lhs != null)
                            {
                                if (lhs.equals(valName))
                                {
                                    found = true;
                                    retval = line;
                                }
                            }
                        }
                    }
                    while ((!found) && (!_eof) && (line != null)
                           && (!_lineParser.isHeader(line)));
                }
            }
        }
        catch (PreferenceException pexp)
        {
            // A read failure is logged and then handled like a missing entry.
            log.error("Error in TPref::GetLine:" +
                                     pexp.getMessage());
        }

        // Setting _eof here lets getValue return null for an absent entry instead of throwing.
        if((retval == null) && (found == false))
        {
            _eof = true;
        }


        return(retval);
    }

  
    private PrefData getValue(String line) throws PreferenceException
    {
        PrefData retval = _lineParser.getRHS(line);
        return retval;
    }

  
    public synchronized PrefData getValue(String component,
                                              String key,
                                              String valName) throws PreferenceException
    {
        PrefData retval = null;
        InputStream in = null;
        
        try
        {
            in = new FileInputStream(_inputFile);
            // The first stream is used only to detect the BOM and encoding; it is closed before
            // being replaced.
            BOMSkipUtil bomSkipUtil = new BOMSkipUtil();
            bomSkipUtil.init(in);
            // The reopened stream below skips this many bytes, so reading begins after any
            // byte-order mark.
            int unRead = bomSkipUtil.getUnRead();
            String encoding=bomSkipUtil.getEncoding();
            IOUtils.closeQuietly(in);
            in = new FileInputStream(_inputFile);
            if(unRead!=0){
                in.skip(unRead);
            }
            if(encoding ==null)
            {
                // With no detected encoding, the platform default charset is used.
                _reader = new BufferedReader(new InputStreamReader(in));
            }
            else
            {
                _reader = new BufferedReader(new InputStreamReader(in,encoding));
            }
            // The flag is reset because it persists from the previous lookup on this instance.
            _eof = false;
            String line = getValueLine(component, key, valName);
            if (((line == null) && (!_eof)))
            {
                throw new PreferenceException("PreferenceParser::GetValue - line is null");
            }
            if (_eof != true)
            {
                retval = getValue(line);
                // LineParser fills only the value and the types, so the identifying fields are set
                // from the arguments.
                retval.setComponent(component);
                retval.setKey(key);
                retval.setValueName(valName);
            }
        }
        catch( FileNotFoundException e) {
            PreferenceException pe = new PreferenceException("Invalid preference file: " + _inputFile.getAbsolutePath());
            pe.initCause(e);
            throw pe;
        } catch (IOException e) {
            // Other I/O errors and encoding-detection errors are only logged, so the caller gets
            // null, as for a missing entry.
            log.error("An error occurred while parsing file: " + _inputFile.getAbsolutePath(), e);
        } catch (BaseTeamsException e) {
            log.error("Exception in Idetiying the encoding/BOM character of the File " + _inputFile.getAbsolutePath(), e);
        } finally {
            // Closing the reader also closes the file stream it wraps.
            IOUtils.closeQuietly(_reader);
        }
        return(retval);
    }
}
