/*
 * Gives typed access to the optional_emails_dialog layout, a LinearLayout root containing one
 * RecyclerView. inflate creates the view detached, attaches it to the parent only on request, then
 * calls bind. bind looks the RecyclerView up by id and throws a NullPointerException naming that
 * id if it is absent.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class OptionalEmailsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView optionalEmailsRv;

  public OptionalEmailsDialogBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView optionalEmailsRv) {
    this.root = root;
    this.optionalEmailsRv = optionalEmailsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionalEmailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalEmailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.optional_emails_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalEmailsDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing optional_emails_rv breaks out of this block and skips construction, so the throw
    // below reports that id.
    missingId: {
      id = R.id.optional_emails_rv;
      RecyclerView optionalEmailsRv = ViewBindings.findChildViewById(rootView, id);
      if (optionalEmailsRv == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new OptionalEmailsDialogBinding((LinearLayout) rootView, optionalEmailsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
