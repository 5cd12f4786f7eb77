/*
 * Binds the child views of the native_banner_compact layout to typed fields, so callers can fill
 * in ad content without looking views up again. inflate adds the layout under a parent and then
 * passes that parent to bind, so the parent becomes the lookup root. bind looks up nine views by
 * id in a fixed order. If any view is absent it throws an error naming the first missing id;
 * otherwise it builds a holder whose fields never change.
 */
package com.milatia.ads.nativetemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeIconView;
import com.google.android.material.button.MaterialButton;
import com.example.st.sudoku.R;

public final class NativeBannerCompactBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton action;

    @NonNull
    public final Space actionBarrier;

    @NonNull
    public final TextView adBadge;

    @NonNull
    public final TextView body;

    @NonNull
    public final FrameLayout choices;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final NativeIconView icon;

    @NonNull
    public final Space mediaBarrier;

    @NonNull
    public final TextView title;

    private NativeBannerCompactBinding(@NonNull View rootView,
                                       @NonNull MaterialButton action,
                                       @NonNull Space actionBarrier,
                                       @NonNull TextView adBadge,
                                       @NonNull TextView body,
                                       @NonNull FrameLayout choices,
                                       @NonNull ConstraintLayout contentContainer,
                                       @NonNull NativeIconView icon,
                                       @NonNull Space mediaBarrier,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.actionBarrier = actionBarrier;
        this.adBadge = adBadge;
        this.body = body;
        this.choices = choices;
        this.contentContainer = contentContainer;
        this.icon = icon;
        this.mediaBarrier = mediaBarrier;
        this.title = title;
    }

    /**
     * Returns the view given to bind. On the inflate path that is the parent, which already
     * contains the inflated content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeBannerCompactBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked at run time because the annotation alone does not stop a null, and the layout
        // needs a parent both to attach to and to serve as the lookup root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a non-null root attaches the new views to parent, so the returned view is not
        // needed and bind searches under parent.
        inflater.inflate(R.layout.native_banner_compact, parent);
        return bind(parent);
    }

    @NonNull
    public static NativeBannerCompactBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the single throw below. Reaching
        // the end of the block normally is impossible because it ends in a return.
        missingId: {
            id = R.id.action;
            // Lookups stop at the first miss, so if both body and title are absent, only body is
            // reported.
            MaterialButton action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.actionBarrier;
            Space actionBarrier = ViewBindings.findChildViewById(rootView, id);
            if (actionBarrier == null) {
                break missingId;
            }

            id = R.id.adBadge;
            TextView adBadge = ViewBindings.findChildViewById(rootView, id);
            if (adBadge == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.choices;
            FrameLayout choices = ViewBindings.findChildViewById(rootView, id);
            if (choices == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.icon;
            NativeIconView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.mediaBarrier;
            Space mediaBarrier = ViewBindings.findChildViewById(rootView, id);
            if (mediaBarrier == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new NativeBannerCompactBinding(rootView, action, actionBarrier, adBadge, body, choices,
                    contentContainer, icon, mediaBarrier, title);
        }
        // Example: if the layout lacks the body view, id equals R.id.body here and the message
        // ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
