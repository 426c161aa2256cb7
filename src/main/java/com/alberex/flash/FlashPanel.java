/*
 * Displays each word it is notified of in large centered text at a fixed 400 by 200 preferred and
 * minimum size; as an Observer it sets its label to the string form of each notification's
 * argument.
 */
package com.alberex.flash;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;

public class FlashPanel extends JLabel implements Observer {
	private Dimension m_size = new Dimension(400, 200);

	public FlashPanel() {
		super();
		setHorizontalAlignment(JLabel.CENTER);
		setFont(new Font("Helvetica", Font.PLAIN, 60));
	}
	public void setFontFace(String name) {
		setFont(new Font(name, Font.PLAIN, 60));
	}
	public Dimension getPreferredSize() {
		return m_size;
	}
	public Dimension getMinimumSize() {
		return m_size;
	}

	public void update(Observable o, Object arg) {
		setText(arg.toString());
	}
}

//------------------------------------------------------------------------
// Local Variables:
// mode: Java
// End:
