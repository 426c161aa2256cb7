package com.alberex.flash;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The main window: the word lists on the left, the current word in the centre, and the controls
 * for stepping, order and font face below.  A typed letter anywhere in the window jumps to the
 * next word starting with it.
 */
public class FlashFrame extends JFrame {
	private Model m_model;
	private FlashPanel m_panel = new FlashPanel();
	private JList m_lists;
	private String[] m_sequencerKeys;
	private JComboBox m_sequencers;
	private JComboBox m_fonts;

	public FlashFrame(Model model) {
		super("Flash");
		m_model = model;
		m_model.addObserver(m_panel);

		m_lists = new JList(m_model.getDatabaseNames().toArray());
		m_lists.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Waits until the selection settles, so a drag across the list reaches the model
				// only once.
				if (!e.getValueIsAdjusting()) {
					selectLists();
				}
			}
		});

		// the model keys its sequencers by its own constants; the choice shows their names
		Map sequencers = m_model.getSupportedSequencers();
		// Sorted keys give the choice a fixed order. names[i] must stay the name of
		// m_sequencerKeys[i], because the listener below maps the selected index back through that
		// array.
		m_sequencerKeys = (String[]) sequencers.keySet().toArray(new String[0]);
		Arrays.sort(m_sequencerKeys);
		String[] names = new String[m_sequencerKeys.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((Sequencer) sequencers.get(m_sequencerKeys[i])).getName();
		}
		m_sequencers = new JComboBox(names);
		// This is set before the listener is added, so showing the current order does not call
		// selectSequencer again.
		m_sequencers.setSelectedItem(m_model.getCurrentSequencer().getName());
		m_sequencers.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_model.selectSequencer(m_sequencerKeys[m_sequencers.getSelectedIndex()]);
			}
		});

		m_fonts = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		// Likewise set before its listener, so the panel keeps its font until the user picks one.
		m_fonts.setSelectedItem(m_panel.getFont().getFamily());
		m_fonts.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_panel.setFontFace((String) m_fonts.getSelectedItem());
			}
		});

		JButton previous = new JButton("Previous");
		previous.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_model.previous();
			}
		});
		JButton next = new JButton("Next");
		next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_model.next();
			}
		});

		// takes typed letters before the focused list or choice can use them for its own search
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
			public boolean dispatchKeyEvent(KeyEvent e) {
				// Only KEY_TYPED carries the typed character. Returning true consumes it so the
				// focused component never sees it, while non-letters such as space or Enter still
				// reach it.
				if (e.getID() == KeyEvent.KEY_TYPED && Character.isLetter(e.getKeyChar())) {
					m_model.jumpToLetter(e.getKeyChar());
					return true;
				}
				return false;
			}
		});

		JPanel controls = new JPanel();
		controls.add(previous);
		controls.add(next);
		controls.add(m_sequencers);
		controls.add(m_fonts);
		getContentPane().add(new JScrollPane(m_lists), BorderLayout.WEST);
		getContentPane().add(m_panel, BorderLayout.CENTER);
		getContentPane().add(controls, BorderLayout.SOUTH);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		pack();

		// Done after the listener is attached, so the first list is handed to the model at start.
		m_lists.setSelectedIndex(0);
	}

	/**
	 * Hands the selected list names to the model; an empty selection shows an empty word.
	 */
	private void selectLists() {
		m_model.selectDatabase(m_lists.getSelectedValuesList().toArray());
	}

	/**
	 * Opens the word file named by the first argument, else the bundled word list.
	 */
	public static void main(String[] args) {
		final Model model;
		try {
			model = new Model(args.length > 0 ? args[0] : "words.txt");
		} catch (IOException ex) {
			// the model has already printed its message
			System.exit(1);
			// Never reached, but the compiler needs it to know model is assigned when used below.
			return;
		}
		// The window is built on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new FlashFrame(model).setVisible(true);
			}
		});
	}
}

//------------------------------------------------------------------------
// Local Variables:
// mode: Java
// End:
