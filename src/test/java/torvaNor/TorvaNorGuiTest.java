package torvaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Test;

public class TorvaNorGuiTest {

	private final TorvaNorGui gui = new TorvaNorGui();
	// the content pane holds the title label, the list in its scroll pane and the count label
	private final JList list = (JList) ((JScrollPane) gui.getContentPane().getComponent(1))
			.getViewport().getView();
	private final JLabel countLabel = (JLabel) gui.getContentPane().getComponent(2);

	@After
	public void close() {
		gui.dispose();
	}

	@Test
	public void showsSearchingThenTheFilesFoundAndTheirCount() {
		gui.setVisible(true);
		assertEquals("Gestion des fichiers en conflit", gui.getTitle());
		assertFalse(list.isEnabled());
		assertTrue(list.getFont().isItalic());
		assertEquals(1, list.getModel().getSize());
		assertEquals("Searching ...", list.getModel().getElementAt(0));
		assertEquals("0 conflicted files", countLabel.getText());

		List<File> files = Arrays.asList(new File("/a/x conflicted copy"), new File("/b/y conflicted copy"));
		gui.setListData(files);
		assertTrue(list.isEnabled());
		assertFalse(list.getFont().isItalic());
		assertEquals(2, list.getModel().getSize());
		assertEquals(files.get(1), list.getModel().getElementAt(1));
		assertEquals("2 conflicted files", countLabel.getText());

		gui.setListData(Collections.<File> emptyList());
		assertEquals(0, list.getModel().getSize());
		assertEquals("0 conflicted files", countLabel.getText());
	}
}
