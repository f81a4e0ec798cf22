/*
 * Shows one picture, a title and a line of text for a live show. newInstance stores the three
 * values in the fragment's arguments under the keys "image", "title" and "text", and onCreateView
 * reads them back by the same keys. The fragment is meant to be made through newInstance, since
 * the view reads those arguments.
 */
package com.android.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.android.live.comment.utils.TCUtils;

/**
 * An information tab of a live show: a picture, a title and a line, such as the show's cover,
 * name and start, or its anchor's picture, name and followers.
 */
public class LiveIntroFragment extends Fragment {

    public static LiveIntroFragment newInstance(String imageUrl, String title, String text) {
        LiveIntroFragment fragment = new LiveIntroFragment();
        Bundle args = new Bundle();
        args.putString("image", imageUrl);
        args.putString("title", title);
        args.putString("text", text);
        // Arguments are kept by the system when it re-creates the fragment, which plain fields
        // would not be.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_intro, container, false);
        // The default head drawable goes to TCUtils with the image address; a key missing from the
        // bundle yields null for that value.
        TCUtils.showPicWithUrl(getContext(), (ImageView) view.findViewById(R.id.ivIntro), getArguments().getString("image"), R.drawable.icon_default_head);
        ((TextView) view.findViewById(R.id.tvIntroTitle)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.tvIntroText)).setText(getArguments().getString("text"));
        return view;
    }
}
