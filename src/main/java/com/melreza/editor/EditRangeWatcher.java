/*
 * Watches a text field and hands each change to the editor's edit actions: as an input when
 * characters were added, and as a delete otherwise.
 */
package com.melreza.editor;

import android.text.Editable;
import android.text.TextWatcher;

import com.melreza.editor.action.EditAction;

import java.util.Iterator;

class EditRangeWatcher implements TextWatcher
{

    final RichEditer editor;
    /**
     * start and end hold the range of the latest change; onTextChanged fills them and
     * afterTextChanged reads them.
     */
    int start;
    int end;

    EditRangeWatcher(RichEditer richEditer)
    {
        editor = richEditer;
        start = 0;
        end = 0;
    }

    public void beforeTextChanged(CharSequence text, int changeStart, int count, int after)
    {
    }

    public void onTextChanged(CharSequence text, int changeStart, int before, int count)
    {
        start = changeStart;
        // end counts only the new characters, so typing "ab" at 3 gives start 3 and end 5. A plain
        // deletion has count 0, so end equals start.
        end = changeStart + count;
    }

    // hands the changed range to the edit actions until one of them handles it
    public void afterTextChanged(Editable editable)
    {
        Iterator iterator;
        EditAction action;

        if (end > start)
        {
            // Actions are tried in list order and the first one that returns true ends the loop;
            // if none does, the method just returns.
            iterator = editor.editActions.iterator();

            do
            {
                if (!iterator.hasNext())
                {
                    return;
                }

                action = (EditAction) iterator.next();
            }
            while (!action.onInput(editor.lastFocusEdit, editable, start, end));
        } else
        {
            iterator = editor.editActions.iterator();

            do
            {
                if (!iterator.hasNext())
                {
                    return;
                }

                action = (EditAction) iterator.next();
            }
            while (!action.onDelete(editor.lastFocusEdit, editable, start, end));
        }
    }
}
