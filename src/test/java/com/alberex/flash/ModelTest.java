/*
 * Checks the word model end to end: each test writes a word file into a temporary folder, loads
 * it, and reads back what the observing FlashPanel shows after each call. The panel's text is the
 * main output checked, alongside list names and selection. Tests cover list parsing, stepping with
 * wrap-around, random order, letter jumps and the panel's font.
 */
package com.alberex.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the model from a word file, with a FlashPanel as its observer as the window joins them.
 */
public class ModelTest {
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();
	private FlashPanel m_panel = new FlashPanel();

	/**
	 * The panel is attached before any selection, so it sees every change the test makes.
	 */
	private Model load(String text) throws IOException {
		File file = m_folder.newFile("lists.txt");
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		Model model = new Model(file.getPath());
		model.addObserver(m_panel);
		return model;
	}

	@Test
	public void loadsNamedLists() throws IOException {
		// Words before any header land in Default, the spaced header merges into Verbs, and Empty,
		// having no words, is not named; words come back sorted.
		Model model = load("loose\n[Verbs]\nrun walk\n[Empty]\n[ Verbs ]\njump\n");
		assertEquals(Arrays.asList("Default", "Verbs"), Arrays.asList(model.getDatabaseNames().toArray()));
		assertEquals(Arrays.asList("jump", "run", "walk"), Arrays.asList(((Set) model.getDatabases().get("Verbs")).toArray()));

		assertEquals(Arrays.asList("Animals", "Colours", "Fruit"), Arrays.asList(new Model("words.txt").getDatabaseNames().toArray()));
		String missing = new File(m_folder.getRoot(), "missing.txt").getPath();
		try {
			new Model(missing);
			fail("a missing word file must throw");
		} catch (IOException ex) {
			assertEquals("Unable to read database file:" + missing, ex.getMessage());
		}
	}

	@Test
	public void stepsThroughSelectedListsAndWraps() throws IOException {
		Model model = load("[A]\nb d\n[B]\nC a\n[C]\nx\n");
		// Nope is dropped; words show in case-insensitive order a, b, C, d, so previous from a
		// wraps to d, and two nexts from C pass d and return to a.
		model.selectDatabase(new Object[] { "A", "B", "Nope" });
		assertEquals(new HashSet(Arrays.asList("A", "B")), model.getDatabaseSelection());
		assertEquals("a", m_panel.getText());
		model.previous();
		assertEquals("d", m_panel.getText());
		model.next();
		assertEquals("a", m_panel.getText());
		model.next();
		model.next();
		assertEquals("C", m_panel.getText());
		model.next();
		model.next();
		assertEquals("a", m_panel.getText());
		model.selectDatabase("Nope");
		model.next();
		assertEquals("", m_panel.getText());
	}

	@Test
	public void randomOrderShowsEachWordOncePerCycle() throws IOException {
		Model model = load("[A]\none two three\n[B]\nfour five six seven\n");
		model.selectDatabase(new Object[] { "A", "B" });
		model.selectSequencer(Model.SEQUENCE_RANDOM);
		Set shown = new HashSet();
		shown.add(m_panel.getText());
		// Seven words over seven shows, the first plus six nexts, so any repeat within one cycle
		// would leave a word out of the set.
		for (int i = 1; i < 7; i++) {
			model.next();
			shown.add(m_panel.getText());
		}
		assertEquals(new HashSet(Arrays.asList("one", "two", "three", "four", "five", "six", "seven")), shown);
	}

	@Test
	public void jumpsToNextWordWithLetter() throws IOException {
		Model model = load("[A]\napple Banana berry cherry\n");
		// With no list selected the jump shows nothing; later jumps search forward from the
		// current word ignoring case, wrap round to apple, and a letter with no match keeps the
		// word.
		model.jumpToLetter('a');
		assertEquals("", m_panel.getText());
		model.selectDatabase("A");
		model.jumpToLetter('B');
		assertEquals("Banana", m_panel.getText());
		model.jumpToLetter('b');
		assertEquals("berry", m_panel.getText());
		model.jumpToLetter('a');
		assertEquals("apple", m_panel.getText());
		model.jumpToLetter('z');
		assertEquals("apple", m_panel.getText());
	}

	@Test
	public void setFontFaceKeepsSizeAndStyle() {
		// Only the family changes; the 60-point plain font is the panel's starting font.
		m_panel.setFontFace("Serif");
		assertEquals(new Font("Serif", Font.PLAIN, 60), m_panel.getFont());
	}
}

//------------------------------------------------------------------------
// Local Variables:
// mode: Java
// End:
