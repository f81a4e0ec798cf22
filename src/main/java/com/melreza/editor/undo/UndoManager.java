/*
 * Keeps two stacks of recorded edits for the rich editor and replays them backwards or forwards.
 * Text deletions arrive through beforeTextChanged and insertions through onTextChanged, which take
 * the arguments of the matching TextWatcher callbacks. Changes to the editor's items arrive
 * through recordAction. undo moves the top action to the redo stack and reverses it, working
 * either on the action's EditText or through RichEditer's removeWeight and restoreAction; redo
 * does the opposite. The shared applying flag keeps replayed edits from being recorded again, and
 * each stack change is reported to the optional UndoListener.
 */
package com.melreza.editor.undo;

import android.widget.EditText;

import com.melreza.editor.RichEditer;
import com.melreza.editor.element.BaseItem;
import com.melreza.editor.element.TextElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 撤销/重做管理，记录输入框的文本变化以及weight的增删操作
 */
public class UndoManager {

    private Stack<Action> undoStack = new Stack<Action>();
    private Stack<Action> redoStack = new Stack<Action>();

    /**
     * While this is true, both text callbacks return at once. Without it, the insert or delete
     * done during a replay would be pushed as a new action and would also clear the redo stack.
     */
    private boolean applying = false;
    /**
     * This is the last group number handed out. Text actions that share a number are undone and
     * redone together in one call.
     */
    int sequence;
    private RichEditer editor;

    private UndoListener listener;

    /**
     * Receives whether each stack is non-empty after every push, pop or clear. It can be used, for
     * example, to enable or disable undo and redo buttons.
     */
    public interface UndoListener {
        void onUndoStateChanged(boolean canUndo);

        void onRedoStateChanged(boolean canRedo);
    }

    public void setListener(UndoListener onRecordListener) {
        this.listener = onRecordListener;
    }


    public UndoManager(RichEditer edit) {
        editor = edit;
    }

    public boolean isUndoEmpty() {
        return undoStack.empty();
    }

    public boolean isRedoEmpty() {
        return redoStack.empty();
    }

    /**
     * The listener is told about the new stack state before the reversal runs. After a text
     * action, further actions with the same groupId are undone recursively, so one call can revert
     * several entries.
     */
    public final void undo() {
        if (undoStack.empty()) {
            applying = false;
            return;
        }
        applying = true;
        Action lastAction = undoStack.pop();
        redoStack.push(lastAction);
        notifyStateChanged();
        if (lastAction.actionType == 2) {    //undo 操作栈 result = 2 todowidget 操作
            if (lastAction.operationType == 1) {
                switch (lastAction.cursorStatus) {
                    case 1:                 //向上扩容

                        BaseItem baseInputWeight = lastAction.baseWeight;
                        //如果不是向上扩容失败留下的text那么直接删除formatItem
                        if (!(baseInputWeight instanceof TextElement) && lastAction.duringWeight != lastAction.removeWeight) {

                            // Both items are removed from the editor. The action's weight list is
                            // then reset to hold only removeWeight, so the action still carries
                            // that item when it is redone through restoreAction.
                            editor.removeWeight(lastAction.baseWeight, false);
                            editor.removeWeight(lastAction.removeWeight, false);
                            lastAction.getWeights().clear();
                            lastAction.getWeights().add(lastAction.removeWeight);
                            //设置光标到
                            lastAction.duringWeight.getEditText().setSelection(lastAction.duringCursor);
                            lastAction.duringWeight.getEditText().requestFocus();

                        } else {        //如果是向上扩容失败留下的text那么直接把留下的内容加入扩容前的输入框
                            editor.removeWeight(lastAction.baseWeight, false);
                            //设置光标到
                            lastAction.duringWeight.getEditText().setSelection(lastAction.duringCursor);
                            lastAction.duringWeight.getEditText().requestFocus();
                        }

                        break;

                    case 2:      //向下扩容

                        editor.removeWeight(lastAction.baseWeight, false);
                        //设置光标到
                        lastAction.duringWeight.getEditText().setSelection(lastAction.duringCursor);
                        lastAction.duringWeight.getEditText().requestFocus();

                        break;

                    case 3:    //冒号扩容以及截断
                        // Finds the index of baseWeight in the editor's item list. If baseWeight
                        // appears more than once, the last match wins.
                        List<BaseItem> centerBaseInputWeights = editor.getInputWeights();
                        int position = -1;
                        for (int i = 0; i < centerBaseInputWeights.size(); i++) {
                            if (centerBaseInputWeights.get(i) == lastAction.baseWeight) {
                                position = i;
                            }
                        }

                        editor.removeWeight(lastAction.baseWeight, false);
                        //获取用来接收光标的weight
                        BaseItem baseInputWeight1 = centerBaseInputWeights.get(position);
                        editor.removeWeight(baseInputWeight1, false);
                        lastAction.getWeights().clear();
                        lastAction.getWeights().add(baseInputWeight1);

                        // applying is reset first, and then the next action on the undo stack is
                        // also undone in this same call.
                        applying = false;
                        undo();

                        break;
                    case 4:     //回车扩容以及截断

                        List<BaseItem> endBaseInputWeights = editor.getInputWeights();
                        int endPosition = -1;
                        for (int i = 0; i < endBaseInputWeights.size(); i++) {
                            if (endBaseInputWeights.get(i) == lastAction.baseWeight) {
                                endPosition = i;
                            }
                        }
                        editor.removeWeight(lastAction.baseWeight, false);
                        //获取用来接收光标的weight
                        BaseItem endBaseInputWeight1 = endBaseInputWeights.get(endPosition);


                        editor.removeWeight(endBaseInputWeight1, false);
                        lastAction.getWeights().clear();
                        lastAction.getWeights().add(endBaseInputWeight1);

                        //设置光标到
                        lastAction.duringWeight.getEditText().setSelection(lastAction.duringCursor);
                        lastAction.duringWeight.getEditText().requestFocus();
                        break;
                    case 5:    //codeBlock撤销

                        editor.removeWeight(lastAction.baseWeight, false);
                        //设置光标到
                        lastAction.duringWeight.getEditText().setSelection(lastAction.duringCursor);
                        lastAction.duringWeight.getEditText().requestFocus();
                        break;

                    case 6:  //codeBlock扩容撤销

                        // The first item in the editor is captured before any removal, then
                        // removed together with baseWeight, and kept as the action's only weight
                        // for redo.
                        BaseItem lastBaseWeight = editor.getInputWeights().get(0);
                        editor.removeWeight(lastAction.baseWeight, false);
                        editor.removeWeight(lastBaseWeight, false);

                        lastAction.getWeights().clear();
                        lastAction.getWeights().add(lastBaseWeight);

                        //设置光标到
                        lastAction.duringWeight.getEditText().setSelection(lastAction.duringCursor);
                        lastAction.duringWeight.getEditText().requestFocus();
                        break;
                }

                applying = false;
            } else if (lastAction.operationType == 2) {        //移除
                // Removal actions are reversed by handing the whole action to the editor, which
                // puts the removed items back.
                editor.restoreAction(lastAction, true, false);
                applying = false;
            } else {
                applying = false;
            }
        } else if (lastAction.actionType == 1) {

            if (lastAction.adding) {
                lastAction.editText.requestFocus();
                // Reverses an insertion by deleting the same span. For example, "ab" inserted at 3
                // deletes 3 to 5 and leaves the caret at 3.
                lastAction.editText.getText().delete(lastAction.startCursor, lastAction.startCursor + lastAction.text.length());
                lastAction.editText.setSelection(lastAction.startCursor);
            } else {
                // Reverses a deletion by reinserting the text and placing the caret after it. For
                // example, "xy" restored at 2 leaves the caret at 4.
                lastAction.editText.getText().insert(lastAction.startCursor, lastAction.text);
                lastAction.editText.requestFocus();
                lastAction.editText.setSelection(lastAction.startCursor + lastAction.text.length());
            }
            applying = false;
            // Chains through a whole group. Take a selection "cat" replaced by typing "d": one
            // call first removes "d", then restores "cat".
            if (!undoStack.empty() && undoStack.peek().groupId == lastAction.groupId) {
                undo();
            }
        } else {
            applying = false;
        }


    }

    /**
     * Mirrors undo: it moves the top redo action back onto the undo stack and reapplies it. Text
     * actions with the same groupId are reapplied in the same call.
     */
    public final void redo() {
        if (redoStack.empty()) {
            applying = false;
            return;
        }

        applying = true;
        Action nextAction = redoStack.pop();
        undoStack.push(nextAction);

        notifyStateChanged();
        if (nextAction.actionType == 2) {   //revdo 操作栈 result = 2 todowidget 操作
            if (nextAction.operationType == 1) {

                switch (nextAction.cursorStatus) {
                    case 6: //codeBlock扩容撤销的反操作
                        // Only cursorStatus 6 passes true as the last flag. Every other status
                        // goes through the default branch with both flags false.
                        editor.restoreAction(nextAction, false, true);
                        break;

                    default:
                        editor.restoreAction(nextAction, false, false);
                        break;
                }

            } else if (nextAction.operationType == 2) {        //移除
                // Reapplies a removal. It removes every stored item and then baseWeight, and
                // leaves the caret in removeWeight at removeCursor.
                for (int i = 0; i < nextAction.getWeights().size(); i++) {
                    editor.removeWeight(nextAction.getWeights().get(i), false);
                }
                editor.removeWeight(nextAction.baseWeight, false);
                nextAction.removeWeight.getEditText().setSelection(nextAction.removeCursor);
                nextAction.removeWeight.getEditText().requestFocus();

                // When cursorStatus is 3, the next redo action is applied too, in the same call.
                if (nextAction.cursorStatus == 3) {
                    applying = false;
                    redo();
                }
            }
            applying = false;
            return;
        }

        if (nextAction.adding) {
            nextAction.editText.getText().insert(nextAction.startCursor, nextAction.text);

            // Insertions recorded by onTextChanged never have extendEnd applied, so endCursor
            // equals startCursor and the caret lands after the text. For example, "abc" inserted
            // at 4 leaves the caret at 7.
            if (nextAction.endCursor == nextAction.startCursor) {
                nextAction.editText.setSelection(nextAction.startCursor + nextAction.text.length());
            } else {
                nextAction.editText.setSelection(nextAction.startCursor, nextAction.endCursor);
            }

        } else {
            // Deletes text.length() characters from startCursor; endCursor is not used in this
            // case.
            nextAction.editText.getText().delete(nextAction.startCursor, nextAction.startCursor + nextAction.text.length());
            nextAction.editText.setSelection(nextAction.startCursor, nextAction.startCursor);
        }
        applying = false;

        if (!redoStack.empty() && redoStack.peek().groupId == nextAction.groupId) {
            redo();
        }

    }

    /**
     * The inserted span is s[start, start + afterCount). If afterCount is 0, nothing is recorded.
     */
    public final void onTextChanged(EditText editText, CharSequence s, int start, int beforeCount, int afterCount) {
        if (applying) {
            return;
        }
        int endCursor = start + afterCount;
        if (endCursor > start) {
            CharSequence inserting = s.subSequence(start, endCursor);
            if (inserting.length() > 0) {
                if (inserting.length() == 1) {
                    // A single newline or zero-width space added at the very end of the text is
                    // not recorded. For example, typing Enter after "abc" gives start 3,
                    // afterCount 1 and an endCursor of 4, which equals the length.
                    if (s.length() == endCursor) {
                        char c = inserting.toString().charAt(0);
                        if (c == '\n' || c == '\u200b') {
                            return;
                        }
                    }
                }
                Action action = new Action(editText, inserting, start, true);
                undoStack.push(action);
                // Any new edit drops the redo history.
                redoStack.clear();
                notifyStateChanged();
                // An insertion that replaced text reuses the group number that beforeTextChanged
                // just assigned to the deletion. A pure insertion opens a new group.
                if (beforeCount > 0) {
                    action.setGroupId(sequence);
                } else {
                    action.setGroupId(++sequence);
                }
            }
        }
    }

    /**
     * Records a change to the editor's items. The action's groupId stays 0, and the arguments are
     * kept as they are for undo and redo to read.
     */
    public final void recordAction(int cursorStatus, int operationType, BaseItem baseInputWeight, BaseItem duringTodoWeight, int duringCursor, BaseItem removeTodoWeight, int removeCursor, int removePosition) {
        Action action = new Action(cursorStatus, operationType, baseInputWeight, duringTodoWeight, duringCursor, removeTodoWeight, removeCursor, removePosition);
        undoStack.push(action);
        redoStack.clear();
        notifyStateChanged();
    }

    /**
     * Drops all history in both directions and reports both stacks as empty.
     */
    public final void clear() {
        undoStack.clear();
        redoStack.clear();
        notifyStateChanged();
    }

    /**
     * This must run before onTextChanged for the same change. Its ++sequence opens the group that
     * the matching insertion then joins.
     */
    public final void beforeTextChanged(EditText editText, CharSequence s, int start, int beforeCount, int afterCount) {
        if (applying) {
            return;
        }
        int endCursor = start + beforeCount;
        // The bound check keeps subSequence within s, and a zero-length deletion records nothing.
        if (endCursor > start && endCursor <= s.length()) {
            CharSequence deleting = s.subSequence(start, endCursor);
            if (deleting.length() > 0) {
                if (deleting.length() == 1) {
                    if (s.length() == endCursor) {
                        char c = deleting.toString().charAt(0);
                        // As with insertions, a single trailing newline or zero-width space is not
                        // recorded.
                        if (c == '\n' || c == '\u200b') {
                            return;
                        }
                    }
                }
                Action action = new Action(editText, deleting, start, false);
                // endCursor is moved to start + beforeCount for multi-character deletions and for
                // one-for-one replacements.
                if (beforeCount > 1) {
                    action.extendEnd(beforeCount);
                } else if (beforeCount == 1 && beforeCount == afterCount) {
                    action.extendEnd(beforeCount);
                }
                undoStack.push(action);
                redoStack.clear();
                notifyStateChanged();
                action.setGroupId(++sequence);
            }
        }
    }

    /**
     * Has one of two shapes. actionType 1 is a text edit that uses editText, text, startCursor,
     * endCursor and adding. actionType 2 is an item change that uses the weight fields and
     * cursorStatus, and selects the operation with operationType: 1 for an addition and 2 for a
     * removal.
     */
    public class Action {
        List<BaseItem> weights;

        /**
         * The list is created on first access, so callers never get null. Undo fills it with the
         * items that redo needs.
         */
        public List<BaseItem> getWeights() {
            if (weights == null) {
                weights = new ArrayList<>();
            }
            return weights;
        }

        int operationType;
        int endCursor;
        int startCursor;
        int cursorStatus;
        EditText editText;
        CharSequence text;
        boolean adding;
        int actionType;
        int groupId;
        BaseItem baseWeight;
        BaseItem duringWeight;
        int duringCursor;
        BaseItem removeWeight;
        int removeCursor;
        int removePosition;

        public Action(EditText editText, CharSequence tag, int start,
                      boolean adding) {
            this.editText = editText;
            text = tag;
            startCursor = start;
            endCursor = start;
            actionType = 1;
            this.adding = adding;
        }

        /**
         * duringWeight and duringCursor give where the caret goes on undo of an addition.
         * removeWeight and removeCursor give where it goes on redo of a removal. removePosition is
         * only stored and returned.
         */
        public Action(int cursorStatus, int operationType, BaseItem baseInputWeight, BaseItem duringTodoWeight, int duringCursor, BaseItem removeTodoWeight, int removeCursor, int removePosition) {
            this.cursorStatus = cursorStatus;
            this.operationType = operationType;
            baseWeight = baseInputWeight;
            actionType = 2;
            this.duringWeight = duringTodoWeight;
            this.duringCursor = duringCursor;
            this.removeWeight = removeTodoWeight;
            this.removeCursor = removeCursor;
            this.removePosition = removePosition;
        }

        public BaseItem getBaseWeight() {
            return baseWeight;
        }

        public BaseItem getDuringWeight() {
            return duringWeight;
        }

        public int getDuringCursor() {
            return duringCursor;
        }

        public BaseItem getRemoveWeight() {
            return removeWeight;
        }

        public int getRemoveCursor() {
            return removeCursor;
        }

        public int getRemovePosition() {
            return removePosition;
        }

        public void extendEnd(int delta) {
            this.endCursor += delta;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

    }

    /**
     * Does nothing if no listener is set. Otherwise both callbacks fire every time, even if only
     * one stack changed.
     */
    public void notifyStateChanged() {
        if (listener == null) {
            return;
        }
        listener.onUndoStateChanged(!isUndoEmpty());
        listener.onRedoStateChanged(!isRedoEmpty());

    }
}
