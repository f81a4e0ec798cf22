/*
 * Drives RichEditer in a visible Robolectric activity. Text, pictures and article cards go in
 * through the editor and its last focused edit text. The content is read back three ways: as HTML,
 * as plain text and as its list of input elements. Further cases cover Enter splitting a
 * paragraph, undo and redo of typing, typing after a picture left last, and undoing a picture's
 * removal.
 */
package com.melreza.editor;

import android.app.Activity;
import android.widget.EditText;

import com.melreza.editor.bean.PostBean;
import com.melreza.editor.element.EssayItem;
import com.melreza.editor.element.ImageItem;
import com.melreza.editor.element.TextElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RichEditerTest {

    private Activity activity;
    private RichEditer editor;

    @Before
    public void setUp() {
        // The activity is made visible so the editor's views sit in a shown window when focus and
        // key events are used.
        activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        editor = new RichEditer(activity);
        activity.setContentView(editor);
    }

    /**
     * Builds one document: text, a sized picture, more text, an article card and a last line. It
     * returns the HTML. The elements land with text at index 0, the picture at 1, the next text at
     * 2 and the article at 3, which itsHtmlBecomesTheSameContentAgain relies on.
     */
    private String writeTextPictureAndArticle() {
        // The angle brackets are there to check they come out escaped in the HTML.
        editor.getLastFocusEdit().getText().append("Hello <world>");
        ImageItem image = editor.insertImage();
        image.setShortPath("http://img.test/a.jpg");
        image.setWidth("640");
        image.setHeight("480");
        editor.getLastFocusEdit().getText().append("Second line");
        PostBean post = new PostBean();
        post.setId("42");
        post.setImage("http://img.test/cover.jpg");
        post.setTitle("An article");
        post.setContent("Its summary");
        post.setAuthor("Someone");
        editor.insertPost(post);
        editor.getLastFocusEdit().getText().append("Last");
        return editor.toHtml();
    }

    @Test
    public void takesTextAndPicturesAndGivesBackItsContent() {
        String html = writeTextPictureAndArticle();

        // Text before picture before the next line, with the brackets written as entities.
        assertTrue(html.indexOf("Hello &lt;world&gt;") < html.indexOf("src=\"http://img.test/a.jpg\""));
        assertTrue(html.indexOf("src=\"http://img.test/a.jpg\"") < html.indexOf("Second line"));
        assertTrue(html.contains("essayid=\"42\""));
        // Plain text keeps the raw brackets and joins text paragraphs with newlines, while the
        // picture and the article add nothing to it.
        assertEquals("Hello <world>\nSecond line\nLast", editor.getContentText());
    }

    @Test
    public void itsHtmlBecomesTheSameContentAgain() {
        String html = writeTextPictureAndArticle();

        RichEditer reader = new RichEditer(activity);
        reader.setHtml(html);

        // Round trip: the HTML set into a second editor gives back the identical HTML.
        assertEquals(html, reader.toHtml());
        assertTrue(reader.getInputWeights().get(0) instanceof TextElement);
        assertTrue(reader.getInputWeights().get(1) instanceof ImageItem);
        assertEquals("640", ((ImageItem) reader.getInputWeights().get(1)).getWidth());
        // Index 3, not 2, because the text after the picture is its own element.
        assertEquals("An article", ((EssayItem) reader.getInputWeights().get(3)).getPost().getTitle());
    }

    @Test
    public void enterEndsTheParagraphAndUndoTakesTypingBack() {
        EditText first = editor.getLastFocusEdit();
        first.getText().append("one");
        // Appending a newline ends the paragraph: a second element appears, and the first keeps
        // its text without the newline.
        first.getText().append("\n");
        assertEquals(2, editor.getInputWeights().size());
        assertEquals("one", first.getText().toString());

        EditText second = editor.getInputWeights().get(1).getEditText();
        second.requestFocus();
        second.getText().append("two");
        // Undo takes back what was typed in the focused second paragraph, and redo restores it.
        editor.undo();
        assertEquals("", second.getText().toString());
        editor.redo();
        assertEquals("two", second.getText().toString());
    }

    @Test
    public void typingOnAPictureLeftLastGoesIntoANewParagraph() {
        ImageItem image = editor.insertImage();
        // A delete key in the last focused edit text after inserting leaves the picture as the
        // last element.
        editor.getLastFocusEdit().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        assertEquals(image, editor.getInputWeights().get(editor.getInputWeights().size() - 1));

        // Text typed into the picture's own edit text ends up in a new last element that holds
        // just that text.
        image.getEditText().getText().append("tail");
        assertEquals("tail", editor.getInputWeights().get(editor.getInputWeights().size() - 1).getEditText().getText().toString());
    }

    @Test
    public void typingAfterARemovedPictureIsPutBackIsUndoneFirst() {
        ImageItem image = editor.insertImage();
        // Clicks the picture's delete button; undo then puts the picture back among the elements.
        image.getView().findViewById(R.id.delete).performClick();
        editor.undo();
        assertTrue(editor.getInputWeights().contains(image));

        EditText text = editor.getLastFocusEdit();
        text.getText().append("more");
        // Undo takes back the later typing first and leaves the restored picture in place.
        editor.undo();
        assertEquals("", text.getText().toString());
        assertTrue(editor.getInputWeights().contains(image));
    }
}
