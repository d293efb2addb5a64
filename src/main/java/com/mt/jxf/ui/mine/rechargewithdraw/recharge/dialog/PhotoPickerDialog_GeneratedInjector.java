/*
 * Declares a Hilt entry point in the fragment component so that a PhotoPickerDialog is injected
 * from the fragment-level graph.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoPickerDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhotoPickerDialog_GeneratedInjector {
  /**
   * The component implements this method and fills the dialog's injected members.
   */
  void injectPhotoPickerDialog(PhotoPickerDialog photoPickerDialog);
}
