package com.eldanex.common.prefs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the lowest level in the configdb system code hierarchy. It manages the reading
 * from a specific preference file.
 */
public class PreferenceParser {
	private static final Log log = LogFactory.getLog(PreferenceParser.class);

	/**
	 * Size of the read buffer used when parsing the public settings.
	 */
	private static int PUBLIC_SETTINGS_BUFFER_SIZE = 16384;

	private BufferedReader _reader;
	private boolean _eof;
	private File _inputFile;
	private LineParser _lineParser = new LineParser();

	/**
	 * C'tor
	 * 
	 * @param inputFile
	 *            Preference file
	 */
	public PreferenceParser(File inputFile) {
		_inputFile = inputFile;
	}

	/**
	 * Returns true if the stored file name is found to be valid (actually exists).
	 */
	public boolean isValid() {
		return _inputFile.exists();
	}

	/**
	 * Gets the next line from the stored file.
	 * 
	 * @return The string value of the next line, null if eof.
	 * 
	 * @throws PreferenceException
	 */
	private String getNextLine() throws PreferenceException {
		String line = null;
		try {
			line = _reader.readLine();
		} catch (IOException exp) {
			throw new PreferenceException(exp.getMessage());
		}

		if (line == null) {
			_eof = true;
		}

		return line;
	}

	/**
	 * Gets the next "valid" line. The line is doesn't qualify if it is blank or is a comment.
	 * 
	 * @return The string value of the next valid line. Null if end of input stream was encountered.
	 * 
	 * @throws PreferenceException
	 */
	private String getNextValidLine() throws PreferenceException {
		String line = null, clean = null;
		boolean validLineRead = false;

		while ((_eof == false) && (validLineRead == false)) {
			line = getNextLine();

			if (_eof) {
				// Terminating...
			} else {
				clean = line.trim();
				// The comment test is applied to the untrimmed line, so indented '#' lines count
				// as valid.
				if ((clean.length() == 0) || (_lineParser.isComment(line))) {
					// do nothing. Skip to the next line.
				} else {
					validLineRead = true;
				}
			}
		}

		return line;
	}

	/**
	 * Checks for a header match.
	 * 
	 * @return True if this header matches the provided component and key. False otherwise.
	 */
	private boolean isMyHeader(String line, String component, String key) {
		boolean retval = false;

		if (_lineParser.isHeader(line)) {
			String header = _lineParser.getHeader(line);

			StringTokenizer tokens = new StringTokenizer(header, LineParser.HEADER_TOKENS, false);
			if (tokens.hasMoreTokens()) {
				String thisComponent = tokens.nextToken();
				// A second nextToken() throws NoSuchElementException if the header holds only one
				// part.
				String thisKey = tokens.nextToken();

				if (component.equals(thisComponent) && key.equals(thisKey)) {
					retval = true;
				}
			}
		}

		return retval;
	}

	/**
	 * Gets the specific line from the preference file.
	 * 
	 * @param component
	 *            Preference Area
	 * @param key
	 *            Preference object
	 * @param valName
	 *            Specific preference value name
	 * @return A String object containing the value. Null if the preference key was not found in the
	 *         configuration file.
	 */
	private String getValueLine(String component, String key, String valName) {
		String line = null;
		String retval = null;
		boolean found = false;

		try {
			// Find the right header.
			while (!_eof) {
				// Scans forward to the first header naming this component and key; later
				// duplicates of the header are ignored.
				line = getNextValidLine();

				if (line == null) {
					_eof = true;
				}

				if (!_eof && isMyHeader(line, component, key)) {
					// Found a matching header, break out of loop.
					break;
				}
			}

			if (_eof == false) {
				while (true) {
					line = getNextValidLine();
					if (line != null) {
						String lhs = _lineParser.getLHS(line);
						if ((lhs != null) && lhs.equals(valName)) {
							found = true;
							retval = line;
						}
					}

					// Search stops at the next header, so a value name is looked up only within
					// its own section.
					if (found || _eof || line == null || _lineParser.isHeader(line)) {
						break;
					}
				}
			}

		} catch (PreferenceException pexp) {
			log.error("Error in TPref::GetLine:" + pexp.getMessage());
		}

		// Marks "not found" through _eof, which getValue reads to return null instead of throwing.
		if ((retval == null) && (found == false)) {
			_eof = true;
		}

		return retval;
	}

	/**
	 * 
	 * Trawls through the preferences file creating a list of all value name lines under the
	 * matching header, until a new header is seen.
	 * 
	 * @param component
	 *            Preference Area
	 * @param key
	 *            Preference object
	 * @return Returns a List containing lines containing additional preference values loaded from the
	 *         preference file.
	 */
	private List<String> getAllValueLines(String component, String key) {
		String line = null;
		List<String> retlineList = new ArrayList<String>();

		try {
			// Find the right header.
			while (!_eof) {
				line = getNextValidLine();

				if (line == null) {
					_eof = true;
				}

				if (!_eof && isMyHeader(line, component, key)) {
					// Found a matching header, break out of loop.
					break;
				}
			}

			if (_eof == false) {
				boolean isNextHeader = false;

				while (true) {
					line = getNextValidLine();
					if (line != null) {
						isNextHeader = _lineParser.isHeader(line);
					}

					// The terminating header line is not collected.
					if ((line != null) && (isNextHeader == false)) {
						retlineList.add(line);
					}

					if ((_eof == true) || (line == null) || (isNextHeader == true)) {
						break;
					}
				}
			}

		} catch (PreferenceException pexp) {
			log.error("Error in TPref::GetLine:" + pexp.getMessage());
		}

		// The list is created above and never null, so this branch does not run.
		if (retlineList == null)
			_eof = true;

		return retlineList;
	}

	/**
	 * Reads the preference file and extracts the right hand side value (RHS) of the requested
	 * preference.
	 * 
	 * @param component
	 *            Preference Area
	 * @param key
	 *            Preference object
	 * @param valName
	 *            Specific preference value name
	 * @return The preference data of the value, null if it was not found.
	 * @throws PreferenceException
	 */
	public synchronized PrefData getValue(String component, String key, String valName)
			throws PreferenceException {
		PrefData retval = null;
		PrefDataId prefId = new PrefDataId(component, key, valName);

		try {
			// Each call opens a new reader and resets _eof; the shared fields are why these
			// methods are synchronized.
			_reader = new BufferedReader(new FileReader(_inputFile));
			_eof = false;

			// Find the preference header.
			String line = getValueLine(component, key, valName);

			// Reached with a null line only when the search ended without setting _eof.
			if ((line == null) && (_eof == false)) {
				throw new PreferenceException("PreferenceParser::GetValue - line is null");
			} else {
				if (_eof == false) {
					retval = _lineParser.getRHS(line, prefId);
				}
			}
		} catch (FileNotFoundException e) {
			PreferenceException pe = new PreferenceException("Invalid preference file: "
					+ _inputFile.getAbsolutePath());
			pe.initCause(e);
			throw pe;
		} finally {
			// Runs on every exit path, including exceptions from the right hand side parser.
			IOUtils.closeQuietly(_reader);
		}

		return retval;
	}

	/**
	 * Returns a Map collection of all value names and associated value objects found under the
	 * given header.
	 * 
	 * @param component
	 *            Preference Area
	 * @param key
	 *            Preference object
	 * @return A Map of all value names and value objects filtered for a given header.
	 * 
	 * @throws PreferenceException
	 */
	public synchronized Map<PrefDataId, PrefData> getAllValues(String component, String key)
			throws PreferenceException {
		PrefData prefData = null;
		PrefDataId prefId = null;
		Map<PrefDataId, PrefData> preferenceValueMap = new HashMap<PrefDataId, PrefData>();

		try {
			_reader = new BufferedReader(new FileReader(_inputFile));
			_eof = false;

			// Find the matching header and get the lines.
			List<String> lineList = getAllValueLines(component, key);

			// An empty list after reaching end of file is an empty result, not an error.
			if ((lineList == null) || ((lineList != null) && (lineList.size() == 0))) {
				if (_eof == false) {
					throw new PreferenceException("PreferenceParser::GetValue - line is null");
				}
			} else {
				// If we have a correct list of value names, get their
				// values (RHS) as well. Do this by iterating through the
				// list of lines.
				for (String line : lineList) {
					String valueName = _lineParser.getLHS(line);
					if (valueName != null) {
						prefId = new PrefDataId(component, key, valueName);
						// One bad right hand side throws and abandons the whole section.
						prefData = _lineParser.getRHS(line, prefId);
						if (prefData != null) {
							preferenceValueMap.put(prefId, prefData);
						}
					}
				}
			}
		} catch (FileNotFoundException e) {
			PreferenceException pe = new PreferenceException("Invalid preference file: "
					+ _inputFile.getAbsolutePath());
			pe.initCause(e);
			throw pe;
		} finally {
			IOUtils.closeQuietly(_reader);
		}

		return preferenceValueMap;
	}

	/**
	 * Looks for the preferences flaged as public and accessible to anyone with access to the server
	 * whether they are logged in or not.
	 * 
	 * @return Map containing public preference values.
	 * 
	 * @throws PreferenceException
	 */
	public synchronized Map<PrefDataId, PrefData> getPublicValues() throws PreferenceException {
		String line = null;
		Map<PrefDataId, PrefData> publicConfig = new Hashtable<PrefDataId, PrefData>(20);

		try {
			_reader = new BufferedReader(new FileReader(_inputFile), PUBLIC_SETTINGS_BUFFER_SIZE);
			_eof = false;

			// Lines before the first header are skipped by the else branch below.
			line = getNextValidLine();

			// Iterate through each line until end of file.
			while (_eof == false) {
				if (_lineParser.isHeader(line)) {
					String component = null;
					String key = null;
					String lhs;
					PrefData prefData;
					String header = _lineParser.getHeader(line);

					StringTokenizer tokens = new StringTokenizer(header, LineParser.HEADER_TOKENS, false);
					if (tokens.hasMoreTokens()) {
						component = tokens.nextToken();
						key = tokens.nextToken();
					}

					// Found a header; check each valuename under it for
					// the public directive.
					while (true) {
						line = getNextValidLine();

						// If a public line, try to extract the
						// preference value.
						if ((_eof == false) && (_lineParser.isPublic(line)) ) {

							lhs = _lineParser.getLHS(line);

							if (lhs != null) {
								PrefDataId prefDataId = new PrefDataId(component, key, lhs);
								prefData = _lineParser.getRHS(line, prefDataId);
								// getRHS throws rather than returning null, so prefData is set
								// here.
								prefData.setPublicSystemConfiguration(true);
								publicConfig.put(prefDataId, prefData);
							}
						}
						// If we hit a header or end of file, break out 
						// of the inner loop.
						if ((_eof == true) || (_lineParser.isHeader(line) == true)) {
							break;
						}
					} // end while
				} else
					line = getNextValidLine();
			} // end while
		} catch (FileNotFoundException e) {
			PreferenceException pe = new PreferenceException("Invalid preference file: "
					+ _inputFile.getAbsolutePath());
			pe.initCause(e);
			throw pe;
		} finally {
			IOUtils.closeQuietly(_reader);
		}

		return publicConfig;
	}
}
