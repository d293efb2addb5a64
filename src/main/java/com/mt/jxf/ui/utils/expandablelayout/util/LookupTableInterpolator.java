/*
 * Maps an input in 0..1 to an output by straight-line interpolation between evenly spaced samples
 * in values, and clamps inputs outside that range to 0 or 1.
 */
package com.mt.jxf.ui.utils.expandablelayout.util;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {

  public final float[] values;
  public final float stepSize;

  public LookupTableInterpolator(float[] values) {
    this.values = values;
    this.stepSize = 1f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float input) {
    if (input >= 1.0f) {
      return 1.0f;
    }
    if (input <= 0f) {
      return 0f;
    }
    // The cap at length-2 keeps position+1 in bounds. For example, five values and input 0.6 give
    // position 2 and weight 0.4.
    int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
    float quantized = position * stepSize;
    float difference = input - quantized;
    float weight = difference / stepSize;
    return values[position] + weight * (values[position + 1] - values[position]);
  }
}
