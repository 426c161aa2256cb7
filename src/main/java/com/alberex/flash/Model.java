/*
 * Reads word lists into named sets from a classpath resource or else a file, merges the selected
 * sets into one sorted word set for the current sequencer, and publishes every word the sequencer
 * yields to observers. Choosing databases or a known sequencer resets the sequencer and publishes
 * its first word at once.
 */
package com.alberex.flash;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

public class Model extends Observable {
	private Map m_databases = new HashMap();
	private Set m_databaseSelection = new HashSet();
	
	public static final String SEQUENCE_ALPHABETICAL = "natural";
	public static final String SEQUENCE_RANDOM = "random";
	private Map m_supportedSequencers = new HashMap();
	private Sequencer m_selectedSequencer;
	
	public Model(String dbFile) throws IOException {
		m_supportedSequencers.put(SEQUENCE_ALPHABETICAL,new NaturalSequencer());
		m_supportedSequencers.put(SEQUENCE_RANDOM, new RandomSequencer());
		m_selectedSequencer = (Sequencer) m_supportedSequencers.get(SEQUENCE_ALPHABETICAL);
		
		// look for the database on the classpath first, then on the file system
		BufferedReader in = null;
		// A missing resource gives a null stream, and wrapping it throws, which leaves in null so
		// the file system is tried next.
		try {
			InputStream res = getClass().getResourceAsStream(dbFile);
			in = new BufferedReader(new InputStreamReader(res));
		} catch (Exception ex) {}
		if (in == null) try {
			File database = new File(dbFile);
			in = new BufferedReader(new FileReader(database));
		} catch (Exception ex) {
			String msg = "Unable to read database file:" + dbFile;
			System.out.println(msg);
			throw new IOException(msg);
		}
		
		// a "[name]" line starts a new database; other lines hold whitespace-separated words
		Set currentDB = new TreeSet(new CaseInsensitiveComparator());
		String line;
		String dbName = "Default";
		while ( (line = in.readLine()) != null) {
			line = line.trim();
			if (line.startsWith("[")) {
				// Only non-empty sections are stored, and a repeated header merges into the
				// earlier set: the lines [a], x, [b], [a], y give a = {x, y} and no b.
				if (currentDB.size() > 0) {
					if (m_databases.containsKey(dbName)) {
						Set existingDB = (Set) m_databases.get(dbName);
						currentDB.addAll(existingDB);
					}
					m_databases.put(dbName,currentDB);
					currentDB = new TreeSet(new CaseInsensitiveComparator());
				}
				// Drops the bracket and cuts at the first ']', or at line end if there is none: "[
				// Nouns ] extra" gives "Nouns".
				dbName = line.substring(1);
				int end = dbName.indexOf(']');
				if (end < 0) {
					end = dbName.length();
				}
				dbName = dbName.substring(0,end);
				dbName = dbName.trim();
			} else {
				StringTokenizer st = new StringTokenizer(line);
				while (st.hasMoreTokens()) {
					String tok = st.nextToken();
					tok = tok.trim();
					currentDB.add(tok);
				}
			}
		}
		in.close();
		// The last section has no following header, so it is flushed here the same way.
		if (currentDB.size() > 0) {
			if (m_databases.containsKey(dbName)) {
				Set existingDB = (Set) m_databases.get(dbName);
				currentDB.addAll(existingDB);
			}
			m_databases.put(dbName,currentDB);
		}
	}
	
	/**
	 * Returns the live map, so changes made through it affect later selections.
	 */
	public Map getDatabases() {
		return m_databases;
	}
	
	public Set getDatabaseNames() {
		// Names differing only in case collapse to one entry in this copy.
		Set sorted = new TreeSet(new CaseInsensitiveComparator());
		sorted.addAll(m_databases.keySet());
		return sorted;
	}
	
	public Set getDatabaseSelection() {
		return m_databaseSelection;
	}
	
	public void selectDatabase(Object name) {
		Set selection = new HashSet();
		selection.add(name);
		selectDatabase(selection);
	}
	
	public void selectDatabase(Object[] names) {
		Set selection = new HashSet();
		for (int i = 0; i < names.length; i++) {
			selection.add(names[i]);
		}
		selectDatabase(selection);
	}
	
	/**
	 * Names without a database are skipped; an empty result makes the sequencer yield a single
	 * empty word.
	 */
	public void selectDatabase(Set names) {
		m_databaseSelection.clear();
		Set selectedWords = new TreeSet(new CaseInsensitiveComparator());
		Iterator it = names.iterator();
		while (it.hasNext()) {
			String name = (String) it.next();
			Set words = (Set) m_databases.get(name);
			if (words != null) {
				m_databaseSelection.add(name);
				selectedWords.addAll(words);
			}
		}
		m_selectedSequencer.reset(selectedWords);
		next();
	}
	
	public Map getSupportedSequencers() {
		return m_supportedSequencers;
	}
	
	/**
	 * An unknown name leaves the current sequencer in place; a known one is given the current
	 * selection and shows its first word.
	 */
	public void selectSequencer(String name) {
		Sequencer s = (Sequencer) m_supportedSequencers.get(name);
		if (s != null) {
			m_selectedSequencer = s;
			// A copy is needed because selectDatabase clears m_databaseSelection before iterating
			// the names it is given.
			selectDatabase(new HashSet(m_databaseSelection));
		}
	}
	
	public Sequencer getCurrentSequencer() {
		return m_selectedSequencer;
	}
	
	public synchronized void next() {
		setChanged(m_selectedSequencer.next());
	}
	
	public synchronized void previous() {
		setChanged(m_selectedSequencer.previous());
	}
	
	public synchronized void jumpToLetter(char letter) {
		setChanged(m_selectedSequencer.jumpToLetter(letter));
	}

	/**
	 * Observable notifies only after setChanged, so both calls are needed for observers to get the
	 * word.
	 */
	public void setChanged(String word) {
		super.setChanged();
		super.notifyObservers(word);
	}

	private static class CaseInsensitiveComparator implements Comparator {
		public int compare(Object o1, Object o2) {
			String s1 = (String) o1;
			String s2 = (String) o2;
			return s1.compareToIgnoreCase(s2);
		}
	}
}

//------------------------------------------------------------------------
// Local Variables:
// mode: Java
// End:
