/*
 * Shows the content as a vertical column of items and keeps inputWeights in step with the child
 * views, index for index, so items are added only through addWeight or removeWeight and setHtml
 * resets both together. lastFocusEdit decides where insertWeight places new items, and
 * insertWeight makes sure a paragraph follows each inserted item. Structural changes are recorded
 * in the UndoManager, and restoreAction puts recorded items back. setHtml parses in two steps:
 * splitBlocks cuts the HTML into top-level pieces, and addBlock turns each piece into an item
 * chosen by the start of its tag.
 */
package com.melreza.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melreza.editor.action.AlignmentEditAction;
import com.melreza.editor.action.EditAction;
import com.melreza.editor.action.QuoteEditAction;
import com.melreza.editor.bean.CircleBean;
import com.melreza.editor.bean.GoodsBean;
import com.melreza.editor.bean.PostBean;
import com.melreza.editor.bean.TbGoodsBean;
import com.melreza.editor.bean.TopicEditBean;
import com.melreza.editor.element.ActionWeightListener;
import com.melreza.editor.element.BaseItem;
import com.melreza.editor.element.CircleActionListener;
import com.melreza.editor.element.CircleItem;
import com.melreza.editor.element.TopicActionListener;
import com.melreza.editor.element.EssayItem;
import com.melreza.editor.element.GoodsActionListener;
import com.melreza.editor.element.GoodsInputActionListener;
import com.melreza.editor.element.GoodsInputItem;
import com.melreza.editor.element.GoodsItem;
import com.melreza.editor.element.ImageActionListener;
import com.melreza.editor.element.ImageItem;
import com.melreza.editor.element.PostActionListener;
import com.melreza.editor.element.PostItem;
import com.melreza.editor.element.TextElement;
import com.melreza.editor.element.TopicInputItem;
import com.melreza.editor.element.VideoActionListener;
import com.melreza.editor.element.VideoInputItem;
import com.melreza.editor.undo.UndoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The rich text editor: a column of items (text paragraphs, pictures, videos, and cards for
 * articles, posts, circles, goods and topics). Items go in after the focused one; the content is
 * given back as HTML (toHtml) or plain text, and HTML given to setHtml becomes items again. In edit
 * mode (the editMode attribute, on unless set) each text edit can be undone and redone.
 */
public class RichEditer extends LinearLayout {

    /**
     * Captures a span's class (word characters and hyphens) and its inner HTML; DOTALL lets the
     * content run across lines, and the lazy match stops at the nearest closing span.
     */
    private static final Pattern SPAN = Pattern.compile("<span class=\"([\\w-]+)\">(.*?)</span>", Pattern.DOTALL);
    /**
     * Finds a double-quoted src in an img tag, where src must follow whitespace; find returns the
     * first one after the matcher's position.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc=\"([^\"]*)\"");

    /**
     * Given to each item when it is created, so changing it later leaves existing items as they
     * are.
     */
    boolean editMode;
    EditText lastFocusEdit;
    /**
     * Item i is child view i; every insertion and removal below changes both at the same index.
     */
    final List<BaseItem> inputWeights = new ArrayList<>();
    final List<EditAction> editActions = new ArrayList<>();
    /**
     * Each paragraph reports its text changes to this recorder, and insertWeight and removeWeight
     * record structural changes in it.
     */
    final UndoManager actionRecorder = new UndoManager(this);
    OnEditorFocusChangeListener focusChangeListener;
    ImageActionListener imageListener;
    VideoActionListener videoListener;
    ActionWeightListener essayListener;
    PostActionListener postListener;
    CircleActionListener circleListener;
    TopicActionListener topicListener;
    GoodsActionListener goodsListener;
    GoodsInputActionListener goodsInputListener;

    /**
     * These two listeners are shared by every field the editor wires up, not made once per field.
     */
    private final EditKeyListener keyListener = new EditKeyListener(this);
    private final EditFocusListener focusListener = new EditFocusListener(this);

    public RichEditer(Context context) {
        this(context, null);
    }

    public RichEditer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RichEditer);
        editMode = array.getBoolean(R.styleable.RichEditer_editMode, true);
        // The TypedArray must be returned once the attribute has been read.
        array.recycle();
        editActions.add(new QuoteEditAction());
        editActions.add(new AlignmentEditAction());
        for (EditAction action : editActions) {
            // Every edit action reports to the same kind of listener, bound to this editor.
            action.setListener(new EmptyEditListener(this));
        }
        setOnClickListener(new EditClickListener(this));
        // The editor never starts empty: a first paragraph gives the user a field to type in and
        // gives insertWeight a position to work from.
        lastFocusEdit = addTextWeight(0, "").getEditText();
    }

    // ---- items ----

    public List<BaseItem> getInputWeights() {
        return inputWeights;
    }

    /** A new paragraph at index, holding text. */
    public TextElement addTextWeight(int index, String text) {
        TextElement element = new TextElement(getContext(), this, editMode);
        element.setWatcher(new EditRangeWatcher(this));
        // The UndoManager listens to each paragraph, which is how text edits become undoable.
        element.setChangeListener(actionRecorder);
        EditText editText = element.getEditText();
        editText.setOnKeyListener(keyListener);
        editText.setOnFocusChangeListener(focusListener);
        // The element is placed in the list and the layout before its text is set and it is
        // focused.
        addWeight(index, element);
        editText.setText(text);
        // Every new paragraph takes the focus, so after a chain of adds the last one added holds
        // it.
        editText.requestFocus();
        return element;
    }

    private void addWeight(int index, BaseItem item) {
        inputWeights.add(index, item);
        addView(item.getView(), index);
        // Paragraphs are wired in addTextWeight. Other items that have a field get the same key
        // and focus listeners plus a split watcher here, and items without a field get none.
        if (!(item instanceof TextElement) && item.getEditText() != null) {
            EditText editText = item.getEditText();
            editText.setOnKeyListener(keyListener);
            editText.setOnFocusChangeListener(focusListener);
            editText.addTextChangedListener(new EditSplitWatcher(this));
        }
    }

    /**
     * Puts an item (not text) after the focused one, with a paragraph after it to go on typing in,
     * and records the insertion for undo.
     */
    private <T extends BaseItem> T insertWeight(T item) {
        // With no focused field, or a field that belongs to no item, the new item goes at the end;
        // otherwise it goes right after the focused item. For example, focus in item 2 of 4 gives
        // position 3.
        int index = lastFocusEdit == null ? -1 : indexOfWeightOf(lastFocusEdit);
        int position = index < 0 ? inputWeights.size() : index + 1;
        BaseItem before = index < 0 ? null : inputWeights.get(index);
        addWeight(position, item);
        // A paragraph is added only when the new item is last or is followed by something that is
        // not text, so an existing following paragraph is reused.
        if (position + 1 >= inputWeights.size() || !(inputWeights.get(position + 1) instanceof TextElement)) {
            addTextWeight(position + 1, "");
        }
        // After the step above, position + 1 always holds a paragraph.
        BaseItem after = inputWeights.get(position + 1);
        // When nothing was focused, the following paragraph stands in for the item before; the
        // record keeps the inserted item, its neighbours and its position.
        actionRecorder.recordAction(2, 1, item, before != null ? before : after, 0, after, 0, position);
        // The cursor moves past the new item into the paragraph after it.
        after.getEditText().requestFocus();
        return item;
    }

    /** The index of the item whose field this is, or -1. */
    private int indexOfWeightOf(EditText editText) {
        for (int i = 0; i < inputWeights.size(); i++) {
            // Compares field instances, not text; items without a field never match.
            if (inputWeights.get(i).getEditText() == editText) {
                return i;
            }
        }
        return -1;
    }

    public ImageItem insertImage() {
        ImageItem item = new ImageItem(getContext(), this, editMode, false);
        item.setListener(new ImageWeightForwarder(this));
        return insertWeight(item);
    }

    public VideoInputItem insertVideo() {
        VideoInputItem item = new VideoInputItem(getContext(), this, editMode);
        item.setActionListener(new VideoWeightForwarder(this));
        return insertWeight(item);
    }

    /** An article card. */
    public EssayItem insertPost(PostBean post) {
        EssayItem item = new EssayItem(getContext(), this, post, editMode);
        item.setListener(new ActionWeightForwarder(this));
        return insertWeight(item);
    }

    /** A post card. */
    public PostItem insertPostItem(PostBean post) {
        PostItem item = new PostItem(getContext(), this, post, editMode);
        item.setListener(new PostWeightForwarder(this));
        return insertWeight(item);
    }

    public GoodsItem insertGoods(GoodsBean goods) {
        GoodsItem item = new GoodsItem(getContext(), this, goods, editMode);
        item.setListener(new GoodsWeightForwarder(this));
        return insertWeight(item);
    }

    public CircleItem insertCircle(CircleBean circle) {
        CircleItem item = new CircleItem(getContext(), this, circle, editMode);
        item.setListener(new CircleWeightForwarder(this));
        return insertWeight(item);
    }

    public TopicInputItem insertTopic(TopicEditBean topic) {
        TopicInputItem item = new TopicInputItem(getContext(), this, topic, editMode);
        item.setActionListener(new RingWeightForwarder(this));
        return insertWeight(item);
    }

    /**
     * Takes an item out. When recorded, undo puts it back at its place, and the item before it
     * (or the first paragraph) gets the cursor.
     */
    public void removeWeight(BaseItem item, boolean record) {
        int index = inputWeights.indexOf(item);
        // An item that is not in the list is ignored, so removing the same item twice changes
        // nothing.
        if (index < 0) {
            return;
        }
        inputWeights.remove(index);
        removeView(item.getView());
        // The list is never left empty: a blank paragraph replaces the last item removed.
        if (inputWeights.isEmpty()) {
            addTextWeight(0, "");
        }
        // Searches from the slot before the removed item, then backwards, then forwards. For
        // example, removing index 3 looks at 2, 1 and 0, then at 3 onward, where 3 is now the item
        // that followed.
        BaseItem focus = focusWeightNear(Math.max(0, index - 1));
        // Null only when no item has a field; a paragraph is then appended to hold the cursor.
        if (focus == null) {
            focus = addTextWeight(inputWeights.size(), "");
        }
        // The cursor goes to the end of the focused field, and that same spot is recorded as the
        // position both before and after.
        int cursor = focus.getEditText().length();
        if (record) {
            actionRecorder.recordAction(0, 2, item, focus, cursor, focus, cursor, index);
        }
        focus.getEditText().requestFocus();
        focus.getEditText().setSelection(cursor);
    }

    /** The nearest item with a field at or before index, else after it, or null. */
    private BaseItem focusWeightNear(int index) {
        for (int i = Math.min(index, inputWeights.size() - 1); i >= 0; i--) {
            if (inputWeights.get(i).getEditText() != null) {
                return inputWeights.get(i);
            }
        }
        for (int i = index + 1; i < inputWeights.size(); i++) {
            if (inputWeights.get(i).getEditText() != null) {
                return inputWeights.get(i);
            }
        }
        return null;
    }

    /**
     * Puts back what an action took out (undo of a removal, or redo of an insertion): its item at
     * its place, then the items removed with it.
     */
    public void restoreAction(UndoManager.Action action, boolean undo, boolean codeBlock) {
        // The recorded position is clamped because the list may be shorter now than when the
        // action was recorded.
        int position = Math.min(action.getRemovePosition(), inputWeights.size());
        BaseItem base = action.getBaseWeight();
        // Items that are already present are skipped, so restoring an action twice does not add
        // them twice.
        if (!inputWeights.contains(base)) {
            addWeight(position, base);
        }
        for (BaseItem weight : action.getWeights()) {
            if (!inputWeights.contains(weight)) {
                // The pre-increment puts each further item right after the previous one. For
                // example, a base at 2 followed by two more items places them at 3 and 4.
                addWeight(Math.min(++position, inputWeights.size()), weight);
            }
        }
        // Undo focuses the restored item itself; redo focuses the item the action recorded as the
        // one it happened during.
        BaseItem focus = undo ? base : action.getDuringWeight();
        if (focus != null && focus.getEditText() != null) {
            focus.getEditText().requestFocus();
        }
    }

    /**
     * Backspace at the start of a paragraph: an empty one goes, a picture or card before it goes,
     * and a paragraph before it takes this one's text.
     */
    void onBackspace(EditText editText) {
        int index = indexOfWeightOf(editText);
        // Acts only with the cursor at the very start, no selection, and an item before this one;
        // backspace in the first item or inside the text is left to the field.
        if (index <= 0 || editText.getSelectionStart() != 0 || editText.getSelectionEnd() != 0) {
            return;
        }
        BaseItem before = inputWeights.get(index - 1);
        if (before instanceof TextElement) {
            EditText previous = before.getEditText();
            // The length before the merge marks the join. For example, "ab" taking "cd" gives
            // "abcd" with the cursor at 2.
            int cursor = previous.length();
            previous.getText().append(editText.getText());
            removeWeight(inputWeights.get(index), false);
            // removeWeight left the cursor at the end of the merged text; these lines put it back
            // at the join.
            previous.requestFocus();
            previous.setSelection(cursor);
        } else if (editText.length() == 0) {
            removeWeight(inputWeights.get(index), true);
        } else {
            removeWeight(before, true);
            // removeWeight moved the focus to the item before the card; the paragraph takes it
            // back.
            editText.requestFocus();
        }
    }

    /** Backspace on a picture or card (its field empty): the item goes. */
    void onNestedBackspace(EditText editText) {
        int index = indexOfWeightOf(editText);
        // Only an empty field removes its item, so backspace inside typed text just edits that
        // text.
        if (index >= 0 && editText.length() == 0) {
            removeWeight(inputWeights.get(index), true);
        }
    }

    /** A field took the focus; lastFocusEdit already points at it and nothing else follows. */
    void onEditFocused() {
    }

    // ---- content ----

    /** The content as HTML: each item's HTML, in order. */
    public String toHtml() {
        StringBuilder html = new StringBuilder();
        for (BaseItem item : inputWeights) {
            // Each item writes its own HTML; setHtml reads back these same shapes.
            html.append(item.toHtml());
        }
        return html.toString();
    }

    /** The text of all paragraphs, one a line. */
    public String getContentText() {
        StringBuilder text = new StringBuilder();
        for (BaseItem item : inputWeights) {
            // Empty paragraphs are skipped, and newlines go only between kept ones. For example,
            // "a", "", "b" gives "a\nb".
            if (item instanceof TextElement && !TextUtils.isEmpty(item.getText())) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(item.getText());
            }
        }
        return text.toString();
    }

    /** Whether there is neither text nor any picture or card. */
    public boolean isContentEmpty() {
        for (BaseItem item : inputWeights) {
            // Any item that is not text counts as content even if it is blank, while a paragraph
            // of only whitespace does not.
            if (!(item instanceof TextElement) || !TextUtils.isEmpty(item.getText().trim())) {
                return false;
            }
        }
        return true;
    }

    /** The names of the topics in the content, joined by commas. */
    public String getTopicName() {
        StringBuilder names = new StringBuilder();
        for (BaseItem item : inputWeights) {
            // For example, topics x and y give "x,y"; content without topics gives "".
            if (item instanceof TopicInputItem) {
                if (names.length() > 0) {
                    names.append(',');
                }
                names.append(((TopicInputItem) item).getTopicName());
            }
        }
        return names.toString();
    }

    /** Replaces the content with the items the HTML describes (as toHtml writes them). */
    public void setHtml(String html) {
        for (BaseItem item : inputWeights) {
            // The old items are destroyed before the list and views drop them.
            item.onDestroy();
        }
        inputWeights.clear();
        removeAllViews();
        // Null HTML is treated like empty HTML and ends as one blank paragraph.
        for (String block : splitBlocks(html == null ? "" : html)) {
            addBlock(block);
        }
        // A paragraph is appended when the content would end with a card or picture, so there is
        // always a last field to type in.
        if (inputWeights.isEmpty() || !(inputWeights.get(inputWeights.size() - 1) instanceof TextElement)) {
            addTextWeight(inputWeights.size(), "");
        }
        // The old field belonged to destroyed items, so the insertion point moves to the last
        // item's field.
        lastFocusEdit = inputWeights.get(inputWeights.size() - 1).getEditText();
        // Records made before this point refer to removed items, so they are dropped.
        actionRecorder.clear();
    }

    /** The top-level elements of the HTML: each div with what it holds, each img, and the text between. */
    static List<String> splitBlocks(String html) {
        List<String> blocks = new ArrayList<>();
        int i = 0;
        StringBuilder text = new StringBuilder();
        while (i < html.length()) {
            // Only "<div" and "<img" at the scan position start a block; every other character is
            // added to the pending text.
            if (html.startsWith("<div", i)) {
                int depth = 0;
                int j = i;
                // Counts nested divs until the first one closes. For "<div a><div b></div></div>"
                // depth goes 1, 2, 1, 0, and j ends after the outer close. Without a closing tag
                // the block runs to the end.
                do {
                    int open = html.indexOf("<div", j);
                    int close = html.indexOf("</div>", j);
                    if (close < 0) {
                        j = html.length();
                        break;
                    }
                    if (open >= 0 && open < close) {
                        depth++;
                        j = open + 4;
                    } else {
                        depth--;
                        j = close + 6;
                    }
                } while (depth > 0);
                flushText(blocks, text);
                blocks.add(html.substring(i, j));
                i = j;
            } else if (html.startsWith("<img", i)) {
                // The img tag ends at the first '>', or at the end of the string when there is
                // none.
                int end = html.indexOf('>', i);
                end = end < 0 ? html.length() : end + 1;
                flushText(blocks, text);
                blocks.add(html.substring(i, end));
                i = end;
            } else {
                text.append(html.charAt(i++));
            }
        }
        flushText(blocks, text);
        return blocks;
    }

    private static void flushText(List<String> blocks, StringBuilder text) {
        // Runs of whitespace between blocks are dropped; other text is kept untrimmed.
        if (text.toString().trim().length() > 0) {
            blocks.add(text.toString());
        }
        text.setLength(0);
    }

    private void addBlock(String block) {
        // Each block is appended after the ones before it, keeping the order of the HTML.
        int end = inputWeights.size();
        if (block.startsWith("<img")) {
            ImageItem item = new ImageItem(getContext(), this, editMode, !editMode);
            item.setListener(new ImageWeightForwarder(this));
            item.setWidth(attr(block, "srcWidth"));
            item.setHeight(attr(block, "srcHeight"));
            item.setShortPath(attr(block, "src"));
            addWeight(end, item);
            item.setImage(attr(block, "src"));
        } else if (block.startsWith("<div class=\"text\">")) {
            TextElement text = addTextWeight(end, "");
            // The inner HTML lies between the first '>' and the closing "</div>" of six
            // characters. For example, <div class="text">hi</div> gives "hi".
            text.setHtml(block.substring(block.indexOf('>') + 1, block.length() - 6));
        } else if (block.startsWith("<div class=\"video\"")) {
            VideoInputItem item = new VideoInputItem(getContext(), this, editMode);
            item.setActionListener(new VideoWeightForwarder(this));
            // The poster is the src of the first img inside the video block, decoded.
            Matcher poster = IMG_SRC.matcher(block);
            item.setWidth(attr(block, "srcWidth"));
            item.setHeight(attr(block, "srcHeight"));
            addWeight(end, item);
            item.bindMedia(null, poster.find() ? decode(poster.group(1)) : null, attr(block, "data-video"));
        } else if (block.startsWith("<div essayid=") || block.startsWith("<div articleid=")) {
            PostBean post = new PostBean();
            // The attribute name follows the tag: essayid makes an EssayItem, and articleid makes
            // a PostItem.
            post.setId(attr(block, block.startsWith("<div essayid=") ? "essayid" : "articleid"));
            post.setImage(firstImage(block));
            post.setTitle(span(block, "title"));
            post.setContent(span(block, "sign"));
            post.setAuthor(span(block, "author"));
            if (block.startsWith("<div essayid=")) {
                EssayItem item = new EssayItem(getContext(), this, post, editMode);
                item.setListener(new ActionWeightForwarder(this));
                addWeight(end, item);
            } else {
                PostItem item = new PostItem(getContext(), this, post, editMode);
                item.setListener(new PostWeightForwarder(this));
                addWeight(end, item);
            }
        } else if (block.startsWith("<div groupsId=")) {
            CircleBean circle = new CircleBean();
            circle.setId(attr(block, "groupsId"));
            circle.setImage(firstImage(block));
            circle.setCircleName(span(block, "title"));
            circle.setContent(span(block, "sign"));
            circle.setNickName(span(block, "author"));
            CircleItem item = new CircleItem(getContext(), this, circle, editMode);
            item.setListener(new CircleWeightForwarder(this));
            addWeight(end, item);
        } else if (block.startsWith("<div goodsid=")) {
            GoodsBean goods = new GoodsBean();
            goods.setId(attr(block, "goodsid"));
            goods.setSrc(firstImage(block));
            goods.setName(span(block, "title"));
            // Both prices have a leading ¥ stripped.
            goods.setPirce(price(span(block, "now")));
            goods.setOldPirce(price(span(block, "past")));
            GoodsItem item = new GoodsItem(getContext(), this, goods, editMode);
            item.setListener(new GoodsWeightForwarder(this));
            addWeight(end, item);
        } else if (block.startsWith("<div topicid=")) {
            TopicEditBean topic = new TopicEditBean();
            topic.setTopicId(attr(block, "topicid"));
            topic.setTopicImg(firstImage(block));
            topic.setTopicName(span(block, "title"));
            TopicInputItem item = new TopicInputItem(getContext(), this, topic, editMode);
            item.setActionListener(new RingWeightForwarder(this));
            addWeight(end, item);
        } else if (block.startsWith("<div tbgoodsid=")) {
            GoodsInputItem item = new GoodsInputItem(getContext(), this, tbGoods(block), editMode);
            item.setActionListener(new PageWeightForwarder(this));
            addWeight(end, item);
        } else {
            // Loose text and any div not matched above become a paragraph built from that HTML.
            addTextWeight(end, "").setHtml(block);
        }
    }

    private static TbGoodsBean tbGoods(String block) {
        TbGoodsBean goods = new TbGoodsBean();
        // Splits once on '_'. For example, "123_456" gives id 123 and coupon 456, while "123"
        // gives an empty coupon id.
        String[] id = attr(block, "tbgoodsid").split("_", 2);
        goods.setId(id[0]);
        goods.setCouponId(id.length > 1 ? id[1] : "");
        goods.setShareUrl(attr(block, "couponshareurl"));
        goods.setCounponStartTime(attr(block, "starttime"));
        goods.setCounponEndTime(attr(block, "endtime"));
        goods.setTkRate(attr(block, "tkRate"));
        goods.setTbRId(attr(block, "relationId"));
        goods.setShopName(attr(block, "shopName"));
        goods.setSharePrice(attr(block, "sharePrice"));
        goods.setCouponAmount(attr(block, "coupon"));
        goods.setSrc(firstImage(block));
        // The icon src and type are read from the text starting at the first "title-from", so they
        // come from that point in the card, not from its main image.
        goods.setIconSrc(decode(attrOf(block.substring(block.indexOf("title-from")), "src")));
        String type = attrOf(block.substring(block.indexOf("title-from")), "type");
        // An empty type gives 0; anything else is parsed as an int.
        goods.setIsTm(TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type));
        goods.setName(span(block, "title-text"));
        goods.setPirce(price(span(block, "now")));
        goods.setOldPirce(price(span(block, "past")));
        return goods;
    }

    /** An attribute of the block's opening tag, decoded. */
    private static String attr(String block, String name) {
        // Only the opening tag, up to the first '>', is searched, so attributes of nested elements
        // are never picked up.
        return decode(attrOf(block.substring(0, block.indexOf('>') + 1), name));
    }

    private static String attrOf(String tag, String name) {
        // The back-reference lets either quote style match, and the attribute must follow
        // whitespace; a missing attribute gives "".
        Matcher matcher = Pattern.compile("\\s" + name + "=([\"'])(.*?)\\1").matcher(tag);
        return matcher.find() ? matcher.group(2) : "";
    }

    private static String firstImage(String block) {
        Matcher matcher = IMG_SRC.matcher(block);
        return matcher.find() ? decode(matcher.group(1)) : "";
    }

    private static String span(String block, String name) {
        Matcher matcher = SPAN.matcher(block);
        while (matcher.find()) {
            // Class names must match exactly, so "title" does not match a span whose class is
            // "title-text".
            if (matcher.group(1).equals(name)) {
                return decode(matcher.group(2));
            }
        }
        return "";
    }

    private static String price(String text) {
        // For example, "¥12.5" gives "12.5", and text without the sign is returned as it is.
        return text.startsWith("¥") ? text.substring(1) : text;
    }

    private static String decode(String html) {
        // Resolves entities and drops any tags. For example, "&amp;" gives "&".
        return Html.fromHtml(html).toString();
    }

    // ---- editing ----

    public EditText getLastFocusEdit() {
        return lastFocusEdit;
    }

    /** The undo record of the text edits and item changes. */
    public UndoManager getPerformRichEdit() {
        return actionRecorder;
    }

    public void undo() {
        actionRecorder.undo();
    }

    public void redo() {
        actionRecorder.redo();
    }

    /** Puts the keyboard away and takes the focus off the fields. */
    public void hideKeyboard() {
        InputMethodManager input = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses this view's window token, so the keyboard of the window holding the editor is
        // hidden.
        input.hideSoftInputFromWindow(getWindowToken(), 0);
        if (lastFocusEdit != null) {
            lastFocusEdit.clearFocus();
        }
    }

    /** Lets the items go (their loads and players) and forgets the undo record. */
    public void release() {
        for (BaseItem item : inputWeights) {
            // The items stay in the list and the layout; only their resources and the undo record
            // are let go.
            item.onDestroy();
        }
        actionRecorder.clear();
    }

    // ---- listeners ----

    public RichEditer setOnFocusListener(OnEditorFocusChangeListener listener) {
        focusChangeListener = listener;
        return this;
    }

    public RichEditer setCallback(ImageActionListener listener) {
        imageListener = listener;
        return this;
    }

    public RichEditer setSecondaryCallback(VideoActionListener listener) {
        videoListener = listener;
        return this;
    }

    public RichEditer setTertiaryCallback(ActionWeightListener listener) {
        essayListener = listener;
        return this;
    }

    public RichEditer setQuaternaryCallback(PostActionListener listener) {
        postListener = listener;
        return this;
    }

    public RichEditer setActionListener(CircleActionListener listener) {
        circleListener = listener;
        return this;
    }

    public RichEditer setEditorListener(TopicActionListener listener) {
        topicListener = listener;
        return this;
    }

    public RichEditer setListener(GoodsActionListener listener) {
        goodsListener = listener;
        return this;
    }

    public RichEditer setSaveListener(GoodsInputActionListener listener) {
        goodsInputListener = listener;
        return this;
    }

    public RichEditer setToolbarListener(UndoManager.UndoListener listener) {
        // The toolbar listener is kept by the UndoManager, not by the editor.
        actionRecorder.setListener(listener);
        return this;
    }
}
