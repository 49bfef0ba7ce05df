/*
 * Connects AddTopicActivity to its layout: it stores the edit field and the topic label on the
 * activity and routes clicks on the label and on cancel_view to onViewClick, and unbind undoes
 * both once.
 */
package com.altalia.ait.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class AddTopicActivity_ViewBinding implements Unbinder {
    private AddTopicActivity target;

    private View topicTextView;
    private View cancelView;

    public AddTopicActivity_ViewBinding(AddTopicActivity target) {
        // Without an explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddTopicActivity_ViewBinding(final AddTopicActivity target, View source) {
        this.target = target;

        View view;
        target.mTopicEdit = Utils.findRequiredViewAsType(source, R.id.topic_edit, "field 'mTopicEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.topic_text, "field 'mTopicText' and method 'onViewClick'");
        target.mTopicText = Utils.castView(view, R.id.topic_text, "field 'mTopicText'", TextView.class);
        topicTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // cancel_view has no field on the activity, so only its view is kept, to remove the
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.cancel_view, "method 'onViewClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddTopicActivity target = this.target;
        // Catches a second unbind, since the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopicEdit = null;
        target.mTopicText = null;

        // Detaching the listeners stops a late click from calling into the activity after unbind.
        topicTextView.setOnClickListener(null);
        topicTextView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
